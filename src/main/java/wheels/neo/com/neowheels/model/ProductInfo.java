/*
 * Mutable holder of sixteen text fields describing one wheel variant: ids for wheel, size, style
 * and finish, names, three image references, and fitment values such as size, offset, center bore
 * and pcd, plus a status. Every accessor passes its value through unchanged with no checks, and
 * any field not set reads as null.
 */
package wheels.neo.com.neowheels.model;

public class ProductInfo {
    private String wheel_id;
    private String wheel_name;
    /**
     * Three separate size fields, this id, size and wheel_size_inch, are set independently;
     * nothing here keeps them consistent with one another.
     */
    private String wheel_size_id;
    private String style_id;
    private String finish_id;
    private String wheel_img;
    private String small_img;
    /**
     * Size, offset, center bore and pcd are kept as text, so any numeric comparison or arithmetic
     * needs parsing outside this class, and malformed values pass through unnoticed.
     */
    private String size;
    private String offset;
    private String center_bore;
    private String pcd;
    private String wheel_match_img;
    private String wheel_style_name;
    /**
     * Status is a free-form string; the setter enforces no set of allowed values.
     */
    private String status;
    private String finish_name;
    private String wheel_size_inch;

    public String getCenter_bore() {
        return center_bore;
    }

    public void setCenter_bore(String center_bore) {
        this.center_bore = center_bore;
    }

    public String getWheel_id() {
        return wheel_id;
    }

    public String getWheel_name() {
        return wheel_name;
    }

    public void setWheel_name(String wheel_name) {
        this.wheel_name = wheel_name;
    }

    public void setWheel_id(String wheel_id) {
        this.wheel_id = wheel_id;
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

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getWheel_match_img() {
        return wheel_match_img;
    }

    public void setWheel_match_img(String wheel_match_img) {
        this.wheel_match_img = wheel_match_img;
    }

    public String getWheel_style_name() {
        return wheel_style_name;
    }

    public void setWheel_style_name(String wheel_style_name) {
        this.wheel_style_name = wheel_style_name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getPcd() {
        return pcd;
    }

    public void setPcd(String pcd) {
        this.pcd = pcd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWheel_size_inch() {
        return wheel_size_inch;
    }

    public void setWheel_size_inch(String wheel_size_inch) {
        this.wheel_size_inch = wheel_size_inch;
    }

    public String getFinish_name() {
        return finish_name;
    }

    public void setFinish_name(String finish_name) {
        this.finish_name = finish_name;
    }
}
