/*
 * Downloads the product catalogue as a JSON array, turns each element into a Product and shows
 * them in a grid. Tapping a cell starts the details screen with that product's wheel id. The
 * products list is both the adapter's data and what the click handler indexes, which keeps
 * positions aligned.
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
import wheels.neo.com.neowheels.adapters.ProductGridAdapter;
import wheels.neo.com.neowheels.model.Product;
import wheels.neo.com.neowheels.networkconstants.NetworkConstants;
import wheels.neo.com.neowheels.volley.AppController;

/**
 * The grid of all products. A tap opens the specifications of that wheel.
 */
public class ProductsActivity extends Activity {

    private GridView productsGridView;
    private ArrayList<Product> products = new ArrayList<Product>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        productsGridView = (GridView) findViewById(R.id.productsGridView);

        productsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProductsActivity.this, ProductDetailsActivity.class);
                // position indexes products directly. That holds because the adapter is built from
                // this same list, in response order. The id goes out under the key "ID".
                intent.putExtra("ID", products.get(position).getWheel_id());
                startActivity(intent);
            }
        });

        JsonArrayRequest req = new JsonArrayRequest(NetworkConstants.ALL_PRODUCTS_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Each key falls back to an empty String when absent, so a product without
                    // wheel_id still opens details, with an empty id.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        Product product = new Product();
                        product.setWheel_id(jsonObject.optString("wheel_id"));
                        product.setWheel_name(jsonObject.optString("wheel_name"));
                        product.setStyle_id(jsonObject.optString("style_id"));
                        product.setWheel_img(jsonObject.optString("wheel_img"));
                        product.setWheel_style_name(jsonObject.optString("wheel_style_name"));
                        products.add(product);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Until this runs the grid has no adapter, so no cell can be tapped and the click
                // handler never indexes an empty list.
                productsGridView.setAdapter(new ProductGridAdapter(ProductsActivity.this, products));
            }
        }, null);
        AppController.getInstance().addToRequestQueue(req, "json_array_req");
    }
}
