/*
 * Checks that the dealers, product details and car screens, opened while the connectivity service
 * reports no active network, offer a refresh button. That button keeps them in that state while
 * offline, and once a network is back, a refresh loads each screen's data. The products grid loads
 * first, while online, because the details screen is reached by tapping one of its entries.
 */
package wheels.neo.com.neowheels;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;

import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.HomePageActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.ProductsActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.WheelCarActivity;

public class OfflineTest extends CatalogueTestCase {

    @Test
    public void screensShowNoNetworkUntilRefreshFindsAConnection() throws Exception {
        HomePageActivity home = launch();
        ProductsActivity products = tap(home, R.id.productsButton);
        GridView grid = products.findViewById(R.id.productsGridView);
        waitFor(() -> grid.getChildCount() == 3);

        ShadowConnectivityManager network = shadowOf(home.getSystemService(ConnectivityManager.class));
        // Kept so the same connection can be restored once the offline checks are done.
        NetworkInfo connection = home.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        Activity dealers = tap(home, R.id.dealersButton);
        tapItem(grid, 0);
        Activity details = next(products);
        Activity car = start(new Intent(home, WheelCarActivity.class).putExtra("MAKEKID", "1")
                .putExtra("MODELID", "11").putExtra("STYLEID", "1").putExtra("FINISHID", "1")
                .putExtra("WN", "Storm Gloss Black"));
        Activity[] screens = {dealers, details, car};
        for (Activity screen : screens) {
            screen.findViewById(R.id.btnRefresh).performClick();
            // Still offline, so after the click each screen must still hold its refresh button.
            assertNotNull(screen.findViewById(R.id.btnRefresh));
        }

        network.setActiveNetworkInfo(connection);
        for (Activity screen : screens) {
            screen.findViewById(R.id.btnRefresh).performClick();
        }
        Spinner states = dealers.findViewById(R.id.spinner);
        // One wait covers all three screens since their refreshes run together; the car screen
        // counts as loaded once its car image has been requested.
        waitFor(() -> states.getCount() == 2
                && text(details, R.id.wheelName).equals("Storm Gloss Black 15")
                && text(car, R.id.wheelFinish).equals("Storm Gloss Black")
                && server.requests.contains("city_storm_black.png"));
    }
}
