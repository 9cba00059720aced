/*
 * Orders OCR results left to right by the left edge of their rects. Integer.compare returns 0 for
 * equal edges and cannot overflow the way subtraction can.
 */
package com.mg.translation.utils;

import android.graphics.Rect;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.Comparator;

public class OcrRectLeftComparator implements Comparator<OcrResultVO> {
    @Override
    public int compare(OcrResultVO left, OcrResultVO right) {
        Rect leftRect = left.getRect();
        Rect rightRect = right.getRect();
        return Integer.compare(leftRect.left, rightRect.left);
    }
}
