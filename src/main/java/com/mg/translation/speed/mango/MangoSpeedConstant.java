/*
 * Shared constants for the streaming speech client: audio slice length and sample rate, server
 * action strings, and result type codes.
 */
package com.mg.translation.speed.mango;

public class MangoSpeedConstant {
    public static final int AUDIO_SLICE_MS = 200;  //单次发送音频
    public static final int AUDIO_RATE = 16000;

    public interface MessageStatus {
        String STA = "started";
        String RECOGNITION = "recognition";
        String ERROR = "error";

    }

    public interface Type {
        //上屏类型
        int END_TYPE = 0;
        int CENTER_TYPE = 1;
    }

}
