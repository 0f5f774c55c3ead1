/*
 * Checks the dealers screen against the catalogue server's data: the state spinner is filled from
 * getallstates.php, and the list is filled from get_dealer.php for the chosen state. One test
 * empties a state after the spinner has loaded, to reach the no-data view. The other puts an
 * ampersand into a state name to check how that name travels in the query.
 */
package wheels.neo.com.neowheels;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.DealersActivity;

public class DealersTest extends CatalogueTestCase {

    @Test
    public void aStateListsItsDealersAndAStateWithNoneShowsNoData() throws Exception {
        DealersActivity dealers = tap(launch(), R.id.dealersButton);
        Spinner states = dealers.findViewById(R.id.spinner);
        ListView list = dealers.findViewById(R.id.dealersListView);
        // With no selection made, the first state, Tamil Nadu, has its two dealers listed, with
        // Rim House second.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(2, states.getCount());
        assertEquals("Maharashtra", states.getItemAtPosition(1));
        assertEquals("Tamil Nadu Dealers", text(dealers, R.id.dealerTextButton));
        View row = list.getChildAt(1);
        assertEquals("Rim House", text(row, R.id.dealerName));
        assertEquals("Madurai", text(row, R.id.dealerCity));
        assertEquals("Tamil Nadu", text(row, R.id.dealerState));
        assertEquals("4 Anna Salai", text(row, R.id.dealerAddress));
        assertEquals("0452 234 567rimhouse@mail.example", text(row, R.id.dealerPhoneEmail));
        assertEquals("South", text(row, R.id.dealerZone));

        // The spinner already holds its states, so Maharashtra stays listed while get_dealer.php
        // no longer finds the removed row for it.
        server.data.getJSONArray("dealers").remove(2);
        states.setSelection(1);
        View noData = dealers.findViewById(R.id.noDataAvailable);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Maharashtra Dealers", text(dealers, R.id.dealerTextButton));
    }

    @Test
    public void aStateWithAnAmpersandInItsNameListsItsDealers() throws Exception {
        // Changed before launch, so getallstates.php lists the new name. The server splits the
        // query at each & before decoding, so this dealer is found only if the app sends the &
        // percent-encoded.
        server.data.getJSONArray("dealers").getJSONObject(2).put("state", "Daman & Diu");
        DealersActivity dealers = tap(launch(), R.id.dealersButton);
        Spinner states = dealers.findViewById(R.id.spinner);
        ListView list = dealers.findViewById(R.id.dealersListView);
        waitFor(() -> list.getChildCount() == 2);
        states.setSelection(1);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Alloy Point", text(list.getChildAt(0), R.id.dealerName));
    }
}
