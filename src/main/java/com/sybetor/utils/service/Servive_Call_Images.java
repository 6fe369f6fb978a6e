/*
 * Sends a web-service request that carries an image, either as a Bitmap or as a String, depending
 * on which constructor is used. Each constructor stores its own image form, shows a non-cancelable
 * wait dialog and checks connectivity, which starts the matching background task at once. The
 * Bitmap path pairs checkInternet_ with callServiceApi_, and the String path pairs checkInternet
 * with callServiceApi, so each task reads only the field its constructor set. The raw response
 * string reaches the listener once the dialog is dismissed.
 */
package com.sybetor.utils.service;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.sybetor.R;
import com.sybetor.listener.Listener_GetApiData;
import com.sybetor.utils.AppUtils;

import org.json.JSONObject;

public class Servive_Call_Images {
    Context context;
    String method_name;
    JSONObject jsonObject;
    Listener_GetApiData myServiceListener;

    public AlertDialog alertDialog = null;
    public AlertDialog.Builder alerBuilder = null;

    public ProgressDialog progressbar;
    /**
     * Set only by the String constructor and read only by callServiceApi; it stays null on the
     * Bitmap path.
     */
    String image;
    /**
     * Set only by the Bitmap constructor and read only by callServiceApi_; it stays null on the
     * String path.
     */
    Bitmap bitmap_;

    public Servive_Call_Images(Context context, String method_name, JSONObject jsonObject,Bitmap bitmap, Listener_GetApiData myServiceListener) {
        this.bitmap_ = bitmap;
        this.context = context;
        this.method_name = method_name;
        this.jsonObject = jsonObject;
        this.myServiceListener = myServiceListener;

        try {
            progressbar = new ProgressDialog(context);
            progressbar.setMessage(context.getString(R.string.please_wait));
            progressbar.setCanceledOnTouchOutside(false);
            progressbar.setCancelable(false);
            hideProgressbar(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This must be the underscore variant so the task sends bitmap_. The plain checkInternet
        // would send the unset image string instead.
        checkInternet_();
    }

    public Servive_Call_Images(Context context, String method_name, JSONObject jsonObject,String image, Listener_GetApiData myServiceListener) {
        this.image = image;
        this.context = context;
        this.method_name = method_name;
        this.jsonObject = jsonObject;
        this.myServiceListener = myServiceListener;

        try {
            progressbar = new ProgressDialog(context);
            progressbar.setMessage(context.getString(R.string.please_wait));
            progressbar.setCanceledOnTouchOutside(false);
            progressbar.setCancelable(false);
            hideProgressbar(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When offline, the progress dialog is dismissed and the listener is never called.
        checkInternet();
    }
    private void checkInternet_() {
        if (AppUtils.isConnectingToInternet(context)) {
            new callServiceApi_().execute();
        } else {
            hideProgressbar(true);
            AppUtils.dialog_no_internet(context);
        }
    }
    private void checkInternet() {
        if (AppUtils.isConnectingToInternet(context)) {
            new callServiceApi().execute();
        } else {
            hideProgressbar(true);
            AppUtils.dialog_no_internet(context);
        }
    }

    /**
     * false shows the dialog. true closes it only while it is showing, so calling with true twice
     * does nothing the second time.
     */
    public void hideProgressbar(boolean toStop) {
        try {
            if (!toStop) {
                if (progressbar != null) {
                    progressbar.show();
                }
            } else if (progressbar != null && progressbar.isShowing()) {
                progressbar.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private class callServiceApi_ extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            Log.e("method_name",""+method_name);
        }

        @Override
        protected String doInBackground(String... strings) {

            // The request body is built the same way as on the String path; only the image
            // argument differs, here the Bitmap given to the constructor.
            return AppUtils.callWebServiceWithImage(AppUtils.ParseData2Send(jsonObject, method_name+"",method_name+""), context.getResources().getString(R.string.app_url),bitmap_);
        }

        @Override
        protected void onPostExecute(String resultant_string) {
            try {
                if (progressbar != null && progressbar.isShowing()) {
                    progressbar.dismiss();
                }
                // The dialog is dismissed first, so it closes even if the listener throws.
                // Listener exceptions are printed, not rethrown.
                myServiceListener.getData(resultant_string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private class callServiceApi extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            Log.e("method_name",""+method_name);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The image string is passed unchanged. This task runs only from the String
            // constructor, so image holds whatever that caller supplied.
            return AppUtils.callWebServiceWithImage(AppUtils.ParseData2Send(jsonObject, method_name+"",method_name+""), context.getResources().getString(R.string.app_url),image);
        }

        @Override
        protected void onPostExecute(String resultant_string) {
            try {
                if (progressbar != null && progressbar.isShowing()) {
                    progressbar.dismiss();
                }
                myServiceListener.getData(resultant_string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
