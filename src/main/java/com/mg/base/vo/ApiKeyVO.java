package com.mg.base.vo;

import java.io.Serializable;

/**
 * The service keys that the app's server hands out; SecretPrefs saves them.
 */
public class ApiKeyVO implements Serializable {

    private String googleKey;
    private String rapidNlpKey;
    private String rapidAiKey;
    private String rapidPlusKey;
    private String microsoftKey;
    private String freeMicrosoftKey;
    private String appId;
    private String appSecret;
    private String rapidDeepKey;
    private String appSign;
    private String rapidDevKey;
    private String splashAdKey;
    private String youDaoAppId;
    private String youDaoAppSecret;
    private String rapidAibitKey;
    private String rapidMohammedbitKey;
    private String rapidJustMobitKey;
    private String rapidUnderGroundKey;
    private String webSitePlus;
    private String aiOcrKey;
    private String aiOcrSecret;
    private int translateType;
    private String baiDuVoiceKey;
    private String baiDuVoiceSecret;
    private String genimiKey;
    private String rapidMultiKey;
    private String rapidIrctcapiKey;
    private String rapidMixerBoxKey;

    public String getGoogleKey() {
        return googleKey;
    }

    public String getRapidNlpKey() {
        return rapidNlpKey;
    }

    public String getRapidAiKey() {
        return rapidAiKey;
    }

    public String getRapidPlusKey() {
        return rapidPlusKey;
    }

    public String getMicrosoftKey() {
        return microsoftKey;
    }

    public String getFreeMicrosoftKey() {
        return freeMicrosoftKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getRapidDeepKey() {
        return rapidDeepKey;
    }

    public String getAppSign() {
        return appSign;
    }

    public String getRapidDevKey() {
        return rapidDevKey;
    }

    public String getSplashAdKey() {
        return splashAdKey;
    }

    public String getYouDaoAppId() {
        return youDaoAppId;
    }

    public String getYouDaoAppSecret() {
        return youDaoAppSecret;
    }

    public String getRapidAibitKey() {
        return rapidAibitKey;
    }

    public String getRapidMohammedbitKey() {
        return rapidMohammedbitKey;
    }

    public String getRapidJustMobitKey() {
        return rapidJustMobitKey;
    }

    public String getRapidUnderGroundKey() {
        return rapidUnderGroundKey;
    }

    public String getWebSitePlus() {
        return webSitePlus;
    }

    public String getAiOcrKey() {
        return aiOcrKey;
    }

    public String getAiOcrSecret() {
        return aiOcrSecret;
    }

    public int getTranslateType() {
        return translateType;
    }

    public String getBaiDuVoiceKey() {
        return baiDuVoiceKey;
    }

    public String getBaiDuVoiceSecret() {
        return baiDuVoiceSecret;
    }

    public String getGenimiKey() {
        return genimiKey;
    }

    public String getRapidMultiKey() {
        return rapidMultiKey;
    }

    public String getRapidIrctcapiKey() {
        return rapidIrctcapiKey;
    }

    public String getRapidMixerBoxKey() {
        return rapidMixerBoxKey;
    }
}
