/*
 * Receives OCR outcomes from an engine: onSuccess with results, joined text and image details,
 * onFail with a code and message, and onStatus for status messages.
 */
package com.mg.translation.ocr;

import android.graphics.Bitmap;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

public interface OcrCallback {
    void onSuccess(List<OcrResultVO> result, String fullText, Bitmap srcBitmap, boolean isWHRotate, int width, int height, boolean isAutoDetectLang);

    void onFail(int code, String errorMsg);

    void onStatus(int code, String message);
}
