/*
 * Launches home through the host and checks what it shows for an empty album table and a filled
 * one. The first test covers the empty view, the coach overlay and its close icon, and the
 * assistant pager behind the eagle icon. It also covers the double back press: the first shows a
 * toast, the second finishes home and leaves an alarm scheduled. The second test stores two albums
 * before launch, lays the grid out at a fixed size so its children exist, and checks titles and
 * counts, where a count over ninety shows as +90. The third adds an album while home is running
 * and expects it after a pause and resume.
 */
package com.sybetor;

import android.app.AlarmManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the home screen. */
public class HomeScreenTest extends JobTestBase {

    @Test
    public void homeShowsEmptyViewAssistantAndCoachAndLeavesOnSecondBack() throws Exception {
        Main_Activity home = (Main_Activity) Host.launch();
        Host.run(0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.recycleListView).getVisibility());

        View coach = home.findViewById(R.id.rl_view);
        assertEquals(View.VISIBLE, coach.getVisibility());
        home.findViewById(R.id.img_cross).performClick();
        assertEquals(View.GONE, coach.getVisibility());

        home.findViewById(R.id.img_green_eagle).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_viewpager).getVisibility());

        // The first back press only shows the warning toast; the second one finishes home.
        home.onBackPressed();
        assertEquals(home.getString(R.string.please_click_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Finishing home leaves an alarm scheduled with the alarm manager.
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void storedAlbumsFillTheGridWithTitleAndCountCappedAtNinety() throws Exception {
        String[][] stored = {{"Goa", "3"}, {"Everything", "91"}};
        for (String[] a : stored) {
            Albums album = new Albums();
            album.setAlbum_name(a[0]);
            album.setSuggestion_count(a[1]);
            album.setHannah_albumId("0");
            // Albums are written straight to the database before home launches, so home reads them
            // when it is created.
            GreenDaoDatabaseFile.enterDataOfAlbums(org.robolectric.RuntimeEnvironment.getApplication(), album);
        }
        Main_Activity home = (Main_Activity) Host.launch();
        Host.run(0);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleListView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_empty).getVisibility());
        // A RecyclerView creates no child views until it is measured and laid out, so the grid is
        // given a fixed 720 by 1280 pixel size first.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            View item = grid.getChildAt(i);
            assertEquals(stored[i][0], ((TextView) item.findViewById(R.id.tv_coverTitle)).getText().toString());
            // A count of 3 is shown as it is, while 91 is over the cap and shows as +90.
            assertEquals(i == 0 ? "3" : "+90", ((TextView) item.findViewById(R.id.tv_imgeCount)).getText().toString());
        }
        // the assistant's second page offers the folders
        home.findViewById(R.id.img_green_eagle).performClick();
        Host.run(0);
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        Host.run(0);
        home.findViewById(R.id.bt_lets_choose).performClick();
        // Only the start intent is checked here; the folders screen itself is not run.
        assertEquals(SelectedAlbum_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumsStoredWhileAwayShowOnReturn() throws Exception {
        org.robolectric.android.controller.ActivityController<Main_Activity> home =
                org.robolectric.Robolectric.buildActivity(Main_Activity.class).setup();
        Host.run(0);
        Albums album = new Albums();
        album.setAlbum_name("Later");
        album.setSuggestion_count("1");
        GreenDaoDatabaseFile.enterDataOfAlbums(home.get(), album);
        // A pause and resume is enough for home to reload from the database and pick up the album
        // added after setup.
        home.pause().resume();
        assertEquals(1, ((RecyclerView) home.get().findViewById(R.id.recycleListView)).getAdapter().getItemCount());
    }
}
