/*
 * Retrofit interface that posts a GoogleVipListTranslateReq as the JSON body and puts the API key
 * in the URL query.
 */
package com.mg.translation.http.tranlsate;

import com.mg.translation.http.req.GoogleVipListTranslateReq;
import com.mg.translation.translate.vo.GoogleTranslateResult;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Google Cloud Translation, version 2.
 */
public interface GoogleTranslateService {

    /**
     * The path is resolved against the VendorUrls.GOOGLE base URL that TranslateRepository gives
     * the client.
     */
    @POST("language/translate/v2")
    Single<GoogleTranslateResult> translate(@Query("key") String key, @Body GoogleVipListTranslateReq req);
}
