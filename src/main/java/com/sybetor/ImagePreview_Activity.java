/*
 * Shows the posts of one album as swipeable pages, starting at a given one. The pos and uid_parent
 * extras pick the start page and the album, whose posts are read from the local store. The same
 * list feeds Adapter_ImagePreview and the "n of total" title, which updates on every page change.
 */
package com.sybetor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetor.adapter.Adapter_ImagePreview;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.GreenDaoDatabaseFile;

import java.util.List;

public class ImagePreview_Activity extends AppCompatActivity {

    Context context = ImagePreview_Activity.this;
    ViewPager viewpager;
    List<Album_Posts> albumsPosts_list;
    int pos;
    String uid_parent = "";
    TextView tv_title;
    ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_);
        findViewByIds();
        initialize();
    }

    private void findViewByIds() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    private void initialize() {
        getIntentMy();
        setListener();
        setViewPager();


    }

    /**
     * pos is a 0-based index into the album's posts; any exception while reading the extras or
     * loading the posts is only printed.
     */
    private void getIntentMy() {
        try {
            pos = getIntent().getExtras().getInt("pos");
            uid_parent = getIntent().getExtras().getString("uid_parent");

            albumsPosts_list = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setViewPager() {
        // The title is 1-based; for example, pos 2 in an album of 5 posts shows "3 of 5".
        tv_title.setText((pos + 1) + " of " + albumsPosts_list.size());
        Adapter_ImagePreview adapter = new Adapter_ImagePreview(context, albumsPosts_list);
        viewpager.setAdapter(adapter);
        // Set after the adapter, so the page at pos exists when it is selected.
        viewpager.setCurrentItem(pos);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same formula as the first title; swiping to the first page (position 0)
                // of 5 shows "1 of 5".
                tv_title.setText((position + 1) + " of " + albumsPosts_list.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview_Activity.this.finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Finishes explicitly, then lets the default back handling run.
        finish();
        super.onBackPressed();
    }
}
