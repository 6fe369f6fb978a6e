/*
 * Shows the images of one album and opens a full preview when an image is tapped. Each bind loads
 * the image path into the tile and tags both the image and a cross button with the row position. A
 * tap on the image starts the preview screen with that position and the album id. The cross is
 * hidden on every bind, but its listener removes the tagged entry from the backing list and
 * redraws all rows, which resets every tag. The list is the caller's object, so a removal changes
 * it for the caller too.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.ImagePreview_Activity;
import com.sybetor.R;
import com.sybetor.db.Album_Posts;

import java.util.List;

public class Adapter_RecycleView_ShowImageOfMain extends RecyclerView.Adapter<Adapter_RecycleView_ShowImageOfMain.Holder> {
    Context context;
    List<Album_Posts> list;
    ImageLoader imageLoader;


    public Adapter_RecycleView_ShowImageOfMain(Context context, List<Album_Posts> list) {
        this.context = context;
        this.list = list;
        // This runs after context is stored, because the loader configuration needs it.
        setImageLoader();
    }

    @Override
    public Adapter_RecycleView_ShowImageOfMain.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_recycleview_showimage_of_activity, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Adapter_RecycleView_ShowImageOfMain.Holder holder, final int position) {
        final Album_Posts album_posts = list.get(position);

        String url = album_posts.getImage_path();

        // The per-call options replace the defaults from setImageLoader for this load.
        imageLoader.displayImage(url, holder.img_background, intitOptions3());
        // The click handler reads this tag back, so the position comes from the view that was
        // actually clicked.
        holder.img_background.setTag(position);

        holder.img_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("tab", "jordan");
                // The "pos" extra is the tapped position, and "uid_parent" is the album id as
                // text.
                context.startActivity(new Intent(context, ImagePreview_Activity.class)
                        .putExtra("pos", (int) view.getTag())
                        .putExtra("uid_parent", "" + album_posts.getAlbum_id()));
            }
        });

        holder.rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // This is set on each bind, so every row starts with the cross hidden whatever state its
        // recycled holder had.
        holder.img_cross.setVisibility(View.GONE);
        holder.img_cross.setTag(position);
        holder.img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast to int selects remove(int index) rather than remove(Object); for
                // example, a tag of 2 removes the third entry.
                list.remove((int) view.getTag());
                // Rebinding all rows gives each tag its new position, so after index 2 is removed
                // the row that was 3 is tagged 2.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        ImageView img_background, img_cross;
        RelativeLayout rl_view;

        public Holder(View itemView) {
            super(itemView);
            img_background = (ImageView) itemView.findViewById(R.id.img_background);
            img_cross = (ImageView) itemView.findViewById(R.id.img_cross);
            rl_view = (RelativeLayout) itemView.findViewById(R.id.rl_view);
        }
    }

    /**
     * RGB_565 uses 2 bytes per pixel, so a 1000 x 1000 image needs about 2,000,000 bytes;
     * resetViewBeforeLoading clears a reused tile before the new image loads.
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
        // Both cache limits are 104,857,600 bytes (100 * 1024 * 1024); the largest bitmaps leave
        // the memory cache first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024))
                .discCacheSize(100 * 1024 * 1024).build();
        // Initialises the process-wide loader singleton that every adapter shares.
        ImageLoader.getInstance().init(config);
    }
}
