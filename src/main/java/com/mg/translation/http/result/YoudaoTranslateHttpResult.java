package com.mg.translation.http.result;

import java.util.List;

/**
 * Youdao batch translation answer: errorCode "0" and one result per sent text, in order.
 */
public class YoudaoTranslateHttpResult {

    private int errorCode;
    private List<TranslateResult> translateResults;

    public YoudaoTranslateHttpResult() {
    }

    /**
     * A result for a call that got no answer.
     */
    public YoudaoTranslateHttpResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public List<TranslateResult> getTranslateResults() {
        return translateResults;
    }

    public static class TranslateResult {

        private String translation;

        public String getTranslation() {
            return translation;
        }
    }
}
