/*
 * Shows a horizontal strip of images, each with a small logo that switches between two marks when
 * its image is tapped. The constructor sets up the shared image loader. Each bind loads the row's
 * image path into the background view, picks the logo from the model's check flag and reports the
 * bound position to the listener. A tap toggles the flag on the model object held in the list and
 * redraws every row. The selection therefore lives in the list objects, not in the views.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.R;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.listener.Listener_AdapterRecycleViewHorizantalShow;

import java.util.ArrayList;

public class Adapter_RecycleView_Horizantal_ShowImageScreen extends RecyclerView.Adapter<Adapter_RecycleView_Horizantal_ShowImageScreen.Holder> {
    Context context;
    ArrayList<Model_PluseBotton> list;
    Listener_AdapterRecycleViewHorizantalShow listener;
    ImageLoader imageLoader;

    public Adapter_RecycleView_Horizantal_ShowImageScreen(Context context, ArrayList<Model_PluseBotton> list,
                                                          Listener_AdapterRecycleViewHorizantalShow listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        // setImageLoader must run after context is assigned, because the loader configuration is
        // built from that context.
        setImageLoader();
    }

    @Override
    public Adapter_RecycleView_Horizantal_ShowImageScreen.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_horizontal, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final Model_PluseBotton model_pluseBotton = list.get(position);
        String path = model_pluseBotton.getImg_path();
        // Because a non-null options object is passed, the loader uses these settings for this
        // call instead of the defaults built in setImageLoader, so the fade-in and EXACTLY scaling
        // do not apply here.
        imageLoader.displayImage(path, holder.img_background, intitOptions3());

        holder.fl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Both branches set the logo, because a recycled holder may still show the mark from the
        // row it displayed before.
        if (!model_pluseBotton.isCheck()) {
            holder.img_logo.setImageResource(R.mipmap.oval_seven);
        } else {
            holder.img_logo.setImageResource(R.mipmap.select_button);
        }

        holder.img_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is changed in place, so the caller's list sees the new flag as well.
                if (!model_pluseBotton.isCheck()) {
                    model_pluseBotton.setCheck(true);
                } else {
                    model_pluseBotton.setCheck(false);
                }

                // Rebinding every row re-runs the check test above, which is what swaps the logo
                // for the tapped row.
                notifyDataSetChanged();
            }
        });

        // This runs on every bind, including the rebinds caused by a toggle, so the listener may
        // receive the same position many times.
        listener.getViewOfRow(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        ImageView img_logo, img_background;
        FrameLayout fl_view;

        public Holder(View itemView) {
            super(itemView);
            img_logo = (ImageView) itemView.findViewById(R.id.img_logo);
            img_background = (ImageView) itemView.findViewById(R.id.img_background);
            fl_view = (FrameLayout) itemView.findViewById(R.id.fl_view);

        }
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4, so a 1000 x 1000 image takes about 2,000,000
     * bytes rather than 4,000,000; resetViewBeforeLoading clears a recycled view so the old row's
     * image does not linger while the new one loads.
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
        // 100 * 1024 * 1024 is 104,857,600 bytes, about 100 MB, used for both the memory and the
        // disc cache limits; LargestLimitedMemoryCache drops the largest bitmaps first once the
        // memory limit is reached.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024))
                .discCacheSize(100 * 1024 * 1024).build();
        // ImageLoader is a process-wide singleton, so this configuration is shared by every
        // adapter that uses it.
        ImageLoader.getInstance().init(config);
    }

}
