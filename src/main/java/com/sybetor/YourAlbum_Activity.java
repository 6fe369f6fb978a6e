/*
 * Shows one album's saved posts in a three-column grid, with a horizontal strip of suggested
 * photos above an add button. A background suggestion service, started when preference flags
 * allow, delivers its results through a listener registered on AppController. On each resume the
 * album uid and its posts are reloaded from the intent and the database. When the suggestion
 * adapter calls back, the button shows how many suggestions are checked. Pressing it stores each
 * checked photo as an album post with EXIF GPS and date, reloads the grid and drops the added
 * items from the strip.
 */
package com.sybetor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetor.adapter.Adapter_RecycleView_Horizantal_ShowImageScreen;
import com.sybetor.adapter.Adapter_RecycleView_ShowImageOfMain;
import com.sybetor.adapter.model.Model_Album_Posts;
import com.sybetor.adapter.model.Model_CreateAlbum;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.adapter.model.Model_ShowExif;
import com.sybetor.adapter.model.Suggestion_Model;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.listener.Listener_AdapterRecycleViewHorizantalShow;
import com.sybetor.listener.Listener_SuggestionFetching;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;
import com.sybetor.utils.service.SuggestionFetchingDataService;

import java.util.ArrayList;
import java.util.List;

public class YourAlbum_Activity extends AppCompatActivity {
    Context context = this;
    TextView tv_title, tv_update;
    Button bt_selelcted_images;
    ImageView img_edit, img_cross;
    CardView card_open;
    String title = "";
    String activity = "";
    RecyclerView recycleListView, recycleHorizontal;
    /**
     * Suggestion items for the horizontal strip. adapter_suggestion is built on this same object,
     * so the code clears and refills it in place and then notifies the adapter rather than
     * assigning a new list.
     */
    ArrayList<Model_PluseBotton> list_hori = new ArrayList<>();

    List<Album_Posts> iPhoneAlbumsPosts_models;
    /**
     * Rebuilt from scratch on every getCountOfSelectedPic call, holding copies of the checked
     * suggestions. The add button's handler iterates whatever the last count left here.
     */
    ArrayList<Model_PluseBotton> list_selected;

    ArrayList<Model_Album_Posts> list_album_post;
    ArrayList<Model_CreateAlbum> list_create;

    Adapter_RecycleView_ShowImageOfMain adapter;
    Adapter_RecycleView_Horizantal_ShowImageScreen adapter_suggestion;
    /**
     * Index passed to and from the edit screen. getInt yields 0 when the "pos" extra is absent.
     */
    public int pos;

