/*
 * Runs real-time speech translation over a WebSocket client on a dedicated worker thread.
 * speedToText checks both language codes against a lazily built language list and requires two
 * non-empty API keys, reporting any failure to the SpeedListener with a negative code. It then
 * starts a BaiduThread with the resolved codes. That thread builds a BaiDuWebSocketClient,
 * forwards the client's callbacks to the listener, and connects unless it was closed first.
 * close() and the thread's normalClose share a volatile closed flag with run(), so a shutdown
 * requested before or during connection still closes the client.
 */
package com.mg.translation.speed;

import com.mg.base.http.http.RetrofitClient;
import language.LanguageInfo;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.text.TextUtils;

import com.mg.base.LogUtils;
import com.mg.base.vo.SpeedVoiceVO;
import com.mg.translation.R;
import com.mg.translation.speed.baidu.BaiDuWebSocketClient;
import com.mg.translation.speed.base.BaseSpeedControl;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.utils.TranslateApiHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds at most one worker reference: each speedToText call replaces mBaiduThread, and close()
 * acts only on the latest one.
 */
public class BaiduSpeed extends BaseSpeedControl {

    /**
     * Volatile so that close() on another thread sees the thread most recently assigned by
     * speedToText.
     */
    private volatile BaiduThread mBaiduThread;
    /**
     * Built on the first getSupportLanguage call; the order of its entries defines the indexes
     * that getIndexByLanguage returns.
     */
    private List<LanguageInfo> mSrcLanguageList;
    private SpeedResultVO mSpeedResultVO;
    private final Context mContext;

    public BaiduSpeed(Context context){
        this.mContext=context;
    }

    /**
     * Non-static inner class, so run() can use the outer mContext when it builds the client.
     */
    public class BaiduThread extends Thread{

        private String sourceKey;
        private String toKey;
        private MediaProjection mediaProjection;
        private SpeedListener speedListener;
        private SpeedVoiceVO speedVoiceVO;
        /**
         * Assigned in run() on the worker thread and read by normalClose and onStop from the
         * caller's thread, hence volatile.
         */
        private volatile BaiDuWebSocketClient mBaiDuWebSocketClient;
        /**
         * Set by normalClose and never cleared, so this thread object stays closed for good; run()
         * reads it both before and after the connect call.
         */
        private volatile boolean mClosed;

        public BaiduThread(String soureKey,String toKey,MediaProjection mediaProjection, SpeedVoiceVO voiceVO,SpeedListener speedListener){
            this.sourceKey=soureKey;
            this.toKey=toKey;
            this.mediaProjection=mediaProjection;
            this.speedListener=speedListener;
            this.speedVoiceVO=voiceVO;
        }

        /**
         * Marks the thread closed; if run() has not yet connected the client, it will not connect.
         */
        public void normalClose(){
            mClosed=true;
            if(mBaiDuWebSocketClient!=null){
                mBaiDuWebSocketClient.normalClose();
            }
        }

        /**
         * Stops the client without setting mClosed; does nothing if run() has not yet created the
         * client.
         */
        public void onStop(){
            if(mBaiDuWebSocketClient!=null){
                mBaiDuWebSocketClient.stop();
            }
        }

        @Override
        public void run() {
            super.run();
            try {
                // The client gets the outer context, the resolved endpoint and the keys carried in
                // speedVoiceVO; each callback below forwards to speedListener only when it is
                // non-null.
                mBaiDuWebSocketClient =new BaiDuWebSocketClient(mContext,new URI(RetrofitClient.resolveUrl("wss://aip.baidubce.com/ws/realtime_speech_trans")),mediaProjection,sourceKey,toKey,speedVoiceVO,new WebSocketClientListen() {

                    @Override
                    public void connectSuccess() {
                        if(speedListener!=null){
                            speedListener.onInitSuccess();
                        }
                    }

                    @Override
                    public void disConnect() {
                        if(speedListener!=null){
                            speedListener.onDisconnect();
                        }
                    }

                    @Override
                    public void onContent(SpeedResultVO resultVO) {
                        if(speedListener!=null){
                            speedListener.onContent(resultVO);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(speedListener!=null){
                            speedListener.onFail(code,message);
                        }
                    }
                });

                // A normalClose that arrived before the client existed found it null and could not
                // close it, so connecting is skipped here instead.
                if(mClosed){
                    return;
                }
                mBaiDuWebSocketClient.connectWebSocketClient();
                // Checked again after connecting: a normalClose that landed during
                // connectWebSocketClient is honoured by closing the client now.
                if(mClosed){
                    mBaiDuWebSocketClient.normalClose();
                }

            } catch (URISyntaxException e) {
                e.printStackTrace();
                // Reported as code -2; because the URI threw before the assignment,
                // mBaiDuWebSocketClient stays null and later close or stop calls do nothing.
                if(speedListener!=null){
                    speedListener.onFail(-2,e.getMessage());
                }
            }
        }


    }

