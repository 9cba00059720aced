package com.mg.translation.ocr.vo;

import java.util.List;

/**
 * The data of Baidu's picture translation: each recognised block with its translation, and the
 * whole recognised text.
 */
public class BaiduOcrResultVO {

    private List<BaiduOcrContent> content;
    private String sumSrc;

    public List<BaiduOcrContent> getContent() {
        return content;
    }

    public String getSumSrc() {
        return sumSrc;
    }

    /** One block: source text, translation, box as "left top width height", line count. */
    public static class BaiduOcrContent {
        private String src;
        private String dst;
        private String rect;
        private int lineCount;

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }

        public String getRect() {
            return rect;
        }

        public int getLineCount() {
            return lineCount;
        }
    }
}
