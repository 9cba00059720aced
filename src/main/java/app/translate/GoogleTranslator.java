/*
 * Translates text through a remote service by building request objects and passing them to
 * TranslateRepository, whose observable results are turned into callback calls. translate sends
 * batch OCR requests to translateBatch and every other request to translateSingle, which splits
 * the content on newlines to choose a one-line request or a JSON multi-line request. Each path
 * registers a forever-observer whose handler (onSingleResult, onMultiResult or onBatchResult)
 * writes the translation back into the request or into its OCR items and then calls onSuccess, or
 * calls the inherited onTranslateFailed. The target language is turned into a service code by the
 * inherited getLanguageVo, and getSupportLanguage exposes the list of codes this translator
 * offers, built on first use.
 */
package app.translate;

import language.LanguageInfo;

import translator.BaseTranslator;
import translator.TranslateRequest;
import translator.BatchTranslateRequest;
import translator.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.MultiTranslateJsonReq;
import com.mg.translation.http.req.MultiTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * google翻译
 */
public class GoogleTranslator extends BaseTranslator {

    /**
     * Used to resolve the display name, passed to every repository call, and passed to
     * onTranslateFailed, so it must outlive any request still waiting for a result.
     */
    private final Context context;

    public GoogleTranslator(Context context) {
        this.context = context;
    }


    /**
     * Stays null until the first getSupportLanguage call fills it; nothing else writes it.
     */
    private List<LanguageInfo> languages;

    /**
     * Returns a localized label from string resources, so the text follows the device locale
     * rather than being fixed.
     */
    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    /**
     * A fixed id that tells this translator apart from other BaseTranslator subclasses; it must
     * stay stable wherever it is stored or compared.
     */
    @Override
    public int getTypeId() {
        return 34;
    }

    /**
     * Nothing is released here; the observers registered by the translate paths are not touched by
     * close.
     */
    @Override
    public void close() {
    }


    /**
     * A null request or callback returns without any callback, so the caller gets neither success
     * nor failure in that case.
     */
    @Override
    public void translate(TranslateRequest request, TranslateCallback callback) {
        if (callback == null || request == null) {
            return;
        }
        // The choice is made on the runtime type, so a BatchTranslateRequest always takes the OCR
        // path even if it also carries plain content.
        if (request instanceof BatchTranslateRequest) {
            translateBatch((BatchTranslateRequest) request, callback);
        } else {
            translateSingle(request, callback);
        }
    }

    /**
     * Only the target language is sent; the from argument is ignored, so the source language is
     * left to the service.
     */
    @Override
    public BaseReq buildRequest(String text, String from, String to) {
        MultiTranslateReq translateReq = new MultiTranslateReq();
        // If getLanguageVo finds no entry for the target, setTo is skipped and the request goes
        // out with only the text set.
        LanguageInfo info = getLanguageVo(to, false);
        if (info != null) {
            translateReq.setTo(info.getCode());
        }
        translateReq.setQ(text);
        return translateReq;
    }


    /**
     * The list is built once and the same instance is returned on later calls, so changes a caller
     * makes to it are seen by every other caller.
     */
    @Override
    public List<LanguageInfo> getSupportLanguage() {
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }


