/*
 * Shows the phone's photo albums as rows with a cover, a name, a photo count and a count of
 * selectable photos, and feeds the photo grid beside them. The constructor fills the shared
 * `Model_PluseBotton` list with the first album's photos and refreshes the grid adapter it was
 * given. Tapping a row marks that album as the only checked one and refills the shared list with
 * its photos. It then refreshes the hosting activity's grid adapter and rebinds the rows so the
 * highlight moves. The context must be a `PlusButton_ChooseImages_Activity` or an
 * `AddPhotosEdit_Activity`, because the click handler casts it to one of them.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.AddPhotosEdit_Activity;
import com.sybetor.PlusButton_ChooseImages_Activity;
import com.sybetor.R;
import com.sybetor.adapter.model.Model_CompletePhoneAlbum;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.utils.AppController;

import java.io.File;
import java.util.ArrayList;

/*This is Adapter for showing Albums of all Phones photos*/
public class Adapter_PhoneAlbum extends RecyclerView.Adapter<Adapter_PhoneAlbum.Holder> {
    /**
     * Albums shown as rows; a row's position is also its index here, and the click handler relies
     * on that when it clears the other check flags.
     */
    ArrayList<Model_CompletePhoneAlbum> list_vector;
    Context context;
    ImageLoader imageLoader;
    Adapter_PluseBotton adapter;
    /**
     * Photo list shared with the grid adapter; this class clears and refills it, and the grid
     * adapter is then notified.
     */
    ArrayList<Model_PluseBotton> arrayList;

    public Adapter_PhoneAlbum(Context context, ArrayList<Model_CompletePhoneAlbum> list, ArrayList<Model_PluseBotton> arrayList, Adapter_PluseBotton adapter) {
        this.context = context;
        this.list_vector = list;
        this.arrayList = arrayList;
        this.adapter = adapter;
        setImageLoader();

        // Requires at least one album, because `list.get(0)` is read directly. Each album's
        // `getSelectable()` list must be at least as long as its photo list, since both are read
        // with the same index `i`.
        for (int i = 0; i < list.get(0).getArrayList().size(); i++) {
            // Album index 0 is passed because the first album is the one shown at start, matching
            // the tapped position passed in the click handler.
            this.arrayList.add(new Model_PluseBotton(R.drawable.one, list.get(0).getArrayList().get(i).getImg_path(), list.get(0).getSelectable().get(i), list.get(0).getName(), "file:///" + Uri.fromFile(new File(list.get(0).getCoverUri())).getPath(), 0, list.get(0).getId()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_album, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final Model_CompletePhoneAlbum album = list_vector.get(position);

        // Both branches set a color because recycled rows keep the color of the album they showed
        // before.
        if (album.isCheck())
            holder.tv_album_name.setTextColor(context.getResources().getColor(R.color.color_app));
        else
            holder.tv_album_name.setTextColor(context.getResources().getColor(R.color.color_black_90));

        holder.tv_album_name.setText(album.getName());
        holder.tv_photos_total.setText(album.getArrayList().size() + " " + context.getString(R.string.photos));

        // The tag carries the row position to the click listener, which compares it with every
        // index to uncheck the other albums.
        holder.img_albums.setTag(position);
        holder.ll_main.setTag(position);
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one album stays checked, for example: tapping row 2 of 4 sets row 2 to
                // true and rows 0, 1 and 3 to false.
                album.setCheck(true);
                for (int i = 0; i < list_vector.size(); i++) {
                    if (i != (int) v.getTag()) {
                        list_vector.get(i).setCheck(false);
                    }
                }

                // The simple class name decides the cast; any context whose name differs is
                // treated as `AddPhotosEdit_Activity`.
                if (context.getClass().getSimpleName().equalsIgnoreCase("PlusButton_ChooseImages_Activity")) {
                    ((PlusButton_ChooseImages_Activity) context).recycleListView.setAdapter(((PlusButton_ChooseImages_Activity) context).adapter);
                    // The old album's photos are removed before the new ones are added, so the
                    // grid never mixes two albums.
                    arrayList.clear();
                    ((PlusButton_ChooseImages_Activity) context).arrayList.clear();
                    for (int i = 0; i < album.getArrayList().size(); i++) {
                        arrayList.add(new Model_PluseBotton(R.drawable.one, album.getArrayList().get(i).getImg_path(), album.getSelectable().get(i), album.getName(), "file:///" +
                                Uri.fromFile(new File(album.getCoverUri())).getPath(), (int) v.getTag(), album.getId()));
                    }
                    ((PlusButton_ChooseImages_Activity) context).adapter.notifyDataSetChanged();
                }else{
                    ((AddPhotosEdit_Activity) context).recycleListView.setAdapter(((AddPhotosEdit_Activity) context).adapter);
                    arrayList.clear();
                    ((AddPhotosEdit_Activity) context).arrayList.clear();
                    for (int i = 0; i < album.getArrayList().size(); i++) {
                        arrayList.add(new Model_PluseBotton(R.drawable.one, album.getArrayList().get(i).getImg_path(), album.getSelectable().get(i), album.getName(), "file:///" +
                                Uri.fromFile(new File(album.getCoverUri())).getPath(), (int) v.getTag(), album.getId()));
                    }
                    ((AddPhotosEdit_Activity) context).adapter.notifyDataSetChanged();
                }

                // Rebinds every row so the checked album's name takes the app color and the others
                // turn black.
                notifyDataSetChanged();
            }
        });

        // The cover loads with options from `AppController`, not with this class's
        // `intitOptions3`.
        imageLoader.displayImage("file:///" + Uri.fromFile(new File(album.getCoverUri())).getPath(), holder.img_albums, AppController.intitOptions3());
        holder.tv_selected_total.setText(getSelectablePic(album.getSelectable()) + " Selectable");
    }


