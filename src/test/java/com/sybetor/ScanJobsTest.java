/*
 * Checks the device scan, object scan, place lookup and usage report that run once the home screen
 * starts. Each test launches the screen through Host, runs queued work, then reads the results
 * back from the local database, the Firebase tree and the server calls recorded in StandInServer.
 * rowsByFile and place let assertions name photos by file, such as beach_1.jpg, and cloud reads
 * one Firebase node synchronously. Several tests launch twice to show that a second start adds no
 * rows and picks up unfinished work.
 */
package com.sybetor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.db.Media_Detection;
import com.sybetor.db.Media_Location;
import com.sybetor.start.Host;
import com.sybetor.utils.AppController;
import com.sybetor.utils.GetAllDataFromDevice;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 to J5: the scans and reports that start with the home screen. */
public class ScanJobsTest extends JobTestBase {

    /**
     * Keys each stored photo row by its bare file name, so two rows with the same name in
     * different folders collapse into one entry (the later wins). The size check of 6 therefore
     * also proves that the six names are distinct.
     */
    private static Map<String, Media_Detection> rowsByFile() {
        Map<String, Media_Detection> rows = new HashMap<>();
        for (Media_Detection m : GreenDaoDatabaseFile.getMediaDetectionList()) rows.put(new File(m.getPhoto_path()).getName(), m);
        return rows;
    }

    /**
     * Returns the first location row whose media id matches, or null when the photo has no
     * location row at all; the IMG_0002 check relies on that null.
     */
    private static Media_Location place(String mediaId) {
        for (Media_Location l : GreenDaoDatabaseFile.getMediaLocationList()) if (l.getMedia_id().equals(mediaId)) return l;
        return null;
    }

    /**
     * The read is delivered by a Runnable posted to the main looper, so the listener cannot run
     * until the looper is idled below. The one-element array carries the value out of the
     * anonymous listener; if the looper were not idled, or the path held nothing, the result is
     * null.
     */
    static Object cloud(String... path) {
        final Object[] value = new Object[1];
        com.google.firebase.database.DatabaseReference ref = AppController.mDatabase;
        for (String p : path) ref = ref.child(p);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void deviceScanStoresEachPhotoOnceWithDateAndPlace() throws Exception {
        Host.launch();
        Host.run(0);
        Map<String, Media_Detection> rows = rowsByFile();
        // Six distinct file names means each photo on the device got exactly one row.
        assertEquals(6, rows.size());
        Media_Detection paris = rows.get("IMG_0001.jpg");
        // The date keeps the colon-separated EXIF form, not a dash-separated one.
        assertEquals("2025:12:25 10:00:00", paris.getCreate_date());
        assertEquals(48.8566, Double.parseDouble(paris.getLatitude()), 1e-4);
        assertEquals(2.3522, Double.parseDouble(paris.getLongitude()), 1e-4);
        // After the device scan alone, a photo with GPS and date has an empty detection key: the
        // object scan has not labelled it yet.
        assertEquals("", paris.getDetection_key());
        assertFalse(paris.getMetadata().isEmpty());
        // no GPS, no date: 0.00/0.00, "non_native" and the time of the scan
        Media_Detection noGps = rows.get("IMG_0002.jpg");
        assertEquals("0.00", noGps.getLatitude());
        assertEquals("0.00", noGps.getLongitude());
        assertEquals("non_native", noGps.getDetection_key());
        // Only the first ten characters, the yyyy:MM:dd part, are compared, so the time of day the
        // scan stamped does not matter.
        assertEquals(new java.text.SimpleDateFormat("yyyy:MM:dd").format(new java.util.Date()), noGps.getCreate_date().substring(0, 10));

        // Starting the device-scan service a second time must not add duplicate rows: the count
        // stays at 6.
        RuntimeEnvironment.getApplication().startService(new android.content.Intent(RuntimeEnvironment.getApplication(), GetAllDataFromDevice.class));
        Host.runNextService();
        assertEquals(6, GreenDaoDatabaseFile.getMediaDetectionList().size());
    }

    @Test
    public void objectScanLabelsPhotosMirrorsThemAndShowsProgress() throws Exception {
        Main_Activity home = (Main_Activity) Host.launch();
        // Tapping this image starts the object scan.
        home.findViewById(R.id.img_green_eagle).performClick();
        Host.run(6000);
        Map<String, Media_Detection> rows = rowsByFile();
        assertEquals("beach", rows.get("beach_1.jpg").getObject_nm());
        assertEquals("christmas tree", rows.get("IMG_0001.jpg").getObject_nm());
        assertEquals("description", rows.get("family_1.jpg").getDetection_key());
        String deviceId = AppController.getAndroidId(home);
        // The mirror copy sits under deviceId/media_detection/<local row id>, so the cloud path is
        // built from the row's database id, not its media id.
        assertEquals("beach", cloud(deviceId, "media_detection", "" + rows.get("beach_1.jpg").getId(), "object_nm"));
        TextView percent = (TextView) home.findViewById(R.id.textView1);
        assertEquals("100%", percent.getText().toString());
        // each run of the scan service ends its worker thread when the service is destroyed
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // IntentService names its worker thread "IntentService[" plus the service name plus
            // "]", so this picks out the scan service's workers only.
            if (!t.getName().equals("IntentService[scanAllPhotosService]")) continue;
            // Waits up to 2000 ms for the thread to end before checking that it is no longer
            // alive.
            t.join(2000);
            assertFalse(t.isAlive());
        }
    }

