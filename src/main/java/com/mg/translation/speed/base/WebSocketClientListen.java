/*
 * Callbacks from a websocket recognition client for results, errors tagged with the backend flag,
 * connection and disconnection.
 */
package com.mg.translation.speed.base;

import com.mg.translation.speed.vo.SpeedResultVO;

public interface WebSocketClientListen {

    void onContent(SpeedResultVO speedResultVO);

    void onError(int speedFlag,String error);

    void connectSuccess();

    void disConnect();

}
