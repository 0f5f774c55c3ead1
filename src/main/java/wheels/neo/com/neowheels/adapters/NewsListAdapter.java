/*
 * Binds NewsEvent items to rows that show a heading and a network-loaded thumbnail. getView
 * inflates a row only when no recycled view is given and keeps its TextView and NetworkImageView
 * in a ViewHolder tag. It then sets the heading and points the image view at a fixed base path
 * plus the item's image name, which the app-wide Volley ImageLoader fetches. loadImages is a
 * separate path: it fetches any URL with the same loader and writes the bitmap into whichever
 * holder getView bound last.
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
import wheels.neo.com.neowheels.model.NewsEvent;
import wheels.neo.com.neowheels.volley.AppController;

public class NewsListAdapter extends ArrayAdapter<NewsEvent> {


    private ArrayList<NewsEvent> arrayList;
    private Context context;
    /**
     * getView sets this for each row it binds. loadImages reads it only when its response arrives,
     * so at that moment it refers to whichever row was bound last.
     */
    ViewHolder holder = null;

    public NewsListAdapter(Context context, ArrayList<NewsEvent> arrayList) {
        super(context, R.layout.news_lits_row_layout, arrayList);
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
            vi = inflater.inflate(R.layout.news_lits_row_layout, parent, false);
            holder.contentTitleTextViw = (TextView) vi.findViewById(R.id.listTitle);
            holder.imageView = (NetworkImageView) vi.findViewById(R.id.listImageThumbnail);
            // The wide placeholder shows while the request is pending and whenever the URL is set
            // to null.
            holder.imageView.setDefaultImageResId(R.drawable.thumbnail_wide);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // With a null or empty list the row is returned without new text or image.
        if (arrayList != null && arrayList.size() > 0) {
            NewsEvent newsDetails = arrayList.get(position);
            holder.contentTitleTextViw.setText(newsDetails.getHeading());

            // A null or empty image name skips the image request and clears a recycled
            // cell back to the placeholder.
            if (newsDetails.getNews_image() != null && !newsDetails.getNews_image().equals("")) {
                String imgURL = "";
                // Only spaces are percent-encoded, so car show.jpg becomes car%20show.jpg; other
                // characters go into the path unchanged.
                if (newsDetails.getNews_image().contains(" ")) {
                    imgURL = newsDetails.getNews_image().replaceAll(" ", "%20");
                } else {
                    imgURL = newsDetails.getNews_image();
                }

                // Giving a NetworkImageView a new URL drops the pending request for its previous
                // one, so a recycled row loads the image of the item it now holds.
                ImageLoader imageLoader = AppController.getInstance().getImageLoader();
                holder.imageView.setImageUrl("http://media.example/img/news/" + imgURL, imageLoader);

            } else {
                holder.imageView.setImageUrl(null, null);
            }

        }
        return vi;
    }


    /**
     * imageURL is trimmed before the request and must not be null. Errors are ignored. A first
     * immediate callback that has no cached bitmap is skipped, so the current image stays until
     * the bitmap arrives.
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
