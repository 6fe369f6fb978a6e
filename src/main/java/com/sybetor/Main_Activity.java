/*
 * Shows the saved albums in a two-column grid, with a two-page assistant pager and a coach overlay
 * above it. onCreate binds the views and starts the device-data service; five seconds later the
 * scan service starts, and five seconds after that the geo service starts. initialize resets the
 * screen and runs ProccesingAddingAlbums, which loads the albums off the UI thread. When the load
 * finishes, it sends statistics requests through services, fills the grid and, when launched with
 * "activity" set to "CreateAlbum_Activity", opens the last album. A listener stored in
 * AppController reruns initialize on demand, and onResume refreshes the list object that the
 * adapter already holds.
 */
package com.sybetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sybetor.adapter.Adapter_AssistantSetUpMainPage;
import com.sybetor.adapter.Adapter_RecycleView_MainActivity;
import com.sybetor.adapter.model.Model_Album_Posts;
import com.sybetor.adapter.model.Model_CreateAlbum;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.listener.Listener_CreateHannahAlbumOnDemand;
import com.sybetor.listener.Listener_GetApiData;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;
import com.sybetor.utils.CirclePageIndicator;
import com.sybetor.utils.FatchAlbumsDetailsInBackgroundService;
import com.sybetor.utils.GetAllDataFromDevice;
import com.sybetor.utils.service.CallApiServiceOfSybetorGiplEncoded;
import com.sybetor.utils.service.FatchLatLngFromGeoApiService;
import com.sybetor.utils.service.ModelValue;
import com.sybetor.utils.service.scanAllPhotosService;

import java.util.ArrayList;
import java.util.List;

public class Main_Activity extends AppCompatActivity {

    RecyclerView recycleListView;
    Adapter_RecycleView_MainActivity adapter_mainActivity;
    LinearLayout ll_viewpager, ll_empty;
    GridLayoutManager gridLayoutManager;
    /**
     * Assigned in the background task from GreenDaoDatabaseFile.getAllAlbums(); onResume relies on
     * it being the same list object the adapter was given.
     */
    List<Albums> getAllAlbums;
    int pos;
    boolean isSync;
    /**
     * Set from the "activity" extra by getIntentMy; it becomes null when the bundle exists but has
     * no such key, which onPostExecute checks before comparing.
     */
    String activity_success = "";
    /**
     * True only during the two seconds after a first back press; onBackPressed resets it with a
     * delayed Handler post.
     */
    boolean doubleBackToExitPressedOnce = false;

    ImageView img_plus, img_setting, img_green_eagle, img_cross, img_down_arrow;
    RelativeLayout rl_view;
    Context context = this;
    ViewPager viewpager;
    CirclePageIndicator indicatior;
    ArrayList<Model_CreateAlbum> list_create = new ArrayList<>();
    ArrayList<Model_Album_Posts> list_album_post = new ArrayList<>();
    /**
     * Data for the assistant pager; initialize fills it with two empty strings, one entry per
     * page.
     */
    ArrayList arrayList = new ArrayList();
    Adapter_AssistantSetUpMainPage adapter_assistant;

