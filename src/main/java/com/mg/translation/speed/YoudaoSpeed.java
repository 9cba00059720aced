/*
 * Starts streaming speech recognition and translation for a source and target language, or hands
 * the request to another speed control. speedToText resolves both language names through the base
 * class; if either carries flag 4 or flag 2, it delegates to a SpeedFactory control for that flag.
 * Otherwise it builds a signed WebSocket URI and starts a YoudaoThread, which creates a
 * YoudaoWebSocketClient and forwards its callbacks to the caller's SpeedListener. stopSpeed and
 * close reach the running thread through mYoudaoThread and the delegate through mISpeedControl.
 * The language list is built lazily on the first getSupportLanguage call, and its order is what
 * getIndexByLanguage returns.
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
import com.mg.translation.speed.base.ISpeedControl;
import com.mg.translation.speed.base.SpeedFactory;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.speed.youdao.YoudaoWebSocketClient;
import com.mg.translation.utils.TranslateApiHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Speed control that reports flag 3 and handles only the languages whose entries carry no other
 * flag; mixed pairs are passed to another control.
 */
public class YoudaoSpeed extends BaseSpeedControl{


    /**
     * Supplies the error and name strings, the API keys and the context handed to the WebSocket
     * client.
     */
    private final Context mContext;
    /**
     * Stays null until getSupportLanguage first runs initLanguage; after that it is reused and its
     * order defines the indices getIndexByLanguage returns.
     */
    private List<LanguageInfo> mSrcLanguageList;
    /**
     * Latest session thread started by speedToText, kept so stopSpeed can reach it; it is null
     * until the first non-delegated call.
     */
    private YoudaoThread mYoudaoThread;
    /**
     * Control created for a delegated request, kept so close can close it as well; it keeps the
     * last delegate even after later non-delegated calls.
     */
    private ISpeedControl mISpeedControl;

    public YoudaoSpeed(Context context) {
        mContext = context;
    }

    /**
     * Both languages are checked before anything starts, and each failure reports code -1 with the
     * same unsupported-language text and returns. The source is checked first, so an unsupported
     * source fails without the target ever being looked up.
     */
    @Override
    public void speedToText(String srcLanguage, String dstLanguage, MediaProjection mediaProjection, SpeedListener speedListener) {
        // A null result from the base class lookup is treated as an unsupported language.
        LanguageInfo youdaoSrcLatVo = getLanguageVo(srcLanguage,false);
        if(youdaoSrcLatVo == null){
            if (speedListener != null) {
                speedListener.onFail(-1,mContext.getString(com.mg.translation.R.string.speed_not_support_language_str));
            }
            return;
        }
        
        LanguageInfo youdaoDstLatVo = getLanguageVo(dstLanguage,false);

        if (youdaoDstLatVo == null) {
            if (speedListener != null) {
                speedListener.onFail(-1,mContext.getString(com.mg.translation.R.string.speed_not_support_language_str));
            }
            return;
        }
        // Flag 4 is checked before flag 2, so a pair where the source has flag 2 and the target
        // has flag 4 goes to the flag 4 control. Either side having the flag is enough to send the
        // whole session away.
        if (youdaoSrcLatVo.getFlag() == 4 || youdaoDstLatVo.getFlag() == 4) {//谷歌
            LogUtils.logError("谷歌-----");
            // The delegate gets the original language names rather than the codes, so it does its
            // own lookup, and it also receives the caller's listener, so results reach the caller
            // directly.
            mISpeedControl = SpeedFactory.createSpeed(mContext, 4);
            mISpeedControl.speedToText(srcLanguage, dstLanguage, mediaProjection, speedListener);
            return;
        }else if (youdaoSrcLatVo.getFlag() == 2 || youdaoDstLatVo.getFlag() == 2) {//百度
            LogUtils.logError("百度-----");
            mISpeedControl = SpeedFactory.createSpeed(mContext, 2);
            mISpeedControl.speedToText(srcLanguage, dstLanguage, mediaProjection, speedListener);
            return;
        }else{
            // The app key goes into the URI in clear text, while the secret only feeds the
            // signature digest.
            String appKey = TranslateApiHelper.getYdVipApiKey(mContext);
            String secret = TranslateApiHelper.getYoudaoApiKey(mContext);
            // The codes come from the list entries, so English to Chinese gives from=en-US and
            // to=zh-CHS.
            String uri = getUri(appKey, secret, youdaoSrcLatVo.getCode(), youdaoDstLatVo.getCode());
           
            // The URI, and so its timestamp and salt, is fixed here before the thread starts. Each
            // call makes a new thread and replaces the field, so stopSpeed only reaches the latest
            // one.
            mYoudaoThread = new YoudaoThread(mediaProjection, uri, speedListener);
            mYoudaoThread.start();
        }
    }

