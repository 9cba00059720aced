/*
 * Streams captured audio to a speech translation WebSocket service and passes results and failures
 * to a WebSocketClientListen. The library runs the open, message, close and error callbacks off
 * the main thread, so each one is posted as a Message to a main-looper Handler, and parsing and
 * listener calls happen there. After connectWebSocketClient opens the socket, recording starts
 * only when the server replies with the started action. From then on, audio chunks from
 * SendVoiceService go out as binary frames. Recognition replies become SpeedResultVO objects. A
 * non-zero error code or an error action stops recording, closes the socket and reports the code.
 */
package com.mg.translation.speed.youdao;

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
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.speed.vo.YouDaoResult;

import java.net.URI;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The four int constants are the what codes of the Messages posted to mHandler, one for each kind
 * of socket event.
 */
public class YoudaoWebSocketClient {
    /**
     * 初始化成功
     */
    public static final int InitSuccess = 1;
    /**
     * 接收到消息
     */
    public static final int ReceiveMessage = 2;
    /**
     * 关闭
     */
    public static final int Close = 3;
    /**
     * 错误
     */
    public static final int Error = 4;

    private Context mContext;
    private WebSocketClient mWebSocketClient;
    private URI mServerUri;
    /**
     * Set true by the open event and false after a server-reported error. Socket and service
     * errors reach the listener only while it is true, so errors raised before the socket opens,
     * or after a server error has triggered stop, are dropped.
     */
    private boolean mIsRun;
    /**
     * Created anew by each sendRecordData call and told to stop its recording thread by stop.
     */
    private SendVoiceService mSendVoiceService;
    private MediaProjection mMediaProjection;
    private WebSocketClientListen mWebSocketClientListen;

    /**
     * Only stores its arguments; no socket exists until connectWebSocketClient is called.
     */
    public YoudaoWebSocketClient(Context mContext, URI mServerUri, MediaProjection mMediaProjection, WebSocketClientListen mWebSocketClientListen) {
        this.mServerUri = mServerUri;
        this.mWebSocketClientListen = mWebSocketClientListen;
        this.mContext = mContext;
        this.mMediaProjection = mMediaProjection;
        LogUtils.logError("初始化 YoudaoWebSocketClient\t" + android.os.Process.myPid());
    }

    /**
     * Replaced by a fresh instance for each recognition reply, so a listener that keeps an earlier
     * result does not see it change.
     */
    private SpeedResultVO mSpeedResultVO;

