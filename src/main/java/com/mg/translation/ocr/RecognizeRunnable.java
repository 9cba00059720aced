/*
 * Holds the arguments of one recognize call so BaiduOcrEngine can post them to the main thread and
 * run fallback recognition when a token request fails.
 */
package com.mg.translation.ocr;

import android.graphics.Bitmap;

class RecognizeRunnable implements Runnable{
    final Bitmap bitmap;
    final String sourceLang;
    final String targetLang;
    final int imageWidth;
    final int imageHeight;
    final OcrCallback ocrCallback;
    /**
     * The engine supplies both fallbackOcr and the context passed to it.
     */
    final BaiduOcrEngine engine;
    RecognizeRunnable(BaiduOcrEngine engine, Bitmap bitmap, String sourceLang, String targetLang, int imageWidth, int imageHeight, OcrCallback ocrCallback){
        this.engine =engine;
        this.bitmap = bitmap;
        this.sourceLang=sourceLang;
        this.targetLang=targetLang;
        this.imageWidth=imageWidth;
        this.imageHeight=imageHeight;
        this.ocrCallback=ocrCallback;
    }
    @Override
    public void run() {
        //启动默认的ocr
        engine.fallbackOcr(engine.context, bitmap, sourceLang,targetLang,imageWidth, imageHeight, ocrCallback);//兜底方案
    }
}