    /**
     * Only stops the thread this class started; a delegated control is stopped only through close.
     */
    public void stopSpeed(){
        LogUtils.logError("关stopSpeed闭   youdao");
        // The thread creates its client inside run(). A stop that arrives before that assignment
        // is remembered, and the thread then does not keep a connection open.
        if (mYoudaoThread != null) {
            mYoudaoThread.onStop();
        }
    }

    /**
     * Identifies this control as flag 3; speedToText sends flag 4 and flag 2 languages to other
     * controls built by SpeedFactory.
     */
    @Override
    public int getFlag() {
        return 3;
    }

    /**
     * Stops the own session first, then closes the last delegate if one was ever created. Either
     * can be absent, and each is null-checked.
     */
    @Override
    public void close() {
        stopSpeed();
        if (mISpeedControl != null) {
            mISpeedControl.close();
        }
    }

    /**
     * Display name taken from the resources of the context given at construction.
     */
    @Override
    public String getSpeedName() {
        return mContext.getString(com.mg.translation.R.string.name_youdao_str);
    }

    /**
     * Builds the list on first use and returns the same list instance on every later call.
     */
    @Override
    public List<LanguageInfo> getSupportLanguage() {
        if (mSrcLanguageList == null) {
            initLanguage();
        }
        return mSrcLanguageList;
    }

    /**
     * The probe LanguageInfo carries only the name, with 0 and an empty code. Whether it matches
     * an entry depends on how LanguageInfo defines equality.
     */
    @Override
    public int getIndexByLanguage(String language, boolean isCheck) {
        // Checked mode never returns -1: a null list or an unknown name both give 0, the first
        // entry. For example, "Chinese" gives 1, while a name absent from the list also gives 0
        // and so falls back to English.
        if (isCheck) {

            if (getSupportLanguage() == null) {
                return 0;
            }
            LanguageInfo youdaoSrcLatVo = new LanguageInfo(language,0,"");
            int index = getSupportLanguage().indexOf(youdaoSrcLatVo);

            if (index == -1) {
                return 0;
            }
            return index;
        }else{
            // Unchecked mode returns the raw indexOf result, so an unknown name yields -1 and
            // callers must handle that themselves.
            LanguageInfo youdaoSrcLatVo = new LanguageInfo(language,0,"");
            return getSupportLanguage().indexOf(youdaoSrcLatVo);
        }

    }

    /**
     * Signs each connection with a fresh salt and the current time in seconds. The digest input is
     * appKey, salt, curtime and secret concatenated in that order, with no separators.
     */
    private String getUri(String appKey,String secret,String from,String to){
        // A random UUID gives a new salt per session, so two sessions started in the same second
        // still get different signatures.
        String salt = UUID.randomUUID().toString();
        // Integer division turns milliseconds into whole seconds; for example 12345678 ms becomes
        // "12345".
        String curtime = String.valueOf(System.currentTimeMillis() / 1000);
        // The order of the parts must match what the server recomputes, or the sign will not
        // verify.
        String lint = appKey + salt + curtime + secret;
        // DigestUtil is called with null as its second argument.
        String sign = DigestUtil.digest(lint,null);
        // The base address goes through RetrofitClient.resolveUrl before the query is appended.
        // The format, rate, version, sign type and stream pattern are fixed for every session, and
        // only the key, salt, time, sign and language codes vary. Salt and curtime are hex digits,
        // hyphens and decimal digits, so they are appended without escaping.
        return RetrofitClient.resolveUrl("wss://openapi.youdao.com/stream_speech_trans") + "?appKey=" + appKey + "&salt="+salt+"&curtime="+curtime+"&sign="+sign+"&version=v1&channel=1&format=wav&signType=v4&rate=16000&from="+from+"&to="+to+"&transPattern=stream";
    }