    @Test
    public void photosLeftProcessingAreScannedAgainAtTheNextStart() throws Exception {
        Host.launch();
        Host.run(0);
        Media_Detection beach = rowsByFile().get("beach_1.jpg");
        String deviceId = AppController.getAndroidId(RuntimeEnvironment.getApplication());
        // a scan cut short after marking the photo
        AppController.getDaoSession().getDatabase().execSQL("UPDATE MEDIA__DETECTION SET DETECTION_KEY = 'processing' WHERE MEDIA_ID = ?", new Object[]{beach.getMedia_id()});
        AppController.mDatabase.child(deviceId).child("media_detection").child("" + beach.getId()).child("detection_key").setValue("processing");

        Host.launch();
        Host.run(6000);
        // The second start finds the photo still marked and labels it again, and the cloud copy
        // moves from "processing" to "description".
        assertEquals("beach", rowsByFile().get("beach_1.jpg").getObject_nm());
        assertEquals("description", cloud(deviceId, "media_detection", "" + beach.getId(), "detection_key"));
    }

    @Test
    public void placeNamesAreStoredPerPhotoAndUnknownPlacesStayBlank() throws Exception {
        Host.launch();
        Host.run(11000);
        Map<String, Media_Detection> rows = rowsByFile();
        Media_Location paris = place(rows.get("IMG_0001.jpg").getMedia_id());
        assertEquals("Paris", paris.getCity());
        assertEquals("Eiffel Tower", paris.getName());
        assertEquals("France", paris.getCountry());
        assertEquals("Avenue Anatole France", paris.getStreetname());
        assertEquals("75007", paris.getZip());
        assertTrue(paris.getFormatted_address().contains("Paris"));
        assertEquals("Panaji", place(rows.get("beach_1.jpg").getMedia_id()).getCity());
        assertEquals("Panaji", place(rows.get("beach_2.jpg").getMedia_id()).getCity());
        // too far from any known place: a row without names, not asked again
        assertEquals("", place(rows.get("family_1.jpg").getMedia_id()).getCity());
        // IMG_0002 has no GPS (0.00/0.00), so no location row is made for it, unlike family_1,
        // which gets a row with blank names.
        assertNull(place(rows.get("IMG_0002.jpg").getMedia_id()));
        assertEquals("India", GreenDaoDatabaseFile.countryfromLocationTable());
        int stored = GreenDaoDatabaseFile.getMediaLocationList().size();
        Host.launch();
        Host.run(11000);
        // A second start leaves the number of location rows unchanged, so placed photos get no
        // duplicate rows.
        assertEquals(stored, GreenDaoDatabaseFile.getMediaLocationList().size());
    }

    @Test
    public void usageReportSendsVersionDatabaseCountsAndFolders() throws Exception {
        Host.launch();
        Host.run(11000);
        String deviceId = AppController.getAndroidId(RuntimeEnvironment.getApplication());
        // "bulid_version" is the server's own endpoint and field spelling; the first call sent
        // carries the app version.
        assertEquals("1.0", StandInServer.calls.get("dashboard/update_bulid_version_api").get(0).get("bulid_version"));
        // The database file is uploaded under the device id followed by "users-db.db".
        byte[] db = StandInServer.files.get(deviceId + "users-db.db");
        // Every SQLite file begins with the ASCII header "SQLite format 3", so the first 15 bytes
        // show the upload is a real database file.
        assertEquals("SQLite format 3", new String(db, 0, 15, StandardCharsets.US_ASCII));
        Map<String, String> folders = StandInServer.calls.get("dashboard/add_album_data").get(0);
        // The folder report counts three folders and six photos in them.
        assertEquals("3", folders.get("system_album"));
        assertEquals("6", folders.get("system_album_image"));

        // once every photo is scanned, the next start reports the scans as completed
        Host.launch();
        Host.run(0);
        List<Map<String, String>> dashboards = StandInServer.calls.get("dashboard/dashboard_create");
        // Only the last dashboard_create call is checked, because the first start sends one too,
        // before any scan has finished.
        Map<String, String> last = dashboards.get(dashboards.size() - 1);
        assertEquals("6", last.get("count_of_photos"));
        assertEquals("completed", last.get("initial_scan"));
        assertEquals("completed", last.get("detail_scan"));
    }

    @Test
    public void offlineNothingIsSentAndNoPhotoIsLeftProcessing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Host.launch();
        Host.run(11000);
        assertTrue(StandInServer.calls.isEmpty());
        // The empty key shows that, offline, the object scan never marked beach_1 as processing,
        // so nothing is left for a later start to redo.
        assertEquals("", rowsByFile().get("beach_1.jpg").getDetection_key());
        assertTrue(GreenDaoDatabaseFile.getMediaLocationList().isEmpty());
    }
}
