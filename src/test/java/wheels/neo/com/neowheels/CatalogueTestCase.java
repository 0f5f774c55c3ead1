/*
 * Base for the catalogue tests. Before each test it starts a CatalogueServer and points the JVM's
 * HTTP proxy at it, so the app's requests reach that server, and after each test it stops the
 * server. Helpers open screens the way the app would, follow the intent a screen started last, and
 * pump Robolectric's paused main looper while network threads answer.
 */
package wheels.neo.com.neowheels;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import catalogue.CatalogueServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.HomePageActivity;

/**
 * Runs each test against a fresh catalogue stand-in, reached as the app's HTTP proxy, and opens
 * screens as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CatalogueTestCase {
    protected CatalogueServer server;

    @Before
    public void startCatalogue() throws Exception {
        server = new CatalogueServer();
        // The http.proxyHost and http.proxyPort system properties steer plain HTTP connections
        // made through HttpURLConnection, so the app's URLs need no change.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopCatalogue() {
        server.stop();
    }

    /** Opens the manifest's launcher activity. */
    protected HomePageActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return (HomePageActivity) start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    protected Activity start(Intent intent) throws Exception {
        // Only explicit intents work here, because the class name comes from the intent's
        // component.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, as the system would on
        // launch.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the activity started last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started intents in order. With none left it returns null and start fails.
        return (T) start(shadowOf(from).getNextStartedActivity());
    }

    /** Taps the view with that id and opens the screen that it starts. */
    protected <T extends Activity> T tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return next(from);
    }

    protected void tapItem(AdapterView<?> view, int position) {
        // getChildAt counts laid-out children from the first visible one, so position matches a
        // child only while the list sits at its top.
        view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
    }

    protected String text(Object screen, int id) {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper for that long, so that answers on their way come in. */
    protected void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Waits by wall-clock time rather than looper time, because the answers come from real
        // network threads.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // The real sleep lets network threads progress. Idling then advances the main looper
            // by 100 ms and runs what they posted, such as Volley responses.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
