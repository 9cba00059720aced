/*
 * Holds the start frame that sendStartFrame fills and serialises with GsonUtils.toJson2, declaring
 * the language pair, the audio sampling rate, the credentials, the frame type and speech-output
 * options before any audio is sent; the field names are what gets serialised, so renaming a field
 * changes the frame. The client sets type to START, tts_speaker to man and return_target_tts to
 * true, and takes the sampling rate from AUDIO_RATE, which is 44100.
 */
package com.mg.translation.speed.baidu;

import java.io.Serializable;

public class BaiduStartFrame implements Serializable {

    private String app_id;
    /**
     * Filled from SpeedVoiceVO.getSecretKey().
     */
    private String app_key;
    private int sampling_rate;
    private String from;
    private String to;
    private String type;
    private String tts_speaker;
    private boolean return_target_tts;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setReturn_target_tts(boolean return_target_tts) {
        this.return_target_tts = return_target_tts;
    }

    public void setSampling_rate(int sampling_rate) {
        this.sampling_rate = sampling_rate;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTts_speaker(String tts_speaker) {
        this.tts_speaker = tts_speaker;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_key() {
        return app_key;
    }

    public String getFrom() {
        return from;
    }

    public int getSampling_rate() {
        return sampling_rate;
    }

    public String getTo() {
        return to;
    }

    public String getTts_speaker() {
        return tts_speaker;
    }

    public String getType() {
        return type;
    }

    public boolean isReturn_target_tts() {
        return return_target_tts;
    }
}
