package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's SDK configuration (not served by any registry): it keeps the app key and
 * channel it is given and contacts nothing. No advertising-id service is on this machine, so
 * getOaid answers null.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + appKey + " / " + channel + " device " + deviceType);
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }
}
