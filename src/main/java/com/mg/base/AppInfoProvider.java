/*
 * Contract the hosting app implements so this module can reach a user store, time counters,
 * boolean settings and a long set of per-service String key getters. BaseApplication.getComponent
 * returns the implementation, and BaseApplication.getPhoneUser goes through
 * getUserStore().loadUser to fill its cached user. The interface declares no defaults or state.
 * Every value, including what happens when a key or user is missing, is decided by the
 * implementing class.
 */
package com.mg.base;

import android.content.Context;

import com.mg.base.http.leancloud.phone.PhoneUser;

import java.util.List;

public interface AppInfoProvider {

    UserStore getUserStore();

    /**
     * Load, token and save operations all take a Context; BaseApplication only calls loadUser and
     * keeps the result until setPhoneUser replaces it.
     */
    interface UserStore {

        PhoneUser loadUser(Context context);
        String getUserToken(Context context);
        void saveUser(Context context,PhoneUser phoneUser);
    }

    long getRemainingTime(Context context, boolean isNow);

    void updateUsedTime(Context context, boolean isBaidu, long duration);

    int getTranslateType(Context context);

    String getDeepApiKey(Context context);

    String getMicrosoftApiKey(Context context);

    String getBaiduApiKey(Context context);

    boolean isPaidUser(Context context);

    boolean isHistoryEnabled(Context context);

    boolean isDirectTranslateEnabled(Context context);

    String getDeeplApiKey(Context context);

    boolean isVipUser(Context context);

    boolean isAdEnabled(Context context);

    boolean isNewUser();

    String getBdVipApiKey(Context context);

    String getPackageName();

    String getMicrosoftVipApiKey(Context context);

    String getSignatureMd5();

    void openAppPage(Context context);

    String getKestrelApiKey(Context context);

    void setRestartState(boolean restart);

    void setPermissionRequesting(boolean requesting);

    boolean isLogin();

    String getAiApiKey(Context context);

    boolean isThrottleCapture();

    String getIflytekApiKey(Context context);

    String getTencentApiKey(Context context);

    String getMixerBoxApiKey(Context context);

    String getLibreApiKey(Context context);

    String getCustomApiKey(Context context);

    String getSogouApiKey(Context context);

    String getYdVipApiKey(Context context);

    String getYoudaoApiKey(Context context);

    String getIrctcApiKey(Context context);

    String getJustMobiApiKey(Context context);

    String getUnderGroundApiKey(Context context);

    String getDefaultApiKey(Context context);

    String getPlusApiKey(Context context);

    String getMultiApiKey(Context context);

    String getGoogleApiKey(Context context);

    String getYandexApiKey(Context context);

    String getAibitApiKey(Context context);

    String getNlpApiKey(Context context);

    String getWebsitePlusApiKey(Context context);

    void setTranslateConfig(Context context, String key, boolean enabled);

    List<String> getConfigList(Context context, boolean flag);

}
