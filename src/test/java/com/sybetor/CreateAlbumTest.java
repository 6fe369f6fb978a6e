/*
 * Drives album creation across four screens: home's + icon opens the picker, photo taps select
 * photos, tv_selected opens the review, the review's tv_create opens the create screen, and that
 * screen's tv_create saves the album. Each screen is reached with Host.next from the one that
 * opened it, and the static helpers here are shared with other tests, such as AssistantAlbumsTest
 * using createScreen. The tests cover the waiting message when the device id is empty, selection
 * across folders through to the saved rows and upload, and how the counts and button visibility
 * follow each tap.
 */
package com.sybetor;

import android.app.Activity;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J6: create an album from picked photos, from the + icon of home to the new album. */
public class CreateAlbumTest extends JobTestBase {

    /** The view of the adapter's item at pos, once the list is laid out. */
    static View item(RecyclerView list, int pos) throws Exception {
        // Lays out pending work first; an item off screen has no holder, so the list scrolls to it
        // and lays out again.
        Host.run(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        if (holder == null) {
            list.scrollToPosition(pos);
            Host.run(0);
            holder = list.findViewHolderForAdapterPosition(pos);
        }
        return holder.itemView;
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Home's + icon once the given time has passed, then the picker with its folders strip. */
    static PlusButton_ChooseImages_Activity openPicker(long millis) throws Exception {
        // Home runs for the given time before + is pressed; callers pass 0, or 12000 to let
        // background work run first.
        Activity home = Host.launch();
        Host.run(millis);
        home.findViewById(R.id.img_plus).performClick();
        PlusButton_ChooseImages_Activity picker = Host.next(home);
        Host.run(0);
        return picker;
    }

    static void tapPhoto(PlusButton_ChooseImages_Activity picker, int pos) throws Exception {
        // A photo is toggled through the grid item's img_background view, and a folder is chosen
        // through the strip item's ll_main view.
        item(picker.recycleListView, pos).findViewById(R.id.img_background).performClick();
    }

    static void tapFolder(PlusButton_ChooseImages_Activity picker, int pos) throws Exception {
        item(picker.recycleHorizontal, pos).findViewById(R.id.ll_main).performClick();
    }

    /** The create screen for the first photo of the picker opened once the given time has passed, with a name typed. */
    static CreateAlbum_Activity createScreen(long millis, String name) throws Exception {
        // Picks only the grid's first photo and types the name but leaves the create tap to the
        // caller.
        PlusButton_ChooseImages_Activity picker = openPicker(millis);
        tapPhoto(picker, 0);
        picker.findViewById(R.id.tv_selected).performClick();
        PhotoSelected_Activity review = Host.next(picker);
        review.findViewById(R.id.tv_create).performClick();
        CreateAlbum_Activity create = Host.next(review);
        ((EditText) create.findViewById(R.id.ed_Album_name)).setText(name);
        return create;
    }

    @Test
    public void createBeforeTheDeviceIdShowsTheWaitingMessage() throws Exception {
        CreateAlbum_Activity create = createScreen(0, "Two");
        // The device id is emptied after the screens open, so only the create step sees it
        // missing.
        Settings.Secure.putString(create.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        // as on a device, the task's work runs on a worker thread
        ShadowPausedAsyncTask.overrideExecutor(r -> {
            // The work runs on its own thread, and the main thread joins it before carrying on;
            // Host.run(0) then delivers the result and its toast.
            Thread worker = new Thread(r);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        create.findViewById(R.id.tv_create).performClick();
        Host.run(0);
        assertEquals("Waiting for google token.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picksPhotosAcrossFoldersAndCreatesTheAlbum() throws Exception {
        PlusButton_ChooseImages_Activity picker = openPicker(0);
        RecyclerView strip = picker.recycleHorizontal;
        // The strip holds three folders; tv_selected_total counts the folder's chosen photos
        // followed by the word "Selectable".
        assertEquals(3, strip.getAdapter().getItemCount());
        View camera = item(strip, 0);
        assertEquals("Camera", text(camera, R.id.tv_album_name));
        assertEquals("3 " + picker.getString(R.string.photos), text(camera, R.id.tv_photos_total));
        assertEquals("0 Selectable", text(camera, R.id.tv_selected_total));

        tapPhoto(picker, 0); // Camera/IMG_0001
        TextView selected = (TextView) picker.findViewById(R.id.tv_selected);
        assertEquals("1 Selected", selected.getText().toString());
        assertEquals("1 Selectable", text(item(strip, 0), R.id.tv_selected_total));
        // Switching to Goa Trip replaces the grid, and the earlier Camera choice still counts
        // toward the total of 3.
        tapFolder(picker, 2); // Goa Trip
        assertEquals("Goa Trip", text(item(strip, 2), R.id.tv_album_name));
        tapPhoto(picker, 0);
        tapPhoto(picker, 1);
        assertEquals("3 Selected", selected.getText().toString());
        selected.performClick();

        PhotoSelected_Activity review = Host.next(picker);
        RecyclerView reviewList = (RecyclerView) review.findViewById(R.id.recycleListView);
        assertEquals(3, reviewList.getAdapter().getItemCount());
        // In the review, a tap removes that photo from the list.
        item(reviewList, 1).findViewById(R.id.img_background).performClick(); // removes beach_1
        assertEquals(2, reviewList.getAdapter().getItemCount());
        review.findViewById(R.id.tv_create).performClick();

        CreateAlbum_Activity create = Host.next(review);
        TextView createButton = (TextView) create.findViewById(R.id.tv_create);
        // The create button stays invisible until a name is typed.
        assertEquals(View.INVISIBLE, createButton.getVisibility());
        ((EditText) create.findViewById(R.id.ed_Album_name)).setText("Holidays");
        assertEquals(View.VISIBLE, createButton.getVisibility());
        RecyclerView covers = (RecyclerView) create.findViewById(R.id.grid_view);
        item(covers, 1).findViewById(R.id.img_background).performClick(); // beach_2 as cover
        create.findViewById(R.id.switch_update).performClick(); // auto-update off
        createButton.performClick();
        Host.run(0);

        List<Albums> albums = GreenDaoDatabaseFile.getAllAlbums();
        assertEquals(1, albums.size());
        Albums album = albums.get(0);
        assertEquals("Holidays", album.getAlbum_name());
        // The switch tap turns auto-update to "0", and the cover becomes beach_2's path.
        assertEquals("0", album.getAuto_update());
        assertTrue(album.getImage_path().endsWith("Goa Trip/beach_2.jpg"));
        List<Album_Posts> posts = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao("" + album.getId());
        assertEquals(2, posts.size());
        assertTrue(posts.get(0).getImage_path().endsWith("Camera/IMG_0001.jpg"));
        // created_on keeps the photo's colon-dated taken time.
        assertEquals("2025:12:25 10:00:00", posts.get(0).getCreated_on());
        assertTrue(posts.get(1).getImage_path().endsWith("Goa Trip/beach_2.jpg"));
        // Each post gets its own photo id, and the album's cover id points to the beach_2 post.
        assertNotEquals(posts.get(0).getPhoto_id(), posts.get(1).getPhoto_id());
        assertEquals(album.getCover_photo_id(), posts.get(1).getPhoto_id());
        // The upload names the local album id and reports 2 added posts.
        Map<String, String> sent = StandInServer.calls.get("album/album_data_post").get(0);
        assertEquals("" + album.getId(), sent.get("album_id"));
        assertEquals("2", sent.get("added_post_count"));

        // After saving, home opens the new album with its name as title.
        Activity home = Host.next(create);
        assertTrue(home instanceof Main_Activity);
        Host.run(0);
        YourAlbum_Activity opened = Host.next(home);
        assertEquals("Holidays", ((TextView) opened.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void countsFollowTheTapsAndCreateShowsOnlyWithPhotosAndAName() throws Exception {
        PlusButton_ChooseImages_Activity picker = openPicker(0);
        TextView selected = (TextView) picker.findViewById(R.id.tv_selected);
        // tv_selected stays gone while nothing is selected; tapping photo 0 twice deselects it,
        // leaving photo 1 as the only choice.
        assertEquals(View.GONE, selected.getVisibility());
        tapPhoto(picker, 0);
        tapPhoto(picker, 1);
        tapPhoto(picker, 0);
        assertEquals("1 Selected", selected.getText().toString());
        assertEquals("1 Selectable", text(item(picker.recycleHorizontal, 0), R.id.tv_selected_total));
        tapFolder(picker, 1);
        // Leaving the folder and coming back keeps the choice, with only the chosen photo's
        // radio_button visible.
        tapFolder(picker, 0); // back to Camera: its choice is kept
        assertEquals(View.GONE, item(picker.recycleListView, 0).findViewById(R.id.radio_button).getVisibility());
        assertEquals(View.VISIBLE, item(picker.recycleListView, 1).findViewById(R.id.radio_button).getVisibility());
        tapPhoto(picker, 1);
        assertEquals(View.GONE, selected.getVisibility());

        tapPhoto(picker, 0);
        tapPhoto(picker, 1);
        selected.performClick();
        PhotoSelected_Activity review = Host.next(picker);
        RecyclerView reviewList = (RecyclerView) review.findViewById(R.id.recycleListView);
        TextView reviewCreate = (TextView) review.findViewById(R.id.tv_create);
        // The first tap removes one of the two photos; the second removes the last, and create
        // hides once the review list is empty.
        item(reviewList, 0).findViewById(R.id.img_background).performClick();
        assertEquals(View.VISIBLE, reviewCreate.getVisibility());
        item(reviewList, 0).findViewById(R.id.img_background).performClick();
        assertEquals(View.INVISIBLE, reviewCreate.getVisibility());

        // Removals in the review do not change the picker's selection, so a fresh review again
        // holds both photos.
        selected.performClick(); // the picker still holds both
        review = Host.next(picker);
        review.findViewById(R.id.tv_create).performClick();
        CreateAlbum_Activity create = Host.next(review);
        EditText name = (EditText) create.findViewById(R.id.ed_Album_name);
        TextView createButton = (TextView) create.findViewById(R.id.tv_create);
        name.setText("Xy");
        // Deleting one character leaves "X"; a single character is enough to show create, and only
        // an empty name hides it again.
        name.getText().delete(1, 2);
        assertEquals(View.VISIBLE, createButton.getVisibility());
        name.setText("");
        assertEquals(View.INVISIBLE, createButton.getVisibility());
        name.setText("Two");
        createButton.performClick(); // first photo as cover, auto-update left on
        Host.run(0);
        Albums album = GreenDaoDatabaseFile.getAllAlbums().get(0);
        // Without the switch, auto-update stays "1", and the cover is the first post.
        assertEquals("1", album.getAuto_update());
        List<Album_Posts> posts = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao("" + album.getId());
        assertEquals(2, posts.size());
        assertEquals(posts.get(0).getPhoto_id(), album.getCover_photo_id());
    }
}
