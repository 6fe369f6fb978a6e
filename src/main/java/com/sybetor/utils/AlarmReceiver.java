/*
 * Broadcast receiver that, for each broadcast it receives, calls AppUtils.setAlarm and then
 * AppUtils.sendNotification aimed at Main_Activity, with the notification_title and
 * notification_message string resources.
 */
package com.sybetor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sybetor.Main_Activity;
import com.sybetor.R;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.setAlarm(context);
        AppUtils.sendNotification(context, Main_Activity.class,
                context.getString(R.string.notification_title),
                context.getString(R.string.notification_message));
    }
}
