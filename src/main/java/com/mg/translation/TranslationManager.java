/*
 * Process-wide hub that owns one OCR engine, one translation engine and one speech control, each
 * built from a numeric type id read from the key-value store. It routes image recognition,
 * translation of recognized results, plain text translation and speech sessions to those engines.
 * getInstance builds the single instance on its first call. initialize fills the selectable type
 * lists before it creates the engines, and reload closes everything and then repeats initialize,
 * so newly stored ids take effect. Each request method checks TranslateApiHelper.isAlwaysEnabled
 * first and reports a negative code through the caller's callback when that check returns false.
 */
package com.mg.translation;

import language.LanguageInfo;
import translator.BatchTranslateRequest;
import translator.TranslateCallback;
import translator.TranslateEngine;
import translator.TranslateEngineFactory;
import translator.TranslateRequest;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.projection.MediaProjection;

import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.OcrEngine;
import com.mg.translation.ocr.OcrFactory;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.vo.SpeedTypeVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.ArrayList;
import java.util.List;

public class TranslationManager {
    /**
     * Set once by getInstance and kept for the life of the process; reload rebuilds the engines
     * inside this same object, so held references stay valid.
     */
    private static TranslationManager instance;
    /**
     * Context from the first getInstance call, used for string resources, the store and every
     * engine factory; contexts passed to later getInstance calls are ignored.
     */
    private final Context appContext;

    /**
     * Selectable engine types, rebuilt on each initialize; the lookup helpers below search them
     * with indexOf, using a probe object that holds only the id.
     */
    private List<OcrTypeVO> ocrTypes;
    private List<TranslateTypeVO> translateTypes;
    private List<TranslateTypeVO> shortTranslateTypes;
    private List<SpeedTypeVO> speedTypes;

    /**
     * Type ids read in initialize; translateType defaults to 2 and speedType to 3 when nothing is
     * stored.
     */
    private int ocrType;
    private int translateType;
    private int speedType;

    /**
     * ocrEngine handles recognition unless the source language is flagged for another engine;
     * fallbackOcrEngine caches the flag-0 engine from its first use until close clears it.
     */
    private OcrEngine ocrEngine;
    private OcrEngine fallbackOcrEngine;
    private TranslateEngine translateEngine;
    private com.mg.translation.speed.base.ISpeedControl speedControl;

    /**
     * Private, so getInstance is the only entry point; types and engines are loaded at once,
     * before the instance is returned.
     */
    private TranslationManager(Context context) {
        appContext = context;
        initialize();
    }

    /**
     * Order matters: the stored ids are read first, the type lists are built so the lookup helpers
     * work, and then one engine of each kind is created from the ids.
     */
    private void initialize() {
        ocrType = MmkvStore.getInstance(appContext).getInt("ocr_type", 2);
        translateType = MmkvStore.getInstance(appContext).getInt("translate_type", 2);
        speedType = MmkvStore.getInstance(appContext).getInt("speed_type", 3);

        // The stored OCR type is ignored; OCR type 2 is always used
        ocrType = 2;

        LogUtils.logError("======mOcrType====:" + ocrType);

        initOcrTypes();
        initTranslateTypes();
        initSpeedTypes();

        ocrEngine = OcrFactory.create(appContext, ocrType);
        translateEngine = TranslateEngineFactory.create(appContext, translateType);
        speedControl = com.mg.translation.speed.base.SpeedFactory.createSpeed(appContext, speedType);
    }

    /**
     * List order sets the positions returned by getOcrTypeIndex, so id 2 sits at index 0 and is
     * the fallback for unknown ids; ids 8 and 1 share one label.
     */
    private void initOcrTypes() {
        ocrTypes = new ArrayList<>();
        ocrTypes.add(new OcrTypeVO(2, appContext.getString(R.string.ocr_type_google)));
        ocrTypes.add(new OcrTypeVO(8, appContext.getString(R.string.ocr_type_baidu)));
        ocrTypes.add(new OcrTypeVO(1, appContext.getString(R.string.ocr_type_baidu)));
        ocrTypes.add(new OcrTypeVO(9, appContext.getString(R.string.ocr_type_space)));
    }

    /**
     * getSpeedType falls back to the first entry, id 4, for unknown ids; the stored default, 3, is
     * at index 2.
     */
    private void initSpeedTypes() {
        speedTypes = new ArrayList<>();
        speedTypes.add(new SpeedTypeVO(4, appContext.getString(R.string.name_googe_str)));
        speedTypes.add(new SpeedTypeVO(2, appContext.getString(R.string.name_baidu_str)));
        speedTypes.add(new SpeedTypeVO(3, appContext.getString(R.string.name_youdao_str)));
    }

