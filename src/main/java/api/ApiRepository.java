/*
 * Gives the rest of the app one shared object for calling each endpoint of the Retrofit
 * ApiService. Each public method gets the endpoint's Single from the service, built from the
 * request object when there is one, and hands it to call. call subscribes a new HttpResultObserver
 * to that Single and returns the observer's LiveData. Two calls to the same method therefore give
 * two separate LiveData objects, each fed by its own Single.
 */
package api;

import androidx.lifecycle.LiveData;

import com.daldetro.subtitle.data.req.ActiveReq;
import com.daldetro.subtitle.data.req.BenefitReq;
import com.daldetro.subtitle.data.req.BlindThirdReq;
import com.daldetro.subtitle.data.req.LoginObjectIdReq;
import com.daldetro.subtitle.data.req.LoginPhoneReq;
import com.daldetro.subtitle.data.req.LoginThirdReq;
import com.daldetro.subtitle.data.req.UseInviteCodeReq;
import com.daldetro.subtitle.data.result.FulimaResult;
import com.daldetro.subtitle.data.result.UpdateResult;
import com.daldetro.subtitle.data.result.UserLoginResult;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.HttpResultObserver;
import com.mg.base.vo.AccountVO;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.http.req.BaiduChannelReportReq;
import com.mg.translation.http.req.VoiceReportReq;
import com.mg.translation.translate.vo.BaiduReportAppVO;

import io.reactivex.Single;
import network.ApiService;
import network.RetrofitHelper;

/**
 * The app server's calls as LiveData: each answers once, with the server's result or with an
 * error result carrying the failure's code and message.
 */
public class ApiRepository {

    /**
     * Created lazily by getInstance and kept for the life of the process. It is read and written
     * only inside that synchronized method.
     */
    private static ApiRepository instance;

    /**
     * Taken from RetrofitHelper's shared instance when the repository is built, so it is fetched
     * once, on the first getInstance call.
     */
    private final ApiService service = RetrofitHelper.getInstance().getApiService();

    /**
     * Synchronized on the class so that two threads calling it first at the same moment still
     * share one repository.
     */
    public static synchronized ApiRepository getInstance() {
        if (instance == null) {
            instance = new ApiRepository();
        }
        return instance;
    }

    /**
     * Using a new observer for each request keeps the results of different calls apart, so each
     * LiveData carries only its own Single's result.
     */
    private static <T> LiveData<HttpResult<T>> call(Single<HttpResult<T>> single) {
        return new HttpResultObserver<T>().subscribe2(single).getLiveData();
    }

    public LiveData<HttpResult<Void>> active(ActiveReq req) {
        return call(service.active(req));
    }

    public LiveData<HttpResult<UserLoginResult>> blindThird(BlindThirdReq req) {
        return call(service.blindThird(req));
    }

    public LiveData<HttpResult<Void>> preload() {
        return call(service.preload());
    }

    public LiveData<HttpResult<Void>> deleteAccount() {
        return call(service.deleteAccount());
    }

    public LiveData<HttpResult<FulimaResult>> benefit(BenefitReq req) {
        return call(service.benefit(req));
    }

    public LiveData<HttpResult<AccountVO>> accountInfo() {
        return call(service.accountInfo());
    }

    public LiveData<HttpResult<ApiKeyVO>> apiKey() {
        return call(service.apiKey());
    }

    public LiveData<HttpResult<UserLoginResult>> loginObjectId(LoginObjectIdReq req) {
        return call(service.loginObjectId(req));
    }

    public LiveData<HttpResult<UserLoginResult>> loginThird(LoginThirdReq req) {
        return call(service.loginThird(req));
    }

    public LiveData<HttpResult<UserLoginResult>> loginPhone(LoginPhoneReq req) {
        return call(service.loginPhone(req));
    }

    public LiveData<HttpResult<UserLoginResult>> loginDevice() {
        return call(service.loginDevice());
    }

    public LiveData<HttpResult<UserLoginResult>> loginToken() {
        return call(service.loginToken());
    }

    public LiveData<HttpResult<UpdateResult>> checkUpdate() {
        return call(service.checkUpdate());
    }

    public LiveData<HttpResult<FulimaResult>> useInviteCode(UseInviteCodeReq req) {
        return call(service.useInviteCode(req));
    }

    public LiveData<HttpResult<BaiduReportAppVO>> reportBaiduChannel(BaiduChannelReportReq req) {
        return call(service.reportBaiduChannel(req));
    }

    public LiveData<HttpResult<BaiduReportAppVO>> reportVoice(VoiceReportReq req) {
        return call(service.reportVoice(req));
    }
}