    /**
     * Each entry pairs a name used for lookup with a string resource for display and a code sent
     * as from or to. The five-argument entries add a language group and a country resource for
     * regional variants.
     */
    private void initLanguage() {
        // Replaces any earlier list; since getSupportLanguage only calls this while the field is
        // null, it runs once per instance.
        mSrcLanguageList = new ArrayList<>();

        // Position in this list is the index getIndexByLanguage returns, so inserting or
        // reordering entries shifts the indices callers may have stored.
        mSrcLanguageList.add(new LanguageInfo("English", com.mg.translation.R.string.language_English, "en-US"));
        mSrcLanguageList.add(new LanguageInfo("Chinese", com.mg.translation.R.string.language_Chinese, "zh-CHS"));
        mSrcLanguageList.add(new LanguageInfo("Saudi Arabia (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-SA", "Arabic", com.mg.translation.R.string.country_Saudi_Arabia));
        mSrcLanguageList.add(new LanguageInfo("Israel (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-IL", "Arabic", com.mg.translation.R.string.country_Israel));
        mSrcLanguageList.add(new LanguageInfo("Jordan (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-JO", "Arabic", com.mg.translation.R.string.country_Jordan));
        mSrcLanguageList.add(new LanguageInfo("United Arab Emirates (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-AE", "Arabic", com.mg.translation.R.string.country_United_Arab_Emirates));
        mSrcLanguageList.add(new LanguageInfo("Bahrain (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-BH", "Arabic", com.mg.translation.R.string.country_Bahrain));
        mSrcLanguageList.add(new LanguageInfo("Algeria (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-DZ", "Arabic", com.mg.translation.R.string.country_Algeria));
        mSrcLanguageList.add(new LanguageInfo("Iraq (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-IQ", "Arabic", com.mg.translation.R.string.country_Iraq));
        mSrcLanguageList.add(new LanguageInfo("Kuwait (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-KW", "Arabic", com.mg.translation.R.string.country_Kuwait));
        mSrcLanguageList.add(new LanguageInfo("Morocco (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-MA", "Arabic", com.mg.translation.R.string.country_Morocco));
        mSrcLanguageList.add(new LanguageInfo("Tunisia (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-TN", "Arabic", com.mg.translation.R.string.country_Tunisia));
        mSrcLanguageList.add(new LanguageInfo("Oman (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-OM", "Arabic", com.mg.translation.R.string.country_Oman));
        mSrcLanguageList.add(new LanguageInfo("State of palestine (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-PS", "Arabic", com.mg.translation.R.string.country_State_of_palestine));
        mSrcLanguageList.add(new LanguageInfo("Qatar (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-QA", "Arabic", com.mg.translation.R.string.country_Qatar));
        mSrcLanguageList.add(new LanguageInfo("Lebanon (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-LB", "Arabic", com.mg.translation.R.string.country_lebanon));
        mSrcLanguageList.add(new LanguageInfo("Egypt (Arabic)", com.mg.translation.R.string.language_Arabic, "ar-EG", "Arabic", com.mg.translation.R.string.country_Egypt));
        mSrcLanguageList.add(new LanguageInfo("Polish", com.mg.translation.R.string.language_Polish, "pl"));
        mSrcLanguageList.add(new LanguageInfo("Danish", com.mg.translation.R.string.language_Danish, "da"));
        mSrcLanguageList.add(new LanguageInfo("German", com.mg.translation.R.string.language_German, "de"));
        mSrcLanguageList.add(new LanguageInfo("Russian", com.mg.translation.R.string.language_Russian, "ru"));
        mSrcLanguageList.add(new LanguageInfo("France (French)", com.mg.translation.R.string.language_French, "fr", "French", com.mg.translation.R.string.country_France));
        mSrcLanguageList.add(new LanguageInfo("Canada (French)", com.mg.translation.R.string.language_French, "fr-CA", "French", com.mg.translation.R.string.country_Canada));
        mSrcLanguageList.add(new LanguageInfo("Finnish", com.mg.translation.R.string.language_Finnish, "fi"));
        mSrcLanguageList.add(new LanguageInfo("Korean", com.mg.translation.R.string.language_Korean, "ko"));
        mSrcLanguageList.add(new LanguageInfo("Dutch", com.mg.translation.R.string.language_Dutch, "nl"));
        mSrcLanguageList.add(new LanguageInfo("Czech", com.mg.translation.R.string.language_Czech, "cs"));
        mSrcLanguageList.add(new LanguageInfo("Croatian", com.mg.translation.R.string.language_Croatian, "hr"));
        mSrcLanguageList.add(new LanguageInfo("Latvian", com.mg.translation.R.string.language_Latvian, "lv"));
        mSrcLanguageList.add(new LanguageInfo("Romanian", com.mg.translation.R.string.language_Romanian, "ro"));
        mSrcLanguageList.add(new LanguageInfo("Malay", com.mg.translation.R.string.language_Malay, "ms"));
        mSrcLanguageList.add(new LanguageInfo("Portugal (Portuguese)", com.mg.translation.R.string.language_Portuguese, "pt", "Portuguese", com.mg.translation.R.string.country_Portugal));
        mSrcLanguageList.add(new LanguageInfo("Brazil (Portuguese)", com.mg.translation.R.string.language_Portuguese, "pt-BRA", "Portuguese", com.mg.translation.R.string.country_Brazil));
        mSrcLanguageList.add(new LanguageInfo("Japanese", com.mg.translation.R.string.language_Japanese, "ja"));
        mSrcLanguageList.add(new LanguageInfo("Swedish", com.mg.translation.R.string.language_Swedish, "sv"));
        mSrcLanguageList.add(new LanguageInfo("Telugu", com.mg.translation.R.string.language_Telugu, "te"));
        mSrcLanguageList.add(new LanguageInfo("India (Tamil)", com.mg.translation.R.string.language_Tamil, "ta", "Tamil", com.mg.translation.R.string.country_India));
        mSrcLanguageList.add(new LanguageInfo("Singapore (Tamil)", com.mg.translation.R.string.language_Tamil, "ta-SG", "Tamil", com.mg.translation.R.string.country_Singapore));
        mSrcLanguageList.add(new LanguageInfo("Sri Lanka (Tamil)", com.mg.translation.R.string.language_Tamil, "ta-LK", "Tamil", com.mg.translation.R.string.country_Sri_Lanka));
        mSrcLanguageList.add(new LanguageInfo("Malaysia (Tamil)", com.mg.translation.R.string.language_Tamil, "ta-MY", "Tamil", com.mg.translation.R.string.country_Malaysia));
        mSrcLanguageList.add(new LanguageInfo("Thai", com.mg.translation.R.string.language_Thai, "th"));
        mSrcLanguageList.add(new LanguageInfo("Turkish", com.mg.translation.R.string.language_Turkish, "tr"));
        mSrcLanguageList.add(new LanguageInfo("Spain (Spanish)", com.mg.translation.R.string.language_Spanish, "es", "Spanish", com.mg.translation.R.string.country_Spain));
        mSrcLanguageList.add(new LanguageInfo("Argentina (Spanish)", com.mg.translation.R.string.language_Spanish, "es-AR", "Spanish", com.mg.translation.R.string.country_Argentina));
        mSrcLanguageList.add(new LanguageInfo("Bolivia (Spanish)", com.mg.translation.R.string.language_Spanish, "es-BO", "Spanish", com.mg.translation.R.string.country_Bolivia));
        mSrcLanguageList.add(new LanguageInfo("Chile (Spanish)", com.mg.translation.R.string.language_Spanish, "es-CL", "Spanish", com.mg.translation.R.string.country_Chile));
        mSrcLanguageList.add(new LanguageInfo("Colombia (Spanish)", com.mg.translation.R.string.language_Spanish, "es-COL", "Spanish", com.mg.translation.R.string.country_Colombia));
        mSrcLanguageList.add(new LanguageInfo("Costa Rica (Spanish)", com.mg.translation.R.string.language_Spanish, "es-CR", "Spanish", com.mg.translation.R.string.country_Costa_Rica));
        mSrcLanguageList.add(new LanguageInfo("Ecuador (Spanish)", com.mg.translation.R.string.language_Spanish, "es-EC", "Spanish", com.mg.translation.R.string.country_Ecuador));
        mSrcLanguageList.add(new LanguageInfo("El Salvador (Spanish)", com.mg.translation.R.string.language_Spanish, "es-SV", "Spanish", com.mg.translation.R.string.country_El_Salvador));
        mSrcLanguageList.add(new LanguageInfo("USA (Spanish)", com.mg.translation.R.string.language_Spanish, "es-US", "Spanish", com.mg.translation.R.string.country_USA));
        mSrcLanguageList.add(new LanguageInfo("Guatemala (Spanish)", com.mg.translation.R.string.language_Spanish, "es-GT", "Spanish", com.mg.translation.R.string.country_Guatemala));
        mSrcLanguageList.add(new LanguageInfo("Honduras (Spanish)", com.mg.translation.R.string.language_Spanish, "es-HN", "Spanish", com.mg.translation.R.string.country_Honduras));
        mSrcLanguageList.add(new LanguageInfo("Mexico (Spanish)", com.mg.translation.R.string.language_Spanish, "es-MEX", "Spanish", com.mg.translation.R.string.country_Mexico));
        mSrcLanguageList.add(new LanguageInfo("Nicaragua (Spanish)", com.mg.translation.R.string.language_Spanish, "es-NI", "Spanish", com.mg.translation.R.string.country_Nicaragua));
        mSrcLanguageList.add(new LanguageInfo("Panama (Spanish)", com.mg.translation.R.string.language_Spanish, "es-PA", "Spanish", com.mg.translation.R.string.country_Panama));
        mSrcLanguageList.add(new LanguageInfo("Paraguay (Spanish)", com.mg.translation.R.string.language_Spanish, "es-PY", "Spanish", com.mg.translation.R.string.country_Paraguay));
        mSrcLanguageList.add(new LanguageInfo("Peru (Spanish)", com.mg.translation.R.string.language_Spanish, "es-PE", "Spanish", com.mg.translation.R.string.country_Peru));
        mSrcLanguageList.add(new LanguageInfo("Puerto Rico (Spanish)", com.mg.translation.R.string.language_Spanish, "es-PR", "Spanish", com.mg.translation.R.string.country_Puerto_Rico));
        mSrcLanguageList.add(new LanguageInfo("Dominican_Republic (Spanish)", com.mg.translation.R.string.language_Spanish, "es-DO", "Spanish", com.mg.translation.R.string.country_Dominican_Republic));
        mSrcLanguageList.add(new LanguageInfo("Uruguay (Spanish)", com.mg.translation.R.string.language_Spanish, "es-UY", "Spanish", com.mg.translation.R.string.country_Uruguay));
        mSrcLanguageList.add(new LanguageInfo("Venezuela (Spanish)", com.mg.translation.R.string.language_Spanish, "es-VE", "Spanish", com.mg.translation.R.string.country_Venezuela));
        mSrcLanguageList.add(new LanguageInfo("Italian", com.mg.translation.R.string.language_Italian, "it"));
        mSrcLanguageList.add(new LanguageInfo("Hindi", com.mg.translation.R.string.language_Hindi, "hi"));
        mSrcLanguageList.add(new LanguageInfo("Vietnamese", com.mg.translation.R.string.language_Vietnamese, "vi"));
        mSrcLanguageList.add(new LanguageInfo("Traditional_Chinese", com.mg.translation.R.string.language_Traditional_Chinese, "zh-TWN"));
        mSrcLanguageList.add(new LanguageInfo("Lao", com.mg.translation.R.string.language_Lao, "lo"));
        mSrcLanguageList.add(new LanguageInfo("Bengal (Bengali)", com.mg.translation.R.string.language_Bengali, "bn", "Bengali", com.mg.translation.R.string.country_Bengal));
        mSrcLanguageList.add(new LanguageInfo("India (Bengali)", com.mg.translation.R.string.language_Bengali, "bn-IN", "Bengali", com.mg.translation.R.string.country_India));
        mSrcLanguageList.add(new LanguageInfo("Filipino", com.mg.translation.R.string.language_Filipino, "tl"));
        // From here most entries pass a trailing 4 that the earlier ones lack; the two Urdu
        // entries keep the five-argument regional form.
        mSrcLanguageList.add(new LanguageInfo("Greek", com.mg.translation.R.string.language_Greek, "el", 4));
        mSrcLanguageList.add(new LanguageInfo("Persian", com.mg.translation.R.string.language_Persian, "fa-IR", 4));
        mSrcLanguageList.add(new LanguageInfo("Khmer", com.mg.translation.R.string.language_Khmer, "km-KH", 4));
        mSrcLanguageList.add(new LanguageInfo("Kannada", com.mg.translation.R.string.language_Kannada, "kn-IN", 4));
        mSrcLanguageList.add(new LanguageInfo("Macedonian", com.mg.translation.R.string.language_Macedonian, "mk-MK", 4));
        mSrcLanguageList.add(new LanguageInfo("Malayalam", com.mg.translation.R.string.language_Malayalam, "ml-IN", 4));
        mSrcLanguageList.add(new LanguageInfo("Mongolian ", com.mg.translation.R.string.language_Mongolian, "mn-MN", 4));
        mSrcLanguageList.add(new LanguageInfo("Nepali", com.mg.translation.R.string.language_Nepali, "ne-NP", 4));
        mSrcLanguageList.add(new LanguageInfo("Punjabi", com.mg.translation.R.string.language_Punjabi, "pa-guru-IN", 4));
        mSrcLanguageList.add(new LanguageInfo("Sinhala", com.mg.translation.R.string.language_Sinhala, "si-LK", 4));
        mSrcLanguageList.add(new LanguageInfo("Albanian", com.mg.translation.R.string.language_Albanian, "sq-AL", 4));
        mSrcLanguageList.add(new LanguageInfo("Sundanese", com.mg.translation.R.string.language_Sundanese, "su-ID", 4));
        mSrcLanguageList.add(new LanguageInfo("Swahili", com.mg.translation.R.string.language_Swahili, "sw-KE", 4));
        mSrcLanguageList.add(new LanguageInfo("Pakistan (Urdu)", com.mg.translation.R.string.language_Urdu, "ur-PK", "Urdu", com.mg.translation.R.string.country_Pakistan));
        mSrcLanguageList.add(new LanguageInfo("India (Urdu)", com.mg.translation.R.string.language_Urdu, "ur-IN", "Urdu", com.mg.translation.R.string.country_India));
        mSrcLanguageList.add(new LanguageInfo("Uzbek ", com.mg.translation.R.string.language_Uzbek, "uz-UZ", 4));
        mSrcLanguageList.add(new LanguageInfo("Zulu", com.mg.translation.R.string.language_Zulu, "zu-ZA", 4));
        mSrcLanguageList.add(new LanguageInfo("Bulgaria", com.mg.translation.R.string.language_Bulgarian, "bg", 4));
        mSrcLanguageList.add(new LanguageInfo("Catalan", com.mg.translation.R.string.language_Catalan, "ca", 4));
        mSrcLanguageList.add(new LanguageInfo("Hebrew", com.mg.translation.R.string.language_Hebrew, "he", 4));
        mSrcLanguageList.add(new LanguageInfo("Hungarian", com.mg.translation.R.string.language_Hungarian, "hu", 4));
        mSrcLanguageList.add(new LanguageInfo("Indonesian", com.mg.translation.R.string.language_Indonesian, "id", 4));
        mSrcLanguageList.add(new LanguageInfo("Lithuanian", com.mg.translation.R.string.language_Lithuanian, "lt-LT", 4));
        mSrcLanguageList.add(new LanguageInfo("Norwegian", com.mg.translation.R.string.language_Norwegian, "no", 4));
        mSrcLanguageList.add(new LanguageInfo("Slovak", com.mg.translation.R.string.language_Slovak, "sk", 4));
        mSrcLanguageList.add(new LanguageInfo("Slovenian", com.mg.translation.R.string.language_Slovenian, "sl", 4));
        mSrcLanguageList.add(new LanguageInfo("Serbian", com.mg.translation.R.string.language_Serbian, "sr", 4));
        mSrcLanguageList.add(new LanguageInfo("Ukrainian", com.mg.translation.R.string.language_Ukrainian, "uk", 4));
        mSrcLanguageList.add(new LanguageInfo("Afrikaans", com.mg.translation.R.string.language_Afrikaans, "af-ZA", 4));
        mSrcLanguageList.add(new LanguageInfo("Amharic", com.mg.translation.R.string.language_Amharic, "am-ET", 4));
        mSrcLanguageList.add(new LanguageInfo("Azerbaijani", com.mg.translation.R.string.language_Azerbaijani, "az-AZ", 4));
        mSrcLanguageList.add(new LanguageInfo("Estonian", com.mg.translation.R.string.language_Estonian, "et-EE", 4));
        mSrcLanguageList.add(new LanguageInfo("Basque ", com.mg.translation.R.string.language_Basque, "eu-ES", 4));
        mSrcLanguageList.add(new LanguageInfo("Galician", com.mg.translation.R.string.language_Galician, "gl-ES", 4));
        mSrcLanguageList.add(new LanguageInfo("Gujarati", com.mg.translation.R.string.language_Gujarati, "gu-IN", 4));
        mSrcLanguageList.add(new LanguageInfo("Armenian", com.mg.translation.R.string.language_Armenian, "hy-AM", 4));
        mSrcLanguageList.add(new LanguageInfo("Icelandic", com.mg.translation.R.string.language_Icelandic, "is-IS", 4));
        mSrcLanguageList.add(new LanguageInfo("Javanese", com.mg.translation.R.string.language_Javanese, "jv-ID", 4));
        mSrcLanguageList.add(new LanguageInfo("Georgian", com.mg.translation.R.string.language_Georgian, "ka-GE", 4));
        mSrcLanguageList.add(new LanguageInfo("Marathi", com.mg.translation.R.string.language_Marathi, "mr-IN", 4));
        mSrcLanguageList.add(new LanguageInfo("Burmese", com.mg.translation.R.string.language_Burmese, "my-MM", 4));
    }

