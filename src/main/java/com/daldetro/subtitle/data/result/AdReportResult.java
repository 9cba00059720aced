/*
 * Serializable holder pairing an int count with a PhoneUser, each set and read through plain
 * accessors.
 */
package com.daldetro.subtitle.data.result;

import com.mg.base.http.leancloud.phone.PhoneUser;

import java.io.Serializable;

public class AdReportResult implements Serializable {
    /**
     * The field is named getTimes though its accessors say times, so field-based serialization
     * writes the name getTimes.
     */
    private int getTimes;
    private PhoneUser user;

    public AdReportResult() {
    }

    public int getTimes() {
        return getTimes;
    }

    public void setTimes(int times) {
        this.getTimes = times;
    }

    public PhoneUser getUser() {
        return user;
    }

    public void setUser(PhoneUser user) {
        this.user = user;
    }
}
