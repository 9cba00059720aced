/*
 * Holds the audio slice length in milliseconds and the sample rate for real-time speech
 * translation: 200 ms at 16000 Hz is 3200 samples per slice. It also holds the action strings that
 * the WebSocket client compares against server replies.
 */
package com.mg.translation.speed.youdao;

public class YoudaoSpeedConstant {
    /**
     * 实时语音翻译
     */
    public static final int AUDIO_SLICE_MS = 200;
    /**
     * 实时语音翻译
     * 当前音频采样率
     */
    public static final int AUDIO_RATE = 16000;

    /**
     * Each value is compared with equals against the action field of a parsed server reply.
     */
    public interface MessageStatus {
        /**
         * 开始推送
         */
        String STA = "started";

        /**
         * 返回错误码
         */
        String ERROR = "error";

        /**
         * 实时语音翻译
         * 结果推送
         */
        String TRN = "recognition";
    }

}
