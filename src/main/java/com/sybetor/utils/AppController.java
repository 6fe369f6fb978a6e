/*
 * Application subclass that, when the process starts, sets up crash reporting, several named
 * SharedPreferences stores, the Universal Image Loader singleton, a Firebase Realtime Database
 * reference and a greenDAO session, and exposes them all through static fields and getters. Each
 * accessor is static and returns a field filled in onCreate, so callers must run after the
 * application has been created, and any part whose setup threw stays null. It also holds mutable
 * static values, such as address, coordinates, search filters and listener slots, that other
 * screens read and write directly. Static factory methods build the display options used when
 * loading images.
 */
package com.sybetor.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.R;
import com.sybetor.db.DaoMaster;
import com.sybetor.db.DaoSession;
import com.sybetor.listener.GetResponseOfgetSpecialDays;
import com.sybetor.listener.ListenerUpdateProgressBar;
import com.sybetor.listener.Listener_CreateHannahAlbumOnDemand;
import com.sybetor.listener.Listener_GetApiData;
import com.sybetor.listener.Listener_SuggestionFetching;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.greendao.database.Database;

public class AppController extends MultiDexApplication {
    public static final boolean ENCRYPTED = true;
    public static final String CLOUD_VISION_API_KEY = "YOUR_CLOUD_VISION_API_KEY";
    public static boolean isScannedProcessing = false;
    public static String bulid_version = "1.0";
    public static DatabaseReference mDatabase;
    public static int isShown = 0;
    public static String mAddress = "";
    public static String city = "";
    public static String state = "";
    public static String country = "india";
    public static String full_address = "";
    public static String pincode = "";
    public static double latitute = 0;
    public static double longitude = 0;
    public static float max = 1600000;
    public static int min = 1;
    public static String checkin = "";
    public static String address = "";
    public static String no_of_guest = "";
    public static String booking_type = "";
    public static String equipment_ids = "[]";
    public static String facilities = "[]";
    public static String order_by = "";
    public static String price_from = "";
    public static String price_to = "";
    public static String price_type = "[]";
    public static String property_type = "";
    public static String plateform = "2";
    public static long interval = 3000; // 3 sec
    private static SharedPreferences sharedPref_deviceId;
    private static SharedPreferences check_credentials;
    private static SharedPreferences remember_me_login;
    private static SharedPreferences isAppIsNotUsed;
    private static SharedPreferences login_reg_user_data;
    private static SharedPreferences sharedPref_respond;
    private static SharedPreferences check_language;
    static ImageLoader imageLoader;
    private static AppController mInstance;
    /**
     * Listener slots that other classes assign; each stays null until someone registers it, so
     * code that invokes one has to check for null first.
     */
    public static ListenerUpdateProgressBar listenerUpdateProgressBar;
    public static GetResponseOfgetSpecialDays responseOfgetSpecialDays;

    public static Listener_SuggestionFetching listener_suggestionFetching;
    public static Listener_GetApiData getApiData;
    public static Listener_CreateHannahAlbumOnDemand listener_createHannahAlbumOnDemand;
    public static String getPackageName;
    public static Dialog onBoardingAlert_dialog;
    public static int myPos;
    public static String mActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Crashlytics is started before every other step, so it is already running while the rest
        // of onCreate executes.
        Fabric.with(this, new Crashlytics());

