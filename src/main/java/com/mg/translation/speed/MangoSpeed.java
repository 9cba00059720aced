/*
 * Runs speech-to-text over a WebSocket for a chosen spoken language and relays the results to a
 * SpeedListener. speedToText looks up the source and target keys in a language table that is built
 * on first use. It reads the app key and secret through TranslateApiHelper, builds a signed
 * connection URL in getUri, and hands that URL to a new YoudaoThread. That thread builds a
 * MangoWebSocketClient on its own thread and forwards its error, content, connect and disconnect
 * events to the listener. It then connects, unless a stop has already been requested. close and
 * stopSpeed reach a session only through the shared mYoudaoThread field, so they affect only the
 * session started most recently.
 */
package com.mg.translation.speed;

import com.mg.base.http.http.RetrofitClient;
import language.LanguageInfo;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.mg.base.DigestUtil;
import com.mg.base.LogUtils;
import com.mg.translation.R;
import com.mg.translation.speed.base.BaseSpeedControl;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.mango.MangoWebSocketClient;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.utils.TranslateApiHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A BaseSpeedControl implementation that keeps one worker reference; each speedToText call that
 * passes validation replaces mYoudaoThread with a new thread.
 */
public class MangoSpeed extends BaseSpeedControl {

    /**
     * Worker for the latest session; it is null until the first successful speedToText, and
     * stopSpeed skips it while it is null.
     */
    private YoudaoThread mYoudaoThread;
    /**
     * Used to load failure messages from string resources and to read API keys through
     * TranslateApiHelper; it is also passed to each MangoWebSocketClient.
     */
    private final Context mContext;

    public MangoSpeed(Context context) {
        mContext = context;
    }

    /**
     * Builds the signed WebSocket URL for one connection. The salt is a fresh random UUID and
     * curtime is the current time in whole seconds, so every call yields a different sign and a
     * different URL.
     */
    private String getUri(String appKey, String secret, String langType, String key) {
        // The base endpoint passes through RetrofitClient.resolveUrl before any query parameters
        // are appended to it.
        String thenULL = RetrofitClient.resolveUrl("wss://openapi.youdao.com/stream_asropenapi");
        String q = appKey;
        String salt = UUID.randomUUID().toString();
        // Integer division drops the milliseconds, e.g. 1234567 ms becomes the string "1234".
        String cur_time = String.valueOf(System.currentTimeMillis() / 1000);
        // sign is computed over appKey + salt + curtime + secret
        String signStr = q + salt + cur_time + secret;
        // The same salt and curtime values that went into the signed string are also sent as query
        // parameters below, so the server can recompute the sign; both must come from this single
        // call.
        String sign = DigestUtil.digest(signStr, null);
        // These values are the same on every connection; only appKey, salt, curtime, sign and
        // langType differ between calls.
        String format = "wav";
        String channel = "1";
        String version = "v1";
        String sign_type = "v4";
        int rate = 16000;
        // Parameters are joined by plain concatenation, so langType is sent exactly as the code
        // stored in the language table, e.g. the Mexico entry ends the URL with
        // "&langType=es-MEX".
        String thenUrl1 = thenULL +
                "?appKey=" + appKey +
                "&salt=" + salt +
                "&curtime=" + cur_time +
                "&sign=" + sign +
                "&version=" + version +
                "&channel=" + channel +
                "&format=" + format +
                "&signType=" + sign_type +
                "&rate=" + rate +
                "&langType=" + langType;

        return thenUrl1;
    }

    /**
     * Source-language table, null until getSupportLanguage first builds it; the order of its
     * entries defines the indices that getIndexByLanguage returns.
     */
    private List<LanguageInfo> mSrcLanguageList;

    @Override
    public void close() {
        // close has no work of its own, so closing ends the current session exactly as stopSpeed
        // does.
        stopSpeed();
    }

    @Override
    public int getIndexByLanguage(String findKey, boolean haveProject) {
        // With haveProject set, a null table yields index 0 before indexOf is reached.
        if (haveProject && getSupportLanguage() == null) return 0;

        // Searches with a probe LanguageInfo built from findKey, so whether an entry matches
        // depends on LanguageInfo's equality rules; a key that is not in the table gives -1.
        int index = getSupportLanguage().indexOf(new LanguageInfo(findKey, 0, ""));
        // Only with haveProject is a miss mapped to 0, the first entry ("United Arab Emirates
        // (Arabic)"); without it, callers receive -1 and must handle it themselves.
        if (haveProject && index == -1) {
            return 0;
        }
        return index;
    }

