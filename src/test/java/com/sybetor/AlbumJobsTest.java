package com.sybetor;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybetor.adapter.model.Model_ShowExif;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.start.Host;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/** J9 to J14: an album's screen and its edit screens, opened from home. */
public class AlbumJobsTest extends JobTestBase {

    /** Copies an example photo to another name in the device folder, its EXIF dates moved to the year. */
    void copy(String from, String to, String year) throws Exception {
        File target = new File(photos, to);
        target.getParentFile().mkdirs();
        byte[] b = Files.readAllBytes(new File(photos, from).toPath());
        String s = new String(b, StandardCharsets.ISO_8859_1).replaceAll("20\\d\\d:(\\d\\d:\\d\\d \\d)", year + ":$1");
        Files.write(target.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Launches home and lets the device, object and place scans run. */
    Main_Activity scannedHome() throws Exception {
        Main_Activity home = (Main_Activity) Host.launch();
        Host.run(12000);
        return home;
    }

    /** Stores an album of the named photos as CreateAlbum_Activity does; returns its id. */
    static String album(Context c, String name, String... files) {
        String[] ids = new String[files.length], paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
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
        a.setCover_photo_id(ids[0]);
        a.setImage_path(paths[0]);
        a.setCreate_date(AppUtils.getDeviceCurrentTime());
        a.setDescription("");
        a.setDevice_token("");
        a.setSearch_keyword("");
        a.setAlbum_localidentifier("");
        a.setSuggestion_count("" + files.length);
        String key = GreenDaoDatabaseFile.enterDataOfAlbums(c, a);
        for (int i = 0; i < files.length; i++) {
            Album_Posts p = new Album_Posts();
            p.setAlbum_id(key);
            p.setContact_record_id("");
            p.setDescription("");
            p.setDevice_token("");
            p.setFeeling("");
            Model_ShowExif exif = AppUtils.printMetadata(paths[i].replace("file:///", ""));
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
        Host.run(0);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleListView);
        grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rl_view).performClick();
        YourAlbum_Activity album = Host.next(home);
        Host.run(0);
        return album;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void dump(String sql) {
        Cursor c = AppController.getDaoSession().getDatabase().rawQuery(sql, null);
        while (c.moveToNext()) {
            StringBuilder b = new StringBuilder("DBG ");
            for (int i = 0; i < c.getColumnCount(); i++) b.append(c.getString(i)).append(" | ");
            System.out.println(b);
        }
        c.close();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j9AlbumShowsPhotosAndSuggestsMatchingPhotosToAdd() throws Exception {
        copy("Camera/IMG_0001.jpg", "Xmas/xmas_2024.jpg", "2024");
        copy("Camera/IMG_0001.jpg", "Xmas/xmas_2023.jpg", "2023");
        copy("Camera/IMG_0001.jpg", "Camera/IMG_0003.jpg", "2022");
        Main_Activity home = scannedHome();
        String id = album(home, "Christmas", "IMG_0001.jpg", "xmas_2024.jpg", "xmas_2023.jpg");

        YourAlbum_Activity album = openAlbum(0);
        assertEquals("Christmas", text(album, R.id.tv_title));
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.recycleListView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, album.findViewById(R.id.card_open).getVisibility());
        assertEquals("1 Update Suggestions", text(album, R.id.tv_update));

        RecyclerView strip = (RecyclerView) album.findViewById(R.id.recycleHorizontal);
        row(strip, 0).findViewById(R.id.img_background).performClick();
        row(strip, 0);
        assertEquals("Add 1 Photos", text(album, R.id.bt_selelcted_images));
        album.findViewById(R.id.bt_selelcted_images).performClick();
        assertEquals(4, GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(id).size());
        assertEquals("4", GreenDaoDatabaseFile.getSingleAlbumsRow(id).getSuggestion_count());
        assertEquals("0 Update Suggestions", text(album, R.id.tv_update));

        album.findViewById(R.id.img_cross).performClick();
        assertEquals(View.GONE, album.findViewById(R.id.card_open).getVisibility());
    }
}
