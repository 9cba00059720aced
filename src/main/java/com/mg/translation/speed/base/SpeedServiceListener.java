/*
 * Callbacks from SendVoiceService for recorder readiness, each captured PCM chunk and error
 * messages.
 */
package com.mg.translation.speed.base;

public interface SpeedServiceListener {

    void initAudioRecordSuccess();
    void onSendMessage(byte[] message);
    void onServiceError(String error);
}
