/*
 * Creates a playback-capture configuration builder bound to the given media projection; callers
 * add usages and build it.
 */
package com.mg.translation.speed.base;

import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;

public final class AudioCaptureConfigs
{
    public static AudioPlaybackCaptureConfiguration.Builder createCaptureBuilder(final MediaProjection mp) {
        return new AudioPlaybackCaptureConfiguration.Builder(mp);
    }
}
