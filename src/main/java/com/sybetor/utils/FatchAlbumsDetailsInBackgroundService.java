package com.sybetor.utils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sybetor.adapter.model.PhoneAlbum;
import com.sybetor.adapter.model.PhonePhoto;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.utils.service.CallApiServiceOfSybetorGiplEncoded;
import com.sybetor.utils.service.ModelValue;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Counts gallery albums and their images, split into system albums and user albums, and sends the
 * counts to dashboard/add_album_data only when the network is available.
 */
public class FatchAlbumsDetailsInBackgroundService extends IntentService
{
    Context context;
    Vector<PhoneAlbum> phoneAlbums,phoneAlbums2;
    Vector<String> albumsNames,albumsNames2;
    int size = 0,size2=0;

    public FatchAlbumsDetailsInBackgroundService()
    {
        super("FatchAlbumsDetailsInBackgroundService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
             context = getApplicationContext();
             String androidId=AppController.getAndroidId(context);

        phoneAlbums=new Vector<>();
        albumsNames=new Vector<>();
        size = 0;
        size2 = 0;

        phoneAlbums2=new Vector<>();
        albumsNames2=new Vector<>();

        // Must run before the value array is built. It fills the album vectors and the size
        // fields, and it also runs the user album pass.
        getSystemAlbumsAndImages();

        if (AppUtils.isNetworkAvailable(context))
        {
            String [] key={"device_id","system_album","system_album_image","device_user_album","device_user_album_image","plateform"};
            // Values line up with key by index. Example: 3 system albums holding 40 photos and 2
            // user albums holding 12 give "3","40","2","12", then the plateform.
            String [] value={androidId,""+albumsNames.size(),""+size,""+albumsNames2.size(),""+size2,AppController.plateform};

            ArrayList<ModelValue> valueArrayList=new ArrayList<>();
            for (int i = 0; i <key.length ; i++)
            {
                ModelValue modelvalue=new ModelValue();
                modelvalue.setKey(key[i]);
                modelvalue.setValue(value[i]);
                valueArrayList.add(modelvalue);
            }

                Intent intent2=new Intent(context, CallApiServiceOfSybetorGiplEncoded.class);
                intent2.putExtra("methodName","dashboard/add_album_data");
                intent2.putExtra("list",valueArrayList);
                startService(intent2);
        }
    }

    /**
     * Second pass over the same images. Albums named Screenshots, Camera, Download or Pictures,
     * and names for which isAlbumNameExist is true, are dropped. Such a name never enters
     * albumsNames2, so each of its photos builds an album and runs the checks again.
     */
    public void getUserCreatedAlbumsAndImages()
    {
        String[] FILE_PATHS = { MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        Uri MEDIA_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cur = context.getContentResolver().query(MEDIA_URI, FILE_PATHS, null, null, null);

        // A null cursor or zero rows leaves albumsNames2 empty and size2 unchanged.
        if (cur != null && cur.getCount() > 0) {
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

                    // Photos are grouped by display name. The first photo seen supplies the album
                    // id and cover; later photos are only appended.
                    if(albumsNames2.contains(albumName))
                    {
                        for (PhoneAlbum phoneAlbum :phoneAlbums2)
                        {
                            if(TextUtils.equals(phoneAlbum.getName(), albumName))
                            {
                                phoneAlbum.getAlbumPhotos().add(photo);
                                break;
                            }
                        }
                    }
                    else
                    {
                        PhoneAlbum phoneAlbum=new PhoneAlbum();
                        phoneAlbum.setId(photo.getId());
                        phoneAlbum.setName(albumName);
                        phoneAlbum.setCoverUri(photo.getPhotoUri());
                        phoneAlbum.getAlbumPhotos().add(photo);

                        // system folders and albums already stored are not counted as user albums
                        if("Screenshots".equalsIgnoreCase(albumName) || "Camera".equalsIgnoreCase(albumName)
                                || "Download".equalsIgnoreCase(albumName) || "Pictures".equalsIgnoreCase(albumName)
                                || GreenDaoDatabaseFile.isAlbumNameExist(albumName))
                        {
                        }
                        else
                            {
                                phoneAlbums2.add(phoneAlbum);
                                albumsNames2.add(albumName);
                            }
                    }
                }while (cur.moveToNext());
            }

            cur.close();

            // size2 is the sum of the kept albums' photo counts. Example: albums of 5 and 7 photos
            // give 12.
            for (int i = 0; i < phoneAlbums2.size(); i++)
            {
                size2+= phoneAlbums2.get(i).getAlbumPhotos().size();
            }

        }
    }

    /**
     * First pass: every image is grouped by bucket display name with no exclusions, so size ends
     * up equal to the number of rows read.
     */
    public void getSystemAlbumsAndImages()
    {
        String[] FILE_PATHS = { MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        Uri MEDIA_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cur = context.getContentResolver().query(MEDIA_URI, FILE_PATHS, null, null, null);

        if (cur != null && cur.getCount() > 0) {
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

                    // Buckets that share a display name merge into one album even if they sit in
                    // different folders.
                    if(albumsNames.contains(albumName))
                    {
                        for (PhoneAlbum phoneAlbum :phoneAlbums)
                        {
                            if(TextUtils.equals(phoneAlbum.getName(), albumName))
                            {
                                phoneAlbum.getAlbumPhotos().add(photo);
                                break;
                            }
                        }
                    }
                    else
                        {

                            PhoneAlbum phoneAlbum=new PhoneAlbum();
                            phoneAlbum.setId(photo.getId());
                            phoneAlbum.setName(albumName);
                            phoneAlbum.setCoverUri(photo.getPhotoUri());
                            phoneAlbum.getAlbumPhotos().add(photo);

                            phoneAlbums.add(phoneAlbum);
                            albumsNames.add(albumName);
                        }
                }while (cur.moveToNext());
            }

            cur.close();

            for (int i = 0; i < phoneAlbums.size(); i++)
            {
                size+= phoneAlbums.get(i).getAlbumPhotos().size();
            }

            // The user pass runs only when this query returned rows, so an empty gallery reports
            // zero for both groups.
            getUserCreatedAlbumsAndImages();
        }
    }
}
