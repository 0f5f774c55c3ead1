/*
 * Second step of the wheel match. It takes the make and model ids from the intent, fetches the
 * wheel styles for them and shows them in a grid. A tap passes the same make and model ids, with
 * the chosen style id, on to the finish screen.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.adapters.ProductStyleGridAdapter;
import wheels.neo.com.neowheels.model.CarStyle;
import wheels.neo.com.neowheels.networkconstants.NetworkConstants;
import wheels.neo.com.neowheels.volley.AppController;

/**
 * The wheel styles that fit the make and model passed as extras. A tap opens that style's
 * finishes.
 */
public class WheelStyleActivity extends Activity {

    private GridView styleGridView;
    private ArrayList<CarStyle> carStyles = new ArrayList<CarStyle>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_style);
        styleGridView = (GridView) findViewById(R.id.styleGridView);

        // Read under the keys WheelMatchActivity puts. A missing extra gives null.
        final String makeId = getIntent().getStringExtra("MAKEKID");
        final String modelId = getIntent().getStringExtra("MODELID");

        styleGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WheelStyleActivity.this, WheelFinishActivity.class);
                // The ids pass on unchanged under the same keys, which is how the finish screen
                // knows the car as well as the style.
                intent.putExtra("MAKEKID", makeId);
                intent.putExtra("MODELID", modelId);
                // position indexes carStyles, which holds because the grid adapter wraps this list
                // in response order.
                intent.putExtra("STYLEID", carStyles.get(position).getStyle_id());
                startActivity(intent);
            }
        });

        // For example, make 3 and model 12 give CAR_STYLE + "3" + CAR_STYLE_MODEL + "12". The
        // finish screen reuses CAR_STYLE_MODEL in its own URL.
        JsonArrayRequest req = new JsonArrayRequest(NetworkConstants.CAR_STYLE + makeId
                + NetworkConstants.CAR_STYLE_MODEL + modelId, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        CarStyle carStyle = new CarStyle();
                        // Missing keys become empty Strings, so a style with no style_id still
                        // shows and forwards an empty id.
                        carStyle.setStyle_id(jsonObject.optString("style_id"));
                        carStyle.setFinish_id(jsonObject.optString("finish_id"));
                        carStyle.setWheel_name(jsonObject.optString("wheel_name"));
                        carStyle.setWheel_img(jsonObject.optString("wheel_img"));
                        carStyles.add(carStyle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Set after the catch, so a bad element only cuts the grid short instead of
                // leaving it empty.
                styleGridView.setAdapter(new ProductStyleGridAdapter(WheelStyleActivity.this, carStyles));
            }
        }, null);
        AppController.getInstance().addToRequestQueue(req, "json_array_req");
    }
}
