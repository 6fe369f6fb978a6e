package com.sybetor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.R;
import com.sybetor.adapter.model.Model_CompletePhoneAlbum;
import com.sybetor.listener.Listener_SelectedAlbums;
import com.sybetor.utils.AppController;

import java.io.File;
import java.util.ArrayList;

public class Adapter_SelectedAlbum extends RecyclerView.Adapter<Adapter_SelectedAlbum.Holder> {

    Context context;
    ImageLoader imageLoader;

    public class Holder extends RecyclerView.ViewHolder {
        RadioButton rd;
        ImageView img_backgroundCover;
        TextView tv_coverTitle;

        public Holder(View itemView) {
            super(itemView);
            rd = itemView.findViewById(R.id.rd);
            img_backgroundCover = itemView.findViewById(R.id.img_backgroundCover);
            tv_coverTitle = itemView.findViewById(R.id.tv_coverTitle);
        }
    }

    /**
     * Held by reference, not copied, so getItemCount and every bind read the caller's current
     * list; changes to it only reach the screen after the usual notify calls.
     */
    ArrayList<Model_CompletePhoneAlbum> list_vector;
    /**
     * Called once per bind, after the row's title and check state are set.
     */
    Listener_SelectedAlbums listener_photoSelected;

    public Adapter_SelectedAlbum(Context context,
                                 ArrayList<Model_CompletePhoneAlbum> list_vector,
                                 Listener_SelectedAlbums listener_photoSelected) {
        this.context = context;
        this.list_vector = list_vector;
        this.listener_photoSelected = listener_photoSelected;
        // Must run before the first bind, since onBindViewHolder uses imageLoader; calling it here
        // guarantees that order.
        setImageLoader();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against it; attachToRoot is
        // false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.infalte_selected_albums, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        // Both branches set visibility and checked state, because holders are reused. A recycled
        // row could otherwise keep an earlier album's checked radio; GONE also frees the button's
        // space.
        if (list_vector.get(position).isCheck()) {
            holder.rd.setVisibility(View.VISIBLE);
            holder.rd.setChecked(true);
        } else {
            holder.rd.setVisibility(View.GONE);
            holder.rd.setChecked(false);
        }

        holder.tv_coverTitle.setText(list_vector.get(position).getName());
        // Stores the adapter position on the cover view, so code holding only the view can find
        // its row.
        holder.img_backgroundCover.setTag(position);
        // The listener runs on every bind, including rebinds of recycled holders, and sees the
        // views already updated for this position.
        listener_photoSelected.getData(position, holder.img_backgroundCover, holder.rd);

        // Album cover photo
        String photoURL = list_vector.get(position).getCoverUri();
        File file = new File(photoURL);
        Uri photoURI = Uri.fromFile(file);
        String photoPath = photoURI.getPath();
        photoURL = ("file:///" + photoPath);
        // Display options come from AppController, not from this class's intitOptions3.
        imageLoader.displayImage(photoURL, holder.img_backgroundCover, AppController.intitOptions3());

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return list_vector.size();
    }

    /**
     * Caches in memory and on disk, clears the view before each load, applies EXIF orientation and
     * decodes as RGB_565 (2 bytes a pixel instead of 4 for ARGB_8888).
     */
    public DisplayImageOptions intitOptions3() {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).cacheOnDisk(true).cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return options;
    }


    // For Image Loader
    public void setImageLoader() {
        // Default options scale images exactly to the target view and fade them in over 300 ms.
        // The memory cache and disc cache are each capped at 100 * 1024 * 1024 = 104,857,600
        // bytes.
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300)).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024))
                .discCacheSize(100 * 1024 * 1024).build();
        // The configuration goes to the process-wide singleton, so the imageLoader field and any
        // other ImageLoader.getInstance() caller share it.
        ImageLoader.getInstance().init(config);

    }


}
