/*
 * Runs the speech translation service as a microphone foreground service instead of a
 * media-projection one.
 */
package com.mg.translation.service;

import android.content.pm.ServiceInfo;

public class MicrophoneSpeedVoiceService extends SpeedVoiceService{
    @Override
    public int getSpeedForegroundType() {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
    }
}
