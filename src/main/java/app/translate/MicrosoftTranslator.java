/*
 * Adapts a remote text-translation endpoint to the Translator2 contract, for both plain text
 * requests and batches of OCR results. translate dispatches on the request's runtime type. Both
 * paths build a JSON array of {"text": ...} objects, turn the app's language names into service
 * codes through buildRequest and the lazily built languages list, and hand the call to
 * TranslateRepository, observing the LiveData it returns. The observer passes each emitted result
 * to onSingleResult or onBatchResult. These either write the translated text back into the request
 * or its OcrResultVO items and call onSuccess, or report through the inherited onTranslateFailed.
 */
package app.translate;

import language.LanguageInfo;

import translator.BatchTranslateRequest;
import translator.TranslateCallback;
import translator.TranslateRequest;
import translator.Translator2;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mg.translation.R;
import com.mg.translation.http.req.MicrosoftTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.MicrosoftTranslateItemResult;
import com.mg.translation.translate.vo.MicrosoftTranslateResult;

import java.util.ArrayList;
import java.util.List;

public class MicrosoftTranslator extends Translator2 {
    /**
     * Filled by initLanguages on the first getSupportLanguage call and null until then.
     */
    private List<LanguageInfo> languages;
    /**
     * Used to read the display name and passed to the repository and to onTranslateFailed on every
     * translation call.
     */
    private final Context context;

