package com.mg.translation.http.ocr;

import androidx.lifecycle.LiveData;

import com.mg.base.Md5Utils;
import com.mg.base.RequestUtils;
import com.mg.base.http.http.RetrofitClient;
import com.mg.translation.http.HttpCalls;
import com.mg.translation.http.VendorUrls;
import com.mg.translation.http.req.BaiduAiReq;
import com.mg.translation.http.req.BaiduOcrReq;
import com.mg.translation.http.req.GetAccessTokenReq;
import com.mg.translation.http.req.YoudaoOcrReq;
import com.mg.translation.http.result.BaiDuOcrResult;
import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.http.result.GetAccessTokenResult;
import com.mg.translation.http.result.YoudaoOcrResult;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The OCR vendors' calls as LiveData: each answers once, on the main thread. The services use
 * RetrofitClient's long-timeout client, which sends none of the app's own headers.
 */
public class OcrRepository {

    /** Fixed device fields of the Baidu Fanyi picture call; they are part of its sign. */
    private static final String BAIDU_CUID = "APICUID";
    private static final String BAIDU_MAC = "mac";

    private static OcrRepository instance;

    private final BaiduAiService baiduAiService = RetrofitClient.getInstance().createLongTimeout(VendorUrls.BAIDU_AI, BaiduAiService.class);
    private final BaiduFanyiService baiduFanyiService = RetrofitClient.getInstance().createLongTimeout(VendorUrls.BAIDU_FANYI, BaiduFanyiService.class);
    private final YoudaoOcrService youdaoOcrService = RetrofitClient.getInstance().createLongTimeout(VendorUrls.YOUDAO, YoudaoOcrService.class);

    public static synchronized OcrRepository getInstance() {
        if (instance == null) {
            instance = new OcrRepository();
        }
        return instance;
    }

    /**
     * Null when the call fails, the refused client (HTTP 401) included.
     */
    public LiveData<GetAccessTokenResult> getAccessToken(GetAccessTokenReq req) {
        return HttpCalls.toLiveData(baiduAiService.accessToken(RequestUtils.toStringParamMap(req)), e -> null);
    }

    /**
     * withLocation asks for each line's box; accurate picks the high-accuracy OCR, the one that
     * reads the languages beyond the ten of the general OCR. Null when the call fails; a token or
     * OCR error comes back as the result's error_code.
     */
    public LiveData<BaiDuOcrResult> baiduHttpAiOcr(BaiduAiReq req, String accessToken, boolean withLocation, boolean accurate) {
        String api = (accurate ? "accurate" : "general") + (withLocation ? "" : "_basic");
        return HttpCalls.toLiveData(baiduAiService.ocr(api, accessToken, RequestUtils.toStringParamMap(req)), e -> null);
    }

    /**
     * Signs the call with MD5(appid + MD5(picture) + salt + cuid + mac + secret). Never null: a
     * failed call gives a result with error_code "-1".
     */
    public LiveData<BaiduHttpResult<BaiduOcrResultVO>> baiduOcr(BaiduOcrReq req) {
        Single<BaiduHttpResult<BaiduOcrResultVO>> single = Single.defer(() -> {
            byte[] image = req.getByteBitmap();
            String salt = String.valueOf(req.getSalt());
            String sign = Md5Utils.md5Hex(req.getAppid() + Md5Utils.md5HexBytes(image) + salt + BAIDU_CUID + BAIDU_MAC + req.getAppkey());
            Map<String, String> query = new HashMap<>();
            query.put("from", req.getFrom());
            query.put("to", req.getTo());
            query.put("appid", req.getAppid());
            query.put("salt", salt);
            query.put("cuid", BAIDU_CUID);
            query.put("mac", BAIDU_MAC);
            query.put("version", "3");
            query.put("sign", sign);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", "image.png",
                    RequestBody.create(image, MediaType.get("image/png")));
            return baiduFanyiService.picture(query, part);
        });
        return HttpCalls.toLiveData(single, e -> new BaiduHttpResult<>("-1"));
    }

    /**
     * Never null: a failed call gives a result with errorCode -1 and the failure as its message.
     */
    public LiveData<YoudaoOcrResult> youdaoOcr(YoudaoOcrReq req) {
        return HttpCalls.toLiveData(youdaoOcrService.ocr(RequestUtils.toStringParamMap(req)), e -> new YoudaoOcrResult(-1, String.valueOf(e)));
    }
}
