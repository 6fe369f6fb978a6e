package com.sybetor.start;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import standin.MediaStoreProvider;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a device, which Robolectric leaves to its caller: the stand-ins the app talks
 * to, the services the app starts and the time that passes. Used by the start and by the tests.
 */
public final class Host {

    private Host() {
    }

    /** Starts the stand-in server and the MediaStore stand-in over the photos in the folder. */
    public static void boot(File photos) throws Exception {
        StandInServer.start();
        // Every device has an ANDROID_ID; Robolectric's has none until it is given one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        System.setProperty(MediaStoreProvider.FOLDER_PROPERTY, photos.getAbsolutePath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // AsyncTasks run at once on the calling thread; what they post waits for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Lets the given time pass in steps of one second, running each service the app starts as the
     * system would, and what the app posts to its main thread.
     */
    public static void run(long millis) throws Exception {
        for (long t = 0; t <= millis; t += 1000) {
            do {
                shadowOf(Looper.getMainLooper()).idle();
            } while (runNextService());
            if (t < millis) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
    }

    /** Runs the next service the app started, if any; IntentServices handle their intent here. */
    public static boolean runNextService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent == null) return false;
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        if (IntentService.class.isAssignableFrom(type)) {
            @SuppressWarnings("unchecked")
            IntentService service = Robolectric.buildIntentService((Class<IntentService>) type, intent).create().get();
            Method handle = type.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, intent);
            service.onDestroy();
        } else {
            Robolectric.buildService(type.asSubclass(android.app.Service.class), intent).create().startCommand(0, 1);
        }
        return true;
    }

    /** Launches the launcher activity of the manifest, as the device's home screen does. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(info.packageName, info.name);
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
    }

    /** Opens the activity that the given one started last, as the system would, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