    public static Listener_GetApiData getApiData;
    public static String mediaId = "12335";
    public static String detection = "EWRty";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_main);
        findViewByIds();
        addLocation();
        initialize();
        AppUtils.createOnBoardingAlbums(context);

        // Stored in a static field so code outside this screen can ask for a reload; triger sleeps
        // two seconds on whatever thread calls it and then posts initialize to the UI thread,
        // because initialize touches views and starts an AsyncTask.
        AppController.listener_createHannahAlbumOnDemand = new Listener_CreateHannahAlbumOnDemand() {
            @Override
            public void triger() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initialize();
                    }
                });
            }
        };
    }

    /**
     * Order of requests: build version first (which may also start the album details service),
     * then the database upload, then the dashboard counts.
     */
    private void callStatisticDashBoardApis() {
        callUpdate_bulid_version_api();
        callAddSqlitedbApi();
        callCreateDashboardApi();
    }

    /**
     * Timeline: the device-data service starts at 0 s, the reset and scan service at 5 s, and the
     * geo service at 10 s, so each later service starts after the earlier one has had time to run.
     */
    public void addLocation() {
        Intent intent = new Intent(context, GetAllDataFromDevice.class);
        startService(intent);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkDataIfNotScaned();
            }
        }, 5000);
    }

    private void checkDataIfNotScaned() {
        // Called synchronously before the scan service starts, so whatever it resets is already in
        // the database when scanning begins.
        GreenDaoDatabaseFile.resetNotScannedPhotos(context, "processing");

        Intent intent = new Intent(context, scanAllPhotosService.class);
        context.startService(intent);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, FatchLatLngFromGeoApiService.class);
                context.startService(intent);
            }
        }, 5000);
    }

    private void findViewByIds() {

        rl_view = (RelativeLayout) findViewById(R.id.rl_view);
        img_cross = (ImageView) findViewById(R.id.img_cross);
        img_down_arrow = (ImageView) findViewById(R.id.img_down_arrow);

        img_plus = (ImageView) findViewById(R.id.img_plus);
        img_setting = (ImageView) findViewById(R.id.img_setting);
        img_green_eagle = (ImageView) findViewById(R.id.img_green_eagle);

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        ll_viewpager = (LinearLayout) findViewById(R.id.ll_viewpager);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);

        // initializing recycle view
        recycleListView = (RecyclerView) findViewById(R.id.recycleListView);
        // Two albums per row.
        gridLayoutManager = new GridLayoutManager(context, 2);
        recycleListView.setLayoutManager(gridLayoutManager);
        recycleListView.setHasFixedSize(true);
        indicatior = (CirclePageIndicator) findViewById(R.id.indicatior);
    }

    private void initialize() {

        // Runs on every initialize, including reloads from the on-demand listener, so
        // "onBoardingAlert" is set back to false each time.
        SharedPreferences pref = context.getSharedPreferences("HannahPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = pref.edit();
        editor1.putBoolean("onBoardingAlert", false);
        editor1.apply();

        AppUtils.setGet_special_daysOnce_A_Day(context);

        getSMSVerification();

        isSync = true;
        list_create.clear();
        list_album_post.clear();
        // The pager starts hidden on every load; only the eagle icon shows it.
        ll_viewpager.setVisibility(View.GONE);
        setListener();
        // Two empty entries make the assistant pager hold two pages.
        arrayList.clear();
        arrayList.add("");
        arrayList.add("");
        setViewPager();
        // A new task per call; the album list is read off the UI thread and the grid is built in
        // onPostExecute.
        new ProccesingAddingAlbums().execute();
    }

    private void getSMSVerification() {
    }

    private void callSendnewNotification() {

        String deviceId = AppController.getAndroidId(context);
        SharedPreferences prefs = AppController.getDeviceID();
        String device_token_id = prefs.getString("gcm_device_id_new", "");

        // key[i] is paired with value[i] by index, so the two arrays must keep the same length and
        // order.
        String key[] = {"device_token", "device_id", "country", "message", "album_type", "plateform"};
        String value[] = {"" + device_token_id, "" + deviceId, AppController.country, "message is", "beach", AppController.plateform};

        ArrayList<ModelValue> valueArrayList = new ArrayList<>();

        for (int i = 0; i < key.length; i++) {
            ModelValue modelvalue = new ModelValue();
            modelvalue.setKey(key[i]);
            modelvalue.setValue(value[i]);
            valueArrayList.add(modelvalue);
        }

        Intent intent = new Intent(context, CallApiServiceOfSybetorGiplEncoded.class);
        intent.putExtra("methodName", "dashboard/sendnewnotification");
        intent.putExtra("list", valueArrayList);
        startService(intent);
    }

    /**
     * Counts every image in the device's external MediaStore and sends it with several database
     * counts. A scan count equal to the device's photo count is sent as "completed", and the
     * matching preference flag is set. Example: 120 images with an initial-scan count of 120 and a
     * detail count of 80 sends initial_scan "completed" and detail_scan "80".
     */
    private void callCreateDashboardApi() {
        String key[] = {"device_id", "initial_scan", "detail_scan", "album_count", "suggestion", "count_of_photos", "count_of_used_photos",
                "device_token", "translated_location_count", "plateform"};
        Intent intent = null;
        Uri collections = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // A null projection returns all columns, but the cursor is used only for getCount and is
        // closed once both checks are done.
        Cursor cur = context.getContentResolver().query(collections, null, null, null, null);

        String deviceId = AppController.getAndroidId(context);
        String initial_scan = GreenDaoDatabaseFile.getInitial_scanCount().toString();
        String detail_scan = GreenDaoDatabaseFile.countOfScannedPhoto().toString();
        String album_count = GreenDaoDatabaseFile.getAlbum_count().toString();
        String suggestion = "0";
        String count_of_photos = cur.getCount() + "";
        String count_of_used_photos = GreenDaoDatabaseFile.getCount_of_used_photos().toString();
        SharedPreferences prefs = AppController.getDeviceID();
        String device_token_id = prefs.getString("gcm_device_id_new", "");
        String translated_location_count = GreenDaoDatabaseFile.getTranslated_location_count().toString();

        // Compared as text. The getCount() != 0 check stops an empty gallery (0 equals 0) from
        // marking the scan as done.
        if (count_of_photos.equals(initial_scan) && cur.getCount() != 0) {

            SharedPreferences pref = context.getSharedPreferences("HannahPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = pref.edit();
            editor1.putBoolean("initialScanDone", true);
            editor1.apply();

            initial_scan = "completed";
        }

        if (count_of_photos.equals(detail_scan) && cur.getCount() != 0) {

            SharedPreferences pref = context.getSharedPreferences("HannahPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = pref.edit();
            editor1.putBoolean("detailScanDone", true);
            editor1.apply();

            detail_scan = "completed";
        }

        cur.close();


        // Must follow the same order as key above; the loop pairs them by index.
        String value[] = {deviceId, initial_scan, detail_scan, album_count, suggestion, count_of_photos, count_of_used_photos,
                device_token_id, translated_location_count, AppController.plateform};

        ArrayList<ModelValue> valueArrayList = new ArrayList<>();

        for (int i = 0; i < key.length; i++) {
            ModelValue modelvalue = new ModelValue();
            modelvalue.setKey(key[i]);
            modelvalue.setValue(value[i]);
            valueArrayList.add(modelvalue);
        }


        // The service receives the endpoint path as "methodName" and the key/value list, and makes
        // the call itself.
        intent = new Intent(context, CallApiServiceOfSybetorGiplEncoded.class);

        intent.putExtra("methodName", "dashboard/dashboard_create");
        intent.putExtra("list", valueArrayList);

        startService(intent);
    }

    private void callAddSqlitedbApi() {

        // creating database file
        String key[] = {"device_id"};

        String deviceId = AppController.getAndroidId(context);

        // Runs synchronously before the upload service is started, so it has finished by the time
        // the "isFile" request is sent.
        AppUtils.createDataBase(context);

        String value[] = {deviceId + ""};

        ArrayList<ModelValue> valueArrayList = new ArrayList<>();

        for (int i = 0; i < key.length; i++) {
            ModelValue modelvalue = new ModelValue();
            modelvalue.setKey(key[i]);
            modelvalue.setValue(value[i]);
            valueArrayList.add(modelvalue);
        }

        Intent intent = new Intent(context, CallApiServiceOfSybetorGiplEncoded.class);
        intent.putExtra("methodName", "sqlitedbnew/addsqlitedb");
        intent.putExtra("isFile", true);
        intent.putExtra("list", valueArrayList);

        startService(intent);
    }

    private void callUpdate_bulid_version_api() {
        String deviceId = AppController.getAndroidId(context);
        SharedPreferences prefs = AppController.getDeviceID();
        String device_token_id = prefs.getString("gcm_device_id_new", "");

        String key[] = {"device_token", "bulid_version", "device_id", "plateform"};
        String value[] = {"" + device_token_id, "" + AppController.bulid_version, deviceId + "", AppController.plateform};

        ArrayList<ModelValue> valueArrayList = new ArrayList<>();

        for (int i = 0; i < key.length; i++) {
            ModelValue modelvalue = new ModelValue();
            modelvalue.setKey(key[i]);
            modelvalue.setValue(value[i]);
            valueArrayList.add(modelvalue);
        }

        // Offline, both the version request and the album details service are skipped; the
        // key/value list is still built.
        if (AppUtils.isNetworkAvailable(context)) {

            Intent intent = new Intent(context, CallApiServiceOfSybetorGiplEncoded.class);
            intent.putExtra("methodName", "dashboard/update_bulid_version_api");
            intent.putExtra("list", valueArrayList);
            startService(intent);

            intent = new Intent(context, FatchAlbumsDetailsInBackgroundService.class);
            startService(intent);
        }
    }

    private void fatchDataFromLocalDataBase() {
        // Replaces the reference with a new list; it runs only in doInBackground, before
        // setRecycleView hands the list to an adapter.
        getAllAlbums = GreenDaoDatabaseFile.getAllAlbums();
    }

    private void getIntentMy() {
        // Each extra is read in its own try block, so a missing bundle (getExtras() returning
        // null) leaves that field unchanged instead of skipping the other read.
        try {
            activity_success = getIntent().getExtras().getString("activity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            pos = getIntent().getExtras().getInt("pos");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRecycleView() {
        // The adapter receives the list object that getAllAlbums refers to at this moment.
        // The spacing is added with the first adapter only, as decorations add up.
        boolean isFirst = recycleListView.getAdapter() == null;
        adapter_mainActivity = new Adapter_RecycleView_MainActivity(context, getAllAlbums);
        recycleListView.setAdapter(adapter_mainActivity);
        if (isFirst) recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 1, 1, 0));
    }

    private void setViewPager() {
        // A new adapter is built on every initialize, over the two-entry arrayList.
        adapter_assistant = new Adapter_AssistantSetUpMainPage(context, arrayList);
        viewpager.setAdapter(adapter_assistant);
        indicatior.setRadius(getResources().getDimension(R.dimen.radius));
        indicatior.setStrokeWidth(getResources().getDimension(R.dimen.stroke_width));
        int color = Color.parseColor("#66C997");
        indicatior.setStrokeColor(Color.parseColor("#66C997"));
        indicatior.setPageColor(Color.parseColor("#ffffff"));
        indicatior.setFillColor(color);
        indicatior.setViewPager(viewpager);
    }

    private void setListener() {
        // AppController.isShown is static, so once the cross sets it to 1 the arrow stays hidden
        // for the rest of the process.
        if (AppController.isShown == 0) {
            rl_view.setVisibility(View.VISIBLE);
            img_down_arrow.setVisibility(View.VISIBLE);
        } else {
            rl_view.setVisibility(View.GONE);
            img_down_arrow.setVisibility(View.GONE);
        }


        // This second rule overrides the first for rl_view only. Example: with isShown 0 and the
        // flag already true, rl_view is hidden but the arrow stays visible.
        Boolean value = AppController.getLoginLogout().getBoolean("isCancelCoachText", false);

        if (value == false) {
            // The flag is written at once, so the overlay appears only on the first setListener
            // call; a later reload within the same session hides it.
            AppController.getLoginLogout().edit().putBoolean("isCancelCoachText", true).apply();
            rl_view.setVisibility(View.VISIBLE);
        } else {
            rl_view.setVisibility(View.GONE);
        }

        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_view.setVisibility(View.GONE);
                img_down_arrow.setVisibility(View.GONE);
                AppController.isShown = 1;
            }
        });

        img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled so a second tap cannot start a second screen; onResume turns it back
                // on.
                img_plus.setEnabled(false);
                startActivity(new Intent(context, PlusButton_ChooseImages_Activity.class));
            }
        });

        img_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_setting.setEnabled(false);
                startActivity(new Intent(context, Settings_Activity.class));
            }
        });

        img_green_eagle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // toggling the view pager
                if (ll_viewpager.isShown()) {
                    ll_viewpager.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
                    ll_viewpager.setVisibility(View.GONE);
                } else {
                    ll_viewpager.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                    ll_viewpager.setVisibility(View.VISIBLE);
                }

            }
        });

        // Touches on the shown pager fade it out, and returning true consumes them so they do not
        // reach the views below; once hidden, it gets no touches.
        ll_viewpager.setVisibility(View.GONE);
        ll_viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (ll_viewpager.isShown()) {
                    ll_viewpager.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
                    ll_viewpager.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // fatching album from local Data base
        if (adapter_mainActivity != null) {
            // refilled in place: the adapter holds this list
            getAllAlbums.clear();
            getAllAlbums.addAll(GreenDaoDatabaseFile.getAllAlbums());
            adapter_mainActivity.notifyDataSetChanged();
        }

        img_setting.setEnabled(true);
        img_plus.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and arms the flag; a second press within 2000 ms sets the
        // alarm and leaves through super.onBackPressed().
        if (doubleBackToExitPressedOnce) {
            AppUtils.setAlarm(context);
            super.onBackPressed();

        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * An inner class, so it reads and writes the activity's fields; onPreExecute and onPostExecute
     * run on the UI thread and doInBackground off it.
     */
    class ProccesingAddingAlbums extends AsyncTask<String, Integer, Integer> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = new ProgressDialog(context);
                dialog.setMessage(context.getString(R.string.please_wait));
                // Not cancelable, so the user waits until onPostExecute dismisses it.
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            fatchDataFromLocalDataBase();
            // The album count, used as a position: with 5 albums, default_pos is 5 and index 4 is
            // the last album.
            int default_pos = getAllAlbums.size();
            return default_pos;
        }

        @Override
        protected void onPostExecute(Integer default_pos) {
            super.onPostExecute(default_pos);
            dialog.dismiss();

            // Sent on every load, including reloads from the on-demand listener.
            callStatisticDashBoardApis();

            if (getAllAlbums.size() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
                recycleListView.setVisibility(View.GONE);
            } else {
                recycleListView.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }

            setRecycleView();
            getIntentMy();
            // The value "0" means no navigation, and null means the bundle had no "activity" key.
            if (activity_success != null) {
                if (!activity_success.equalsIgnoreCase("0")) {
                    if (activity_success.equalsIgnoreCase("CreateAlbum_Activity")) {
                        try {
                            // With no albums, default_pos - 1 is -1, so get throws and the catch
                            // below skips opening the album.
                            context.startActivity(new Intent(context, YourAlbum_Activity.class).putExtra("activity", "CreateAlbum_Activity").putExtra("title", "" + getAllAlbums.get(default_pos - 1).getAlbum_name()).putExtra("uid_parent", "" + getAllAlbums.get(default_pos - 1).getId()).putExtra("pos", default_pos));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The extra is removed, so a later load (the on-demand listener) opens no album
                // again.
                activity_success = "";
                getIntent().removeExtra("activity");
            }
        }
    }

}
