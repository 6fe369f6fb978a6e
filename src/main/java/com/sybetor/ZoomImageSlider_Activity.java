/*
 * Displays an album's posts full screen in a ViewPager, starting at the page given by the "pos"
 * extra. The album uid from the intent selects which posts are loaded from the database. Setup
 * runs in order: views, intent, back listener, then the pager.
 */
package com.sybetor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.sybetor.adapter.Adapter_ZoomImageSlider;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.GreenDaoDatabaseFile;

import java.util.List;

public class ZoomImageSlider_Activity extends AppCompatActivity {
    Context context = this;
    ViewPager viewpager;
    ImageView img_back;
    int pos;
    List<Album_Posts> list;
    String uid_parent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image_slider_);
        findViewByIds();
        initialize();
    }

    private void findViewByIds() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        img_back = (ImageView) findViewById(R.id.img_back);
    }

    private void initialize() {
        getIntentMy();
        setListener();
        setViewPager();
    }

    private void getIntentMy() {
        try {
            // If the extras are missing, the exception is caught and printed, and list stays null
            // when it is handed to the adapter.
            pos = getIntent().getExtras().getInt("pos");
            uid_parent = getIntent().getExtras().getString("uid_parent");
            list = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setViewPager() {
        Adapter_ZoomImageSlider adapter = new Adapter_ZoomImageSlider(context, list);
        viewpager.setAdapter(adapter);
        // Set after the adapter so the page exists. pos is 0 when the extra is absent.
        viewpager.setCurrentItem(pos);
        // All three callbacks are empty, so page changes trigger nothing.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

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
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activity is finished before the default back handling runs.
        finish();
        super.onBackPressed();
    }

}
