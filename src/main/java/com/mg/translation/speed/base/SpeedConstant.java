/*
 * Shared constants for speech recognition. They cover speech-rate values and the numeric flags
 * that SendVoiceService and SpeedFactory test to pick a backend. They also include Vosk model
 * names chosen by English language name, plus templates for the download URL and the zip file
 * name.
 */
package com.mg.translation.speed.base;

public class SpeedConstant {

    /**
     * Rate values relative to NORMAL at 1.0, ranging from half speed to triple speed.
     */
    public interface SPEECH_RATE_MODE {
        float MIN = 0.5f;
        float NORMAL = 1f;
        float MAX1 = 1.5f;
        float MAX2 = 2f;
        float MAX3 = 3f;
    }
    /**
     * %s takes a model name, so formatting it with nameFileEnglish gives a URL ending in
     * vosk-model-small-en-us-0.15.zip.
     */
    public static String VOSK_URL = "https://alphacephei.com/vosk/models/%s.zip";
    /**
     * Formatted with the same model name to give the local zip file name, for example
     * vosk-model-small-cn-0.22.zip.
     */
    public static final String VOSK_FILE_NAME = "%s.zip";
    /**
     * SpeedFactory maps 2, 3 and 4 to Baidu, Youdao and Mango; the default flag 3 equals Youdao's.
     */
    public static final int YOUDAO_SPEED_FLAG = 3;
    public static final int BAIDU_SPEED_FLAG = 2;
    public static final int MANGO_SPEED_FLAG = 4;
    public static final int SPEED_DEFAULT_FLAG = 3;


    public static String nameFileEnglish = "vosk-model-small-en-us-0.15";

    public static String nameFileChinese = "vosk-model-small-cn-0.22";

    /**
     * Returns a model name, not a full URL, for formatting into VOSK_URL or VOSK_FILE_NAME.
     * Matching is exact and case-sensitive, so "english", null or any unlisted language returns
     * null.
     */
    public static String getDownloadUrlByLanguage(String language) {
        if ("English".equals(language))
            return nameFileEnglish;
        if ("Chinese".equals(language))
            return nameFileChinese;
        if ("Russian".equals(language))
            return nameFileRussian;
        if ("French".equals(language))
            return nameFileFrench;
        if ("German".equals(language))
            return nameFileGerman;
        if ("Spanish".equals(language))
            return nameFileSpanish;
        if ("Portuguese".equals(language))
            return nameFilePortuguese;
        if ("Turkish".equals(language))
            return nameFileTurkish;
        if ("Vietnamese".equals(language))
            return nameFileVietnamese;
        if ("Italian".equals(language))
            return nameFileItalian;
        if ("Dutch".equals(language))
            return nameFileDutch;
        if ("Catalan".equals(language))
            return nameFileCatalan;
        if ("Persian".equals(language))
            return nameFilePersian;
        if ("Ukrainian".equals(language))
            return nameFileUkrainian;
        if ("Kazakh".equals(language))
            return nameFileKazakh;
        if ("Japanese".equals(language))
            return nameFileJapanese;
        if ("Hindi".equals(language))
            return nameFileHindi;
        if ("Czech".equals(language))
            return nameFileCzech;
        if ("Polish".equals(language))
            return nameFilePolish;
        return null;
    }



    /**
     * Static fields are read through the lookup above, so changing one at runtime changes which
     * model a language resolves to.
     */
    public static String nameFileRussian = "vosk-model-small-ru-0.22";

    public static String nameFileFrench = "vosk-model-small-fr-0.22";

    public static String nameFileGerman = "vosk-model-small-de-0.15";

    public static String nameFileSpanish = "vosk-model-small-es-0.22";

    public static String nameFilePortuguese = "vosk-model-small-pt-0.3";

    public static String nameFileTurkish = "vosk-model-small-tr-0.3";

    public static String nameFileVietnamese = "vosk-model-small-vn-0.3";

    public static String nameFileItalian = "vosk-model-small-it-0.4";

    public static String nameFileDutch = "vosk-model-small-nl-0.22";

    public static String nameFileCatalan = "vosk-model-small-ca-0.4";

    public static String nameFilePersian = "vosk-model-small-fa-0.4";
    public static String nameFileUkrainian = "vosk-model-small-uk-v3-nano";
    public static String nameFileKazakh = "vosk-model-small-kz-0.15";
    public static String nameFileJapanese = "vosk-model-small-ja-0.22";
    public static String nameFileHindi = "vosk-model-small-hi-0.22";
    public static String nameFileCzech = "vosk-model-small-cs-0.4-rhasspy";
    public static String nameFilePolish = "vosk-model-small-pl-0.22";
    public static String nameFileIndianEnglish = "vosk-model-small-en-in-0.4";
}
