/*
 * Hands a token-refresh intent and then a message intent to whichever services the manifest
 * registers for their actions, as the system would. After the refresh, the token must be stored in
 * the device preferences. Once home has launched and the host has run, the token must also be sent
 * as device_token in the latest build-version call. The message must produce one notification with
 * its title and text, whose content intent opens home.
 */
package com.sybetor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.sybetor.start.Host;
import com.sybetor.utils.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J19: a push message and a token refresh handed to the app's two services. */
public class PushTest extends JobTestBase {

    /** Hands the intent to the service the manifest names for its action, as the system does. */
    private static void deliver(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        intent.setPackage(app.getPackageName());
        // Setting the package limits the query to this app's services, and the first match is
        // taken.
        ServiceInfo info = app.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo;
        intent.setClassName(info.packageName, info.name);
        try {
            // create and then startCommand run the service's onCreate and onStartCommand, with
            // flags 0 and start id 1.
            Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void messageIsShownAndRefreshedTokenIsSentByLaterCalls() throws Exception {
        deliver(new Intent("com.google.firebase.INSTANCE_ID_EVENT"));
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, AppController.getDeviceID().getString("gcm_device_id_new", ""));

        Host.launch();
        // Running the host for 3000 lets home's startup requests reach the server.
        Host.run(3000);
        List<Map<String, String>> sent = StandInServer.calls.get("dashboard/update_bulid_version_api");
        // Only the last recorded build-version call has to carry the refreshed token.
        assertEquals(token, sent.get(sent.size() - 1).get("device_token"));

        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "New album").putExtra("message", "Your Goa trip is ready"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New album", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Your Goa trip is ready", shadowOf(shown.get(0)).getContentText().toString());
        assertEquals(Main_Activity.class.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
