/*
 * Shows the photos picked so far as a grid of images that can be removed. Each bind loads the
 * image from its stored path and hands the position and the cross icon to
 * `Listener_PhotoSelected`, which wires up whatever that icon does. Tapping the image itself
 * removes the entry from the shared list, animates the removal and asks `PhotoSelected_Activity`
 * to check whether its create button should show. The list is owned by the caller and is changed
 * in place.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.PhotoSelected_Activity;
import com.sybetor.R;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.listener.Listener_PhotoSelected;

import java.util.ArrayList;

public class Adapter_PhotoSelected extends RecyclerView.Adapter<Adapter_PhotoSelected.Holder> {
    /**
     * The same list object the caller passed in, so removing an item here also removes it for the
     * caller.
     */
    ArrayList<Model_PluseBotton> model_pluseBottons;
    Context context;
    Listener_PhotoSelected listener;
    ImageLoader imageLoader;

    public Adapter_PhotoSelected(Context context, ArrayList<Model_PluseBotton> list, Listener_PhotoSelected listener) {
        this.context = context;
        this.model_pluseBottons = list;
        this.listener = listener;
        setImageLoader();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_photos_selected, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // `getImg_path` is used directly as the loader URI, so it must already carry a scheme such
        // as a file URL.
        imageLoader.displayImage(model_pluseBottons.get(position).getImg_path(), holder.img_background, intitOptions3());

        holder.img_background.setTag(position);
        holder.img_cross.setTag(position);
        // The listener receives the position as of this bind, and it is not updated when later
        // removals shift the items.
        listener.setListener(position, holder.img_cross);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return model_pluseBottons.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView img_background;
        ImageView img_cross;

        public Holder(View convertView) {
            super(convertView);
            img_background = (ImageView) convertView.findViewById(R.id.img_background);
            img_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the live position at click time instead of a bound value, so the right
                    // item is removed after earlier removals shift the list.
                    int pos= getAdapterPosition();
                    // `NO_POSITION` means the holder is no longer tied to an item, for example
                    // during a removal animation, so the click is ignored.
                    if(pos!=RecyclerView.NO_POSITION) {
                        model_pluseBottons.remove(pos);
                        notifyItemRemoved(pos);
                        // Called after the removal so the activity sees the list already
                        // shortened.
                        PhotoSelected_Activity.hasToShowCreateButton();
                    }
                }
            });
            img_cross = (ImageView) convertView.findViewById(R.id.img_cross);
        }
    }


    /**
     * The same options used for each selected image: disk and memory caching, a view reset, EXIF
     * orientation and RGB_565 bitmaps.
     */
    public DisplayImageOptions intitOptions3() {
        return new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).cacheOnDisk(true).cacheInMemory(true).resetViewBeforeLoading(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /*This method is use for setting up the imageLoader*/
    public void setImageLoader() {
        // Configures the shared loader with a 100 MB memory cache, a 100 MB disc cache, exact
        // scaling and a 300 ms fade-in.
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY).displayer(new FadeInBitmapDisplayer(300)).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024)).discCacheSize(100 * 1024 * 1024).build();
        ImageLoader.getInstance().init(config);
    }
}
