package com.mg.translation.translate.vo;

/**
 * Translate Plus answer: translations.translation holds the translated text. A refused call
 * comes back as an HTTP error instead, which TranslateRepository delivers as null.
 */
public class PlusTranslateResult {

    /** Absent, so 0, in a normal answer. */
    private int code;
    private PlusTranslation translations;

    public int getCode() {
        return code;
    }

    public PlusTranslation getTranslations() {
        return translations;
    }

    public static class PlusTranslation {

        private String translation;

        public String getTranslation() {
            return translation;
        }
    }
}
