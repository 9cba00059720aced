package com.mg.base;

import android.provider.Settings;

/**
 * Identifiers of this device.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