    /**
     * Each entry pairs a display name, a string resource for the localized label, and the code
     * sent as the request's target; the codes are the service's own, for example zh-CN and zh-TW
     * for the two Chinese forms. Order here is the order callers receive.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageInfo("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageInfo("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageInfo("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageInfo("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageInfo("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageInfo("Assamese", R.string.language_Assamese, "as"));
        languages.add(new LanguageInfo("Aymara", R.string.language_Aymara, "ay"));
        languages.add(new LanguageInfo("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageInfo("Bambara", R.string.language_Bambara, "bm"));
        languages.add(new LanguageInfo("Basque ", R.string.language_Basque, "eu"));// 巴斯克语
        languages.add(new LanguageInfo("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageInfo("Bengali", R.string.language_Bengali, "bn"));// 孟加拉语
        languages.add(new LanguageInfo("Bhojpuri", R.string.language_Bhojpuri, "bho"));
        languages.add(new LanguageInfo("Bosnian", R.string.language_Bosnian, "bs"));// 波斯尼亚
        languages.add(new LanguageInfo("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageInfo("Catalan", R.string.language_Catalan, "ca"));// 加泰隆语
        languages.add(new LanguageInfo("Cebuano", R.string.language_Cebuano, "ceb"));//宿务语
        languages.add(new LanguageInfo("Chinese", R.string.language_Chinese, "zh-CN"));//中文（简体）
        languages.add(new LanguageInfo("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));//中文（繁体）
        languages.add(new LanguageInfo("Corsican", R.string.language_Corsican, "co"));//科西嘉岛语
        languages.add(new LanguageInfo("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageInfo("Czech", R.string.language_Czech, "cs"));// 捷克语
        languages.add(new LanguageInfo("Danish", R.string.language_Danish, "da"));// 丹麦语
        languages.add(new LanguageInfo("Dhivehi", R.string.language_Dhivehi, "dv"));//迪维埃利语
        languages.add(new LanguageInfo("Dogri", R.string.language_Dogri, "doi"));//多格拉语
        languages.add(new LanguageInfo("Dutch", R.string.language_Dutch, "nl"));//荷兰语
        languages.add(new LanguageInfo("English", R.string.language_English, "en"));//英语
        languages.add(new LanguageInfo("Esperanto ", R.string.language_Esperanto, "eo"));//世界语
        languages.add(new LanguageInfo("Estonian", R.string.language_Estonian, "et"));//爱沙尼亚
        languages.add(new LanguageInfo("Ewe", R.string.language_Ewe, "ee"));//埃维语
        languages.add(new LanguageInfo("Filipino", R.string.language_Filipino, "tl"));
        languages.add(new LanguageInfo("Finnish", R.string.language_Finnish, "fi"));//芬兰语
        languages.add(new LanguageInfo("French", R.string.language_French, "fr"));//法语
        languages.add(new LanguageInfo("Frisian", R.string.language_Frisian, "fy"));//弗里西语
        languages.add(new LanguageInfo("Galician", R.string.language_Galician, "gl"));//加利西亚语
        languages.add(new LanguageInfo("Georgian", R.string.language_Georgian, "ka"));//格鲁吉亚
        languages.add(new LanguageInfo("German", R.string.language_German, "de"));//德语
        languages.add(new LanguageInfo("Greek", R.string.language_Greek, "el"));//希腊语
        languages.add(new LanguageInfo("Guarani", R.string.language_Guarani, "gn"));//瓜拉尼
        languages.add(new LanguageInfo("Gujarati", R.string.language_Gujarati, "gu"));//古吉拉特语
        languages.add(new LanguageInfo("Haitian", R.string.language_Haitian, "ht"));//海地克里奥尔
        languages.add(new LanguageInfo("Hausa", R.string.language_Hausa, "ha"));//豪萨
        languages.add(new LanguageInfo("Hawaiian", R.string.language_Hawaiian, "haw"));//夏威夷
        languages.add(new LanguageInfo("Hebrew", R.string.language_Hebrew, "iw"));//希伯来语
        languages.add(new LanguageInfo("Hindi", R.string.language_Hindi, "hi"));// 北印度语
        languages.add(new LanguageInfo("Hmong", R.string.language_Hmong, "hmn"));//苗族
        languages.add(new LanguageInfo("Hungarian", R.string.language_Hungarian, "hu"));//匈牙利语
        languages.add(new LanguageInfo("Icelandic", R.string.language_Icelandic, "is"));//冰岛
        languages.add(new LanguageInfo("Igbo", R.string.language_Igbo, "ig"));//伊博语
        languages.add(new LanguageInfo("Ilocano", R.string.language_Ilocano, "ilo"));//伊洛卡诺
        languages.add(new LanguageInfo("Indonesian", R.string.language_Indonesian, "id"));//印尼语
        languages.add(new LanguageInfo("irish", R.string.language_Irish, "ga"));//爱尔兰语
        languages.add(new LanguageInfo("Italian", R.string.language_Italian, "it"));//意大利语
        languages.add(new LanguageInfo("Japanese", R.string.language_Japanese, "ja"));//日语
        languages.add(new LanguageInfo("Javanese", R.string.language_Javanese, "jw"));//爪哇岛
        languages.add(new LanguageInfo("Kannada", R.string.language_Kannada, "kn"));//坎纳达语
        languages.add(new LanguageInfo("Kazakh", R.string.language_Kazakh, "kk"));//哈萨克语
        languages.add(new LanguageInfo("Khmer", R.string.language_Khmer, "km"));//高棉语
        languages.add(new LanguageInfo("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));//卢旺达语
        languages.add(new LanguageInfo("Konkani", R.string.language_Konkani, "gom"));//孔卡尼语
        languages.add(new LanguageInfo("Korean", R.string.language_Korean, "ko"));//韩语(韩国)
        languages.add(new LanguageInfo("Krio", R.string.language_Krio, "kri"));//克里奥尔语
        languages.add(new LanguageInfo("Kurdish", R.string.language_Kurdish, "ku"));//库尔德语
        languages.add(new LanguageInfo("Sorani", R.string.language_Sorani, "ckb"));//索拉尼库尔德语
        languages.add(new LanguageInfo("Kyrgyz", R.string.language_Kyrgyz, "ky"));//柯尔克孜语
        languages.add(new LanguageInfo("Lao", R.string.language_Lao, "lo"));//老挝
        languages.add(new LanguageInfo("Latin", R.string.language_Latin, "la"));//拉丁语
        languages.add(new LanguageInfo("Latvian", R.string.language_Latvian, "lv"));//拉脱维亚
        languages.add(new LanguageInfo("Lingala", R.string.language_Lingala, "ln"));//林加拉语
        languages.add(new LanguageInfo("Lithuanian", R.string.language_Lithuanian, "lt"));//立陶宛语
        languages.add(new LanguageInfo("Luganda", R.string.language_Luganda, "lg"));//卢甘达
        languages.add(new LanguageInfo("Luxembourgish", R.string.language_Luxembourgish, "lb"));//卢森堡
        languages.add(new LanguageInfo("Macedonian", R.string.language_Macedonian, "mk"));//马其顿
        languages.add(new LanguageInfo("Maithili", R.string.language_Maithili, "mai"));//迈蒂利语
        languages.add(new LanguageInfo("Malagasy", R.string.language_Malagasy, "mg"));//马拉加斯
        languages.add(new LanguageInfo("Malay", R.string.language_Malay, "ms"));//马来
        languages.add(new LanguageInfo("Malayalam", R.string.language_Malayalam, "ml"));//马来亚拉姆
        languages.add(new LanguageInfo("Maltese", R.string.language_Maltese, "mt"));//马耳他
        languages.add(new LanguageInfo("Maori", R.string.language_Maori, "mi"));//毛利
        languages.add(new LanguageInfo("Marathi", R.string.language_Marathi, "mr"));//马拉地
        languages.add(new LanguageInfo("Meiteilon", R.string.language_Meiteilon, "mni-Mtei"));//曼尼普尔
        languages.add(new LanguageInfo("Mizo", R.string.language_Mizo, "lus"));//米佐
        languages.add(new LanguageInfo("Mongolian ", R.string.language_Mongolian, "mn"));//蒙古
        languages.add(new LanguageInfo("Burmese", R.string.language_Burmese, "my"));//缅甸
        languages.add(new LanguageInfo("Nepali", R.string.language_Nepali, "ne"));//尼泊尔
        languages.add(new LanguageInfo("Norwegian", R.string.language_Norwegian, "no"));//挪威
        languages.add(new LanguageInfo("Oriya", R.string.language_Oriya, "or"));//奥里亚语
        languages.add(new LanguageInfo("Oromo", R.string.language_Oromo, "om"));//奥罗莫语
        languages.add(new LanguageInfo("Pashto", R.string.language_Pashto, "ps"));//普什图语
        languages.add(new LanguageInfo("Persian", R.string.language_Persian, "fa"));//波斯
        languages.add(new LanguageInfo("Polish", R.string.language_Polish, "pl"));//波兰
        languages.add(new LanguageInfo("Portuguese", R.string.language_Portuguese, "pt"));//葡萄牙
        languages.add(new LanguageInfo("Punjabi", R.string.language_Punjabi, "pa"));//旁遮文
        languages.add(new LanguageInfo("Quechua", R.string.language_Quechua, "qu"));//克丘亚语
        languages.add(new LanguageInfo("Romanian", R.string.language_Romanian, "ro"));//罗马尼亚
        languages.add(new LanguageInfo("Russian", R.string.language_Russian, "ru"));//俄语
        languages.add(new LanguageInfo("Samoan", R.string.language_Samoan, "sm"));//萨摩亚语
        languages.add(new LanguageInfo("Sanskrit", R.string.language_Sanskrit, "sa"));//梵文
        languages.add(new LanguageInfo("Gaelic", R.string.language_Gaelic, "gd"));//苏格兰盖尔语
        languages.add(new LanguageInfo("Sepedi", R.string.language_Sepedi, "nso"));//塞佩迪语
        languages.add(new LanguageInfo("Serbian", R.string.language_Serbian, "sr"));
        languages.add(new LanguageInfo("Southern_Sotho", R.string.language_Southern_Sotho, "st"));//塞索托语
        languages.add(new LanguageInfo("Shona", R.string.language_Shona, "sn"));//修纳语
        languages.add(new LanguageInfo("Sindhi", R.string.language_Sindhi, "sd"));//信德语
        languages.add(new LanguageInfo("Sinhala", R.string.language_Sinhala, "si"));//僧加罗语
        languages.add(new LanguageInfo("Slovak", R.string.language_Slovak, "sk"));//斯洛伐克语
        languages.add(new LanguageInfo("Slovenian", R.string.language_Slovenian, "sl"));//斯洛文尼亚语
        languages.add(new LanguageInfo("Somali", R.string.language_Somali, "so"));//索马里
        languages.add(new LanguageInfo("Spanish", R.string.language_Spanish, "es"));//西班牙语
        languages.add(new LanguageInfo("Sundanese", R.string.language_Sundanese, "su"));//巽他语
        languages.add(new LanguageInfo("Swahili", R.string.language_Swahili, "sw"));//斯瓦希里语(肯尼亚)
        languages.add(new LanguageInfo("Swedish", R.string.language_Swedish, "sv"));//瑞典
        languages.add(new LanguageInfo("Tajik", R.string.language_Tajik, "tg"));//塔吉克
        languages.add(new LanguageInfo("Tamil", R.string.language_Tamil, "ta"));//泰米尔
        languages.add(new LanguageInfo("Tatar", R.string.language_Tatar, "tt"));//鞑靼
        languages.add(new LanguageInfo("Telugu", R.string.language_Telugu, "te"));//泰卢固语
        languages.add(new LanguageInfo("Thai", R.string.language_Thai, "th"));//泰国
        languages.add(new LanguageInfo("Tigrinya", R.string.language_Tigrinya, "ti"));//提格里尼亚语
        languages.add(new LanguageInfo("Tsonga", R.string.language_Tsonga, "ts"));//Tsonga
        languages.add(new LanguageInfo("Turkish", R.string.language_Turkish, "tr"));//土耳其
        languages.add(new LanguageInfo("Turkmen", R.string.language_Turkmen, "tk"));//土库曼斯坦
        languages.add(new LanguageInfo("Akan", R.string.language_Akan, "ak"));//阿肯语
        languages.add(new LanguageInfo("Ukrainian", R.string.language_Ukrainian, "uk"));//乌克兰
        languages.add(new LanguageInfo("Urdu", R.string.language_Urdu, "ur"));//乌尔都
        languages.add(new LanguageInfo("Uyghur", R.string.language_Uyghur, "ug"));//维吾尔语
        languages.add(new LanguageInfo("Uzbek ", R.string.language_Uzbek, "uz"));//乌兹别克
        languages.add(new LanguageInfo("Vietnamese", R.string.language_Vietnamese, "vi"));//越南
        languages.add(new LanguageInfo("Welsh", R.string.language_Welsh, "cy"));//威尔士
        languages.add(new LanguageInfo("Xhosa", R.string.language_Xhosa, "xh"));//科萨
        languages.add(new LanguageInfo("Yiddish", R.string.language_Yiddish, "yi"));//意第绪语(以色列和美国)
        languages.add(new LanguageInfo("Yoruba", R.string.language_Yoruba, "yo"));//约鲁巴
        languages.add(new LanguageInfo("Zulu", R.string.language_Zulu, "zu"));//祖鲁
    }


    /**
     * 多行翻译
     *
     * @param lines 多行文本
     * @param to    目标语言
     */
    public BaseReq buildJsonRequest(List<String> lines, String to) {
        // Mirrors buildRequest but carries a list of lines, so the service can return one
        // translation per line in the same order.
        MultiTranslateJsonReq translateReq = new MultiTranslateJsonReq();
        LanguageInfo info = getLanguageVo(to, false);
        // As in buildRequest, an unknown target leaves the target unset rather than failing here.
        if (info != null) {
            translateReq.setTo(info.getCode());
        }
        translateReq.setQ(lines);
        return translateReq;
    }


