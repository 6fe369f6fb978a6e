/*
 * Tests the assistant's album suggestions by driving the app through Host and reading results with
 * raw SQL. Setup clears the process-wide onboarding alert and makes the SIM report India before
 * each test. The tests cover a festival suggestion that is accepted and a documents suggestion
 * that is declined, home opening a newly created album only once while the assistant adds another,
 * the once-a-day special days fetch and later changes to a stored day, and which photos count for
 * a festival by date and start hour. The day and photo helpers build the rows for those checks,
 * and ids reduces results to media ids.
 */
package com.sybetor;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.sybetor.db.Album_Get_Special_Days;
import com.sybetor.db.Dashboard_Notifications;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.db.MediaInfo_Table;
import com.sybetor.db.Media_Detection;
import com.sybetor.start.Host;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: assistant albums from festivals and documents. */
public class AssistantAlbumsTest extends JobTestBase {

    /**
     * Application context, fetched again before each test.
     */
    private Context app;

    @Before
    public void inIndia() {
        app = RuntimeEnvironment.getApplication();
        // the alert is a static of the process; the tests of one sandbox share it
        AppController.onBoardingAlert_dialog = null;
        // The SIM reports country "in" before any screen starts, and the rows built by day carry
        // country code IN.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
    }

    /**
     * Returns the first column of the first row as a string, or null when the query yields no
     * rows, so even COUNT(*) is compared as text ("1"); try-with-resources closes the cursor on
     * either path.
     */
    private static String one(String sql) {
        try (Cursor c = AppController.getDaoSession().getDatabase().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Requires the most recent dialog to be showing with a tv_msg text starting with
     * expectedStart, and returns it so the caller can press tv_ok or tv_no.
     */
    private static Dialog alert(String expectedStart) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.tv_msg)).getText().toString().startsWith(expectedStart));
        return d;
    }

    @Test
    public void festivalAlbumIsCreatedOnYesAndDocumentAlbumSkippedOnNo() throws Exception {
        Main_Activity home = (Main_Activity) Host.launch();
        // The first launch plus 12 seconds of run time lets the app's background work finish; the
        // Christmas alert is expected on the second launch.
        Host.run(12000);
        home = (Main_Activity) Host.launch();
        alert("I can see that you captured few photos on Christmas").findViewById(R.id.tv_ok).performClick();
        String album = one("SELECT _id FROM ALBUMS WHERE ALBUM_NAME = 'Christmas'");
        assertNotNull(album);
        assertEquals(1, GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(album).size());
        // HANNAH__ALBUM keeps one state per suggestion type: "created" after tv_ok here, and
        // "skipped" after tv_no below.
        assertEquals("created", one("SELECT ON_BOARDING FROM HANNAH__ALBUM WHERE ALBUM_TYPE = 'Christmas'"));
        Host.run(1000);
        // After another second of run time, home's list shows the single new album.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recycleListView)).getAdapter().getItemCount());

        Host.launch();
        alert("Do you want Hannah to organize all your document photos").findViewById(R.id.tv_no).performClick();
        assertEquals("skipped", one("SELECT ON_BOARDING FROM HANNAH__ALBUM WHERE ALBUM_TYPE = 'Documents'"));
        // Declining the documents suggestion added no album, so ALBUMS still has one row.
        assertEquals("1", one("SELECT COUNT(*) FROM ALBUMS"));
        // each suggestion is asked once
        Host.launch();
        // After a third launch, no showing dialog has a tv_msg view, so neither suggestion comes
        // back; get_special_days was still requested only once across all three launches.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertTrue(!d.isShowing() || d.findViewById(R.id.tv_msg) == null);
        assertEquals(1, StandInServer.calls.get("dashboard/get_special_days").size());
    }

    @Test
    public void homeOpensTheNewAlbumOnceThoughTheAssistantRefreshesIt() throws Exception {
        // Waiting 12 seconds before opening the picker gives the assistant time to prepare its
        // Christmas suggestion while the album is being created.
        CreateAlbum_Activity create = CreateAlbumTest.createScreen(12000, "Holidays");
        create.findViewById(R.id.tv_create).performClick();
        Host.run(0);
        Main_Activity home = Host.next(create);
        Host.run(0);
        assertEquals(YourAlbum_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Accepting adds Christmas, so the list grows to 2, yet home starts no second
        // YourAlbum_Activity on that refresh.
        alert("I can see that you captured few photos on Christmas").findViewById(R.id.tv_ok).performClick();
        Host.run(1000);
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycleListView)).getAdapter().getItemCount());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void specialDaysAreFetchedOnANewDayAndAChangedDayIsStored() throws Exception {
        // An old stored date makes the next check a new day; the second call on the same day
        // requests nothing more, so only one request is recorded.
        app.getSharedPreferences("HannahPref", Context.MODE_PRIVATE).edit().putString("getSpecialDaysDate", "2000-01-01").commit();
        AppUtils.setGet_special_daysOnce_A_Day(app);
        AppUtils.setGet_special_daysOnce_A_Day(app);
        Host.run(0);
        assertEquals(1, StandInServer.calls.get("dashboard/get_special_days").size());
        assertEquals("Merry Christmas! Your Christmas photos are ready.",
                one("SELECT NOTIFICATION_TEXT FROM DASHBOARD__NOTIFICATIONS WHERE TITLE = 'Christmas' AND START_DATE = '2025-12-25'"));

        // Same title and start date but a modified stamp: the row found by that title and date now
        // holds the new text.
        Dashboard_Notifications changed = day("Christmas", "2025-12-25", "00:00:00");
        changed.setNotification_text("Season's greetings");
        changed.setModified("2025-12-01 10:00:00");
        GreenDaoDatabaseFile.insertValuesInNotificationTable(app, changed);
        assertEquals("Season's greetings",
                one("SELECT NOTIFICATION_TEXT FROM DASHBOARD__NOTIFICATIONS WHERE TITLE = 'Christmas' AND START_DATE = '2025-12-25'"));

        // the other tables' inserts give their new row's id; the special day's copy leaves the notifications' alone
        assertEquals("1", GreenDaoDatabaseFile.addSpecialDays(app, new Album_Get_Special_Days()));
        // Row 1 of this device's cloud dashboard_notifications still has the server's title, New
        // Year, after the empty special-day copy.
        assertEquals("New Year", ScanJobsTest.cloud(AppController.getAndroidId(app), "dashboard_notifications", "1", "title"));
        assertEquals("1", GreenDaoDatabaseFile.addMediaInfo(app, new MediaInfo_Table()));
    }

    /**
     * One-day notification whose start and end share the same date, with end time at midnight;
     * only title, date and start time vary between calls.
     */
    private static Dashboard_Notifications day(String title, String date, String startTime) {
        Dashboard_Notifications d = new Dashboard_Notifications();
        d.setNotification_id("100");
        d.setTitle(title);
        d.setStart_date(date);
        d.setEnd_date(date);
        d.setStart_time(startTime);
        d.setEnd_time("00:00:00");
        d.setHannah_priority("1");
        d.setCountry_code("IN");
        d.setModified("");
        return d;
    }

    /**
     * Stores a detected photo whose taken time uses colons in the date ("2025:06:01 21:00:00") and
     * whose path is /photos/<id>.jpg.
     */
    private void photo(String id, String taken) {
        Media_Detection m = new Media_Detection();
        m.setMedia_id(id);
        m.setCreate_date(taken);
        m.setPhoto_path("/photos/" + id + ".jpg");
        m.setDetection_key("description");
        GreenDaoDatabaseFile.enterDataOfMediaDetection(app, m);
    }

    @Test
    public void festivalPhotosAreThoseTakenWithinItsDateAndHours() throws Exception {
        GreenDaoDatabaseFile.insertValuesInNotificationTable(app, day("Evening Fair", "2025-06-01", "20:00:00"));
        GreenDaoDatabaseFile.insertValuesInNotificationTable(app, day("Lamp Night", "2025-06-08", "18:00:00"));
        GreenDaoDatabaseFile.insertValuesInNotificationTable(app, day("Harvest", "2025-06-15", "00:00:00"));
        photo("901", "2025:06:01 21:00:00");
        photo("902", "2025:06:01 10:00:00");
        photo("903", "2025:06:08 19:00:00");
        photo("904", "2025:06:08 09:00:00");
        photo("905", "2025:06:15 07:00:00");
        photo("906", "2025:06:16 21:00:00");
        // Only photos taken on the festival's date at or after its start hour count: 902 and 904
        // are earlier in the day, and 906 falls on the next day, even though Harvest starts at
        // midnight.
        assertEquals("[901]", ids(GreenDaoDatabaseFile.getFestivalPhotos("", "Evening Fair")));
        assertEquals("[903]", ids(GreenDaoDatabaseFile.getFestivalPhotos("", "Lamp Night")));
        assertEquals("[905]", ids(GreenDaoDatabaseFile.getFestivalPhotos("", "Harvest")));
    }

    /**
     * Reduces the festival photos to their media ids in list form, such as "[901]".
     */
    private static String ids(ArrayList<com.sybetor.adapter.model.Model_GetFestivalPhotos> photos) {
        ArrayList<String> ids = new ArrayList<>();
        for (com.sybetor.adapter.model.Model_GetFestivalPhotos p : photos) ids.add(p.getMedia_id());
        return ids.toString();
    }
}
