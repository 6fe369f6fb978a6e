/*
 * Covers the screen that receives images shared from other apps and adds them to an album the user
 * taps. Shares are delivered by resolving the intent against the app's own manifest, as the system
 * would, and albums are stored directly in the local database beforehand. Each tap is checked for
 * the stored posts in share order, the album's updated count, and the move back to Main_Activity.
 * The last test shows that the album list loads on creation and again when the screen comes back
 * to the front.
 */
package com.sybetor;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: photos shared by another app added to an album. */
public class ShareToAlbumTest extends JobTestBase {

    /**
     * Looks up the MediaStore row whose DATA column is the photo's absolute path and builds its
     * content URI from the _ID. The file must already be indexed, because the cursor's first row
     * is read unconditionally.
     */
    private Uri uriOf(String relative) {
        String path = new File(photos, relative).getAbsolutePath();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + " = ?", new String[]{path}, null)) {
            c.moveToFirst();
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
        }
    }

    /** Delivers the share as the system does: to the activity the manifest names for it. */
    private Activity share(Intent intent) throws Exception {
        // Pinning the package limits resolution to this app's activities; the first match is taken
        // as the share target.
        intent.setType("image/jpeg").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // The resolved component is written into the intent, so the activity receives the intent
        // as the system would deliver it.
        intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity a = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        // Runs work posted during setup, such as loading the album list, before the test inspects
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String storeAlbum(String name, String count) {
        Albums album = new Albums();
        album.setAlbum_name(name);
        album.setHannah_albumId("0");
        album.setSuggestion_count(count);
        // Returns the stored album's id, which is later used to read back its posts and its row.
        return GreenDaoDatabaseFile.enterDataOfAlbums(RuntimeEnvironment.getApplication(), album);
    }

    private static View row(Activity a, int position) {
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recycleListView);
        // RecyclerView makes no view holders until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void severalSharedPhotosAreAddedToTheTappedAlbum() throws Exception {
        String id = storeAlbum("Trips", "12");
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uriOf("Goa Trip/beach_1.jpg"));
        uris.add(uriOf("Goa Trip/beach_2.jpg"));
        Activity a = share(new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));

        assertTrue(a instanceof ReceivedShareImage_Activity);
        assertEquals(View.GONE, a.findViewById(R.id.tv_empty).getVisibility());
        View row = row(a, 0);
        assertEquals("Trips", ((TextView) row.findViewById(R.id.tv_coverTitle)).getText().toString());
        // A stored count of 12 is shown as "+9", while the next test shows a stored 9 as "9".
        assertEquals("+9", ((TextView) row.findViewById(R.id.tv_imgeCount)).getText().toString());

        row.findViewById(R.id.rl_view).performClick();
        List<Album_Posts> posts = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(id);
        // Both shared photos become posts, in the order of the URIs in the share.
        assertEquals(2, posts.size());
        assertTrue(posts.get(0).getImage_path().endsWith("Goa Trip/beach_1.jpg"));
        assertTrue(posts.get(1).getImage_path().endsWith("Goa Trip/beach_2.jpg"));
        // After the tap the count is "2": it is set to the number of posts, not added to the
        // earlier 12.
        assertEquals("2", GreenDaoDatabaseFile.getSingleAlbumsRow(id).getSuggestion_count());
        assertTrue(a.isFinishing());
        assertEquals(Main_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneSharedPhotoShowsEmptyTextWithoutAlbumsElseIsAddedWithItsExif() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uriOf("Camera/IMG_0001.jpg"));
        // Each share gets its own copy of the intent, because share sets the type, package and
        // class on the intent it is given.
        Activity empty = share(new Intent(send));
        // With no album stored, the empty text shows instead of the list.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());

        String id = storeAlbum("Paris", "9");
        Activity a = share(new Intent(send));
        View row = row(a, 0);
        assertEquals("9", ((TextView) row.findViewById(R.id.tv_imgeCount)).getText().toString());
        row.findViewById(R.id.rl_view).performClick();
        List<Album_Posts> posts = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(id);
        assertEquals(1, posts.size());
        assertTrue(posts.get(0).getImage_path().endsWith("Camera/IMG_0001.jpg"));
        // The post takes its latitude from the photo's EXIF data (IMG_0001 was taken near Paris).
        assertTrue(posts.get(0).getLatitude().startsWith("48.8"));
        // The count of 9 is replaced by 1, the number of posts now in the album.
        assertEquals("1", GreenDaoDatabaseFile.getSingleAlbumsRow(id).getSuggestion_count());
        assertEquals(Main_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShareLoadsTheAlbumsOnceAndAgainOnReturn() throws Exception {
        storeAlbum("Trips", "2");
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uriOf("Camera/IMG_0001.jpg")).setType("image/jpeg");
        ActivityController<ReceivedShareImage_Activity> screen = Robolectric.buildActivity(ReceivedShareImage_Activity.class, send).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The first load shows exactly one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        storeAlbum("Paris", "1");
        // Takes the screen through a full stop and return; the album stored meanwhile appears, so
        // the list is loaded again on return.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) screen.get().findViewById(R.id.recycleListView)).getAdapter().getItemCount());
    }
}
