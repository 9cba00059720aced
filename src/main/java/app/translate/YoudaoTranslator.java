/*
 * Adapts a signed remote translation endpoint to Translator2, for single texts and for OCR
 * batches. translate first reads two API keys from TranslateApiHelper and fails at once if either
 * is empty. Otherwise it turns the input into an array of query strings, builds a signed request
 * in buildRequest and observes the LiveData returned by TranslateRepository. The result handlers
 * write the translations back to the request or its OcrResultVO items. On a non-zero error code
 * they store the current time under a preference key before reporting failure.
 */
package app.translate;

import language.LanguageInfo;

import translator.BatchTranslateRequest;
import translator.TranslateCallback;
import translator.TranslateRequest;
import translator.Translator2;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.mg.base.AnalyticsHelper;
import com.mg.base.DigestUtil;
import com.mg.base.LogUtils;
import com.mg.base.PreferenceUtil;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.YoudaoTranslateReq;
import com.mg.translation.http.result.YoudaoTranslateHttpResult;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.ArrayList;
import java.util.List;

public class YoudaoTranslator extends Translator2 {

    /**
     * Filled by initLanguages on the first getSupportLanguage call and reused after that.
     */
    private List<LanguageInfo> languages;
    private final Context context;

    public YoudaoTranslator(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return context.getString(R.string.name_youdao_str);
    }

    @Override
    public int getTypeId() {
        return 23;
    }


    @Override
    public void close() {

    }

    @Override
    public void translate(TranslateRequest request, TranslateCallback callback) {
        if (callback == null || request == null) {
            return;
        }

        // Both values are read on every call; appId is sent as the app key and also starts the
        // signature, while keyId enters only the signature.
        String appId = TranslateApiHelper.getYdVipApiKey(context);
        String keyId = TranslateApiHelper.getYoudaoApiKey(context);

        // Missing credentials fail before any request is built, through the same onTranslateFailed
        // path as a service error.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(keyId)) {
            LogUtils.logError(" Youddao translate  appId  null error");
            onTranslateFailed(context, request, callback);
            return;
        }