    public String uid_parent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youralbum_activity);
        // Views must be bound before setHorizontalView and the listener below touch them.
        findViewByIds();
        getIntentMy();
        list_hori.clear();
        setHorizontalView();

        // Replaces whatever listener AppController held before. list_hori is changed on the thread
        // that calls trigger, while every view update is posted with runOnUiThread so it runs on
        // the main thread.
        AppController.listener_suggestionFetching = new Listener_SuggestionFetching() {
            @Override
            public void trigger(ArrayList<Suggestion_Model> suggestion_modelArrayList) {
                list_hori.clear();
                for (Suggestion_Model model : suggestion_modelArrayList) {
                    // Each suggestion becomes an unchecked item. The media id is parsed as an int,
                    // so a non-numeric id throws NumberFormatException out of trigger.
                    list_hori.add(new Model_PluseBotton(R.drawable.one,
                            model.getPhoto_path(),
                            false, "", "",
                            0, Integer.parseInt(model.getMedia_id()),
                            model.getCreate_date()));
                    Log.e("media_id_suggestion", "" + model.getMedia_id());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("runOnUiThreadSuggestion", "");
                        tv_update.setText(list_hori.size() + " Update Suggestions");
                        if (list_hori.size() > 0) {
                            card_open.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                            card_open.setVisibility(View.VISIBLE);
                        } else {
                            card_open.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
                            card_open.setVisibility(View.GONE);
                        }
                        if (adapter_suggestion != null) {
                            adapter_suggestion.notifyDataSetChanged();
                        }
                    }
                });

            }
        };
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first, so after returning from the edit screen the
        // title, posts and grid are reloaded. Click listeners are also set again each time.
        initialize();
        super.onResume();
    }

    private void findViewByIds() {
        card_open = (CardView) findViewById(R.id.card_open);
        img_edit = (ImageView) findViewById(R.id.img_edit);
        img_cross = (ImageView) findViewById(R.id.img_cross);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_update = (TextView) findViewById(R.id.tv_update);
        bt_selelcted_images = (Button) findViewById(R.id.bt_selelcted_images);

        recycleListView = (RecyclerView) findViewById(R.id.recycleListView);
        recycleListView.setLayoutManager(new GridLayoutManager(context, 3));
        recycleListView.setHasFixedSize(true);

        recycleHorizontal = (RecyclerView) findViewById(R.id.recycleHorizontal);
        // reverseLayout is true, so the strip fills from its right end.
        recycleHorizontal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        recycleHorizontal.setHasFixedSize(true);
    }

    /**
     * Only when ifOnBoardingalbum returns an empty category, this runs the date/location and
     * object steps at most once each. Completion is recorded in "AppPref" under "loc"+uid,
     * "obj"+uid and the bare uid; for uid "42" the keys are loc42, obj42 and 42. It then starts
     * the suggestion service if either step is done.
     */
    private void calculateAlbumFactor() {
        String category = GreenDaoDatabaseFile.ifOnBoardingalbum(uid_parent);
        if (category.equals(null) || category.isEmpty() || category.length() <= 0) {
            String locKey = "loc" + uid_parent;
            String objKey = "obj" + uid_parent;
            SharedPreferences pref = context.getSharedPreferences("AppPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            boolean loc_flag = pref.getBoolean(locKey, false);
            boolean obj_flag = pref.getBoolean(objKey, false);
            boolean flag = pref.getBoolean(uid_parent, false);

            // The location step needs an unrecorded flag and translated locations.
            // iPhoneAlbumsPosts_models must already be loaded by getIntentMy, because its size is
            // passed on.
            if ((!loc_flag) && (GreenDaoDatabaseFile.ifAlbumLocationsTranslated(uid_parent, context))) {
                GreenDaoDatabaseFile.albumDateTime(uid_parent, context);
                GreenDaoDatabaseFile.albumLocation(uid_parent, iPhoneAlbumsPosts_models.size(), context);
                //set pref

                editor.putBoolean(locKey, true);
                // apply updates the in-memory preferences at once, so the re-reads below already
                // see the new flag.
                editor.apply();
            }

            if ((!obj_flag) && (GreenDaoDatabaseFile.ifAlbumScanned(uid_parent, context))) {
                GreenDaoDatabaseFile.albumObjects(uid_parent, iPhoneAlbumsPosts_models.size(), context);
                //set pref

                editor.putBoolean(objKey, true);
                editor.apply();
            }

            loc_flag = pref.getBoolean(locKey, false);
            obj_flag = pref.getBoolean(objKey, false);

            // The bare-uid key records that both steps have finished; it is written only once.
            if ((!flag) && (loc_flag) && (obj_flag)) {
                editor.putBoolean(uid_parent, true);
                editor.apply();
            }

            if ((loc_flag) || (obj_flag)) {
                // Started on every resume that reaches here with at least one flag set, passing
                // the album uid as the "uid" extra.
                startService(new Intent(context, SuggestionFetchingDataService.class).putExtra("uid", uid_parent));
            }
        }
    }

    private void initialize() {
        Log.e("uid_parent_n", "" + uid_parent);
        // Reading the intent again here reloads the post list from the database on every resume,
        // not only in onCreate.
        getIntentMy();
        // The suggestion card starts hidden; the listener shows it again when suggestions arrive.
        card_open.setVisibility(View.GONE);
        calculateAlbumFactor();
        // The code assumes a row exists for uid_parent, since its album name is read straight
        // away.
        Albums albums = GreenDaoDatabaseFile.getSingleAlbumsRow(uid_parent);
        tv_title.setText(albums.getAlbum_name());

        setRecycleView();

        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card_open.setVisibility(View.GONE);
            }
        });
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, EditYourAlbum_Activity.class)
                        .putExtra("title", "" + title)
                        .putExtra("uid_parent", uid_parent)
                        .putExtra("pos", pos));
            }
        });
        bt_selelcted_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album key is copied from the first existing post, so the click does nothing
                // for an album with no posts.
                if (iPhoneAlbumsPosts_models.size() > 0) {
                    String album_key = iPhoneAlbumsPosts_models.get(0).getAlbum_id();
                    String device_token_id = AppController.getDeviceID().getString("gcm_device_id_new", "");
                    for (Model_PluseBotton model_selected : list_selected) {
                        Album_Posts albumsPost_model = new Album_Posts();
                        albumsPost_model.setAlbum_id(album_key);
                        albumsPost_model.setContact_record_id("");
                        albumsPost_model.setDescription("");
                        albumsPost_model.setDevice_token(device_token_id);
                        albumsPost_model.setFeeling("");
                        albumsPost_model.setLocation("");
                        albumsPost_model.setLocation_address("");
                        Model_ShowExif model_showExif = AppUtils.printMetadata(model_selected.getImg_path().replace("file:///", ""));
                        albumsPost_model.setLatitude(model_showExif.getGPS_LATITUDE());
                        albumsPost_model.setLongitude(model_showExif.getGPS_LONGITUDE());
                        albumsPost_model.setCreated_on(model_showExif.getDATETIME_DIGITIZED());
                        albumsPost_model.setPhoto_id("" + model_selected.getId());
                        albumsPost_model.setUpdated_on("");
                        albumsPost_model.setImage_path("" + model_selected.getImg_path());
                        albumsPost_model.setY_img_position("");
                        GreenDaoDatabaseFile.enterDataOfAlbumPosts(context, albumsPost_model);
                    }
                    iPhoneAlbumsPosts_models.clear();
                    // Reloading from the database makes the grid include the posts just written.
                    // Their total is then stored through updateAlbumSingleSuggetionCout.
                    iPhoneAlbumsPosts_models = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);
                    GreenDaoDatabaseFile.updateAlbumSingleSuggetionCout(uid_parent, "" + iPhoneAlbumsPosts_models.size());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // The previous adapter was built on the list object that was just cleared and
                    // replaced, so a new adapter is bound to the reloaded list.
                    setRecycleView();

                    // Removes the added, checked items from the strip.
                    getUpdateSuggetion();
                }
            }
        });
        // When opened with activity "EditYourAlbum_Activity", this forwards straight to the edit
        // screen with both album lists, once: the extra is removed, so a return stays here. pos
        // must be a valid index into list_create.
        if (activity != null && activity.equalsIgnoreCase("EditYourAlbum_Activity")) {
            Log.e("EditYourAlbum_Activity", "title");
            startActivity(new Intent(context, EditYourAlbum_Activity.class)
                    .putExtra("title", "" + list_create.get(pos).getAlbum_name())
                    .putExtra("array", list_create)
                    .putExtra("array2", list_album_post)
                    .putExtra("uid_parent", uid_parent)
                    .putExtra("pos", pos));
            getIntent().removeExtra("activity");
        }

    }

    /**
     * title, pos, uid_parent and the album's posts are read in one try block, each later extra in
     * its own, so one failure does not stop the others. On an exception the stack trace is printed
     * and the field keeps its previous value.
     */
    private void getIntentMy() {
        try {
            title = getIntent().getExtras().getString("title");
            pos = getIntent().getExtras().getInt("pos");
            uid_parent = getIntent().getExtras().getString("uid_parent");
            iPhoneAlbumsPosts_models = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An unchecked cast. It yields null when "array" is absent, and the forwarding branch
            // in initialize then indexes it.
            list_create = (ArrayList<Model_CreateAlbum>) getIntent().getSerializableExtra("array");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            list_album_post = (ArrayList<Model_Album_Posts>) getIntent().getSerializableExtra("array2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // getString returns null for a missing key, and the forwarding check in initialize
            // tests for that.
            activity  = getIntent().getExtras().getString("activity");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Called once from onCreate while list_hori is still empty, so the card starts hidden and the
     * button gone. The adapter's row callback recounts the checked items to update the button; two
     * checked gives "Add 2 Photos".
     */
    private void setHorizontalView() {
        bt_selelcted_images.setVisibility(View.GONE);
        tv_update.setText(list_hori.size() + " Update Suggestions");
        if (list_hori.size() > 0) {
            card_open.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            card_open.setVisibility(View.VISIBLE);
        } else {
            card_open.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
            card_open.setVisibility(View.GONE);
        }
        adapter_suggestion = new Adapter_RecycleView_Horizantal_ShowImageScreen(context,
                list_hori, new Listener_AdapterRecycleViewHorizantalShow() {
            @Override
            public void getViewOfRow(int position) {
                if (getCountOfSelectedPic(list_hori) > 0) {
                    bt_selelcted_images.setVisibility(View.VISIBLE);
                    bt_selelcted_images.setText("Add " + getCountOfSelectedPic(list_hori) + " Photos");
                } else {
                    bt_selelcted_images.setVisibility(View.GONE);
                }
            }
        });
        recycleHorizontal.setAdapter(adapter_suggestion);

    }

    /**
     * Counts the items whose isCheck is true and, as a side effect, replaces list_selected with
     * copies of them. The parameter shadows the field of the same name. When the count is
     * positive, callers invoke this twice, and the second pass rebuilds the same list.
     */
    public int getCountOfSelectedPic(ArrayList<Model_PluseBotton> list_hori) {
        int total_selected = 0;
        list_selected = new ArrayList<>();
        for (int i = 0; i < list_hori.size(); i++) {
            if (list_hori.get(i).isCheck()) {
                list_selected.add(new Model_PluseBotton(list_hori.get(i).getImg_int(),
                        list_hori.get(i).getImg_path(),
                        list_hori.get(i).isCheck(),
                        list_hori.get(i).getTitle_name(),
                        list_hori.get(i).getAlbum_pic(),
                        list_hori.get(i).getAlbum_row(),
                        list_hori.get(i).getId(),
                        list_hori.get(i).getCreate_date()
                ));
                total_selected++;
            }
        }
        return total_selected;
    }

    /**
     * Keeps only the unchecked suggestions, refilling list_hori in place. For example, 5
     * suggestions with 2 checked leave 3 and show "3 Update Suggestions". No checked items remain,
     * so the count is 0, the button is hidden and list_selected is emptied. adapter_suggestion
     * must already exist, which onCreate ensures.
     */
    public void  getUpdateSuggetion() {
        ArrayList<Model_PluseBotton> list_hori_ = new ArrayList<>();
        for (int i = 0; i < list_hori.size(); i++) {
            if (!list_hori.get(i).isCheck()) {
                list_hori_.add(list_hori.get(i));
            }
        }
        list_hori.clear();
        list_hori.addAll(list_hori_);
        tv_update.setText(list_hori_.size() + " Update Suggestions");
        if (getCountOfSelectedPic(list_hori) > 0) {
            bt_selelcted_images.setVisibility(View.VISIBLE);
            bt_selelcted_images.setText("Add " + getCountOfSelectedPic(list_hori) + " Photos");
        } else {
            bt_selelcted_images.setVisibility(View.GONE);
        }

        adapter_suggestion.notifyDataSetChanged();
    }

    /**
     * Binds a new grid adapter to the current iPhoneAlbumsPosts_models. It is called on each
     * resume and after photos are added.
     */
    private void setRecycleView() {
        adapter = new Adapter_RecycleView_ShowImageOfMain(context, iPhoneAlbumsPosts_models);
        recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 0, 0, 0));
        recycleListView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
