/*
 * First step of the wheel match, made of two dependent fetches. onCreate loads all makes into the
 * spinner, and each spinner selection loads that make's models into the list. A model tap starts
 * the style screen with the selected make id and the tapped model id. Two pairs of parallel lists
 * keep each displayed position tied to its id: carMakes with the spinner names, and modelIds with
 * the list rows.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.model.CarMake;
import wheels.neo.com.neowheels.networkconstants.NetworkConstants;
import wheels.neo.com.neowheels.volley.AppController;

/**
 * First step of the wheel match: a make from the spinner, then a tap on one of its models opens
 * the styles for that car.
 */
public class WheelMatchActivity extends Activity {

    private Spinner makeSpinner;
    private ListView modelListView;
    private ArrayList<CarMake> carMakes = new ArrayList<CarMake>();
    /**
     * Holds the ids of the models currently listed, index-aligned with the list rows, and is
     * replaced on every models answer.
     */
    private ArrayList<String> modelIds = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_match);
        makeSpinner = (Spinner) findViewById(R.id.makeSpinner);
        modelListView = (ListView) findViewById(R.id.modelListView);

        makeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Also fires when the spinner first selects item 0 after its adapter is set, so
                // the first make's models load without any user choice.
                getModels(carMakes.get(position).getMake_id());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        modelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WheelMatchActivity.this, WheelStyleActivity.class);
                // The make is read from the spinner's current position at tap time, not captured
                // earlier.
                intent.putExtra("MAKEKID", carMakes.get(makeSpinner.getSelectedItemPosition()).getMake_id());
                intent.putExtra("MODELID", modelIds.get(position));
                startActivity(intent);
            }
        });

        // Called after both listeners are set, so the selection that follows the makes answer
        // already triggers the models fetch.
        getMakes();
    }

    private void getMakes() {
        JsonArrayRequest req = new JsonArrayRequest(NetworkConstants.CAR_MAKE, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // carMakes is appended to and never cleared. It stays aligned with the spinner
                // because getMakes runs only from onCreate.
                ArrayList<String> makeNames = new ArrayList<String>();
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        CarMake carMake = new CarMake();
                        carMake.setMake_id(jsonObject.optString("make_id"));
                        carMake.setMake_by_name(jsonObject.optString("make_by_name"));
                        carMakes.add(carMake);
                        // Added in the same pass as carMakes, so spinner position i and carMakes
                        // index i name the same make.
                        makeNames.add(carMake.getMake_by_name());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                makeSpinner.setAdapter(new ArrayAdapter<String>(WheelMatchActivity.this,
                        android.R.layout.simple_spinner_item, makeNames));
            }
        }, null);
        AppController.getInstance().addToRequestQueue(req, "json_array_req");
    }

    private void getModels(String makeId) {
        // The make id is appended as is; for example, make 3 gives CAR_MODEL + "3".
        JsonArrayRequest req = new JsonArrayRequest(NetworkConstants.CAR_MODEL + makeId, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                ArrayList<String> modelNames = new ArrayList<String>();
                // Cleared inside the callback, just before refilling, so the old ids remain valid
                // for taps until the new adapter replaces the list.
                modelIds.clear();
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        // Ids and names are added together, so row i always has its id at modelIds
                        // index i. Missing keys yield empty Strings.
                        modelIds.add(jsonObject.optString("model_id"));
                        modelNames.add(jsonObject.optString("model_name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                modelListView.setAdapter(new ArrayAdapter<String>(WheelMatchActivity.this,
                        android.R.layout.simple_list_item_1, modelNames));
            }
        }, null);
        AppController.getInstance().addToRequestQueue(req, "json_array_req");
    }
}
