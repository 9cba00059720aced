package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Baidu AI OCR answer: the recognised lines, with their boxes when the call asked for locations,
 * and paragraphs as lists of line indexes. An error answer carries only error_code and error_msg;
 * 100, 110 and 111 are token errors.
 */
public class BaiDuOcrResult {

    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("words_result")
    private List<WordsResult> wordsResult;
    @SerializedName("paragraphs_result")
    private List<BaiduParagraphsResult> paragraphsResult;

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public List<WordsResult> getWordsResult() {
        return wordsResult;
    }

    public List<BaiduParagraphsResult> getParagraphsResult() {
        return paragraphsResult;
    }

    public static class WordsResult {

        private String words;
        private Location location;

        public String getWords() {
            return words;
        }

        public Location getLocation() {
            return location;
        }
    }

    /**
     * A line's box in pixels of the sent image.
     */
    public static class Location {

        private int left;
        private int top;
        private int width;
        private int height;

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class BaiduParagraphsResult {

        @SerializedName("words_result_idx")
        private int[] wordsResultIdx;

        public int[] getWordsResultIdx() {
            return wordsResultIdx;
        }
    }
}
