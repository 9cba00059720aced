package com.daldetro.subtitle.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldetro.subtitle.R;
import com.mg.base.AppHelper;
import com.mg.base.BaseApplication;
import com.mg.base.MmkvStore;
import com.mg.base.vo.TranslateResultVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * App-level settings and links: the privacy consent, the local VIP flag, the channel, the
 * app-store page and other links, the about text, and the export of history results.
 */
public class AppSettings {

    private static final String SERVICE_SETTING_KEY = "SERVICE_SETTING";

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

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The app's name and version, as the about page shows them.
     */
    public static String getAboutInfo(Context context) {
        return context.getString(R.string.app_name) + " " + AppHelper.getVersionNameSafe(context);
    }

    public static void saveSetting(Context context, String value) {
        MmkvStore.getInstance(context).putString(SERVICE_SETTING_KEY, value);
    }

    /**
     * Replaces the characters a file name may not hold with "_"; an empty name becomes "history".
     */
    public static String sanitizeFileName(String name) {
        String clean = name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\s]+", "_");
        return clean.isEmpty() ? "history" : clean;
    }

    /**
     * Writes each result's source and translation to the file on a background thread; the
     * LiveData then holds the file's path, or "" when the write failed.
     */
    public static LiveData<String> writeResultsToFile(Context context, File file, List<TranslateResultVO> results) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(() -> {
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                if (results != null) {
                    for (TranslateResultVO result : results) {
                        writer.write(result.getFromContent() + "\n" + result.getToContent() + "\n\n");
                    }
                }
                liveData.postValue(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                liveData.postValue("");
            }
        });
        return liveData;
    }
}
