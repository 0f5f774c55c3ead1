/*
 * Mutable holder of six text values for one wheel finish entry: finish, wheel, style and size ids,
 * plus a wheel name and image. Each field has a plain getter and setter with no checks, and every
 * field starts as null until set.
 */
package wheels.neo.com.neowheels.model;

public class CarFinish {
    /**
     * These fields have package access, unlike the other model classes, so code in this package
     * can change them directly without going through the setters.
     */
    String finish_id;
    String wheel_id;
    String style_id;
    String wheel_size_id;
    String wheel_name;
    String wheel_img;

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

    public String getWheel_size_id() {
        return wheel_size_id;
    }

    public void setWheel_size_id(String wheel_size_id) {
        this.wheel_size_id = wheel_size_id;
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

    public String getWheel_img() {
        return wheel_img;
    }

    public void setWheel_img(String wheel_img) {
        this.wheel_img = wheel_img;
    }
}
