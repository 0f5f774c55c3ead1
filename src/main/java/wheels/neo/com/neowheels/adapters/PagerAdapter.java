/*
 * Supplies the fragments for a tabbed pager, one page per position, in this order: about us,
 * history, mission, quality policy, factory and achievements. FragmentStatePagerAdapter calls
 * getItem to create a fragment when its page is needed and may destroy pages that move out of
 * range, keeping their saved state.
 */
package wheels.neo.com.neowheels.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.AboutUsFragment;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.AchievementsFragment;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.FactoryFragment;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.HistoryFragment;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.MissionFragment;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.QualityPolicyFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The caller supplies the page count. getItem has fragments only for positions 0 to 5, so a
     * count above six reaches the null branch.
     */
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // A fresh fragment is built on each call; the pager, not this method, keeps and restores
        // instances.
        switch (position) {
            case 0:
                return new AboutUsFragment();
            case 1:
                return new HistoryFragment();
            case 2:
                return new MissionFragment();
            case 3:
                return new QualityPolicyFragment();
            case 4:
                return new FactoryFragment();
            case 5:
                return new AchievementsFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
