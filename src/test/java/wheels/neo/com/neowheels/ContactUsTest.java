/*
 * Drives the contact form opened from the launcher screen through five cases: field checks, the
 * no-network branch, a successful post recorded by the server, a failed post, and the two social
 * buttons that open web pages.
 */
package wheels.neo.com.neowheels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.ContactUSActivity;

public class ContactUsTest extends CatalogueTestCase {
    private ContactUSActivity contact;

    /** Fills name, mobile, email, location and message, then submits. */
    private void fill(String... values) {
        // values is read by index against these five ids, so passing fewer than five values
        // throws.
        int[] fields = {R.id.editTextName, R.id.editTextPhoneNumber, R.id.editTextEmailId,
                R.id.editTextLocation, R.id.editTextMessage};
        for (int i = 0; i < fields.length; i++) {
            field(fields[i]).setText(values[i]);
        }
        contact.findViewById(R.id.submitButton).performClick();
    }

    private EditText field(int id) {
        return contact.findViewById(id);
    }

    @Test
    public void fieldErrorsAndNoConnectionKeepTheFormFromBeingSent() throws Exception {
        contact = tap(launch(), R.id.contactUsButton);
        // All-empty input must set an error on each of the five fields at once.
        fill("", "", "", "", "");
        assertEquals("Enter name", field(R.id.editTextName).getError().toString());
        assertEquals("Enter number", field(R.id.editTextPhoneNumber).getError().toString());
        assertEquals("Enter Invalid Email", field(R.id.editTextEmailId).getError().toString());
        assertEquals("Enter location", field(R.id.editTextLocation).getError().toString());
        assertEquals("Enter message", field(R.id.editTextMessage).getError().toString());

        fill("Ann", "call me", "ann@mail", "Pune", "Hi");
        assertEquals("Invalid number", field(R.id.editTextPhoneNumber).getError().toString());
        assertEquals("Invalid Email", field(R.id.editTextEmailId).getError().toString());

        // A null active network makes CheckNetworkConnection report no connection.
        shadowOf(contact.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        fill("Ann", "9876543210", "ann@mail.example", "Pune", "Hi");
        assertEquals("Please check your intent connection.", ShadowToast.getTextOfLatestToast());
        // Waits half a second, so a request sent despite the missing network would have time to
        // reach the server before the count is checked.
        settle(500);
        assertEquals(0, server.contacts.size());
    }

    @Test
    public void submitSendsTheFormAndReportsTheOutcome() throws Exception {
        contact = tap(launch(), R.id.contactUsButton);
        fill("Ann Lee", "9876543210", "ann@mail.example", "Pune", "16 inch & 17 inch?");
        // Polls until the success toast appears, because the post finishes on a network thread.
        waitFor(() -> "Successfully submitted".equals(ShadowToast.getTextOfLatestToast()));
        // The ampersand in the message must arrive intact, so the five values are checked exactly
        // as typed.
        assertEquals(Map.of("Name", "Ann Lee", "Mobile", "9876543210", "Email", "ann@mail.example",
                "Location", "Pune", "Message", "16 inch & 17 inch?"), server.contacts.get(0));
        assertEquals("", field(R.id.editTextName).getText().toString());
        assertEquals("", field(R.id.editTextMessage).getText().toString());

        // The proxy setting is read again for each new connection, so port 1 makes the next post
        // fail and exercises the error path.
        System.setProperty("http.proxyPort", "1");
        fill("Ann Lee", "9876543210", "ann@mail.example", "Pune", "16 inch & 17 inch?");
        waitFor(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
        // A failed post leaves the form filled, unlike the successful one that cleared it.
        assertEquals("Ann Lee", field(R.id.editTextName).getText().toString());
    }

    @Test
    public void socialButtonsOpenTheirPages() throws Exception {
        contact = tap(launch(), R.id.contactUsButton);
        contact.findViewById(R.id.facebookButton).performClick();
        // Each call takes the earliest unread started intent, so reading right after each click
        // pairs every intent with its button.
        Intent facebook = shadowOf(contact).getNextStartedActivity();
        contact.findViewById(R.id.twitterButton).performClick();
        Intent twitter = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/examplebrand", facebook.getDataString());
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("https://twitter.com/examplebrand", twitter.getDataString());
    }
}
