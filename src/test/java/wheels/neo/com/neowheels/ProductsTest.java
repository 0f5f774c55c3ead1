/*
 * Checks the products grid and the details screen opened from it. The details screen gets the
 * product's id as the ID extra, loads that product's rows from get_details.php and shows one row
 * at a time, with the arrows stepping between them. The left arrow hides on the first row and the
 * right arrow on the last. A product with no rows shows the no-data view in place of the scroll
 * container.
 */
package wheels.neo.com.neowheels;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;

import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.ProductDetailsActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.ProductsActivity;

public class ProductsTest extends CatalogueTestCase {

    @Test
    public void aProductShowsItsEntriesOneByOneOrNoData() throws Exception {
        ProductsActivity products = tap(launch(), R.id.productsButton);
        GridView grid = products.findViewById(R.id.productsGridView);
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals("Blade", text(grid.getChildAt(2), R.id.gridTitle));
        tapItem(grid, 0);

        ProductDetailsActivity details = next(products);
        // 101 is the first product's wheel_id, the value get_details.php filters its rows on.
        assertEquals("101", details.getIntent().getStringExtra("ID"));
        waitFor(() -> text(details, R.id.wheelName).equals("Storm Gloss Black 15"));
        assertEquals("15x6", text(details, R.id.wheelSizeTextView));
        assertEquals("4x100", text(details, R.id.pcdTextView));
        assertEquals("35", text(details, R.id.offsetTextView));
        assertEquals("73.1", text(details, R.id.boresizeTextView));
        View left = details.findViewById(R.id.leftArrowButton);
        View right = details.findViewById(R.id.rightArrowButton);
        assertEquals(View.INVISIBLE, left.getVisibility());

        // Product 101 has three rows, sized 15, 16 and 17. On the middle row both arrows show, and
        // on the last the right arrow hides.
        right.performClick();
        assertEquals("Storm Gloss Black 16", text(details, R.id.wheelName));
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        assertEquals("17x7.5", text(details, R.id.wheelSizeTextView));
        assertEquals(View.INVISIBLE, right.getVisibility());
        left.performClick();
        assertEquals("Storm Gloss Black 16", text(details, R.id.wheelName));

        // The grid is still in place behind the details screen, so tapping Blade starts a second
        // details screen from the products activity.
        tapItem(grid, 2);
        ProductDetailsActivity none = next(products);
        View noData = none.findViewById(R.id.noDataAvailable);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.scrollViewContainer).getVisibility());
    }

    @Test
    public void anEntryWithoutAnImageKeepsItsPlaceAmongTheEntries() throws Exception {
        // The first row loses its image. Two right clicks from the 15 must still land on the 17 as
        // the last row, so the row is neither dropped nor moved.
        server.data.getJSONArray("details").getJSONObject(0).remove("wheel_img");
        ProductsActivity products = tap(launch(), R.id.productsButton);
        GridView grid = products.findViewById(R.id.productsGridView);
        waitFor(() -> grid.getChildCount() == 3);
        tapItem(grid, 0);

        ProductDetailsActivity details = next(products);
        waitFor(() -> text(details, R.id.wheelName).equals("Storm Gloss Black 15"));
        View right = details.findViewById(R.id.rightArrowButton);
        right.performClick();
        right.performClick();
        assertEquals("Storm Gloss Black 17", text(details, R.id.wheelName));
        assertEquals(View.INVISIBLE, right.getVisibility());
    }
}
