/*
 * Runs GreenDaoDatabaseFile.ifObjectsNotScanned1 with 20 and the application context on the
 * IntentService worker thread, then logs once that call returns.
 */
package com.sybetor.utils.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sybetor.db.GreenDaoDatabaseFile;

public class scanAllPhotosService extends IntentService {

    public scanAllPhotosService() {
        super("scanAllPhotosService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // The application context is passed rather than the service itself.
        GreenDaoDatabaseFile.ifObjectsNotScanned1(20, getApplicationContext());
        try {
            Log.e("scanAllPhotosService","StartAgain");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
