package com.sybetor;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;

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

        home.onBackPressed();
        assertEquals(home.getString(R.string.please_click_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
