package com.sybetor.utils.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.sybetor.adapter.model.Model_Availbal_Location;
import com.sybetor.db.GreenDaoDatabaseFile;

import java.util.ArrayList;

/**
 * Looks up the photos whose place is not known yet and hands each one to
 * CallBackGroundServicesForStoringLocation, which reverse-geocodes it and stores the address.
 */
public class FatchLatLngFromGeoApiService extends IntentService {

    public FatchLatLngFromGeoApiService() {
        super("FatchLatLngFromGeoApiService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // At most 20 rows per run, the same batch size scanAllPhotosService uses.
        ArrayList<Model_Availbal_Location> list = GreenDaoDatabaseFile.ifLocationNotScanned(20);
        for (int i = 0; i < list.size(); i++) {
            Intent intentLocation = new Intent(getApplicationContext(), CallBackGroundServicesForStoringLocation.class);
            intentLocation.putExtra("model", list.get(i));
            startService(intentLocation);
        }
    }
}
