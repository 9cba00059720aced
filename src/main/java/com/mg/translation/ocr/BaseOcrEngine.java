/*
 * Provides a no-op OcrEngine base for subclasses to extend, along with shared fallback routing and
 * language lookup. getLanguageVo resolves a name through getIndexByLanguage against the subclass's
 * getSupportLanguage list. fallbackOcr hands a failed recognition to another engine or reports an
 * error code.
 */
package com.mg.translation.ocr;

import language.LanguageInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mg.translation.TranslationManager;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.List;

public class BaseOcrEngine implements OcrEngine {
    /**
     * Set through setVerticalMode; when it is true, fallbackOcr fails with -3001 instead of trying
     * another engine.
     */
    public boolean disabled;

    @Override
    public void setVerticalMode(boolean disabled) {
        this.disabled=disabled;
    }

    @Override
    public int getFlag() {
        return 0;
    }

    @Override
    public void recognize(Bitmap bitmap, String sourceLang, String translateLang, int centerX, int centerY, OcrCallback callback) {

    }

    @Override
    public void close() { }
    @Override
    public List<LanguageInfo> getSupportLanguage() {
        return null;
    }

    @Override
    public String getEngineName() {
        return null;
    }

    public void fallbackOcr(Context context,Bitmap bitmap,String sourceLang,String translateLang,int centerX,int centerY,OcrCallback callback) {
        if (disabled){
            callback.onFail(-3001, "error:"+getFlag());
            return;
        }
        OcrEngine alterEngine;
        // Only the engine with flag 1 first tries the flag-8 engine from findFallbackEngine; when
        // none is found, and for every other engine, TranslationManager is asked for an engine by
        // source language and this engine's flag.
        if (getFlag()== 1){
            alterEngine=findFallbackEngine(context,sourceLang,translateLang);
            if (alterEngine!=null){
                alterEngine.recognize(bitmap,sourceLang,translateLang,centerX,centerY,callback);
                return;
            }
        }
        alterEngine = TranslationManager.getInstance(context).findOcrEngine(sourceLang,getFlag());
        if (alterEngine==null){
            callback.onFail(-3002, "error:"+getFlag());
        }else {
            alterEngine.recognize(bitmap,sourceLang,translateLang,centerX,centerY,callback);
        }
    }

    /**
     * Returns the flag-8 engine only when both keys are set and both names are in its supported
     * list; membership relies on LanguageInfo.equals matching a probe that carries only the name.
     */
    public OcrEngine findFallbackEngine(Context context, String sourceLang, String translateLang) {
        String appId = TranslateApiHelper.getBdVipApiKey(context);
        String secretKey =TranslateApiHelper.getIflytekApiKey(context);
        if (TextUtils.isEmpty(appId)||TextUtils.isEmpty(secretKey)){
            return null;
        }
        OcrEngine engine = OcrFactory.create(context,8);
        LanguageInfo lan = new LanguageInfo(sourceLang,0,"");
        if (engine.getSupportLanguage()==null){
            return null;
        }
        if ( engine.getSupportLanguage().indexOf(lan)==-1){
            return null;
        }
        LanguageInfo lanTranslate =  new LanguageInfo(translateLang,0,"");
        if ( engine.getSupportLanguage().indexOf(lanTranslate)==-1){
            return null;
        }
        return engine;
    }

    @Override
    public int getIndexByLanguage(String language,boolean defaultZero) {
        if (getSupportLanguage()==null){
            return -1;
        }
        LanguageInfo lan = new LanguageInfo(language,0,"");
        int i = getSupportLanguage().indexOf(lan);
        // With defaultZero, an unknown language maps to index 0, the first supported entry;
        // without it, -1 is returned.
        if (defaultZero&&i==-1){
            return 0;
        }
        return i;
    }
    @Override
    public LanguageInfo getLanguageVo(String language) {
        return getLanguageVo (language,true);
    }

    @Override
    public LanguageInfo getLanguageVo(String language,boolean defaultZero) {
        int i = getIndexByLanguage(language,defaultZero);
        if (i==-1){
            return null;
        }
        return getSupportLanguage().get(i);
    }
}
