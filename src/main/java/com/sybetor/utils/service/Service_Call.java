/*
 * Wraps one web-service request. Constructing the object shows a blocking "please wait" dialog,
 * checks connectivity and, when online, immediately posts the JSON body to the app URL on a
 * background thread. No separate start call is needed, and each instance starts its request at
 * most once. The raw response string reaches the listener on the UI thread after the dialog
 * closes.
 */
package com.sybetor.utils.service;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.sybetor.R;
import com.sybetor.listener.Listener_GetApiData;
import com.sybetor.utils.AppUtils;

import org.json.JSONObject;

public class Service_Call {
    Context context;
    String method_name;
    JSONObject jsonObject;
    Listener_GetApiData myServiceListener;

    public AlertDialog alertDialog = null;
    public AlertDialog.Builder alerBuilder = null;

    public ProgressDialog progressbar;

    public Service_Call(Context context, String method_name,JSONObject jsonObject,  Listener_GetApiData myServiceListener) {
        this.context = context;
        this.method_name = method_name;
        this.jsonObject = jsonObject;
        this.myServiceListener = myServiceListener;

        try {
            progressbar = new ProgressDialog(context);
            progressbar.setMessage(context.getString(R.string.please_wait));
            progressbar.setCanceledOnTouchOutside(false);
            progressbar.setCancelable(false);
            // Passing false shows the dialog. Any failure while building it is only printed, and
            // the connectivity check and request still go ahead.
            hideProgressbar(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When offline, the progress dialog is dismissed and the no-internet dialog appears; the
        // listener is not called.
        checkInternet();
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
     * Despite the name, false shows the dialog and true dismisses it, and true does so only while
     * the dialog is showing.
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

    private class callServiceApi extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            Log.e("method_name",""+method_name);
        }

        @Override
        protected String doInBackground(String... strings) {
            // method_name is passed twice into the request body builder and once to the call
            // itself. The URL comes from the app_url string resource.
            return AppUtils.callWebService(AppUtils.ParseData2Send(jsonObject, method_name+"", method_name+""), context.getResources().getString(R.string.app_url),method_name+"");
        }

        @Override
        protected void onPostExecute(String resultant_string) {
            try {
                if (progressbar != null && progressbar.isShowing()) {
                    progressbar.dismiss();
                }
                // An exception thrown by the listener is caught and printed here, so callers see
                // no error and nothing is retried.
                myServiceListener.getData(resultant_string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
