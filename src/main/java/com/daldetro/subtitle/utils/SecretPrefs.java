/*
 * Stores API keys, membership flags, remaining OCR and voice time, a user record and two short
 * language histories in one named MMKV instance. When MMKV cannot be opened, it uses
 * SpFallbackStore instead. Every method calls getMmkv afresh and picks the backend for that call,
 * so a value written while one backend was in use is not read from the other. Callers get the
 * shared object through getInstance, then read or write using the key constants declared at the
 * top.
 */
package com.daldetro.subtitle.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.mg.base.GsonUtils;
import com.mg.base.LogUtils;
import com.mg.base.SpFallbackStore;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.ApiKeyVO;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 存取密钥、会员状态、用户信息等数据；MMKV 不可用时使用 SpFallbackStore
 */
public class SecretPrefs {


    /**
     * This is the ID of the MMKV instance opened in getMmkv. Changing it points every read at a
     * different, empty store.
     */
    public static final String secretPrefsName = "secret_shared_prefs01";

    public static final String googleKeyName = "googleKey";

    public static final String rapidNlpKeyName = "rapidNlpKey" ;

    public static final String rapidTransloKeyName = "rapidTransloKey";

    public static final String rapidAiKeyName = "rapidAiKey";

    public static final String rapidPlusKeyName = "rapidPlusKey";

    public static final String microsoftApiKeyName = "microsoftApiKey";
    public static final String freeMicrosoftApiKeyName = "freemicrosoftApiKey";

    public static final String rapidDeepKeyName = "rapidDeepKey";

    public static final String baiduIdAppKeyName = "baiduIdAppKey";

    public static final String baiduSecretName = "baiduSecret";

    public static final String webSitePlusName = "webSitePlus";


    /**
     * Boolean key written by setVip and read by isVip, which defaults to false when the key is
     * absent.
     */
    public static final String vipStateKey ="vipState";

    /**
     * Boolean key written by setPermanent and read by isPermanent, which also defaults to false.
     */
    public static final String permanentKey ="permanent";


    /**
     * Holds a long counter of remaining OCR time. Every reader treats an absent key as 1200
     * (60*20).
     */
    public static String ocrTimeKey ="OCR_TIME";

    /**
     * Holds a long counter of remaining voice time. Readers treat an absent key as 120 (60*2).
     */
    public static String voiceTimeKey ="VOICE_TIME";

    /**
     * Holds a PhoneUser serialized to JSON by saveUser and parsed back by getUser.
     */
    public static String userInfoKey ="USER_INFO";

    public static final String appSignName = "appSign";

    public static final String rapidDevKeyName = "rapidDevKey";

    public static final String splashAdKeyName = "SplashAdKey";

    public static final String youdaoIdAppKeyName = "youdaoIdAppKey";

    public static final String youdaoSecretName = "youdaoSecret";

    public static final String rapidAibitKeyName = "rapidAibitKey";

    public static final String rapidMohammedbitKeyName = "rapidMohammedbitKey";

    public static final String rapidJustMobitKeyName = "rapidJustMobitKey";
    public static final String rapidUnderGroundKeyName = "rapidUnderGroundKey";

    public static final String aiOcrKeyName = "aiOcrKey" ;
    public static final String aiOcrSecretName = "aiOcrSecret";


    //源语言、翻译语言 对应的历史记忆
    public static final String sourceHistoryListKey ="SOURCE_HISTORY_LIST_KEY";
    /**
     * Each history key holds a JSON array of at most five strings, newest first, maintained by
     * addHistory.
     */
    public static final String translateHistoryListKey ="TRANSLATE_HISTORY_LIST_KEY";

    /**
     * saveApiKeys stores getWebSitePlus under this key, not under webSitePlusName.
     */
    public static final String webSitePlusKey ="WebSitePlusKey";

    /**
     * This is the only API value saved as an int (putInt on the fallback path), so read it with
     * getInt, not getString.
     */
    public static final String translateTypeKey = "TRANSLATE_TYPE_KEY";


    public static final String baiduVoiceKey = "VOICE_BAIDU_KEY";
    public static final String baiduVoiceSecretKey = "VOICE_BAIDU_SECRET_KEY";

    public static final String geminiKeyName = "geminikey";

