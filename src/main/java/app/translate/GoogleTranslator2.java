/*
 * Translates text through TranslateRepository's googleTranslateVip call and reports back through a
 * TranslateCallback, either for one block of text or for a list of OCR results. translate reads an
 * API key, then picks the batch or single path by the request's runtime type. Each path builds a
 * GoogleVipListTranslateReq holding a source, a target and a list of query strings, then observes
 * the LiveData the repository returns. When a reply arrives, the single path joins all translated
 * blocks into the request's result, and the batch path writes each translation into the
 * OcrResultVO at the same position. A missing key, a failed reply or a count mismatch ends in
 * onTranslateFailed, and the supported languages come from a table that is built the first time it
 * is asked for.
 */
package app.translate;

import language.LanguageInfo;

import translator.BatchTranslateRequest;
import translator.Translator2;
import translator.TranslateCallback;
import translator.TranslateRequest;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.mg.base.http.http.req.BaseReq;
import com.mg.base.LogUtils;
import com.mg.translation.R;
import com.mg.translation.http.req.GoogleVipListTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.GoogleTranslateResult;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Translator2 implementation whose only per-instance state is the Context and the language table;
 * each request carries its own languages and content, so one instance can serve many calls.
 */
public class GoogleTranslator2 extends Translator2 {

    /**
     * Used for the display name, for every repository call and for every failure report, and held
     * for the life of the translator.
     */
    private final Context context;
    /**
     * Null until getSupportLanguage first runs. After that the same list instance is returned on
     * every call, so a caller that changes the list changes what later calls see.
     */
    private List<LanguageInfo> languages;

    public GoogleTranslator2(Context context) {
        this.context = context;
    }

