/*
 * Walks the wheel matching chain against the catalogue server: make and model, then the styles
 * that fit that car, then the finishes of one style, then the car pictured with the chosen wheel.
 * Each step's screen is the next activity started from the one before. Each list is filled by its
 * .php script, so the names checked follow from the server's data. The second test checks that a
 * reused style cell does not keep the previous entry's image.
 */
package wheels.neo.com.neowheels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.WheelCarActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.WheelFinishActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.WheelMatchActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.WheelStyleActivity;

public class WheelMatchTest extends CatalogueTestCase {

    @Test
    public void makeModelStyleAndFinishShowTheCarWithThatWheel() throws Exception {
        WheelMatchActivity match = tap(launch(), R.id.wheelMatchButton);
        ListView models = match.findViewById(R.id.modelListView);
        // Honda is selected on open, and its two models load without a tap.
        waitFor(() -> models.getChildCount() == 2);
        assertEquals("Honda", ((Spinner) match.findViewById(R.id.makeSpinner)).getSelectedItem());
        assertEquals("City", models.getItemAtPosition(0));
        tapItem(models, 0);

        WheelStyleActivity style = next(match);
        GridView styles = style.findViewById(R.id.styleGridView);
        // getstyle.php gives one entry per style among the wheels that fit the car, named after
        // the style: Storm, then Blade.
        waitFor(() -> styles.getChildCount() == 2);
        assertEquals("Storm", text(styles.getChildAt(0), R.id.gridTitle));
        assertEquals("Blade", text(styles.getChildAt(1), R.id.gridTitle));
        tapItem(styles, 0);

        WheelFinishActivity finish = next(style);
        GridView finishes = finish.findViewById(R.id.finishGridView);
        waitFor(() -> finishes.getChildCount() == 2);
        assertEquals("Storm Gloss Black", text(finishes.getChildAt(0), R.id.gridTitle));
        // The second finish of Storm is chosen, so the car screen should show Storm Silver and ask
        // getcar.php for finish 2.
        tapItem(finishes, 1);

        WheelCarActivity car = next(finish);
        assertEquals("Storm Silver", text(car, R.id.wheelFinish));
        // The query must match exactly, with its keys in this order, since requests keeps each raw
        // query as it was sent.
        waitFor(() -> server.requests.contains("getcar.php?make_id=1&model_id=11&style_id=1&finish_id=2")
                && server.requests.contains("city_storm_silver.png"));

        // The change-style link must carry the make and model ids so the style screen asks for the
        // same car's styles.
        car.findViewById(R.id.changeStleTextView).performClick();
        Intent changeStyle = shadowOf(car).getNextStartedActivity();
        assertEquals(WheelStyleActivity.class.getName(), changeStyle.getComponent().getClassName());
        assertEquals("1", changeStyle.getStringExtra("MAKEKID"));
        assertEquals("11", changeStyle.getStringExtra("MODELID"));
    }

    @Test
    public void aRecycledStyleCellWithoutAnImageShowsThePlaceholder() throws Exception {
        // Wheel row 2 is expected to supply the Blade entry of getstyle.php, so Blade now has an
        // empty image.
        server.data.getJSONArray("wheels").getJSONObject(2).put("wheel_img", "");
        WheelMatchActivity match = tap(launch(), R.id.wheelMatchButton);
        ListView models = match.findViewById(R.id.modelListView);
        waitFor(() -> models.getChildCount() == 2);
        tapItem(models, 0);

        WheelStyleActivity style = next(match);
        GridView styles = style.findViewById(R.id.styleGridView);
        waitFor(() -> styles.getChildCount() == 2);
        View cell = styles.getChildAt(0);
        ImageView image = cell.findViewById(R.id.gridImageThumbnail);
        // Wait until cell 0 holds Storm's loaded image instead of the placeholder; only then does
        // reusing it show that the placeholder is put back.
        waitFor(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.thumbnail_square);
        // Passing the old cell as convertView makes the adapter bind Blade into it, as a scrolling
        // grid would.
        styles.getAdapter().getView(1, cell, styles);
        assertEquals("Blade", text(cell, R.id.gridTitle));
        assertEquals(R.drawable.thumbnail_square, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
