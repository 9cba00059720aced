package com.mg.translation.http.ocr;

import com.mg.translation.http.result.BaiDuOcrResult;
import com.mg.translation.http.result.GetAccessTokenResult;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Baidu AI: the OAuth token and the OCR calls that use it.
 */
public interface BaiduAiService {

    @POST("oauth/2.0/token")
    Single<GetAccessTokenResult> accessToken(@QueryMap Map<String, String> query);

    /**
     * api is general or accurate (lines with locations) or general_basic or accurate_basic (text
     * only); the form's image is already URL-encoded.
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/{api}")
    Single<BaiDuOcrResult> ocr(@Path("api") String api, @Query("access_token") String accessToken,
                               @FieldMap(encoded = true) Map<String, String> fields);
}
