/*
 * Declares an empty public class with no fields or methods.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

public class ShapeHolder {

}