    /**
     * Newline count picks the request type. For example "Hello" stays one line and goes to
     * multiTranslate, while "Hello\nWorld" becomes two lines and goes to multiJsonTranslate.
     */
    public void translateSingle(TranslateRequest request, TranslateCallback callback) {
        // Null or empty content is reported at once through onSuccess, with no result set and
        // no network call.
        if (TextUtils.isEmpty(request.getContent())) {
            callback.onSuccess(request, false);
            return;
        }
        // String.split drops trailing empty strings, so "Hello\n" gives one element and takes the
        // single-line path, and content made only of newlines gives an empty list that goes to the
        // JSON path.
        String[] lineArray = request.getContent().split("\n");
        List<String> lines = new ArrayList<>();
        Collections.addAll(lines, lineArray);
        // The single-line path sends the original content, not lineArray[0], so any trailing
        // newline removed by split is still sent.
        if (lines.size() == 1) {
            //说明是单行
            TranslateRepository.getInstance().multiTranslate(context, buildRequest(request.getContent(), request.getFromLanguage(), request.getToLanguage()))
                    .observeForever(translateDTO -> onSingleResult(request, callback, translateDTO));
            return;
        }
        // The observer is registered with observeForever and is never removed here, so its handler
        // runs on each value the returned LiveData emits.
        TranslateRepository.getInstance().multiJsonTranslate(context, buildJsonRequest(lines, request.getToLanguage()))
                .observeForever(translateDTOs -> onMultiResult(request, callback, translateDTOs));
    }


