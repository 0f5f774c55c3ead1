/*
 * Mutable pair of text values, a make id and a name, each with a plain getter and setter; both
 * start as null.
 */
package wheels.neo.com.neowheels.model;

public class CarMake {
    private String make_by_name;
    private String make_id;

    public String getMake_id() {
        return make_id;
    }

    public void setMake_id(String make_id) {
        this.make_id = make_id;
    }

    public String getMake_by_name() {
        return make_by_name;
    }

    public void setMake_by_name(String make_by_name) {
        this.make_by_name = make_by_name;
    }
}
