package app.translate;

import language.LanguageInfo;

import translator.BaseTranslator;
import translator.TranslateRequest;
import translator.BatchTranslateRequest;
import translator.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.ResourceIds;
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
     * Used for the display name and passed to every repository call.
     */
    private final Context context;

    public GoogleTranslator(Context context) {
        this.context = context;
    }


    private List<LanguageInfo> languages;

    @Override
    public String getName() {
        return context.getString(ResourceIds.string.tranlsate_type_google);
    }

    @Override
    public int getTypeId() {
        return 34;
    }

    /**
     * This class opens no connection or stream of its own, so there is nothing to release.
     */
    @Override
    public void close() {
    }


    @Override
    public void translate(TranslateRequest request, TranslateCallback callback) {
        // Without a callback or a request nothing is sent and nothing is reported back.
        if (callback == null || request == null) {
            return;
        }
        // Batch requests must be checked first, because a BatchTranslateRequest is also a
        // TranslateRequest and would otherwise take the single-text path.
        if (request instanceof BatchTranslateRequest) {
            translateBatch((BatchTranslateRequest) request, callback);
        } else {
            translateSingle(request, callback);
        }
    }

    @Override
    public BaseReq buildRequest(String text, String from, String to) {
        MultiTranslateReq translateReq = new MultiTranslateReq();
        LanguageInfo info = getLanguageVo(to, false);
        if (info != null) {
            translateReq.setTo(info.getCode());
        }
        translateReq.setQ(text);
        return translateReq;
    }


    @Override
    public List<LanguageInfo> getSupportLanguage() {
        // The list is built on first use and then reused for the life of this instance. Callers
        // get the same mutable list, not a copy. There is no locking, so two simultaneous first
        // calls can each build it.
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }


    private void loadLanguages() {
        // Each code is sent verbatim as the request target, so it must be the form the service
        // expects, such as "zh-CN", "iw" or "mni-Mtei", rather than a plain two-letter tag.
        languages = new ArrayList<>();
        languages.add(new LanguageInfo("Afrikaans", ResourceIds.string.language_Afrikaans, "af"));
        languages.add(new LanguageInfo("Albanian", ResourceIds.string.language_Albanian, "sq"));
        languages.add(new LanguageInfo("Amharic", ResourceIds.string.language_Amharic, "am"));
        languages.add(new LanguageInfo("Arabic", ResourceIds.string.language_Arabic, "ar"));
        languages.add(new LanguageInfo("Armenian", ResourceIds.string.language_Armenian, "hy"));
        languages.add(new LanguageInfo("Assamese", ResourceIds.string.language_Assamese, "as"));
        languages.add(new LanguageInfo("Aymara", ResourceIds.string.language_Aymara, "ay"));
        languages.add(new LanguageInfo("Azerbaijani", ResourceIds.string.language_Azerbaijani, "az"));
        languages.add(new LanguageInfo("Bambara", ResourceIds.string.language_Bambara, "bm"));
        languages.add(new LanguageInfo("Basque ", ResourceIds.string.language_Basque, "eu"));// 巴斯克语
        languages.add(new LanguageInfo("Belarusian", ResourceIds.string.language_Belarusian, "be"));
        languages.add(new LanguageInfo("Bengali", ResourceIds.string.language_Bengali, "bn"));// 孟加拉语
        languages.add(new LanguageInfo("Bhojpuri", ResourceIds.string.language_Bhojpuri, "bho"));
        languages.add(new LanguageInfo("Bosnian", ResourceIds.string.language_Bosnian, "bs"));// 波斯尼亚
        languages.add(new LanguageInfo("Bulgaria", ResourceIds.string.language_Bulgarian, "bg"));
        languages.add(new LanguageInfo("Catalan", ResourceIds.string.language_Catalan, "ca"));// 加泰隆语
        languages.add(new LanguageInfo("Cebuano", ResourceIds.string.language_Cebuano, "ceb"));//宿务语
        languages.add(new LanguageInfo("Chinese", ResourceIds.string.language_Chinese, "zh-CN"));//中文（简体）
        languages.add(new LanguageInfo("Traditional_Chinese", ResourceIds.string.language_Traditional_Chinese, "zh-TW"));//中文（繁体）
        languages.add(new LanguageInfo("Corsican", ResourceIds.string.language_Corsican, "co"));//科西嘉岛语
        languages.add(new LanguageInfo("Croatian", ResourceIds.string.language_Croatian, "hr"));
        languages.add(new LanguageInfo("Czech", ResourceIds.string.language_Czech, "cs"));// 捷克语
        languages.add(new LanguageInfo("Danish", ResourceIds.string.language_Danish, "da"));// 丹麦语
        languages.add(new LanguageInfo("Dhivehi", ResourceIds.string.language_Dhivehi, "dv"));//迪维埃利语
        languages.add(new LanguageInfo("Dogri", ResourceIds.string.language_Dogri, "doi"));//多格拉语
        languages.add(new LanguageInfo("Dutch", ResourceIds.string.language_Dutch, "nl"));//荷兰语
        languages.add(new LanguageInfo("English", ResourceIds.string.language_English, "en"));//英语
        languages.add(new LanguageInfo("Esperanto ", ResourceIds.string.language_Esperanto, "eo"));//世界语
        languages.add(new LanguageInfo("Estonian", ResourceIds.string.language_Estonian, "et"));//爱沙尼亚
        languages.add(new LanguageInfo("Ewe", ResourceIds.string.language_Ewe, "ee"));//埃维语
        languages.add(new LanguageInfo("Filipino", ResourceIds.string.language_Filipino, "tl"));
        languages.add(new LanguageInfo("Finnish", ResourceIds.string.language_Finnish, "fi"));//芬兰语
        languages.add(new LanguageInfo("French", ResourceIds.string.language_French, "fr"));//法语
        languages.add(new LanguageInfo("Frisian", ResourceIds.string.language_Frisian, "fy"));//弗里西语
        languages.add(new LanguageInfo("Galician", ResourceIds.string.language_Galician, "gl"));//加利西亚语
        languages.add(new LanguageInfo("Georgian", ResourceIds.string.language_Georgian, "ka"));//格鲁吉亚
        languages.add(new LanguageInfo("German", ResourceIds.string.language_German, "de"));//德语
        languages.add(new LanguageInfo("Greek", ResourceIds.string.language_Greek, "el"));//希腊语
        languages.add(new LanguageInfo("Guarani", ResourceIds.string.language_Guarani, "gn"));//瓜拉尼
        languages.add(new LanguageInfo("Gujarati", ResourceIds.string.language_Gujarati, "gu"));//古吉拉特语
        languages.add(new LanguageInfo("Haitian", ResourceIds.string.language_Haitian, "ht"));//海地克里奥尔
        languages.add(new LanguageInfo("Hausa", ResourceIds.string.language_Hausa, "ha"));//豪萨
        languages.add(new LanguageInfo("Hawaiian", ResourceIds.string.language_Hawaiian, "haw"));//夏威夷
        languages.add(new LanguageInfo("Hebrew", ResourceIds.string.language_Hebrew, "iw"));//希伯来语
        languages.add(new LanguageInfo("Hindi", ResourceIds.string.language_Hindi, "hi"));// 北印度语
        languages.add(new LanguageInfo("Hmong", ResourceIds.string.language_Hmong, "hmn"));//苗族
        languages.add(new LanguageInfo("Hungarian", ResourceIds.string.language_Hungarian, "hu"));//匈牙利语
        languages.add(new LanguageInfo("Icelandic", ResourceIds.string.language_Icelandic, "is"));//冰岛
        languages.add(new LanguageInfo("Igbo", ResourceIds.string.language_Igbo, "ig"));//伊博语
        languages.add(new LanguageInfo("Ilocano", ResourceIds.string.language_Ilocano, "ilo"));//伊洛卡诺
        languages.add(new LanguageInfo("Indonesian", ResourceIds.string.language_Indonesian, "id"));//印尼语
        languages.add(new LanguageInfo("irish", ResourceIds.string.language_Irish, "ga"));//爱尔兰语
        languages.add(new LanguageInfo("Italian", ResourceIds.string.language_Italian, "it"));//意大利语
        languages.add(new LanguageInfo("Japanese", ResourceIds.string.language_Japanese, "ja"));//日语
        languages.add(new LanguageInfo("Javanese", ResourceIds.string.language_Javanese, "jw"));//爪哇岛
        languages.add(new LanguageInfo("Kannada", ResourceIds.string.language_Kannada, "kn"));//坎纳达语
        languages.add(new LanguageInfo("Kazakh", ResourceIds.string.language_Kazakh, "kk"));//哈萨克语
        languages.add(new LanguageInfo("Khmer", ResourceIds.string.language_Khmer, "km"));//高棉语
        languages.add(new LanguageInfo("Kinyarwanda", ResourceIds.string.language_Kinyarwanda, "rw"));//卢旺达语
        languages.add(new LanguageInfo("Konkani", ResourceIds.string.language_Konkani, "gom"));//孔卡尼语
        languages.add(new LanguageInfo("Korean", ResourceIds.string.language_Korean, "ko"));//韩语(韩国)
        languages.add(new LanguageInfo("Krio", ResourceIds.string.language_Krio, "kri"));//克里奥尔语
        languages.add(new LanguageInfo("Kurdish", ResourceIds.string.language_Kurdish, "ku"));//库尔德语
        languages.add(new LanguageInfo("Sorani", ResourceIds.string.language_Sorani, "ckb"));//索拉尼库尔德语
        languages.add(new LanguageInfo("Kyrgyz", ResourceIds.string.language_Kyrgyz, "ky"));//柯尔克孜语
        languages.add(new LanguageInfo("Lao", ResourceIds.string.language_Lao, "lo"));//老挝
        languages.add(new LanguageInfo("Latin", ResourceIds.string.language_Latin, "la"));//拉丁语
        languages.add(new LanguageInfo("Latvian", ResourceIds.string.language_Latvian, "lv"));//拉脱维亚
        languages.add(new LanguageInfo("Lingala", ResourceIds.string.language_Lingala, "ln"));//林加拉语
        languages.add(new LanguageInfo("Lithuanian", ResourceIds.string.language_Lithuanian, "lt"));//立陶宛语
        languages.add(new LanguageInfo("Luganda", ResourceIds.string.language_Luganda, "lg"));//卢甘达
        languages.add(new LanguageInfo("Luxembourgish", ResourceIds.string.language_Luxembourgish, "lb"));//卢森堡
        languages.add(new LanguageInfo("Macedonian", ResourceIds.string.language_Macedonian, "mk"));//马其顿
        languages.add(new LanguageInfo("Maithili", ResourceIds.string.language_Maithili, "mai"));//迈蒂利语
        languages.add(new LanguageInfo("Malagasy", ResourceIds.string.language_Malagasy, "mg"));//马拉加斯
        languages.add(new LanguageInfo("Malay", ResourceIds.string.language_Malay, "ms"));//马来
        languages.add(new LanguageInfo("Malayalam", ResourceIds.string.language_Malayalam, "ml"));//马来亚拉姆
        languages.add(new LanguageInfo("Maltese", ResourceIds.string.language_Maltese, "mt"));//马耳他
        languages.add(new LanguageInfo("Maori", ResourceIds.string.language_Maori, "mi"));//毛利
        languages.add(new LanguageInfo("Marathi", ResourceIds.string.language_Marathi, "mr"));//马拉地
        languages.add(new LanguageInfo("Meiteilon", ResourceIds.string.language_Meiteilon, "mni-Mtei"));//曼尼普尔
        languages.add(new LanguageInfo("Mizo", ResourceIds.string.language_Mizo, "lus"));//米佐
        languages.add(new LanguageInfo("Mongolian ", ResourceIds.string.language_Mongolian, "mn"));//蒙古
        languages.add(new LanguageInfo("Burmese", ResourceIds.string.language_Burmese, "my"));//缅甸
        languages.add(new LanguageInfo("Nepali", ResourceIds.string.language_Nepali, "ne"));//尼泊尔
        languages.add(new LanguageInfo("Norwegian", ResourceIds.string.language_Norwegian, "no"));//挪威
        languages.add(new LanguageInfo("Oriya", ResourceIds.string.language_Oriya, "or"));//奥里亚语
        languages.add(new LanguageInfo("Oromo", ResourceIds.string.language_Oromo, "om"));//奥罗莫语
        languages.add(new LanguageInfo("Pashto", ResourceIds.string.language_Pashto, "ps"));//普什图语
        languages.add(new LanguageInfo("Persian", ResourceIds.string.language_Persian, "fa"));//波斯
        languages.add(new LanguageInfo("Polish", ResourceIds.string.language_Polish, "pl"));//波兰
        languages.add(new LanguageInfo("Portuguese", ResourceIds.string.language_Portuguese, "pt"));//葡萄牙
        languages.add(new LanguageInfo("Punjabi", ResourceIds.string.language_Punjabi, "pa"));//旁遮文
        languages.add(new LanguageInfo("Quechua", ResourceIds.string.language_Quechua, "qu"));//克丘亚语
        languages.add(new LanguageInfo("Romanian", ResourceIds.string.language_Romanian, "ro"));//罗马尼亚
        languages.add(new LanguageInfo("Russian", ResourceIds.string.language_Russian, "ru"));//俄语
        languages.add(new LanguageInfo("Samoan", ResourceIds.string.language_Samoan, "sm"));//萨摩亚语
        languages.add(new LanguageInfo("Sanskrit", ResourceIds.string.language_Sanskrit, "sa"));//梵文
        languages.add(new LanguageInfo("Gaelic", ResourceIds.string.language_Gaelic, "gd"));//苏格兰盖尔语
        languages.add(new LanguageInfo("Sepedi", ResourceIds.string.language_Sepedi, "nso"));//塞佩迪语
        languages.add(new LanguageInfo("Serbian", ResourceIds.string.language_Serbian, "sr"));
        languages.add(new LanguageInfo("Southern_Sotho", ResourceIds.string.language_Southern_Sotho, "st"));//塞索托语
        languages.add(new LanguageInfo("Shona", ResourceIds.string.language_Shona, "sn"));//修纳语
        languages.add(new LanguageInfo("Sindhi", ResourceIds.string.language_Sindhi, "sd"));//信德语
        languages.add(new LanguageInfo("Sinhala", ResourceIds.string.language_Sinhala, "si"));//僧加罗语
        languages.add(new LanguageInfo("Slovak", ResourceIds.string.language_Slovak, "sk"));//斯洛伐克语
        languages.add(new LanguageInfo("Slovenian", ResourceIds.string.language_Slovenian, "sl"));//斯洛文尼亚语
        languages.add(new LanguageInfo("Somali", ResourceIds.string.language_Somali, "so"));//索马里
        languages.add(new LanguageInfo("Spanish", ResourceIds.string.language_Spanish, "es"));//西班牙语
        languages.add(new LanguageInfo("Sundanese", ResourceIds.string.language_Sundanese, "su"));//巽他语
        languages.add(new LanguageInfo("Swahili", ResourceIds.string.language_Swahili, "sw"));//斯瓦希里语(肯尼亚)
        languages.add(new LanguageInfo("Swedish", ResourceIds.string.language_Swedish, "sv"));//瑞典
        languages.add(new LanguageInfo("Tajik", ResourceIds.string.language_Tajik, "tg"));//塔吉克
        languages.add(new LanguageInfo("Tamil", ResourceIds.string.language_Tamil, "ta"));//泰米尔
        languages.add(new LanguageInfo("Tatar", ResourceIds.string.language_Tatar, "tt"));//鞑靼
        languages.add(new LanguageInfo("Telugu", ResourceIds.string.language_Telugu, "te"));//泰卢固语
        languages.add(new LanguageInfo("Thai", ResourceIds.string.language_Thai, "th"));//泰国
        languages.add(new LanguageInfo("Tigrinya", ResourceIds.string.language_Tigrinya, "ti"));//提格里尼亚语
        languages.add(new LanguageInfo("Tsonga", ResourceIds.string.language_Tsonga, "ts"));//Tsonga
        languages.add(new LanguageInfo("Turkish", ResourceIds.string.language_Turkish, "tr"));//土耳其
        languages.add(new LanguageInfo("Turkmen", ResourceIds.string.language_Turkmen, "tk"));//土库曼斯坦
        languages.add(new LanguageInfo("Akan", ResourceIds.string.language_Akan, "ak"));//阿肯语
        languages.add(new LanguageInfo("Ukrainian", ResourceIds.string.language_Ukrainian, "uk"));//乌克兰
        languages.add(new LanguageInfo("Urdu", ResourceIds.string.language_Urdu, "ur"));//乌尔都
        languages.add(new LanguageInfo("Uyghur", ResourceIds.string.language_Uyghur, "ug"));//维吾尔语
        languages.add(new LanguageInfo("Uzbek ", ResourceIds.string.language_Uzbek, "uz"));//乌兹别克
        languages.add(new LanguageInfo("Vietnamese", ResourceIds.string.language_Vietnamese, "vi"));//越南
        languages.add(new LanguageInfo("Welsh", ResourceIds.string.language_Welsh, "cy"));//威尔士
        languages.add(new LanguageInfo("Xhosa", ResourceIds.string.language_Xhosa, "xh"));//科萨
        languages.add(new LanguageInfo("Yiddish", ResourceIds.string.language_Yiddish, "yi"));//意第绪语(以色列和美国)
        languages.add(new LanguageInfo("Yoruba", ResourceIds.string.language_Yoruba, "yo"));//约鲁巴
        languages.add(new LanguageInfo("Zulu", ResourceIds.string.language_Zulu, "zu"));//祖鲁
    }


    /**
     * 多行翻译
     *
     * @param lines 多行文本
     * @param to    目标语言
     */
    public BaseReq buildJsonRequest(List<String> lines, String to) {
        MultiTranslateJsonReq translateReq = new MultiTranslateJsonReq();
        // Same target rule as buildRequest: an unknown target leaves the field unset. Each element
        // of lines becomes one entry in the request.
        LanguageInfo info = getLanguageVo(to, false);
        if (info != null) {
            translateReq.setTo(info.getCode());
        }
        translateReq.setQ(lines);
        return translateReq;
    }


    public void translateSingle(TranslateRequest request, TranslateCallback callback) {
        // Null or empty content is reported at once through onSuccess, with no result set and
        // no network call.
        if (TextUtils.isEmpty(request.getContent())) {
            callback.onSuccess(request, false);
            return;
        }
        // String.split drops trailing empty strings, so "Hello\n" gives one element and takes the
        // single-line path, while "a\n\nb" gives three with an empty middle line. A "\r\n" break
        // leaves the "\r" at the end of each line.
        String[] lineArray = request.getContent().split("\n");
        List<String> lines = new ArrayList<>();
        Collections.addAll(lines, lineArray);
        // A single line is sent as a plain request with the full content. Several lines go out as
        // one JSON request with one entry per line.
        if (lines.size() == 1) {
            //说明是单行
            TranslateRepository.getInstance().multiTranslate(context, buildRequest(request.getContent(), request.getFromLanguage(), request.getToLanguage()))
                    .observeForever(translateDTO -> onSingleResult(request, callback, translateDTO));
            return;
        }
        TranslateRepository.getInstance().multiJsonTranslate(context, buildJsonRequest(lines, request.getToLanguage()))
                .observeForever(translateDTOs -> onMultiResult(request, callback, translateDTOs));
    }


    /**
     * OCR 结果的批量翻译
     */
    public synchronized void translateBatch(BatchTranslateRequest request, TranslateCallback callback) {
        // The lock covers only building the request and subscribing to it. The result arrives
        // later, outside the lock, so concurrent batches are not serialised end to end.
        List<OcrResultVO> data = request.getOcrResults();
        // The order of this list decides which result is written to which OCR block in
        // onBatchResult.
        List<String> lines = TranslateApiHelper.getSourceStringList(data);
        TranslateRepository.getInstance().multiJsonTranslate(context, buildJsonRequest(lines, request.getToLanguage()))
                .observeForever(translateDTOs -> onBatchResult(request, callback, data, translateDTOs));
    }


    private void onSingleResult(TranslateRequest request, TranslateCallback callback, List<List<String>> translateDTO) {
        // Only null counts as a failure. An empty list yields an empty result string, which is
        // still reported through onSuccess.
        if (translateDTO == null) {
            onTranslateFailed(context, request, callback);
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Every inner list must hold at least one string, since only its first element is read and
        // get(0) throws on an empty list.
        for (List<String> list : translateDTO) {
            String dst = list.get(0);
            sb.append(dst).append("\n");
        }
        // trim removes the trailing "\n" left by the join, so ["Hola"],["Mundo"] becomes
        // "Hola\nMundo". It also strips leading and trailing whitespace from the whole text.
        String resultStr = sb.toString().trim();
        request.setResult(resultStr);
        callback.onSuccess(request, false);
    }

    private void onMultiResult(TranslateRequest request, TranslateCallback callback, List<List<String>> translateDTOs) {
        // Unlike the single-line path, an empty result list counts as a failure here. The result
        // count is not checked against the number of lines sent, so fewer results just produce a
        // shorter text.
        if (translateDTOs == null || translateDTOs.size() == 0) {
            onTranslateFailed(context, request, callback);
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (List<String> list : translateDTOs) {
            String dst = list.get(0);
            sb.append(dst).append("\n");
        }
        String resultStr = sb.toString().trim();
        request.setResult(resultStr);
        callback.onSuccess(request, false);
    }

    /**
     * Results are matched to OCR blocks by index, so the reply must come in request order with
     * exactly one entry per block. A null reply or a size mismatch fails the whole batch before
     * any block is written, so no block is left partly updated.
     */
    private void onBatchResult(BatchTranslateRequest request, TranslateCallback callback, List<OcrResultVO> data, List<List<String>> translateDTOs) {
        if (translateDTOs == null) {
            onTranslateFailed(context, request, callback);
            return;
        }
        int requestSize = data.size();
        int resultSize = translateDTOs.size();
        if (requestSize != resultSize) {
            onTranslateFailed(context, request, callback);
            return;
        }

        // Each block gets the first string of its matching result, written into its OcrResultVO in
        // place. For example, 3 blocks and 3 results put result 0 into block 0, result 1 into
        // block 1, and result 2 into block 2.
        for (int i = 0; i < requestSize; i++) {
            OcrResultVO vo = data.get(i);
            String dst = translateDTOs.get(i).get(0);
            vo.setDestStr(dst);
        }
        callback.onSuccess(request, true);
    }


}
