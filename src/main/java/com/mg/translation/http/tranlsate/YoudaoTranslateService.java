/*
 * Retrofit interface for posting a signed Youdao form: the request's fields come in as a map, with
 * the texts beside them.
 */
package com.mg.translation.http.tranlsate;

import com.mg.translation.http.result.YoudaoTranslateHttpResult;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Youdao batch translation: one q field per text.
 */
public interface YoudaoTranslateService {

    /**
     * Retrofit writes one q field per array element, in array order, and the answer's results
     * follow that order.
     */
    @FormUrlEncoded
    @POST("v2/api")
    Single<YoudaoTranslateHttpResult> translate(@Field("q") String[] q, @FieldMap Map<String, String> fields);
}
