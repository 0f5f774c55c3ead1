/*
 * Third step of the wheel match. It reads the make, model and style ids from the intent, asks the
 * server for that style's finishes and shows them in a grid. A tap forwards all three ids, plus
 * the chosen finish id and wheel name, to the car screen, so each step carries along the choices
 * made before it.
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
import wheels.neo.com.neowheels.adapters.ProductFinishGridAdapter;
import wheels.neo.com.neowheels.model.CarFinish;
import wheels.neo.com.neowheels.networkconstants.NetworkConstants;
import wheels.neo.com.neowheels.volley.AppController;

/**
 * The finishes of the style passed as an extra, for the same make and model. A tap shows the car
 * with that wheel.
 */
public class WheelFinishActivity extends Activity {

    private GridView finishGridView;
    private ArrayList<CarFinish> carFinishes = new ArrayList<CarFinish>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_finish);
        finishGridView = (GridView) findViewById(R.id.finishGridView);

        // These keys must match what WheelStyleActivity puts, including the spelling MAKEKID. A
        // missing extra reads as null.
        final String makeId = getIntent().getStringExtra("MAKEKID");
        final String modelId = getIntent().getStringExtra("MODELID");
        final String styleId = getIntent().getStringExtra("STYLEID");

        finishGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WheelFinishActivity.this, WheelCarActivity.class);
                intent.putExtra("MAKEKID", makeId);
                intent.putExtra("MODELID", modelId);
                intent.putExtra("STYLEID", styleId);
                // position indexes carFinishes in the order the response listed them, which is the
                // same order the adapter shows.
                intent.putExtra("FINISHID", carFinishes.get(position).getFinish_id());
                intent.putExtra("WN", carFinishes.get(position).getWheel_name());
                startActivity(intent);
            }
        });

        // The URL is built by plain concatenation. For example, make 3, model 12 and style 7 give
        // CAR_FINISH + "3" + CAR_STYLE_MODEL + "12" + CAR_STYLE_ID + "7", and a null id would
        // appear as the text null.
        JsonArrayRequest req = new JsonArrayRequest(NetworkConstants.CAR_FINISH + makeId
                + NetworkConstants.CAR_STYLE_MODEL + modelId + NetworkConstants.CAR_STYLE_ID + styleId,
                new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        CarFinish carFinish = new CarFinish();
                        // Absent keys become empty Strings, so a finish without finish_id is still
                        // listed and forwards an empty id.
                        carFinish.setFinish_id(jsonObject.optString("finish_id"));
                        carFinish.setWheel_id(jsonObject.optString("wheel_id"));
                        carFinish.setStyle_id(jsonObject.optString("style_id"));
                        carFinish.setWheel_size_id(jsonObject.optString("wheel_size_id"));
                        carFinish.setWheel_name(jsonObject.optString("wheel_name"));
                        carFinish.setWheel_img(jsonObject.optString("wheel_img"));
                        carFinishes.add(carFinish);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Set even after a JSONException, so the finishes read before the bad element are
                // still shown.
                finishGridView.setAdapter(new ProductFinishGridAdapter(WheelFinishActivity.this, carFinishes));
            }
        }, null);
        AppController.getInstance().addToRequestQueue(req, "json_array_req");
    }
}
