/*
 * Answers the AppInfoProvider questions for this app. User persistence goes through UserSession,
 * most key getters read a string from SecretPrefs under a fixed preference key, and the
 * paid-feature checks read AppSettings.isVip. updateUsedTime sends a usage report through
 * ApiRepository. When the LiveData reply arrives, the matching report handler stores any returned
 * PhoneUser through the same UserStore that getRemainingTime later reads. Several answers are
 * constants that do not depend on the context passed in.
 */
package com.daldetro.subtitle;

import api.ApiRepository;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.mg.base.AppInfoProvider;
import com.mg.base.CryptoUtils;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.translation.http.req.BaiduChannelReportReq;
import com.mg.translation.http.req.VoiceReportReq;
import com.mg.translation.translate.vo.BaiduReportAppVO;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.AppSettings;
import com.daldetro.subtitle.utils.SecretPrefs;

import session.UserSession;

import java.util.List;

public class AppConfigProvider implements AppInfoProvider {


    /**
     * Every user read and write in this class goes through this UserStore. Each call fetches the
     * UserSession instance for the given context, so no user is cached here.
     */
    private UserStore callbacks = new UserStore() {
        @Override
        public void saveUser(Context context, PhoneUser user) {
            UserSession.getInstance(context).saveUser(user);
        }

        @Override
        public String getUserToken(Context context) {
            return UserSession.getInstance(context).getToken();
        }

        @Override
        public PhoneUser loadUser(Context context) {
            return UserSession.getInstance(context).getUser();
        }
    };

    @Override
    public UserStore getUserStore() {
        return callbacks;
    }


    /**
     * Handles the reply to the channel report. It stops with no effect on a failed result, a null
     * payload, a payload without a user, or a missing store. Otherwise it saves the returned user,
     * so later getRemainingTime calls see the updated values. The cast requires the result data to
     * be a BaiduReportAppVO, and any other type throws ClassCastException.
     */
    private void reportBaiduUser(Context cxt,
                                 HttpResult result) {
        if (!result.isSuccessful()) {
            return;
        }
        BaiduReportAppVO data = (BaiduReportAppVO) result.getData();
        if (data == null) {
            return;
        }
        PhoneUser user = data.getUser();
        if (user == null) {
            return;
        }
        if (getUserStore() == null) {
            return;
        }
        getUserStore().saveUser(cxt, user);
    }

    /**
     * Same steps as reportBaiduUser, applied to the reply of the voice-usage report, whose payload
     * is also read as a BaiduReportAppVO.
     */
    private void reportVoiceUser(Context cxt,
                                 HttpResult result) {
        if (!result.isSuccessful()) {
            return;
        }
        BaiduReportAppVO data = (BaiduReportAppVO) result.getData();
        if (data == null) {
            return;
        }
        PhoneUser user = data.getUser();
        if (user == null) {
            return;
        }
        if (getUserStore() == null) {
            return;
        }
        getUserStore().saveUser(cxt, user);
    }

    /**
     * With isNow true the result acts as a flag: 1000 if the stored user is expired, 0 if not.
     * With isNow false it is the stored voice duration. With no store or no stored user, both
     * modes return 0. Each loadUser call goes back to UserSession rather than reusing an earlier
     * result.
     */
    @Override
    public long getRemainingTime(Context context, boolean isNow) {
        UserStore store = getUserStore();
        if (store == null || store.loadUser(context) == null) {
            return 0;
        }
        if (isNow) {
            if (store.loadUser(context).isExpire()) {
                return 1000;
            } else {
                return 0;
            }
        }
        return store.loadUser(context).getVoiceDuration();
    }

    @Override
    public void updateUsedTime(Context cxt, boolean isBaidu, long duration) {
        // The channel branch ignores duration; only the voice branch sends it, via setUseDuration.
        // observeForever needs no lifecycle owner, so the reply is handled even when no screen is
        // active.
        if (isBaidu) {
            ApiRepository.getInstance()
                    .reportBaiduChannel(new BaiduChannelReportReq())
                    .observeForever(result -> reportBaiduUser(cxt, result));
        } else {
            VoiceReportReq req = new VoiceReportReq();
            req.setUseDuration(duration);
            ApiRepository.getInstance()
                    .reportVoice(req)
                    .observeForever(result -> reportVoiceUser(cxt, result));
        }
    }

    @Override
    public int getTranslateType(Context context) {
        return SecretPrefs.getInstance(context).getInt("TRANSLATE_TYPE_KEY");
    }


