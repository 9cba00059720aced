package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Youdao OCR answer: errorCode "0" and the regions (text blocks) with their lines. Boxes are
 * "x1,y1,x2,y2,x3,y3,x4,y4", the corners clockwise from top left.
 */
public class YoudaoOcrResult {

    private int errorCode;
    private String errorMessage;
    @SerializedName("Result")
    private Result result;

    public YoudaoOcrResult() {
    }

    /**
     * A result for a call that got no answer.
     */
    public YoudaoOcrResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        private List<Region> regions;

        public List<Region> getRegions() {
            return regions;
        }
    }

    public static class Region {

        private String boundingBox;
        /** "h" for horizontal text, "v" for vertical. */
        private String dir;
        private List<Line> lines;

        public String getBoundingBox() {
            return boundingBox;
        }

        public String getDir() {
            return dir;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {

        private String text;
        private String boundingBox;

        public String getText() {
            return text;
        }

        public String getBoundingBox() {
            return boundingBox;
        }
    }
}
