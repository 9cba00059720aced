/*
 * Retrofit interface that posts a PlusTranslateReq as JSON; TranslateRepository supplies the key
 * for the X-API-KEY header.
 */
package com.mg.translation.http.tranlsate;

import com.mg.translation.http.req.PlusTranslateReq;
import com.mg.translation.translate.vo.PlusTranslateResult;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Translate Plus, with the website key.
 */
public interface WebsitePlusService {

    /**
     * The path is resolved against VendorUrls.WEBSITE_PLUS; an HTTP error status makes the Single
     * fail.
     */
    @POST("v1/translate")
    Single<PlusTranslateResult> translate(@Header("X-API-KEY") String key, @Body PlusTranslateReq req);
}