    /**
     * English goes first because getIndexByLanguage falls back to index 0 for an unsupported
     * target language.
     */
    private void initLanguage(){
        mSrcLanguageList = new ArrayList<>();
        mSrcLanguageList.add(new LanguageInfo("English", R.string.language_English,"en"));
        mSrcLanguageList.add(new LanguageInfo("Chinese", R.string.language_Chinese,"zh"));
        mSrcLanguageList.add(new LanguageInfo("Japanese", R.string.language_Japanese,"jp"));
        mSrcLanguageList.add(new LanguageInfo("Korean", R.string.language_Korean,"kor"));
        mSrcLanguageList.add(new LanguageInfo("French", R.string.language_French,"fra"));
        mSrcLanguageList.add(new LanguageInfo("Spanish", R.string.language_Spanish,"spa"));
        mSrcLanguageList.add(new LanguageInfo("Thai", R.string.language_Thai,"th"));
        mSrcLanguageList.add(new LanguageInfo("Arabic", R.string.language_Arabic,"ara"));
        mSrcLanguageList.add(new LanguageInfo("Russian", R.string.language_Russian,"ru"));
        mSrcLanguageList.add(new LanguageInfo("Portuguese", R.string.language_Portuguese,"pt"));
        mSrcLanguageList.add(new LanguageInfo("German", R.string.language_German,"de"));
        mSrcLanguageList.add(new LanguageInfo("Italian", R.string.language_Italian,"it"));
        mSrcLanguageList.add(new LanguageInfo("Greek", R.string.language_Greek,"el"));
        mSrcLanguageList.add(new LanguageInfo("Dutch", R.string.language_Dutch,"nl"));
        mSrcLanguageList.add(new LanguageInfo("Polish", R.string.language_Polish,"pl"));
        mSrcLanguageList.add(new LanguageInfo("Bulgaria", R.string.language_Bulgarian,"bul"));
        mSrcLanguageList.add(new LanguageInfo("Danish", R.string.language_Danish,"dan"));
        mSrcLanguageList.add(new LanguageInfo("Finnish", R.string.language_Finnish,"fin"));
        mSrcLanguageList.add(new LanguageInfo("Czech", R.string.language_Czech,"cs"));
        mSrcLanguageList.add(new LanguageInfo("Romanian", R.string.language_Romanian,"rom"));
        mSrcLanguageList.add(new LanguageInfo("Swedish", R.string.language_Swedish,"swe"));
        mSrcLanguageList.add(new LanguageInfo("Hungarian", R.string.language_Hungarian,"hu"));
        mSrcLanguageList.add(new LanguageInfo("Vietnamese", R.string.language_Vietnamese,"vie"));
        mSrcLanguageList.add(new LanguageInfo("Indonesian", R.string.language_Indonesian,"id"));
        mSrcLanguageList.add(new LanguageInfo("Catalan", R.string.language_Catalan,"cat"));
        mSrcLanguageList.add(new LanguageInfo("Hebrew", R.string.language_Hebrew,"heb"));
        mSrcLanguageList.add(new LanguageInfo("Hindi", R.string.language_Hindi,"hi"));
        mSrcLanguageList.add(new LanguageInfo("Malay", R.string.language_Malay,"may"));
        mSrcLanguageList.add(new LanguageInfo("Norwegian", R.string.language_Norwegian,"nor"));

        mSrcLanguageList.add(new LanguageInfo("Icelandic", R.string.language_Icelandic,"ice"));
        mSrcLanguageList.add(new LanguageInfo("Filipino", R.string.language_Filipino,"fil"));

        mSrcLanguageList.add(new LanguageInfo("Khmer", R.string.language_Khmer,"hkm"));
        mSrcLanguageList.add(new LanguageInfo("Croatian", R.string.language_Croatian,"hrv"));

        mSrcLanguageList.add(new LanguageInfo("Latvian", R.string.language_Latvian,"lav"));
        mSrcLanguageList.add(new LanguageInfo("Bengali", R.string.language_Bengali,"ben"));

        mSrcLanguageList.add(new LanguageInfo("Nepali", R.string.language_Nepali,"nep"));

        mSrcLanguageList.add(new LanguageInfo("Afrikaans", R.string.language_Afrikaans,"afr"));
        mSrcLanguageList.add(new LanguageInfo("Sinhala", R.string.language_Sinhala,"sin"));
        mSrcLanguageList.add(new LanguageInfo("Slovak", R.string.language_Slovak,"sk"));
        mSrcLanguageList.add(new LanguageInfo("Serbian", R.string.language_Serbian,"srp"));
        mSrcLanguageList.add(new LanguageInfo("Swahili", R.string.language_Swahili,"swa"));
        mSrcLanguageList.add(new LanguageInfo("Turkish", R.string.language_Turkish,"tr"));
        mSrcLanguageList.add(new LanguageInfo("Ukrainian", R.string.language_Ukrainian,"ukr"));
        mSrcLanguageList.add(new LanguageInfo("Armenian", R.string.language_Armenian,"arm"));
    }

