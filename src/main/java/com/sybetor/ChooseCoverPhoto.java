/*
 * Lets the user pick an album's cover from the album's own posts and saves the choice. onCreate
 * binds the views, then initialize reads uid_parent from the intent, loads the album's posts,
 * shows the current cover as a large preview and fills a three-column grid in which the current
 * cover is pre-checked. Tapping a cell stores its index in the static
 * current_selected_coverPostion, leaves only that cell checked and previews its image. Tapping
 * done writes the selected post's path to the local album row and to the remote database, then
 * closes the screen.
 */
package com.sybetor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.adapter.Adapter_ChooseCoverPhoto;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.listener.Listener_ChooseCoverPhoto;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverPhoto extends AppCompatActivity {

    Context context=this;
    public int pos;
    List<Album_Posts> list_create;
    RecyclerView recycleListView;
    ImageView img_cover_image,img_back;
    TextView tv_done;
    ImageLoader imageLoader;
    String current_cover_pic="",uid_parent="";
    ArrayList<Model_PluseBotton> arrayList_editable;
    Adapter_ChooseCoverPhoto adapter;
    /**
     * Index of the chosen cover in both arrayList_editable and list_create. Both hold one entry
     * per post in the same order, so one index addresses the same post in each; being static, it
     * is shared by every instance of this class.
     */
    public static int current_selected_coverPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cover_photo);

        findViewByIds();

        initialize();
    }

    private void findViewByIds() {
        recycleListView=(RecyclerView)findViewById(R.id.recycleListView);
        recycleListView.setLayoutManager(new GridLayoutManager(context, 3));
        recycleListView.setHasFixedSize(true);
        img_cover_image=(ImageView)findViewById(R.id.img_cover_image);
        tv_done=(TextView)findViewById(R.id.tv_done);
        img_back=(ImageView)findViewById(R.id.img_back);
    }

    private void getIntentMy() {
        try{
            // If the activity was started without extras, getExtras() returns null and the call
            // throws. The catch leaves pos at 0 and uid_parent at its initial value, and the DAO
            // lookup below still runs with that value.
            pos=getIntent().getExtras().getInt("pos");
            uid_parent=getIntent().getExtras().getString("uid_parent");
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // The order of these posts fixes the grid positions that current_selected_coverPostion
            // refers to.
            list_create= GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initialize() {
        // Order matters: the image loader must be initialised before any displayImage call, and
        // getIntentMy must fill uid_parent and list_create before the album row and the grid are
        // read.
        setImageLoader();
        getIntentMy();
        // The album row's image_path is both the first preview and the value getArray matches
        // against to pre-check a grid cell.
        current_cover_pic=GreenDaoDatabaseFile.getSingleAlbumsRow(uid_parent).getImage_path();
        setListener();

        imageLoader.displayImage(current_cover_pic,img_cover_image,AppController.intitOptions3());
        setRecycleView();
    }

    private void setRecycleView() {
        arrayList_editable=getArray();
        adapter=new Adapter_ChooseCoverPhoto(context, arrayList_editable, current_cover_pic, new Listener_ChooseCoverPhoto() {
            @Override
            public void getRow(ImageView img_background, int position) {
                // Called by the adapter for each bound row; a tap makes that cell the only checked
                // entry and previews its image.
                img_background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The (int) casts unbox the view's tag, so the adapter must tag
                        // img_background with an Integer position; that position indexes
                        // arrayList_editable.
                        current_selected_coverPostion=(int)v.getTag();
                        arrayList_editable.get((int)v.getTag()).setCheck(true);

                        img_cover_image.setAnimation(AnimationUtils.loadAnimation(context,android.R.anim.fade_in));
                        imageLoader.displayImage(arrayList_editable.get((int)v.getTag()).getImg_path(),img_cover_image,AppController.intitOptions3());

                        // Unchecks every other entry so exactly one cell stays checked;
                        // notifyDataSetChanged then redraws the whole grid with the new state.
                        for(int i=0;i<arrayList_editable.size();i++){
                            if(i!=(int)v.getTag()){
                                arrayList_editable.get(i).setCheck(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 0, 0, 0));
        recycleListView.setAdapter(adapter);
    }

    private ArrayList<Model_PluseBotton> getArray() {
        ArrayList<Model_PluseBotton> arrayList=new ArrayList<>();
        // start from the current cover so that "done" without a new pick keeps it
        current_selected_coverPostion=0;
        // Example: with three posts and a cover path equal, ignoring case, to the second post's
        // path, entry 1 is created checked and the index becomes 1. With no match, no entry is
        // checked and the index stays 0. Each post id is turned into an int by way of its string
        // form.
        for(int i=0;list_create.size()>i;i++){
            if(current_cover_pic.equalsIgnoreCase(list_create.get(i).getImage_path())){
                current_selected_coverPostion=i;
                arrayList.add(new Model_PluseBotton(R.drawable.one,
                        list_create.get(i).getImage_path(),
                        true, "","",0,Integer.parseInt(""+list_create.get(i).getId())));
            }else{
                arrayList.add(new Model_PluseBotton(R.drawable.one,
                        list_create.get(i).getImage_path(),
                        false, "","",0,Integer.parseInt(""+list_create.get(i).getId())));
            }
        }

        return arrayList;
    }

    private void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseDataBase();
            }
        });
    }

    private void firebaseDataBase() {
        String androidId = AppController.getAndroidId(context);
        // While the device id is blank nothing is saved; the user only sees a toast and the screen
        // stays open.
        if (androidId.trim().length() > 0) {
            fatchDataFromFirebasesConsole();

        } else {
            Toast.makeText(context, "Waiting for google token.", Toast.LENGTH_SHORT).show();
        }
    }

    private void fatchDataFromFirebasesConsole() {
        try{
            String androidId = AppController.getAndroidId(context);
            // Reads list_create with the grid index, which works because getArray built one grid
            // entry per post in the same order.
            String cover_photo_path=list_create.get(current_selected_coverPostion).getImage_path();
            Log.e("cover_photo_path",""+current_selected_coverPostion+"\n"+cover_photo_path);

            // The local album row is updated first, then the same path is written under
            // androidId/albums/uid_parent/image_path. finish runs only if both calls return
            // without throwing; otherwise the exception is printed and the screen stays open.
            GreenDaoDatabaseFile.updateAlbumSingleCoverPicField(uid_parent,cover_photo_path);

            AppController.mDatabase.child(androidId).child("albums").child(uid_parent).child("image_path").setValue(cover_photo_path);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds options that cache in memory and on disk, clear the target view before loading and
     * honour EXIF orientation. Images decode to RGB_565, which uses 2 bytes per pixel instead of
     * the 4 used by ARGB_8888.
     */
    public DisplayImageOptions intitOptions3() {
        return new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    public void setImageLoader() {
        // initialize image loader
        imageLoader = ImageLoader.getInstance();
        // Default options for the shared ImageLoader: memory and disc caching, EXACTLY scaling,
        // and a 300 ms fade-in when an image appears.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300)).build();
        // Both caches are capped at 100 * 1024 * 1024 = 104,857,600 bytes. When the memory limit
        // is reached, LargestLimitedMemoryCache evicts the largest bitmaps first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(options)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024))
                .discCacheSize(100 * 1024 * 1024).build();
        ImageLoader.getInstance().init(config);
    }
}
