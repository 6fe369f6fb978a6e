/*
 * Runs file downloads and feedback uploads off the main thread, one intent at a time. With isApi
 * false, it saves the file at URL into a folder named after the app on external storage. It then
 * broadcasts the saved path and a result code under the NOTIFICATION action. With isApi true, it
 * hands the URL and a serialized Model_FeedbackApi to HttpConnection and reports the outcome with
 * a toast.
 */
package com.sybetor.utils.pdf_source;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.sybetor.R;
import com.sybetor.adapter.model.Model_FeedbackApi;
import com.sybetor.listener.Listener_GetApiData;
import com.sybetor.utils.AppUtils;
import com.sybetor.utils.HttpConnection;

import java.io.File;

public class DownloadService extends IntentService {
    public static final String FILEPATH = "filepath", URL = "urlpath", FILENAME = "filename";
    public static final String NOTIFICATION = "com.vogella.android.service.receiver";
    public static final String RESULT = "result";
    /**
     * Static, so it is shared by every instance; set after each download (RESULT_OK when the file
     * was saved) and sent as the broadcast result.
     */
    public static int result = Activity.RESULT_CANCELED;

    public DownloadService() {
        super("DownloadService");
    }

    // Will be called asynchronously by Android
    @Override
    protected void onHandleIntent(Intent intent) {

        // Each extra is read in its own try, so an intent without a bundle leaves isApi false and
        // takes the download branch.
        boolean isApi = false;
        String baseUrl = null, filename = null;
        Model_FeedbackApi model_feedbackApi = null;
        try {
            Bundle bundle = intent.getExtras();
            isApi = bundle.getBoolean("isApi");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseUrl = intent.getStringExtra(URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            filename = intent.getStringExtra(FILENAME);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isApi) {
            // Example: filename report.pdf is saved as report.pdf inside a folder named after
            // app_name at the root of external storage.
            File output = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name),
                    filename);
            // An existing file is not downloaded again, and no broadcast is sent for it, so
            // receivers only hear about fresh downloads.
            if (!output.exists()) {
                FileDownloader.downloadFile(baseUrl, output);
                // Success is judged only by whether the file exists once downloadFile returns.
                result = output.exists() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
                // The broadcast is sent once downloadFile returns, carrying the absolute path and
                // the result.
                publishResults(output.getAbsolutePath(), result);
            } else {
                Log.e("Already Exist", "" + output);
            }

        } else {
            try {
                model_feedbackApi = (Model_FeedbackApi) intent.getSerializableExtra("model");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Connectivity is checked first; when offline the feedback is not sent and nothing is
            // stored for a later attempt.
            if (AppUtils.isConnectingToInternet(getApplicationContext())) {
                Log.e("BaseUrl", "" + baseUrl);
                // The callback only logs the response and shows a success toast.
                new HttpConnection(getApplicationContext(), baseUrl, new Listener_GetApiData() {

                    @Override
                    public void getData(String response) {
                        Log.e("FeedBackApiResponse", "" + response);
                        Toast.makeText(getApplicationContext(), getString(R.string.send_successfully), Toast.LENGTH_SHORT).show();
                    }
                }, model_feedbackApi);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Any receiver registered for the NOTIFICATION action gets the path under FILEPATH and the
     * code under RESULT.
     */
    private void publishResults(String outputPath, int result) {
        Intent intent = new Intent(NOTIFICATION);
        intent.putExtra(FILEPATH, outputPath);
        intent.putExtra(RESULT, result);
        sendBroadcast(intent);
    }
}