    @Override
    public String getSpeedName() {
        return "谷歌语音识别";
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {
        // Lazy initialization: the table is built on the first call, and the same list instance is
        // returned on every later call.
        if (mSrcLanguageList == null) {
            initLanguage();
        }
        return mSrcLanguageList;
    }

    private void initLanguage() {
        // Entries are appended in display order. Regional variants of one language share its
        // language resource id and add a group name and a country resource id; for example, every
        // Arabic row uses language_Arabic with a different country.
        mSrcLanguageList = new ArrayList<LanguageInfo>();
        int language_Arabic = R.string.language_Arabic;
        mSrcLanguageList.add(new LanguageInfo("United Arab Emirates (Arabic)", language_Arabic, "ar-AE", "Arabic", R.string.country_United_Arab_Emirates));
        mSrcLanguageList.add(new LanguageInfo("Bahrain (Arabic)", language_Arabic, "ar-BH", "Arabic", R.string.country_Bahrain));
        mSrcLanguageList.add(new LanguageInfo("Algeria (Arabic)", language_Arabic, "ar-DZ", "Arabic", R.string.country_Algeria));
        mSrcLanguageList.add(new LanguageInfo("Egypt (Arabic)", language_Arabic, "ar-EG", "Arabic", R.string.country_Egypt));
        mSrcLanguageList.add(new LanguageInfo("Israel (Arabic)", language_Arabic, "ar-IL", "Arabic", R.string.country_Israel));
        mSrcLanguageList.add(new LanguageInfo("Iraq (Arabic)", language_Arabic, "ar-IQ", "Arabic", R.string.country_Iraq));
        mSrcLanguageList.add(new LanguageInfo("Jordan (Arabic)", language_Arabic, "ar-JO", "Arabic", R.string.country_Jordan));
        mSrcLanguageList.add(new LanguageInfo("Kuwait (Arabic)", language_Arabic, "ar-KW", "Arabic", R.string.country_Kuwait));
        mSrcLanguageList.add(new LanguageInfo("Lebanon (Arabic)", language_Arabic, "ar-LB", "Arabic", R.string.country_lebanon));
        mSrcLanguageList.add(new LanguageInfo("Morocco (Arabic)", language_Arabic, "ar-MA", "Arabic", R.string.country_Morocco));
        mSrcLanguageList.add(new LanguageInfo("Oman (Arabic)", language_Arabic, "ar-OM", "Arabic", R.string.country_Oman));
        mSrcLanguageList.add(new LanguageInfo("State of palestine (Arabic)", language_Arabic, "ar-PS", "Arabic", R.string.country_State_of_palestine));
        mSrcLanguageList.add(new LanguageInfo("Qatar (Arabic)", language_Arabic, "ar-QA", "Arabic", R.string.country_Qatar));
        // Saudi Arabia is the one Arabic variant that carries the bare code "ar" rather than a
        // region-suffixed code.
        mSrcLanguageList.add(new LanguageInfo("Saudi Arabia (Arabic)", language_Arabic, "ar", "Arabic", R.string.country_Saudi_Arabia));
        mSrcLanguageList.add(new LanguageInfo("Tunisia (Arabic)", language_Arabic, "ar-TN", "Arabic", R.string.country_Tunisia));
        // Languages with a single variant use the three-argument constructor, with no group name
        // or country.
        mSrcLanguageList.add(new LanguageInfo("German", R.string.language_German, "de"));
        mSrcLanguageList.add(new LanguageInfo("English", R.string.language_English, "en"));
        int language_Spanish = R.string.language_Spanish;
        mSrcLanguageList.add(new LanguageInfo("Spain (Spanish)", language_Spanish, "es", "Spanish", R.string.country_Spain));
        mSrcLanguageList.add(new LanguageInfo("Argentina (Spanish)", language_Spanish, "es-AR", "Spanish", R.string.country_Argentina));
        mSrcLanguageList.add(new LanguageInfo("Bolivia (Spanish)", language_Spanish, "es-BO", "Spanish", R.string.country_Bolivia));
        mSrcLanguageList.add(new LanguageInfo("Chile (Spanish)", language_Spanish, "es-CL", "Spanish", R.string.country_Chile));
        mSrcLanguageList.add(new LanguageInfo("Colombia (Spanish)", language_Spanish, "es-COL", "Spanish", R.string.country_Colombia));
        mSrcLanguageList.add(new LanguageInfo("Costa Rica (Spanish)", language_Spanish, "es-CR", "Spanish", R.string.country_Costa_Rica));
        mSrcLanguageList.add(new LanguageInfo("Ecuador (Spanish)", language_Spanish, "es-EC", "Spanish", R.string.country_Ecuador));
        mSrcLanguageList.add(new LanguageInfo("El Salvador (Spanish)", language_Spanish, "es-SV", "Spanish", R.string.country_El_Salvador));
        mSrcLanguageList.add(new LanguageInfo("USA (Spanish)", language_Spanish, "es-US", "Spanish", R.string.country_USA));
        mSrcLanguageList.add(new LanguageInfo("Guatemala (Spanish)", language_Spanish, "es-GT", "Spanish", R.string.country_Guatemala));
        mSrcLanguageList.add(new LanguageInfo("Honduras (Spanish)", language_Spanish, "es-HN", "Spanish", R.string.country_Honduras));
        mSrcLanguageList.add(new LanguageInfo("Mexico (Spanish)", language_Spanish, "es-MEX", "Spanish", R.string.country_Mexico));
        mSrcLanguageList.add(new LanguageInfo("Nicaragua (Spanish)", language_Spanish, "es-NI", "Spanish", R.string.country_Nicaragua));
        mSrcLanguageList.add(new LanguageInfo("Panama (Spanish)", language_Spanish, "es-PA", "Spanish", R.string.country_Panama));
        mSrcLanguageList.add(new LanguageInfo("Paraguay (Spanish)", language_Spanish, "es-PY", "Spanish", R.string.country_Paraguay));
        mSrcLanguageList.add(new LanguageInfo("Peru (Spanish)", language_Spanish, "es-PE", "Spanish", R.string.country_Peru));
        mSrcLanguageList.add(new LanguageInfo("Puerto Rico (Spanish)", language_Spanish, "es-PR", "Spanish", R.string.country_Puerto_Rico));
        mSrcLanguageList.add(new LanguageInfo("Dominican_Republic (Spanish)", language_Spanish, "es-DO", "Spanish", R.string.country_Dominican_Republic));
        mSrcLanguageList.add(new LanguageInfo("Uruguay (Spanish)", language_Spanish, "es-UY", "Spanish", R.string.country_Uruguay));
        mSrcLanguageList.add(new LanguageInfo("Venezuela (Spanish)", language_Spanish, "es-VE", "Spanish", R.string.country_Venezuela));
        mSrcLanguageList.add(new LanguageInfo("France (French)", R.string.language_French, "fr", "French", R.string.country_France));
        mSrcLanguageList.add(new LanguageInfo("Canada (French)", R.string.language_French, "fr-CA", "French", R.string.country_Canada));
        mSrcLanguageList.add(new LanguageInfo("Italian", R.string.language_Italian, "it"));
        mSrcLanguageList.add(new LanguageInfo("Japanese", R.string.language_Japanese, "ja"));
        mSrcLanguageList.add(new LanguageInfo("Korean", R.string.language_Korean, "ko"));
        mSrcLanguageList.add(new LanguageInfo("Dutch", R.string.language_Dutch, "nl"));
        mSrcLanguageList.add(new LanguageInfo("Polish", R.string.language_Polish, "pl"));
        int language_Portuguese = R.string.language_Portuguese;
        mSrcLanguageList.add(new LanguageInfo("Portugal (Portuguese)", language_Portuguese, "pt", "Portuguese", R.string.country_Portugal));
        mSrcLanguageList.add(new LanguageInfo("Brazil (Portuguese)", language_Portuguese, "pt-BRA", "Portuguese", R.string.country_Brazil));
        mSrcLanguageList.add(new LanguageInfo("Russian", R.string.language_Russian, "ru"));
        mSrcLanguageList.add(new LanguageInfo("Thai", R.string.language_Thai, "th"));
        mSrcLanguageList.add(new LanguageInfo("Turkish", R.string.language_Turkish, "tr"));
        mSrcLanguageList.add(new LanguageInfo("Chinese", R.string.language_Chinese, "zh-CHS"));
        mSrcLanguageList.add(new LanguageInfo("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TWN"));
        mSrcLanguageList.add(new LanguageInfo("Bulgaria", R.string.language_Bulgarian, "bg"));
        mSrcLanguageList.add(new LanguageInfo("Catalan", R.string.language_Catalan, "ca"));
        mSrcLanguageList.add(new LanguageInfo("Czech", R.string.language_Czech, "cs"));
        mSrcLanguageList.add(new LanguageInfo("Danish", R.string.language_Danish, "da"));
        mSrcLanguageList.add(new LanguageInfo("Greek", R.string.language_Greek, "el"));
        mSrcLanguageList.add(new LanguageInfo("Finnish", R.string.language_Finnish, "fi"));
        mSrcLanguageList.add(new LanguageInfo("Hebrew", R.string.language_Hebrew, "he"));
        mSrcLanguageList.add(new LanguageInfo("Hindi", R.string.language_Hindi, "hi"));
        mSrcLanguageList.add(new LanguageInfo("Croatian", R.string.language_Croatian, "hr"));
        mSrcLanguageList.add(new LanguageInfo("Hungarian", R.string.language_Hungarian, "hu"));
        mSrcLanguageList.add(new LanguageInfo("Indonesian", R.string.language_Indonesian, "id"));
        mSrcLanguageList.add(new LanguageInfo("Lithuanian", R.string.language_Lithuanian, "lt-LT"));
        mSrcLanguageList.add(new LanguageInfo("Latvian", R.string.language_Latvian, "lv-LV"));
        mSrcLanguageList.add(new LanguageInfo("Norwegian", R.string.language_Norwegian, "no"));
        mSrcLanguageList.add(new LanguageInfo("Romanian", R.string.language_Romanian, "ro"));
        mSrcLanguageList.add(new LanguageInfo("Slovak", R.string.language_Slovak, "sk"));
        mSrcLanguageList.add(new LanguageInfo("Slovenian", R.string.language_Slovenian, "sl"));
        mSrcLanguageList.add(new LanguageInfo("Serbian", R.string.language_Serbian, "sr-RS"));
        mSrcLanguageList.add(new LanguageInfo("Swedish", R.string.language_Swedish, "sv"));
        mSrcLanguageList.add(new LanguageInfo("Ukrainian", R.string.language_Ukrainian, "uk"));
        mSrcLanguageList.add(new LanguageInfo("Vietnamese", R.string.language_Vietnamese, "vi"));

        mSrcLanguageList.add(new LanguageInfo("Afrikaans", R.string.language_Afrikaans, "af-ZA"));
        mSrcLanguageList.add(new LanguageInfo("Amharic", R.string.language_Amharic, "am-ET"));
        mSrcLanguageList.add(new LanguageInfo("Azerbaijani", R.string.language_Azerbaijani, "az-AZ"));
        int language_Bengali = R.string.language_Bengali;
        mSrcLanguageList.add(new LanguageInfo("Bengal (Bengali)", language_Bengali, "bn-BD", "Bengali", R.string.country_Bengal));
        mSrcLanguageList.add(new LanguageInfo("India (Bengali)", language_Bengali, "bn-IN", "Bengali", R.string.country_India));
        mSrcLanguageList.add(new LanguageInfo("Estonian", R.string.language_Estonian, "et-EE"));
        mSrcLanguageList.add(new LanguageInfo("Basque ", R.string.language_Basque, "eu-ES"));
        mSrcLanguageList.add(new LanguageInfo("Persian", R.string.language_Persian, "fa-IR"));
        mSrcLanguageList.add(new LanguageInfo("Filipino", R.string.language_Filipino, "tl"));
        mSrcLanguageList.add(new LanguageInfo("Galician", R.string.language_Galician, "gl-ES"));
        mSrcLanguageList.add(new LanguageInfo("Gujarati", R.string.language_Gujarati, "gu-IN"));
        mSrcLanguageList.add(new LanguageInfo("Armenian", R.string.language_Armenian, "hy-AM"));
        mSrcLanguageList.add(new LanguageInfo("Icelandic", R.string.language_Icelandic, "is-IS"));
        mSrcLanguageList.add(new LanguageInfo("Javanese", R.string.language_Javanese, "jv-ID"));
        mSrcLanguageList.add(new LanguageInfo("Georgian", R.string.language_Georgian, "ka-GE"));
        mSrcLanguageList.add(new LanguageInfo("Khmer", R.string.language_Khmer, "km-KH"));
        mSrcLanguageList.add(new LanguageInfo("Kannada", R.string.language_Kannada, "kn-IN"));
        mSrcLanguageList.add(new LanguageInfo("Lao", R.string.language_Lao, "lo"));
        mSrcLanguageList.add(new LanguageInfo("Macedonian", R.string.language_Macedonian, "mk-MK"));
        mSrcLanguageList.add(new LanguageInfo("Malayalam", R.string.language_Malayalam, "ml-IN"));
        mSrcLanguageList.add(new LanguageInfo("Mongolian ", R.string.language_Mongolian, "mn-MN"));
        mSrcLanguageList.add(new LanguageInfo("Marathi", R.string.language_Marathi, "mr-IN"));
        mSrcLanguageList.add(new LanguageInfo("Malay", R.string.language_Malay, "ms"));
        mSrcLanguageList.add(new LanguageInfo("Burmese", R.string.language_Burmese, "my-MM"));
        mSrcLanguageList.add(new LanguageInfo("Nepali", R.string.language_Nepali, "ne-NP"));
        mSrcLanguageList.add(new LanguageInfo("Punjabi", R.string.language_Punjabi, "pa-guru-IN"));
        mSrcLanguageList.add(new LanguageInfo("Sinhala", R.string.language_Sinhala, "si-LK"));
        mSrcLanguageList.add(new LanguageInfo("Albanian", R.string.language_Albanian, "sq-AL"));
        mSrcLanguageList.add(new LanguageInfo("Sundanese", R.string.language_Sundanese, "su-ID"));
        mSrcLanguageList.add(new LanguageInfo("Swahili", R.string.language_Swahili, "sw-KE"));
        int language_Tamil = R.string.language_Tamil;
        // India appears as the country for Bengali, Tamil and Urdu rows, so each of those rows is
        // told apart by its own code, such as "ta" here versus "ur-IN" below.
        mSrcLanguageList.add(new LanguageInfo("India (Tamil)", language_Tamil, "ta", "Tamil", R.string.country_India));
        mSrcLanguageList.add(new LanguageInfo("Singapore (Tamil)", language_Tamil, "ta-SG", "Tamil", R.string.country_Singapore));
        mSrcLanguageList.add(new LanguageInfo("Sri Lanka (Tamil)", language_Tamil, "ta-LK", "Tamil", R.string.country_Sri_Lanka));
        mSrcLanguageList.add(new LanguageInfo("Malaysia (Tamil)", language_Tamil, "ta-MY", "Tamil", R.string.country_Malaysia));
        mSrcLanguageList.add(new LanguageInfo("Telugu", R.string.language_Telugu, "te"));
        mSrcLanguageList.add(new LanguageInfo("Pakistan (Urdu)", R.string.language_Urdu, "ur-PK", "Urdu", R.string.country_Pakistan));
        mSrcLanguageList.add(new LanguageInfo("India (Urdu)", R.string.language_Urdu, "ur-IN", "Urdu", R.string.country_India));
        mSrcLanguageList.add(new LanguageInfo("Uzbek ", R.string.language_Uzbek, "uz-UZ"));
        mSrcLanguageList.add(new LanguageInfo("Zulu", R.string.language_Zulu, "zu-ZA"));
    }

    /**
     * Starts one recognition session. Both keys must resolve to table entries; otherwise the
     * listener, if one is given, receives onFail with status -1 and a localized message, and no
     * thread starts. The source code becomes langType in the URL, and both codes are handed to the
     * worker thread, which does the network work off the caller's thread.
     */
    @Override
    public void speedToText(String srcLanguageKey, String targetLanguageKey, MediaProjection mp, SpeedListener speedCallback) {
        // A null result is treated as an unsupported language, and the method returns before any
        // key is read or any URL is built.
        LanguageInfo srcLanguageVo = getLanguageVo(srcLanguageKey, false);
        if (srcLanguageVo == null) {
            if (speedCallback != null) {
                speedCallback.onFail(-1, mContext.getString(R.string.speed_not_support_language_str));
            }
            return;
        }
        // The target key is checked the same way, so an unknown target also blocks the session.
        LanguageInfo targetLanguageVo = getLanguageVo(targetLanguageKey, false);
        if (targetLanguageVo == null) {
            if (speedCallback != null) {
                speedCallback.onFail(-1, mContext.getString(R.string.speed_not_support_language_str));
            }
            return;
        }
        // The first key becomes the appKey query parameter, and the second is the secret mixed
        // into the signature; the secret is never placed in the URL itself.
        String appKey = TranslateApiHelper.getYdVipApiKey(mContext);
        String seCret = TranslateApiHelper.getYoudaoApiKey(mContext);
        String uri = getUri(appKey, seCret, srcLanguageVo.getCode(), targetLanguageVo.getCode());
        // The previous mYoudaoThread reference is replaced here, so stopSpeed reaches only this
        // new thread afterwards.
        mYoudaoThread = new YoudaoThread(srcLanguageVo.getCode(), targetLanguageVo.getCode(), mp, uri, speedCallback);
        // start, not run, so the client is built and connected on the new thread rather than on
        // the caller's.
        mYoudaoThread.start();
    }

    /**
     * Does nothing when no session has been started, since mYoudaoThread is still null; otherwise
     * it asks the current worker to stop.
     */
    public void stopSpeed() {
        LogUtils.logDebug("关stopSpeed闭  mango");
        if (mYoudaoThread != null) {
            mYoudaoThread.onStop();
        }
    }

    @Override
    public int getFlag() {
        return 4;
    }

    /**
     * Worker that owns one MangoWebSocketClient. onStop may be called from another thread at any
     * time, so the client reference and the stop flag are volatile fields that both threads read.
     */
    public class YoudaoThread extends Thread {
        private String sourceKey;
        private String toKey;
        private MediaProjection mediaProjection;
        private SpeedListener speedListener;
        private String uri;
        /**
         * Assigned in run on the worker thread and read in onStop on the caller's thread; it stays
         * null until run has constructed the client.
         */
        private volatile MangoWebSocketClient mYoudaoWebSocketClient;
        /**
         * Set by onStop and checked by run after the client is built, so a stop that arrives
         * before connect prevents the connection.
         */
        private volatile boolean mStopped;

        public YoudaoThread(String sourceKey, String toKey, MediaProjection mediaProjection, String uri, SpeedListener speedListener) {
            this.sourceKey = sourceKey;
            this.toKey = toKey;
            this.mediaProjection = mediaProjection;
            this.speedListener = speedListener;
            this.uri = uri;
        }

        /**
         * Before run has created the client this only marks the thread stopped so run does not
         * connect; it stops the client but does not end the thread itself.
         */
        public void onStop() {
            // The flag is set before the client is checked. If run assigns the client just after
            // this check, run still sees mStopped and returns before connecting, so the stop is
            // honoured either way.
            mStopped = true;
            if (mYoudaoWebSocketClient != null) {
                mYoudaoWebSocketClient.stop();
            }
        }

        @Override
        public void run() {
            // The thread was built without a Runnable, so Thread.run here does nothing.
            super.run();
            try {
                // Each callback below forwards to speedListener only after a null check, so a null
                // listener lets the session run with no output.
                mYoudaoWebSocketClient = new MangoWebSocketClient(mContext, new URI(uri), mediaProjection, new WebSocketClientListen() {
                    // Passes the client's status and message straight through to onFail.
                    @Override
                    public void onError(int status, String msg) {
                        if (speedListener != null) {
                            speedListener.onFail(status, msg);
                        }
                    }

                    @Override
                    public void onContent(SpeedResultVO vo) {
                        if (speedListener != null) {
                            speedListener.onContent(vo);
                        }
                    }

                    // Reported to the listener as onInitSuccess.
                    @Override
                    public void connectSuccess() {
                        if (speedListener != null) {
                            speedListener.onInitSuccess();
                        }
                    }


                    // Reported to the listener as onDisconnect.
                    @Override
                    public void disConnect() {
                        if (speedListener != null) {
                            speedListener.onDisconnect();
                        }
                    }

                });
                // Covers a stop requested while the client was being built; without this check,
                // connectWebSocketClient would run after stopSpeed had already returned.
                if (mStopped) {
                    return;
                }
                // run ends once this call returns; the session then lives on only through the
                // client and its callbacks.
                mYoudaoWebSocketClient.connectWebSocketClient();
            } catch (URISyntaxException e) {
                e.printStackTrace();
                // A malformed URL from getUri is reported with status -2, which keeps it apart
                // from the -1 used for unsupported languages.
                if (speedListener != null) {
                    speedListener.onFail(-2, e.getMessage());
                }
            }

        }
    }

}
