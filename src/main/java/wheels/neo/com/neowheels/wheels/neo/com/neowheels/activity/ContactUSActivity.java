/*
 * Contact form screen that checks five user inputs and sends them to a server as a query-string
 * GET, with links to social pages and buttons to go back or home. initComponent wires every view.
 * The submit handler checks all fields and connectivity, then calls sendEmail, which builds the
 * URL and passes it to sendDataToServer to queue with Volley. A successful reply clears the form;
 * a failure only shows a toast.
 */
package wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.utills.CheckNetworkConnection;
import wheels.neo.com.neowheels.volley.AppController;

public class ContactUSActivity extends Activity {
    private ImageView backButton;
    private ImageButton faceookButton;
    private ImageButton twitterButton;
    private ImageView homeButton;
    private EditText name;
    private EditText emailId;
    private EditText location;
    private EditText message;
    private EditText number;
    private Button submitForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initComponent();
    }


    /**
     * Must run after setContentView, because every findViewById here looks up views in that
     * layout.
     */
    private void initComponent() {
        faceookButton = (ImageButton) findViewById(R.id.facebookButton);
        twitterButton = (ImageButton) findViewById(R.id.twitterButton);

        faceookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the URL in an app the system picks for ACTION_VIEW.
                String url = "https://www.facebook.com/examplebrand";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://twitter.com/examplebrand";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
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

                Intent intent = new Intent(getApplicationContext(),
                        HomePageActivity.class);
                // NEW_TASK lets the application context start an activity. CLEAR_TOP removes
                // activities above an existing HomePageActivity so it comes back to the top, and
                // finish drops this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        name = (EditText) findViewById(R.id.editTextName);
        emailId = (EditText) findViewById(R.id.editTextEmailId);
        location = (EditText) findViewById(R.id.editTextLocation);
        message = (EditText) findViewById(R.id.editTextMessage);
        number = (EditText) findViewById(R.id.editTextPhoneNumber);
        submitForm = (Button) findViewById(R.id.submitButton);

        submitForm.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // Every check runs without returning early, so all
                                              // invalid fields show their errors at once;
                                              // isCorrect records whether any check failed.
                                              boolean isCorrect = true;
                                              // An empty email gets its own error; a non-empty one
                                              // must pass isValidEmail.
                                              if (!emailId.getText().toString().equals("")) {
                                                  if (!isValidEmail(emailId.getText().toString())) {
                                                      emailId.setError("Invalid Email");
                                                      isCorrect = false;
                                                  }

                                              } else {
                                                  emailId.setError("Enter Invalid Email");
                                                  isCorrect = false;

                                              }
                                              if (name.getText().toString().equals("")) {
                                                  name.setError("Enter name");
                                                  isCorrect = false;
                                              }

                                              if (location.getText().toString().equals("")) {
                                                  location.setError("Enter location");
                                                  isCorrect = false;
                                              }

                                              if (message.getText().toString().equals("")) {
                                                  message.setError("Enter message");
                                                  isCorrect = false;
                                              }


                                              if (number.getText().toString().equals("")) {
                                                  number.setError("Enter number");
                                                  isCorrect = false;

                                              } else {
                                                  // A non-empty number must fully match Android's
                                                  // phone pattern.
                                                  if (!isValidMobile(number.getText().toString())) {
                                                      number.setError("Invalid number");
                                                      isCorrect = false;
                                                  }

                                              }


                                              if (isCorrect) {
                                                  // Connectivity is checked only after the form passes
                                                  // every check; when offline, a toast is shown and
                                                  // nothing is sent.
                                                  if (!CheckNetworkConnection.isConnectionAvailable(ContactUSActivity.this)) {
                                                      Toast.makeText(ContactUSActivity.this, "Please check your intent connection.", Toast.LENGTH_LONG).show();

                                                  } else {
                                                      // Values are sent as typed, without trimming, so
                                                      // surrounding spaces reach the server in encoded
                                                      // form.
                                                      sendEmail(name.getText().toString(),
                                                              emailId.getText().toString(), location.getText().toString(),
                                                              message.getText().toString(), number.getText().toString());
                                                  }
                                              }


                                          }
                                      }
        );
    }

    /**
     * Parameters go in the order Name, Mobile, Email, Location, Message. For example, a name of "A
     * & B" becomes Name=A%20%26%20B, so the ampersand cannot start a new parameter.
     */
    protected void sendEmail(String name, String emailId,
                             String location, String message, String number) {

        // user input is encoded so that characters like '&' or spaces cannot break the query string
        String url = "http://dealer-portal.example/app/contact.php?Name=" + Uri.encode(name) +
                "&Mobile=" + Uri.encode(number) +
                "&Email=" + Uri.encode(emailId) +
                "&Location=" + Uri.encode(location) +
                "&Message=" + Uri.encode(message);

        sendDataToServer(url);

    }


    /**
     * The progress dialog is shown before queuing and dismissed in both callbacks, so it does not
     * stay up after a reply or an error. The response body is not read: any successful reply
     * clears the form and reports success.
     */
    private void sendDataToServer(String data) {
        String tag_string_req = "string_req";

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.GET,
                data, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                clearAllFileds();
               Toast.makeText(ContactUSActivity.this, "Successfully submitted", Toast.LENGTH_LONG).show();

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(ContactUSActivity.this, "Server error", Toast.LENGTH_LONG).show();
            }
        });

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }


    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private boolean isValidMobile(String phone) {
        // matches() requires the whole string to fit Patterns.PHONE, not just part of it.
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Called only after a successful send, so a failed submission keeps the user's input for
     * another try.
     */
    private void clearAllFileds() {
        emailId.setText("");
        name.setText("");
        location.setText("");
        message.setText("");
        number.setText("");
    }

}
