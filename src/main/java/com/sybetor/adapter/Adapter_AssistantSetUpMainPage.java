/*
 * Builds the pages of a ViewPager: page 0 is a circular progress page and every other page offers
 * a button that opens SelectedAlbum_Activity. The page count comes from arrayList, of which only
 * the size is read. The progress page shows what share of the device's external images the
 * GreenDao scan count covers. update_ProgressBar fills both views before they are handed to
 * AppUtils.callProgress. Each instantiateItem adds its own layout to the container and returns
 * that layout as the page key, and destroyItem removes it again.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sybetor.R;
import com.sybetor.SelectedAlbum_Activity;
import com.sybetor.adapter.model.Model_Horizontal_Adapter;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.utils.AppUtils;

import java.util.ArrayList;

public class Adapter_AssistantSetUpMainPage extends PagerAdapter {
    Context context;
    /**
     * Only the size is read, in getCount, so it sets how many pages exist.
     */
    ArrayList arrayList;
    ArrayList<Model_Horizontal_Adapter> list_hori;


    public Adapter_AssistantSetUpMainPage(Context context, ArrayList arrayList) {
        this.context = context;
        this.arrayList = arrayList;

        // Eight fixed entries, each with a drawable, a label, a numeric string and an unchecked
        // flag.
        list_hori = new ArrayList<>();
        list_hori.add(new Model_Horizontal_Adapter(R.drawable.one, "Mum", "8", false));
        list_hori.add(new Model_Horizontal_Adapter(R.drawable.one_, "Num", "6", false));
        list_hori.add(new Model_Horizontal_Adapter(R.drawable.two_, "Amm", "6", false));
        list_hori.add(new Model_Horizontal_Adapter(R.drawable.three_, "Kam", "6", false));

        list_hori.add(new Model_Horizontal_Adapter(R.drawable.three, "Man", "8", false));
        list_hori.add(new Model_Horizontal_Adapter(R.drawable.one, "Alex", "6", false));
        list_hori.add(new Model_Horizontal_Adapter(R.drawable.two_, "Robin", "6", false));
        list_hori.add(new Model_Horizontal_Adapter(R.drawable.three_, "Kan", "6", false));

    }

    @Override
    public int getCount() {
        // With a list of size 1 only the progress page exists; size 0 gives an empty pager.
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // The page key is the inflated layout itself, so identity comparison matches a view to its
        // page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e("isViewUpdateProgress", "true");

        ViewGroup layout;

        // Position alone picks the layout, so the progress page is always first.
        if (position == 0) {
            layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.inflate_adapter_assistant, container, false);
            TextView tv_circle_percentage = (TextView) layout.findViewById(R.id.textView1);
            ProgressBar _progressBar = (ProgressBar) layout.findViewById(R.id.circularProgressBar);

            // Sets the percentage synchronously from current counts before AppUtils.callProgress
            // gets the same two views.
            update_ProgressBar(context, tv_circle_percentage, _progressBar);
            AppUtils.callProgress(context, tv_circle_percentage, _progressBar);
            // The layout is inflated with attachToRoot false, so it has to be added to the
            // container here.
            container.addView(layout);
        } else {
            layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.inflate_add_albums_adapter_main_activity, container, false);

            Button bt_lets_choose = (Button) layout.findViewById(R.id.bt_lets_choose);

            bt_lets_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SelectedAlbum_Activity.class));
                }
            });
            container.addView(layout);
        }

        // This layout is the key that isViewFromObject and destroyItem later receive.
        return layout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the exact view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }


    /**
     * Divides the database scan count by the number of rows in the external images table, which
     * the query returns with no projection or filter, and writes the integer percentage to the
     * label and the bar.
     */
    public void update_ProgressBar(Context context,
                                   TextView tv_circle_percentage,
                                   ProgressBar _progressBar) {
        Log.e("UpdateView", "ProgessBar");

        int dCount = GreenDaoDatabaseFile.getDetail_scanCount();

        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        int count = 0;
        Cursor cur = context.getContentResolver().query(images, null, null, null, null);
        // Percentage of device images already scanned
        if (cur != null && cur.getCount() > 0) {
            // Integer division truncates: 30 scanned of 120 images gives 3000 / 120 = 25, and 7 of
            // 9 gives 700 / 9 = 77.
            count = (dCount * 100) / (cur.getCount());

        }

        Log.e("Total_deviceImages_", "" + (cur != null ? cur.getCount() : 0) + "\n/dCount " + dCount);


        // When the cursor is null or empty, count stays 0, so both views show 0%.
        tv_circle_percentage.setText(count + "%");
        _progressBar.setProgress(count);
        // The cursor is closed only after its count has been read for the log line above.
        if (cur != null) {
            cur.close();
        }
    }
}
