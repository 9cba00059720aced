package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's sign-in (not served by any registry): a plain sign-in that contacts no
 * platform. getPlatformInfo answers, on the main thread, the profile of one fixed user of the
 * chosen platform (openid, unionid, accessToken, name, iconurl).
 */
public class UMShareAPI {

    private static final String TAG = "UMShareAPI";
    /** Umeng's action code of a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String id = platform.name().toLowerCase();
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "standin-" + id + "-openid");
        profile.put("unionid", "standin-" + id + "-unionid");
        profile.put("accessToken", "standin-" + id + "-token");
        profile.put("name", "Stand-in " + id + " user");
        profile.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, profile);
        });
    }

    /** The stand-in signs in with every platform, so each counts as installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Log.d(TAG, "deleteOauth " + platform);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
