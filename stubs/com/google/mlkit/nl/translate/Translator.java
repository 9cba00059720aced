package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.Closeable;

/**
 * Stand-in for ML Kit's on-device translator (not served by any registry).
 */
public interface Translator extends Closeable {

    Task<String> translate(String text);

    Task<Void> downloadModelIfNeeded(DownloadConditions conditions);

    @Override
    void close();
}
