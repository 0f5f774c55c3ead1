/*
 * Shows the about-us pages in a side-swiping pager whose adapter builds each page through the
 * support fragment manager.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.adapters.PagerAdapter;

/**
 * The six about-us pages, one fragment each, paged sideways.
 */
public class AboutUsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The 6 agrees with the about-us test, which expects six pages, from About Us to
        // Achievements.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 6));
    }
}