        getPackageName = getApplicationContext().getPackageName();
        // One try covers preferences, the image loader and Firebase, so an exception in an earlier
        // step skips the later ones and leaves their static fields null.
        try {
            mInstance = this;
            initSharedPreferences();
            initImageLoader();
            // The reference points at a child named by the app_name string resource, and
            // keepSynced keeps that subtree cached on the device and refreshed from the server.
            mDatabase = FirebaseDatabase.getInstance().getReference(getString(R.string.app_name));
            mDatabase.keepSynced(true);
            try {
                FirebaseDatabase.getInstance().setPersistenceEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The greenDAO session is built in its own try, so a database failure does not undo the
        // setup above; if it throws, getDaoSession returns null.
        try {
            // DevOpenHelper opens or creates the users-db SQLite file, and on a schema version
            // upgrade it drops and recreates every table, so rows stored earlier are lost.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "users-db");
            Database db = helper.getWritableDb();

            daoSession = new DaoMaster(db).newSession();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns the session made in onCreate, or null before onCreate has run or when opening the
     * database failed.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static DaoSession daoSession;


    /**
     * Reads the Settings.Secure ANDROID_ID value; the Context is needed only for its
     * ContentResolver.
     */
    public static String getAndroidId(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Each preference getter here is synchronized but only reads a field written once in
     * initSharedPreferences, and it returns null if that method threw before reaching its
     * assignment.
     */
    public static synchronized SharedPreferences getCheck_language() {
        return check_language;
    }

    public static synchronized SharedPreferences isAppIsNotUsed() {
        return isAppIsNotUsed;
    }

    /**
     * Every store is opened in MODE_PRIVATE, so only this app can read it. The file names given
     * here are what persist on disk, so renaming one makes that store start empty.
     */
    private void initSharedPreferences() {
        try {
            sharedPref_deviceId = getApplicationContext().getSharedPreferences("sharedPref_firstDeviceId", Context.MODE_PRIVATE);
            check_language = getApplicationContext().getSharedPreferences("sharedPref_check_language", Context.MODE_PRIVATE);
            remember_me_login = getApplicationContext().getSharedPreferences("sharedPref_remember_me", Context.MODE_PRIVATE);
            login_reg_user_data = getApplicationContext().getSharedPreferences("sharedPref_login_reg_user_data", Context.MODE_PRIVATE);
            check_credentials = getApplicationContext().getSharedPreferences("sharedPref_check_credentials", Context.MODE_PRIVATE);
            isAppIsNotUsed = getApplicationContext().getSharedPreferences("sharedPref_check_credentials", Context.MODE_PRIVATE);
            sharedPref_respond = getApplicationContext().getSharedPreferences("sharedPref_firstResponder", Context.MODE_PRIVATE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized SharedPreferences getRemember_me_login() {
        return remember_me_login;
    }


    public static synchronized SharedPreferences getLoginLogout() {
        return login_reg_user_data;
    }

    public static synchronized SharedPreferences getCheck_credentials() {
        return check_credentials;
    }

    public static synchronized SharedPreferences getDeviceID() {
        return sharedPref_deviceId;
    }

    public static synchronized SharedPreferences getSharedPreferences() {
        return sharedPref_respond;
    }

    /**
     * Returns the singleton assigned in initImageLoader, or null if that step never ran.
     */
    public static synchronized ImageLoader getImageLoader() {
        return imageLoader;
    }


    // initialize image loader
    private void initImageLoader() {
        // Configures the shared loader: thread priority MIN_PRIORITY + 2 = 3, two worker threads,
        // a 100 MB disk cache and LIFO task order, so the most recently requested images load
        // first, which favours views just scrolled into sight.
        try {
            imageLoader = ImageLoader.getInstance();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                    getApplicationContext())
                    .denyCacheImageMultipleSizesInMemory()
                    .threadPriority(Thread.MIN_PRIORITY + 2)
                    .denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .diskCacheSize(100 * 1024 * 1024) // 100 MB
                    .threadPoolSize(2)
                    .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .writeDebugLogs()
                    .build();

            // init must run before the loader displays any image; getInstance returns the same
            // singleton fetched above.
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches in memory and on disk, and shows the placeholder drawable while loading, for an empty
     * URI and on failure. It resets the view before each load, applies EXIF orientation and
     * decodes as RGB_565, at 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap
     * memory.
     */
    public static DisplayImageOptions intitOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder).cacheOnDisk(true)
                .cacheInMemory(true).resetViewBeforeLoading(true)
                .considerExifParams(true).showStubImage(R.drawable.placeholder)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        return options;
    }

    /**
     * hoder_image is a drawable resource id. Passing 0 selects R.drawable.placeholder, so
     * intitOptions2(0) builds the same options as intitOptions(); any other id is shown while
     * loading, for an empty URI and on failure.
     */
    public static DisplayImageOptions intitOptions2(int hoder_image) {
        DisplayImageOptions options;
        if (hoder_image == 0)
            options = new DisplayImageOptions.Builder()
                    .cacheOnDisc(true)
                    .cacheInMemory(true)
                    .showImageOnLoading(R.drawable.placeholder)
                    .showImageForEmptyUri(R.drawable.placeholder)
                    .showImageOnFail(R.drawable.placeholder).cacheOnDisk(true)
                    .cacheInMemory(true).resetViewBeforeLoading(true)
                    .considerExifParams(true).showStubImage(R.drawable.placeholder)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        else
            options = new DisplayImageOptions.Builder()
                    .cacheOnDisc(true)
                    .cacheInMemory(true)
                    .showImageOnLoading(hoder_image)
                    .showImageForEmptyUri(hoder_image)
                    .showImageOnFail(hoder_image).cacheOnDisk(true)
                    .cacheInMemory(true).resetViewBeforeLoading(true)
                    .considerExifParams(true).showStubImage(hoder_image)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        return options;
    }

    /**
     * Builds the same options as intitOptions2(0).
     */
    public static DisplayImageOptions intitOptions2() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder).cacheOnDisk(true)
                .cacheInMemory(true).resetViewBeforeLoading(true)
                .considerExifParams(true).showStubImage(R.drawable.placeholder)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        return options;
    }

    /**
     * Uses the same caching, EXIF and RGB_565 settings as intitOptions but sets no placeholder, so
     * the view is simply cleared before loading and stays blank if the load fails.
     */
    public static DisplayImageOptions intitOptions3() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .cacheInMemory(true).resetViewBeforeLoading(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        return options;
    }


    /**
     * Builds a configuration with a 104,857,600-byte (100 MB) LargestLimitedMemoryCache, which
     * evicts the largest bitmaps first when full, plus a 100 MB disk cache. Its default options
     * scale images exactly to the target size and fade them in over 300 ms.
     */
    public static ImageLoader setImageLoader(Context context) {

        ImageLoader imageLoader = ImageLoader.getInstance();
        //configure the cache
        int memoryCacheSize = 1024 * 1024 * 100;//100 MB
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LargestLimitedMemoryCache(memoryCacheSize))
                .discCacheSize(100 * 1024 * 1024)
                .build();
        // Initialises the shared singleton, so the loader returned here is the same instance that
        // getImageLoader exposes.
        ImageLoader.getInstance().init(config);
        return imageLoader;
    }

}