    /**
     * Bound to the main looper, so the switch below and every listener callback run on the main
     * thread, whichever thread posted the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case InitSuccess: {
                    mIsRun = true;
                    LogUtils.logError("connectSuccess   发送开始帧\t" + android.os.Process.myPid());
                }
                break;
                case ReceiveMessage: {
                    String content = (String) msg.obj;
                    // A null parse result is dropped without notifying the listener.
                    YouDaoResult youDaoResult = GsonUtils.fromJson2(content, YouDaoResult.class);
                    if (youDaoResult == null) {
                        return;
                    }
                    int errorCode = youDaoResult.getErrorCode();
                    // The action values are checked only when the code is zero; any other code
                    // goes to the else branch as a failure, whatever the action.
                    if (errorCode == 0) {
                        if (youDaoResult.getAction().equals(YoudaoSpeedConstant.MessageStatus.STA)) {
                            //  开始推流
                            sendRecordData();
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.connectSuccess();
                            }
                        } else if (youDaoResult.getAction().equals(YoudaoSpeedConstant.MessageStatus.ERROR)) {
                            //  错误回调
                            String errorContent = mContext.getString(R.string.speed_ocr_error_str) + errorCode;
                            // Clearing the flag before stop keeps socket errors caused by the
                            // close from producing a second onError call.
                            mIsRun = false;
                            stop();
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.onError(errorCode, errorContent);
                            }
                        } else if (youDaoResult.getAction().equals(YoudaoSpeedConstant.MessageStatus.TRN)) {
                            //  结果解析
                            YouDaoResult.YouDaoData youDaoData = youDaoResult.getResult();
                            if (youDaoData == null) {
                                return;
                            }
                            // The end flag is the inverse of partial: partial false gives end
                            // true, and partial true gives end false. Source and translation are
                            // copied the same way in both cases.
                            mSpeedResultVO = new SpeedResultVO();
                            if (!youDaoData.isPartial()) {
                                mSpeedResultVO.setSource(youDaoData.getContext());
                                mSpeedResultVO.setTranslate(youDaoData.getTranContent());
                                mSpeedResultVO.setEnd(true);
                            } else {
                                mSpeedResultVO.setSource(youDaoData.getContext());
                                mSpeedResultVO.setTranslate(youDaoData.getTranContent());
                                mSpeedResultVO.setEnd(false);
                            }
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.onContent(mSpeedResultVO);
                            }
                        }
                    } else {
                        mIsRun = false;
                        // The message is the localized prefix with the code appended directly,
                        // e.g. code 12 appends "12".
                        String errorContent = mContext.getString(R.string.speed_ocr_error_str) + errorCode;
                        stop();
                        if (mWebSocketClientListen != null) {
                            mWebSocketClientListen.onError(errorCode, errorContent);
                        }
                    }
                }
                break;
                // Forwarded on every close, including closes started by stop, regardless of
                // mIsRun.
                case Close: {
                    if (mWebSocketClientListen != null) {
                        mWebSocketClientListen.disConnect();
                    }
                }
                break;
                case Error: {
                    String error = (String) msg.obj;
                    // An interrupted connect posts here before the socket has opened, so it is
                    // dropped while mIsRun is still false.
                    if (mIsRun) {
                        if (mWebSocketClientListen != null) {
                            mWebSocketClientListen.onError(-1, error);
                        }
                    }
                }
                break;
            }
        }
    };

    /**
     * Each call builds a new client and overwrites mWebSocketClient. The calling thread waits in
     * connectBlocking until the handshake succeeds or fails.
     */
    public void connectWebSocketClient() {
        mWebSocketClient = new WebSocketClient(mServerUri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                LogUtils.logError("Connected\t" + android.os.Process.myPid() + "\thandshakedata.getHttpStatus()：" + handshakedata.getHttpStatus() + "\t" + handshakedata.getHttpStatusMessage());
                // Only the event is posted, and mIsRun is set later on the main thread. Code that
                // runs right after connectBlocking returns may therefore still see it false.
                mHandler.sendEmptyMessage(InitSuccess);
            }

            @Override
            protected void onSetSSLParameters(SSLParameters sslParameters) {
                // Below API 24 the base class setup is skipped and the parameters are left as
                // given. On newer versions any exception from the base setup is printed instead of
                // thrown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        super.onSetSSLParameters(sslParameters);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                LogUtils.logError("received: " + message);
                // The raw text is handed to the main thread unparsed; parsing happens in
                // handleMessage.
                Message msg = mHandler.obtainMessage(ReceiveMessage, message);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                LogUtils.logError("Disconnected" + "   " + "reason:" + reason + "\t" + "remote:" + remote+"\t"+android.os.Process.myPid());
                mHandler.sendEmptyMessage(Close);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                LogUtils.logError("错误：" + e.getMessage());
                // A null exception message posts a null obj, which the Error case forwards as a
                // null error string.
                Message message = mHandler.obtainMessage(Error, e.getMessage());
                mHandler.sendMessage(message);
            }
        };
        try {
            // If the wait is interrupted, the failure goes through the same Error message path as
            // socket errors.
            mWebSocketClient.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
            LogUtils.logError("connect错误：" + e.getMessage());
            Message message = mHandler.obtainMessage(Error, e.getMessage());
            mHandler.sendMessage(message);
        }
    }

    /**
     * Lets SendVoiceService failures reach the listener through the Error case, so they are
     * subject to the same mIsRun check.
     */
    public void onErrorMessage(String message) {
        Message errorMessage = mHandler.obtainMessage(Error, message);
        mHandler.sendMessage(errorMessage);
    }

    /**
     * The text is dropped silently when no client has been built or the socket is not open.
     */
    public void sendMessage(String message) {
        if (mWebSocketClient == null) {
            return;
        }
        if (!mWebSocketClient.isOpen()) {
            return;
        }
        mWebSocketClient.send(message);
    }

    /**
     * Called from the handler once the started action arrives. Listening starts only after
     * initAudioRecordSuccess fires, and each captured chunk is then passed to the byte[]
     * sendMessage.
     */
    public void sendRecordData() {
        mSendVoiceService = new SendVoiceService(mContext, mMediaProjection, 3);
        mSendVoiceService.initAudioRecord(new SpeedServiceListener() {
            @Override
            public void initAudioRecordSuccess() {
                if (mSendVoiceService != null) {
                    mSendVoiceService.startListening();
                }
            }

            @Override
            public void onSendMessage(byte[] bytes) {
                // Resolves to the byte[] overload, so chunks go out as binary frames and are
                // dropped while the socket is not open.
                sendMessage(bytes);
            }

            @Override
            public void onServiceError(String message) {
                onErrorMessage(message);
            }
        });
    }

    /**
     * Stops the recording thread first, then closes the socket. If connectWebSocketClient was
     * never called, only the recording is stopped.
     */
    public void stop() {
        if (mSendVoiceService != null) {
            mSendVoiceService.stopRecognizerThread();
        }
        if (mWebSocketClient == null) {
            return;
        }
        try {
            // closeConnection gets code 100 and an empty reason, then closeBlocking waits for the
            // close to finish. Any exception is printed and swallowed, so stop returns normally.
            mWebSocketClient.closeConnection(100, "");
            mWebSocketClient.closeBlocking();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The bytes are dropped silently when no client has been built or the socket is not open.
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
