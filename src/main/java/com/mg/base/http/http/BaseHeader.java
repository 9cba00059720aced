/*
 * Snapshot of client and device details, filled at construction from the app version, OS release,
 * device brand and channel, and serialised to JSON by toJson for request headers.
 */
package com.mg.base.http.http;

import android.os.Build;

import com.mg.base.AppHelper;
import com.mg.base.BaseApplication;
import com.mg.base.JsonUtils;

import java.io.Serializable;

public class BaseHeader implements Serializable {
    private String phone;

    private String brand;

    private String channel;

    private String clientVersion;

    private String systemVersion;

    /**
     * Every field except phone is filled here; phone stays null unless setPhone is called.
     */
    public BaseHeader() {
        super();
        setClientVersion(AppHelper.getVersionNameSafe(BaseApplication.getInstance()));
        setSystemVersion(Build.VERSION.RELEASE);
        setBrand(Build.BRAND);
        setChannel(AppHelper.getUmengChannelCached(BaseApplication.getInstance()));
    }

    /**
     * Builds a new header on each call, so the JSON reflects the values at that moment rather than
     * a cached copy.
     */
    public static String toJson() {
        return JsonUtils.objectToJson(new BaseHeader());
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getPhone() {
        return phone;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
