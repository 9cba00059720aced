/*
 * Contract for a speech-recognition backend: it reports its name and numeric flag, lists and looks
 * up supported languages, streams recognised speech to a listener, and closes.
 */
package com.mg.translation.speed.base;

import android.media.projection.MediaProjection;

import java.util.List;

import language.LanguageInfo;

public interface ISpeedControl {

    String getSpeedName();

    int getFlag();

    List<LanguageInfo>  getSupportLanguage();

    int getIndexByLanguage(String language, boolean isDefault);

    LanguageInfo getLanguageVo(String language);

    LanguageInfo getLanguageVo(String language, boolean isDefault);

    void speedToText(String sourceLanguage, String targetLanguage, MediaProjection mediaProjection, SpeedListener speedListener);

    void close();
}