    /**
     * Builds two lists with the same ids in the same order, one with resource labels and one with
     * fixed short labels, so an index found in one list picks the same id in the other.
     */
    private void initTranslateTypes() {
        translateTypes = new ArrayList<>();
        translateTypes.add(new TranslateTypeVO(2, appContext.getString(R.string.name_googe_str), R.mipmap.goo));
        translateTypes.add(new TranslateTypeVO(3, appContext.getString(R.string.name_googe_offline_str), R.mipmap.goo));
        translateTypes.add(new TranslateTypeVO(1, appContext.getString(R.string.name_baidu_str), R.mipmap.baidu));
        translateTypes.add(new TranslateTypeVO(22, appContext.getString(R.string.name_youdao_str), R.mipmap.youdao));

        shortTranslateTypes = new ArrayList<>();
        shortTranslateTypes.add(new TranslateTypeVO(2, "G-通用翻译", R.mipmap.goo));
        shortTranslateTypes.add(new TranslateTypeVO(3, "G-离线翻译", R.mipmap.goo));
        shortTranslateTypes.add(new TranslateTypeVO(1, "B-常用翻译", R.mipmap.baidu));
        shortTranslateTypes.add(new TranslateTypeVO(22, "Y-小众翻译", R.mipmap.youdao));
    }