    /*
    * This function returns total count of selectable photos from an album
    * */
    private int getSelectablePic(ArrayList<Boolean> temp) {
        // Counts only entries that are true, for example: [true, false, true] gives 2. An empty
        // list gives 0, and a null entry would throw when it is unboxed.
        int true_values = 0;
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i) == true) {
                true_values++;
            }
        }
        return true_values;
    }

    @Override
    public int getItemCount() {
        return list_vector.size();
    }

    /*This class is created for Holding of Views*/
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout ll_main;
        ImageView img_albums;
        TextView tv_album_name, tv_photos_total, tv_selected_total;

        public Holder(View itemView) {
            super(itemView);
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);
            img_albums = (ImageView) itemView.findViewById(R.id.img_albums);
            tv_album_name = (TextView) itemView.findViewById(R.id.tv_album_name);
            tv_photos_total = (TextView) itemView.findViewById(R.id.tv_photos_total);
            tv_selected_total = (TextView) itemView.findViewById(R.id.tv_selected_total);
        }
    }

    /**
     * Caches on disk and in memory, clears the view before loading, follows EXIF orientation and
     * decodes to RGB_565, which uses 2 bytes per pixel.
     */
    public DisplayImageOptions intitOptions3() {
        return new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).cacheOnDisk(true).cacheInMemory(true).resetViewBeforeLoading(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /*This method is use for setting up the imageLoader*/
    public void setImageLoader() {
        // Sets up the shared `ImageLoader` singleton. Each adapter built this way calls `init` on
        // that same instance.
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY).displayer(new FadeInBitmapDisplayer(300)).build();
        // 100 * 1024 * 1024 = 104,857,600 bytes, or 100 MB, for both the memory cache and the disc
        // cache. Images fade in over 300 ms and are scaled to exactly the view size.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024)).discCacheSize(100 * 1024 * 1024).build();
        ImageLoader.getInstance().init(config);
    }
}