    /**
     * OCR 结果的批量翻译
     */
    public synchronized void translateBatch(BatchTranslateRequest request, TranslateCallback callback) {
        // The OCR items themselves are kept and handed to onBatchResult, which writes each
        // translation back into the item at the same position.
        List<OcrResultVO> data = request.getOcrResults();
        List<String> lines = TranslateApiHelper.getSourceStringList(data);
        // The synchronized lock covers only building and dispatching the request; the result
        // handler runs later, after the lock has been released.
        TranslateRepository.getInstance().multiJsonTranslate(context, buildJsonRequest(lines, request.getToLanguage()))
                .observeForever(translateDTOs -> onBatchResult(request, callback, data, translateDTOs));
    }


    /**
     * Despite its name, translateDTO holds one inner list per returned segment, and only the first
     * string of each is used.
     */
    private void onSingleResult(TranslateRequest request, TranslateCallback callback, List<List<String>> translateDTO) {
        // Only null counts as a failure. An empty list yields an empty result string, which is
        // still reported through onSuccess.
        if (translateDTO == null) {
            onTranslateFailed(context, request, callback);
            return;
        }
        // Segments are joined with newlines and the whole result is trimmed. For example
        // [["Hola"],["Mundo"]] becomes "Hola\nMundo\n" and then "Hola\nMundo"; trim also strips
        // any leading or trailing whitespace the service returned.
        StringBuilder sb = new StringBuilder();
        for (List<String> list : translateDTO) {
            String dst = list.get(0);
            sb.append(dst).append("\n");
        }
        String resultStr = sb.toString().trim();
        // The translation is stored on the request itself, so the callback reads it from the
        // request it receives rather than from a separate argument.
        request.setResult(resultStr);
        callback.onSuccess(request, false);
    }

