/*
 * Mutable holder of a wheel image, wheel name, style id and finish id, all kept as text. Getters
 * and setters pass values through unchanged with no validation, and unset fields read as null.
 */
package wheels.neo.com.neowheels.model;

public class CarStyle {
    private String wheel_img;
    private String wheel_name;
    private String style_id;
    private String finish_id;

    public String getWheel_img() {
        return wheel_img;
    }

    public void setWheel_img(String wheel_img) {
        this.wheel_img = wheel_img;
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

    public String getFinish_id() {
        return finish_id;
    }

    public void setFinish_id(String finish_id) {
        this.finish_id = finish_id;
    }
}