    /**
     * Each call replaces the list rather than appending to an old one. Entries are in display
     * order, not strict alphabetical order: Sorani follows Kurdish, and Akan sits among the T
     * entries. Codes mix two-letter forms, three-letter forms such as "ceb" and "haw", and tagged
     * forms.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageInfo("Afrikaans", R.string.language_Afrikaans, "af"));                             //南非语
        languages.add(new LanguageInfo("Albanian", R.string.language_Albanian, "sq"));                             //阿尔巴尼亚语
        languages.add(new LanguageInfo("Amharic", R.string.language_Amharic, "am"));                             //阿姆哈拉语
        languages.add(new LanguageInfo("Arabic", R.string.language_Arabic, "ar"));                             //阿拉伯语
        languages.add(new LanguageInfo("Armenian", R.string.language_Armenian, "hy"));                             //亚美尼亚
        languages.add(new LanguageInfo("Assamese", R.string.language_Assamese, "as"));
        languages.add(new LanguageInfo("Aymara", R.string.language_Aymara, "ay"));
        languages.add(new LanguageInfo("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageInfo("Bambara", R.string.language_Bambara, "bm"));                             //巴巴拉
        languages.add(new LanguageInfo("Basque ", R.string.language_Basque, "eu"));                             //巴斯克
        languages.add(new LanguageInfo("Belarusian", R.string.language_Belarusian, "be"));                             //白俄罗斯语
        languages.add(new LanguageInfo("Bengali", R.string.language_Bengali, "bn"));                             //孟加拉语
        languages.add(new LanguageInfo("Bhojpuri", R.string.language_Bhojpuri, "bho"));
        languages.add(new LanguageInfo("Bosnian", R.string.language_Bosnian, "bs"));                             //波斯尼亚语
        languages.add(new LanguageInfo("Bulgaria", R.string.language_Bulgarian, "bg"));                             //保加利亚语
        languages.add(new LanguageInfo("Catalan", R.string.language_Catalan, "ca"));                             //加泰罗尼亚语
        languages.add(new LanguageInfo("Cebuano", R.string.language_Cebuano, "ceb"));                             //宿务岛
        // Both Chinese entries carry region-tagged codes rather than a bare "zh", which keeps
        // simplified and traditional apart.
        languages.add(new LanguageInfo("Chinese", R.string.language_Chinese, "zh-CN"));                             //中文（简体）
        languages.add(new LanguageInfo("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));                             //中文（繁体）
        languages.add(new LanguageInfo("Corsican", R.string.language_Corsican, "co"));                             //科西嘉岛
        languages.add(new LanguageInfo("Croatian", R.string.language_Croatian, "hr"));                             //克罗地亚语
        languages.add(new LanguageInfo("Czech", R.string.language_Czech, "cs"));                             //捷克语
        languages.add(new LanguageInfo("Danish", R.string.language_Danish, "da"));                             //丹麦语
        languages.add(new LanguageInfo("Dhivehi", R.string.language_Dhivehi, "dv"));
        languages.add(new LanguageInfo("Dogri", R.string.language_Dogri, "doi"));
        languages.add(new LanguageInfo("Dutch", R.string.language_Dutch, "nl"));                             //荷兰语
        languages.add(new LanguageInfo("English", R.string.language_English, "en"));                             //英语
        languages.add(new LanguageInfo("Esperanto ", R.string.language_Esperanto, "eo"));                             //世界语
        languages.add(new LanguageInfo("Estonian", R.string.language_Estonian, "et"));                             //爱沙尼亚
        languages.add(new LanguageInfo("Ewe", R.string.language_Ewe, "ee"));
        languages.add(new LanguageInfo("Filipino", R.string.language_Filipino, "fil"));
        languages.add(new LanguageInfo("Finnish", R.string.language_Finnish, "fi"));                             //芬兰语
        languages.add(new LanguageInfo("French", R.string.language_French, "fr"));                             //法语
        languages.add(new LanguageInfo("Frisian", R.string.language_Frisian, "fy"));                             //弗里西语
        languages.add(new LanguageInfo("Galician", R.string.language_Galician, "gl"));                             //加利西亚
        languages.add(new LanguageInfo("Georgian", R.string.language_Georgian, "ka"));                             //格鲁吉亚语
        languages.add(new LanguageInfo("German", R.string.language_German, "de"));                             //德语
        languages.add(new LanguageInfo("Greek", R.string.language_Greek, "el"));                             //希腊语
        languages.add(new LanguageInfo("Guarani", R.string.language_Guarani, "gn"));                             //瓜拉尼语
        languages.add(new LanguageInfo("Gujarati", R.string.language_Gujarati, "gu"));                             //古吉拉特语
        languages.add(new LanguageInfo("Haitian", R.string.language_Haitian, "ht"));                             //海地克里奥尔语
        languages.add(new LanguageInfo("Hausa", R.string.language_Hausa, "ha"));                             //豪萨语
        languages.add(new LanguageInfo("Hawaiian", R.string.language_Hawaiian, "haw"));                             //夏威夷语
        languages.add(new LanguageInfo("Hebrew", R.string.language_Hebrew, "he"));                             //希伯来语
        languages.add(new LanguageInfo("Hindi", R.string.language_Hindi, "hi"));                             //印地语
        languages.add(new LanguageInfo("Hmong", R.string.language_Hmong, "hmn"));                             //苗族
        languages.add(new LanguageInfo("Hungarian", R.string.language_Hungarian, "hu"));                             //匈牙利语
        languages.add(new LanguageInfo("Icelandic", R.string.language_Icelandic, "is"));                             //冰岛语
        languages.add(new LanguageInfo("Igbo", R.string.language_Igbo, "ig"));                             //伊博语
        languages.add(new LanguageInfo("Ilocano", R.string.language_Ilocano, "ilo"));                             //伊洛卡诺
        languages.add(new LanguageInfo("Indonesian", R.string.language_Indonesian, "id"));                             //印度尼西亚语
        languages.add(new LanguageInfo("irish", R.string.language_Irish, "ga"));                             //爱尔兰
        languages.add(new LanguageInfo("Italian", R.string.language_Italian, "it"));                             //意大利语
        languages.add(new LanguageInfo("Japanese", R.string.language_Japanese, "ja"));                             //日语
        languages.add(new LanguageInfo("Javanese", R.string.language_Javanese, "jv"));                             //爪哇语
        languages.add(new LanguageInfo("Kannada", R.string.language_Kannada, "kn"));                             //坎纳达语
        languages.add(new LanguageInfo("Kazakh", R.string.language_Kazakh, "kk"));                             //哈萨克语
        languages.add(new LanguageInfo("Khmer", R.string.language_Khmer, "km"));                             //高棉语
        languages.add(new LanguageInfo("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));                             //卢旺达
        languages.add(new LanguageInfo("Konkani", R.string.language_Konkani, "gom"));
        languages.add(new LanguageInfo("Korean", R.string.language_Korean, "ko"));                             //韩语
        languages.add(new LanguageInfo("Krio", R.string.language_Krio, "kri"));
        languages.add(new LanguageInfo("Kurdish", R.string.language_Kurdish, "ku"));                             //库尔德语
        languages.add(new LanguageInfo("Sorani", R.string.language_Sorani, "ckb"));                             //中央库尔德语
        languages.add(new LanguageInfo("Kyrgyz", R.string.language_Kyrgyz, "ky"));                             //吉尔吉斯语
        languages.add(new LanguageInfo("Lao", R.string.language_Lao, "lo"));                             //老挝语
        languages.add(new LanguageInfo("Latin", R.string.language_Latin, "la"));                             //拉丁文
        languages.add(new LanguageInfo("Latvian", R.string.language_Latvian, "lv"));                             //拉脱维亚语
        languages.add(new LanguageInfo("Lingala", R.string.language_Lingala, "ln"));                             //林加拉语
        languages.add(new LanguageInfo("Lithuanian", R.string.language_Lithuanian, "lt"));                             //立陶宛语
        languages.add(new LanguageInfo("Luganda", R.string.language_Luganda, "lg"));                             //卢甘达
        languages.add(new LanguageInfo("Luxembourgish", R.string.language_Luxembourgish, "lb"));                             //卢森堡
        languages.add(new LanguageInfo("Macedonian", R.string.language_Macedonian, "mk"));                             //马其顿语
        languages.add(new LanguageInfo("Maithili", R.string.language_Maithili, "mai"));
        languages.add(new LanguageInfo("Malagasy", R.string.language_Malagasy, "mg"));                             //马拉加斯
        languages.add(new LanguageInfo("Malay", R.string.language_Malay, "ms"));                             //马来语
        languages.add(new LanguageInfo("Malayalam", R.string.language_Malayalam, "ml"));                             //马拉雅拉姆语
        languages.add(new LanguageInfo("Maltese", R.string.language_Maltese, "mt"));                             //马耳他语
        languages.add(new LanguageInfo("Maori", R.string.language_Maori, "mi"));                             //毛利语
        languages.add(new LanguageInfo("Marathi", R.string.language_Marathi, "mr"));                             //马拉地语
        // "mni-Mtei" is the only code in the table with a script subtag, not a region subtag.
        languages.add(new LanguageInfo("Meiteilon", R.string.language_Meiteilon, "mni-Mtei"));
        languages.add(new LanguageInfo("Mizo", R.string.language_Mizo, "lus"));
        languages.add(new LanguageInfo("Mongolian ", R.string.language_Mongolian, "mn"));                             //蒙古语
        languages.add(new LanguageInfo("Burmese", R.string.language_Burmese, "my"));                             //缅甸语
        languages.add(new LanguageInfo("Nepali", R.string.language_Nepali, "ne"));                             //尼泊尔语
        languages.add(new LanguageInfo("Norwegian", R.string.language_Norwegian, "no"));                             //挪威语
        languages.add(new LanguageInfo("Chichewa", R.string.language_Chichewa, "ny"));                             //奇切瓦语（齐切瓦语）
        languages.add(new LanguageInfo("Oriya", R.string.language_Oriya, "or"));                             //奥里亚语
        languages.add(new LanguageInfo("Oromo", R.string.language_Oromo, "om"));                             //奥罗莫
        languages.add(new LanguageInfo("Pashto", R.string.language_Pashto, "ps"));                             //普什图语
        languages.add(new LanguageInfo("Persian", R.string.language_Persian, "fa"));                             //波斯语
        languages.add(new LanguageInfo("Polish", R.string.language_Polish, "pl"));                             //波兰语
        languages.add(new LanguageInfo("Portuguese", R.string.language_Portuguese, "pt"));                             //葡萄牙语
        languages.add(new LanguageInfo("Punjabi", R.string.language_Punjabi, "pa"));                             //旁遮普语
        languages.add(new LanguageInfo("Quechua", R.string.language_Quechua, "qu"));                             //盖丘亚语
        languages.add(new LanguageInfo("Romanian", R.string.language_Romanian, "ro"));                             //罗马尼亚
        languages.add(new LanguageInfo("Russian", R.string.language_Russian, "ru"));                             //俄语
        languages.add(new LanguageInfo("Samoan", R.string.language_Samoan, "sm"));                             //萨摩亚
        languages.add(new LanguageInfo("Sanskrit", R.string.language_Sanskrit, "sa"));                             //梵语
        languages.add(new LanguageInfo("Gaelic", R.string.language_Gaelic, "gd"));                             //苏格兰盖尔语（盖尔语）
        languages.add(new LanguageInfo("Sepedi", R.string.language_Sepedi, "nso"));                             //赛佩迪
        languages.add(new LanguageInfo("Serbian", R.string.language_Serbian, "sr"));                             //塞尔维亚
        languages.add(new LanguageInfo("Southern_Sotho", R.string.language_Southern_Sotho, "st"));                             //南索托语
        languages.add(new LanguageInfo("Shona", R.string.language_Shona, "sn"));                             //绍纳语
        languages.add(new LanguageInfo("Sindhi", R.string.language_Sindhi, "sd"));                             //信德语
        languages.add(new LanguageInfo("Sinhala", R.string.language_Sinhala, "si"));                             //僧伽罗语
        languages.add(new LanguageInfo("Slovak", R.string.language_Slovak, "sk"));                             //斯洛伐克语
        languages.add(new LanguageInfo("Slovenian", R.string.language_Slovenian, "sl"));                             //斯洛文尼亚语
        languages.add(new LanguageInfo("Somali", R.string.language_Somali, "so"));                             //索马里
        languages.add(new LanguageInfo("Spanish", R.string.language_Spanish, "es"));                             //西班牙语
        languages.add(new LanguageInfo("Sundanese", R.string.language_Sundanese, "su"));                             //巽他语
        languages.add(new LanguageInfo("Swahili", R.string.language_Swahili, "sw"));                             //斯瓦希里语
        languages.add(new LanguageInfo("Swedish", R.string.language_Swedish, "sv"));                             //瑞典语
        languages.add(new LanguageInfo("Tagalog", R.string.language_Tagalog, "tl"));                             //他加禄语
        languages.add(new LanguageInfo("Tajik", R.string.language_Tajik, "tg"));                             //塔吉克语
        languages.add(new LanguageInfo("Tamil", R.string.language_Tamil, "ta"));                             //泰米尔语
        languages.add(new LanguageInfo("Tatar", R.string.language_Tatar, "tt"));                             //塔塔尔
        languages.add(new LanguageInfo("Telugu", R.string.language_Telugu, "te"));                             //泰卢固语
        languages.add(new LanguageInfo("Thai", R.string.language_Thai, "th"));                             //泰国
        languages.add(new LanguageInfo("Tigrinya", R.string.language_Tigrinya, "ti"));                             //提格尼亚
        languages.add(new LanguageInfo("Tsonga", R.string.language_Tsonga, "ts"));                             //聪加语
        languages.add(new LanguageInfo("Turkish", R.string.language_Turkish, "tr"));                             //土耳其
        languages.add(new LanguageInfo("Turkmen", R.string.language_Turkmen, "tk"));                             //土库曼语
        languages.add(new LanguageInfo("Akan", R.string.language_Akan, "ak"));                             //阿坎语
        languages.add(new LanguageInfo("Ukrainian", R.string.language_Ukrainian, "uk"));                             //乌克兰语
        languages.add(new LanguageInfo("Urdu", R.string.language_Urdu, "ur"));                             //乌尔都语
        languages.add(new LanguageInfo("Uyghur", R.string.language_Uyghur, "ug"));                             //维吾尔语
        languages.add(new LanguageInfo("Uzbek ", R.string.language_Uzbek, "uz"));                             //乌兹别克
        languages.add(new LanguageInfo("Vietnamese", R.string.language_Vietnamese, "vi"));                             //越南语
        languages.add(new LanguageInfo("Welsh", R.string.language_Welsh, "cy"));                             //威尔士
        languages.add(new LanguageInfo("Xhosa", R.string.language_Xhosa, "xh"));                             //科萨语
        languages.add(new LanguageInfo("Yiddish", R.string.language_Yiddish, "yi"));                             //意第绪语
        languages.add(new LanguageInfo("Yoruba", R.string.language_Yoruba, "yo"));                             //约鲁巴语
        languages.add(new LanguageInfo("Zulu", R.string.language_Zulu, "zu"));                             //祖鲁

    }

    /**
     * Handles the reply for a single request. A null or unsuccessful result, or missing data or
     * translations, goes to onTranslateFailed and stops. Otherwise each block's text is appended
     * with a newline and the whole string is trimmed, so the blocks "Hola" and "Mundo" become
     * "Hola\nMundo", mirroring the newline split in buildRequest. The request is then reported
     * with onSuccess and the flag false.
     */
    private void onSingleTranslateResult(TranslateRequest request, TranslateCallback translateCallback, GoogleTranslateResult result) {
        if (result == null || !result.isSuccess()) {
            onTranslateFailed(context, request, translateCallback);
            return;
        }

        GoogleTranslateResult.GoogleTranslateArray dataVo = result.getData();
        if (dataVo == null || dataVo.getTranslations() == null) {
            onTranslateFailed(context, request, translateCallback);
            return;
        }

        List<GoogleTranslateResult.GoogleTranslateBlock> vos = dataVo.getTranslations();
        StringBuilder stringBuilder = new StringBuilder();
        // An empty translations list passes the checks above and yields an empty result that is
        // still reported as success.
        for (GoogleTranslateResult.GoogleTranslateBlock block : vos) {
            stringBuilder.append(block.getTranslatedText()).append("\n");
        }
        // trim drops the newline added after the last block. It also strips leading whitespace
        // from the first block and trailing whitespace from the last.
        request.setResult(stringBuilder.toString().trim());
        translateCallback.onSuccess(request, false);
    }

