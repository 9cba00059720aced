/*
 * Holds one PhoneUser in its user field, read and replaced through plain accessors.
 */
package com.mg.translation.translate.vo;

import com.mg.base.http.leancloud.phone.PhoneUser;

public class BaiduReportAppVO {

    private PhoneUser user;

    public PhoneUser getUser() {
        return user;
    }

    public void setUser(PhoneUser user) {
        this.user = user;
    }
}
