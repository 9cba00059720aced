package com.mg.translation.speed.vo;

/**
 * A way to queue the sentences read aloud: its flag and its label.
 */
public class SpeechQueueVO {

    private final int flag;
    private final String name;

    public SpeechQueueVO(int flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }
}