    /**
     * 结果回调
     *
     * @param batchRequest 批量翻译请求
     * @param batchCallback 批量翻译回调
     * @param ocrBean 批量翻译请求的文本列表
     * @param result    批量翻译结果
     */
    private void onBatchTranslateResult(BatchTranslateRequest batchRequest, TranslateCallback batchCallback, List ocrBean, GoogleTranslateResult result) {
        // The failure checks match the single path: first a null or unsuccessful result, then
        // missing data or a missing translations list.
        if (result == null || !result.isSuccess()) {
            onTranslateFailed(context, batchRequest, batchCallback);
            return;
        }

        GoogleTranslateResult.GoogleTranslateArray dataVo = result.getData();
        if (dataVo == null || dataVo.getTranslations() == null) {
            onTranslateFailed(context, batchRequest, batchCallback);
            return;
        }
        List<GoogleTranslateResult.GoogleTranslateBlock> vos = dataVo.getTranslations();
        // Translations are matched to OCR items only by position, so the counts must agree. With
        // three OCR items and two translations the whole batch fails and no item is updated.
        if (vos.size() != ocrBean.size()) {
            onTranslateFailed(context, batchRequest, batchCallback);
            return;
        }
        // Each OcrResultVO in the list captured by translateBatch gets its destStr set in place;
        // nothing is returned, and the callback alone signals that the items are filled.
        for (int i = 0; i < vos.size(); i++) {
            // The raw List is cast one element at a time. An element that is not an OcrResultVO
            // throws ClassCastException here, after the earlier items have already been updated.
            OcrResultVO ocrResult = (OcrResultVO) ocrBean.get(i);
            ocrResult.setDestStr(vos.get(i).getTranslatedText());
        }
        // Success is reported with the flag true, where the single path passes false.
        batchCallback.onSuccess(batchRequest, true);
    }

