/*
 * Maps a numeric engine type to an OcrEngine: 2 gives the ML Kit engine, 8, 1 and 9 give the other
 * three engines, and any other value falls back to the ML Kit engine.
 */
package com.mg.translation.ocr;

import com.mg.base.LogUtils;

import android.content.Context;

public class OcrFactory {

    public static OcrEngine create(Context context, int engineType) {
        LogUtils.logError("createOcr ====:" + engineType);
        if (engineType == 2) {
            return new GoogleMlkitOcr(context);
        } else if (engineType == 8) {
            return new BaiduOcrEngine2(context);
        } else if (engineType == 1) {
            return new BaiduOcrEngine(context);
        }  else if (engineType == 9) {
            return new YoudaoOcrEngine(context);
        }
        //默认谷歌
        return new GoogleMlkitOcr(context);
    }
}
