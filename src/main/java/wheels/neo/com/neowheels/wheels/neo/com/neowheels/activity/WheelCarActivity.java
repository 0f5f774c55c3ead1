/*
 * Shows a car image fitted with a chosen wheel finish, using the make, model, style and finish IDs
 * passed in the launching intent. onCreate checks connectivity, then initComponent reads the
 * extras, shows the wheel name and, when all four IDs are present, calls getCar. The getCar
 * response collects wheel match image names into styleArrayList and passes the first one to
 * displayImage. Three text links leave for earlier selection screens, each forwarding the IDs
 * chosen before that step.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.utills.CheckNetworkConnection;
import wheels.neo.com.neowheels.volley.AppController;

public class WheelCarActivity extends Activity {

    private TextView wheelFinish, changeVehicle, changeStyle, changeFinish;
    private NetworkImageView imageView;
    /**
     * Image file names from the getCar response; only the first entry is displayed.
     */
    private ArrayList<String> styleArrayList = new ArrayList<String>();
    private ImageView backButton, homeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a connection, the refresh button on the no-network layout repeats the check and
        // then builds the normal screen.
        if (!CheckNetworkConnection.isConnectionAvailable(WheelCarActivity.this)) {
            setContentView(R.layout.no_network);
            Button refresh = (Button) findViewById(R.id.btnRefresh);
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetworkConnection.isConnectionAvailable(WheelCarActivity.this)) {
                        setContentView(R.layout.wheel_car_layout);
                        initComponent();
                    }
                }
            });

        } else {

            setContentView(R.layout.wheel_car_layout);
            initComponent();
        }
    }

    public void initComponent() {
        wheelFinish = (TextView) findViewById(R.id.wheelFinish);
        changeVehicle = (TextView) findViewById(R.id.changeVeicheleTextView);
        changeStyle = (TextView) findViewById(R.id.changeStleTextView);
        changeFinish = (TextView) findViewById(R.id.changeFinishTextView);
        imageView = (NetworkImageView) findViewById(R.id.carImageView);

        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        homeButton = (ImageView) findViewById(R.id.homeImageView);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        Intent intent = getIntent();

        // These extra keys are reused unchanged in the outgoing intents below, so the screens
        // agree on them.
        final String makeId = intent.getStringExtra("MAKEKID");
        final String modelId = intent.getStringExtra("MODELID");
        final String styleId = intent.getStringExtra("STYLEID");
        final String finishId = intent.getStringExtra("FINISHID");
        String wheelName = intent.getStringExtra("WN");


        // The label keeps its layout text when no name is passed.
        if (wheelName != null && !wheelName.equals("")) {
            wheelFinish.setText(wheelName);
        }

        // The car is requested only when all four IDs are non-null and non-empty; otherwise no
        // image is loaded.
        if (makeId != null && !makeId.equals("") && modelId != null && !modelId.equals("")
                && styleId != null && !styleId.equals("") && finishId != null && !finishId.equals("")) {

            getCar(makeId, modelId, styleId, finishId);

        }

        // Changing the vehicle restarts at WheelMatchActivity with no IDs, while the style and
        // finish links forward the IDs that come before their step.
        changeVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WheelCarActivity.this, WheelMatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        changeStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WheelCarActivity.this, WheelStyleActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MAKEKID", makeId);
                intent.putExtra("MODELID", modelId);
                startActivity(intent);
                finish();
            }
        });

        changeFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WheelCarActivity.this, WheelFinishActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MAKEKID", makeId);
                intent.putExtra("MODELID", modelId);
                intent.putExtra("STYLEID", styleId);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Requests the car images for the four IDs, which are appended unencoded as query parameters;
     * a progress dialog covers the wait.
     */
    private void getCar(String makeId, String modelId, String styleId, String finishId) {
        String tag_json_arry = "json_array_req";

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();


        JsonArrayRequest req = new JsonArrayRequest("http://api.example/mobile_app/getcar.php?make_id=" + makeId
                + "&model_id=" + modelId + "&style_id=" + styleId + "&finish_id=" + finishId, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                pDialog.dismiss();
                try {
                    if (response != null && response.length() > 0) {
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject = (JSONObject) response.get(i);

                            // Elements without a non-null wheel_match_img are skipped, so the list
                            // can end up empty even for a non-empty response.
                            if (jsonObject.has("wheel_match_img") && !jsonObject.isNull("wheel_match_img")) {
                                String wheelMatchImg = jsonObject.get("wheel_match_img").toString();
                                styleArrayList.add(wheelMatchImg);
                            }
                        }
                    }

                    // Only the first name is used, joined to the car model image path.
                    if (styleArrayList != null && styleArrayList.size() > 0) {
                        displayImage("http://api.example/img/carmodel/" + styleArrayList.get(0));
                    }

                } catch (Exception e) {
                    // Failures while reading the array are only printed.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the dialog closes and the image view is left unchanged.
                pDialog.dismiss();

            }
        });

        AppController.getInstance().addToRequestQueue(req, tag_json_arry);

    }

    /**
     * Loads imageURL into the car image view after encoding spaces, so a name "blue rim.png"
     * becomes .../carmodel/blue%20rim.png; null or empty URLs are ignored.
     */
    private void displayImage(String imageURL) {

        if (imageURL != null && !imageURL.equals("")) {
            String newName = "";
            if (imageURL.contains(" ")) {
                newName = imageURL;
                newName = newName.replaceAll(" ", "%20");
            } else {
                newName = imageURL;
            }
            ImageLoader imageLoader = AppController.getInstance().getImageLoader();
            imageView.setImageUrl(newName, imageLoader);

        }
    }
}
