/*
 * Displays photos in the plus-button item layout, each with a radio button that is visible and
 * checked only when its model's check flag is set. The adapter handles no clicks itself. On every
 * bind it passes the position, image view and radio button to the listener, which owns any
 * selection logic. The constructor configures the shared image loader before any row is bound.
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
import com.sybetor.listener.Listener_PlusBottonAdapter;

import java.util.ArrayList;

public class Adapter_RemovePhotosEdit extends RecyclerView.Adapter<Adapter_RemovePhotosEdit.Holder> {
    Context context;
    ArrayList<Model_PluseBotton> model_pluseBottons;
    ImageLoader imageLoader;
    Listener_PlusBottonAdapter listener;

    public Adapter_RemovePhotosEdit(Context context, ArrayList<Model_PluseBotton> model_pluseBottons,
                                    Listener_PlusBottonAdapter listener) {
        this.context = context;
        this.model_pluseBottons = model_pluseBottons;
        this.listener = listener;
        // This runs after context is stored, because the loader configuration is built from it.
        setImageLoader();
    }

    @Override
    public Adapter_RemovePhotosEdit.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_gridview_pluse_bottom, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Adapter_RemovePhotosEdit.Holder holder, int position) {

        Model_PluseBotton model_pluseBotton = model_pluseBottons.get(position);
        // Both visibility and checked state are set in each branch, so a recycled holder cannot
        // keep the previous row's selection.
        if (model_pluseBotton.isCheck()) {
            holder.radio_button.setVisibility(View.VISIBLE);
            holder.radio_button.setChecked(true);
        } else {
            holder.radio_button.setVisibility(View.GONE);
            holder.radio_button.setChecked(false);
        }
        // The options passed here override the loader defaults for this image.
        imageLoader.displayImage(model_pluseBotton.getImg_path(), holder.img_background, intitOptions3());
        // The listener gets this holder's views with the position, and they belong to that
        // position only until the holder is rebound to another row.
        listener.setListener(position, holder.img_background, holder.radio_button);

    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so ids shift when entries are inserted or removed before
        // it.
        return position;
    }


    @Override
    public int getItemCount() {
        return model_pluseBottons.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView img_background;
        RadioButton radio_button;

        public Holder(View convertView) {
            super(convertView);
            img_background = (ImageView) convertView.findViewById(R.id.img_background);
            radio_button = (RadioButton) convertView.findViewById(R.id.radio_button);

        }
    }


    /**
     * RGB_565 stores 2 bytes per pixel, so a 1000 x 1000 photo takes about 2,000,000 bytes;
     * resetViewBeforeLoading blanks reused views before loading.
     */
    public DisplayImageOptions intitOptions3() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return options;
    }


    public void setImageLoader() {
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)

                .displayer(new FadeInBitmapDisplayer(300)).build();
        // 100 * 1024 * 1024 gives a 104,857,600-byte limit for each cache; the memory cache evicts
        // its largest bitmaps first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024))
                .discCacheSize(100 * 1024 * 1024).build();
        // The loader is a singleton, so this setup is shared with every other adapter.
        ImageLoader.getInstance().init(config);
    }
}
