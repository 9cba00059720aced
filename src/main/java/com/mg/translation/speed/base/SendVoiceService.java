/*
 * Records 16-bit mono PCM and hands fixed-size chunks to a SpeedServiceListener from a background
 * thread. The audio comes either from other apps' playback through the media projection or from
 * the microphone. The constructor picks chunk size and sample rate from the backend flag.
 * initAudioRecord must run next; it builds the AudioRecord and reports success or failure through
 * the listener. startListening then starts the reading thread, which loops while the volatile
 * mIsRUn flag is true; stopRecognizerThread clears it, and the thread then stops and releases the
 * recorder itself.
 */
package com.mg.translation.speed.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.R;

public class SendVoiceService {

    private Context mContext;

    private RecognizerThread recognizerThread;

    private AudioRecord mAudioRecord;

    /**
     * The recorder buffer is built as twice this value, 20480 bytes.
     */
    private int mBufferSize;

    /**
     * The capture thread reads this on every loop, and other threads clear it to stop capture;
     * volatile makes that write visible to the loop.
     */
    public volatile boolean mIsRUn;

    private SpeedServiceListener mSpeedServiceListener;


    private AudioPlaybackCaptureConfiguration mAudioPlaybackCaptureConfiguration = null;

    private MediaProjection mMediaProjection;

    /**
     * Bytes per read and per chunk sent to the listener.
     */
    private int mChunkLength;
    /**
     * Pause after each chunk in milliseconds; every branch sets 0.
     */
    private int mSpaceTime;
    private int mSampleRate;

    public SendVoiceService(Context context, MediaProjection mediaProjection, int speedFlag) {
        mMediaProjection = mediaProjection;
        mContext = context;
        mBufferSize = 1024 * 10;
        // At 2 bytes per mono sample, Baidu's 3520 bytes are 1760 samples, about 40 ms at 44100
        // Hz. The Youdao and Mango branches use 6400 bytes, 3200 samples, 200 ms at 16000 Hz.
        // Unknown flags get Baidu's settings.
        if (speedFlag == SpeedConstant.BAIDU_SPEED_FLAG) {
            mChunkLength = 1760 * 2;
            mSampleRate = 44100;
            mSpaceTime = 0;
        } else if (speedFlag == SpeedConstant.YOUDAO_SPEED_FLAG) {
            mChunkLength = 3200 * 2;
            mSampleRate = 16000;
            mSpaceTime = 0;
        } else if (speedFlag == SpeedConstant.MANGO_SPEED_FLAG) {
            mChunkLength = 3200 * 2;
            mSampleRate = 16000;
            mSpaceTime = 0;
        } else {
            mChunkLength = 1760 * 2;
            mSampleRate = 44100;
            mSpaceTime = 0;
        }
        LogUtils.logError("mChunkLength:"+mChunkLength);
    }

