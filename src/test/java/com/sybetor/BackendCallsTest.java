/*
 * Calls Service_Call and Servive_Call_Images from a bare Robolectric activity, the way a screen
 * would, and checks the requests StandInServer recorded against the replies the listener
 * collected. Each call starts from its constructor alone, and Host.run(0) lets its pending work
 * finish before the asserts. The tests cover a JSON request and its reply reaching the listener,
 * an image sent as a bitmap or as a file read from a path, and a disconnected network where every
 * call shows only the no-internet alert.
 */
package com.sybetor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sybetor.start.Host;
import com.sybetor.utils.service.Service_Call;
import com.sybetor.utils.service.Servive_Call_Images;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: Service_Call and Servive_Call_Images, called from an activity as a screen would. */
public class BackendCallsTest extends JobTestBase {

    /**
     * Listener target; replies arrive in the order the calls were made.
     */
    private final List<String> replies = new ArrayList<>();

    @Test
    public void serviceCallPostsJsonAndHandsReplyToListener() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Service_Call call = new Service_Call(caller, "album/album_list", new JSONObject().put("device_id", "dev20").put("album", "Goa Trip"), replies::add);
        Host.run(0);

        // The JSON request arrives as a string under the "data" field.
        Map<String, String> sent = StandInServer.calls.get("album/album_list").get(0);
        assertEquals("Goa Trip", new JSONObject(sent.get("data")).getString("album"));
        assertEquals(1, replies.size());
        assertEquals("album/album_list", new JSONObject(replies.get(0)).getString("method"));
        // The progress dialog is closed once the reply has been handed over.
        assertFalse(call.progressbar.isShowing());
    }

    @Test
    public void imageCallsUploadTheBitmapOrTheFile() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        new Servive_Call_Images(caller, "profile/photo", new JSONObject().put("device_id", "dev20"), bitmap, replies::add);
        String path = new File(photos, "Camera/IMG_0001.jpg").getAbsolutePath();
        Servive_Call_Images byPath = new Servive_Call_Images(caller, "profile/photo", new JSONObject().put("device_id", "dev20"), path, replies::add);
        Host.run(0);

        List<Map<String, String>> sent = StandInServer.calls.get("profile/photo");
        // A bitmap is sent under the name image.jpg, while a path upload keeps the file's own name
        // and sends all of its bytes.
        assertEquals("image.jpg", sent.get(0).get("image"));
        assertEquals("IMG_0001.jpg", sent.get(1).get("image"));
        assertEquals(new File(path).length(), StandInServer.files.get("IMG_0001.jpg").length);
        assertEquals(2, replies.size());
        // The second reply belongs to the path call, matching the order the calls were made.
        assertTrue(replies.get(1).contains("IMG_0001.jpg"));
        assertFalse(byPath.progressbar.isShowing());
    }

    @Test
    public void offlineEachCallShowsOnlyTheNoInternetDialog() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) caller.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the active network as disconnected Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        JSONObject request = new JSONObject().put("device_id", "dev20");

        List<android.app.ProgressDialog> progress = new ArrayList<>();
        progress.add(new Service_Call(caller, "album/album_list", request, replies::add).progressbar);
        progress.add(new Servive_Call_Images(caller, "profile/photo", request, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), replies::add).progressbar);
        progress.add(new Servive_Call_Images(caller, "profile/photo", request, "x.jpg", replies::add).progressbar);
        Host.run(0);

        // Offline, no progress dialog stays open, the latest alert shows no_internet_connection,
        // no reply reaches the listener and the server records no request.
        for (android.app.ProgressDialog p : progress) assertFalse(p.isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(caller.getString(R.string.no_internet_connection), shadowOf(alert).getMessage().toString());
        assertTrue(replies.isEmpty());
        assertTrue(StandInServer.calls.isEmpty());
    }
}