    @Override
    public String getSpeedName() {
        // Display name of this engine, a Chinese label for Baidu speech recognition.
        return "百度语音识别";
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {

        if (null == mSrcLanguageList){
            initLanguage();
        }

        return mSrcLanguageList;
    }

    @Override
    public int getIndexByLanguage(String code, boolean isTo) {
        if (isTo && getSupportLanguage() == null) {
            return 0;
        }

        // Looks up the code with a probe LanguageInfo, so a match depends on LanguageInfo's
        // equality; a miss gives -1.
        LanguageInfo languageInfo = new LanguageInfo(code,0,"");
        int index = getSupportLanguage().indexOf(languageInfo);
        // Example: an unknown target code gives -1, which becomes 0, the English entry; an unknown
        // source code still returns -1.
        if(isTo && index==-1){
            //返回英语
            index=0;
        }
        return index;
    }

    @Override
    public int getFlag() {
        return 2;
    }

    @Override
    public void speedToText(String source, String to, MediaProjection mediaProjection, SpeedListener speedListener) {
        // Both codes go through getLanguageVo; a null result means the language is unsupported and
        // ends with code -1 before any thread starts.
        LanguageInfo soucreInfo = getLanguageVo(source,false);
        if(soucreInfo==null){
            if(speedListener!=null){
                speedListener.onFail(-1, mContext.getString(R.string.speed_not_support_language_str));
            }
            return;
        }

        LanguageInfo toInfo = getLanguageVo(to,false);
        if(toInfo==null){
            if(speedListener!=null){
                speedListener.onFail(-1, mContext.getString(R.string.speed_not_support_language_str));
            }
            return;
        }

        // Both keys must be non-empty, otherwise code -5 is reported and nothing starts; they
        // reach the client inside a SpeedVoiceVO.
        String apiKey= TranslateApiHelper.getGoogleApiKey(mContext);
        String secretKey= TranslateApiHelper.getTencentApiKey(mContext);
        if(TextUtils.isEmpty(apiKey)||TextUtils.isEmpty(secretKey)){
            if(speedListener!=null){
                speedListener.onFail(-5,"error");
            }
            return;
        }
        mBaiduThread=new BaiduThread(soucreInfo.getCode(),toInfo.getCode(),mediaProjection,new SpeedVoiceVO(apiKey,secretKey),speedListener);

        // Returns at once; connection success, content and errors arrive later through
        // speedListener from the worker thread.
        mBaiduThread.start();
    }

    @Override
    public void close() {
        LogUtils.logError("关stopSpeed闭   baidu");
        // Null if no speedToText call has got past validation; otherwise closes the latest thread,
        // which also keeps it from connecting if it has not done so yet.
        if(mBaiduThread!=null){
            mBaiduThread.normalClose();
        }
    }
}
