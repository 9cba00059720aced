/*
 * Holds the frame sent by sendFinishFrame to end a session; its type defaults to FINISH.
 */
package com.mg.translation.speed.baidu;

import java.io.Serializable;

public class BaiduStopFrame implements Serializable {

    private String type;

    public BaiduStopFrame() {
        type = "FINISH";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
