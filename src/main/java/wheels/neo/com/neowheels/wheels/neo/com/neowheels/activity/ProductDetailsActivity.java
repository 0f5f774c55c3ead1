/*
 * Shows the specifications of the wheel products returned for an ID passed in the launching
 * intent, and lets the user step through them with left and right arrows. onCreate checks
 * connectivity, then either loads at once or waits for the refresh button. loadData requests a
 * JSON array, fills two parallel lists (image URLs and ProductInfo records) kept index for index,
 * and hands them to initComponent. initComponent wires the arrows, which move the shared counter
 * field and redraw the image and text through updateData. The scroll view and the no-data text
 * view must be looked up before loadData runs, because the response callback shows or hides them.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.adapters.ImageInterface;
import wheels.neo.com.neowheels.model.ProductInfo;
import wheels.neo.com.neowheels.utills.CheckNetworkConnection;
import wheels.neo.com.neowheels.volley.AppController;

public class ProductDetailsActivity extends Activity implements ImageInterface {

    private FancyCoverFlow fancyCoverFlow;
    private ScrollView scrollView;
    /**
     * Parallel lists filled by loadData: entry i of imageURLS is the picture for entry i of
     * productInfoArrayList.
     */
    private ArrayList<ProductInfo> productInfoArrayList = new ArrayList<ProductInfo>();
    private ArrayList<String> imageURLS = new ArrayList<String>();
    private TextView wheelName, wheelSize, pcd, offset, boreSize, noDataAvailableTextView;
    private ImageView backButton, homeButton;
    private NetworkImageView centerImageView;
    private ImageButton leftArrowButton, rightArrowButton;
    /**
     * Index of the product currently shown in both lists; it starts at 0 and only the arrow
     * listeners change it.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a connection the no-network layout is shown instead; its refresh button repeats
        // the check and, once connected, runs the same setup as the else branch.
        if (!CheckNetworkConnection.isConnectionAvailable(ProductDetailsActivity.this)) {
            setContentView(R.layout.no_network);
            Button refresh = (Button) findViewById(R.id.btnRefresh);
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetworkConnection.isConnectionAvailable(ProductDetailsActivity.this)) {
                        setContentView(R.layout.specification_chart_layout);
                        scrollView = (ScrollView) findViewById(R.id.scrollViewContainer);
                        noDataAvailableTextView = (TextView) findViewById(R.id.noDataAvailable);
                        String id = getIntent().getStringExtra("ID");
                        loadData(id);
                    }
                }
            });

        } else {

            setContentView(R.layout.specification_chart_layout);
            // These views are looked up before loadData because its response callback shows or
            // hides them.
            scrollView = (ScrollView) findViewById(R.id.scrollViewContainer);
            noDataAvailableTextView = (TextView) findViewById(R.id.noDataAvailable);
            // The product ID arrives as the "ID" string extra and is appended directly to the
            // request URL.
            String id = getIntent().getStringExtra("ID");
            loadData(id);
        }
    }

    /**
     * Only called after a non-empty response, so index 0 exists in both lists; it shows the first
     * product, sets the starting arrow state, then wires navigation, back and home.
     */
    private void initComponent(final ArrayList<String> imageURLS, final ArrayList<ProductInfo> productInfoArrayList) {
        final ImageLoader imageLoader = AppController.getInstance().getImageLoader();

        centerImageView = (NetworkImageView) findViewById(R.id.centerImageView);
        centerImageView.setImageUrl(imageURLS.get(0).trim(), imageLoader);

        leftArrowButton = (ImageButton) findViewById(R.id.leftArrowButton);
        rightArrowButton = (ImageButton) findViewById(R.id.rightArrowButton);

        // With counter at 0, as on the first call, only this check and the counter == 0 check
        // below can apply: one image hides both arrows, while three images hide the left arrow and
        // show the right.
        if (imageURLS.size() == 1) {
            leftArrowButton.setVisibility(View.INVISIBLE);
            rightArrowButton.setVisibility(View.INVISIBLE);
        }

        if (counter > 1 && imageURLS.size() > counter) {
            leftArrowButton.setVisibility(View.VISIBLE);
            rightArrowButton.setVisibility(View.VISIBLE);
        }

        if (counter == 0 && imageURLS.size() - 1 > counter) {
            leftArrowButton.setVisibility(View.INVISIBLE);
            rightArrowButton.setVisibility(View.VISIBLE);
        }

        if (counter == imageURLS.size() && counter > 0) {
            leftArrowButton.setVisibility(View.VISIBLE);
            rightArrowButton.setVisibility(View.INVISIBLE);
        }

        leftArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back from index 2 of three goes to 1, shows the right arrow again and
                // redraws the text and image for index 1; at index 0 the click does nothing.
                if (counter > 0) {
                    counter--;
                    if (counter == 0) {
                        leftArrowButton.setVisibility(View.INVISIBLE);
                    }
                    if (imageURLS.size() > 1) {
                        rightArrowButton.setVisibility(View.VISIBLE);
                    }

                    updateData(productInfoArrayList.get(counter));
                    centerImageView.setImageUrl(imageURLS.get(counter).trim(), imageLoader);
                }
            }
        });

        rightArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last index of a list longer than one the click is ignored; otherwise the
                // counter advances and the arrows are reset around the new position.
                if (counter == imageURLS.size() - 1 && imageURLS.size() != 1) {

                } else {

                    counter++;
                    // With three images, moving from 0 to 1 keeps the right arrow, and moving from
                    // 1 to 2 hides it because 2 is now the last index.
                    if (imageURLS.size() - 1 > counter) {
                        rightArrowButton.setVisibility(View.VISIBLE);

                    }
                    if (imageURLS.size() - 1 == counter) {
                        rightArrowButton.setVisibility(View.INVISIBLE);
                    }
                    if (counter > 0) {
                        leftArrowButton.setVisibility(View.VISIBLE);
                    }

                    // Bounds check before reading the lists, since the branch above can advance
                    // the counter when imageURLS holds a single entry.
                    if (counter <= imageURLS.size() - 1) {
                        updateData(productInfoArrayList.get(counter));
                        centerImageView.setImageUrl(imageURLS.get(counter).trim(), imageLoader);
                    }
                }
            }
        });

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
                // CLEAR_TOP removes the activities stacked above an existing home screen instead
                // of adding another copy; this activity then finishes itself.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Content exists at this point, so the detail area replaces the no-data message.
        scrollView.setVisibility(View.VISIBLE);
        noDataAvailableTextView.setVisibility(View.GONE);

        // The text views are found before the first updateData call below, which writes into them.
        wheelName = (TextView) findViewById(R.id.wheelName);
        wheelSize = (TextView) findViewById(R.id.wheelSizeTextView);
        pcd = (TextView) findViewById(R.id.pcdTextView);
        offset = (TextView) findViewById(R.id.offsetTextView);
        boreSize = (TextView) findViewById(R.id.boresizeTextView);

        updateData(productInfoArrayList.get(0));

    }

    /**
     * Fetches the product records for id asynchronously through the shared Volley queue, showing a
     * progress dialog until a response or an error arrives.
     */
    private void loadData(String id) {

        String tag_json_arry = "json_array_req";

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();

        String url = "http://api.example/mobile_app/get_details.php?id=" + id;

        JsonArrayRequest req = new JsonArrayRequest(url.trim(), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The dialog is dismissed on both the success and error paths, so it does not stay
                // on screen.
                pDialog.dismiss();
                try {
                    if (response != null && response.length() > 0) {
                        for (int i = 0; i < response.length(); i++) {
                            // Each array element becomes one ProductInfo; a missing or null field
                            // leaves the matching setter uncalled.
                            ProductInfo product = new ProductInfo();
                            JSONObject jsonObject = (JSONObject) response.get(i);

                            if (jsonObject.has("wheel_name") && !jsonObject.isNull("wheel_name")) {
                                String wheelName = jsonObject.get("wheel_name").toString();
                                product.setWheel_name(wheelName);
                            }

                            if (jsonObject.has("wheel_img") && !jsonObject.isNull("wheel_img")) {
                                product.setWheel_img(jsonObject.get("wheel_img").toString());
                                String newName = "";
                                // Spaces in the file name are encoded for the URL, so "rim 17.png"
                                // becomes .../big_wheel/rim%2017.png.
                                if (jsonObject.get("wheel_img").toString().contains(" ")) {
                                    newName = jsonObject.get("wheel_img").toString();
                                    newName = newName.replaceAll(" ", "%20");
                                } else {
                                    newName = jsonObject.get("wheel_img").toString();
                                }
                                String imageURL = "http://api.example/img/big_wheel/" + newName;
                                imageURLS.add(imageURL);
                            } else {
                                // An entry without an image keeps its place with an empty URL, so
                                // both lists stay index for index.
                                imageURLS.add("");
                            }

                            if (jsonObject.has("size") && !jsonObject.isNull("size")) {
                                String size = jsonObject.get("size").toString();
                                product.setSize(size);

                            }
                            if (jsonObject.has("pcd") && !jsonObject.isNull("pcd")) {
                                product.setPcd(jsonObject.get("pcd").toString());
                            }

                            if (jsonObject.has("offset") && !jsonObject.isNull("offset")) {
                                product.setOffset(jsonObject.get("offset").toString());
                            }

                            if (jsonObject.has("center_bore") && !jsonObject.isNull("center_bore")) {
                                product.setCenter_bore(jsonObject.get("center_bore").toString());
                            }
                            productInfoArrayList.add(product);
                        }
                        // Both lists gain one entry per element, so this holds whenever the array
                        // was non-empty.
                        if (imageURLS != null && imageURLS.size() > 0 && productInfoArrayList != null &&
                                productInfoArrayList.size() > 0) {
                            initComponent(imageURLS, productInfoArrayList);
                        }
                    } else {
                        // A null or empty array hides the detail area and shows the no-data
                        // message.
                        scrollView.setVisibility(View.GONE);
                        noDataAvailableTextView.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // A parse failure, such as an element that is not a JSONObject, is only
                    // printed; initComponent is not reached, so the screen stays as it was.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error nothing else changes: neither the details nor the no-data message is
                // shown.
                pDialog.dismiss();
            }
        });

        // The request is queued under the same tag string that WheelCarActivity uses for its
        // request.
        AppController.getInstance().addToRequestQueue(req, tag_json_arry);

    }

    /**
     * Makes the same text updates as updateData, as the ImageInterface callback.
     */
    @Override
    public void setData(ProductInfo productInfo) {
        wheelName.setText(productInfo.getWheel_name());
        wheelSize.setText(productInfo.getSize());
        pcd.setText(productInfo.getPcd());
        offset.setText(productInfo.getOffset());
        boreSize.setText(productInfo.getCenter_bore());
    }

    /**
     * Copies the five fields of one product into the detail text views; initComponent must already
     * have found those views.
     */
    public void updateData(ProductInfo productInfo) {
        wheelName.setText(productInfo.getWheel_name());
        wheelSize.setText(productInfo.getSize());
        pcd.setText(productInfo.getPcd());
        offset.setText(productInfo.getOffset());
        boreSize.setText(productInfo.getCenter_bore());
    }

}