    public static final String tiktokVerifierKey ="TIKTOK_VERIFIER_KEY";

    public static final String multiKeyName ="MULTI_KEY";

    public static final String irctcApiKeyName = "IRCTCAPI_KEY";

    public static final String mixerBoxKeyName = "MIXERBOX_KEY";


    // 单例模式的实例
    private static SecretPrefs instance;

    /**
     * Lazily creates the single instance on the first call and keeps that call's Context in a
     * static reference for the rest of the process. Later calls ignore their argument.
     */
    public static SecretPrefs getInstance(Context context) {
        if (null == instance) {
            instance = new SecretPrefs(context);
        }
        return instance;
    }
    /**
     * 上下文环境
     */
    private final Context context;

    private SecretPrefs(Context context) {
        this.context = context;
    }

    /**
     * Returns at once for null input. Otherwise it writes all 28 values in one pass to whichever
     * backend getMmkv returns. The fallback branch mirrors the MMKV branch key for key, so a key
     * added to one branch must also be added to the other, or it will be lost whenever the other
     * backend is in use.
     */
    public void saveApiKeys(ApiKeyVO apiKeyVO){
        if (null == apiKeyVO) {
            return;
        }
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            mmkv.encode(googleKeyName,apiKeyVO.getGoogleKey());
            mmkv.encode(rapidNlpKeyName,apiKeyVO.getRapidNlpKey());
            mmkv.encode(rapidAiKeyName,apiKeyVO.getRapidAiKey());
            mmkv.encode(rapidPlusKeyName,apiKeyVO.getRapidPlusKey());
            mmkv.encode(microsoftApiKeyName,apiKeyVO.getMicrosoftKey());
            mmkv.encode(freeMicrosoftApiKeyName,apiKeyVO.getFreeMicrosoftKey());
            mmkv.encode(baiduIdAppKeyName,apiKeyVO.getAppId());
            mmkv.encode(baiduSecretName,apiKeyVO.getAppSecret());
            mmkv.encode(rapidDeepKeyName,apiKeyVO.getRapidDeepKey());
            mmkv.encode(appSignName,apiKeyVO.getAppSign());

            mmkv.encode(rapidDevKeyName,apiKeyVO.getRapidDevKey());
            mmkv.encode(splashAdKeyName,apiKeyVO.getSplashAdKey());

            mmkv.encode(youdaoIdAppKeyName,apiKeyVO.getYouDaoAppId());
            mmkv.encode(youdaoSecretName,apiKeyVO.getYouDaoAppSecret());

            mmkv.encode(rapidAibitKeyName,apiKeyVO.getRapidAibitKey());
            mmkv.encode(rapidMohammedbitKeyName,apiKeyVO.getRapidMohammedbitKey());
            mmkv.encode(rapidJustMobitKeyName,apiKeyVO.getRapidJustMobitKey());
            mmkv.encode(rapidUnderGroundKeyName,apiKeyVO.getRapidUnderGroundKey());

            mmkv.encode(webSitePlusKey,apiKeyVO.getWebSitePlus());

            mmkv.encode(aiOcrKeyName,apiKeyVO.getAiOcrKey());

            mmkv.encode(aiOcrSecretName,apiKeyVO.getAiOcrSecret());

            mmkv.encode(translateTypeKey,apiKeyVO.getTranslateType());

            mmkv.encode(baiduVoiceKey,apiKeyVO.getBaiDuVoiceKey());
            mmkv.encode(baiduVoiceSecretKey,apiKeyVO.getBaiDuVoiceSecret());

            mmkv.encode(geminiKeyName,apiKeyVO.getGenimiKey());

            mmkv.encode(multiKeyName,apiKeyVO.getRapidMultiKey());
            mmkv.encode(irctcApiKeyName,apiKeyVO.getRapidIrctcapiKey());
            mmkv.encode(mixerBoxKeyName,apiKeyVO.getRapidMixerBoxKey());
        }else{
            // Each line looks up SpFallbackStore.getInstance(context) again rather than holding it
            // in a local variable.
            SpFallbackStore.getInstance(context).putString(googleKeyName,apiKeyVO.getGoogleKey());
            SpFallbackStore.getInstance(context).putString(rapidNlpKeyName,apiKeyVO.getRapidNlpKey());

            SpFallbackStore.getInstance(context).putString( rapidAiKeyName,apiKeyVO.getRapidAiKey());

            SpFallbackStore.getInstance(context).putString(rapidPlusKeyName,(apiKeyVO.getRapidPlusKey()));
            SpFallbackStore.getInstance(context).putString( microsoftApiKeyName,apiKeyVO.getMicrosoftKey());
            SpFallbackStore.getInstance(context).putString(freeMicrosoftApiKeyName,apiKeyVO.getFreeMicrosoftKey());
            SpFallbackStore.getInstance(context).putString( baiduIdAppKeyName,apiKeyVO.getAppId());
            SpFallbackStore.getInstance(context).putString( baiduSecretName,apiKeyVO.getAppSecret());
            SpFallbackStore.getInstance(context).putString( rapidDeepKeyName,apiKeyVO.getRapidDeepKey());
            SpFallbackStore.getInstance(context).putString( appSignName,apiKeyVO.getAppSign());

            SpFallbackStore.getInstance(context).putString( rapidDevKeyName,apiKeyVO.getRapidDevKey());
            SpFallbackStore.getInstance(context).putString( splashAdKeyName,apiKeyVO.getSplashAdKey());

            SpFallbackStore.getInstance(context).putString( youdaoIdAppKeyName,apiKeyVO.getYouDaoAppId());
            SpFallbackStore.getInstance(context).putString( youdaoSecretName,apiKeyVO.getYouDaoAppSecret());


            SpFallbackStore.getInstance(context).putString(rapidAibitKeyName,apiKeyVO.getRapidAibitKey());
            SpFallbackStore.getInstance(context).putString(rapidMohammedbitKeyName,apiKeyVO.getRapidMohammedbitKey());
            SpFallbackStore.getInstance(context).putString(rapidJustMobitKeyName,apiKeyVO.getRapidJustMobitKey());
            SpFallbackStore.getInstance(context).putString(rapidUnderGroundKeyName,apiKeyVO.getRapidUnderGroundKey());

            SpFallbackStore.getInstance(context).putString(webSitePlusKey,apiKeyVO.getWebSitePlus());
            SpFallbackStore.getInstance(context).putString(aiOcrKeyName,apiKeyVO.getAiOcrKey());

            SpFallbackStore.getInstance(context).putString(aiOcrSecretName,apiKeyVO.getAiOcrSecret());

            // The fallback path uses putInt here, matching the int read done by getInt.
            SpFallbackStore.getInstance(context).putInt(translateTypeKey,apiKeyVO.getTranslateType());

            SpFallbackStore.getInstance(context).putString(baiduVoiceKey,apiKeyVO.getBaiDuVoiceKey());

            SpFallbackStore.getInstance(context).putString(baiduVoiceSecretKey,apiKeyVO.getBaiDuVoiceSecret());

            SpFallbackStore.getInstance(context).putString( geminiKeyName,apiKeyVO.getGenimiKey());

            SpFallbackStore.getInstance(context).putString( multiKeyName,apiKeyVO.getRapidMultiKey());

            SpFallbackStore.getInstance(context).putString(irctcApiKeyName,apiKeyVO.getRapidIrctcapiKey());

            SpFallbackStore.getInstance(context).putString( mixerBoxKeyName,apiKeyVO.getRapidMixerBoxKey());
        }
    }



    /**
     * Opens the instance by ID. If that throws, for example before MMKV has been initialized, it
     * initializes MMKV with the stored context and retries once. The retry catches Throwable
     * rather than Exception, so errors are caught too. On failure it returns null, which every
     * caller treats as the signal to use SpFallbackStore.
     */
    public MMKV getMmkv() {
        MMKV mmkv = null;
        try {
            mmkv = MMKV.mmkvWithID(secretPrefsName);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                MMKV.initialize(this.context);
                mmkv = MMKV.mmkvWithID(secretPrefsName);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return mmkv;
    }

    /**
     * On MMKV, a missing key logs an error and returns null. On the fallback store, a missing key
     * returns null silently. The initial empty string is always overwritten or bypassed, so it is
     * never returned.
     */
    public String getString(String key) {
        String value = "";
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            if (!mmkv.contains(key)) {
                LogUtils.logError("传入的key 不对" + key);
                return null;
            }
            value = mmkv.decodeString(key, null);
        }else {
            value = SpFallbackStore.getInstance(context).getString(key, null);
        }
        return value;
    }

    /**
     * Returns 0 both for a missing key and for a stored 0, so callers cannot tell the two apart.
     * Only the MMKV path logs the missing key.
     */
    public int getInt(String key) {
        int value = 0;
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            if (!mmkv.contains(key)) {
                LogUtils.logError("传入的key 不对 :" + key);
                return 0;
            }
            value = mmkv.decodeInt(key);
        }else {
            value = SpFallbackStore.getInstance(context).getInt(key, 0);
        }
        return value;
    }

    /**
     * Returns false when nothing is stored, on either backend.
     */
    public boolean isPermanent(){
        boolean ret = false;
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            ret = mmkv.decodeBool(permanentKey, false);
        }else {
            ret = SpFallbackStore.getInstance(context).getBoolean(permanentKey, false);
        }
        return ret;
    }

    public void setPermanent(boolean isItem){
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            mmkv.encode(permanentKey, isItem);
        }else{
            SpFallbackStore.getInstance(context).putBoolean(permanentKey, isItem);
        }
    }
    /**
     * Reads the JSON list for the chosen key, removes any entry equal to text, puts text at the
     * front, trims the list to five, and writes it back to the same backend. Example: [a,b,c,d,e]
     * plus f gives [f,a,b,c,d]. Plus c instead gives [c,a,b,d,e], with no trim, because removing c
     * kept the size at five.
     */
    public void addHistory(String text,boolean isSourceHistory){
        MMKV mmkv = getMmkv();
        String strHisList = null;
        if (null != mmkv) {
            // MMKV implements SharedPreferences, so getString with a null default returns null
            // when the key is absent.
            strHisList =mmkv.getString(isSourceHistory ? sourceHistoryListKey:translateHistoryListKey,null);
        }else {
            strHisList = SpFallbackStore.getInstance(context).getString(isSourceHistory ? sourceHistoryListKey:translateHistoryListKey, null);
        }
        // 解析 JSON 字符串到 List
        Type listType = new TypeToken<List<String>>() {}.getType();
        List<String> list = null;
        if (null != strHisList) {
             list= (List<String>)GsonUtils.fromJsonType(strHisList,listType);
        }
        // 如果 List 为空，则创建一个新的
        if (list == null) {
            list = new ArrayList<>();
        }
        // 移除 List 中已存在的该 String
        list.remove(text);

        // 将 String 添加到 List 的开头
        list.add(0, text);

        // 确保 List 的大小不超过 5
        if (list.size() > 5) {
            list.remove(list.size() - 1);
        }
        if (null != mmkv) {
            mmkv.encode(isSourceHistory ? sourceHistoryListKey:translateHistoryListKey,GsonUtils.toJson2(list));
        }else {
            SpFallbackStore.getInstance(context).putString(isSourceHistory ? sourceHistoryListKey:translateHistoryListKey,GsonUtils.toJson2(list));
        }
    }

    /**
     * Performs the same read and parse as addHistory without writing, so the order is newest
     * first. It returns a new empty list when nothing is stored, so callers never receive null.
     */
    public List<String> getHistoryList(boolean isSourceHistory){
        MMKV mmkv = getMmkv();
        String strHisList = null;
        if (null != mmkv) {
            strHisList =mmkv.getString(isSourceHistory ? sourceHistoryListKey:translateHistoryListKey,null);
        } else {
            strHisList = SpFallbackStore.getInstance(context).getString(isSourceHistory ? sourceHistoryListKey:translateHistoryListKey, null);
        }
        // 解析 JSON 字符串到 List
        Type listType = new TypeToken<List<String>>() {}.getType();
        List<String> list = null;
        if (null != strHisList) {
            list= (List<String>)GsonUtils.fromJsonType(strHisList,listType);
        }
        // 如果 List 为空，则创建一个新的
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Writes only to the backend available at this call; isVip reads with a default of false.
     */
    public void setVip(boolean isVip){
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            mmkv.encode(vipStateKey,isVip);
        } else {
            SpFallbackStore.getInstance(context).putBoolean(vipStateKey,isVip);
        }
    }

    public boolean isVip(){
        boolean ret = false;
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            ret = mmkv.decodeBool(vipStateKey, false);
        }else {
            ret = SpFallbackStore.getInstance(context).getBoolean(vipStateKey, false);
        }
        return ret;
    }

    /**
     * Adds 1200 to the stored value, treating an absent key as already holding 1200. So the first
     * call on an empty store saves 2400, not 1200.
     */
    public void addOcrTime(){
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            long time = mmkv.decodeLong(ocrTimeKey, 60*20);
            mmkv.encode(ocrTimeKey,time + 60*20);
        }else {

            long time = SpFallbackStore.getInstance(context).getLong(ocrTimeKey, 60 * 20);
            SpFallbackStore.getInstance(context).putLong(ocrTimeKey,time + 60*20);
        }
    }
    /**
     * Returns 1200 until a value is stored, the same default that addOcrTime and consumeOcrTime
     * assume.
     */
    public long getOcrTime(){
        long ret = 0;
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            ret = mmkv.decodeLong(ocrTimeKey, 60*20);
        }else{
            ret = SpFallbackStore.getInstance(context).getLong(ocrTimeKey, 60 * 20);
        }
        return ret;
    }
    /**
     * Returns 120 until consumeVoiceTime stores a value.
     */
    public long getVoiceTime(){
        long ret = 0;
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            ret = mmkv.decodeLong(voiceTimeKey, 60*2);
        }else {
            ret = SpFallbackStore.getInstance(context).getLong(voiceTimeKey, 60 * 2);
        }
        return ret;
    }
    /**
     * 可能出现负数情况，小于0，则为0
     * @param time 本次消耗的时长
     */
    public void consumeOcrTime(long time){
        long remainTime = 0;
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            remainTime = mmkv.decodeLong(ocrTimeKey, 60*20);
        }else {
            remainTime = SpFallbackStore.getInstance(context).getLong(ocrTimeKey, 60 * 20);
        }
        remainTime = remainTime - time;
        if (remainTime <0){
            remainTime = 0;
        }
        // Reuses the mmkv fetched above, so the write goes to the same backend the value was read
        // from.
        if (null != mmkv) {
            mmkv.encode(ocrTimeKey, remainTime);
        }else {
            SpFallbackStore.getInstance(context).putLong(ocrTimeKey, remainTime);
        }
    }

    /**
     * Works like consumeOcrTime but with a default of 120. Example: on an empty store, time 30
     * stores 90; time 200 stores 0.
     */
    public void consumeVoiceTime(long time){
        long remainTime = 0;
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            remainTime = mmkv.decodeLong(voiceTimeKey, 60*2);
        }else {
            remainTime = SpFallbackStore.getInstance(context).getLong(voiceTimeKey, 60 * 2);
        }
        remainTime = remainTime - time;
        if (remainTime <0){
            remainTime = 0;
        }
        if (null != mmkv) {
            mmkv.encode(voiceTimeKey, remainTime);
        }else {
            SpFallbackStore.getInstance(context).putLong(voiceTimeKey, remainTime);
        }
    }

    /**
     * A null user is not skipped: null is passed to the backend as the stored string.
     */
    public void saveUser(PhoneUser user){
        String  userStr = null;
        if (null != user) {
            userStr =GsonUtils.toJson2(user);
        }
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            mmkv.encode(userInfoKey,userStr);
        }else {
            SpFallbackStore.getInstance(context).putString(userInfoKey,userStr);
        }
    }

    /**
     * Returns null when nothing is stored or the stored text is empty. Otherwise it parses the
     * JSON with GsonUtils into a PhoneUser.
     */
    public PhoneUser getUser(){
        String userInfo = null;
        MMKV mmkv = getMmkv();
        if (null != mmkv) {
            userInfo = mmkv.decodeString(userInfoKey, null);
        }else {
            userInfo = SpFallbackStore.getInstance(context).getString(userInfoKey, null);
        }
        if (!TextUtils.isEmpty(userInfo)) {
            return GsonUtils.fromJson2(userInfo, PhoneUser.class);
        }
        return null;
    }

}
