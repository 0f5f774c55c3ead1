/*
 * Checks the news list order and the news service's polling. Each poll requests notification.php,
 * whose answer carries the news count and the newest heading. The service stores the count it saw
 * and posts a notification when a later poll finds more. Opening that notification clears it, and
 * a poll with the same count posts nothing.
 */
package wheels.neo.com.neowheels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import wheels.neo.com.neowheels.db.DatabaseHandler;
import wheels.neo.com.neowheels.service.NewsService;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.HomePageActivity;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.NewsEventActivity;

public class NewsTest extends CatalogueTestCase {

    @Test
    public void newsListShowsTheHeadingsNewestFirst() throws Exception {
        NewsEventActivity news = tap(launch(), R.id.newsButton);
        ListView list = news.findViewById(R.id.newsListView);
        // get_news.php sorts the rows by news_date_time, latest first, so this order follows the
        // data's dates.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Wheels at the auto show", text(list.getChildAt(0), R.id.listTitle));
        assertEquals("Storm finish in gloss black", text(list.getChildAt(1), R.id.listTitle));
    }

    /**
     * polls is the running total of notification.php requests since the test began, not a number
     * to add. idleFor runs what the main looper has scheduled within the next hour. waitFor then
     * needs the exact total, and settle follows so the answer is handled before the test asserts.
     */
    private void poll(int polls) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        waitFor(() -> server.requests.stream().filter("notification.php"::equals).count() == polls);
        settle(500);
    }

    @Test
    public void aRiseInNewsNotifiesOnceAndOpensTheNewsList() throws Exception {
        HomePageActivity home = launch();
        Intent service = shadowOf(home).getNextStartedService();
        // Robolectric records started services without running them, so the test builds
        // NewsService from the recorded intent and starts it itself.
        Robolectric.buildService(NewsService.class, service).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(home.getSystemService(NotificationManager.class));

        poll(1);
        assertEquals("2", new DatabaseHandler(home).getNewsCountValue());
        // The first poll stores the count of 2 and posts no notification.
        assertEquals(0, notifications.size());

        // The heading is expected in the notification, so this row's date-time must sort ahead of
        // the others in newestFirst.
        server.data.getJSONArray("news").put(new JSONObject().put("news_id", "3")
                .put("heading", "Winter wheel offers").put("news_date_time", "2026-12-01 08:00:00"));
        poll(2);
        assertEquals("3", new DatabaseHandler(home).getNewsCountValue());
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Event News", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Winter wheel offers", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        start(shadowOf(notification.contentIntent).getSavedIntent());
        // Opening the news list through the notification removes it, and the third poll, with the
        // count still 3, posts no new one.
        assertEquals(0, notifications.size());
        poll(3);
        assertEquals(0, notifications.size());
    }
}
