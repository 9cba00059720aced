package com.mg.translation.speed.vo;

/**
 * An audio source of speech translation: flag 1 the microphone, 2 the device's audio (the values
 * stored under SPEED_SOURCE_VALUE), and its name.
 */
public class SpeedSourceVO {
    private final int flag;
    private final String name;

    public SpeedSourceVO(int flag, String name) {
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
