/*
 * Binds CarFinish items to grid cells that show a wheel name and a network-loaded wheel picture.
 * getView inflates the cell layout only when no recycled view is offered and keeps its TextView
 * and NetworkImageView in a ViewHolder stored as the view's tag. It then sets the name and gives
 * the image view a fixed wheel-image base path joined to the item's image name, which the app-wide
 * Volley ImageLoader loads. loadImages fetches a URL of its own with the same loader and puts the
 * bitmap into the holder field as it stands when the response arrives.
 */
package wheels.neo.com.neowheels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.model.CarFinish;
import wheels.neo.com.neowheels.volley.AppController;

public class ProductFinishGridAdapter extends ArrayAdapter<CarFinish> {
    private ArrayList<CarFinish> arrayList;
    private Context context;
    /**
     * getView rebinds this on each call, and loadImages reads it later, so it points at the last
     * cell bound rather than at a particular item.
     */
    ViewHolder holder = null;

    public ProductFinishGridAdapter(Context context, ArrayList<CarFinish> arrayList) {
        super(context, R.layout.wheel_match_finsh_row, arrayList);
        System.out.println("in cons");
        this.arrayList = arrayList;
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        if (vi == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.wheel_match_finsh_row, parent, false);
            holder.contentTitleTextViw = (TextView) vi.findViewById(R.id.gridTitle);
            holder.imageView = (NetworkImageView) vi.findViewById(R.id.gridImageThumbnail);
            // The square placeholder is shown while a request is pending and after the URL is set
            // to null.
            holder.imageView.setDefaultImageResId(R.drawable.thumbnail_square);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // A null or empty list leaves the cell as inflated or recycled, with no new text or image.
        if (arrayList != null && arrayList.size() > 0) {
            CarFinish productsDetails = arrayList.get(position);
            holder.contentTitleTextViw.setText(productsDetails.getWheel_name());

            // A null or empty wheel image name skips the image request and clears a recycled
            // cell back to the placeholder.
            if (productsDetails.getWheel_img() != null && !productsDetails.getWheel_img().equals("")) {
                String imgURL = "";
                // Spaces are the only characters encoded, so gloss black.png becomes
                // gloss%20black.png.
                if (productsDetails.getWheel_img().contains(" ")) {
                    imgURL = productsDetails.getWheel_img().replaceAll(" ", "%20");
                } else {
                    imgURL = productsDetails.getWheel_img();
                }

                // Setting a new URL on a recycled NetworkImageView drops the request for its
                // previous item, so the cell loads the picture of the finish it now holds.
                ImageLoader imageLoader = AppController.getInstance().getImageLoader();
                holder.imageView.setImageUrl("http://media.example/img/big_wheel/" + imgURL, imageLoader);

            } else {
                holder.imageView.setImageUrl(null, null);
            }

        }
        return vi;
    }


    /**
     * The URL is trimmed and must be non-null. Failures are ignored, and an immediate first
     * callback that has no cached bitmap is skipped.
     */
    public void loadImages(String imageURL) {

        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        imageLoader.get(imageURL.trim(), new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                if (response.getBitmap() != null) {
                    // load image into imageview
                    holder.imageView.setImageBitmap(response.getBitmap());

                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    private class ViewHolder {
        TextView contentTitleTextViw;
        NetworkImageView imageView;
    }
}
