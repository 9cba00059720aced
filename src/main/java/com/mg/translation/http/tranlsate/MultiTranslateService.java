package com.mg.translation.http.tranlsate;

import com.mg.translation.http.req.MultiTranslateJsonReq;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The multi translation API on RapidAPI. The answer has one entry per text, whose first string is
 * the translation.
 */
public interface MultiTranslateService {

    /** One text, as a form. */
    @FormUrlEncoded
    @POST("translate")
    Single<List<List<String>>> translate(@Header("X-RapidAPI-Key") String key, @Header("X-RapidAPI-Host") String host,
                                         @FieldMap Map<String, String> fields);

    /** Several texts, as JSON. */
    @POST("translate")
    Single<List<List<String>>> translateJson(@Header("X-RapidAPI-Key") String key, @Header("X-RapidAPI-Host") String host,
                                             @Body MultiTranslateJsonReq req);
}
