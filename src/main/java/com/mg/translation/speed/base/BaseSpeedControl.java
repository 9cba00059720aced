/*
 * Default ISpeedControl with no name, flag 0, no languages, and no-op recognition and close;
 * subclasses override these. The language lookups are implemented once here on top of
 * getSupportLanguage.
 */
package com.mg.translation.speed.base;

import android.media.projection.MediaProjection;

import java.util.List;

import language.LanguageInfo;

public class BaseSpeedControl implements ISpeedControl {


    @Override
    public String getSpeedName() {
        return null;
    }

    @Override
    public int getFlag() {
        return 0;
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {
        return null;
    }

    @Override
    public int getIndexByLanguage(String language, boolean isDefault) {
        // A null language list gives -1 even when isDefault is set.
        if(null==getSupportLanguage()){
            return -1;
        }
        // The probe carries only the language string, so indexOf finds a match only through
        // LanguageInfo's equals.
        LanguageInfo languageInfo = new LanguageInfo(language,0,"");
        int index = getSupportLanguage().indexOf(languageInfo);
        // With isDefault, an unsupported language falls back to the first entry; for example "xx"
        // with isDefault gives 0, and without it gives -1.
        if(isDefault){
            if(index == -1){
                index = 0;
            }
        }
        return index;
    }

    @Override
    public LanguageInfo getLanguageVo(String language) {
        // The one-argument form always asks for the first-entry fallback.
        return getLanguageVo(language,true);
    }

    @Override
    public LanguageInfo getLanguageVo(String language, boolean isDefault) {
        int index = getIndexByLanguage(language,isDefault);
        // -1 only arises here when the list is null or isDefault was false.
        if(index==-1){
            return null;
        }
        return getSupportLanguage().get(index);
    }

    @Override
    public void speedToText(String s, String s1, MediaProjection mediaProjection, SpeedListener speedListener) {

    }

    @Override
    public void close() {

    }
}
