/*
 * Shows the photos picked on the previous screen in a three-column grid and offers a create button
 * that passes them on to CreateAlbum_Activity. The list arrives as the serializable extra "array"
 * and is kept in a static field, together with the button. This lets hasToShowCreateButton run
 * without an instance: it shows the button only while the list is non-empty.
 */
package com.sybetor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetor.adapter.Adapter_PhotoSelected;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.listener.Listener_PhotoSelected;
import com.sybetor.utils.AppUtils;

import java.util.ArrayList;

public class PhotoSelected_Activity extends AppCompatActivity {

    RecyclerView recycleListView;
    Adapter_PhotoSelected adapter;
    RecyclerView recycleHorizontal;
    Context context = this;
    /**
     * Static and shared by every instance; each onCreate replaces it with the list from its own
     * intent.
     */
    public static ArrayList<Model_PluseBotton> arrayList;
    public static TextView tv_create;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selected_);
        findViewByIds();
        initialize();

    }

    private void findViewByIds() {

        tv_create = (TextView) findViewById(R.id.tv_create);
        recycleListView = (RecyclerView) findViewById(R.id.recycleListView);
        // Three photos per row.
        recycleListView.setLayoutManager(new GridLayoutManager(context, 3));
        recycleListView.setHasFixedSize(true);

    }

    private void initialize() {
        getIntentMy();
        setRecycleView();

       hasToShowCreateButton();

        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends on the same list this screen shows, under the same "array" key it arrived
                // with.
                startActivity(new Intent(context, CreateAlbum_Activity.class).putExtra("array",arrayList));


            }
        });
    }

        /**
         * Reads arrayList.size() directly, so arrayList must already be set. INVISIBLE keeps the
         * button's space in the layout, where GONE would remove it.
         */
        public static void hasToShowCreateButton()
        {
            if (arrayList.size()>0) {
                tv_create.setVisibility(View.VISIBLE);
            }else
            {
                tv_create.setVisibility(View.INVISIBLE);
            }
        }

    private void getIntentMy() {
        try {

            // An unchecked cast; when the extra is absent, getSerializableExtra returns null and
            // that null is stored.
            arrayList = (ArrayList<Model_PluseBotton>) getIntent().getSerializableExtra("array");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setRecycleView() {

        adapter = new Adapter_PhotoSelected(context, arrayList, new Listener_PhotoSelected() {
            @Override
            public void setListener(int postion, ImageView img_cross) {


            }
        });

        // Zero spacing on every side.
        recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0,0,0,0));
        recycleListView.setAdapter(adapter);
    }


}
