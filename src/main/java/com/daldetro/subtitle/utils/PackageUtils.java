/*
 * Wraps PackageManager lookups and activity launches. Two checks test whether a component or a
 * package exists by catching NameNotFoundException. Three launchers start an app, this app's
 * settings page, or a named component. Each launcher catches and prints its own exceptions, so a
 * failed launch never propagates to the caller.
 */
package com.daldetro.subtitle.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class PackageUtils {
    // 判断某个 Activity 是否存在
    public static boolean isActivityInstalled(Context context, String packageName, String componentClassName) {
        ComponentName componentName = new ComponentName(packageName, componentClassName);
        PackageManager packageManager = context.getPackageManager();
        try {
            // The returned info is discarded because the call serves only as an existence test;
            // flags 0 asks for no extra metadata.
            packageManager.getActivityInfo(componentName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    // 判断某个包是否安装
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        try {
            // getLaunchIntentForPackage returns null when the package has no launch activity. Any
            // exception from startActivity is caught below and printed, so the caller gets no
            // signal that the launch failed.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打开本应用的应用详情设置页
    public static void openAppSettings(Context context, String packageName) {
        try {
            Intent localIntent = new Intent();
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // screen.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The URI is built from context.getPackageName(), not the packageName argument, so the
            // page opened is always this app's own.
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean startComponent(Context context, String packageName, String activityName) {
        try {
            ComponentName component = new ComponentName(packageName, activityName);
            Intent intent = new Intent();
            intent.setComponent(component);
            // NEW_TASK is set for the same reason as in openAppSettings, so this works from a
            // non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // true only means startActivity returned without throwing; an unresolvable component
            // throws, which is caught and reported as false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