    /**
     * Unlike onSingleResult, an empty list is treated as a failure here, because a multi-line
     * request sent at least one line and so expects at least one answer.
     */
    private void onMultiResult(TranslateRequest request, TranslateCallback callback, List<List<String>> translateDTOs) {
        if (translateDTOs == null || translateDTOs.size() == 0) {
            onTranslateFailed(context, request, callback);
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Answers are joined in the order returned, one per line, so the result keeps the line
        // layout of the source when the service answers line for line.
        for (List<String> list : translateDTOs) {
            String dst = list.get(0);
            sb.append(dst).append("\n");
        }
        String resultStr = sb.toString().trim();
        request.setResult(resultStr);
        // As in the single-line path, false is passed to onSuccess, whereas onBatchResult passes
        // true.
        callback.onSuccess(request, false);
    }

    /**
     * Results are matched to OCR items only by position, so the response must have exactly one
     * entry per item in data.
     */
    private void onBatchResult(BatchTranslateRequest request, TranslateCallback callback, List<OcrResultVO> data, List<List<String>> translateDTOs) {
        if (translateDTOs == null) {
            onTranslateFailed(context, request, callback);
            return;
        }
        int requestSize = data.size();
        int resultSize = translateDTOs.size();
        // Checked before any write, so a count mismatch leaves every item untouched. For example,
        // 3 OCR items and 2 answers report failure and set no destination text at all.
        if (requestSize != resultSize) {
            onTranslateFailed(context, request, callback);
            return;
        }

        // The ith answer's first string becomes item i's destination text; the items are changed
        // in place inside the list the request supplied.
        for (int i = 0; i < requestSize; i++) {
            OcrResultVO vo = data.get(i);
            String dst = translateDTOs.get(i).get(0);
            vo.setDestStr(dst);
        }
        // No single result string is set for a batch; the translations reach the caller only
        // through the OCR items in the request.
        callback.onSuccess(request, true);
    }


}
