/*
 * Collects a feedback message and an email address and hands them to DownloadService to send. The
 * save button checks, in order, for an empty email, an invalid email, empty feedback and network
 * access, and stops at the first failure with a field error or a toast. When all checks pass, it
 * fills a Model_FeedbackApi from the fields plus the stored first name, device id, device token,
 * build version and platform. It then starts the service and closes the screen.
 */
package com.sybetor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.sybetor.adapter.model.Model_FeedbackApi;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;
import com.sybetor.utils.pdf_source.DownloadService;

public class Feedback_Activity extends AppCompatActivity {
    EditText ed_feedback, ed_email_address;
    Button bt_save;
    Context context = Feedback_Activity.this;
    ImageView  img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_);
        findViewByIds();
        initialize();
    }

    private void findViewByIds() {
        ed_feedback = (EditText) findViewById(R.id.ed_feedback);
        ed_email_address = (EditText) findViewById(R.id.ed_email_address);
        img_back = (ImageView) findViewById(R.id.img_back);
        bt_save = (Button) findViewById(R.id.bt_save);
    }

    private void initialize() {
        setListener();
    }

    private void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback_Activity.this.finish();
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The email is trimmed before each check, so an input of only spaces counts as
                // empty.
                if (ed_email_address.getText().toString().trim().length() == 0) {
                    ed_email_address.setError(getString(R.string.please_enter_email_id));
                } else if (!AppUtils.isValidEmail(ed_email_address.getText().toString().trim())) {
                    // Only the invalid-email case moves focus to the field; the other errors just
                    // set an error on it.
                    ed_email_address.setError(getString(R.string.please_enter_valid_email));
                    ed_email_address.requestFocus();
                } else if (ed_feedback.getText().toString().trim().length() == 0) {
                    ed_feedback.setError(getString(R.string.please_enter_feedback));
                } else if (AppUtils.isNetworkAvailable(context)) {
                    Intent intent = new Intent(context, DownloadService.class);
                    // Names come from the login preferences and default to "" when missing; only
                    // first_name goes into the model.
                    String first_name=AppController.getLoginLogout().getString("first_name", "");
                    String last_name =AppController.getLoginLogout().getString("last_name", "");
                    // The device token comes from the device-id preferences and is "" if it was
                    // never stored.
                    String gcm_device_id_new=AppController.getDeviceID().getString("gcm_device_id_new", "");
                    String deviceId=AppController.getAndroidId(context);
                    String bulid_version=AppController.bulid_version;

                    Model_FeedbackApi model_feedbackApi=new Model_FeedbackApi();
                    model_feedbackApi.setUseremailid(ed_email_address.getText().toString().trim());
                    model_feedbackApi.setUsername(first_name);
                    // Emptiness was checked on the trimmed text, but the feedback is sent
                    // untrimmed, with its spaces and line breaks.
                    model_feedbackApi.setFeedback(ed_feedback.getText().toString());
                    // The status is always the fixed value "Happy"; the screen offers no choice
                    // for it.
                    model_feedbackApi.setStatus("Happy");
                     model_feedbackApi.setDeviceID(deviceId);
                    model_feedbackApi.setDeviceToken(gcm_device_id_new);
                    model_feedbackApi.setBulid_version(bulid_version);
                    model_feedbackApi.setPlateform(AppController.plateform);

                    // Passing an object through putExtra needs Model_FeedbackApi to be
                    // Serializable or Parcelable. The service also gets isApi true, an empty
                    // filename and the URL from R.string.app_url_local.
                    intent.putExtra("isApi", true);

                    intent.putExtra("filename", "");
                    intent.putExtra("urlpath", getString(R.string.app_url_local));
                    intent.putExtra("model", model_feedbackApi);
                    startService(intent);

                    // Uses the application context, which stays valid after this activity finishes
                    // on the next line.
                    Toast.makeText(getApplicationContext(), getString(R.string.sending), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(context, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


    @Override
    public void onBackPressed() {
        // Finishes explicitly, then lets the default back handling run.
        finish();
        super.onBackPressed();
    }
}
