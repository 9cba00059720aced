/*
 * Callbacks a backend uses to report readiness, coded failures, disconnection and recognition
 * results.
 */
package com.mg.translation.speed.base;

import com.mg.translation.speed.vo.SpeedResultVO;

public interface SpeedListener {
    void onInitSuccess();
    void onFail(int errorCode , String error);
    void onDisconnect();
    void onContent(SpeedResultVO speedResultVO);
}
