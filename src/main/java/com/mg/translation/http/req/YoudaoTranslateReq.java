package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Form fields of a Youdao batch translation, signed by the caller; the texts are sent as repeated
 * q fields beside these. The source language is detected.
 */
public class YoudaoTranslateReq extends BaseReq {

    private String appKey;
    private String salt;
    private String curtime;
    private String sign;
    private final String from = "auto";
    private String to;
    private final String signType = "v3";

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

    public void setTo(String to) {
        this.to = to;
    }
}
