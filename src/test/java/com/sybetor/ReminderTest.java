/*
 * Leaves home with two back presses and takes the one alarm that this schedules. It checks the
 * alarm fires about a day later, then sends its pending intent by hand. The fired alarm must show
 * one notification with the reminder title and message, which opens home, and must leave another
 * alarm scheduled.
 */
package com.sybetor;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.sybetor.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: the reminder alarm set on leaving home. */
public class ReminderTest extends JobTestBase {

    @Test
    public void firedAlarmShowsTheReminderThatOpensHomeAndSetsTheNextOne() throws Exception {
        Main_Activity home = (Main_Activity) Host.launch();
        home.onBackPressed();
        home.onBackPressed();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The trigger must be a day ahead, less a minute of slack for the time spent between
        // scheduling the alarm and this check.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + AlarmManager.INTERVAL_DAY - 60000);
        // After the one pending alarm is taken, none remains until this one fires.
        assertNull(alarms.peekNextScheduledAlarm());
        alarm.operation.send();
        Host.run(0);

        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(home.getString(R.string.notification_title), shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals(home.getString(R.string.notification_message), shadowOf(shown.get(0)).getContentText().toString());
        assertEquals(Main_Activity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // Another alarm is set after the reminder shows, so the reminder keeps recurring.
        assertNotNull(alarms.getNextScheduledAlarm());
    }
}
