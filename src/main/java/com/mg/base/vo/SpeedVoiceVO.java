package com.mg.base.vo;

/**
 * The key pair of a speech service.
 */
public class SpeedVoiceVO {

    private final String appId;
    private final String secretKey;

    public SpeedVoiceVO(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
