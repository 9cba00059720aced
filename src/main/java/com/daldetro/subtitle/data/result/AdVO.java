/*
 * Serializable value object carrying a name, content text, an enable flag, an int dayNum, a String
 * num and an int numExpireDays, each set and read through plain accessors with no validation.
 */
package com.daldetro.subtitle.data.result;

import java.io.Serializable;

public class AdVO implements Serializable {
    private String content;
    private int dayNum;
    /**
     * isEnable() returns false until setEnable(true) is called.
     */
    private boolean enable;
    private String name;
    /**
     * num is kept as a String, unlike the int fields dayNum and numExpireDays.
     */
    private String num;
    private int numExpireDays;

    public String getContent() {
        return content;
    }

    public int getDayNum() {
        return dayNum;
    }

    public String getNum() {
        return num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getName() {
        return name;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumExpireDays(int numExpireDays) {
        this.numExpireDays = numExpireDays;
    }

    public int getNumExpireDays() {
        return numExpireDays;
    }
}
