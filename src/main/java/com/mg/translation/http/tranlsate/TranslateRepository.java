package com.mg.translation.http.tranlsate;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.mg.base.RequestUtils;
import com.mg.base.http.http.RetrofitClient;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.http.HttpCalls;
import com.mg.translation.http.VendorUrls;
import com.mg.translation.http.req.GoogleVipListTranslateReq;
import com.mg.translation.http.req.MicrosoftTranslateReq;
import com.mg.translation.http.req.MultiTranslateJsonReq;
import com.mg.translation.http.req.PlusTranslateReq;
import com.mg.translation.http.result.YoudaoTranslateHttpResult;
import com.mg.translation.translate.vo.GoogleTranslateResult;
import com.mg.translation.translate.vo.MicrosoftTranslateResult;
import com.mg.translation.translate.vo.PlusTranslateResult;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The translation vendors' calls as LiveData: each answers once, on the main thread. The services
 * use RetrofitClient's long-timeout client, which sends none of the app's own headers. Where the
 * caller gives a Context, the key is read here through TranslateApiHelper.
 */
public class TranslateRepository {

    private static TranslateRepository instance;

    private final MultiTranslateService multiService = RetrofitClient.getInstance().createLongTimeout(VendorUrls.MULTI, MultiTranslateService.class);
    private final GoogleTranslateService googleService = RetrofitClient.getInstance().createLongTimeout(VendorUrls.GOOGLE, GoogleTranslateService.class);
    private final MicrosoftTranslateService microsoftService = RetrofitClient.getInstance().createLongTimeout(VendorUrls.MICROSOFT, MicrosoftTranslateService.class);
    private final YoudaoTranslateService youdaoService = RetrofitClient.getInstance().createLongTimeout(VendorUrls.YOUDAO, YoudaoTranslateService.class);
    private final WebsitePlusService websitePlusService = RetrofitClient.getInstance().createLongTimeout(VendorUrls.WEBSITE_PLUS, WebsitePlusService.class);

    public static synchronized TranslateRepository getInstance() {
        if (instance == null) {
            instance = new TranslateRepository();
        }
        return instance;
    }

    /**
     * A MultiTranslateReq, with the multi key. Null when the call fails.
     */
    public LiveData<List<List<String>>> multiTranslate(Context context, BaseReq req) {
        return HttpCalls.toLiveData(multiService.translate(TranslateApiHelper.getMultiApiKey(context),
                HttpUrl.get(VendorUrls.MULTI).host(), RequestUtils.toStringParamMap(req)), e -> null);
    }

    /**
     * A MultiTranslateJsonReq, with the multi key. Null when the call fails.
     */
    public LiveData<List<List<String>>> multiJsonTranslate(Context context, BaseReq req) {
        return HttpCalls.toLiveData(multiService.translateJson(TranslateApiHelper.getMultiApiKey(context),
                HttpUrl.get(VendorUrls.MULTI).host(), (MultiTranslateJsonReq) req), e -> null);
    }

    /**
     * texts is the JSON array of {"text": ...} to translate; sent with the Microsoft key. The
     * result carries the HTTP status; null when no answer came.
     */
    public LiveData<MicrosoftTranslateResult> microsoftTranslate(Context context, MicrosoftTranslateReq req, String texts) {
        Map<String, String> query = RequestUtils.toStringParamMap(req);
        if ("auto".equals(query.get("from"))) {
            query.remove("from");
        }
        RequestBody body = RequestBody.create(texts, MediaType.get("application/json; charset=utf-8"));
        return HttpCalls.toLiveData(microsoftService.translate(TranslateApiHelper.getMicrosoftApiKey(context), query, body)
                .map(response -> new MicrosoftTranslateResult(response.code(), response.body())), e -> null);
    }

    /**
     * A signed YoudaoTranslateReq and its texts. Never null: a failed call gives errorCode -1.
     */
    public LiveData<YoudaoTranslateHttpResult> youdaoTranslate(BaseReq req, String[] q) {
        return HttpCalls.toLiveData(youdaoService.translate(q, RequestUtils.toStringParamMap(req)), e -> new YoudaoTranslateHttpResult(-1));
    }

    /**
     * A PlusTranslateReq, with the website-plus key. Null when the call fails.
     */
    public LiveData<PlusTranslateResult> webSitePlusTranslate(Context context, BaseReq req) {
        return HttpCalls.toLiveData(websitePlusService.translate(TranslateApiHelper.getWebsitePlusApiKey(context), (PlusTranslateReq) req), e -> null);
    }

    /**
     * A GoogleVipListTranslateReq with the caller's key. Null when the call fails.
     */
    public LiveData<GoogleTranslateResult> googleTranslateVip(Context context, BaseReq req, String apiKey) {
        return HttpCalls.toLiveData(googleService.translate(apiKey, (GoogleVipListTranslateReq) req), e -> null);
    }
}
