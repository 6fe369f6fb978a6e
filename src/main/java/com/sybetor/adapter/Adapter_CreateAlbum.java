/*
 * Shows a RecyclerView grid of images with single selection handled inside the adapter. Tapping an
 * image checks its model, unchecks every other model, records the index and redraws all rows.
 * Binding loads each path through the Universal Image Loader singleton that the constructor
 * configures, and shows the radio button only on checked rows. getCurrentSelectedPosition returns
 * the last tapped index.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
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
import com.sybetor.R;
import com.sybetor.adapter.model.Model_PluseBotton;

import java.util.ArrayList;

public class Adapter_CreateAlbum extends RecyclerView.Adapter<Adapter_CreateAlbum.Holder> {

    ImageLoader imageLoader;
   /**
    * Index of the last tapped item; it is 0 before any tap, so no tap and a tap on the first item
    * look the same.
    */
   int getSelectedCoverPositio=0;
    Context context;
    ArrayList<Model_PluseBotton> model_pluseBottons;


    public Adapter_CreateAlbum(Context context, ArrayList<Model_PluseBotton> model_pluseBottons

    ) {
        this.context = context;
        this.model_pluseBottons = model_pluseBottons;
        // Has to run before any bind, because onBindViewHolder uses imageLoader.
        setImageLoader();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.inflate_gridview_pluse_bottom, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        // A new options object is built for each bind.
        imageLoader.displayImage(model_pluseBottons.get(position).getImg_path(), holder.img_background, intitOptions3());

        // Both the visibility and the checked state are reset on each bind because holders are
        // recycled.
        if (model_pluseBottons.get(position).isCheck()) {
            holder.radio_button.setVisibility(View.VISIBLE);
            holder.radio_button.setChecked(true);

        } else {
            holder.radio_button.setVisibility(View.GONE);
            holder.radio_button.setChecked(false);
        }


        // The handler reads this tag rather than the captured position, and the tag is reset on
        // every bind, so it always names the row currently shown.
        holder.img_background.setTag(position);
        // Single selection: check the tapped item and clear all others
        holder.img_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping item 2 of 4 stores 2, checks item 2 and clears items 0, 1 and
                // 3.
                getSelectedCoverPositio=(int)v.getTag();
                model_pluseBottons.get((int) v.getTag()).setCheck(true);
                for (int i = 0; i < model_pluseBottons.size(); i++) {
                    if (i != (int) v.getTag()) {
                        model_pluseBottons.get(i).setCheck(false);
                    }
                }
                // A full refresh rebinds every row, so the old radio button hides and the new one
                // shows.
                notifyDataSetChanged();

            }
        });


    }


    public int getCurrentSelectedPosition(){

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
     * decodes as RGB_565 at 2 bytes per pixel.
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
     * Sets up the shared singleton with 104857600 byte (100 * 1024 * 1024) memory and disk caches,
     * EXACTLY scaling and a 300 ms fade-in as defaults.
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
