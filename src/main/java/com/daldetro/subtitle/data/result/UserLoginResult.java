/*
 * Serializable login response bundling a token, a long expire value and the PhoneUser it belongs
 * to.
 */
package com.daldetro.subtitle.data.result;

import com.mg.base.http.leancloud.phone.PhoneUser;

import java.io.Serializable;

public class UserLoginResult implements Serializable {
    /**
     * expire is stored as given; no unit conversion or check against the current time happens
     * here.
     */
    private long expire;
    private String token;
    private PhoneUser user;

    public UserLoginResult() {
    }

    public long getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public PhoneUser getUser() {
        return user;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(PhoneUser user) {
        this.user = user;
    }
}
