package com.sybetor.utils;

import android.content.Context;

import com.sybetor.listener.OnPhoneImagesObtained;

/**
 * Groups all of the device's gallery images into albums, one per MediaStore bucket. The scan is
 * DeviceImageManager_Without_local's, run here with its folder filter switched off.
 */
public class DeviceImageManager {

    /**
     * Every bucket becomes an album. The listener is called on the UI thread once the background
     * scan is done. context must be an Activity, as the scan shows a ProgressDialog.
     */
    public static void scanGalleryPhotos(Context context, OnPhoneImagesObtained onPhoneImagesObtained) {
        new ProccesingAllAlbums(context, onPhoneImagesObtained).execute();
    }

    static class ProccesingAllAlbums extends DeviceImageManager_Without_local.ProccesingAddingAlbums {

        public ProccesingAllAlbums(Context context, OnPhoneImagesObtained listener) {
            super(context, listener);
        }

        @Override
        boolean keepAlbum(String bucketName) {
            return true;
        }
    }
}
