package com.mg.base.vo;

/**
 * A swatch of the result style grids: a colour index with its alpha, text size and label, or a
 * colour index with its colour resource.
 */
public class ResultStyleVO {

    private int color;
    private int alpha;
    private int textSize;
    private String text;
    private int colorRes;

    public ResultStyleVO(int color, int alpha, int textSize, String text) {
        this.color = color;
        this.alpha = alpha;
        this.textSize = textSize;
        this.text = text;
    }

    public ResultStyleVO(int color, int colorRes) {
        this.color = color;
        this.colorRes = colorRes;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getText() {
        return text;
    }

    public int getColorRes() {
        return colorRes;
    }
}
