/*
 * Streams captured audio to a speech-recognition WebSocket server and turns its JSON replies into
 * SpeedResultVO objects for a WebSocketClientListen. Socket callbacks run on the library's own
 * thread and only post InitSuccess, ReceiveMessage, Error or Close messages to a main-looper
 * Handler. All parsing, state changes and listener calls therefore happen on the main thread, in
 * arrival order. The expected order is: construct, call connectWebSocketClient, and when the
 * server replies with action "started", sendRecordData starts capture and sends its chunks as
 * binary frames. A server error clears mIsRun and calls stop, which halts recording and closes the
 * socket.
 */
package com.mg.translation.speed.mango;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.mg.base.GsonUtils;
import com.mg.base.LogUtils;
import com.mg.translation.R;
import com.mg.translation.speed.base.SendVoiceService;
import com.mg.translation.speed.base.SpeedServiceListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.vo.MangoResult;
import com.mg.translation.speed.vo.SpeedResultVO;

import java.net.URI;
import java.util.List;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class MangoWebSocketClient {

    /**
     * Handler message codes. Their values only need to be distinct from one another.
     */
    public static final int Close = 3;
    public static final int Error = 4;
    public static final int InitSuccess = 1;
    public static final int ReceiveMessage = 2;

    private WebSocketClient mWebSocketClient;    //WebSocket 客户端
    private URI mServerUri;                      //连接地址
    private SpeedResultVO mSpeedResultVO;
    private WebSocketClientListen mWebSocketClientListen;
    private Context mContext;
    private SendVoiceService mSendVoiceService;
    private MediaProjection mMediaProjection;
    /**
     * Set true when the socket opens and false when the server reports an error. Error messages
     * reach the listener only while it is true, so failures raised by the shutdown that follows a
     * server error are not reported a second time.
     */
    private boolean mIsRun;

    /**
     * Bound to the main looper, so listener callbacks never run on the socket thread, whichever
     * thread posted the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ReceiveMessage:
                    String message = (String) msg.obj;
                    // If parsing yields null, the message is dropped and nothing is reported.
                    MangoResult mangoResult = GsonUtils.fromJson2(message, MangoResult.class);
                    if (mangoResult == null) {
                        return;
                    }

                    // Only errorCode 0 is a normal reply; any other value takes the teardown
                    // branch at the bottom.
                    int errorCode = mangoResult.getErrorCode();
                    if (errorCode == 0) {
                        //正常返回
                        String action = mangoResult.getAction();
                        // "started" means the server is ready for audio, so recording begins only
                        // after this reply, and connectSuccess is reported afterwards.
                        if (action.equals(MangoSpeedConstant.MessageStatus.STA)) {
                            //返回发送语音结果
                            sendRecordData();    //发送音频流
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.connectSuccess(); //连接成功
                            }
                        } else if (action.equals(MangoSpeedConstant.MessageStatus.ERROR)) {
                            // This branch is only reached when errorCode is 0, so the text ends in
                            // "0" and the listener receives code 0.
                            String msgError = mContext.getString(R.string.speed_ocr_error_str) + errorCode;
                            // Cleared before stop so that Error events raised while closing are
                            // not forwarded as further errors.
                            mIsRun = false;
                            stop();
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.onError(errorCode, msgError);//连接错误
                            }
                        } else if (action.equals(MangoSpeedConstant.MessageStatus.RECOGNITION)) {
                            //内容
                            LogUtils.logError("====message:" + message);
                            // Only the first entry of the list is used. A null or empty list
                            // produces no callback.
                            List<MangoResult.MangoData> mangoDataList = mangoResult.getResult();
                            if (mangoDataList == null || mangoDataList.size() == 0) {
                                return;
                            }
                            MangoResult.MangoData mangoData = mangoDataList.get(0);
                            MangoResult.MangoDataSt mangoDataSt = mangoData.getSt();


                            // A new object is built for each reply, so a result already handed to
                            // the listener is never changed by a later message.
                            mSpeedResultVO = new SpeedResultVO();
                            // Type 0 marks a final sentence (isEnd true). Any other value, for
                            // example 1, is interim (isEnd false). Both branches set source and
                            // needTranslate the same way.
                            if (mangoDataSt.getType() == MangoSpeedConstant.Type.END_TYPE) {
                                //上屏
                                mSpeedResultVO.setSource(mangoDataSt.getSentence()); //识别结果
                                mSpeedResultVO.setNeedTranslate(true);                   //是否需要翻译
                                mSpeedResultVO.setEnd(true);                             //上屏字符
                            } else {
                                //不上屏
                                mSpeedResultVO.setSource(mangoDataSt.getSentence()); //识别结果
                                mSpeedResultVO.setNeedTranslate(true);                   //是否需要翻译
                                mSpeedResultVO.setEnd(false);                            //上屏字符
                            }

                            // segId 5 becomes "5". SpeedResultVO equality uses only this value, so
                            // interim and final results of one segment compare equal and hash
                            // alike.
                            mSpeedResultVO.setUniquely(mangoData.getSegId() + "");//group里面的唯一表示

                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.onContent(mSpeedResultVO);//回调内容
                            }

                        }
                    } else {
                        // A nonzero server code tears down the session like the "error" action
                        // does, but passes the server's own code to the listener.
                        mIsRun = false;
                        String msgError = mContext.getString(R.string.speed_ocr_error_str) + errorCode;
                        stop();
                        if (mWebSocketClientListen != null) {
                            mWebSocketClientListen.onError(errorCode, msgError);//连接错误
                        }
                    }
                    break;
                case Error:
                    String errorMessage = (String) msg.obj;
                    // Socket, interruption and audio-service errors are forwarded only while a
                    // session is running.
                    if (mIsRun) {
                        if (mWebSocketClientListen != null) {
                            mWebSocketClientListen.onError(-1, errorMessage);//连接错误
                        }
                    }
                    break;

                case Close:
                    // Disconnects are forwarded whatever the value of mIsRun, including the close
                    // that stop causes.
                    if (mWebSocketClientListen != null) {
                        mWebSocketClientListen.disConnect();//断开连接
                    }
                    break;
                case InitSuccess:  //连接成功
                    // Marks the session as running once the socket opens, before the server's
                    // "started" reply arrives.
                    mIsRun = true;
                    LogUtils.logError("connectSuccess   发送开始帧\t" + android.os.Process.myPid());
                    break;
            }
        }
    };

    /**
     * 初始化 WebSocketClient
     */
    public MangoWebSocketClient(Context context, URI serverUri, MediaProjection mediaProjection, WebSocketClientListen listen) {
        // Only stores its arguments; no connection is made until connectWebSocketClient is called.
        mServerUri = serverUri;
        mWebSocketClientListen = listen;
        mContext = context;
        mMediaProjection = mediaProjection;
        LogUtils.logError("初始化 MangoWebSocketClient\t" + android.os.Process.myPid());
    }

    /**
     * 连接 WebSocket
     */
    public void connectWebSocketClient() {
        // A new client is built on every call. Its callbacks only log and post to mHandler, so no
        // work runs on the socket thread.
        mWebSocketClient = new WebSocketClient(mServerUri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                LogUtils.logError("Connected\t" + android.os.Process.myPid() + "\thandshakedata.getHttpStatus()：" + handshakedata.getHttpStatus() + "\t" + handshakedata.getHttpStatusMessage());
                mHandler.sendEmptyMessage(InitSuccess);

            }

            @Override
            public void onMessage(String message) {
                LogUtils.logError("received: " + message);
                // The raw JSON text travels to the handler as msg.obj.
                Message msg = mHandler.obtainMessage(ReceiveMessage, message);
                mHandler.sendMessage(msg);

            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                LogUtils.logError("Disconnected" + "   reason:" + reason + "\tremote:" + remote + "\t" + android.os.Process.myPid());
                mHandler.sendEmptyMessage(Close);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                LogUtils.logError("错误：" + ex.getMessage());
                Message msg = mHandler.obtainMessage(Error, ex.getMessage());
                mHandler.sendMessage(msg);
            }

            @Override
            protected void onSetSSLParameters(SSLParameters sslParameters) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        super.onSetSSLParameters(sslParameters);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        try {
            // Blocks the calling thread until the handshake succeeds or fails. An interruption is
            // reported through the same Error path as a socket error.
            mWebSocketClient.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
            LogUtils.logError("connect错误：" + e.getMessage());
            Message msg = mHandler.obtainMessage(Error, e.getMessage());
            mHandler.sendMessage(msg);

        }
    }

    /**
     * Routes audio-service errors through the handler, so they are forwarded only while mIsRun is
     * true.
     */
    public void onErrorMessage(String message) {
        Message msg = mHandler.obtainMessage(Error, message);
        mHandler.sendMessage(msg);
    }

    /**
     * 发送消息
     */
    public void sendMessage(String message) {
        // Text is dropped without notice if the socket was never created or is not open.
        if (mWebSocketClient == null) {
            return;
        }
        if (!mWebSocketClient.isOpen()) {
            return;
        }
        mWebSocketClient.send(message);
    }

    /**
     * 发送录制数据
     */
    public void sendRecordData() {
        // A new service replaces any previous reference on each call. Capture starts only after
        // initAudioRecordSuccess, each captured chunk is sent as a binary frame, and service
        // errors go to onErrorMessage.
        mSendVoiceService = new SendVoiceService(mContext, mMediaProjection, 4);
        mSendVoiceService.initAudioRecord(new SpeedServiceListener() {
            @Override
            public void onSendMessage(byte[] data) {
                sendMessage(data);
            }

            @Override
            public void onServiceError(String error) {
                onErrorMessage(error);
            }

            @Override
            public void initAudioRecordSuccess() {
                if (mSendVoiceService != null) {
                    mSendVoiceService.startListening();
                }
            }
        });


    }


    /**
     * Stops the recorder thread first so no further audio is sent, then closes the socket. It is
     * safe to call before connecting, because both null checks return early.
     */
    public void stop() {
        if (mSendVoiceService != null) {
            mSendVoiceService.stopRecognizerThread();
        }

        if (mWebSocketClient == null) {
            return;
        }
        try {
            // closeConnection drops the connection at once with code 100. closeBlocking then waits
            // on the calling thread for the close to finish, and any exception from either call is
            // only printed.
            mWebSocketClient.closeConnection(100, "");
            mWebSocketClient.closeBlocking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binary counterpart used for audio chunks, with the same guards: no socket or a closed socket
     * drops the data.
     */
    public void sendMessage(byte[] data) {
        if (mWebSocketClient == null) {
            return;
        }
        if (!mWebSocketClient.isOpen()) {
            return;
        }
        mWebSocketClient.send(data);
    }

}
