/*
 * Runs one speech-translation session over a WebSocket: it opens the socket, sends a start frame,
 * streams captured audio as binary frames, and turns the server's JSON replies into SpeedResultVO
 * updates or errors for a WebSocketClientListen. Socket callbacks arrive on the library's threads
 * and are posted as numbered messages to a main-looper Handler, so session state and listener
 * calls change on that single thread. The order of a session is connectWebSocketClient, then open,
 * then start frame, then an STA reply that starts audio capture, then TRN results, and finally
 * normalClose, which sends a finish frame and waits for END. Two delayed Runnables guard the
 * waits: one reconnects when STA is late, and the other forces stop when END is late.
 */
package com.mg.translation.speed.baidu;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.mg.base.GsonUtils;
import com.mg.base.LogUtils;
import com.mg.base.vo.SpeedVoiceVO;
import com.mg.translation.R;
import com.mg.translation.speed.base.SendVoiceService;
import com.mg.translation.speed.base.SpeedServiceListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.vo.BaiDuResult;
import com.mg.translation.speed.vo.SpeedResultVO;

import java.net.URI;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class BaiDuWebSocketClient {

    /**
     * Codes for messages posted to mHandler; each one selects a case in handleMessage, so the four
     * values must stay distinct.
     */
    public static final int InitSuccess = 1;
    public static final int ReceiveMessage = 2;
    public static final int Close = 3;
    public static final int Error = 4;

    private SendVoiceService mSendVoiceService;

    /**
     * Set true when the socket opens and false on END, on a fatal server code, or on the close
     * timeout; it decides whether normalClose sends a finish frame and whether Error messages
     * reach the listener.
     */
    private boolean mIsRun;

    /**
     * Bound to the main looper, so every socket event, timer and listener callback in this class
     * runs on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case InitSuccess: {
                    // Set before the start frame goes out so that a transport error after the
                    // socket opens is still passed to the listener.
                    mIsRun = true;
                    LogUtils.logError("connectSuccess   发送开始帧\t" + android.os.Process.myPid());
                    sendStartFrame();
                    break;
                }
                case ReceiveMessage: {
                    String result = (String) msg.obj;
                    BaiDuResult baiDuResult = GsonUtils.fromJson2(result, BaiDuResult.class);
                    // An unparseable reply yields null and is dropped without notifying anyone.
                    if (baiDuResult == null) {
                        return;
                    }
                    int code = baiDuResult.getCode();
                    if (code == 0) {
                        String status = baiDuResult.getData().getStatus();
                        if (status.equals(BaiduSpeedConstant.MessageStatus.STA)) {
                            // The retry timer is cancelled before audio capture starts, so it
                            // cannot reconnect a session that is already recording.
                            mHandler.removeCallbacks(mStartRunnable);
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.connectSuccess();
                            }
                            sendRecordData();
                        } else if (status.equals(BaiduSpeedConstant.MessageStatus.END)) {
                            // END answers the finish frame from normalClose; cancelling
                            // mCloseRunnable keeps stop from running a second time on the timeout.
                            mHandler.removeCallbacks(mCloseRunnable);
                            mIsRun = false;
                            stop();
                        } else if (status.equals(BaiduSpeedConstant.MessageStatus.TRN)) {
                            BaiDuResult.BaiDuDataResult baiDuDataResult = baiDuResult.getData().getResult();
                            if (baiDuDataResult == null) {
                                return;
                            }
                            // A new object is built for each TRN, so the listener can keep the
                            // value it received.
                            mSpeedResultVO = new SpeedResultVO();
                            String type = baiDuDataResult.getType();
                            // FIN carries the finished sentence and its translation and is marked
                            // as the end of a sentence; any other type carries the running partial
                            // text and is marked not ended.
                            if (type.equals(BaiduSpeedConstant.MessageResultType.FIN)) {
                                mSpeedResultVO.setSource(baiDuDataResult.getSentence());
                                mSpeedResultVO.setTranslate(baiDuDataResult.getSentence_trans());
                                mSpeedResultVO.setEnd(true);
                            } else {
                                mSpeedResultVO.setSource(baiDuDataResult.getAsr());
                                mSpeedResultVO.setTranslate(baiDuDataResult.getAsr_trans());
                                mSpeedResultVO.setEnd(false);
                            }
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.onContent(mSpeedResultVO);
                            }
                        }
                    } else if (code == 20311) {
                        // codes 20311 to 20315 are ignored
                    } else if (code == 20312) {
                    } else if (code == 20313) {
                    } else if (code == 20314) {
                    } else if (code == 20315) {
                    } else {
                        // Any nonzero code other than 20311 to 20315 ends the session: for
                        // example, 20302 is reported with speed_direction_error_str, and an
                        // unlisted code keeps the server's own msg text; stop runs before the
                        // listener hears of the error.
                        mIsRun = false;
                        String message = baiDuResult.getMsg();
                        if (code == 10000) {
                            message = mContext.getString(R.string.speed_connect_error_str);
                        } else if (code == 10001 || code == 20302) {
                            message = mContext.getString(R.string.speed_direction_error_str);
                        } else if (code == 20316) {
                            message = mContext.getString(R.string.speed_invalid_error_str);
                        } else if (code == 41017) {
                            message = mContext.getString(R.string.speed_get_time_error_str);
                        } else if (code == 41015) {
                            message = mContext.getString(R.string.speed_server_error_str);
                        }
                        stop();
                        if (mWebSocketClientListen != null) {
                            mWebSocketClientListen.onError(code, message);
                        }
                    }
                    break;
                }
                case Close: {
                    // Close only arrives from the current client, because onClose drops events
                    // from replaced clients.
                    if (mWebSocketClientListen != null) {
                        mWebSocketClientListen.disConnect();
                    }
                    break;
                }
                case Error: {
                    String errorStr = (String) msg.obj;
                    // Errors before the socket opens or after the session has ended are dropped
                    // without a report.
                    if (mIsRun) {
                        if (mWebSocketClientListen != null) {
                            mWebSocketClientListen.onError(-1, errorStr);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private WebSocketClient mWebSocketClient;

    private String mSrcLanguage;
    private String mToLanguage;

    private WebSocketClientListen mWebSocketClientListen;
    private URI mServerUri;

    private SpeedVoiceVO mSpeedVoiceVO;

    private MediaProjection mMediaProjection;


    /**
     * Counts retries made by mStartRunnable; only the constructor resets it, so the limit applies
     * across all reconnects of this instance.
     */
    private int mReConnect = 0;

    private SpeedResultVO mSpeedResultVO;

    private Context mContext;

    /**
     * Only stores its arguments; the caller must call connectWebSocketClient to start the session.
     */
    public BaiDuWebSocketClient(Context context, URI serverUri, MediaProjection projection, String srcCode, String code, SpeedVoiceVO speedVoiceVO, WebSocketClientListen webSocketClientListen) {
        mServerUri = serverUri;
        mWebSocketClientListen = webSocketClientListen;
        mSrcLanguage = srcCode;
        mToLanguage = code;
        mSpeedVoiceVO = speedVoiceVO;
        mContext = context;
        mMediaProjection = projection;
        mReConnect = 0;
        LogUtils.logError("初始化 BaiDuRtAsrClient\t" + android.os.Process.myPid());
    }


    /**
     * Sends a stop frame whose type is FINISH; the server is expected to answer with END.
     */
    private void sendFinishFrame() {
        LogUtils.logError("发送 结束帧");
        BaiduStopFrame stopFrame = new BaiduStopFrame();
        String json = GsonUtils.toJson2(stopFrame);
        sendMessage(json);
    }

    /**
     * The start frame carries the language pair, the sampling rate and the credentials from
     * SpeedVoiceVO.
     */
    private void sendStartFrame() {
        BaiduStartFrame startFrame = new BaiduStartFrame();
        startFrame.setFrom(mSrcLanguage);
        startFrame.setTo(mToLanguage);
        startFrame.setSampling_rate(BaiduSpeedConstant.AUDIO_RATE);
        startFrame.setApp_id(mSpeedVoiceVO.getAppId());
        startFrame.setApp_key(mSpeedVoiceVO.getSecretKey());
        startFrame.setReturn_target_tts(true);
        startFrame.setType("START");
        startFrame.setTts_speaker("man");
        String json = GsonUtils.toJson2(startFrame);
        sendMessage(json);
        LogUtils.logError("connectSuccess   发送开始帧  结束1  ");
        // A timeout of 40 times 50, which is 2000 ms, after which mStartRunnable reconnects unless
        // an STA reply has already cancelled it.
        mHandler.postDelayed(mStartRunnable, BaiduSpeedConstant.AUDIO_SLICE_MS * 50);
    }

    public void connectWebSocketClient() {
        // Pending timers from an earlier attempt are cancelled so they cannot act on the new
        // connection.
        mHandler.removeCallbacks(mStartRunnable);
        mHandler.removeCallbacks(mCloseRunnable);
        WebSocketClient oldClient = mWebSocketClient;
        mWebSocketClient = new WebSocketClient(mServerUri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                LogUtils.logError("Connected\t" + android.os.Process.myPid() + "\thandshakedata.getHttpStatus()：" + handshakedata.getHttpStatus() + "\t" + handshakedata.getHttpStatusMessage());
                mHandler.sendEmptyMessage(InitSuccess);
            }

            @Override
            public void onMessage(String message) {
                LogUtils.logError("received: " + message);
                Message result = mHandler.obtainMessage(ReceiveMessage, message);
                mHandler.sendMessage(result);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                LogUtils.logError("Disconnected   reason:" + reason + "\tremote:" + remote + "\t" + android.os.Process.myPid());
                // Events from a client that has since been replaced are ignored, so closing the
                // old client during a reconnect does not report a disconnect.
                if (this != mWebSocketClient) return;
                mHandler.sendEmptyMessage(Close);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                LogUtils.logError("错误：" + ex.getMessage());
                if (this != mWebSocketClient) return;
                Message message = mHandler.obtainMessage(Error, ex.getMessage());
                mHandler.sendMessage(message);
            }

            @Override
            protected void onSetSSLParameters(SSLParameters sslParameters) {
                // The superclass SSL setup runs only on API 24 and above, and any exception it
                // throws is swallowed.
                try {
                    if (Build.VERSION.SDK_INT >= 24) {
                        super.onSetSSLParameters(sslParameters);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The old client is closed only after mWebSocketClient points at the new one, so its
        // onClose and onError calls fail the identity check.
        if (oldClient != null) {
            oldClient.close();
        }

        try {
            // Blocks the calling thread until the handshake succeeds or fails; an interrupt is
            // reported through the Error case.
            mWebSocketClient.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
            LogUtils.logError("connect错误：" + e.getMessage());
            Message message = mHandler.obtainMessage(Error, e.getMessage());
            mHandler.sendMessage(message);
        }
    }

    /**
     * Does nothing unless the session is running; otherwise it sends the finish frame and gives
     * END 2000 ms to arrive before mCloseRunnable forces stop.
     */
    public void normalClose() {
        if (mIsRun) {
            sendFinishFrame();
            mHandler.postDelayed(mCloseRunnable, BaiduSpeedConstant.AUDIO_SLICE_MS * 50);
        }
    }

    public void onErrorMessage(String message) {
        Message msg = mHandler.obtainMessage(Error, message);
        mHandler.sendMessage(msg);
    }

    /**
     * Frames are dropped without notice when no client exists or the socket is not open.
     */
    public void sendMessage(String message) {
        if (mWebSocketClient == null) return;
        if (!mWebSocketClient.isOpen()) {
            return;
        }
        mWebSocketClient.send(message);
    }

    public void sendMessage(byte[] message) {
        if (mWebSocketClient == null) return;
        if (!mWebSocketClient.isOpen()) {
            return;
        }
        mWebSocketClient.send(message);
    }

    /**
     * Started on the STA reply: each captured audio chunk goes out as a binary frame, listening
     * begins once recording initialises, and service errors are routed to the Error case.
     */
    public void sendRecordData() {
        mSendVoiceService = new SendVoiceService(mContext, mMediaProjection, 2);
        mSendVoiceService.initAudioRecord(new SpeedServiceListener() {
            @Override
            public void initAudioRecordSuccess() {
                if (mSendVoiceService != null) {
                    mSendVoiceService.startListening();
                }
            }

            @Override
            public void onSendMessage(byte[] data) {
                sendMessage(data);
            }

            @Override
            public void onServiceError(String msg) {
                onErrorMessage(msg);
            }
        });
    }

    /**
     * Audio capture is halted before the socket closes, so no chunk is sent to a closing
     * connection; close failures are only printed.
     */
    public void stop() {
        if (mSendVoiceService != null) {
            mSendVoiceService.stopRecognizerThread();
        }
        if (mWebSocketClient == null) return;
        try {
            mWebSocketClient.closeConnection(100, "");
            mWebSocketClient.closeBlocking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs when no STA reply arrives within 2000 ms of the start frame: with RECONNECt_TOTAL at 3,
     * the counter values 0, 1 and 2 each trigger a reconnect and the fourth timeout reports
     * speed_connect_error_str; the reconnect runs on a new thread because connectWebSocketClient
     * blocks.
     */
    public Runnable mStartRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.logError("两秒的时间到了  但不幸的是没有接到结束帧  直接报错返回:" + mReConnect);
            if (mReConnect < BaiduSpeedConstant.RECONNECt_TOTAL) {
                mReConnect++;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        connectWebSocketClient();
                    }
                }).start();
            } else {
                String message = mContext.getString(R.string.speed_connect_error_str);
                onErrorMessage(message);
            }
        }
    };

    /**
     * Ends the session if END does not follow the finish frame within 2000 ms.
     */
    public Runnable mCloseRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.logError("两秒的时间到了:" + mIsRun);
            mIsRun = false;
            stop();
        }
    };
}
