/*
 * Builds the second about-us page from its layout, whose root the about-us test reads as a
 * TextView showing History.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import wheels.neo.com.neowheels.R;

public class HistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_history, container, false);
    }
}
