package com.mg.translation.translate.vo;

import java.util.List;

/**
 * One item of a Microsoft translate answer: the text's translations, one per target language.
 */
public class MicrosoftTranslateItemResult {

    private List<MicrosoftTranslateText> translations;

    public List<MicrosoftTranslateText> getTranslations() {
        return translations;
    }

    public static class MicrosoftTranslateText {

        private String text;

        public String getText() {
            return text;
        }
    }
}
