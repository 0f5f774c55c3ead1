/*
 * Mutable holder for one catalogue wheel entry: wheel id, wheel name, style id, image and style
 * name, all as strings. It carries a style name next to the style id and nothing keeps the two in
 * agreement; setters overwrite without checks and unset fields stay null.
 */
package wheels.neo.com.neowheels.model;

public class Product {
    private String wheel_id;
    private String wheel_name;
    private String style_id;
    private String wheel_img;
    private String wheel_style_name;

    public String getWheel_style_name() {
        return wheel_style_name;
    }

    public void setWheel_style_name(String wheel_style_name) {
        this.wheel_style_name = wheel_style_name;
    }

    public String getWheel_id() {
        return wheel_id;
    }

    public void setWheel_id(String wheel_id) {
        this.wheel_id = wheel_id;
    }

    public String getWheel_name() {
        return wheel_name;
    }

    public void setWheel_name(String wheel_name) {
        this.wheel_name = wheel_name;
    }

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public String getWheel_img() {
        return wheel_img;
    }

    public void setWheel_img(String wheel_img) {
        this.wheel_img = wheel_img;
    }
}