    /**
     * Only the first caller's context is kept, and it outlives any screen, so an application
     * context suits it.
     */
    public static TranslationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TranslationManager(context);
        }
        return instance;
    }

    /**
     * close runs before initialize so the old engines are shut down before their fields are
     * replaced with new ones.
     */
    public void reload() {
        close();
        initialize();
    }

    /**
     * Fails with -601 through listener.onFail when the helper check is false; otherwise the
     * current speech control runs the session and reports through the same listener.
     */
    public void speechToText(String sourceLang, String targetLang, MediaProjection mediaProjection, SpeedListener listener) {
        if (!TranslateApiHelper.isAlwaysEnabled(appContext)) {
            listener.onFail(-601, appContext.getString(R.string.service_sign_error_str));
            return;
        }
        speedControl.speedToText(sourceLang, targetLang, mediaProjection, listener);
    }

    /**
     * A null callback makes the call a no-op, because every outcome is reported through it. Codes:
     * -600 when the helper check fails; -100 when the OCR engine does not know the source language
     * or the translator does not know the target; -301 instead of -100 for an unknown target when
     * the translation engine's type id is 21. The target is checked here, so recognition never
     * starts for a target the translator lacks.
     */
    public void recognizeImage(Bitmap bitmap, String sourceLang, String targetLang, int displayMode, int displayColor, OcrCallback callback) {
        if (callback == null) {
            return;
        }
        if (!TranslateApiHelper.isAlwaysEnabled(appContext)) {
            callback.onFail(-600, appContext.getString(R.string.service_sign_error_str));
            return;
        }
        LanguageInfo sourceLanguage = ocrEngine.getLanguageVo(sourceLang);
        if (sourceLanguage == null) {
            callback.onFail(-100, "error");
            return;
        }
        // Passes false as the second argument, whereas getTranslateLanguageVo passes true.
        LanguageInfo targetLanguage = translateEngine.getLanguageVo(targetLang, false);
        if (targetLanguage == null) {
            if (translateEngine.getTypeId() == 21) {
                callback.onFail(-301, appContext.getString(R.string.translate_vip_tips_support_str));
            } else {
                callback.onFail(-100, "error");
            }
            return;
        }

        // Languages flagged for another OCR engine are recognized by that engine
        if (sourceLanguage.getFlag() == 8 && ocrEngine.getFlag() != 8) {
            LogUtils.logError("===使用百度");
            OcrFactory.create(appContext, 8).recognize(bitmap, sourceLang, targetLang, displayMode, displayColor, callback);
        } else if (sourceLanguage.getFlag() == 0 && ocrEngine.getFlag() != 0) {
            LogUtils.logError("===使用华为");
            if (fallbackOcrEngine == null) {
                fallbackOcrEngine = OcrFactory.create(appContext, 0);
            }
            fallbackOcrEngine.recognize(bitmap, sourceLang, targetLang, displayMode, displayColor, callback);
        } else if (sourceLanguage.getFlag() == 9 && ocrEngine.getFlag() != 9) {
            LogUtils.logError("===使用youdao");
            OcrFactory.create(appContext, 9).recognize(bitmap, sourceLang, targetLang, displayMode, displayColor, callback);
        } else {
            ocrEngine.recognize(bitmap, sourceLang, targetLang, displayMode, displayColor, callback);
        }
    }

    /**
     * Sends the OCR results, the bitmap and the display settings as one batch request to the
     * current translation engine; the helper check fails with -601, as in translateText.
     */
    public void translateImage(Bitmap bitmap, String sourceLang, String targetLang, int displayMode, int displayColor,
                               List<OcrResultVO> results, TranslateCallback callback) {
        if (!TranslateApiHelper.isAlwaysEnabled(appContext)) {
            callback.onFail(-601, appContext.getString(R.string.service_sign_error_str));
            return;
        }
        BatchTranslateRequest request = new BatchTranslateRequest(bitmap, results, displayMode, displayColor, sourceLang, targetLang);
        translateEngine.translate(request, callback);
    }

    /**
     * Wraps the single string in a TranslateRequest for the current engine, which reports through
     * the callback.
     */
    public void translateText(String sourceLang, String targetLang, String sourceText, TranslateCallback callback) {
        if (!TranslateApiHelper.isAlwaysEnabled(appContext)) {
            callback.onFail(-601, appContext.getString(R.string.service_sign_error_str));
            return;
        }
        TranslateRequest request = new TranslateRequest(sourceLang, targetLang, sourceText);
        translateEngine.translate(request, callback);
    }

    /**
     * Closes every engine that exists. Only the fallback OCR field is cleared, so it is created
     * again when next needed; only reload() creates the other engines.
     */
    public void close() {
        LogUtils.logError("==关闭识别");
        if (ocrEngine != null) {
            ocrEngine.close();
        }
        if (translateEngine != null) {
            translateEngine.close();
        }
        if (speedControl != null) {
            speedControl.close();
        }
        // The cached fallback is set to null after closing, so recognizeImage creates a fresh one
        // on its next flag-0 request.
        if (fallbackOcrEngine != null) {
            fallbackOcrEngine.close();
            fallbackOcrEngine = null;
        }
    }

    /**
     * Walks ocrTypes in list order and creates an engine for each entry. It returns the first
     * engine that lists the language and whose own flag and the matched language entry's flag both
     * differ from ignoredOcrType, and switches that engine to vertical mode. Engines with no
     * support list are skipped. Returns null when ocrTypes is null or nothing qualifies. Example:
     * with ignoredOcrType 2, an engine whose flag is 2 is passed over even when it supports the
     * language.
     */
    public OcrEngine findOcrEngine(String language, int ignoredOcrType) {
        if (ocrTypes == null) {
            return null;
        }
        OcrEngine foundEngine = null;
        boolean found = false;
        // Probe for indexOf, which finds the matching entry through LanguageInfo.equals.
        LanguageInfo searchLang = new LanguageInfo(language, 0, "");
        for (OcrTypeVO ocrTypeVO : ocrTypes) {
            foundEngine = OcrFactory.create(appContext, ocrTypeVO.getFlag());
            if (foundEngine.getSupportLanguage() == null) {
                continue;
            }
            if (foundEngine.getFlag() == ignoredOcrType) {
                continue;
            }
            int index = foundEngine.getSupportLanguage().indexOf(searchLang);
            if (index == -1) {
                continue;
            }
            // The stored entry is read back because its flag, not the probe's, names the engine
            // the language belongs to.
            LanguageInfo detected = foundEngine.getSupportLanguage().get(index);
            if (detected == null) {
                continue;
            }
            if (detected.getFlag() == ignoredOcrType) {
                continue;
            }
            found = true;
            foundEngine.setVerticalMode(true);
            break;
        }
        // found decides the result because foundEngine still holds the last engine tried when the
        // loop ends without a match.
        return found ? foundEngine : null;
    }

    public com.mg.translation.speed.base.ISpeedControl getSpeedControl() {
        return speedControl;
    }

    public List<OcrTypeVO> getOcrTypes() {
        return ocrTypes;
    }

    public List<TranslateTypeVO> getTranslateTypes() {
        return translateTypes;
    }

    /**
     * shortMode is a boxed Boolean that is unboxed here, so passing null throws
     * NullPointerException.
     */
    public List<TranslateTypeVO> getTranslateTypesForMode(Boolean shortMode) {
        return shortMode ? shortTranslateTypes : translateTypes;
    }

    public List<SpeedTypeVO> getSpeedTypes() {
        return speedTypes;
    }

    /**
     * Returns the id's position, or 0 for an empty list or an unknown id. Example, with entries
     * matched by id: 9 gives 3 and 5 gives 0.
     */
    public int getOcrTypeIndex(int type) {
        if (ocrTypes == null || ocrTypes.size() == 0) {
            return 0;
        }
        OcrTypeVO target = new OcrTypeVO(type, "");
        int index = ocrTypes.indexOf(target);
        return index == -1 ? 0 : index;
    }

    /**
     * Same lookup, but returns the entry: an unknown id yields the first entry, id 2, and null
     * comes back only when the list is missing or empty.
     */
    public OcrTypeVO getOcrType(int type) {
        if (ocrTypes == null || ocrTypes.size() == 0) {
            return null;
        }
        OcrTypeVO target = new OcrTypeVO(type, "");
        int index = ocrTypes.indexOf(target);
        if (index == -1) {
            index = 0;
        }
        return ocrTypes.get(index);
    }

    /**
     * Searches translateTypes only; since shortTranslateTypes holds the same ids in the same
     * order, the result also indexes that list. Unknown ids give 0.
     */
    public int getTranslateTypeIndex(int type) {
        if (translateTypes == null || translateTypes.size() == 0) {
            return 0;
        }
        TranslateTypeVO target = new TranslateTypeVO(type, "", -1);
        int index = translateTypes.indexOf(target);
        return index == -1 ? 0 : index;
    }

    /**
     * Unknown ids return the first entry, id 2.
     */
    public TranslateTypeVO getTranslateType(int type) {
        if (translateTypes == null || translateTypes.size() == 0) {
            return null;
        }
        TranslateTypeVO target = new TranslateTypeVO(type, "", -1);
        int index = translateTypes.indexOf(target);
        if (index == -1) {
            index = 0;
        }
        return translateTypes.get(index);
    }

    /**
     * Same lookup as getTranslateType, but returns the short-label entry.
     */
    public TranslateTypeVO getShortTranslateType(int type) {
        if (shortTranslateTypes == null || shortTranslateTypes.size() == 0) {
            return null;
        }
        TranslateTypeVO target = new TranslateTypeVO(type, "", -1);
        int index = shortTranslateTypes.indexOf(target);
        if (index == -1) {
            index = 0;
        }
        return shortTranslateTypes.get(index);
    }

    /**
     * Unknown ids return the first entry, id 4, not the stored default 3.
     */
    public SpeedTypeVO getSpeedType(int type) {
        if (speedTypes == null || speedTypes.size() == 0) {
            return null;
        }
        SpeedTypeVO target = new SpeedTypeVO(type, "");
        int index = speedTypes.indexOf(target);
        if (index == -1) {
            index = 0;
        }
        return speedTypes.get(index);
    }

    /**
     * The OCR delegates read the field on each call, so after reload they answer from the newly
     * created engine.
     */
    public int getOcrLanguageIndex(String language, boolean exact) {
        return ocrEngine.getIndexByLanguage(language, exact);
    }

    public LanguageInfo getOcrLanguageVo(String language) {
        return ocrEngine.getLanguageVo(language);
    }

    public LanguageInfo getOcrLanguageVo(String language, boolean exact) {
        return ocrEngine.getLanguageVo(language, exact);
    }

    public List<LanguageInfo> getOcrSupportLanguages() {
        return ocrEngine.getSupportLanguage();
    }

    /**
     * With exact true a missing language maps to 0; with exact false it stays -1, which the caller
     * must handle.
     */
    public int getTranslateLanguageIndex(String language, boolean exact) {
        int index = getTranslateSupportLanguages().indexOf(new LanguageInfo(language, 0, ""));
        if (exact && index == -1) {
            return 0;
        }
        return index;
    }

    /**
     * Passes true as the second argument, where recognizeImage passes false for its target check.
     */
    public LanguageInfo getTranslateLanguageVo(String language) {
        return translateEngine.getLanguageVo(language, true);
    }

    public List<LanguageInfo> getTranslateSupportLanguages() {
        return translateEngine.getSupportLanguage();
    }

    /**
     * Type id of the live engine; recognizeImage compares it with 21 to choose the -301 code.
     */
    public int getTranslateEngineType() {
        return translateEngine.getTypeId();
    }

    /**
     * The speech delegates follow the current speech control and change after reload.
     */
    public int getSpeedLanguageIndex(String language, boolean exact) {
        return speedControl.getIndexByLanguage(language, exact);
    }

    public LanguageInfo getSpeedLanguageVo(String language) {
        return speedControl.getLanguageVo(language);
    }

    public LanguageInfo getSpeedLanguageVo(String language, boolean exact) {
        return speedControl.getLanguageVo(language, exact);
    }

    public List<LanguageInfo> getSpeedSupportLanguages() {
        return speedControl.getSupportLanguage();
    }
}
