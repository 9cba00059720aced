/*
 * Static helpers that open TranslationActivity in a given mode, and that query or stop the
 * translation service. The service choice matches TranslationActivity.startCaptureService:
 * MODE_NONE maps to CaptureService. Otherwise a stored SPEED_SOURCE_VALUE of 2 (the default) maps
 * to SpeedVoiceService, and any other value to MicrophoneSpeedVoiceService.
 */
package com.mg.translation.main;

import android.content.Context;
import android.content.Intent;

import com.mg.base.AppHelper;
import com.mg.base.MmkvStore;
import com.mg.translation.service.CaptureService;
import com.mg.translation.service.MicrophoneSpeedVoiceService;
import com.mg.translation.service.SpeedVoiceService;
import com.mg.translation.utils.CropDefaults;

public class TranslationLauncher {

    /**
     * Checks only the voice service chosen by the current stored source. For example, with source
     * 1 it checks only MicrophoneSpeedVoiceService, even if SpeedVoiceService is running.
     */
    public static boolean isSpeedServiceRunning(Context context) {
        if (MmkvStore.getInstance(context).getInt("SPEED_SOURCE_VALUE", 2) == 2) {
            return AppHelper.isServiceRunning(context, SpeedVoiceService.class.getName());
        } else {
            return AppHelper.isServiceRunning(context, MicrophoneSpeedVoiceService.class.getName());
        }

    }


    /**
     * 启动翻译页面
     */
    public static void startTranslationActivity(Context context, int captureType) {
        Intent intent = new Intent(context, TranslationActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity context, such as a
        // service or the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PARAMETER_TYPE_STR", captureType);
        context.startActivity(intent);
    }

    /**
     * 从服务启动翻译页面
     */
    public static void startTranslationFromService(Context context, int captureType) {
        Intent intent = new Intent(context, TranslationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PARAMETER_TYPE_STR", captureType);
        // This flag is the only difference from startTranslationActivity; the activity passes it
        // on to the service it starts.
        intent.putExtra("PARAMETER_FROM_SERVICE_KEY", true);
        context.startActivity(intent);
    }

    /**
     * 停止翻译服务
     */
    public static void stopTranslationService(Context context, int captureType) {
        // The source is read at stop time, so it must still match the value used when the service
        // was started.
        Intent serviceIntent;
        if (captureType == CropDefaults.MODE_NONE) {
            serviceIntent = new Intent(context, CaptureService.class);
        } else {
            if (MmkvStore.getInstance(context).getInt("SPEED_SOURCE_VALUE", 2) == 2) {
                serviceIntent = new Intent(context, SpeedVoiceService.class);
            } else {
                serviceIntent = new Intent(context, MicrophoneSpeedVoiceService.class);
            }
        }
        context.stopService(serviceIntent);
    }
}
