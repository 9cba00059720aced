/*
 * Generic request envelope: a payload item of type T plus client metadata. The constructor fixes
 * systemType to ANDROID and fills the client version and channel from the application instance.
 * The static factories differ only in how the item starts out.
 */
package com.mg.base.http.http;

import com.mg.base.AppHelper;
import com.mg.base.BaseApplication;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseRequest<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channel;

    private String clientVersion;

    private T item;

    private String systemType;

    private String token;

    private String uid;

    /**
     * token and uid are left null here and must be set by the caller when needed.
     */
    public BaseRequest() {
        super();
        setSystemType("ANDROID");
        setClientVersion(AppHelper.getVersionNameSafe(BaseApplication.getInstance()));
        setChannel(AppHelper.getUmengChannelCached(BaseApplication.getInstance()));
    }

    /**
     * Starts with an empty mutable HashMap as the item, so callers can put key/value parameters
     * straight into getItem().
     */
    public static BaseRequest<Map<String, String>> newMapRequest() {
        BaseRequest<Map<String, String>> baseRequest = new BaseRequest<>();
        Map<String, String> baseRequestStringMap = new HashMap<>();
        baseRequest.setItem(baseRequestStringMap);
        return baseRequest;
    }

    /**
     * Leaves item null.
     */
    public static <T> BaseRequest<T> create() {
        return new BaseRequest<>();
    }

    /**
     * Stores the given object itself as the item, null included.
     */
    public static <T> BaseRequest<T> createWithItem(T t) {
        BaseRequest<T> tBaseRequest = new BaseRequest<>();
        tBaseRequest.setItem(t);
        return tBaseRequest;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public T getItem() {
        return item;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