        if (request instanceof BatchTranslateRequest) {
            translateBatch((BatchTranslateRequest) request, appId, keyId, callback);
        } else {
            translateSingle(request, appId, keyId, callback);
        }
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    private void initLanguages() {
        languages = new ArrayList<>();
        // Codes follow the service's own scheme, such as zh-CHS for Chinese; fifteen languages are
        // listed.
        languages.add(new LanguageInfo("Chinese", R.string.language_Chinese, "zh-CHS"));
        languages.add(new LanguageInfo("English", R.string.language_English, "en"));
        languages.add(new LanguageInfo("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageInfo("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageInfo("French", R.string.language_French, "fr"));
        languages.add(new LanguageInfo("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageInfo("German", R.string.language_German, "de"));
        languages.add(new LanguageInfo("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageInfo("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageInfo("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageInfo("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageInfo("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageInfo("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageInfo("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageInfo("Indonesian", R.string.language_Indonesian, "id"));
    }


    // joined text, shortened to first 10 chars + length + last 10 chars when longer than 20
    public static String buildSignInput(String[] q) {
        if (q == null) {
            return null;
        }
        // For {"abcdefghij", "klmnopqrstuvw"} the joined text has 23 characters, giving
        // "abcdefghij" + "23" + "nopqrstuvw". A joined text of 20 characters or fewer, including
        // the "" from an empty array, is returned unchanged.
        String result = String.join("", q);
        int len = result.length();
        return len > 20 ? result.substring(0, 10) + len + result.substring(len - 10, len) : result;
    }

    public BaseReq buildRequest(String[] q, String destLang, String appId, String key) {
        YoudaoTranslateReq req = new YoudaoTranslateReq();
        // The salt is the millisecond clock and curtime the second clock, read in two separate
        // calls; both are sent in the request and both enter the signature.
        String sal = String.valueOf(System.currentTimeMillis());
        String curtime = String.valueOf(System.currentTimeMillis() / 1000);

        req.setAppKey(appId);
        req.setSalt(sal);
        req.setCurtime(curtime);
        // The signature input is appId, the shortened query, salt, curtime and key, concatenated
        // in that order; changing the order or any part changes the digest.
        String signBuilder = appId +
                buildSignInput(q) +
                sal +
                curtime +
                key;
        // The digest is computed by DigestUtil with a null second argument, and the resulting
        // string is sent as sign.
        String sign = DigestUtil.digest(signBuilder, null);
        req.setSign(sign);
        // The destination code is set only when the lookup finds an entry; no source language is
        // set on this request.
        LanguageInfo languageInfo = getLanguageVo(destLang, false);
        if (languageInfo != null) {
            req.setTo(languageInfo.getCode());
        }
        return req;
    }


    private void onSingleResult(TranslateRequest request, TranslateCallback callback, YoudaoTranslateHttpResult result) {
        // Error code 0 means success. Each returned item becomes one line, which matches the split
        // on newlines in translateSingle.
        if (result.getErrorCode() == 0) {
            List<YoudaoTranslateHttpResult.TranslateResult> list = result.getTranslateResults();
            StringBuilder builder = new StringBuilder();
            for (YoudaoTranslateHttpResult.TranslateResult item : list) {
                builder.append(item.getTranslation()).append("\n");
            }
            request.setResult(builder.toString().trim());
            callback.onSuccess(request, false);
        } else {
            // Records the failure time under YOUDAO_TRANSLATE_STATE before reporting the failure.
            PreferenceUtil.getInstance(context).putLong("YOUDAO_TRANSLATE_STATE", System.currentTimeMillis());
            onTranslateFailed(context, request, callback);
        }
    }

    public void translateSingle(final TranslateRequest request, String appId, String key, TranslateCallback callback) {
        // Each line of the content is sent as a separate query, so "Hi\nBye" becomes {"Hi",
        // "Bye"}; the same array is both signed and sent.
        String[] q = request.getContent().split("\n");
        LiveData<YoudaoTranslateHttpResult> liveDataNew = TranslateRepository.getInstance().youdaoTranslate(buildRequest(q, request.getToLanguage(), appId, key), q);
        liveDataNew.observeForever(new Observer<YoudaoTranslateHttpResult>() {
            @Override
            public void onChanged(YoudaoTranslateHttpResult youdaoTranslateHttpResult) {
                onSingleResult(request, callback, youdaoTranslateHttpResult);
            }
        });

    }

    private void onBatchResult(List<OcrResultVO> list, TranslateCallback callback, BatchTranslateRequest request, YoudaoTranslateHttpResult result) {
        LogUtils.logError(" Youddao translate   list  state ");
        if (result.getErrorCode() == 0) {
            List<YoudaoTranslateHttpResult.TranslateResult> results = result.getTranslateResults();
            // Translations are assigned by index, so the counts must match; a mismatch logs an
            // analytics event and fails the whole batch.
            if (list.size() == results.size()) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    OcrResultVO vo = list.get(i);
                    vo.setDestStr(results.get(i).getTranslation());
                }
                callback.onSuccess(request, true);
                return;
            } else {
                AnalyticsHelper.logEventWithDeviceInfo(context, "youdao_result_count_no_same");
            }
        } else {
            PreferenceUtil.getInstance(context).putLong("YOUDAO_TRANSLATE_STATE", System.currentTimeMillis());
        }
        // Reached both on a count mismatch and on a non-zero error code; only the success path
        // returns before this line.
        onTranslateFailed(context, request, callback);


    }

    public synchronized void translateBatch(final BatchTranslateRequest request, String appId, String key,
                                            TranslateCallback callback) {
        LogUtils.logError(" Youddao translate   list");
        List<OcrResultVO> list = request.getOcrResults();
        // One query string per OCR item from TranslateApiHelper; its order must follow list for
        // the index pairing in onBatchResult.
        String[] q = TranslateApiHelper.getSourceStrings(list);
        LiveData<YoudaoTranslateHttpResult> liveDataNew = TranslateRepository.getInstance().youdaoTranslate(buildRequest(q, request.getToLanguage(), appId, key), q);
        liveDataNew.observeForever(new Observer<YoudaoTranslateHttpResult>() {
            @Override
            public void onChanged(YoudaoTranslateHttpResult youdaoTranslateHttpResult) {
                onBatchResult(list, callback, request, youdaoTranslateHttpResult);
            }
        });
    }
}
