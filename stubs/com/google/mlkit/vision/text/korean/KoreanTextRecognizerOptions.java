package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's Korean text recognizer options (the Korean recognizer is not served by any
 * registry): it asks TextRecognition for the Korean model, which the served ML Kit loads through
 * Google Play services.
 */
public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private KoreanTextRecognizerOptions() {
    }

    public static class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }

    @Override
    public int getLoggingEventId() {
        return 0;
    }

    @Override
    public int getLoggingLanguageOption() {
        return LATIN_AND_KOREAN;
    }

    @Override
    public String getConfigLabel() {
        return "korean";
    }

    @Override
    public String getLanguageHint() {
        return "korean";
    }

    @Override
    public String getLoggingLibraryName() {
        return "play-services-mlkit-text-recognition-korean";
    }

    @Override
    public String getLoggingLibraryNameForOptionalModule() {
        return "play-services-mlkit-text-recognition-korean";
    }

    @Override
    public String getModuleId() {
        return "com.google.android.gms.vision.ocr.korean";
    }

    @Override
    public Executor getExecutor() {
        return null;
    }

    @Override
    public boolean getIsThickClient() {
        return false;
    }
}
