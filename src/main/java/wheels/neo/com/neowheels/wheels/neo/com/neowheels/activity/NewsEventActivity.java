/*
 * Clears the news notification, then fetches every news item as one JSON array through the shared
 * Volley queue. The items appear in a list once the answer arrives. Nothing is drawn before then,
 * and the list stays empty if no answer comes.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.adapters.NewsListAdapter;
import wheels.neo.com.neowheels.model.NewsEvent;
import wheels.neo.com.neowheels.networkconstants.NetworkConstants;
import wheels.neo.com.neowheels.notification.DisplayNotification;
import wheels.neo.com.neowheels.volley.AppController;

/**
 * The news list. Opening it clears the news notification.
 */
public class NewsEventActivity extends Activity {

    private ListView newsListView;
    private ArrayList<NewsEvent> newsEvents = new ArrayList<NewsEvent>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_event);
        newsListView = (ListView) findViewById(R.id.newsListView);
        // Cancelled before the fetch, so opening this screen removes the notification even when
        // loading fails.
        DisplayNotification.cancelNotification();

        JsonArrayRequest req = new JsonArrayRequest(NetworkConstants.ALL_NEWS_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // optString gives an empty String for a missing key, so an item lacking a
                    // heading still appears, with a blank heading.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        NewsEvent newsEvent = new NewsEvent();
                        newsEvent.setNews_id(jsonObject.optString("news_id"));
                        newsEvent.setHeading(jsonObject.optString("heading"));
                        newsEvent.setNews_story(jsonObject.optString("news_story"));
                        newsEvent.setNews_image(jsonObject.optString("news_image"));
                        newsEvent.setNews_date_time(jsonObject.optString("news_date_time"));
                        newsEvents.add(newsEvent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Set after the catch, so a partly read array still shows. Volley delivers this
                // callback on the main thread, which is why the view can be touched here.
                newsListView.setAdapter(new NewsListAdapter(NewsEventActivity.this, newsEvents));
            }
        }, null);
        AppController.getInstance().addToRequestQueue(req, "json_array_req");
    }
}
