/*
 * Registers two minimum-importance notification channels and builds the ongoing notification shown
 * for the app, using the wrapped Context for resources and system services. On API 26 and later,
 * createChannels must run before the notification is posted, and the string passed to
 * buildNotification must be one of the channel ids here, because the builder is tied to that id
 * and the system does not show notifications for an unknown channel. Below API 26 createChannels
 * does nothing and the id is not used.
 */
package com.mg.translation.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.mg.translation.R;

public class ForegroundNotificationHelper extends ContextWrapper {

    public static final String noticeChannelId = "com.mg.transalation.NOTICE";
    public static final String noticeChannelName = "NOTICE";
    public static final String foregroundChannelId = "com.mg.transalation.FOREGROUND";
    public static final String foregroundChannelName = "FOREGROUND";

    private NotificationManager notificationManager;

    public ForegroundNotificationHelper(Context base) {
        super(base);
    }

    public void createChannels() {
        // Both channels use IMPORTANCE_MIN. Once a channel exists, later calls with the same id do
        // not change its lights, vibration or sound.
        int level = NotificationManager.IMPORTANCE_MIN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel foregroundChannel = new NotificationChannel(
                    foregroundChannelId, foregroundChannelName, level);
            foregroundChannel.enableLights(true);
            foregroundChannel.setLightColor(Color.RED);
            foregroundChannel.enableVibration(false);
            foregroundChannel.setSound(null, null);
            foregroundChannel.setShowBadge(false);
            foregroundChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager().createNotificationChannel(foregroundChannel);
            // 通知渠道
            NotificationChannel noticeChannel = new NotificationChannel(
                    noticeChannelId, noticeChannelName, level);
            noticeChannel.enableLights(false);
            noticeChannel.enableVibration(false);
            noticeChannel.setLightColor(Color.GRAY);
            noticeChannel.setShowBadge(false);
            noticeChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getNotificationManager().createNotificationChannel(noticeChannel);
        }
    }

    public Notification buildNotification(String param) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = NotificationBuilderFactory
                    .createNotificationBuilder(this, param);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(getApplicationInfo().icon);
        builder.setOngoing(true);
        builder.setAutoCancel( true ) ;
        builder.setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getString(getApplicationInfo().labelRes)) //标题
                .setContentText(getString(R.string.slogan_str))//内容
                .setWhen(System.currentTimeMillis());  //发送时间

        Notification notification = builder.build();

        // The Intent carries only an action string, the name ActivityRouter returns, so it starts
        // an activity only if one declares that action in an intent filter.
        Intent targetIntent = new Intent(ActivityRouter.getMainActivityName(getApplicationContext()));
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and no update flag, an existing matching PendingIntent is reused.
        // FLAG_IMMUTABLE supplies the mutability flag that API 31 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                targetIntent, PendingIntent.FLAG_IMMUTABLE);

        notification.contentIntent = pendingIntent;

        return notification;
    }

    /**
     * Looked up on the first call and cached in the field for later calls.
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }


}
