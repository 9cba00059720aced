package com.mg.translation.http.ocr;

import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;

import java.util.Map;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Baidu Fanyi picture translation: the picture as a multipart file, the rest in the query.
 */
public interface BaiduFanyiService {

    @Multipart
    @POST("api/trans/sdk/picture")
    Single<BaiduHttpResult<BaiduOcrResultVO>> picture(@QueryMap Map<String, String> query, @Part MultipartBody.Part image);
}
