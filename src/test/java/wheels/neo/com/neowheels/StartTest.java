/*
 * Checks the start-up wiring: the application object is AppController, the home screen starts
 * NewsService as it opens, and each of the six home buttons opens its own screen.
 */
package wheels.neo.com.neowheels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import wheels.neo.com.neowheels.service.NewsService;
import wheels.neo.com.neowheels.volley.AppController;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.AboutUsActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.ContactUSActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.DealersActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.HomePageActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.NewsEventActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.ProductsActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.WheelMatchActivity;

public class StartTest extends CatalogueTestCase {

    @Test
    public void homeStartsTheNewsServiceAndOpensEachScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        HomePageActivity home = launch();
        // getNextStartedService gives the service intent Robolectric recorded; the service itself
        // does not run here.
        assertEquals(NewsService.class.getName(),
                shadowOf(home).getNextStartedService().getComponent().getClassName());

        // buttons and screens pair up by index, so both arrays must keep the same order and
        // length. Every button is tapped on the same home screen.
        int[] buttons = {R.id.wheelMatchButton, R.id.productsButton, R.id.newsButton,
                R.id.dealersButton, R.id.contactUsButton, R.id.aboutUsButton};
        Class<?>[] screens = {WheelMatchActivity.class, ProductsActivity.class, NewsEventActivity.class,
                DealersActivity.class, ContactUSActivity.class, AboutUsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i], tap(home, buttons[i]).getClass());
        }
    }
}