    @Override
    public String getDeepApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("rapidDeepKey");
    }

    @Override
    public String getMicrosoftApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("microsoftApiKey");
    }

    @Override
    public String getBaiduApiKey(Context context) {
        // Unlike the other key getters, this returns the channel from AppSettings rather than a
        // SecretPrefs value.
        return AppSettings.getChannel(context);
    }

    @Override
    public boolean isPaidUser(Context context) {
        // isPaidUser, isHistoryEnabled and isDirectTranslateEnabled all share the one
        // AppSettings.isVip check, so a change there changes all three.
        return AppSettings.isVip(context);
    }

    @Override
    public boolean isHistoryEnabled(Context context) {
        return AppSettings.isVip(context);
    }

    @Override
    public boolean isDirectTranslateEnabled(Context context) {
        return AppSettings.isVip(context);
    }

    @Override
    public String getDeeplApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("geminikey");
    }

    @Override
    public boolean isVipUser(Context context) {
        // Returns true for every context, without consulting AppSettings as isPaidUser does.
        return true;
    }


    @Override
    public boolean isAdEnabled(Context context) {
        // Fixed answer, as with isNewUser below; neither reads any stored state.
        return false;
    }

    @Override
    public boolean isNewUser() {
        return false;
    }

    @Override
    public String getBdVipApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("baiduIdAppKey");
    }

    @Override
    public String getPackageName() {
        return AppConstants.appPackageName;
    }

    @Override
    public String getMicrosoftVipApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("aiOcrKey");
    }

    @Override
    public String getSignatureMd5() {
        return AppConstants.appSignatureHash;
    }

    @Override
    public void openAppPage(Context context) {
        AppSettings.openMarket(context, AppConstants.appPackageName);
    }

    @Override
    public String getKestrelApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("rapidDevKey");
    }

    /**
     * The restart flag is discarded and no state is kept.
     */
    @Override
    public void setRestartState(boolean restart) {

    }

    /**
     * Nothing in the app reads the flag back.
     */
    @Override
    public void setPermissionRequesting(boolean requesting) {
    }

    @Override
    public boolean isLogin() {
        // Reports a logged-in state unconditionally, independent of anything stored in
        // UserSession.
        return true;
    }

    @Override
    public String getAiApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("rapidAiKey");
    }

    @Override
    public boolean isThrottleCapture() {
        // Reads BasicApp's backgroundInit LiveData. A null LiveData or a LiveData with no posted
        // value yields false; otherwise its current value is returned.
        LiveData<Boolean> data = BasicApp.getInstance2().getBackgroundInit();
        if (data == null || data.getValue() == null) {
            return false;
        }
        return data.getValue();
    }

    @Override
    public String getIflytekApiKey(Context context) {
        // A non-empty stored value is decrypted from its bytes in the platform default charset. A
        // null or empty value is returned unchanged, because TextUtils.isEmpty covers both.
        String val = SecretPrefs.getInstance(context).getString("baiduSecret");
        if (!TextUtils.isEmpty(val)) {
            return CryptoUtils.decrypt(val.getBytes());
        }
        return val;
    }

    @Override
    public String getTencentApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("VOICE_BAIDU_SECRET_KEY");
    }


    @Override
    public String getMixerBoxApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("MIXERBOX_KEY");
    }

    @Override
    public String getLibreApiKey(Context context) {
        // Returns null without reading any preference.
        return null;
    }

    @Override
    public String getCustomApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("aiOcrSecret");
    }

    @Override
    public String getSogouApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("VOICE_BAIDU_KEY");
    }

    @Override
    public String getYdVipApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("youdaoIdAppKey");
    }

    @Override
    public String getYoudaoApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("youdaoSecret");
    }

    @Override
    public String getIrctcApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("IRCTCAPI_KEY");
    }

    @Override
    public String getJustMobiApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("rapidJustMobitKey");
    }

    @Override
    public String getUnderGroundApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("rapidUnderGroundKey");
    }

    @Override
    public String getDefaultApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("freemicrosoftApiKey");
    }

    @Override
    public String getPlusApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("rapidPlusKey");
    }


    @Override
    public String getMultiApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("MULTI_KEY");
    }

    @Override
    public String getGoogleApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("googleKey");
    }

    @Override
    public String getYandexApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("rapidMohammedbitKey");
    }

    @Override
    public String getAibitApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("rapidAibitKey");

    }

    @Override
    public String getNlpApiKey(Context context) {
        return SecretPrefs.getInstance(context).getString("rapidNlpKey");
    }

    @Override
    public String getWebsitePlusApiKey(Context context) {
        // The preference key comes from a SecretPrefs constant instead of an inline literal.
        return SecretPrefs.getInstance(context).getString(SecretPrefs.webSitePlusKey);
    }

    @Override
    public void setTranslateConfig(Context context, String keyVal, boolean append) {
        // Forwards to SecretPrefs.addHistory with the append flag passed through unchanged.
        // getConfigList below reads the entries back through getHistoryList.
        SecretPrefs.getInstance(context).addHistory(keyVal, append);
    }

    @Override
    public List<String> getConfigList(Context context, boolean txtMode) {
        return SecretPrefs.getInstance(context).getHistoryList(txtMode);
    }
}
