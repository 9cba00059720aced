package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for ML Kit's on-device translation (not served by any registry, and its models can't be
 * fetched here). A translator needs its language models "downloaded" first, as the real one does,
 * or translate fails; downloading only records the models as present. It translates by marking
 * the text with the target language, as the vendor stand-ins do: "[fr] hello".
 */
public class Translation {

    private static final Set<String> DOWNLOADED = Collections.synchronizedSet(new HashSet<>());

    public static Translator getClient(TranslatorOptions options) {
        return new Translator() {
            @Override
            public Task<String> translate(String text) {
                if (!DOWNLOADED.contains(options.sourceLanguage) || !DOWNLOADED.contains(options.targetLanguage)) {
                    return Tasks.forException(new IllegalStateException("Translation model not downloaded: "
                            + options.sourceLanguage + " -> " + options.targetLanguage));
                }
                return Tasks.forResult("[" + options.targetLanguage + "] " + text);
            }

            @Override
            public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
                DOWNLOADED.add(options.sourceLanguage);
                DOWNLOADED.add(options.targetLanguage);
                return Tasks.forResult(null);
            }

            @Override
            public void close() {
            }
        };
    }
}
