/*
 * Builds ViewPager pages from a list of Album_Posts, one page per post, each showing the image and
 * its creation date. Tapping the image opens ZoomImageSlider_Activity with the page index as "pos"
 * and the post's album id as "uid_parent". The constructor configures the Universal Image Loader
 * singleton before any page loads. Each page view is added to the container, used as its own key
 * and removed in destroyItem.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.R;
import com.sybetor.ZoomImageSlider_Activity;
import com.sybetor.db.Album_Posts;

import java.util.List;

public class Adapter_ImagePreview extends PagerAdapter {

    List<Album_Posts> list;
    Context context;
    ImageLoader imageLoader;

    public Adapter_ImagePreview(Context context, List<Album_Posts> list) {
        this.context = context;
        this.list = list;
        // Has to run before instantiateItem, which calls imageLoader.
        setImageLoader();

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added to the container explicitly further down.
        View layout = LayoutInflater.from(context).inflate(R.layout.inflate_adapter_image_priview, container, false);
        ImageView img = (ImageView) layout.findViewById(R.id.img);
        TextView tv_CreateDate = (TextView) layout.findViewById(R.id.tv_CreateDate);
        imageLoader.displayImage(list.get(position).getImage_path(), img, intitOptions3());
        // The click handler reads the position back from this tag.
        img.setTag(position);
        tv_CreateDate.setText(list.get(position).getCreated_on());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Concatenating with "" makes uid_parent a String whatever type getAlbum_id
                // returns, while pos stays an int.
                context.startActivity(new Intent(context, ZoomImageSlider_Activity.class)
                        .putExtra("pos", (int) v.getTag())
                        .putExtra("uid_parent", "" + list.get((int) v.getTag()).getAlbum_id()));
            }
        });

        container.addView(layout);

        // The returned layout is the key that isViewFromObject and destroyItem get.
        return layout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    /**
     * Caches in memory and on disk, clears the view before loading, applies EXIF orientation and
     * decodes as RGB_565.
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
     * Sets the singleton's defaults: 100 * 1024 * 1024 = 104857600 byte memory and disk caches,
     * EXACTLY scaling and a 300 ms fade-in.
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
