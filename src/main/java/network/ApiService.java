/*
 * Declares the app server's calls for Retrofit, each a POST whose reply arrives wrapped in
 * HttpResult inside an RxJava Single. The Single emits once and then completes, or fails with the
 * error the call raised. The account, login, invite-code, update and report calls send a request
 * object as the body. The pay calls send a plain string map, and several calls send no body at
 * all. Void as the payload type means the caller only checks the HttpResult wrapper itself.
 */
package network;

import com.daldetro.subtitle.BasicApp;
import com.daldetro.subtitle.data.req.ActiveReq;
import com.daldetro.subtitle.data.req.BenefitReq;
import com.daldetro.subtitle.data.req.BlindThirdReq;
import com.daldetro.subtitle.data.req.LoginObjectIdReq;
import com.daldetro.subtitle.data.req.LoginPhoneReq;
import com.daldetro.subtitle.data.req.LoginThirdReq;
import com.daldetro.subtitle.data.req.UseInviteCodeReq;
import com.daldetro.subtitle.data.result.FulimaResult;
import com.daldetro.subtitle.data.result.PayWxResult;
import com.daldetro.subtitle.data.result.UpdateResult;
import com.daldetro.subtitle.data.result.UserLoginResult;
import com.mg.base.http.http.HttpResult;
import com.mg.base.vo.AccountVO;
import com.mg.base.vo.ApiKeyVO;
import com.mg.base.vo.PayVO;
import com.mg.translation.http.req.BaiduChannelReportReq;
import com.mg.translation.http.req.VoiceReportReq;
import com.mg.translation.translate.vo.BaiduReportAppVO;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The calls of the app's own server. Bodies are JSON; HeaderInterceptor adds the device header and
 * the user's token.
 */
public interface ApiService {

    @POST("user/active")
    Single<HttpResult<Void>> active(@Body ActiveReq req);

    @POST("user/blind_third")
    Single<HttpResult<UserLoginResult>> blindThird(@Body BlindThirdReq req);

    /**
     * Sends no body, so the POST carries only the headers that interceptors add.
     */
    @POST("client/preload")
    Single<HttpResult<Void>> preload();

    @POST("user/delete")
    Single<HttpResult<Void>> deleteAccount();

    @POST("user/benefit")
    Single<HttpResult<FulimaResult>> benefit(@Body BenefitReq req);

    @POST("user/account")
    Single<HttpResult<AccountVO>> accountInfo();

    /**
     * The path is read from the BasicApp.API_KEY_PATH constant, which must be a compile-time
     * constant to appear in the annotation.
     */
    @POST(BasicApp.API_KEY_PATH)
    Single<HttpResult<ApiKeyVO>> apiKey();

    @POST("user/login_object_id")
    Single<HttpResult<UserLoginResult>> loginObjectId(@Body LoginObjectIdReq req);

    @POST("user/login_third")
    Single<HttpResult<UserLoginResult>> loginThird(@Body LoginThirdReq req);

    @POST("user/login_phone")
    Single<HttpResult<UserLoginResult>> loginPhone(@Body LoginPhoneReq req);

    /**
     * The device login takes no body; whatever identifies the device has to come from the request
     * headers.
     */
    @POST("user/login_device")
    Single<HttpResult<UserLoginResult>> loginDevice();

    @POST("user/login_token")
    Single<HttpResult<UserLoginResult>> loginToken();

    @POST("client/check_update")
    Single<HttpResult<UpdateResult>> checkUpdate();

    @POST("user/use_invite_code")
    Single<HttpResult<FulimaResult>> useInviteCode(@Body UseInviteCodeReq req);

    @POST("report/baidu_channel")
    Single<HttpResult<BaiduReportAppVO>> reportBaiduChannel(@Body BaiduChannelReportReq req);

    @POST("report/voice")
    Single<HttpResult<BaiduReportAppVO>> reportVoice(@Body VoiceReportReq req);

    /**
     * The map is sent as a flat JSON object of string keys and values; the keys are chosen by the
     * caller.
     */
    @POST("pay/list")
    Single<HttpResult<List<PayVO>>> getPayList(@Body Map<String, String> params);

    @POST("pay/wx")
    Single<HttpResult<PayWxResult>> payWx(@Body Map<String, String> params);

    /**
     * The reply's payload is a bare String rather than an object.
     */
    @POST("pay/order")
    Single<HttpResult<String>> createPayOrder(@Body Map<String, String> params);
}
