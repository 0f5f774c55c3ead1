/*
 * Background service that polls a server once an hour for a news count and message, and raises a
 * notification when the count goes up. onStartCommand schedules a Runnable on a Handler that
 * reschedules itself; each run sends a Volley GET, and the response callback passes the count and
 * text to checkNotificationCounterInDB, which compares them with the value stored through
 * DatabaseHandler. The first count seen is only stored; later counts notify only when they are
 * larger. onDestroy clears the Handler, which stops the loop.
 */
package wheels.neo.com.neowheels.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import wheels.neo.com.neowheels.db.DatabaseHandler;
import wheels.neo.com.neowheels.model.NewsNotification;
import wheels.neo.com.neowheels.notification.DisplayNotification;
import wheels.neo.com.neowheels.volley.AppController;

public class NewsService extends Service {
    /**
     * One hour in milliseconds: 1000 * 60 * 60 = 3,600,000.
     */
    private static final int TIME_OUT = 1000 * 60 * 60;
    /**
     * Bound to the looper of the thread that constructs the service, so every scheduled poll runs
     * on that thread.
     */
    private final Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // One poll loop at a time: a new start replaces the running one.
        handler.removeCallbacksAndMessages(null);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    startCommunication();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Reposts itself in finally, so a poll that throws still keeps the hourly loop
                    // running.
                    handler.postDelayed(this, TIME_OUT);
                }

            }
        };


        // The first poll runs one full interval after start, not right away.
        handler.postDelayed(runnable, TIME_OUT);

        // START_STICKY asks the system to recreate the service after it is killed, and the loop
        // restarts through onStartCommand.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void startCommunication() {

        Log.e("SSSSSS", "startCommunication");
        String tag_json_obj = "json_obj_req";
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                "http://dealer-portal.example/app/notification.php", null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Fields that are missing or null in the response stay unset on the
                        // NewsNotification before the comparison.
                        if (response != null) {
                            Log.e("SSSSSS", "startCommunication response" + response);
                            try {
                                NewsNotification news = new NewsNotification();
                                if (response.has("count") &&
                                        !response.isNull("count")) {
                                    news.setCount(response.get("count").toString());
                                }

                                if (response.has("news") &&
                                        !response.isNull("news")) {
                                    news.setNews(response.get("news").toString());
                                }


                                checkNotificationCounterInDB(news.getCount(), news.getNews());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("SSSSSS", "startCommunication error error" + e.getLocalizedMessage());
                            }

                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("SSSSSS", "startCommunication error" + error);
            }
        }
        );

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }


    /**
     * Handles only stored counts of 0 or 1; any other value does nothing. With 0 rows, the server
     * count is stored and no notification is shown. With 1, both strings are parsed as ints and a
     * notification fires only when the server's count is larger: stored 5 and received 7 updates
     * the value to 7 and notifies, while received 5 or 4 does nothing. A non-numeric value throws
     * inside the try and is only logged.
     */
    private void checkNotificationCounterInDB(String ct, String msg) {
        int count;
        DatabaseHandler db = new DatabaseHandler(this);
        try {
            Log.e("SSSSSS", "startCommunication ffffffffffffffffffffs");

            count = db.getNewsCount();
            Log.e("SSSSSS", "startCommunication ffffffffffffffffffffs count" + count);
            if (count == 0) {
                Log.e("SSSSSS", "startCommunication adding");
                db.addNewsCount(ct);

            } else if (count == 1) {
                Log.e("SSSSSS", "startCommunication newsCount");
                String newsCount = db.getNewsCountValue();

                if (newsCount != null && !newsCount.equals("")) {
                    Log.e("SSSSSS", "ct " + ct);
                    Log.e("SSSSSS", "newsCount: " + newsCount);

                    if (Integer.parseInt(ct) > Integer.parseInt(newsCount)) {
                        db.updateNewsCount(ct);
                        Log.e("SSSSSS", "startCommunication update");
                        DisplayNotification.showNewsNotification(msg, this);
                    }
                } else {
                    Log.e("SSSSSS", "startCommunication not update is null");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The database is closed whatever happened above, and errors while closing are
            // swallowed.
            try {
                if (db != null)
                    db.close();
            } catch (Exception ex) {
            }
        }

    }


}
