/*
 * Lists albums as cards that show a cover image, the album name and a suggestion count, and opens
 * the album screen when a card is tapped. Each bind loads the cover through the shared image
 * loader and stores the row position as the card's tag. The click handler reads that tag back and
 * sends it, together with the album name and id, as intent extras. It also writes the position and
 * an empty activity marker into static fields of AppController.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.R;
import com.sybetor.YourAlbum_Activity;
import com.sybetor.db.Albums;
import com.sybetor.utils.AppController;

import java.util.List;

public class Adapter_RecycleView_MainActivity extends RecyclerView.Adapter<Adapter_RecycleView_MainActivity.Holder> {
    Context context;
    List<Albums> list;
    ImageLoader imageLoader;


    public Adapter_RecycleView_MainActivity(Context context, List<Albums> list) {
        this.context = context;
        this.list = list;
        // This runs after context is stored, because the loader configuration is built from that
        // context.
        setImageLoader();
    }

    @Override
    public Adapter_RecycleView_MainActivity.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_recycleview_mainactivity, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Adapter_RecycleView_MainActivity.Holder holder, final int position) {
        final Albums albums = list.get(position);
        imageLoader.displayImage(albums.getImage_path(), holder.img_backgroundCover, intitOptions3());
        // The tag carries the position into the click listener, which reads it from the clicked
        // view rather than from the captured parameter.
        holder.rl_view.setTag(position);
        holder.tv_coverTitle.setText(albums.getAlbum_name());
        // The raw count is set first, so a value that does not parse as an integer still appears
        // as text.
        holder.tv_imgeCount.setText("" + albums.getSuggestion_count());

        //SUGGESTION COUNT MORE THEN 90 THAN SHOW +90
        try {
            // For example "95" parses to 95 and is replaced by "+90", while "90" stays "90"; a
            // non-numeric or null count makes parseInt throw, the exception is printed, and the
            // raw text remains.
            if (Integer.parseInt(albums.getSuggestion_count()) > 90) {
                holder.tv_imgeCount.setText("+90");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag was set as an Integer at bind time, so the cast unboxes it back to the
                // row position.
                int pos = (int) view.getTag();
                // The "title" extra is the album name, "pos" is the list position, and
                // "uid_parent" is the album id turned into text by joining it to an empty string.
                context.startActivity(new Intent(context, YourAlbum_Activity.class)
                        .putExtra("title","" + albums.getAlbum_name())
                        .putExtra("pos", pos)
                        .putExtra("uid_parent", "" + albums.getId()));
                // These are static fields, so the tapped position and the cleared marker outlive
                // this adapter and are visible app-wide.
                AppController.mActivity="";
                AppController.myPos = pos;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_imgeCount, tv_coverTitle;
        ImageView img_backgroundCover;
        RelativeLayout rl_view;


        public Holder(View itemView) {
            super(itemView);

            tv_imgeCount = (TextView) itemView.findViewById(R.id.tv_imgeCount);
            tv_coverTitle = (TextView) itemView.findViewById(R.id.tv_coverTitle);
            img_backgroundCover = (ImageView) itemView.findViewById(R.id.img_backgroundCover);
            rl_view = (RelativeLayout) itemView.findViewById(R.id.rl_view);
        }
    }

    /**
     * RGB_565 halves bitmap memory compared with 4-byte pixels, so a 1000 x 1000 cover takes about
     * 2,000,000 bytes; resetViewBeforeLoading blanks a recycled card before its new cover arrives.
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
        // Each cache limit is 100 * 1024 * 1024 = 104,857,600 bytes; the memory cache evicts its
        // largest bitmaps first when that limit is reached.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024))
                .discCacheSize(100 * 1024 * 1024).build();
        // The loader is a singleton, so this configuration applies to every caller in the process.
        ImageLoader.getInstance().init(config);
    }
}