    @Override
    public String getName() {
        // Localized display name read from string resources, so it follows the app's current
        // locale configuration.
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getTypeId() {
        // Fixed numeric id for this translator type, the same for every instance.
        return 9;
    }

    /**
     * @return 是否支持检测语种
     */
    @Override
    public boolean isSupportAuto() {
        // Reports no language auto-detection, even though both request builders send "auto" as the
        // source when the source language is not found.
        return false;
    }

    /**
     * Holds nothing that needs releasing, so closing does nothing.
     */
    @Override
    public void close() {
    }

    @Override
    public void translate(TranslateRequest request, TranslateCallback callback) {
        // A null request or callback returns silently with no callback invoked, since there is
        // nowhere to report a result.
        if (callback == null || request == null) {
            return;
        }
        // The key comes from TranslateApiHelper. An empty or null key fails the request before any
        // network call, on both the single and the batch path.
        String apiKey = TranslateApiHelper.getDeeplApiKey(context);
        if (TextUtils.isEmpty(apiKey)) {
            onTranslateFailed(context, request, callback);
            return;
        }
        // Dispatch is by runtime type: a BatchTranslateRequest goes to translateBatch, which sends
        // its OCR results, and any other request goes to translateText, which sends its content
        // string.
        if (request instanceof BatchTranslateRequest) {
            translateBatch((BatchTranslateRequest) request, apiKey, callback);
        } else {
            translateText(request, apiKey, callback);
        }
    }

    /**
     * Builds the request for plain text. Both languages are resolved through getLanguageVo with
     * false, and the text is split into one query string per line.
     */
    @Override
    public BaseReq buildRequest(String text, String srcLanguage, String dstLanguage) {
        GoogleVipListTranslateReq translateReq = new GoogleVipListTranslateReq();
        LanguageInfo languageInfo = getLanguageVo(dstLanguage, false);
        LanguageInfo srcLanguageInfo = getLanguageVo(srcLanguage, false);
        if (srcLanguageInfo != null) {
            translateReq.setSource(srcLanguageInfo.getCode());
        } else {
            // A source language that is not resolved falls back to "auto".
            translateReq.setSource("auto");
        }
        // A target language that is not resolved leaves the target unset, with no fallback
        // applied.
        if (languageInfo != null) {
            translateReq.setTarget(languageInfo.getCode());
        }
        List<String> list = new ArrayList<>();

        // String.split drops trailing empty strings, so "a\nb\n" gives ["a", "b"], while "a\n\nb"
        // keeps the empty middle line as ["a", "", "b"]. With "\r\n" line endings, each piece
        // except the last keeps its "\r".
        String[] array = text.split("\n");
        int len = array.length;

        // subList(0, len) spans the whole array, so every line is copied into a new modifiable
        // ArrayList before it is handed to setQ.
        list.addAll(Arrays.asList(array).subList(0, len));
        translateReq.setQ(list);
        return translateReq;
    }

    /**
     * Builds the table on the first call only, then returns the cached list.
     */
    @Override
    public List<LanguageInfo> getSupportLanguage() {
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    /**
     * Builds the batch request. Language handling is the same as in buildRequest, but the query
     * holds one string per OCR item in list order, which is the order onBatchTranslateResult
     * relies on when it writes translations back. An empty list gives an empty query.
     */
    public BaseReq buildBatchTranslateReq(List<OcrResultVO> ocrBean, String srcLanguage, String dstLanguage) {
        GoogleVipListTranslateReq translateReq = new GoogleVipListTranslateReq();
        LanguageInfo languageInfo = getLanguageVo(dstLanguage,false);

        LanguageInfo srcLanguageInfo = getLanguageVo(srcLanguage, false);
        if (srcLanguageInfo != null) {
            translateReq.setSource(srcLanguageInfo.getCode());
        } else {
            translateReq.setSource("auto");
        }
        if (languageInfo != null) {
            translateReq.setTarget(languageInfo.getCode());
            // Logs the requested target language at error level whenever it resolves.
            LogUtils.logError("==toLanguageVO=:" + dstLanguage);
        }
        List<String> list = new ArrayList<>();
        // getSourceStr is added as it is, with no null or empty check, so no item is skipped and
        // query positions stay aligned with the OCR list.
        for (OcrResultVO bean : ocrBean) {
            list.add(bean.getSourceStr());
        }
        translateReq.setQ(list);
        return translateReq;
    }

    /**
     * Single-request path. It builds the line-split request, calls the repository with the key,
     * and handles the reply in onSingleTranslateResult once the LiveData emits.
     */
    public void translateText(TranslateRequest request, String apiKey, TranslateCallback callback) {
        // Empty or null text completes at once without a network request. The result is left unset
        // and reported through onSuccess, not onTranslateFailed.
        if (TextUtils.isEmpty(request.getContent())) {
            callback.onSuccess(request, false);
            return;
        }
        TranslateRepository translateRepository = TranslateRepository.getInstance();
        BaseReq req = buildRequest(request.getContent(), request.getFromLanguage(), request.getToLanguage());
        LiveData<GoogleTranslateResult> observer = translateRepository.googleTranslateVip(context, req, apiKey);
        // observeForever needs no LifecycleOwner, so this observer stays registered and runs for
        // every value the LiveData emits. LiveData requires this call to be made on the main
        // thread.
        observer.observeForever(result -> onSingleTranslateResult(request, callback, result));
    }

    /**
     * synchronized covers only building the request and subscribing; the reply arrives later
     * through the observer, outside the lock. Unlike translateText there is no empty-content
     * check, so an empty OCR list is still sent.
     */
    public synchronized void translateBatch(BatchTranslateRequest batchRequest, String apiKey, TranslateCallback callback) {
        // Raw List taken from the request. Its elements are read as OcrResultVO by
        // buildBatchTranslateReq and by the cast in onBatchTranslateResult.
        List list = batchRequest.getOcrResults();
        TranslateRepository translateRepository = TranslateRepository.getInstance();
        BaseReq req = buildBatchTranslateReq(list, batchRequest.getFromLanguage(), batchRequest.getToLanguage());
        LiveData<GoogleTranslateResult> observer = translateRepository.googleTranslateVip(context, req, apiKey);
        // The same list instance that built the query is passed to the result handler, so the
        // positions used to write translations back match the positions that were sent.
        observer.observeForever(result -> onBatchTranslateResult(batchRequest, callback, list, result));
    }
}
