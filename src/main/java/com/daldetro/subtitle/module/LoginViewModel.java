/*
 * ViewModel that turns login, account and configuration calls into request objects for
 * ApiRepository and returns the repository's LiveData unchanged. Apart from getPhoneId, each
 * method builds at most one request and makes one repository call, so callers observe the result
 * and handle HttpResult codes themselves. getPhoneId resolves a device identifier once and caches
 * it in MMKV for later calls.
 */
package com.daldetro.subtitle.module;

import api.ApiRepository;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.mg.base.AppHelper;
import com.mg.base.MmkvStore;
import com.mg.base.http.http.HttpResult;
import com.mg.base.vo.AccountVO;
import com.mg.base.vo.ApiKeyVO;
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
import com.daldetro.subtitle.utils.LogUtils;
import com.umeng.commonsdk.UMConfigure;

public class LoginViewModel extends ViewModel {



    /**
     * Created in the constructor, so each ViewModel instance has its own repository.
     */
    private ApiRepository repository = null;

    public LoginViewModel(){
        repository = new ApiRepository();
    }

    public LiveData<HttpResult<Void>> requestActive(boolean firstActive) {
        ActiveReq activeRequest = new ActiveReq();
        activeRequest.setFirstActive(firstActive);
        return repository.active(activeRequest);
    }


    public LiveData<HttpResult<UserLoginResult>> blindThirdLogin(String loginType, String authCode, String unionId, String nickName, String iconurl){
        // Any loginType other than "qq" fills the WeChat fields, so the type string decides which
        // pair of ids the server receives.
        BlindThirdReq activeRequest = new BlindThirdReq();
        activeRequest.setLoginType(loginType);
        if("qq".equals(loginType)){
            activeRequest.setQqOpenid(authCode);
            activeRequest.setQqUnionid(unionId);
        }else{
            activeRequest.setWeixinOpenid(authCode);
            activeRequest.setWeixinUnionid(unionId);
        }
        activeRequest.setNickName(nickName);
        activeRequest.setIconurl(iconurl);

        return repository.blindThird(activeRequest);
    }

    public LiveData<HttpResult<Void>> preloadConfig(){
        return repository.preload();
    }

    public LiveData<HttpResult<Void>> deleteAccount(){
        return repository.deleteAccount();
    }

    public LiveData<HttpResult<FulimaResult>> requestBenefit(String pin){
        BenefitReq benefitReq = new BenefitReq();
        benefitReq.setCardPin(pin);
        return repository.benefit(benefitReq);
    }

    public LiveData<HttpResult<AccountVO>> getAccountInfo(){
        return repository.accountInfo();
    }


    public LiveData<HttpResult<ApiKeyVO>> getApiKey(){
        return repository.apiKey();
    }

    /**
     * Returns a LiveData that receives a single value: the cached id right away, or the resolved
     * id once the OAID lookup finishes. MediatorLiveData serves here only as a holder that can be
     * set.
     */
    public LiveData<String> getPhoneId(Context context){
        final MediatorLiveData<String> phoneId = new MediatorLiveData<>();
        String pid = MmkvStore.getInstance(context).getString("PHONE_ID_NEW_PRE", null);
        if (!TextUtils.isEmpty(pid)) {
            // postValue can be called from any thread and delivers on the main thread, so the same
            // call serves both the cached branch and the callback.
            phoneId.postValue(pid);
        } else {
            // No id is cached yet, so Umeng is asked for the OAID; the value arrives in this
            // callback, possibly later.
            UMConfigure.getOaid(context, oaid -> {
                LogUtils.error("=========oaid:" + oaid);
                // an all-zero OAID means none is available
                if (oaid != null && "00000000-0000-0000-0000-000000000000".equals(oaid)) {
                    oaid = null;
                }
                // An empty OAID, or one blanked by the check above, falls back to an id generated
                // by AppHelper.
                if(TextUtils.isEmpty(oaid)){
                    oaid=AppHelper.generateDeviceId(context);
                }
                // Stored before it is posted, so later calls take the cached branch and return the
                // same id.
                MmkvStore.getInstance(context).putString("PHONE_ID_NEW_PRE", oaid);
                phoneId.postValue(oaid);
            });
        }
        return phoneId;
    }


    public LiveData<HttpResult<UserLoginResult>> loginByObjectId(String objectId){
        LoginObjectIdReq req=new LoginObjectIdReq();
        req.setObjectId(objectId);
        return repository.loginObjectId(req);
    }

    public LiveData<HttpResult<UserLoginResult>> loginByThird(String loginType,String authCode,String unionId,String nickName,String iconUrl){
        LoginThirdReq loginRequest=new LoginThirdReq();
        loginRequest.setLoginType(loginType);
        // Same qq/WeChat field split as in blindThirdLogin, but the request goes to loginThird
        // instead of blindThird.
        if("qq".equals(loginType)){
            loginRequest.setQqOpenid(authCode);
            loginRequest.setQqUnionid(unionId);
        }else{
            loginRequest.setWeixinOpenid(authCode);
            loginRequest.setWeixinUnionid(unionId);
        }
        loginRequest.setNickName(nickName);
        loginRequest.setIconurl(iconUrl);

        return repository.loginThird(loginRequest);
    }


    public LiveData<HttpResult<UserLoginResult>> loginByPhone(){
        // Sent as an empty request object; nothing on it is set here.
        LoginPhoneReq loginRequest=new LoginPhoneReq();
        return repository.loginPhone(loginRequest);
    }

    public LiveData<HttpResult<UserLoginResult>> loginByDevice(){
        return repository.loginDevice();
    }

    public LiveData<HttpResult<UserLoginResult>> loginByToken(){
        return repository.loginToken();
    }

    public LiveData<HttpResult<UpdateResult>> checkUpdate(){
        return repository.checkUpdate();
    }

    public LiveData<HttpResult<FulimaResult>> useInviteCode(String inviteCode){
        UseInviteCodeReq activeRequest = new UseInviteCodeReq();
        // The invite code is sent as given, with no empty or format check here.
        activeRequest.setInviteCode(inviteCode);

        return repository.useInviteCode(activeRequest);
    }





}
