/*
 * Opens the folders screen from home through the assistant pager's second page and its button. A
 * tap on a folder cover checks or unchecks it, and a tap on the selected-count label saves. The
 * first test shows that checked folders become albums whose posts carry the media id recorded for
 * each photo path, and that home then lists those albums. The second shows that system-named
 * folders and folders already made into albums are left out, and that saving with nothing checked
 * opens nothing and stores nothing. The helpers are static so other tests can reuse them.
 */
package com.sybetor;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.db.Media_Detection;
import com.sybetor.start.Host;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.sybetor.CreateAlbumTest.item;
import static com.sybetor.CreateAlbumTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J8: albums from device folders, from the assistant page's button. */
public class FolderAlbumsTest extends JobTestBase {

    /** Home, the eagle's assistant pager at page 2, its button: the folders page once scanned. */
    static SelectedAlbum_Activity openFolders() throws Exception {
        // Each Host.run(0) lets the work queued by the previous step settle; the last one lets the
        // scan fill the folder list before the screen is returned.
        Activity home = Host.launch();
        Host.run(0);
        home.findViewById(R.id.img_green_eagle).performClick();
        Host.run(0);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        Host.run(0);
        home.findViewById(R.id.bt_lets_choose).performClick();
        SelectedAlbum_Activity folders = Host.next(home);
        Host.run(0);
        return folders;
    }

    static void tapFolder(SelectedAlbum_Activity folders, int pos) throws Exception {
        RecyclerView list = (RecyclerView) folders.findViewById(R.id.recycleListView);
        // The cover image takes the tap that toggles a folder's check.
        item(list, pos).findViewById(R.id.img_backgroundCover).performClick();
    }

    /**
     * Returns the media id of the first detection whose stored photo path ends the given path, or
     * null when none does. The suffix match lets a post's longer path find its record.
     */
    static String media_id(String path) {
        for (Media_Detection d : GreenDaoDatabaseFile.getMediaDetectionList()) {
            if (path.endsWith(d.getPhoto_path())) return d.getMedia_id();
        }
        return null;
    }

    @Test
    public void checkedFoldersBecomeAlbumsWithAllTheirPhotos() throws Exception {
        SelectedAlbum_Activity folders = openFolders();
        RecyclerView list = (RecyclerView) folders.findViewById(R.id.recycleListView);
        assertEquals(2, list.getAdapter().getItemCount()); // Camera is left out
        assertEquals("Family", text(item(list, 0), R.id.tv_coverTitle));
        assertEquals("Goa Trip", text(item(list, 1), R.id.tv_coverTitle));

        tapFolder(folders, 0);
        tapFolder(folders, 1);
        TextView selectable = (TextView) folders.findViewById(R.id.tv_selected);
        // The label counts the checked folders: two taps on two folders give "2 Selectable".
        assertEquals("2 Selectable", selectable.getText().toString());
        assertEquals(View.VISIBLE, item(list, 1).findViewById(R.id.rd).getVisibility());
        selectable.performClick();
        Host.run(0);

        List<Albums> albums = GreenDaoDatabaseFile.getAllAlbums();
        assertEquals(2, albums.size());
        assertEquals("Goa Trip", albums.get(1).getAlbum_name());
        // The count is stored as text, and it matches the two posts this album holds.
        assertEquals("2", albums.get(1).getSuggestion_count());
        List<Album_Posts> posts = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao("" + albums.get(1).getId());
        assertEquals(2, posts.size());
        for (Album_Posts post : posts) {
            assertEquals(media_id(post.getImage_path()), post.getPhoto_id());
        }
        // The first album, Family, gets one post.
        assertEquals(1, GreenDaoDatabaseFile.getSelectedAlbumsPostListDao("" + albums.get(0).getId()).size());

        // After saving, the folders screen starts home, which then lists both albums.
        Main_Activity home = Host.next(folders);
        Host.run(0);
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycleListView)).getAdapter().getItemCount());
    }

    @Test
    public void systemFoldersAndExistingAlbumsAreLeftOutAndNothingCheckedSavesNothing() throws Exception {
        // A real photo is copied into each system-named folder, so only their names set them apart
        // from the listed folders.
        byte[] jpg = Files.readAllBytes(new File(photos, "Camera/IMG_0002.jpg").toPath());
        for (String name : new String[]{"Screenshots", "Download", "DCIM", "pictures"}) {
            File dir = new File(photos, name);
            dir.mkdirs();
            Files.write(new File(dir, "x.jpg").toPath(), jpg);
        }
        SelectedAlbum_Activity folders = openFolders();
        RecyclerView list = (RecyclerView) folders.findViewById(R.id.recycleListView);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView selectable = (TextView) folders.findViewById(R.id.tv_selected);
        tapFolder(folders, 0);
        // Tapping the same folder twice unchecks it, which leaves the label empty.
        tapFolder(folders, 0);
        assertEquals("", selectable.getText().toString());
        selectable.performClick();
        Host.run(0);
        // With nothing checked, the save tap starts no screen.
        assertNull(Host.next(folders));
        assertEquals(0, GreenDaoDatabaseFile.getAllAlbums().size());

        // Saving Family as an album makes it drop out of the list on the next visit, leaving only
        // Goa Trip.
        tapFolder(folders, 0); // Family
        selectable.performClick();
        Host.run(0);
        folders = openFolders();
        list = (RecyclerView) folders.findViewById(R.id.recycleListView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Goa Trip", text(item(list, 0), R.id.tv_coverTitle));
        // The back icon finishes the folders screen.
        folders.findViewById(R.id.img_back).performClick();
        assertTrue(folders.isFinishing());
    }
}