    public void initAudioRecord(SpeedServiceListener speedServiceListener){
        this.mSpeedServiceListener = speedServiceListener;
        // The stored value 2, which is also the default, selects playback capture; any other value
        // selects the microphone.
        int sourceValue = MmkvStore.getInstance(mContext).getInt("SPEED_SOURCE_VALUE", 2);
        if (sourceValue == 2) {
            // Playback capture exists only from API 29 (Q), so older devices get an error and no
            // recorder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                mSpeedServiceListener.onServiceError(mContext.getString(R.string.speed_version_low_str));
                return;
            }
            if (mMediaProjection == null) {
                if (mSpeedServiceListener != null) {
                    LogUtils.logError("init  success  222 :");
                    mSpeedServiceListener.onServiceError(mContext.getString(R.string.speed_recognizer_init_error_str));
                }
                return;
            }
            SpeedPreparer.prepare();
            // Only playback whose usage is in this list is captured; other usages, such as voice
            // communication, are left out.
            mAudioPlaybackCaptureConfiguration = AudioCaptureConfigs.createCaptureBuilder(mMediaProjection).addMatchingUsage(AudioAttributes.USAGE_MEDIA).addMatchingUsage(AudioAttributes.USAGE_GAME).addMatchingUsage(AudioAttributes.USAGE_ALARM).addMatchingUsage(AudioAttributes.USAGE_UNKNOWN).addMatchingUsage(AudioAttributes.USAGE_ASSISTANT).addMatchingUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE).addMatchingUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY).addMatchingUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build();
        }
        AudioFormat mAudioFormat = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(mSampleRate).setChannelMask(AudioFormat.CHANNEL_IN_MONO).build();
        try {
            // The RECORD_AUDIO check covers both the playback and the microphone path, and is done
            // before any recorder is built.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (mSpeedServiceListener != null) {
                    mSpeedServiceListener.onServiceError(mContext.getString(R.string.speed_recognizer_permission_error_str));
                }
                return;
            }
            if(sourceValue==2){
                // No audio source is set here because the playback capture configuration supplies
                // the audio.
                mAudioRecord = new AudioRecord.Builder().setAudioFormat(mAudioFormat).setBufferSizeInBytes(mBufferSize *2).setAudioPlaybackCaptureConfig(mAudioPlaybackCaptureConfiguration).build();
            }else{
                mAudioRecord = new AudioRecord.Builder().setAudioFormat(mAudioFormat).setAudioSource(MediaRecorder.AudioSource.MIC).setBufferSizeInBytes(mBufferSize *2).build();
            }
            // A recorder that failed to initialise is released at once rather than kept for the
            // thread.
            if (mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                mAudioRecord.release();
                if (mSpeedServiceListener != null) {
                    LogUtils.logError("init  success  4455 :");
                    mSpeedServiceListener.onServiceError(mContext.getString(R.string.speed_recognizer_init_error_str));
                    return;
                }
            }
            LogUtils.logError("init  success :");
            if (mSpeedServiceListener != null) {
                LogUtils.logError("init  success 3333:");
                mSpeedServiceListener.initAudioRecordSuccess();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.logError("init  error :"+ex.getMessage());
            if (mSpeedServiceListener != null) {
                mSpeedServiceListener.onServiceError(mContext.getString(R.string.speed_recognizer_init_error_str));
            }
        }
    }




    public boolean isIsRUn() {
        return mIsRUn;
    }

    public void setIsRUn(boolean mIsRUn) {
        this.mIsRUn = mIsRUn;
    }

    /**
     * 开始识别
     */
    public boolean startListening() {
        // Only one capture thread is allowed; while a thread reference is held, the call returns
        // false and starts nothing.
        if (recognizerThread != null) {
            return false;
        }
        mIsRUn = true;
        recognizerThread = new RecognizerThread();
        recognizerThread.start();
        LogUtils.logError("111  startListening");
        return true;
    }

    /**
     * This does not wait for the thread; it leaves the loop after its current blocking read
     * returns.
     */
    public boolean stopRecognizerThread(){
        mIsRUn = false;
        recognizerThread = null;
        return true;
    }
    private final class RecognizerThread extends Thread {

        public RecognizerThread() { }

        public void run(){

            // Without a successful initAudioRecord the thread exits at once and never calls the
            // listener.
            if(mAudioRecord==null){
                return;
            }

            mAudioRecord.startRecording();
            while(mIsRUn){
                // A new array per chunk means an array already handed to the listener is not
                // overwritten by later reads.
                byte[] audioData = new byte[mChunkLength]; //每次最多
                int readsize = mAudioRecord.read(audioData, 0, audioData.length);
                try {
                    // A read of zero or a negative error code ends the loop and reports a
                    // recognizer error.
                    if (readsize > 0) {
                        mSpeedServiceListener.onSendMessage(audioData);
                        // With mSpaceTime at 0, this sleep adds no delay between chunks.
                        Thread.sleep(mSpaceTime);
                    } else {
                        mIsRUn = false;
                        if (mSpeedServiceListener != null) {
                            mSpeedServiceListener.onServiceError(mContext.getString(R.string.speed_recognizer_error_str));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mIsRUn = false;
                    if (mSpeedServiceListener != null) {
                        mSpeedServiceListener.onServiceError(mContext.getString(R.string.speed_recognizer_error_str));
                    }
                }
            }
            //停止采集声音
            mAudioRecord.stop();
            //释放资源
            mAudioRecord.release();
        }
    }

}
