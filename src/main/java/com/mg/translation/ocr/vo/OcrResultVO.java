package com.mg.translation.ocr.vo;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * One block of text recognised in an image: its text, its place in the image, its line count,
 * whether it runs vertically, the engine that found it, and its translation once made.
 */
public class OcrResultVO implements Serializable {

    private String sourceStr;
    private String destStr;
    private Rect rect;
    private int lines;
    private int ocrFlag;
    private boolean verticalState;

    public String getSourceStr() {
        return sourceStr;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    public String getDestStr() {
        return destStr;
    }

    public void setDestStr(String destStr) {
        this.destStr = destStr;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setOcrFlag(int ocrFlag) {
        this.ocrFlag = ocrFlag;
    }

    public boolean isVerticalState() {
        return verticalState;
    }

    public void setVerticalState(boolean verticalState) {
        this.verticalState = verticalState;
    }
}
