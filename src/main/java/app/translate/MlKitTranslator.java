/*
 * Translates text on the device with an ML Kit translator client, for either one string or each
 * OCR result in a batch. Each request first goes through updateLanguages, which turns the
 * request's from/to values into codes and rebuilds the single ML Kit client when the pair changes
 * or no client exists. Results come back asynchronously through Task listeners that report to the
 * TranslateCallback. A failed single request, an empty single result, and a batch whose last
 * finished item fails all close the client, so the next request builds a new one. downloadModel
 * works on whatever client is current, so a client must already have been built.
 */
package app.translate;

import language.LanguageInfo;

import translator.BatchTranslateRequest;
import translator.TranslateCallback;
import translator.TranslateRequest;
import translator.Translator2;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.mg.base.LogUtils;
import com.mg.translation.R;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MlKitTranslator extends Translator2 {

    /**
     * Used only to read string resources for names and error messages.
     */
    private final Context context;
    /**
     * Source and target codes the current client was built for; updateLanguages compares incoming
     * codes against these to decide whether the client must be rebuilt.
     */
    private String mSrcLanguage = "ja";
    private String mDstLanguage = "zh";
    private List<LanguageInfo> languages;

    /**
     * Null until rebuildClient runs and again after close; updateLanguages rebuilds it whenever it
     * finds it null.
     */
    private Translator translator;

    public MlKitTranslator(Context context) {
        this.context = context;

    }

    //组装搜索字符串
    private String joinSourceStrs(List<OcrResultVO> list) {
        // Every source string is followed by the separator, including the last one, so ["a", "b"]
        // gives "a   /   b   /   ".
        StringBuilder sourceText = new StringBuilder();
        for (OcrResultVO info : list) {
            sourceText.append(info.getSourceStr());
            sourceText.append("   /   ");
        }
        return sourceText.toString();
    }

    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getTypeId() {
        // Fixed id that tells this translator apart from the other Translator2 types, which return
        // 21 and 32.
        return 3;
    }

    @Override
    public void close() {
        // Releases the ML Kit client and drops the reference, which makes the next updateLanguages
        // call build a new client.
        if (translator != null) {
            translator.close();
            translator = null;
        }
    }

    @Override
    public void translate(TranslateRequest request, TranslateCallback call) {
        // With a null request or callback the call returns without reporting anything.
        if (call == null || request == null) {
            return;
        }
        if (request instanceof BatchTranslateRequest) {
            translateBatch((BatchTranslateRequest) request, call);
        } else {
            translateSingle(request, call);
        }
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {
        // The list is built on the first call and the same instance is returned after that.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    private void initLanguages() {
        // The third argument of each entry is the code that updateLanguages copies into
        // mSrcLanguage or mDstLanguage and that rebuildClient then passes to TranslatorOptions;
        // callers get the entries in this order.
        languages = new ArrayList<>();
        languages.add(new LanguageInfo("Chinese", R.string.language_Chinese, "zh"));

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

        languages.add(new LanguageInfo("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageInfo("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageInfo("Bulgaria", R.string.language_Bulgaria, "bg"));
        languages.add(new LanguageInfo("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageInfo("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageInfo("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageInfo("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageInfo("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageInfo("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageInfo("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageInfo("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageInfo("Finnish", R.string.language_Finnish, "fi"));

        languages.add(new LanguageInfo("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageInfo("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageInfo("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageInfo("Hebrew", R.string.language_Hebrew, "he"));
        languages.add(new LanguageInfo("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageInfo("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageInfo("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageInfo("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageInfo("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageInfo("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageInfo("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageInfo("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageInfo("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageInfo("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageInfo("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageInfo("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageInfo("Malay", R.string.language_Malay, "ms"));

        languages.add(new LanguageInfo("Maltese", R.string.language_Maltese, "mt"));

        languages.add(new LanguageInfo("Norwegian", R.string.language_Norwegian, "no"));

        languages.add(new LanguageInfo("Romanian", R.string.language_Romanian, "ro"));

        languages.add(new LanguageInfo("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageInfo("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new LanguageInfo("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageInfo("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageInfo("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageInfo("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageInfo("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageInfo("Tagalog", R.string.language_Tagalog, "tl"));
        languages.add(new LanguageInfo("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageInfo("Ukrainian", R.string.language_Ukrainian, "uk"));

        languages.add(new LanguageInfo("Urdu", R.string.language_Urdu, "ur"));

        languages.add(new LanguageInfo("Vietnamese", R.string.language_Vietnamese, "vi"));
    }

    /**
     * 下载模型
     */
    public void downloadModel(OnSuccessListener<Void> success, OnFailureListener fail) {
        // No conditions are set on the builder, so the download is not restricted to any
        // particular network or charging state.
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        // Uses the current client, so rebuildClient (directly or through a translate call) must
        // have run first; with translator null this line throws NullPointerException.
        translator.downloadModelIfNeeded(conditions).addOnSuccessListener(success).addOnFailureListener(fail);

    }

    public void rebuildClient() {
        LogUtils.logError("mSrcLanguage:" + mSrcLanguage + "\tmDstLanguage:" + mDstLanguage);
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(mSrcLanguage)
                .setTargetLanguage(mDstLanguage)
                .build();
        // The old client is closed before being replaced, so the class never holds more than one
        // open client.
        if (translator != null) {
            translator.close();
            translator = null;
        }
        translator = Translation.getClient(options);

    }

    public void updateLanguages(String from, String desc) {
        boolean isNew = false;
        // An unrecognised source resolves to "auto", while an unrecognised target resolves to an
        // empty code.
        LanguageInfo info = getLanguageVo(from, false);
        String temp = "auto";
        if (info != null) {
            temp = info.getCode();
        }
        // Example: with "ja"→"zh" stored and a request that resolves to "en"→"zh", the source
        // differs, isNew becomes true, the target matches, and the else-if branch rebuilds once.
        if (!temp.equals(mSrcLanguage)) {
            mSrcLanguage = temp;
            isNew = true;
        }

        temp = "";
        info = getLanguageVo(desc, false);
        if (info != null) {
            temp = info.getCode();
        }

        // If the target changed, the client is rebuilt here, so the null check below does not
        // rebuild it a second time.
        if (!temp.equals(mDstLanguage)) {
            mDstLanguage = temp;
            isNew = true;
            rebuildClient();
        } else if (isNew) {
            rebuildClient();
        }

        // Covers the case where the codes did not change but the client was closed after an
        // earlier failure or was never built.
        if (translator == null) {
            rebuildClient();
        }
    }


    public void translateSingle(TranslateRequest request, TranslateCallback call) {
        // Must run before translate so that the client exists and matches this request's language
        // pair.
        updateLanguages(request.getFromLanguage(), request.getToLanguage());
        String sourceText = request.getContent();
        // The Task listeners are added without an executor, so Play services runs them on the main
        // thread.
        translator.translate(sourceText)
                .addOnSuccessListener(translatedText -> onSingleTranslated(call, request, translatedText))
                .addOnFailureListener(e -> onSingleError(call, e));
    }

    private void onSingleTranslated(TranslateCallback call, TranslateRequest request, String translatedText) {
        LogUtils.logError("翻译成功:" + translatedText);
        // An empty translation counts as a failure, with code -1 and a message joined from two
        // string resources.
        if (TextUtils.isEmpty(translatedText)) {
            call.onFail(-1, context.getString(R.string.tranlsate_type_google_offline) +
                    context.getString(R.string.translation_result_error_change_type));
            this.close();
        } else {
            request.setResult(translatedText);
            // The single-request path passes false here; the batch path passes true.
            call.onSuccess(request, false);
        }
    }

    private void onSingleError(TranslateCallback call, Exception e) {
        e.printStackTrace();
        LogUtils.logError("翻译失败:" + e.getMessage());
        // 7000 is the failure code both paths use for an exception from the ML Kit call.
        call.onFail(7000, e.getMessage());
        this.close();
    }

    public void translateBatch(BatchTranslateRequest request, TranslateCallback call) {
        LogUtils.logError("翻translate");
        updateLanguages(request.getFromLanguage(), request.getToLanguage());
        List<OcrResultVO> list = request.getOcrResults();
        // A null list fails at once with the same -1 message used for an empty single result, and
        // nothing is translated.
        if (list == null) {
            call.onFail(-1, context.getString(R.string.tranlsate_type_google_offline) +
                    context.getString(R.string.translation_result_error_change_type));
            return;
        }
        int listSize = list.size();
        // An empty list succeeds at once, because no item callback would ever bring the counters
        // up to listSize.
        if (listSize == 0) {
            call.onSuccess(request, true);
            return;
        }
        // Both counters are shared by every callback in this batch. Whichever callback brings
        // success + fail up to listSize sends the single final report.
        AtomicInteger countSuccess = new AtomicInteger();
        AtomicInteger countFail = new AtomicInteger();
        for (OcrResultVO ocrResultVO : list) {
            // Each item is translated in its own Task, so results can arrive in any order; each
            // one writes back into its own OcrResultVO.
            translator.translate(ocrResultVO.getSourceStr())
                    .addOnSuccessListener(translatedText -> onBatchItemOk(countSuccess, ocrResultVO, countFail, listSize, call, request, translatedText))
                    .addOnFailureListener(e -> onBatchItemError(countFail, ocrResultVO, countSuccess, listSize, call, e));
        }
    }

    private static void onBatchItemOk(AtomicInteger countSuccess, OcrResultVO ocrResultVO, AtomicInteger countFail, int listSize, TranslateCallback call, BatchTranslateRequest request, String translatedText) {
        // Incremented before the log line, so the logged index is the number of successes so far,
        // counting this one.
        countSuccess.getAndIncrement();
        LogUtils.logError("翻译成功:" + ocrResultVO.getSourceStr() + "\t" + translatedText + "\tindex:" + countSuccess.get());
        ocrResultVO.setDestStr(translatedText);
        // The final report depends on which item finishes last. With 3 items, fail then ok then ok
        // ends here at 0+1… at 2+1=3 and reports success, although one item has no translation.
        if (countSuccess.get() + countFail.get() == listSize) {
            LogUtils.logError("==== 处理完毕");
            call.onSuccess(request, true);
        }
    }

    private void onBatchItemError(AtomicInteger countFail, OcrResultVO ocrResultVO, AtomicInteger countSuccess, int listSize, TranslateCallback call, Exception e) {
        e.printStackTrace();
        // A failed item gets no setDestStr call, so it keeps whatever destination text it had
        // before.
        countFail.getAndIncrement();
        LogUtils.logError("翻译失败:" + ocrResultVO.getSourceStr() + "\t" + e.getMessage() + "\tindex:" + countSuccess.get());
        // With 3 items, ok then ok then fail ends here at 2+1=3 and reports onFail(7000), although
        // two items were translated. This handler is an instance method because it closes the
        // client.
        if (countSuccess.get() + countFail.get() == listSize) {
            LogUtils.logError("==== 处理完毕");
            call.onFail(7000, e.getMessage());
            this.close();
        }
    }
}
