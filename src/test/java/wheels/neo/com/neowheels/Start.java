/*
 * Drives the app from the command line as a JUnit test. After launch, each text of the taps
 * property is matched against the current screen, searching its views depth-first, and tapped. The
 * next screen is worked out from what the tap started. A new activity is started and the old
 * screen is pushed on a stack. A screen that finished gives way to the one popped from that stack.
 * An intent with no component is only printed. Each screen is printed as the chain of texts that
 * textsOf builds, followed by the latest toast.
 */
package wheels.neo.com.neowheels;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command of the README: opens the launcher activity with the catalogue stand-in
 * running and prints what the screen shows. -Dtaps="A,B" then taps, in turn, the view, list
 * entry or spinner entry showing each text ("Hint=value" types into a field, "Back" presses back
 * where no button says so), and prints each screen that follows.
 */
public class Start extends CatalogueTestCase {
    @Test
    public void start() throws Exception {
        // Earlier screens, the most recent on top, popped when the current screen finishes.
        Deque<Activity> screens = new ArrayDeque<Activity>();
        Activity screen = launch();
        print(screen);
        // An unset property gives "", which split turns into one empty text; the isEmpty check
        // skips it, as it skips the empty entry from a doubled comma.
        for (String text : System.getProperty("taps", "").split(",")) {
            if (!text.isEmpty()) {
                System.out.println("> " + text);
                // onBackPressed runs only when the tap found nothing clickable, so a view showing
                // Back takes precedence.
                if (!tapText(screen.getWindow().getDecorView(), text.trim()) && text.equals("Back")) {
                    screen.onBackPressed();
                }
                Intent intent = shadowOf(screen).getNextStartedActivity();
                // An intent without a component names no activity class to start here, so it is
                // only printed and the screen stays.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("started " + intent.getAction() + " " + intent.getData());
                } else if (intent != null) {
                    screens.push(screen);
                    screen = start(intent);
                } else if (screen.isFinishing() && !screens.isEmpty()) {
                    screen = screens.pop();
                }
                print(screen);
            }
        }
    }

    /**
     * Searches this view before its children and returns true once something took the tap. A list
     * row matches by its item's string, or when the view the adapter builds for it shows only that
     * text; textsOf renders a row showing just City as " | City". A matching plain view returns
     * what performClick gives, which ends the search even when that is false.
     */
    private boolean tapText(View view, String text) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
                if (text.equals(String.valueOf(list.getItemAtPosition(i)))
                        || textsOf(list.getAdapter().getView(i, null, list)).equals(" | " + text)) {
                    if (list instanceof Spinner) {
                        list.setSelection(i);
                    } else {
                        tapItem(list, i);
                    }
                    return true;
                }
            }
        }
        // For a field hinted City, the text City=Pune types Pune; only the first = splits, so the
        // value may contain more.
        if (view instanceof EditText && text.startsWith(((EditText) view).getHint() + "=")) {
            ((EditText) view).setText(text.substring(text.indexOf('=') + 1));
            return true;
        }
        if (view.isShown() && (text.equals(view.getContentDescription())
                || view instanceof TextView && text.contentEquals(((TextView) view).getText()))) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void print(Activity screen) throws InterruptedException {
        // settle runs before the screen is read, as the tests call it before asserting on loaded
        // data.
        settle(2000);
        // For a screen showing the title Dealers and an empty field hinted City, this prints
        // "[DealersActivity] | Dealers [City: ]".
        System.out.println("[" + screen.getClass().getSimpleName() + "]" + textsOf(screen.getWindow().getDecorView()));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // Reset so that the next print shows only a toast raised after this one.
            ShadowToast.reset();
        }
    }

    /** The texts, fields and buttons that the view shows, its list entries included. */
    private String textsOf(View view) {
        // An invisible or gone view returns before its children are visited, so nothing under it
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            texts.append(" [").append(field.getHint()).append(": ").append(field.getText())
                    .append(field.getError() == null ? "" : " !" + field.getError()).append("]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            texts.append(" (").append(view.getContentDescription()).append(")");
        }
        if (view instanceof Spinner) {
            for (int i = 0; i < ((Spinner) view).getCount(); i++) {
                texts.append(" <").append(((Spinner) view).getItemAtPosition(i)).append(">");
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(textsOf(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
