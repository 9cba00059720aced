/*
 * Contract shared by OCR engines: list supported languages, run recognize with results delivered
 * to an OcrCallback, expose a name and a numeric flag, look up languages, and release resources
 * through close.
 */
package com.mg.translation.ocr;

import language.LanguageInfo;

import android.graphics.Bitmap;

import java.util.List;

public interface OcrEngine {
    List<LanguageInfo> getSupportLanguage();

    void recognize(Bitmap bitmap, String from, String to, int width, int height, OcrCallback callBack);

    void setVerticalMode(boolean isVertical);

    String getEngineName();

    void close();

    int getFlag();

    LanguageInfo getLanguageVo(String language, boolean isSource);

    LanguageInfo getLanguageVo(String language);

    int getIndexByLanguage(String language, boolean isSource);
}
