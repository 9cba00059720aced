/*
 * Maps a request's target language to a code from a fixed table and sends the text to a web
 * translation endpoint through TranslateRepository. translate checks the request type: single
 * requests go to translateWeb, which calls buildRequest and then observes the repository's
 * LiveData for the reply. getSupportLanguage builds the language table lazily and returns the same
 * list on later calls. The class keeps no connection or client, so close has nothing to release.
 */
package app.translate;

import language.LanguageInfo;

import translator.BatchTranslateRequest;
import translator.TranslateCallback;
import translator.TranslateRequest;
import translator.Translator2;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.PlusTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Translator2 that sends single requests to the web endpoint through TranslateRepository. Batch
 * requests and failed web calls go to the inherited onTranslateFailed.
 */
public class PlusWebTranslator extends Translator2 {
    /**
     * Used to read string resources and passed to the repository and to onTranslateFailed.
     */
    private final Context context;
    /**
     * Null until getSupportLanguage first runs initLanguages.
     */
    private List<LanguageInfo> languages;

    public PlusWebTranslator(Context context) {
        this.context = context;
    }

    private void initLanguages() {
        // The third argument of each entry is the code that buildRequest may put on the request as
        // the target. Some entries use region-qualified or three-letter codes, such as "zh-CN",
        // "zh-TW", "ceb" and "haw", and Hebrew is listed here as "iw", not the "he" used in the ML
        // Kit list.
        languages = new ArrayList<>();
        languages.add(new LanguageInfo("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageInfo("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageInfo("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageInfo("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageInfo("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageInfo("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageInfo("Basque ", R.string.language_Basque, "eu"));
        languages.add(new LanguageInfo("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageInfo("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageInfo("Bosnian", R.string.language_Bosnian, "bs"));
        //保加利亚
        languages.add(new LanguageInfo("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageInfo("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageInfo("Cebuano", R.string.language_Cebuano, "ceb"));
        //简体中文
        languages.add(new LanguageInfo("Chinese", R.string.language_Chinese, "zh-CN"));
        //繁体中文
        languages.add(new LanguageInfo("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));
        languages.add(new LanguageInfo("Corsican", R.string.language_Corsican, "co"));
        languages.add(new LanguageInfo("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageInfo("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageInfo("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageInfo("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageInfo("English", R.string.language_English, "en"));
        languages.add(new LanguageInfo("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new LanguageInfo("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageInfo("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageInfo("French", R.string.language_French, "fr"));
        languages.add(new LanguageInfo("Frisian", R.string.language_Frisian, "fy"));
        languages.add(new LanguageInfo("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageInfo("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageInfo("German", R.string.language_German, "de"));
        languages.add(new LanguageInfo("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageInfo("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageInfo("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageInfo("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageInfo("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageInfo("Hebrew", R.string.language_Hebrew, "iw"));
        languages.add(new LanguageInfo("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageInfo("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageInfo("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageInfo("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageInfo("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageInfo("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageInfo("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageInfo("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageInfo("Javanese", R.string.language_Javanese, "jv"));
        languages.add(new LanguageInfo("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageInfo("Kazakh", R.string.language_Kazakh, "kk"));
        languages.add(new LanguageInfo("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageInfo("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageInfo("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageInfo("Kurdish", R.string.language_Kurdish, "ku"));
        languages.add(new LanguageInfo("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageInfo("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageInfo("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageInfo("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageInfo("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageInfo("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        languages.add(new LanguageInfo("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageInfo("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageInfo("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageInfo("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new LanguageInfo("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageInfo("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageInfo("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageInfo("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new LanguageInfo("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageInfo("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageInfo("Norwegian", R.string.language_Norwegian, "no"));
        languages.add(new LanguageInfo("Nyanja", R.string.language_Nyanja, "ny"));
        languages.add(new LanguageInfo("Oriya", R.string.language_Oriya, "or"));
        languages.add(new LanguageInfo("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageInfo("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageInfo("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageInfo("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageInfo("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageInfo("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageInfo("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageInfo("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageInfo("Scots", R.string.language_Scots, "gd"));
        languages.add(new LanguageInfo("Serbian", R.string.language_Serbian, "sr"));
        languages.add(new LanguageInfo("Shona", R.string.language_Shona, "sn"));
        languages.add(new LanguageInfo("Sindhi", R.string.language_Sindhi, "sd"));
        languages.add(new LanguageInfo("Sinhala", R.string.language_Sinhala, "si"));
        languages.add(new LanguageInfo("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageInfo("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new LanguageInfo("Somali", R.string.language_Somali, "so"));
        languages.add(new LanguageInfo("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageInfo("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageInfo("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageInfo("Swedish", R.string.language_Swedish, "sv"));
        // Filipino is listed with the code "tl", the same code the ML Kit list uses for Tagalog.
        languages.add(new LanguageInfo("Filipino", R.string.language_Filipino, "tl"));
        languages.add(new LanguageInfo("Tajik", R.string.language_Tajik, "tg"));
        languages.add(new LanguageInfo("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageInfo("Tatar", R.string.language_Tatar, "tt"));
        languages.add(new LanguageInfo("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageInfo("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageInfo("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageInfo("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageInfo("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageInfo("Urdu", R.string.language_Urdu, "ur"));
        languages.add(new LanguageInfo("Uyghur", R.string.language_Uyghur, "ug"));
        languages.add(new LanguageInfo("Uzbek ", R.string.language_Uzbek, "uz"));
        languages.add(new LanguageInfo("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageInfo("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageInfo("Xhosa", R.string.language_Xhosa, "xh"));
        languages.add(new LanguageInfo("Yiddish", R.string.language_Yiddish, "yi"));
        languages.add(new LanguageInfo("Yoruba", R.string.language_Yoruba, "yo"));
        languages.add(new LanguageInfo("Zulu", R.string.language_Zulu, "zu"));
    }

    @Override
    public String getName() {
        // Reads the same name resource as the ML Kit and VIP translators, so all three share one
        // display name.
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getTypeId() {
        // Fixed id that tells this web translator apart from the ML Kit one (3) and the VIP one
        // (21).
        return 32;
    }

    /**
     * Nothing to release, since each call asks the repository directly and keeps no client between
     * calls.
     */
    @Override
    public void close() {

    }

    @Override
    public void translate(TranslateRequest request, TranslateCallback call) {
        // With a null request or callback the call returns without calling back at all.
        if (call == null || request == null) {
            return;
        }
        if (request instanceof BatchTranslateRequest) {
            // Batch requests never reach the web endpoint here; they go straight to
            // onTranslateFailed.
            BatchTranslateRequest batchTranslateRequest = (BatchTranslateRequest) request;
            // The batch's OCR results are never translated or modified on this path.
            onTranslateFailed(context, batchTranslateRequest, call);
            return;
        } else {
            translateWeb(request, call);
        }
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {
        // The table is built on the first call and the same list instance is returned after that.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public BaseReq buildRequest(String sourceStr, String source, String target) {
        // Only the target and the text are set. The source argument is never read, so the endpoint
        // gets no source language from this method.
        PlusTranslateReq plusTranslateReq = new PlusTranslateReq();
        LanguageInfo languageInfo = getLanguageVo(target, false);
        // If the target is not found, no target is set and the request still carries the text.
        if (languageInfo != null) {
            plusTranslateReq.setTarget(languageInfo.getCode());
        }
        plusTranslateReq.setText(sourceStr);
        return plusTranslateReq;
    }

    public void translateWeb(TranslateRequest request, TranslateCallback call) {
        // Empty or null content succeeds at once without a network call, and the request's result
        // is left unchanged.
        if (TextUtils.isEmpty(request.getContent())) {
            call.onSuccess(request, false);
            return;
        }
        BaseReq baseReq = buildRequest(request.getContent(), request.getFromLanguage(), request.getToLanguage());
        // observeForever attaches the observer without a lifecycle owner, so it gets results
        // whatever state the calling screen is in. LiveData delivers the values on the main
        // thread.
        TranslateRepository.getInstance().webSitePlusTranslate(context, baseReq).observeForever(translateResult -> {
            // Success needs all three conditions: a non-null result, code 0 and non-null
            // translations. Anything else, including a null result, goes to onTranslateFailed with
            // the same request and callback.
            if (translateResult != null && translateResult.getCode() == 0 && translateResult.getTranslations() != null) {
                // Only the translation string from the response is stored on the request. The
                // response code has already been checked to be 0.
                request.setResult(translateResult.getTranslations().getTranslation());
                call.onSuccess(request, false);
            } else {
                onTranslateFailed(context, request, call);
            }
        });
    }
}
