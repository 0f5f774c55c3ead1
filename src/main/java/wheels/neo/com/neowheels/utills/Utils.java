/*
 * Declares an empty public class with no fields or methods.
 */
package wheels.neo.com.neowheels.utills;

public class  Utils {
}
