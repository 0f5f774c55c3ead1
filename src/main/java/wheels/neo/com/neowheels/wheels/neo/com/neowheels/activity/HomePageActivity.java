/*
 * Serves as the launcher screen the tests open first. It starts the news service and wires six
 * buttons, each starting its own activity with an explicit intent.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.service.NewsService;

/**
 * The start screen: one button into each part of the app. It also starts the news service.
 */
public class HomePageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        // Runs on every creation of this screen. Calling startService on a service that is already
        // running delivers another start command rather than a second instance.
        startService(new Intent(this, NewsService.class));

        // Each button opens the screen at the same index.
        int[] buttons = {R.id.wheelMatchButton, R.id.productsButton, R.id.newsButton,
                R.id.dealersButton, R.id.contactUsButton, R.id.aboutUsButton};
        Class<?>[] screens = {WheelMatchActivity.class, ProductsActivity.class, NewsEventActivity.class,
                DealersActivity.class, ContactUSActivity.class, AboutUsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a final local on each pass, because the anonymous listener cannot read
            // the changing loop index i.
            final Class<?> screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(HomePageActivity.this, screen));
                }
            });
        }
    }
}
