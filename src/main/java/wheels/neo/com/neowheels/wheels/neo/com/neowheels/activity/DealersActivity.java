/*
 * Lists dealers by state: a spinner is filled with states from a server, and choosing a state
 * loads its dealers into a ListView. When offline, onCreate shows a no-network layout with a
 * refresh button and builds the real screen only once a connection is found. initComponent binds
 * the views, registers this activity as the spinner's listener and requests the state list;
 * onItemSelected then calls getDealersDataStateWise for each chosen state. All requests go through
 * the shared Volley queue, each with a progress dialog that is dismissed on reply or error.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.adapters.DealerInfoListAdapter;
import wheels.neo.com.neowheels.model.DealersInfo;
import wheels.neo.com.neowheels.utills.CheckNetworkConnection;
import wheels.neo.com.neowheels.volley.AppController;

public class DealersActivity extends Activity implements AdapterView.OnItemSelectedListener {
    private TextView textView;
    private ImageView backButton;
    private ImageView homeButton;
    /**
     * Each successful dealer response makes exactly one of this list and textView visible.
     */
    ListView dealerListView;
    Spinner spinner;
    private Button dealerTextButton;
    /**
     * Holds the state names and is recreated on every state-list response.
     */
    ArrayAdapter<String> arrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!CheckNetworkConnection.isConnectionAvailable(this)) {
            setContentView(R.layout.no_network);

            // Refresh does nothing while still offline; once online, it swaps in the dealers
            // layout and runs the same setup as the online path.
            Button refresh = (Button) findViewById(R.id.btnRefresh);
            refresh.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (CheckNetworkConnection.isConnectionAvailable(DealersActivity.this)) {
                                                   setContentView(R.layout.activity_dealers);
                                                   initComponent();
                                               }
                                           }
                                       }
            );


        } else {
            setContentView(R.layout.activity_dealers);
            initComponent();
        }

    }

    /**
     * Must be called after activity_dealers is set as the content view, because every lookup
     * depends on it. The listener is registered before the states request, so it is in place when
     * the adapter is set.
     */
    public void initComponent() {
        dealerTextButton = (Button) findViewById(R.id.dealerTextButton);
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

                Intent intent = new Intent(getApplicationContext(),
                        HomePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        textView = (TextView) findViewById(R.id.noDataAvailable);
        dealerListView = (ListView) findViewById(R.id.dealersListView);

        spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        getDataForState();

    }


    private void getDataForState() {

        String tag_json_arry = "json_array_req";

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();

        JsonArrayRequest req = new JsonArrayRequest("http://dealer-portal.example/app/getallstates.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        pDialog.dismiss();
                        // Stays null when the response is null or empty.
                        String[] stateList = null;
                        try {
                            if (response != null && response.length() > 0) {
                                // One slot per element, in the response's order; an element
                                // without a usable state leaves its slot null.
                                stateList = new String[response.length()];
                                for (int i = 0; i < response.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) response.get(i);
                                    if (jsonObject.has("state") &&
                                            !jsonObject.isNull("state")) {
                                        stateList[i] = (jsonObject.get("state").toString());

                                    }
                                }
                            }
                            arrayAdapter = new ArrayAdapter<String>(DealersActivity.this, android.R.layout.simple_spinner_item, stateList);
                            // Setting the adapter makes the spinner report its first state as
                            // selected, which starts the first dealer load.
                            spinner.setAdapter(arrayAdapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On error only the dialog is closed, and the spinner keeps whatever it showed
                // before.
                pDialog.dismiss();

            }
        }
        );

        AppController.getInstance().addToRequestQueue(req, tag_json_arry);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selects again the position the spinner already reported, then reads the state name back
        // as a String; a state "North" gives the label "North Dealers".
        spinner.setSelection(position);
        String selState = (String) spinner.getSelectedItem();
        dealerTextButton.setText(selState + " Dealers");
        getDealersDataStateWise(selState);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Loads the dealers for one state name. The name is percent-encoded for the query, so "New
     * North" is sent as state_id=New%20North.
     */
    private void getDealersDataStateWise(String stateName) {

        String tag_json_arry = "json_array_req";

        // A new dialog is created for each selection and dismissed in both callbacks.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();

        // Spaces and reserved characters such as "&" are percent-encoded, so the whole name reaches
        // the server as state_id.
        String sN = Uri.encode(stateName);
        JsonArrayRequest req = new JsonArrayRequest("http://dealer-portal.example/app/get_dealer.php?search_type=state&state_id=" + sN.trim(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        pDialog.dismiss();
                        // Rebuilt on every response, so the list shows only the latest state's
                        // dealers.
                        ArrayList<DealersInfo> dealersInfosList = new ArrayList<DealersInfo>();
                        try {
                            if (response != null && response.length() > 0) {

                                for (int i = 0; i < response.length(); i++) {
                                    // Each element becomes one DealersInfo; keys that are missing
                                    // or JSON null are left unset instead of being stored as text.
                                    DealersInfo dealerInfo = new DealersInfo();
                                    JSONObject jsonObject = (JSONObject) response.get(i);


                                    if (jsonObject.has("id") &&
                                            !jsonObject.isNull("id")) {
                                        dealerInfo.setId(jsonObject.get("id").toString());
                                    }
                                    if (jsonObject.has("zone") &&
                                            !jsonObject.isNull("zone")) {
                                        dealerInfo.setZone(jsonObject.get("zone").toString());
                                    }

                                    if (jsonObject.has("name") &&
                                            !jsonObject.isNull("name")) {
                                        dealerInfo.setName(jsonObject.get("name").toString());
                                    }

                                    if (jsonObject.has("address") &&
                                            !jsonObject.isNull("address")) {
                                        dealerInfo.setAddress(jsonObject.get("address").toString());
                                    }

                                    if (jsonObject.has("city") &&
                                            !jsonObject.isNull("city")) {
                                        dealerInfo.setCity(jsonObject.get("city").toString());
                                    }
                                    if (jsonObject.has("state") &&
                                            !jsonObject.isNull("state")) {
                                        dealerInfo.setState(jsonObject.get("state").toString());
                                    }

                                    if (jsonObject.has("contact") &&
                                            !jsonObject.isNull("contact")) {
                                        dealerInfo.setContact(jsonObject.get("contact").toString());
                                    }
                                    if (jsonObject.has("email") &&
                                            !jsonObject.isNull("email")) {
                                        dealerInfo.setEmail(jsonObject.get("email").toString());
                                    }

                                    dealersInfosList.add(dealerInfo);
                                }
                                // A non-empty list hides the no-data text and shows a new adapter
                                // over the parsed dealers.
                                if (dealersInfosList != null && dealersInfosList.size() > 0) {
                                    textView.setVisibility(View.GONE);
                                    dealerListView.setVisibility(View.VISIBLE);
                                    DealerInfoListAdapter dealerInfoListAdapter = new DealerInfoListAdapter(
                                            DealersActivity.this, dealersInfosList
                                    );

                                    dealerListView.setAdapter(dealerInfoListAdapter);
                                } else {
                                    dealerListView.setVisibility(View.GONE);
                                    textView.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A null or empty array hides the list and shows the no-data text
                                // instead.
                                dealerListView.setVisibility(View.GONE);
                                textView.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {

                            // A malformed element stops parsing before any view is changed, so the
                            // screen stays as it was and no message is shown.
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server failure only closes the dialog, and the list from the
                // previous state remains.
                pDialog.dismiss();

            }
        }
        );

        // Uses the same queue tag as the states request.
        AppController.getInstance().addToRequestQueue(req, tag_json_arry);
    }
}