    public MicrosoftTranslator(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_microsfot);
    }

    @Override
    public int getTypeId() {
        return 15;
    }

    @Override
    public boolean isBatchSupported() {
        return false;
    }

    @Override
    public void close() {

    }

    @Override
    public void translate(TranslateRequest request, TranslateCallback callback) {
        // A null request or callback ends the call silently; no failure is reported because there
        // is no callback to report it to.
        if (callback == null || request == null) {
            return;
        }
        // A BatchTranslateRequest carries a list of OCR results instead of one content string, so
        // it takes the per-item path; any other request is sent as a single text.
        if (request instanceof BatchTranslateRequest) {
            translateBatch((BatchTranslateRequest) request, callback);
        } else {
            translateSingle(request, callback);
        }
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {
        // Built on first use and then reused, so every caller gets the same list instance.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    /**
     * Each entry pairs an English name and a string resource with the code the service expects;
     * the Chinese variants and Serbian use script-tagged codes such as zh-Hans, zh-Hant and
     * sr-Cyrl rather than bare two-letter codes.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageInfo("Chinese", R.string.language_Chinese, "zh-Hans"));
        languages.add(new LanguageInfo("English", R.string.language_English, "en"));
        languages.add(new LanguageInfo("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageInfo("French", R.string.language_French, "fr"));
        languages.add(new LanguageInfo("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageInfo("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageInfo("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageInfo("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageInfo("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageInfo("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageInfo("German", R.string.language_German, "de"));
        languages.add(new LanguageInfo("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageInfo("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageInfo("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageInfo("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageInfo("Bulgaria", R.string.language_Bulgaria, "bg"));
        languages.add(new LanguageInfo("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageInfo("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageInfo("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageInfo("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageInfo("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageInfo("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new LanguageInfo("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageInfo("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageInfo("Vietnamese", R.string.language_Vietnamese, "vi"));

        languages.add(new LanguageInfo("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageInfo("Oriya", R.string.language_Oriya, "or"));
        languages.add(new LanguageInfo("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageInfo("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageInfo("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageInfo("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageInfo("Assamese", R.string.language_Assamese, "as"));
        languages.add(new LanguageInfo("Icelandic", R.string.language_Icelandic, "is"));

        languages.add(new LanguageInfo("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageInfo("Tatar", R.string.language_Tatar, "tt"));
        languages.add(new LanguageInfo("Filipino", R.string.language_Filipino, "fil"));
        languages.add(new LanguageInfo("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageInfo("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageInfo("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageInfo("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageInfo("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageInfo("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageInfo("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageInfo("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageInfo("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageInfo("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageInfo("Lithuanian", R.string.language_Lithuanian, "lt"));

        languages.add(new LanguageInfo("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageInfo("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageInfo("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageInfo("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageInfo("Mauritian_Creole", R.string.language_Mauritian_Creole, "ht"));
        languages.add(new LanguageInfo("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageInfo("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageInfo("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageInfo("Punjabi", R.string.language_Punjabi, "pa"));

        languages.add(new LanguageInfo("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageInfo("Serbian", R.string.language_Serbian, "sr-Cyrl"));
        languages.add(new LanguageInfo("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageInfo("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageInfo("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageInfo("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageInfo("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageInfo("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageInfo("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageInfo("Ukrainian", R.string.language_Ukrainian, "uk"));

        languages.add(new LanguageInfo("Hebrew", R.string.language_Hebrew, "he"));
        languages.add(new LanguageInfo("Urdu", R.string.language_Urdu, "ur"));
        languages.add(new LanguageInfo("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageInfo("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageInfo("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageInfo("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-Hant"));

    }


    private void onSingleResult(TranslateRequest request, TranslateCallback callback, MicrosoftTranslateResult result) {
        // Anything other than a non-null result with code 200 counts as a failure, whatever the
        // payload holds.
        if (result == null || result.getCode() != 200) {
            onTranslateFailed(context, request, callback);
        } else {
            List<MicrosoftTranslateItemResult> results = result.getResult();
            // An empty result list is treated as a failure rather than as an empty translation;
            // the return is needed because this branch sits inside the else.
            if (results == null || results.size() == 0) {
                onTranslateFailed(context, request, callback);
                return;
            }
            int size = results.size();
            //合并一下结果
            StringBuilder builder = new StringBuilder();
            // Concatenates the first translation of each item, one per line; for items "Hola" and
            // "Mundo" the builder holds "Hola\nMundo\n" and trim leaves "Hola\nMundo".
            for (int i = 0; i < size; i++) {
                MicrosoftTranslateItemResult itemResult = results.get(i);
                // Items without translations are skipped and leave no blank line, so the output
                // can have fewer lines than there were items.
                if (itemResult == null || itemResult.getTranslations() == null || itemResult.getTranslations().size() == 0) {
                    continue;
                }
                // Only the first translation of an item is used; the cast assumes the list holds
                // MicrosoftTranslateText entries.
                MicrosoftTranslateItemResult.MicrosoftTranslateText text = (MicrosoftTranslateItemResult.MicrosoftTranslateText) itemResult.getTranslations().get(0);

                builder.append(text.getText()).append("\n");
            }

            request.setResult(builder.toString().trim());
            // false marks this as a single-text result, in contrast to the true passed from
            // onBatchResult.
            callback.onSuccess(request, false);
        }
    }

    /**
     * Resolves both languages through the inherited getLanguageVo. An unresolved source falls back
     * to "auto" and an unresolved destination becomes an empty string; if the lookups return the
     * Chinese and English entries, the request gets from=zh-Hans and to=en.
     */
    public MicrosoftTranslateReq buildRequest(String src, String dest) {
        MicrosoftTranslateReq baiduTranslateReq = new MicrosoftTranslateReq();
        LanguageInfo destLang = getLanguageVo(dest, false);
        String destStr = "";
        if (destLang != null) {
            destStr = destLang.getCode();
        }

        String source = "auto";
        LanguageInfo info = getLanguageVo(src, false);
        if (info != null) {
            source = info.getCode();
        }

        baiduTranslateReq.setFrom(source);
        baiduTranslateReq.setTo(destStr);
        return baiduTranslateReq;
    }

    public void translateSingle(final TranslateRequest request, final TranslateCallback callback) {
        // The body is a JSON array holding one object, so the content "Hello" is sent as
        // [{"text":"Hello"}]; onSingleResult then joins whatever items come back.
        JsonArray jsonArray = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("text", request.getContent());
        jsonArray.add(object);
    LiveData<MicrosoftTranslateResult> liveData =  TranslateRepository.getInstance().microsoftTranslate(context, buildRequest(request.getFromLanguage(), request.getToLanguage()), jsonArray.toString());
    // Each value the LiveData emits is passed to onSingleResult; observeForever delivers values
    // without needing an active lifecycle owner.
    liveData.observeForever(new Observer<MicrosoftTranslateResult>() {
        @Override
        public void onChanged(MicrosoftTranslateResult microsoftTranslateResult) {
            onSingleResult(request,callback,microsoftTranslateResult);
        }
    });
    }

    private void onBatchResult(BatchTranslateRequest request,TranslateCallback callback,List<OcrResultVO> list, MicrosoftTranslateResult result) {
        // Same acceptance rule as the single path: only a non-null result with code 200 goes on to
        // the per-item mapping.
        if (result == null || result.getCode() != 200) {
            onTranslateFailed(context, request, callback);
        } else {
            List<MicrosoftTranslateItemResult> results = result.getResult();
            if (results == null || results.size() == 0) {
                onTranslateFailed(context, request, callback);
                return;
            }
            int size = results.size();
            // results map one-to-one onto the OCR items
            if (size == list.size()) {
                for (int i = 0; i < size; i++) {
                    MicrosoftTranslateItemResult itemResult = results.get(i);
                    // A missing translation leaves that OcrResultVO's destStr as it was, and the
                    // batch still reports success.
                    if (itemResult == null || itemResult.getTranslations() == null || itemResult.getTranslations().size() == 0) {
                        continue;
                    }
                    MicrosoftTranslateItemResult.MicrosoftTranslateText text = (MicrosoftTranslateItemResult.MicrosoftTranslateText) itemResult.getTranslations().get(0);
                    String destStr = text.getText();
                    OcrResultVO vo = list.get(i);
                    vo.setDestStr(destStr);
                }
                // true marks a batch result; the translations are held in the OcrResultVO items
                // rather than in one result string.
                callback.onSuccess(request, true);
            } else {
                onTranslateFailed(context, request, callback);
            }
        }
    }


    /**
     * synchronized covers only building the body and registering the observer; the response is
     * handled later in onBatchResult, outside the lock.
     */
    public synchronized void translateBatch(final BatchTranslateRequest request, final TranslateCallback callback) {
        final List<OcrResultVO> list = request.getOcrResults();
        JsonArray jsonArray = new JsonArray();
        // One {"text": ...} object per OCR item, in list order, which is the order onBatchResult
        // relies on when it pairs results by index.
        for (int i = 0; i < list.size(); i++) {
            OcrResultVO vo = list.get(i);
            JsonObject object = new JsonObject();
            object.addProperty("text", vo.getSourceStr());
            jsonArray.add(object);
        }
        LiveData<MicrosoftTranslateResult> liveData =   TranslateRepository.getInstance().microsoftTranslate(context, buildRequest(request.getFromLanguage(), request.getToLanguage()), jsonArray.toString());
        // list is the same reference that is later handed to onBatchResult, so the translations
        // are written into the items that getOcrResults returned for this request.
        liveData.observeForever(new Observer<MicrosoftTranslateResult>() {
            @Override
            public void onChanged(MicrosoftTranslateResult microsoftTranslateResult) {
                onBatchResult(request,callback,list,microsoftTranslateResult);
            }
        });
    }

}
