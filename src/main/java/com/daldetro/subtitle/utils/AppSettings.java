package com.daldetro.subtitle.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mg.base.AppHelper;
import com.mg.base.MmkvStore;

/**
 * App-level settings and links: the privacy consent, the local VIP flag, the channel, and the
 * app-store page.
 */
public class AppSettings {

    /**
     * privacyStateKey stays true until the user agrees to the privacy policy.
     */
    public static boolean isAgreed(Context context) {
        return !MmkvStore.getInstance(context).getBoolean(AppConstants.privacyStateKey, true);
    }

    public static boolean isVip(Context context) {
        return SecretPrefs.getInstance(context).isVip();
    }

    public static String getChannel(Context context) {
        return AppHelper.getUmengChannelCached(context);
    }

    /**
     * Opens the app's page in the device's market app, or in the browser when no market app is
     * installed.
     */
    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrlPrefix + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
