package com.mg.translation.http.tranlsate;

import com.mg.translation.translate.vo.MicrosoftTranslateItemResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Microsoft Translator, version 3. The body is a JSON array of {"text": ...}; the answer has one
 * item per text. Answered as a Response, so an error status arrives as a value too.
 */
public interface MicrosoftTranslateService {

    @POST("translate?api-version=3.0")
    Single<Response<List<MicrosoftTranslateItemResult>>> translate(@Header("Ocp-Apim-Subscription-Key") String key,
                                                                   @QueryMap Map<String, String> query, @Body RequestBody texts);
}
