package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * A Baidu Fanyi picture translation: the languages, the app's id and secret, a salt and the PNG
 * bytes. The secret is not sent; OcrRepository signs the call with it.
 */
public class BaiduOcrReq extends BaseReq {

    private String from;
    private String to;
    private String appid;
    private String appkey;
    private int salt;
    private byte[] byteBitmap;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public int getSalt() {
        return salt;
    }

    public byte[] getByteBitmap() {
        return byteBitmap;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setSalt(int salt) {
        this.salt = salt;
    }

    public void setByteBitmap(byte[] byteBitmap) {
        this.byteBitmap = byteBitmap;
    }
}
