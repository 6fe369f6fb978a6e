/*
 * Lets the user pick photos of one album and remove them, both from the local database and from
 * the remote database tree kept under the device id, then keeps the album consistent. getIntentMy
 * loads the album's posts and row for uid_parent; setRecycleView builds one selectable
 * Model_PluseBotton per post in the same order; the click listener toggles those flags and
 * refreshes the header through checkArrayStatus. updateRemoveDataArray deletes the checked posts
 * and, depending on how many remain, deletes the album or resets its cover image and suggestion
 * count. initialize runs these in that order, since each step reads the lists the previous one
 * filled.
 */
package com.sybetor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.adapter.Adapter_RemovePhotosEdit;
import com.sybetor.adapter.model.Model_Album_Posts;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.listener.Listener_PlusBottonAdapter;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RemovePhotosEdit_Activity extends AppCompatActivity {
    Context context = this;
    String title = "";
    String uid_parent = "";
    public int pos;
    RecyclerView recycleHorizontal;
    TextView tv_title_photo_selected;
    public TextView tv_remove;
    ArrayList<Model_Album_Posts> list_album_post;
    /**
     * Album posts for uid_parent from the database; index i here matches index i of
     * model_pluseBottons.
     */
    List<Album_Posts> list_create;
    /**
     * Selection state per post, built in setRecycleView in the same order and length as
     * list_create.
     */
    ArrayList<Model_PluseBotton> model_pluseBottons;
    RecyclerView recycleListView;
    Adapter_RemovePhotosEdit adapter;
    ImageLoader imageLoader;
    /**
     * Album row read in getIntentMy; its image_path is compared against the remaining posts to
     * decide whether the current cover survives a removal.
     */
    Albums model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_photos_edit_);
        findViewByIds();
        initialize();
    }


    private void findViewByIds() {
        tv_remove = (TextView) findViewById(R.id.tv_remove);
        tv_title_photo_selected = (TextView) findViewById(R.id.tv_title_photo_selected);
        recycleListView = (RecyclerView) findViewById(R.id.recycleListView);
        recycleListView.setLayoutManager(new GridLayoutManager(context, 3));
        recycleListView.setHasFixedSize(true);
    }

    private void initialize() {


        getIntentMy();
        setRecycleView();
        // Run once before any click so the header starts at the prompt text with the remove button
        // hidden.
        checkArrayStatus();

        tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateRemoveDataArray();
            }
        });

    }

    private void updateRemoveDataArray() {
        String deviceId = AppController.getAndroidId(context);
        // Walks list_create by index and reads the matching selection flag, which relies on both
        // lists sharing order and length; each checked post is deleted locally by its id and its
        // node removed under deviceId/album_posts/id.
        for (int i = 0; list_create.size() > i; i++) {
            if (model_pluseBottons.get(i).isCheck()) {
                GreenDaoDatabaseFile.deleteAlbumPosById(list_create.get(i).getId() + "");
                AppController.mDatabase.child(deviceId).child("album_posts").child(list_create.get(i).getId() + "").removeValue();
            }
        }

        // Reloaded after the deletes so the branches below act only on the posts that remain.
        // Example: an album of 5 posts with 2 checked leaves 3, taking the last branch.
        list_create = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);

        Albums model = GreenDaoDatabaseFile.getSingleAlbumsRow(uid_parent);

        if (list_create.size() == 0) {
            //delete the album from album list

            //open main_activity.
            GreenDaoDatabaseFile.deleteAlbum(uid_parent);
            // These flags clear the task so the main screen is the only one left, since this album
            // no longer exists.
            Intent intent = new Intent(context, Main_Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // The remote album node is removed as well, keyed by uid_parent.
            AppController.mDatabase.child(deviceId).child("albums").child(uid_parent).removeValue();


            finish();
        } else if (list_create.size() == 1) {
            //update cover path of album and suggesion count
            String cover_photo_path = list_create.get(0).getImage_path();


            //set the cover path and suggestion count
            GreenDaoDatabaseFile.updateAlbumSingleCoverPicField(uid_parent, cover_photo_path);
            GreenDaoDatabaseFile.updateAlbumSingleSuggetionCout(uid_parent, "1");

            // The remote album node gets the same cover path and count "1" as the local row, so
            // the single remaining post is the cover.
            AppController.mDatabase.child(deviceId).child("albums").child(uid_parent).child("image_path").setValue(cover_photo_path);
            AppController.mDatabase.child(deviceId).child("albums").child(uid_parent).child("suggestion_count").setValue("1");

            finish();
        } else if (list_create.size() > 1) {

            //update suggestion count of album
            //check the cover path


            boolean isCoverKept = false;
            // Scans the remaining posts for the album's current cover, comparing paths
            // case-insensitively; the break stops at the first match, so isCoverKept ends true if
            // any post matches. Example: cover a.jpg with remaining b.jpg, A.JPG gives true at j =
            // 1.
            for (int j = 0; j < list_create.size(); j++) {
                if (list_create.get(j).getImage_path().equalsIgnoreCase(model.getImage_path())) {
                    isCoverKept = true; //true means the current cover is still in the album
                    break;
                } else {
                    isCoverKept = false;//false means album cover path is not in array change it.
                }
            }


            // The count is stored as the string form of the remaining size, e.g. "3", locally and
            // remotely.
            GreenDaoDatabaseFile.updateAlbumSingleSuggetionCout(uid_parent, list_create.size() + "");
            AppController.mDatabase.child(deviceId).child("albums").child(uid_parent).child("suggestion_count").setValue(list_create.size() + "");

            if (isCoverKept) {
                //if true do nothing
            } else {
                //if false

                //update the cover pic
                String cover_photo_path = list_create.get(0).getImage_path();

                // Falls back to the first remaining post's image; this branch keys the local and
                // remote update by model.getId() rather than uid_parent.
                GreenDaoDatabaseFile.updateAlbumSingleCoverPicField(model.getId() + "", cover_photo_path);
                AppController.mDatabase.child(deviceId).child("albums").child(model.getId() + "").child("image_path").setValue(cover_photo_path);

            }


            finish();
        } else {
            finish();
        }


    }

    /**
     * title, uid_parent and pos are read in one try block, the posts and the list each in their
     * own, so a failed block does not stop the rest. Failed reads leave the defaults: title "",
     * uid_parent "" and pos 0.
     */
    private void getIntentMy() {
        try {
            title = getIntent().getExtras().getString("title");
            uid_parent = getIntent().getExtras().getString("uid_parent");
            pos = getIntent().getExtras().getInt("pos");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            list_create = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);
            model = GreenDaoDatabaseFile.getSingleAlbumsRow(uid_parent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A missing extra leaves list_album_post null; the cast only throws if the extra holds
            // a non-ArrayList value.
            list_album_post = (ArrayList<Model_Album_Posts>) getIntent().getSerializableExtra("array2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRecycleView() {
        setImageLoader();
        model_pluseBottons = new ArrayList<>();
        // One unchecked entry per post, with the post id parsed back to int through its string
        // form; an id beyond the int range would throw NumberFormatException here.
        for (int i = 0; i < list_create.size(); i++) {
            model_pluseBottons.add(new Model_PluseBotton(R.drawable.one, list_create.get(i).getImage_path(), false, "", "", 0, Integer.parseInt(list_create.get(i).getId() + "")));
        }

        adapter = new Adapter_RemovePhotosEdit(context, model_pluseBottons, new Listener_PlusBottonAdapter() {
            @Override
            public void setListener(int postion, ImageView img_bg, final RadioButton radio_button) {
                final Model_PluseBotton model_pluseBotton = model_pluseBottons.get(postion);
                img_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!model_pluseBotton.isCheck()) {
                            model_pluseBotton.setCheck(true);
                            radio_button.setChecked(true);
                            radio_button.setVisibility(View.VISIBLE);
                        } else {
                            model_pluseBotton.setCheck(false);
                            radio_button.setChecked(false);
                            radio_button.setVisibility(View.GONE);
                        }
                        checkArrayStatus();
                    }
                });
            }
        });
        // Zero spacing on every side.
        recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 0, 0, 0));
        recycleListView.setAdapter(adapter);
    }

    private void checkArrayStatus() {
        // Example: 2 checked posts show "2 Selected" and the remove button; 0 restores the prompt
        // and hides the button.
        int slectedvalue = getCountOfSelectedPic();
        if (slectedvalue == 0) {
            tv_title_photo_selected.setText(getString(R.string.select_photos_to_remove));
            tv_remove.setVisibility(View.GONE);
        } else {
            tv_remove.setVisibility(View.VISIBLE);
            tv_title_photo_selected.setText(slectedvalue + " Selected");
        }
    }

    public int getCountOfSelectedPic() {
        int total_selected = 0;
        // Counts by a full pass over the flags, so it stays correct however the selection changed.
        for (int j = 0; j < model_pluseBottons.size(); j++) {
            if (model_pluseBottons.get(j).isCheck()) {
                total_selected = total_selected + 1;
            }
        }
        return total_selected;
    }

    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    public DisplayImageOptions intitOptions3() {
        // Caches in memory and on disk, resets the view before loading, applies EXIF orientation,
        // and decodes as RGB_565, two bytes per pixel instead of four for ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).cacheOnDisk(true).cacheInMemory(true).resetViewBeforeLoading(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        return options;
    }


    public void setImageLoader() {
        imageLoader = ImageLoader.getInstance();

        // MB is 1,048,576 bytes, so the memory and disc cache limits below are each 104,857,600
        // bytes.
        final int MB = 1024 * 1024;
        // Default display scales images exactly to the target view and fades them in over 300 ms.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new FadeInBitmapDisplayer(300)).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultOptions).memoryCache(new LargestLimitedMemoryCache(100 * MB)).discCacheSize(100 * MB).build();

        // Initializes the shared ImageLoader singleton with this configuration; setRecycleView
        // calls this before building the adapter.
        ImageLoader.getInstance().init(config);
    }


}
