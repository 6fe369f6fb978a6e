/*
 * Lists the stored albums so that photos shared into the app can be filed into one of them. Each
 * row shows the album cover, its name and a suggestion count that is capped at "+9". Tapping a row
 * stores one `Album_Posts` record per shared photo in the local database under that album, with
 * coordinates and a creation time read from the photo's EXIF data. It then recounts the album's
 * posts, saves the count both locally and at `deviceId/albums/albumId/suggestion_count` in
 * `AppController.mDatabase`, and opens `Main_Activity` while finishing the current one. The
 * context must be an `Activity` because it is cast to one for `finish()`.
 */
package com.sybetor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.Main_Activity;
import com.sybetor.R;
import com.sybetor.adapter.model.Model_ShowExif;
import com.sybetor.adapter.model.PhonePhoto;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ReceivedSharedImage extends RecyclerView.Adapter<Adapter_ReceivedSharedImage.Holder> {
    /**
     * Albums shown as rows; the tapped row's index selects the album that receives the photos.
     */
    List<Albums> list;
    /**
     * Photos shared into the app; every one of them is added to whichever album is tapped.
     */
    ArrayList<PhonePhoto> phonephoto_list;

    Context context;
    ImageLoader imageLoader;

    public Adapter_ReceivedSharedImage(Context context, List<Albums> albums_list,ArrayList<PhonePhoto> phonePhoto_list) {
        this.context = context;
        this.list = albums_list;
        this.phonephoto_list=phonePhoto_list;
        setImageLoader();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_recycleview_mainactivity, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        imageLoader.displayImage(list.get(position).getImage_path(), holder.img_backgroundCover, intitOptions3());

        holder.rl_view.setTag(position);

        holder.tv_coverTitle.setText(list.get(position).getAlbum_name());
        Log.e("tv_coverTitle",""+list.get(position).getAlbum_name());
        // Shows the raw count first. Values above 9 are replaced by "+9", for example: "12"
        // becomes "+9" while "5" stays "5".
        holder.tv_imgeCount.setText(""+list.get(position).getSuggestion_count());

        try{
            if(Integer.parseInt(list.get(position).getSuggestion_count())>9){
                holder.tv_imgeCount.setText("+9");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set at bind time gives the album's index in `list`.
                int pos= ((int) v.getTag());
                String deviceId = AppController.getAndroidId(context);
                String album_id = "" + list.get(pos).getId();
                // A single photo is handled on its own and a longer list is looped over; both
                // build the same record, and an empty list falls through to the toast.
                if (phonephoto_list.size() == 1) {
                    SharedPreferences prefs = AppController.getDeviceID();
                    // The push token comes from shared preferences and is an empty string if it
                    // was never saved.
                    String device_token_id = prefs.getString("gcm_device_id_new", "");

                    Album_Posts albumsPost_model = new Album_Posts();
                    albumsPost_model.setAlbum_id(album_id);
                    albumsPost_model.setContact_record_id("");
                    albumsPost_model.setDescription("");
                    albumsPost_model.setDevice_token(device_token_id);
                    albumsPost_model.setFeeling("");
                    Model_ShowExif model_showExif=AppUtils.printMetadata(phonephoto_list.get(0).getPhotoUri().replace("file:///",""));
                    albumsPost_model.setLatitude(model_showExif.getGPS_LATITUDE());
                    albumsPost_model.setLongitude(model_showExif.getGPS_LONGITUDE());
                    albumsPost_model.setCreated_on(model_showExif.getDATETIME_DIGITIZED());
                    albumsPost_model.setLocation("");
                    albumsPost_model.setLocation_address("");
                    albumsPost_model.setPhoto_id(""+phonephoto_list.get(0).getId());
                    albumsPost_model.setImage_path("file:///" + phonephoto_list.get(0).getPhotoUri());
                    albumsPost_model.setUpdated_on("");
                    albumsPost_model.setY_img_position("");
                    GreenDaoDatabaseFile.enterDataOfAlbumPosts(context, albumsPost_model);

                    // The count is taken by reading back every post of the album after the insert,
                    // so it includes the new record.
                    int album_post_list_count=GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(""+list.get(pos).getId()).size();
                    GreenDaoDatabaseFile.updateAlbumSingleSuggetionCout(""+list.get(pos).getId(),""+album_post_list_count);
                    // The remote count is written as a string, matching the local value saved just
                    // before.
                    AppController.mDatabase.child(deviceId).child("albums").child(album_id).child("suggestion_count").setValue("" +album_post_list_count);
                    // Returns to the main screen and closes this one, so a second tap cannot add
                    // the same photos again.
                    context.startActivity(new Intent(context, Main_Activity.class));
                    ((Activity) context).finish();

                } else if (phonephoto_list.size()>0) {
                    for (PhonePhoto phonePhoto:phonephoto_list) {
                        SharedPreferences prefs = AppController.getDeviceID();
                        String device_token_id = prefs.getString("gcm_device_id_new", "");

                        Album_Posts albumsPost_model = new Album_Posts();
                        // Same record as the single-photo branch, built once for each shared
                        // photo.
                        albumsPost_model.setAlbum_id(""+list.get(pos).getId());
                        albumsPost_model.setContact_record_id("");
                        albumsPost_model.setDescription("");
                        albumsPost_model.setDevice_token(device_token_id);
                        albumsPost_model.setFeeling("");
                        Model_ShowExif model_showExif=AppUtils.printMetadata(phonePhoto.getPhotoUri().replace("file:///",""));
                        albumsPost_model.setLatitude(model_showExif.getGPS_LATITUDE());
                        albumsPost_model.setLongitude(model_showExif.getGPS_LONGITUDE());
                        albumsPost_model.setCreated_on(model_showExif.getDATETIME_DIGITIZED());
                        albumsPost_model.setLocation("");
                        albumsPost_model.setLocation_address("");
                        albumsPost_model.setPhoto_id(""+phonePhoto.getId());
                        albumsPost_model.setImage_path("file:///" + phonePhoto.getPhotoUri());
                        albumsPost_model.setUpdated_on("");
                        albumsPost_model.setY_img_position("");

                        GreenDaoDatabaseFile.enterDataOfAlbumPosts(context, albumsPost_model);
                        // The album is recounted after each insert, so the value written last is
                        // the total once all photos are added, for example: 3 photos on an album
                        // with 2 posts write 3, 4 and then 5.
                        int album_post_list_count=GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(""+list.get(pos).getId()).size();
                        GreenDaoDatabaseFile.updateAlbumSingleSuggetionCout(""+list.get(pos).getId(),""+album_post_list_count);
                        AppController.mDatabase.child(deviceId).child("albums").child(album_id).child("suggestion_count").setValue("" +album_post_list_count);
                    }
                    context.startActivity(new Intent(context, Main_Activity.class));
                    ((Activity) context).finish();
                } else {
                    // Shown only when there are no shared photos to file.
                    Toast.makeText(context, context.getText(R.string.image_decoded), Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_imgeCount, tv_coverTitle;
        ImageView img_backgroundCover;
        RelativeLayout rl_view;

        public Holder(View itemView) {
            super(itemView);
            tv_imgeCount = (TextView) itemView.findViewById(R.id.tv_imgeCount);
            tv_coverTitle = (TextView) itemView.findViewById(R.id.tv_coverTitle);

            img_backgroundCover = (ImageView) itemView.findViewById(R.id.img_backgroundCover);
            rl_view = (RelativeLayout) itemView.findViewById(R.id.rl_view);
        }
    }


    /**
     * Options for the album covers: caching on disk and in memory, a view reset, EXIF orientation
     * and 2-byte RGB_565 pixels.
     */
    public DisplayImageOptions intitOptions3() {
        return new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).cacheOnDisk(true).cacheInMemory(true).resetViewBeforeLoading(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /*This method is use for setting up the imageLoader*/
    public void setImageLoader() {
        // Initializes the app-wide `ImageLoader` with 100 MB caches in memory and on disc, exact
        // scaling and a 300 ms fade-in.
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY).displayer(new FadeInBitmapDisplayer(300)).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024)).discCacheSize(100 * 1024 * 1024).build();
        ImageLoader.getInstance().init(config);
    }
}
