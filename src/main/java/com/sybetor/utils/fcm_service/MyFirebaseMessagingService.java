/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived passes
 * the data map to sendNotification. sendNotification copies "title" and "message" into the
 * instance fields and builds a big-text notification with the app icon, default sound, vibration
 * and lights. It also attaches a one-shot tap action that opens Main_Activity. Every message is
 * posted under notification id 0, so a newer one replaces the one still shown.
 */
package com.sybetor.utils.fcm_service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sybetor.Main_Activity;
import com.sybetor.R;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Set from each message; a message lacking "title" or "message" gets these defaults.
     */
    private String title = "Sybetor", message = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data map of the message is read here.
        sendNotification(remoteMessage.getData());
    }

    /**
     * Example: data {"title":"Offer"} gives the title Offer and an empty message, while an empty
     * map gives the title Sybetor and an empty message.
     */
    private void sendNotification(Map<String, String> messageBody) {


        // A missing key resets the value to its default.
        if (messageBody.get("title") != null)
            title = (messageBody.get("title"));
        else
            title = "Sybetor";

        if (messageBody.get("message") != null)
            message = messageBody.get("message");
        else
            message = "";
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.customnotification);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);

        // The small icon comes from getNotificationIcon, whose two branches both return the app
        // icon.
        notificationBuilder.setSmallIcon(getNotificationIcon());
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
        // DEFAULT_ALL asks for the default sound, vibration and lights; the setSound call further
        // down names the default notification sound as well.
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);


        try {
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setTicker(title);
            notificationBuilder.setContentTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            notificationBuilder.setContentText(message);
            // The style comes from the v4 support library, whose Builder the v7 Builder extends,
            // so setStyle accepts it; it lets a long message show in full when the notification is
            // expanded.
            android.support.v4.app.NotificationCompat.BigTextStyle bigTextStyle = new android.support.v4.app.NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            notificationBuilder.setStyle(bigTextStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Auto-cancel removes the notification as soon as the user taps it.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);

        Intent i = new Intent(this, Main_Activity.class);
        // These extras let Main_Activity tell that it was opened from a notification and by which
        // service.
        i.putExtra("notification", "notification");
        i.putExtra("activity", MyFirebaseMessagingService.class.getSimpleName());
        // With CLEAR_TOP, if Main_Activity is already in the task, the activities above it are
        // finished so it comes back to the top instead of stacking a new copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT makes this pending intent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            expandedView.setTextColor(R.id.title, Color.BLACK);
            expandedView.setTextColor(R.id.text, Color.BLACK);
        } else {
            expandedView.setTextColor(R.id.title, Color.WHITE);
            expandedView.setTextColor(R.id.text, Color.WHITE);

        }


    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        if (useWhiteIcon) {
            return R.mipmap.app_icon;
        }
        return R.mipmap.app_icon;
    }
}
