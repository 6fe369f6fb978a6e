package com.sybetor.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.sybetor.adapter.model.Model_FeedbackApi;
import com.sybetor.listener.Listener_GetApiData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Each instance starts its request as soon as it is constructed and hands the response body to the
 * listener.
 */
public class HttpConnection {

    Context context;
    String url;
    Listener_GetApiData listener;
    Model_FeedbackApi model;

    public HttpConnection(Context context, String url, Listener_GetApiData listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        new ReadUrlTask().execute();
    }

    /**
     * model must be set before execute(), because readUrl reads every posted field from it.
     */
    public HttpConnection(Context context, String url, Listener_GetApiData listener, Model_FeedbackApi model) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        this.model = model;
        new ReadUrlTask().execute();
    }

    class ReadUrlTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            // An IOException leaves the result as an empty string, so the listener cannot tell a
            // failure from an empty body.
            String data = "";
            try {
                data = readUrl(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread, so the listener may update views directly.
            listener.getData(s);
        }
    }

    /**
     * Sends the feedback fields (none without a model) as a UTF-8 form body and returns the
     * response text.
     */
    public String readUrl(String requestUrl) throws IOException {
        String response = "";
        URL url = new URL(requestUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestMethod("POST");

        List<NameValuePair> postParameters = new ArrayList<>();
        if (model != null) {
            postParameters.add(new BasicNameValuePair("useremailid", model.getUseremailid()));
            postParameters.add(new BasicNameValuePair("username", model.getUsername()));
            postParameters.add(new BasicNameValuePair("feedback", model.getFeedback()));
            postParameters.add(new BasicNameValuePair("status", model.getStatus()));
            postParameters.add(new BasicNameValuePair("deviceID", model.getDeviceID()));
            postParameters.add(new BasicNameValuePair("deviceToken", model.getDeviceToken()));
            postParameters.add(new BasicNameValuePair("bulid_version", model.getBulid_version()));
            postParameters.add(new BasicNameValuePair("plateform", model.getPlateform()));
        }

        OutputStream os = conn.getOutputStream();

        Log.e("CompleteUrl:", "" + url + "?" + AppUtils.getQuery(postParameters));

        BufferedWriter writer = new BufferedWriter(
                new OutputStreamWriter(os, "UTF-8"));
        writer.write(AppUtils.getQuery(postParameters));
        writer.flush();
        writer.close();
        os.close();
        conn.connect();

        Log.e("reqwuest type", conn.getRequestMethod());

        int responseCode = conn.getResponseCode();

        Log.e("response code", "" + responseCode);

        // Any status other than 200, including other 2xx codes, returns an empty string.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            String line;
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            while ((line = br.readLine()) != null) {
                // Lines are joined with no separator, so "a" and "b" on two lines become "ab".
                response += line;
            }
            br.close();
        } else {
            response = "";
        }
        conn.disconnect();
        return response;
    }
}
