package com.mg.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the build's custom-flag switch: the boolean meta-data CUSTOM_FLAG of the application.
 */
public final class CustomFlagHelper {

    private CustomFlagHelper() {
    }

    public static boolean isEnabled(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData != null && appInfo.metaData.getBoolean("CUSTOM_FLAG", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
