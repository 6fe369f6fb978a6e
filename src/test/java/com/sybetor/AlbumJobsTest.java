/*
 * Exercises the album screens end to end on the app's own activities. Each test builds example
 * photos by copying and patching files, lets home scan them, stores an album directly through
 * GreenDaoDatabaseFile and then opens it by tapping home's grid. Activities are opened with
 * Host.next, as the system would after a startActivity, and Host.run(0) flushes the main looper
 * and started services between steps. Results are checked in the views' texts and in the album and
 * album-post rows, with the photo count kept in suggestion_count; one test also checks a request
 * recorded for the server.
 */
package com.sybetor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.adapter.model.Model_ShowExif;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.start.Host;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9 to J14: an album's screen and its edit screens, opened from home. */
public class AlbumJobsTest extends JobTestBase {

    /** Copies an example photo to another name, each text of its EXIF and labels replaced by the next (same length). */
    void copy(String from, String to, String... swaps) throws Exception {
        // photos comes from JobTestBase. The copy may go into a new folder, so its parent is
        // created.
        File target = new File(photos, to);
        target.getParentFile().mkdirs();
        // ISO-8859-1 maps each byte to one char and back unchanged, so the JPEG's binary data
        // survives the round trip and only the replaced text differs.
        String s = new String(Files.readAllBytes(new File(photos, from).toPath()), StandardCharsets.ISO_8859_1);
        // swaps holds from/to pairs, so it needs an even length. Each replace acts on every
        // occurrence; e.g. "2025:" to "2024:" moves each such date a year back. A replacement of
        // another length would shift every byte after it.
        for (int i = 0; i < swaps.length; i += 2) s = s.replace(swaps[i], swaps[i + 1]);
        Files.write(target.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Launches home and lets the device, object and place scans run. */
    Main_Activity scannedHome() throws Exception {
        Main_Activity home = (Main_Activity) Host.launch();
        // 12000 ms runs thirteen one-second steps (0 through 12000). Each step drains the main
        // looper and every service started meanwhile, which gives the scans time to finish.
        Host.run(12000);
        return home;
    }

    /** Stores an album of the named photos as CreateAlbum_Activity does; returns its id. */
    static String album(Context c, String name, String... files) {
        String[] ids = new String[files.length], paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            // Finds the scanned row by path suffix. A file the scan did not record leaves the
            // cursor empty and getString throws, so each named photo must be scanned first.
            Cursor cur = AppController.getDaoSession().getDatabase().rawQuery(
                    "SELECT MEDIA_ID, PHOTO_PATH FROM MEDIA__DETECTION WHERE PHOTO_PATH LIKE ?", new String[]{"%/" + files[i]});
            cur.moveToFirst();
            ids[i] = cur.getString(0);
            paths[i] = "file:///" + cur.getString(1);
            cur.close();
        }
        Albums a = new Albums();
        a.setHannah_albumId("0");
        a.setAlbum_name(name);
        a.setAuto_update("1");
        // The first file becomes the cover, and suggestion_count starts as the number of photos,
        // which later tests expect to follow adds and removes.
        a.setCover_photo_id(ids[0]);
        a.setImage_path(paths[0]);
        a.setCreate_date(AppUtils.getDeviceCurrentTime());
        a.setDescription("");
        a.setDevice_token("");
        a.setSearch_keyword("");
        a.setAlbum_localidentifier("");
        a.setSuggestion_count("" + files.length);
        // The returned key ties each post to this album and is what the tests pass to the lookups.
        String key = GreenDaoDatabaseFile.enterDataOfAlbums(c, a);
        for (int i = 0; i < files.length; i++) {
            Album_Posts p = new Album_Posts();
            p.setAlbum_id(key);
            p.setContact_record_id("");
            p.setDescription("");
            p.setDevice_token("");
            p.setFeeling("");
            Model_ShowExif exif = AppUtils.printMetadata(paths[i].replace("file:///", ""));
            // Location and date come from each file's EXIF, so patched copies carry their patched
            // values into the album.
            p.setLatitude(exif.getGPS_LATITUDE());
            p.setLongitude(exif.getGPS_LONGITUDE());
            p.setCreated_on(exif.getDATETIME_DIGITIZED());
            p.setLocation("");
            p.setLocation_address("");
            p.setPhoto_id(ids[i]);
            p.setUpdated_on("");
            p.setImage_path(paths[i]);
            p.setY_img_position("");
            GreenDaoDatabaseFile.enterDataOfAlbumPosts(c, p);
        }
        return key;
    }

    /** Opens home again (it lists the stored albums) and taps the album at the index. */
    static YourAlbum_Activity openAlbum(int index) throws Exception {
        Main_Activity home = (Main_Activity) Host.launch();
        // Host.run(0) is a single pass: at t = 0 it idles the looper and runs started services,
        // but t < millis is false, so no clock time passes.
        Host.run(0);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleListView);
        grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rl_view).performClick();
        // The tap starts the album screen, and Host.next builds it from the intent that home
        // started.
        YourAlbum_Activity album = Host.next(home);
        Host.run(0);
        return album;
    }

    static View row(RecyclerView list, int position) {
        // An unlaid RecyclerView has no view holders. A fixed 1000x1000 pass binds the rows so the
        // position can be found, and calling it again re-lays the list after a change.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity a, int id) {
        // Works for any TextView-based view, including EditText and buttons.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j9AlbumShowsPhotosAndSuggestsMatchingPhotosToAdd() throws Exception {
        // Copies of IMG_0001 differing only in year. The album takes the original and both Xmas
        // copies, which leaves IMG_0103 outside it.
        copy("Camera/IMG_0001.jpg", "Xmas/xmas_2024.jpg", "2025:", "2024:");
        copy("Camera/IMG_0001.jpg", "Xmas/xmas_2023.jpg", "2025:", "2023:");
        copy("Camera/IMG_0001.jpg", "Camera/IMG_0103.jpg", "2025:", "2022:");
        Main_Activity home = scannedHome();
        String id = album(home, "Christmas", "IMG_0001.jpg", "xmas_2024.jpg", "xmas_2023.jpg");

        YourAlbum_Activity album = openAlbum(0);
        assertEquals("Christmas", text(album, R.id.tv_title));
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.recycleListView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, album.findViewById(R.id.card_open).getVisibility());
        // One photo is offered as a suggestion before anything is added.
        assertEquals("1 Update Suggestions", text(album, R.id.tv_update));

        RecyclerView strip = (RecyclerView) album.findViewById(R.id.recycleHorizontal);
        // Selects the first suggestion. The strip is laid out once more after the tap, before the
        // button text is read.
        row(strip, 0).findViewById(R.id.img_background).performClick();
        row(strip, 0);
        assertEquals("Add 1 Photos", text(album, R.id.bt_selelcted_images));
        album.findViewById(R.id.bt_selelcted_images).performClick();
        // Adding moves the suggestion into the album: three posts plus one gives four, and the
        // stored count follows.
        assertEquals(4, GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(id).size());
        assertEquals("4", GreenDaoDatabaseFile.getSingleAlbumsRow(id).getSuggestion_count());
        assertEquals("0 Update Suggestions", text(album, R.id.tv_update));

        album.findViewById(R.id.img_cross).performClick();
        assertEquals(View.GONE, album.findViewById(R.id.card_open).getVisibility());
    }

    /** Home, after the device scan, with an album of three photos, opened by a tap. */
    YourAlbum_Activity goaAlbum() throws Exception {
        Main_Activity home = (Main_Activity) Host.launch();
        Host.run(0);
        // beach_1 becomes the cover, since it is the first file.
        goa = album(home, "Goa", "beach_1.jpg", "beach_2.jpg", "family_1.jpg");
        return openAlbum(0);
    }

    /**
     * Holds the id of the album goaAlbum stored. JUnit builds a new instance per test, so each
     * test sets it anew.
     */
    String goa;

    EditYourAlbum_Activity edit(YourAlbum_Activity album) throws Exception {
        album.findViewById(R.id.img_edit).performClick();
        return Host.next(album);
    }

    @Test
    public void j10PreviewFollowsSwipesAndOpensZoomAtThePhoto() throws Exception {
        YourAlbum_Activity album = goaAlbum();
        // Tapping the second photo opens the preview at index 1, with a 1-based title of "2 of 3".
        row((RecyclerView) album.findViewById(R.id.recycleListView), 1).findViewById(R.id.img_background).performClick();
        ImagePreview_Activity preview = Host.next(album);
        ViewPager pager = (ViewPager) preview.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 of 3", text(preview, R.id.tv_title));
        pager.setCurrentItem(2);
        // Lets anything the page change posted run before the title is read.
        Host.run(0);
        assertEquals("3 of 3", text(preview, R.id.tv_title));

        // Page views are found by their tag, which is their position. The zoom screen opens at
        // that same position.
        pager.findViewWithTag(2).performClick();
        ZoomImageSlider_Activity zoom = Host.next(preview);
        assertEquals(2, ((ViewPager) zoom.findViewById(R.id.viewpager)).getCurrentItem());
        zoom.findViewById(R.id.img_back).performClick();
        assertTrue(zoom.isFinishing());
        preview.findViewById(R.id.img_back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void j11EditSavesNameDescriptionSwitchSharesAndDeletes() throws Exception {
        EditYourAlbum_Activity edit = edit(goaAlbum());
        ((EditText) edit.findViewById(R.id.ed_title)).setText("Goa 2026");
        // The name is stored as it is typed, with no action key. The description below is checked
        // only after the Done action, which also shows the toast.
        assertEquals("Goa 2026", GreenDaoDatabaseFile.getSingleAlbumsRow(goa).getAlbum_name());
        EditText description = (EditText) edit.findViewById(R.id.ed_add_description);
        description.setText("Sea and sand");
        description.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(edit.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("Sea and sand", GreenDaoDatabaseFile.getSingleAlbumsRow(goa).getDescription());
        // album() stored auto_update as "1", so one click on the switch must store "0".
        edit.findViewById(R.id.switch_auto_update).performClick();
        assertEquals("0", GreenDaoDatabaseFile.getSingleAlbumsRow(goa).getAuto_update());

        // Sharing goes through a chooser wrapping a text/plain intent.
        edit.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        edit.findViewById(R.id.tv_delete_album).performClick();
        // tv_ok of the confirmation dialog confirms the delete. After that the album and its posts
        // are gone and home is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertNull(GreenDaoDatabaseFile.getSingleAlbumsRow(goa));
        assertEquals(0, GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(goa).size());
        Intent home = shadowOf(edit).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), home.getComponent().getClassName());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void j12ChosenCoverIsStored() throws Exception {
        EditYourAlbum_Activity edit = edit(goaAlbum());
        edit.findViewById(R.id.img).performClick();
        ChooseCoverPhoto cover = Host.next(edit);
        RecyclerView grid = (RecyclerView) cover.findViewById(R.id.recycleListView);
        // The radio marks the current cover: row 0 is beach_1, the first photo stored, and row 2
        // is family_1.
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.radio_button).getVisibility());
        assertEquals(View.GONE, row(grid, 2).findViewById(R.id.radio_button).getVisibility());
        row(grid, 2).findViewById(R.id.img_background).performClick();
        assertEquals(View.VISIBLE, row(grid, 2).findViewById(R.id.radio_button).getVisibility());
        cover.findViewById(R.id.tv_done).performClick();
        // Done stores the tapped photo's path as the album's cover.
        assertTrue(GreenDaoDatabaseFile.getSingleAlbumsRow(goa).getImage_path().endsWith("/family_1.jpg"));
        assertTrue(cover.isFinishing());
    }

    /** Taps the folder of the picker's strip, then the photo of its grid. */
    static void pick(AddPhotosEdit_Activity add, String folder, String photo) {
        // Tapping a folder fills add.arrayList with that folder's photos, which the second loop
        // searches. A folder name that matches no row clicks nothing.
        for (int i = 0; i < add.recycleHorizontal.getAdapter().getItemCount(); i++) {
            View folderRow = row(add.recycleHorizontal, i);
            if (((TextView) folderRow.findViewById(R.id.tv_album_name)).getText().toString().equals(folder)) {
                folderRow.findViewById(R.id.ll_main).performClick();
            }
        }
        for (int i = 0; i < add.arrayList.size(); i++) {
            if (add.arrayList.get(i).getImg_path().endsWith("/" + photo)) {
                // Each click toggles a photo, so picking one already in the album deselects it.
                row(add.recycleListView, i).findViewById(R.id.img_background).performClick();
            }
        }
    }

    @Test
    public void j13ChangedPhotosAreSavedWithCountAndReported() throws Exception {
        EditYourAlbum_Activity edit = edit(goaAlbum());
        edit.findViewById(R.id.tv_add_photo).performClick();
        AddPhotosEdit_Activity add = Host.next(edit);
        Host.run(0);
        // The picker starts with the album's three photos selected. Adding IMG_0001 and dropping
        // beach_1 and beach_2 gives 3 + 1 - 2 = 2.
        assertEquals(3, add.getCountOfSelectedPic());
        pick(add, "Camera", "IMG_0001.jpg");
        pick(add, "Goa Trip", "beach_1.jpg");
        pick(add, "Goa Trip", "beach_2.jpg");
        assertEquals("2 Selected", text(add, R.id.tv_selected));
        add.findViewById(R.id.tv_selected).performClick();
        Host.run(0);

        List<Album_Posts> posts = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(goa);
        assertEquals(2, posts.size());
        Albums row = GreenDaoDatabaseFile.getSingleAlbumsRow(goa);
        assertEquals("2", row.getSuggestion_count());
        // The cover follows the first remaining post, since beach_1, the old cover, was dropped.
        assertEquals(posts.get(0).getImage_path(), row.getImage_path());
        // The first recorded request to album/album_manually_photo_insert carries the new count.
        assertEquals("2", StandInServer.calls.get("album/album_manually_photo_insert").get(0).get("photo_count"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void j14RemovedPhotosLeaveCountAndCover() throws Exception {
        EditYourAlbum_Activity edit = edit(goaAlbum());
        edit.findViewById(R.id.tv_remove_photos).performClick();
        RemovePhotosEdit_Activity remove = Host.next(edit);
        // The remove button is hidden while nothing is selected.
        assertEquals(View.GONE, remove.findViewById(R.id.tv_remove).getVisibility());
        row((RecyclerView) remove.findViewById(R.id.recycleListView), 0).findViewById(R.id.img_background).performClick();
        assertEquals("1 Selected", text(remove, R.id.tv_title_photo_selected));
        remove.findViewById(R.id.tv_remove).performClick();

        List<Album_Posts> posts = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(goa);
        assertEquals(2, posts.size());
        Albums row = GreenDaoDatabaseFile.getSingleAlbumsRow(goa);
        assertEquals("2", row.getSuggestion_count());
        // Row 0 is beach_1, the cover, so removing it moves the cover to the first post left.
        assertEquals(posts.get(0).getImage_path(), row.getImage_path());
        assertTrue(remove.isFinishing());
    }

    /**
     * Home after the scans, with an album of the photos opened by a tap; returns the suggested files.
     */
    String suggestionsFor(String... files) throws Exception {
        Main_Activity home = scannedHome();
        album(home, "Album", files);
        YourAlbum_Activity album = openAlbum(0);
        // A TreeSet sorts and deduplicates the file names, so the joined result does not depend on
        // the order of the suggestion list.
        TreeSet<String> names = new TreeSet<>();
        for (Model_PluseBotton m : album.list_hori) names.add(new File(m.getImg_path()).getName());
        // The label's number must agree with the list's size.
        assertEquals(album.list_hori.size() + " Update Suggestions", text(album, R.id.tv_update));
        return String.join(" ", names);
    }

    @Test
    public void placeRuleSuggestsPhotosTakenWhereTheAlbumWas() throws Exception {
        // beach_3 is a plain copy of beach_1. IMG_0005 keeps beach_2's place but gets other labels
        // and another year, and is the only suggestion expected.
        copy("Goa Trip/beach_1.jpg", "Goa Trip/beach_3.jpg");
        copy("Goa Trip/beach_2.jpg", "Camera/IMG_0005.jpg", "beach", "house", "2026:", "2024:");
        assertEquals("IMG_0005.jpg", suggestionsFor("beach_1.jpg", "beach_2.jpg", "beach_3.jpg"));
    }

    @Test
    public void photosOfThePlaceThatShowTheAlbumsObjectsComeFirst() throws Exception {
        copy("Goa Trip/beach_1.jpg", "Goa Trip/beach_3.jpg");
        copy("Goa Trip/beach_2.jpg", "Camera/IMG_0005.jpg", "beach", "house", "2026:", "2024:");
        // Two copies of beach_1 with the album's objects and place. Once they exist, IMG_0005 is
        // no longer expected.
        copy("Goa Trip/beach_1.jpg", "Camera/beach_4.jpg", "2026:", "2025:");
        copy("Goa Trip/beach_1.jpg", "Camera/beach_5.jpg", "2026:", "2025:");
        assertEquals("beach_4.jpg beach_5.jpg", suggestionsFor("beach_1.jpg", "beach_2.jpg", "beach_3.jpg"));
    }

    @Test
    public void objectRuleSuggestsPhotosOfOneDayShowingTheAlbumsObjects() throws Exception {
        copy("Goa Trip/beach_1.jpg", "Goa Trip/beach_3.jpg");
        // "people" and "beach " are both six characters, and "christmas tree" and "beach, sand   "
        // both fourteen, so labels change but file lengths do not. IMG_0006 gets the album's
        // objects too, yet only the family copies are expected.
        copy("Family/family_1.jpg", "Family/family_2.jpg", "people", "beach ");
        copy("Family/family_1.jpg", "Family/family_3.jpg", "people", "beach ");
        copy("Camera/IMG_0001.jpg", "Camera/IMG_0006.jpg", "christmas tree", "beach, sand   ");
        assertEquals("family_2.jpg family_3.jpg", suggestionsFor("beach_1.jpg", "beach_2.jpg", "beach_3.jpg"));
    }

    @Test
    public void festivalRuleSuggestsOtherPhotosOfTheAlbumsFestival() throws Exception {
        // The SIM country is set before home scans, so the scans run with country "in".
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        // All three lamp copies get one shared date in place of beach_1's.
        for (int i = 1; i <= 3; i++) copy("Goa Trip/beach_1.jpg", "Diwali/lamp_" + i + ".jpg", "2026:03:14", "2025:10:20");
        // family_1 was taken on Diwali too, in another place and of other things; beach_2 on a day without a festival
        assertEquals("family_1.jpg", suggestionsFor("lamp_1.jpg", "lamp_2.jpg", "lamp_3.jpg", "beach_2.jpg"));
    }

    @Test
    public void removingKeepsTheCoverWhileItStaysAndDeletesAnEmptiedAlbum() throws Exception {
        EditYourAlbum_Activity edit = edit(goaAlbum());
        String cover = GreenDaoDatabaseFile.getSingleAlbumsRow(goa).getImage_path();
        edit.findViewById(R.id.tv_remove_photos).performClick();
        RemovePhotosEdit_Activity remove = Host.next(edit);
        row((RecyclerView) remove.findViewById(R.id.recycleListView), 2).findViewById(R.id.img_background).performClick();
        remove.findViewById(R.id.tv_remove).performClick();
        // Removing family_1, which is not the cover, leaves the cover path as it was and drops the
        // count from 3 to 2.
        assertEquals(cover, GreenDaoDatabaseFile.getSingleAlbumsRow(goa).getImage_path());
        assertEquals("2", GreenDaoDatabaseFile.getSingleAlbumsRow(goa).getSuggestion_count());

        // The same edit screen opens the remove screen a second time.
        edit.findViewById(R.id.tv_remove_photos).performClick();
        remove = Host.next(edit);
        RecyclerView grid = (RecyclerView) remove.findViewById(R.id.recycleListView);
        row(grid, 0).findViewById(R.id.img_background).performClick();
        row(grid, 1).findViewById(R.id.img_background).performClick();
        assertEquals("2 Selected", text(remove, R.id.tv_title_photo_selected));
        remove.findViewById(R.id.tv_remove).performClick();
        // Removing both remaining photos deletes the album and its posts, and returns to home with
        // the task cleared.
        assertNull(GreenDaoDatabaseFile.getSingleAlbumsRow(goa));
        assertEquals(0, GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(goa).size());
        Intent home = shadowOf(remove).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void assistantsAlbumKeepsItsPhotosWhenPhotosAreAdded() throws Exception {
        // Static fields outlive a test in the same JVM, so this one is cleared before launching.
        AppController.onBoardingAlert_dialog = null;
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        scannedHome();
        // A second home launch. The dialog it shows is accepted with tv_ok, and after that an
        // album exists at index 0 without album() being called.
        Host.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Host.run(0);
        EditYourAlbum_Activity edit = edit(openAlbum(0));
        edit.findViewById(R.id.tv_add_photo).performClick();
        AddPhotosEdit_Activity add = Host.next(edit);
        Host.run(0);
        // That album holds one photo, IMG_0001. Picking beach_1 makes two posts, with IMG_0001
        // still first.
        assertEquals(1, add.getCountOfSelectedPic());
        pick(add, "Goa Trip", "beach_1.jpg");
        add.findViewById(R.id.tv_selected).performClick();
        // The edit screen's uid_parent serves as the album id for the lookup.
        List<Album_Posts> posts = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(edit.uid_parent);
        assertEquals(2, posts.size());
        assertTrue(posts.get(0).getImage_path().endsWith("/IMG_0001.jpg"));
    }
}

