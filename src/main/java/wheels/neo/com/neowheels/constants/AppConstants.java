/*
 * Declares an empty class with no fields or methods to share.
 */
package wheels.neo.com.neowheels.constants;

public class AppConstants {
}
