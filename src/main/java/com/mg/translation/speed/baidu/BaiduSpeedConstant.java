/*
 * Holds the constants shared by the session client: sampling rate, retry limit, timer base and the
 * status and type strings found in server replies.
 */
package com.mg.translation.speed.baidu;

public class BaiduSpeedConstant {

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String WSS_ASR_URL = "wss://aip.baidubce.com/ws/realtime_speech_trans";

    public static final String AUDIO_FILE_PATH = "src/main/resources/test_1.pcm";
    public static final String TTS_AUDIO_SAVE_PATH = "src/main/resources/a.pcm";
    /**
     * Sent as the sampling_rate in the start frame.
     */
    public static final int AUDIO_RATE = 44100;

    /**
     * Maximum number of reconnects made by mStartRunnable.
     */
    public static final int RECONNECt_TOTAL = 3;

    /**
     * Multiplied by 50 to give the 2000 ms start and close timeouts.
     */
    public static final int AUDIO_SLICE_MS = 40;

    /**
     * Values of the data status field that the client dispatches on.
     */
    public interface MessageStatus {
        String STA = "STA";
        String TRN = "TRN";
        String END = "END";
    }

    /**
     * FIN marks a finished sentence; any other value is handled as partial text.
     */
    public interface MessageResultType {
        String MID = "MID";
        String FIN = "FIN";
    }
}
