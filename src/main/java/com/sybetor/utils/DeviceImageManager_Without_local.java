/*
 * Scans the device's MediaStore images and groups them into albums by bucket name, leaving out
 * five fixed folder names and any name already stored in the local greenDAO database. The work
 * lives in the ProccesingAddingAlbums AsyncTask. getDevice_album and scanGalleryPhotos run it in
 * the background behind a blocking progress dialog, and they deliver either the album and photo
 * counts or the album list itself. getDevice_user_album_image runs the same scan synchronously and
 * returns only the album count. Each task instance collects results into its own vectors, so each
 * run needs a new instance.
 */
package com.sybetor.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sybetor.R;
import com.sybetor.adapter.model.PhoneAlbum;
import com.sybetor.adapter.model.PhonePhoto;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.listener.Listerner_getAlbumAndImage;
import com.sybetor.listener.OnPhoneImagesObtained;

import java.util.Vector;

public class DeviceImageManager_Without_local {


    /**
     * When the scan ends, the listener gets the number of kept albums and the total photos across
     * them, on the main thread.
     */
    public static void getDevice_album(Context mActivity, Listerner_getAlbumAndImage mListerner_getAlbumAndImage) {
        new ProccesingAddingAlbums(mActivity, mListerner_getAlbumAndImage).execute();
    }

    /**
     * Runs the scan on the calling thread and returns the number of albums it keeps.
     */
    public static int getDevice_user_album_image(Context context) {
        // Calling doInBackground directly skips onPreExecute and onPostExecute, so no dialog
        // appears; the no-argument constructor leaves both listeners null, so none is called.
        ProccesingAddingAlbums task = new ProccesingAddingAlbums();
        task.context = context;
        task.doInBackground();
        return task.phoneAlbums.size();
    }


    static class ProccesingAddingAlbums extends AsyncTask<String, Integer, String> {
        /**
         * phoneAlbums and albumsNames grow together: a bucket name enters albumsNames only when
         * its album is kept, which lets contains() rule out a new bucket before the linear search.
         */
        Vector<PhoneAlbum> phoneAlbums = new Vector<>();
        Vector<String> albumsNames = new Vector<>();
        Context context;
        Listerner_getAlbumAndImage listener2;
        OnPhoneImagesObtained listener;
        ProgressDialog dialog;

        public ProccesingAddingAlbums(Context mActivity, Listerner_getAlbumAndImage mListerner) {
            this.context = mActivity;
            this.listener2 = mListerner;
        }

        public ProccesingAddingAlbums() {

        }

        /**
         * The context must be able to host a dialog. The dialog cannot be cancelled, so the user
         * waits until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.please_wait));
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        public ProccesingAddingAlbums(Context context, OnPhoneImagesObtained listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected String doInBackground(String... strings) {


            // Only bucket name, file path and row id are read. With no selection or sort order,
            // every image row on external storage comes back in the provider's default order.
            String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;


            Cursor cur = context.getContentResolver().query(images,
                    projection, // Which columns to return
                    null,       // Return all rows
                    null,
                    null);
            // A null or empty cursor triggers onError, called from the background thread.
            // onPostExecute still runs afterwards and passes an empty list to onComplete.
            if (cur != null && cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    // all photos
                    int bucketColumn = cur.getColumnIndex(
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                    int imageUri = cur.getColumnIndex
                            (MediaStore.Images.Media.DATA);

                    int photoIdColumn = cur.getColumnIndex(MediaStore.Images.Media._ID);


                    do {
                        // Get the field values
                        String bucketName = cur.getString(bucketColumn);
                        String photoUri = cur.getString(imageUri);
                        String id = cur.getString(photoIdColumn);

                        //create new photo object
                        PhonePhoto phonePhoto = new PhonePhoto();
                        phonePhoto.setAlbumName(bucketName);
                        phonePhoto.setPhotoUri(photoUri);
                        // The _ID column is read as text and parsed, so each photo keeps its
                        // numeric MediaStore row id.
                        phonePhoto.setId(Integer.valueOf(id));

                        // albumsNames holds only kept buckets, so a hit here always finds a
                        // matching album in the loop below.
                        if (albumsNames.contains(bucketName)) { // bucket already has an album
                            for (PhoneAlbum album : phoneAlbums) {
                                if (TextUtils.equals(album.getName(), bucketName)) {
                                    album.getAlbumPhotos().add(phonePhoto);
                                    break;
                                }
                            }

                        } else {
                            //create album.
                            PhoneAlbum album = new PhoneAlbum();
                            // A new album takes the id and path of the first photo met in its
                            // bucket. For example, rows (Trips, a.jpg, 7) then (Trips, b.jpg, 9)
                            // give one album with id 7, cover a.jpg and two photos.
                            album.setId(phonePhoto.getId());
                            album.setName(bucketName);
                            album.setCoverUri(phonePhoto.getPhotoUri());
                            album.getAlbumPhotos().add(phonePhoto);
                            // Excluded names never reach albumsNames, so every photo in such a
                            // bucket repeats the check.
                            if (keepAlbum(bucketName)) {
                                phoneAlbums.add(album);
                                albumsNames.add(bucketName);
                            }



                        }
                    } while (cur.moveToNext());
                }
                cur.close();
            } else {
                if (listener != null)
                    listener.onError();
            }
            return null;
        }

        /**
         * Buckets named Screenshots, Camera, Download, DCIM or Pictures (any case) are left out,
         * as are names already stored in the local database.
         */
        boolean keepAlbum(String bucketName) {
            // A name equal to any of the five, ignoring case, is rejected before the database is
            // queried; a database exception also returns false, so that bucket is dropped.
            if (!"Screenshots".equalsIgnoreCase( bucketName )&&!"Camera".equalsIgnoreCase( bucketName)&&!"Download".equalsIgnoreCase( bucketName)&&!"DCIM".equalsIgnoreCase( bucketName)&&!"Pictures".equalsIgnoreCase( bucketName)){
                try {
                    return !GreenDaoDatabaseFile.isAlbumNameExist(bucketName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog from onPreExecute is closed before either listener runs.
            dialog.dismiss();
            try {
                if (listener2 != null) {
                    // Counts photos in kept albums only; for example, albums of 3 and 5 photos
                    // give getData(2, 8).
                    int album_image=0;
                    for(int i=0; i<phoneAlbums.size();i++){
                        album_image=album_image+phoneAlbums.get(i).getAlbumPhotos().size();
                    }
                    listener2.getData(phoneAlbums.size(),album_image);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This sits in its own try, so an exception from the count callback does not stop
            // onComplete.
            try {
                if (listener != null)
                    listener.onComplete(phoneAlbums);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onComplete receives the kept albums themselves; when no images are found, onError comes
     * first and onComplete then gets an empty list.
     */
    public static void scanGalleryPhotos(Context context, OnPhoneImagesObtained onPhoneImagesObtained) {

        new ProccesingAddingAlbums(context, onPhoneImagesObtained).execute();
    }
}
