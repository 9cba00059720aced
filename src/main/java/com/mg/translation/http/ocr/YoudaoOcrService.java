/*
 * Retrofit declaration of the form POST that OcrRepository.youdaoOcr fills from YoudaoOcrReq.
 */
package com.mg.translation.http.ocr;

import com.mg.translation.http.result.YoudaoOcrResult;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Youdao OCR.
 */
public interface YoudaoOcrService {

    /**
     * Retrofit URL-encodes these fields, unlike Baidu's pre-encoded form.
     */
    @FormUrlEncoded
    @POST("ocrapi")
    Single<YoudaoOcrResult> ocr(@FieldMap Map<String, String> fields);
}
