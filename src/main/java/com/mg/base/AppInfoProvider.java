package com.mg.base;

import android.content.Context;

import com.mg.base.http.leancloud.phone.PhoneUser;

import java.util.List;

public interface AppInfoProvider {

    String getAppName(Context context);

    String getAppVersion(Context context);

    int getVersionCode(Context context);
    UserStore getUserStore();

    String getImei(Context context);

    String getDeviceId(Context context);

    boolean isSimulator(Context context);
    String getSign(Context context);

    void initSdk(Context context);
    boolean isProVersion();

    String getPhoneNumber(Context context);

    String getPhoneModel(Context context);

    String getDeviceBrand(Context context);


    interface UserStore {

        PhoneUser loadUser(Context context);
        String getUserToken(Context context);
        void saveUser(Context context,PhoneUser phoneUser);
    }
    long getAdShowTime(Context context,boolean isBaiDu);

    void saveAdShowTime(Context context, boolean isBaiDu, long time);

    boolean isFirstLaunch(Context context);

    void setPrivacyAgreed(boolean agree);

    String getUserAgent(Context context);

    String getSerialNumber(Context context);

    String getAndroidId(Context context);

    String getMacAddress(Context context);

    String getSystemVersion(Context context);

    String getUmengChannel(Context context);

    String getOperator(Context context);

    String getNetworkType(Context context);

    boolean isLogin();

    String getLanguage(Context context);

    String getCountry(Context context);

    List<String> getInstalledApps(Context context, boolean includeSystemApps);

    String getTimeZone(Context context);

    String getPackageName();

    String getAppId();

    String getScreenSize(Context context);

    String getDeviceName(Context context);

    String getRegion(Context context);

    String getAdSlotId(Context context);

    String getAppKey(Context context);

    boolean isRooted(Context context);

    boolean isVpnInstalled(Context context);

    boolean isUpdateAvailable(Context context);

    boolean isVip(Context context);

    void saveSetting(Context context, String key, boolean value);

    String getCarrier(Context context);

    String getWifiName(Context context);

    String getIpAddress(Context context);

}
