/*
 * Serializable frame whose end field is set to the string "true" on construction and can be
 * replaced through its setter.
 */
package com.mg.translation.speed.youdao;

import java.io.Serializable;

public class YouDaoStopFrame implements Serializable {

    public YouDaoStopFrame() {
        this.end = "true";
    }

    private String end;

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
