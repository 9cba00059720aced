/*
 * Picks a translation engine for a request by walking a fixed priority list of integer channel
 * codes. Each code is tried only when it passes its gates: it is not on the request's exclusion
 * list, its API key from the application component is non-empty (where a key is checked), its
 * persisted cool-down has run out, and the engine from TranslateEngineFactory supports the
 * language pair. Cool-down state is a long per channel in MmkvStore. Each state check compares the
 * current time with the stored value and writes 0 back once the window has passed. This class only
 * ever writes 0 to those keys, so a channel stays blocked only while a recent nonzero time is
 * stored under its key. The rest are small helpers: they build strings from OCR results, classify
 * language keys, and pass flags and keys through from BaseApplication's component.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.AnalyticsHelper;
import com.mg.base.AppHelper;
import com.mg.base.BaseApplication;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.base.NetworkStateMonitor;
import com.mg.base.NetworkUtils;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import language.LanguageInfo;
import translator.TranslateEngine;
import translator.TranslateEngineFactory;
import translator.TranslateRequest;

public class TranslateApiHelper {
    /**
     * Minimum gap in milliseconds between a Google channel's stored last-use time and now before
     * channel 2 or 8 is tried. The test is a strict greater-than, so exactly 6000 ms does not
     * qualify.
     */
    public  static final int USER_INTERVAL_MS = 6000;
    /**
     * Five-minute cool-down (300,000 ms) shared by most state checks below. The int product fits
     * easily and is widened to long when compared with time differences.
     */
    private  static final int SHORT_EXPIRE_MS = 1000 * 60 * 5;

    /**
     * Shortens strings longer than 20 characters to first 10 characters, then the decimal length,
     * then the last 10 characters. For example, "abcdefghij12345KLMNOPQRST" (25 chars) becomes
     * "abcdefghij25KLMNOPQRST". A null input gives null, and anything up to 20 characters comes
     * back unchanged.
     */
    public static String abbreviateLongString(String input) {
        if (input == null) {
            return null;
        }
        int length = input.length();
        // The cut-off is strictly above 20. A 21-character input therefore becomes 10 + "21" + 10
        // = 22 characters, so the result is not always shorter than the input.
        if (length > 20) {
            return input.substring(0, 10) + length + input.substring(length - 10, length);
        } else {
            return input;
        }
    }

    /**
     * 是否需要重置
     */
    public static boolean isMicrosoftVipStateExpired(Context context) {
        // A missing key reads as 0. Against a real clock, 0 makes the difference huge, so a
        // channel that never stored a time counts as expired at once.
        long old = MmkvStore.getInstance(context).getLong("MICROSOFT_VIP_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        // The window is 24 hours, 86,400,000 ms. The 1000L literal makes the whole product long.
        boolean isExpired = now - old > (1000L *  60 * 60 *24);
        // Once expired, the key is written back to 0, so every later call also sees it as expired
        // until a newer nonzero time is stored.
        if (isExpired) {
            //需要重置
            MmkvStore.getInstance(context).putLong("MICROSOFT_VIP_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Returns true as soon as any single character of the input is in the class. find() searches
     * anywhere in the string; it does not require a whole-string match. The pattern is compiled
     * again on every call, and the input must not be null because the matcher reads it.
     */
    public static boolean containsSpecialChars(String input) {
        // One character class mixing ASCII and full-width punctuation. Square brackets are escaped
        // so they stay inside the class, and characters listed twice have no extra effect.
        String specialChars = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’\u21a0。，\u21a1→、？]";
        // 正则表达式，匹配字符串中是否含有特殊字符
        // 定义正则表达式模式
        Pattern pattern = Pattern.compile(specialChars);
        // 创建 Matcher 对象
        Matcher matcher = pattern.matcher(input);
        // 查找匹配
        return matcher.find();
    }

    /**
     * The context argument is ignored. Only the language part of the system locale is returned, so
     * regional variants of one language give the same value.
     */
    public static String getUserLanguage(Context context) {
        return AppHelper.getSystemLocale().getLanguage();
    }

    /**
     * Returns the first engine, in a fixed priority order, that passes every check. Its channel
     * must not be listed in the exclusion list, its key (where checked) must be set, its cool-down
     * must have passed, and it must support the language pair. Returns null for a null request
     * or a null exclusion list; an empty list excludes no channel.
     */
    public static TranslateEngine selectTranslator(Context context, TranslateRequest request, boolean isOfflineTranslate) {
        // This null check comes before anything reads persisted state, so a null request causes no
        // MMKV writes or log lines.
        if (request == null) return null;
        // The exclusion list holds channel codes the caller wants skipped. Every contains() test
        // below checks against this same list object.
        List<Integer> channels = request.getExcludeTypes();
        if (channels == null) {
            return null;
        }
        // The whole Google section depends on a persisted boolean that defaults to false. When it
        // is false, neither channel 2 nor channel 8 is tried, whatever their cool-downs are.
        if (isGoogleApiEnabled(context)) {
            //检测google server时间是否到期
            if (!channels.contains(2) && isGoogleFreeTranslateStateExpired(context)) {
                // This last-use time is only read in this class. With the default 0, the gap check
                // passes at once.
                long oldTime = MmkvStore.getInstance(context).getLong("GOOGLE_TRANSLATE_LAST_USER_TIME", 0);
                long now = System.currentTimeMillis();
                // Worked case: stored 1,000,000 and now 1,007,000 gives 7,000 > 6,000, so channel
                // 2 is tried. At now 1,005,000 the gap is 5,000, so it is skipped and the shortage
                // is logged.
                if (now - oldTime > USER_INTERVAL_MS) {
                    //如果时间合适的话，优先尝试sever
                    TranslateEngine translator = getTranslatorIfSupported(2, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("GoogleApi  时间不足");
                }
            } else {
                // Reached when channel 2 is excluded or its 90-minute state has not run out. The
                // log records only the size of the exclusion list.
                LogUtils.logError("Google API 111  " +channels.size());
            }

            //然后尝试client
            if (!channels.contains(8) && isGoogleFreeClientStateExpired(context)) {
                long clientTime = MmkvStore.getInstance(context).getLong("GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME", 0);
                long now = System.currentTimeMillis();
                if (now - clientTime > USER_INTERVAL_MS) {
                    TranslateEngine translator = getTranslatorIfSupported(8, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("Google clent  时间不足");
                }
            } else {
                LogUtils.logError("Google clent  不能使用   ");
            }
        } else {
            LogUtils.logError("Google 不能使用");
        }

        // 检查VIP状态
        boolean isVipUser = isPaidUser(context) && !isVipUser(context);

        LogUtils.logError("是否是VIP："+isVipUser);

        // The channels in this block are tried only for online requests, in this order: 28, 32,
        // 19, 4, 36, 29, 30, 34, 14, 37. An offline request skips straight to the fallback
        // selection.
        if (!isOfflineTranslate) {
            // This variable is scoped to the block. The later variable of the same name after the
            // block is a separate declaration.
            TranslateEngine translator = null;

            //快速请求api
            //kestrel
            if (!TextUtils.isEmpty(TranslateApiHelper.getKestrelApiKey(context))) {
                List<Integer> serverList = channels;
                // As with the Google channels, the cool-down check and its reset to 0 run only
                // when the code is not excluded.
                if (!serverList.contains(28) && isKestrelTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(28, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getRapidJustMobiApiState  不能使用");
                }
            } else {
                LogUtils.logError("getKestrelRapidApiKey  null");
            }
            //plus
            if (!TextUtils.isEmpty(TranslateApiHelper.getWebsitePlusApiKey(context))) {
                List<Integer> serverList = channels;
                if (!serverList.contains(32) && isWebsitePlusStateExpired(context)) {
                    translator = getTranslatorIfSupported(32, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getPlusRapidApiKey  不能使用");
                }
            } else {
                LogUtils.logError("getPlusRapidApiKey  null");
            }
            //plus
            if (!TextUtils.isEmpty(TranslateApiHelper.getPlusApiKey(context))) {
                List<Integer> serverList = channels;
                if (!serverList.contains(19) && isPlusTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(19, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getPlusRapidApiKey  不能使用");
                }
            } else {
                LogUtils.logError("getPlusRapidApiKey  null");
            }
            //memory
            List<Integer> memoryChannels = channels;
            if (!memoryChannels.contains(4) && isMemoryTranslateStateExpired(context)) {
                translator = getTranslatorIfSupported(4, request.getFromLanguage(), request.getToLanguage(), context);
                if (translator != null) {
                    return translator;
                }
            } else {
                LogUtils.logError("Google clent  不能使用   ");
            }
            //Irctcapi
            if (!TextUtils.isEmpty(TranslateApiHelper.getIrctcApiKey(context))) {
                List<Integer> server = channels;
                if (!server.contains(36) && isIrctcapiTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(36, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getIrctcapiRapidApiKey  不能使用");
                }
            } else {
                LogUtils.logError("getIrctcapiRapidApiKey  null");
            }

            //justmobi
            if (!TextUtils.isEmpty(TranslateApiHelper.getJustMobiApiKey(context))) {
                List<Integer> serverList2 = channels;
                if (!serverList2.contains(29) && isJustMobiTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(29, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getRapidJustMobiApiState  不能使用");
                }
            } else {
                LogUtils.logError("getJustMobiRapidApiKey  null");
            }

            //uderground
            if (!TextUtils.isEmpty(TranslateApiHelper.getUnderGroundApiKey(context))) {
                List<Integer> serverList = channels;
                if (!serverList.contains(30) && isUndergroundTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(30, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getRapidUnderGroundApiState  不能使用");
                }
            } else {
                LogUtils.logError("getUnderGroundRapidApiKey  null");
            }
            //Multi
            if (!TextUtils.isEmpty(TranslateApiHelper.getMultiApiKey(context))) {
                List<Integer> serverList = channels;
                if (!serverList.contains(34) && isMultiTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(34, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getAiRapidApiKey  不能使用");
                }
            } else {
                LogUtils.logError("getAiRapidApiKey  null");
            }
            //deepl
            if (!TextUtils.isEmpty(TranslateApiHelper.getDeepApiKey(context))) {
                List<Integer> serverList = channels;
                if (!serverList.contains(14) && isDeepTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(14, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getDeepRapidApiKey  不能使用");
                }
            } else {
                LogUtils.logError("getDeepRapidApiKey  null");
            }

            //MixerBox
            if (!TextUtils.isEmpty(TranslateApiHelper.getMixerBoxApiKey(context))) {
                List<Integer> serverList = channels;
                if (!serverList.contains(37) && isMixerBoxTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(37, request.getFromLanguage(), request.getToLanguage(), context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getRapidMixerBoxApiState  不能使用");
                }
            } else {
                LogUtils.logError("getRapidMixerBoxApiState  null");
            }

        }




        // 尝试不同的翻译服务
        TranslateEngine translator = selectFallbackTranslator(context, request.getFromLanguage(), request.getToLanguage(), channels);
        if (translator != null) {
            return translator;
        }

        // 百度翻译
        List<Integer> serverList = channels;
        // Channel 1 needs no key, only non-exclusion and a one-hour state. The analytics event is
        // logged before the support check, so it is recorded even when the engine is then
        // rejected.
        if (!serverList.contains(1) && isBdTranslateStateExpired(context)) {
            AnalyticsHelper.logEventWithDeviceInfo(context, "TRANSLATE_BD");
            TranslateEngine qTranslationApiImpl = getTranslatorIfSupported(1, request.getFromLanguage(), request.getToLanguage(), context);
            if (qTranslationApiImpl != null) {
                return qTranslationApiImpl;
            }
        } else {
            LogUtils.logError("getBdApiState  不能TRANSLATE_BD");
        }
        // VIP翻译
        if (isVipUser) {
            AnalyticsHelper.logEventWithDeviceInfo(context, "GOOGLE_VIP_translate");
            TranslateEngine googleTranslator = getVipTranslator(context, request.getFromLanguage(), request.getToLanguage());
            if (googleTranslator != null) {
                return googleTranslator;
            }
        }
        //microsoft api
        if (!TextUtils.isEmpty(getMicrosoftApiKey(context))) {
            List<Integer> list = channels;
            if (!list.contains(15) && isMicrosoftTranslateStateExpired(context)) {
                TranslateEngine googleTranslationApiImpl = getTranslatorIfSupported(15, request.getFromLanguage(), request.getToLanguage(), context);
                if (googleTranslationApiImpl != null) {
                    return googleTranslationApiImpl;
                }
            }
        }

        // Channel 11 is gated by the Nlp key together with the five-minute translo state.
        if (!TextUtils.isEmpty(getNlpApiKey(context))) {
            List<Integer> serverTranslateChannels = channels;
            if (!serverTranslateChannels.contains(11) && isTransloTranslateStateExpired(context)) {
                translator = getTranslatorIfSupported(11, request.getFromLanguage(), request.getToLanguage(), context);
                if (translator != null) {
                    return translator;
                }
            } else {
                LogUtils.logError("getNlpRapidApiKey  不能使用");
            }
        } else {
            LogUtils.logError("getNlpRapidApiKey  null");
        }
        // Channel 16 is returned with no exclusion, key or state check. Only an unsupported
        // language pair makes this call, and so the whole selection, return null.
        return getTranslatorIfSupported(16, request.getFromLanguage(), request.getToLanguage(), context);
    }

    /**
     * 选择备用翻译器
     * @param context 上下文
     * @param sourceLanguage 源语言
     * @param targetLanguage 目标语言
     * @param serverTranslateChannels 服务器翻译通道列表
     * @return 选择的翻译器
     */
    public static TranslateEngine selectFallbackTranslator(Context context, String sourceLanguage, String targetLanguage, List<Integer> serverTranslateChannels) {
        // Stays null unless a supported engine is found. Every success returns straight away, so
        // this value is read only through those returns.
        TranslateEngine translator = null;
        // The component's translate type chooses at most one preferred channel from 18, 27, 30,
        // 14, 36 or 34. Any other value goes directly to the fixed order further down.
        int listTranslate = getTranslateType(context);
        LogUtils.logError("listTranslate=====translateType:" + listTranslate);

        // The if/else-if chain means only the branch matching the configured type runs. Each
        // branch uses the same key, exclusion and state gates as the fixed order.
        if(listTranslate == 18){
            if (!TextUtils.isEmpty(TranslateApiHelper.getAiApiKey(context))) {
                List<Integer> serverList = serverTranslateChannels;
                if (!serverList.contains(18) && isAiTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(18, sourceLanguage, targetLanguage, context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getAiRapidApiKey  不能使用");
                }
            } else {
                LogUtils.logError("getAiRapidApiKey  null");
            }
        }

        else if(listTranslate == 27){
            if (!TextUtils.isEmpty(TranslateApiHelper.getAibitApiKey(context))) {
                List<Integer> serverList = serverTranslateChannels;
                if (!serverList.contains(27) && isAibitTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(27, sourceLanguage, targetLanguage, context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getAibitRapidApiKey  不能使用");
                }
            } else {
                LogUtils.logError("getAibitRapidApiKey  null");
            }
        }

        else if(listTranslate == 30){
            if (!TextUtils.isEmpty(TranslateApiHelper.getUnderGroundApiKey(context))) {
                List<Integer> serverList = serverTranslateChannels;
                if (!serverList.contains(30) && isUndergroundTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(30, sourceLanguage, targetLanguage, context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getRapidUnderGroundApiState  不能使用");
                }
            } else {
                LogUtils.logError("getUnderGroundRapidApiKey  null");
            }
        }

        else if(listTranslate == 14){
            if (!TextUtils.isEmpty(TranslateApiHelper.getDeepApiKey(context))) {
                List<Integer> serverList = serverTranslateChannels;
                if (!serverList.contains(14) && isDeepTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(14, sourceLanguage, targetLanguage, context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getDeepRapidApiKey  不能使用");
                }
            } else {
                LogUtils.logError("getDeepRapidApiKey  null");
            }
        }

        else if(listTranslate == 36){
            if (!TextUtils.isEmpty(TranslateApiHelper.getIrctcApiKey(context))) {
                List<Integer> serverList = serverTranslateChannels;
                if (!serverList.contains(36) && isIrctcapiTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(36, sourceLanguage, targetLanguage, context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getIrctcapiRapidApiKey  不能使用");
                }
            } else {
                LogUtils.logError("getIrctcapiRapidApiKey  null");
            }
        }

        else if(listTranslate == 34){
            if (!TextUtils.isEmpty(TranslateApiHelper.getMultiApiKey(context))) {
                List<Integer> serverList = serverTranslateChannels;
                if (!serverList.contains(34) && isMultiTranslateStateExpired(context)) {
                    translator = getTranslatorIfSupported(34, sourceLanguage, targetLanguage, context);
                    if (translator != null) {
                        return translator;
                    }
                } else {
                    LogUtils.logError("getMultiRapidApiKey  不能使用");
                }
            } else {
                LogUtils.logError("getMultiRapidApiKey  null");
            }
        }


        // The fixed order is 36, 34, 27, 14, 18, 30. A preferred channel that was rejected above
        // is evaluated again in its slot here. For example, type 14 with an unsupported pair is
        // tried once up front and again after 36, 34 and 27.
        if (!TextUtils.isEmpty(TranslateApiHelper.getIrctcApiKey(context))) {
            List<Integer> serverList = serverTranslateChannels;
            if (!serverList.contains(36) && isIrctcapiTranslateStateExpired(context)) {
                translator = getTranslatorIfSupported(36, sourceLanguage, targetLanguage, context);
                if (translator != null) {
                    return translator;
                }
            } else {
                LogUtils.logError("getIrctcapiRapidApiKey  不能使用");
            }
        } else {
            LogUtils.logError("getIrctcapiRapidApiKey  null");
        }


        // Channel 34 is second in the fixed order. The log text here is shared with the AI
        // channel's lines.
        if (!TextUtils.isEmpty(TranslateApiHelper.getMultiApiKey(context))) {
            List<Integer> serverList = serverTranslateChannels;
            if (!serverList.contains(34) && isMultiTranslateStateExpired(context)) {
                translator = getTranslatorIfSupported(34, sourceLanguage, targetLanguage, context);
                if (translator != null) {
                    return translator;
                }
            } else {
                LogUtils.logError("getAiRapidApiKey  不能使用");
            }
        } else {
            LogUtils.logError("getAiRapidApiKey  null");
        }


        // Channel 27 is third in the fixed order, after 36 and 34.
        if (!TextUtils.isEmpty(TranslateApiHelper.getAibitApiKey(context))) {
            List<Integer> serverList = serverTranslateChannels;
            if (!serverList.contains(27) && isAibitTranslateStateExpired(context)) {
                translator = getTranslatorIfSupported(27, sourceLanguage, targetLanguage, context);
                if (translator != null) {
                    return translator;
                }
            } else {
                LogUtils.logError("getAibitRapidApiKey  不能使用");
            }
        } else {
            LogUtils.logError("getAibitRapidApiKey  null");
        }

        // Channel 14 is fourth in the fixed order and uses the same gates as its preferred branch.
        if (!TextUtils.isEmpty(TranslateApiHelper.getDeepApiKey(context))) {
            List<Integer> serverList = serverTranslateChannels;
            if (!serverList.contains(14) && isDeepTranslateStateExpired(context)) {
                translator = getTranslatorIfSupported(14, sourceLanguage, targetLanguage, context);
                if (translator != null) {
                    return translator;
                }
            } else {
                LogUtils.logError("getDeepRapidApiKey  不能使用");
            }
        } else {
            LogUtils.logError("getDeepRapidApiKey  null");
        }


        // Channel 18 is fifth. When 18 is the configured type, this is its second evaluation in
        // one call.
        if (!TextUtils.isEmpty(TranslateApiHelper.getAiApiKey(context))) {
            List<Integer> serverList = serverTranslateChannels;
            if (!serverList.contains(18) && isAiTranslateStateExpired(context)) {
                translator = getTranslatorIfSupported(18, sourceLanguage, targetLanguage, context);
                if (translator != null) {
                    return translator;
                }
            } else {
                LogUtils.logError("getAiRapidApiKey  不能使用");
            }
        } else {
            LogUtils.logError("getAiRapidApiKey  null");
        }

        // Channel 30 comes last in the fixed order. When it fails too, the method returns null.
        if (!TextUtils.isEmpty(TranslateApiHelper.getUnderGroundApiKey(context))) {
            List<Integer> serverList = serverTranslateChannels;
            if (!serverList.contains(30) && isUndergroundTranslateStateExpired(context)) {
                translator = getTranslatorIfSupported(30, sourceLanguage, targetLanguage, context);
                if (translator != null) {
                    return translator;
                }
            } else {
                LogUtils.logError("getRapidUnderGroundApiState  不能使用");
            }
        } else {
            LogUtils.logError("getUnderGroundRapidApiKey  null");
        }
        // A null here is not an error. The caller goes on to Baidu, the VIP path, Microsoft, Nlp
        // and finally channel 16.
        return null;
    }


    /**
     * Creates a new engine from the factory on every call and rejects it unless both languages are
     * supported. The factory result is used without a null check, so create must yield an engine
     * for every code passed in.
     */
    public static TranslateEngine getTranslatorIfSupported(int type, String sourceLanguage, String targetLanguage, Context context) {
        TranslateEngine translator = TranslateEngineFactory.create(context, type);
        List<LanguageInfo> languageList = translator.getSupportLanguage();
        // An engine with a null or empty language list is unusable for any pair, so it is rejected
        // before any language comparison.
        if (languageList == null || languageList.size() == 0) {
            return null;
        }
        // Only the exact string "Auto" takes this branch. For it, the engine's own auto-detect
        // flag is consulted instead of list membership.
        if ("Auto".equals(sourceLanguage)) {
            if (!translator.isSupportAuto()) {
                return null;
            }
        } else {
            if (!isLanguageSupported(sourceLanguage, languageList)) {
                return null;
            }
        }
        // The target is always checked against the list, so a target of "Auto" passes only if the
        // list holds an entry equal to the probe built from "Auto".
        if (!isLanguageSupported(targetLanguage, languageList)) {
            return null;
        }
        return translator;
    }

    /**
     * indexOf compares using LanguageInfo.equals. The probe's 0 and empty-string fields matter
     * only if that equals method compares them.
     */
    private static boolean isLanguageSupported(String languageCode, List<LanguageInfo> languageList) {
        return languageList.indexOf(new LanguageInfo(languageCode, 0, "")) != -1;
    }

    /**
     * Tries codes in a fixed order: 16 when a Baidu VIP key exists, 23 when a Youdao VIP key
     * exists, 31 when a Libre key exists and the 24-hour Microsoft VIP state has run out, and
     * finally 9 when a Deepl key exists. None of these steps consults the exclusion list.
     */
    public static TranslateEngine getVipTranslator(Context context, String sourceLanguage, String targetLanguage) {
        // 百度VIP
        if (!TextUtils.isEmpty(getBdVipApiKey(context))) {
            // The event is logged before the support check, so it counts attempts, including ones
            // that return no engine.
            AnalyticsHelper.logEventWithDeviceInfo(context, "TRANSLATE_BD_VIP");
            TranslateEngine bdVipTranslator = getTranslatorIfSupported(16, sourceLanguage, targetLanguage, context);
            if (bdVipTranslator != null) {
                return bdVipTranslator;
            }
        }

        // 有道VIP
        if (!TextUtils.isEmpty(getYdVipApiKey(context))) {
            AnalyticsHelper.logEventWithDeviceInfo(context, "TRANSLATE_YD_VIP");
            TranslateEngine ydVipTranslator = getTranslatorIfSupported(23, sourceLanguage, targetLanguage, context);
            if (ydVipTranslator != null) {
                return ydVipTranslator;
            }
        }

        // Short-circuit evaluation means the VIP state is read, and possibly reset to 0, only when
        // a Libre key is present.
        if (!TextUtils.isEmpty(getLibreApiKey(context)) && TranslateApiHelper.isMicrosoftVipStateExpired(context)) {
            TranslateEngine mstVipTranslator = getTranslatorIfSupported(31, sourceLanguage, targetLanguage, context);
            if (mstVipTranslator != null) {
                return mstVipTranslator;
            }
        }


        // An empty Deepl key ends the VIP search with null. Otherwise channel 9 can still return
        // null when the pair is unsupported.
        if (TextUtils.isEmpty(TranslateApiHelper.getDeeplApiKey(context))) {
            return null;
        }
        return getTranslatorIfSupported(9, sourceLanguage, targetLanguage, context);
    }

    /**
     * Joins each item's source string in list order, with the delimiter placed only between items.
     * For example, "a", "b", "c" with "|" give "a|b|c". An empty list gives "". A null source
     * string is appended as "null" by StringBuilder.
     */
    public static String joinSourceStrings(List<OcrResultVO> transItemList, String delimiter) {
        StringBuilder joinedString = new StringBuilder();
        int size = transItemList.size();
        for (int i = 0; i < size; i++) {
            String sourceStr = transItemList.get(i).getSourceStr();
            // Checking for the last index is what keeps a trailing delimiter off the result. A
            // single-item list yields just that item.
            if (i == size - 1) {
                joinedString.append(sourceStr);
            } else {
                joinedString.append(sourceStr).append(delimiter);
            }
        }

        return joinedString.toString();
    }

    /**
     * Compares full English language keys with exact case, so "chinese" or a code such as "zh"
     * returns false. Null returns false.
     */
    public static boolean isCjkOrThaiLanguage(String target) {
        return target != null && (target.equals("Chinese") || target.equals("Korean") || target.equals("Traditional_Chinese") || target.equals("Japanese") || target.equals("Thai"));
    }

    /**
     * The same set as isCjkOrThaiLanguage without "Thai".
     */
    public static boolean isCjkLanguage(String target) {
        return target != null && (target.equals("Chinese") || target.equals("Korean") || target.equals("Traditional_Chinese") || target.equals("Japanese"));

    }

    /**
     * Returns true only for these five exact keys. Null returns false.
     */
    public static boolean isRtlLanguage(String target) {
        return target != null && (target.equals("Arabic") || target.equals("Persian") || target.equals("Hebrew") || target.equals("Pashto") || target.equals("Uyghur"));
    }

    /**
     * Requires the key "Auto" and a flag of 0 or 2; an "Auto" entry with any other flag is not
     * treated as auto-detect. The argument must not be null.
     */
    public static boolean isAutoDetectLanguage(LanguageInfo languageInfo) {
        return "Auto".equals(languageInfo.getLanguageKey()) && (languageInfo.getFlag() == 2 || languageInfo.getFlag() == 0);
    }

    /**
     * Delegates to the application component, as do the other one-line accessors below.
     */
    public static boolean isHistoryEnabled(Context context) {
        return BaseApplication.getInstance().getComponent().isHistoryEnabled(context);
    }

    public static boolean isAdEnabled(Context context) {
        return BaseApplication.getInstance().getComponent().isAdEnabled(context);
    }

    /**
     * Ignores the context and returns true on every call.
     */
    public static boolean isAlwaysEnabled(Context context) {
        return true;
    }

    /**
     * Returns whether a network is usable. It tries the live validation first and falls back to
     * the last persisted network state, which defaults to false when never stored.
     */
    public static boolean isPremiumEnabled(Context context) {
        boolean hasNetwork = NetworkUtils.isInternetValidated(context);
        if (!hasNetwork) {
            hasNetwork = MmkvStore.getInstance(context).getBoolean(NetworkStateMonitor.NET_STATE_KEY, false);
        }
        return hasNetwork;
    }

    /**
     * Reads the persisted Google availability flag. Its false default disables both Google
     * channels in selectTranslator.
     */
    public static boolean isGoogleApiEnabled(Context context) {
        return MmkvStore.getInstance(context).getBoolean(NetworkStateMonitor.GOOGLE_STATE_KEY, false);
    }

    public static void setTranslateConfig(Context context, String key, boolean enabled) {
        BaseApplication.getInstance().getComponent().setTranslateConfig(context, key, enabled);
    }

    /**
     * Copies source strings in list order into a new ArrayList. Null source strings are kept as
     * null entries.
     */
    public static List<String> getSourceStringList(List<OcrResultVO> transItemList) {
        int size = transItemList.size();
        List<String> sourceStrList = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            String sourceStr = transItemList.get(i).getSourceStr();
            sourceStrList.add(sourceStr);
        }

        return sourceStrList;
    }

    /**
     * Array form of getSourceStringList. Its length always equals the list size, and index i holds
     * item i's source string.
     */
    public static String[] getSourceStrings(List<OcrResultVO> transItemList) {
        int size = transItemList.size();
        String[] sourceStrArray = new String[size];

        for (int i = 0; i < size; i++) {
            String sourceStr = transItemList.get(i).getSourceStr();
            sourceStrArray[i] = sourceStr;
        }

        return sourceStrArray;
    }


    /**
     * Ninety-minute window, 5,400,000 ms, for channel 8. A stored time 60 minutes old gives
     * 3,600,000 ms, which is not above the window, so channel 8 stays blocked.
     */
    public  static boolean isGoogleFreeClientStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("GOOGLE_FREE_CLIENT_STATE_NEW", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > 1000 * 60 * 90;

        if (isExpired) {
            // 重置状态
            MmkvStore.getInstance(context).putLong("GOOGLE_FREE_CLIENT_STATE_NEW", 0);
        }

        return isExpired;
    }

    /**
     * The same 90-minute rule for channel 2. Expiry resets the key to 0, so it stays expired until
     * a new time is stored.
     */
    public static boolean isGoogleFreeTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("GOOGLE_FREE_TRANSLATE_STATE_NEW", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > 1000 * 60 * 90;
        if (isExpired) {
            // 重置状态
            MmkvStore.getInstance(context).putLong("GOOGLE_FREE_TRANSLATE_STATE_NEW", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state that gates channel 11 together with the Nlp key.
     */
    public static boolean isTransloTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("TRANSLO_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("TRANSLO_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * One-hour window, 3,600,000 ms, that gates Baidu channel 1. The long literal keeps the
     * product in long.
     */
    public static boolean isBdTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("BD_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > (1000L * 60 * 60);
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("BD_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * The usual five-minute check and reset pattern under the YD state key.
     */
    public static boolean isYdTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("YD_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("YD_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * The same five-minute pattern under a separate Youdao state key.
     */
    public static boolean isYoudaoTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("YOUDAO_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("YOUDAO_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Twenty-four-hour window that gates channel 15. This key is separate from the Microsoft VIP
     * key used for channel 31.
     */
    public static boolean isMicrosoftTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("MICROSOFT_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > (1000L * 60 * 60 * 24);
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("MICROSOFT_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }


    /**
     * Worked case for the five-minute checks: with 1,000,000 stored, now 1,200,000 gives 200,000,
     * so the channel is still blocked. At 1,300,001 the difference passes 300,000, the check
     * returns true and the key is reset to 0. This one gates channel 4.
     */
    public static boolean isMemoryTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("MEMORY_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("MEMORY_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state for channel 32.
     */
    public static boolean isWebsitePlusStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("WEBSITE_PLUS_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("WEBSITE_PLUS_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }



    /**
     * Five-minute state for channel 19.
     */
    public static boolean isPlusTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("PLUS_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("PLUS_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state for channel 30, checked in both the online block and the fallback.
     */
    public static boolean isUndergroundTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("UNDERGROUND_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("UNDERGROUND_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state for channel 27.
     */
    public static boolean isAibitTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("AIBIT_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("AIBIT_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state for channel 18.
     */
    public static boolean isAiTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("AI_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("AI_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state for channel 37.
     */
    public static boolean isMixerBoxTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("MIXERBOX_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("MIXERBOX_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute check and reset under the DEV state key.
     */
    public static boolean isDevTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("DEV_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("DEV_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state for channel 36.
     */
    public static boolean isIrctcapiTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("IRCTCAPI_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("IRCTCAPI_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state for channel 29.
     */
    public static boolean isJustMobiTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("JUSTMOBI_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("JUSTMOBI_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state for channel 28.
     */
    public static boolean isKestrelTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("KESTREL_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("KESTREL_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state for channel 34.
     */
    public static boolean isMultiTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("MULTI_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("MULTI_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }

    /**
     * Five-minute state for channel 14.
     */
    public static boolean isDeepTranslateStateExpired(Context context) {
        long old = MmkvStore.getInstance(context).getLong("DEEP_TRANSLATE_STATE", 0);
        long now = System.currentTimeMillis();
        boolean isExpired = now - old > SHORT_EXPIRE_MS;
        if (isExpired) {
            MmkvStore.getInstance(context).putLong("DEEP_TRANSLATE_STATE", 0);
        }
        return isExpired;
    }



    /**
     * Values 18, 27, 30, 14, 36 and 34 make selectFallbackTranslator try that channel first. Any
     * other value has no effect there.
     */
    public static int getTranslateType(Context context) {
        return BaseApplication.getInstance().getComponent().getTranslateType(context);
    }

   /**
    * Writes 0 to eighteen state keys, so each matching check reports expired on its next call. The
    * MIXERBOX, IRCTCAPI and MULTI state keys and the two Google last-use keys are not written, so
    * they keep their stored values.
    */
   public static void resetTranslateStates(Context context) {
       MmkvStore.getInstance(context).putLong("GOOGLE_FREE_TRANSLATE_STATE_NEW", 0);
       MmkvStore.getInstance(context).putLong("GOOGLE_FREE_CLIENT_STATE_NEW", 0);
       MmkvStore.getInstance(context).putLong("TRANSLO_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("MEMORY_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("MICROSOFT_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("MICROSOFT_VIP_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("AI_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("PLUS_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("UNDERGROUND_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("AIBIT_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("KESTREL_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("JUSTMOBI_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("DEEP_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("BD_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("YD_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("YOUDAO_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("DEV_TRANSLATE_STATE", 0);
       MmkvStore.getInstance(context).putLong("WEBSITE_PLUS_TRANSLATE_STATE", 0);

   }

    public static boolean isDirectTranslateEnabled(Context context) {
        return BaseApplication.getInstance().getComponent().isDirectTranslateEnabled(context);
    }

    /**
     * selectTranslator combines this with isVipUser as paid and not VIP to decide whether the VIP
     * path runs.
     */
    public static boolean isPaidUser(Context context) {
        return BaseApplication.getInstance().getComponent().isPaidUser(context);
    }

    public static boolean isVipUser(Context context) {
        return BaseApplication.getInstance().getComponent().isVipUser(context);
    }

    public static List<String> getConfigList(Context context, boolean flag) {
        return BaseApplication.getInstance().getComponent().getConfigList(context, flag);
    }

    /**
     * Key getters are plain delegates. Selection code treats a null return and an empty string
     * alike through TextUtils.isEmpty.
     */
    public static String getPlusApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getPlusApiKey(context);
    }

    public static String getWebsitePlusApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getWebsitePlusApiKey(context);
    }

    public static String getAibitApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getAibitApiKey(context);
    }

    public static String getUnderGroundApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getUnderGroundApiKey(context);
    }

    public static String getMixerBoxApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getMixerBoxApiKey(context);
    }

    public static String getIrctcApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getIrctcApiKey(context);
    }

    public static String getJustMobiApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getJustMobiApiKey(context);
    }

    public static String getKestrelApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getKestrelApiKey(context);
    }

    public static String getMultiApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getMultiApiKey(context);
    }

    public static String getDeepApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getDeepApiKey(context);
    }

    public static String getDeeplApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getDeeplApiKey(context);
    }

    public static String getNlpApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getNlpApiKey(context);
    }

    public static String getSogouApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getSogouApiKey(context);
    }

    public static String getTencentApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getTencentApiKey(context);
    }

    public static String getIflytekApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getIflytekApiKey(context);
    }

    public static String getLibreApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getLibreApiKey(context);
    }

    public static String getDefaultApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getDefaultApiKey(context);
    }

    public static String getBdVipApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getBdVipApiKey(context);
    }

    public static String getYdVipApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getYdVipApiKey(context);
    }

    public static String getMicrosoftVipApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getMicrosoftVipApiKey(context);
    }

    public static String getGoogleApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getGoogleApiKey(context);
    }

    public static String getYandexApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getYandexApiKey(context);
    }

    public static String getMicrosoftApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getMicrosoftApiKey(context);
    }

    public static String getAiApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getAiApiKey(context);
    }

    public static String getYoudaoApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getYoudaoApiKey(context);
    }

    public static String getBaiduApiKey(Context context) {
        // Of these accessors, only this one checks for a null application instance and returns
        // null. The others dereference getInstance() directly and would throw NullPointerException
        // if it were null.
        return BaseApplication.getInstance() == null ? null : BaseApplication.getInstance().getComponent().getBaiduApiKey(context);
    }

    public static String getCustomApiKey(Context context) {
        return BaseApplication.getInstance().getComponent().getCustomApiKey(context);
    }
}
