/*
 * Wraps the two-argument Notification.Builder constructor, which exists only from API 26, so
 * callers must check the version first.
 */
package com.mg.translation.utils;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderFactory {

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