    /**
     * Holds one session: it creates the WebSocket client off the caller's thread and relays its
     * four callbacks to the listener, each skipped when the listener is null.
     */
    public class YoudaoThread extends Thread {


        /**
         * Signed URI built by getUri, parsed into a URI only inside run so that a syntax error is
         * reported through the listener.
         */
        private String uri;
        private MediaProjection mediaProjection;
        /**
         * Volatile because run assigns it while onStop may read it from another thread.
         */
        private volatile YoudaoWebSocketClient mYoudaoWebSocketClient;
        /**
         * Volatile stop request. It stays set once true, and run checks it both before and after
         * connecting.
         */
        private volatile boolean mStopped;
        private SpeedListener speedListener;

        /**
         * Only stores the arguments; nothing connects until start runs run on the new thread.
         */
        public YoudaoThread(MediaProjection mediaProjection,String uri, SpeedListener speedListener) {
            this.mediaProjection = mediaProjection;
            this.speedListener = speedListener;
            this.uri = uri;
        }

        /**
         * Safe to call at any time: with no client yet, the stop is remembered for run().
         */
        public void onStop() {
            mStopped = true;
            if (mYoudaoWebSocketClient != null) {
                mYoudaoWebSocketClient.stop();
            }
        }

        /**
         * The client is assigned before the first stop check. That way either onStop sees the
         * client and stops it, or run sees mStopped and never connects.
         */
        @Override
        public void run() {
            // The thread was built without a Runnable, so this call does nothing.
            super.run();
            try {
                // Each client callback maps one-to-one to the listener: connectSuccess to
                // onInitSuccess, disConnect to onDisconnect, onContent to onContent and onError to
                // onFail with the same code and message.
                mYoudaoWebSocketClient = new YoudaoWebSocketClient(mContext, new URI(uri), mediaProjection, new WebSocketClientListen() {
                    @Override
                    public void connectSuccess() {
                        if (speedListener != null) {
                            speedListener.onInitSuccess();
                        }
                    }

                    @Override
                    public void disConnect() {
                        if (speedListener != null) {
                            speedListener.onDisconnect();
                        }
                    }

                    @Override
                    public void onContent(SpeedResultVO result) {
                        if (speedListener != null) {
                            speedListener.onContent(result);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (speedListener != null) {
                            speedListener.onFail(code,message);
                        }
                    }
                });
                // Catches a stop that arrived before the client was assigned, when onStop had no
                // client to stop.
                if (mStopped) {
                    return;
                }
                // The client gets the context, the parsed URI and the media projection from the
                // thread's fields.
                mYoudaoWebSocketClient.connectWebSocketClient();
                // Catches a stop that arrived while connecting, so the new connection is closed
                // instead of left open. The client can then get stop from both onStop and here.
                if (mStopped) {
                    mYoudaoWebSocketClient.stop();
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                if (speedListener != null) {
                    speedListener.onFail(-2,e.getMessage());
                }
            }
        }
    }

}
