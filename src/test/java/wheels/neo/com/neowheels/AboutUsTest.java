/*
 * Checks that the about-us button on the launcher screen leads to a six-page pager. Its pages must
 * be the six fragment classes in order, each showing its title as the root TextView.
 */
package wheels.neo.com.neowheels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;

import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.AboutUsActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.AboutUsFragment;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.AchievementsFragment;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.FactoryFragment;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.HistoryFragment;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.MissionFragment;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.QualityPolicyFragment;

public class AboutUsTest extends CatalogueTestCase {

    @Test
    public void eachPageShowsItsFragmentAndTitle() throws Exception {
        AboutUsActivity about = tap(launch(), R.id.aboutUsButton);
        ViewPager pager = about.findViewById(R.id.pager);
        Class<?>[] pages = {AboutUsFragment.class, HistoryFragment.class, MissionFragment.class,
                QualityPolicyFragment.class, FactoryFragment.class, AchievementsFragment.class};
        String[] titles = {"About Us", "History", "Mission", "Quality Policy", "Factory", "Achievements"};
        // The count is checked before paging, so a wrong number fails here rather than as an index
        // error inside the loop.
        assertEquals(6, pager.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            // Moving to page i and idling the main looper lets the pager's fragment transaction
            // run, so the page has a view to read.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(pages[i], page.getClass());
            // The cast requires each page's layout root to be a single TextView holding the title.
            assertEquals(titles[i], ((TextView) page.getView()).getText().toString());
        }
    }
}
