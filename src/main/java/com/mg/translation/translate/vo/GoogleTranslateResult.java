package com.mg.translation.translate.vo;

import java.util.List;

/**
 * Google translate answer: data.translations, one per sent text, in order. A refused call comes
 * back as an HTTP error instead, which TranslateRepository delivers as null.
 */
public class GoogleTranslateResult {

    private GoogleTranslateArray data;

    public boolean isSuccess() {
        return data != null;
    }

    public GoogleTranslateArray getData() {
        return data;
    }

    public static class GoogleTranslateArray {

        private List<GoogleTranslateBlock> translations;

        public List<GoogleTranslateBlock> getTranslations() {
            return translations;
        }
    }

    public static class GoogleTranslateBlock {

        private String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
