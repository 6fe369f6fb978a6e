package com.sybetor.utils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sybetor.adapter.model.Model_ShowExif;
import com.sybetor.adapter.model.PhonePhoto;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.db.Media_Detection;

/**
 * Stores a Media_Detection row for each gallery image whose EXIF could be read and whose id is not
 * yet in MEDIA__DETECTION; a photo without GPS is stored at 0.00/0.00 as "non_native".
 */
public class GetAllDataFromDevice extends IntentService{

    public GetAllDataFromDevice()
    {
        super(GetAllDataFromDevice.class.getName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent)
    {
        // scan for photos from the gallery

        scanGalleryPhotos(getApplicationContext());
    }

    public void scanGalleryPhotos(Context context) {

        String[] FILE_PATHS = {
                android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                android.provider.MediaStore.Images.Media.DATA, android.provider.MediaStore.Images.Media._ID};
        Uri MEDIA_URI = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cur = context.getContentResolver().query(MEDIA_URI,
                FILE_PATHS, null, null, null);

        if (cur != null && cur.getCount() > 0) {
         Log.e("GetAllDataFromDevice"," query count="+cur.getCount());

            if(cur.moveToFirst())
            {
                int bucketColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdUri = cur.getColumnIndex(MediaStore.Images.Media.DATA);
                int bucketIdColumn = cur.getColumnIndex(MediaStore.Images.Media._ID);

                do {
                    // Get the field values

                    String albumName= cur.getString(bucketColumn);
                    String albumUri= cur.getString(bucketIdUri);
                    String albumId= cur.getString(bucketIdColumn);
                    PhonePhoto photo=new PhonePhoto();
                    photo.setAlbumName(albumName);
                    photo.setPhotoUri(albumUri);
                    photo.setId(Integer.valueOf(albumId));

                    // Read again for every row. An empty string is stored when no token was saved.
                    String device_token_id = AppController.getDeviceID().getString("gcm_device_id_new", "");

                    // Set for each row while rows are being scanned. This class never resets it.
                    AppController.isScannedProcessing=true;

                    // The id is an int, so the query carries a bare numeric literal.
                    String SELECT_QUERY="SELECT MEDIA_ID FROM MEDIA__DETECTION WHERE MEDIA_ID="+photo.getId();

                    // A separate lookup per photo. It is closed after each row whether or not a
                    // row was inserted.
                    Cursor cursor= AppController.getDaoSession().getDatabase().rawQuery(SELECT_QUERY,null);

                    // only photos not yet stored are processed
                    if(cursor.getCount()==0)
                    {
                        Model_ShowExif exif= AppUtils.printMetadata(photo.getPhotoUri());
                        Media_Detection media_detection=new Media_Detection();

                        // A null longitude skips the photo without storing anything, so it is
                        // examined again on every scan.
                        if (exif.getGPS_LONGITUDE() != null)
                        {
                            media_detection.setMedia_id(""+photo.getId());
                            media_detection.setObject_nm("");
                            media_detection.setObject_score("");
                            media_detection.setObject_order("");
                            media_detection.setFace_detected("");
                            media_detection.setFace_expr("");
                            media_detection.setExpr_likely("");
                            media_detection.setIs_blurred("");
                            media_detection.setEntry_date("");
                            media_detection.setPhoto_path(photo.getPhotoUri());


                            String create_date=exif.getDATETIME_DIGITIZED();
                            // A missing or empty EXIF digitized time falls back to the device's
                            // current time.
                            if (create_date == null || create_date.equalsIgnoreCase(""))
                            {
                                create_date=AppUtils.getDeviceCurrentTime();
                            }

                            media_detection.setCreate_date(create_date);
                            media_detection.setCurrent_user("");
                            media_detection.setMetadata(AppUtils.matadata);
                            media_detection.setDeleted(0);
                            media_detection.setSimilar_mediaID("");

                            media_detection.setDevice_token(device_token_id);

                            // The literal text "null" counts as no GPS. Such a photo is stored
                            // with 0.00 coordinates and detection key "non_native"; otherwise the
                            // real coordinates are kept with an empty key.
                            if (!exif.getGPS_LONGITUDE().trim().equalsIgnoreCase("null"))
                            {
                                media_detection.setLatitude(exif.getGPS_LATITUDE());
                                media_detection.setLongitude(exif.getGPS_LONGITUDE());
                                media_detection.setDetection_key("");

                                GreenDaoDatabaseFile.enterDataOfMediaDetection(context,media_detection);
                            }
                            else
                            {
                                media_detection.setLatitude("0.00");
                                media_detection.setLongitude("0.00");
                                media_detection.setDetection_key("non_native");
                                GreenDaoDatabaseFile.enterDataOfMediaDetection(context,media_detection);
                            }
                        }
                    }
                    cursor.close();

                } while (cur.moveToNext());
            }
            cur.close();
        }
    }
}
