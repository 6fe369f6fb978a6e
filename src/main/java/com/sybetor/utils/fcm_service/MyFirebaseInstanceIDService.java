/*
 * Keeps the latest Firebase registration token: whenever the token is refreshed, onTokenRefresh
 * reads it and saves it under gcm_device_id_new through AppController.getDeviceID().
 */
package com.sybetor.utils.fcm_service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.sybetor.utils.AppController;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseInstanceIDService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("Device Id---->", "Refreshed token: " + refreshedToken);
        // String concatenation stores a null token as the text "null", and commit writes the value
        // synchronously.
        AppController.getDeviceID().edit().putString("gcm_device_id_new", "" + refreshedToken).commit();
    }
}
