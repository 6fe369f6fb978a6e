/*
 * Shows a RecyclerView grid of images, loading each item's path through the Universal Image Loader
 * singleton that the constructor configures. A radio button is visible on rows whose model is
 * checked. The first row whose path matches alreadySelected, ignoring case, is also marked, and
 * its position goes into ChooseCoverPhoto's static current_selected_coverPostion. Each bind tags
 * the image view with its position and passes the view and position to the listener's getRow. The
 * adapter handles no taps itself, so the listener decides what happens on a tap.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.ChooseCoverPhoto;
import com.sybetor.R;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.listener.Listener_ChooseCoverPhoto;

import java.util.ArrayList;

public class Adapter_ChooseCoverPhoto extends RecyclerView.Adapter<Adapter_ChooseCoverPhoto.Holder> {

    ImageLoader imageLoader;
    /**
     * Starts at 0 and is what getCurrentSelectedPosition returns.
     */
    int getSelectedCoverPositio = 0;
    Context context;
    /**
     * Path of the cover chosen earlier; a null value skips the matching step in onBindViewHolder.
     */
    String alreadySelected = "";
    ArrayList<Model_PluseBotton> model_pluseBottons;
    /**
     * Latch that lets the alreadySelected match be applied only once for this adapter instance,
     * even when that row is bound again later.
     */
    boolean isSelected = false;
    Listener_ChooseCoverPhoto listener;


    public Adapter_ChooseCoverPhoto(Context context,
                                    ArrayList<Model_PluseBotton> model_pluseBottons,
                                    String alreadySelected,
                                    Listener_ChooseCoverPhoto listener

    ) {
        this.context = context;
        this.model_pluseBottons = model_pluseBottons;
        this.alreadySelected = alreadySelected;
        this.listener = listener;
        // Has to run before any bind, because onBindViewHolder calls imageLoader.
        setImageLoader();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.inflate_gridview_pluse_bottom, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        // A fresh options object is built for every bind.
        imageLoader.displayImage(model_pluseBottons.get(position).getImg_path(), holder.img_background, intitOptions3());
        Log.e("model_pluseBottons", "" + model_pluseBottons.get(position).getImg_path());

        // Both the visibility and the checked state are set on every bind because holders are
        // recycled, so a reused holder would otherwise keep the previous row's radio state.
        if (model_pluseBottons.get(position).isCheck()) {
            holder.radio_button.setVisibility(View.VISIBLE);
            holder.radio_button.setChecked(true);

        } else {
            holder.radio_button.setVisibility(View.GONE);
            holder.radio_button.setChecked(false);
        }

        // Mark the previously chosen cover once
        if (alreadySelected != null) {
            // Assumes every item path is non-null, because equalsIgnoreCase is called on it.
            if (model_pluseBottons.get(position).getImg_path().equalsIgnoreCase(alreadySelected)) {
                if (!isSelected) {

                    // The static field lets the ChooseCoverPhoto screen read which row holds the
                    // earlier cover.
                    ChooseCoverPhoto.current_selected_coverPostion = position;
                    Log.e("current_coverPostion", "" + ChooseCoverPhoto.current_selected_coverPostion);


                    holder.radio_button.setChecked(true);
                    holder.radio_button.setVisibility(View.VISIBLE);


                    isSelected = true;
                }

            }
        }


        // The tag carries the row index so that handlers attached through the listener can find
        // the row.
        holder.img_background.setTag(position);


        // Runs on every bind, after the tag is set, so the listener always sees the current
        // position.
        listener.getRow(holder.img_background, position);

    }


    public int getCurrentSelectedPosition() {

        return getSelectedCoverPositio;
    }


    @Override
    public int getItemCount() {
        return model_pluseBottons.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        ImageView img_background;
        RadioButton radio_button;

        public Holder(View itemView) {
            super(itemView);

            img_background = (ImageView) itemView.findViewById(R.id.img_background);
            radio_button = (RadioButton) itemView.findViewById(R.id.radio_button);
        }
    }

    /**
     * Caches in memory and on disk, clears the view before loading, applies EXIF orientation and
     * decodes as RGB_565, which uses 2 bytes per pixel instead of the 4 of ARGB_8888.
     */
    public DisplayImageOptions intitOptions3() {
        DisplayImageOptions options;
        options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .cacheOnDisk(true).cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        return options;
    }

    /**
     * Configures the process-wide singleton with a 100 * 1024 * 1024 = 104857600 byte memory
     * cache, the same disk cache size, EXACTLY scaling and a 300 ms fade-in as defaults.
     */
    public void setImageLoader() {
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300)).build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024))
                .discCacheSize(100 * 1024 * 1024).build();
        ImageLoader.getInstance().init(config);
    }

}
