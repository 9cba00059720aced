/*
 * Immutable capture region, set once through the constructor and only read back afterwards.
 */
package com.mg.translation.ocr.vo;

/**
 * The screen region to capture, in pixels: its left, top, width and height.
 */
public class CropVO {

    /**
     * The left edge in pixels; the right edge is cropX + cropWidth, so 100 and 300 give 400.
     */
    private final int cropX;
    private final int cropY;
    private final int cropWidth;
    private final int cropHeight;

    public CropVO(int cropX, int cropY, int cropWidth, int cropHeight) {
        this.cropX = cropX;
        this.cropY = cropY;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    public int getCropX() {
        return cropX;
    }

    public int getCropY() {
        return cropY;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }
}
