/*
 * Feeds a ViewPager. Each page inflates the zoom layout, and the shared image loader fills its
 * image from that post's image_path, using the options from AppController.intitOptions3. The pager
 * tracks each page by the view itself, which instantiateItem returns and destroyItem removes.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sybetor.R;
import com.sybetor.db.Album_Posts;
import com.sybetor.utils.AppController;

import java.util.List;

/**
 * Full-screen pager over album posts, one photo per page.
 */
public class Adapter_ZoomImageSlider extends PagerAdapter {

    List<Album_Posts> list;
    Context context;
    ImageLoader imageLoader;

    public Adapter_ZoomImageSlider(Context context, List<Album_Posts> list) {
        this.context = context;
        this.list = list;
        // Fetched once here and reused for every page the pager creates.
        imageLoader = AppController.setImageLoader(context);
    }

    /**
     * ZoomImageSlider_Activity leaves the list null when its extras are missing; the pager is then
     * empty.
     */
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the page's key, so an identity check is
        // enough to match a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.inflate_adapter_zoom, container, false);
        ImageView img = (ImageView) layout.findViewById(R.id.img);
        imageLoader.displayImage(list.get(position).getImage_path(), img, AppController.intitOptions3());
        // The layout was inflated with attachToRoot false, so the page has to be added to the
        // pager here; destroyItem removes it again.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
