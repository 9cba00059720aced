/*
 * Serializable wrapper holding a single PhoneUser, with a no-argument constructor and a getter and
 * setter for it.
 */
package com.daldetro.subtitle.data.result;

import com.mg.base.http.leancloud.phone.PhoneUser;

import java.io.Serializable;

public class FulimaResult implements Serializable {
    private PhoneUser user;

    public FulimaResult() {
    }

    public PhoneUser getUser() {
        return user;
    }

    public void setUser(PhoneUser user) {
        this.user = user;
    }
}
