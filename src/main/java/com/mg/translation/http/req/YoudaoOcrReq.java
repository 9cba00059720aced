package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Form fields of a Youdao OCR call. The caller signs it (signType v3: SHA-256 of app key, the
 * shortened image, salt, curtime and secret).
 */
public class YoudaoOcrReq extends BaseReq {

    private String img;
    private String appKey;
    private String salt;
    private String curtime;
    private String sign;
    private String detectType;
    private String langType;
    /** 1: img holds base64. */
    private final String imageType = "1";
    private final String docType = "json";
    private final String signType = "v3";

    public void setImg(String img) {
        this.img = img;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setDetectType(String detectType) {
        this.detectType = detectType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }
}
