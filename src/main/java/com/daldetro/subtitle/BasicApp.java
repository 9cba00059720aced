/*
 * Application class that provides the app's AppInfoProvider. On the main thread, onCreate sets up
 * MMKV, notification channels and LeanCloud. The agreement check, the login check and the heavier
 * setup then run on a new thread, which posts the agreement result to a LiveData. onCreate
 * observes that LiveData and calls initAll for Umeng analytics and Bugly crash reporting.
 * getInstance2 and getComponent let other classes reach the application and its provider.
 */
package com.daldetro.subtitle;

import session.UserSession;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.mg.base.AppHelper;
import com.mg.base.AppInfoProvider;
import com.mg.base.AppInitializer;
import com.mg.base.BaseApplication;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.base.http.http.RetrofitClient;
import com.mg.translation.utils.ForegroundNotificationHelper;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.AppSettings;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.File;

import cn.leancloud.core.LeanCloud;

/**
 * The Application records itself in instance2 and starts work on a background thread. Analytics
 * and crash reporting start only after that work reports agreement, and only if privacyStateKey is
 * stored as false.
 */
public class BasicApp extends BaseApplication {
    private String TAG = "BasicApp";

    /**
     * Assigned in onCreate, so it is null before the application has been created.
     */
    private static BasicApp instance2;

    /**
     * AppConfigProvider.isThrottleCapture reads this field through getBackgroundInit. No value is
     * set on it in this class, so readers get null until other code sets one.
     */
    public MutableLiveData<Boolean> backgroundInit = new MutableLiveData<>();

    public static final String API_KEY_PATH = "client/api_key";

    public static BasicApp getInstance2() {
        return instance2;
    }

    /**
     * Built when the field is initialized, so getComponent returns the same AppConfigProvider for
     * the whole application lifetime.
     */
    private AppInfoProvider configProvider = new AppConfigProvider();

    public MutableLiveData<Boolean> getBackgroundInit() {
        return backgroundInit;
    }

    @Override
    public AppInfoProvider getComponent() {
        return configProvider;
    }


    public void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(AppHelper.getUmengChannelCached(getApplicationContext())); //设置渠道
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public void initAll() {
        // Umeng is set up before Bugly, and both read their channel from
        // AppHelper.getUmengChannelCached.
        initUmeng();
        initCrashReport();
    }

    /**
     * 确保以下目录存在：
     * <p>
     * <app-specific storage>/best/ （根目录）
     * <app-specific storage>/best/tessdata/
     */
    public void ensureTessdataDir() {
        // getExternalFilesDir can return null when external storage is unavailable, and then no
        // directory is created. The boolean results of mkdirs are not checked.
        File rootDir = getExternalFilesDir("best");
        if (rootDir != null) {
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }

            File tessDir = new File(rootDir, "tessdata");
            if (!tessDir.exists()) {
                tessDir.mkdirs();
            }

        }
    }

    public void initUmeng() {
        // preInit receives the app key and the cached channel and runs before init, which then
        // sets the phone device type.
        UMConfigure.preInit(this, AppHelper.getUmengAppKey(getApplicationContext()),
                AppHelper.getUmengChannelCached(getApplicationContext()));
        // 初始化 SDK
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        LogUtils.enabled = false;
        LogUtils.enabled = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
        // 初始化 MMKV
        try {
            // Any Throwable from MMKV or channel setup is printed and startup continues, so later
            // MmkvStore reads may run against a store that was never initialized.
            MMKV.initialize(this);
            ForegroundNotificationHelper fnh = new ForegroundNotificationHelper(getApplicationContext());
            fnh.createChannels();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Error reports (ErrorReporter) are saved to LeanCloud.
        LeanCloud.initialize("YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY", RetrofitClient.resolveUrl("https://leancloud.example/"));
        MutableLiveData<Boolean> backGroundInitData = prepareBackgroundInit();
        // The background task posts once, so this observer runs once on the main thread with the
        // agreement result.
        backGroundInitData.observeForever(isReady -> {
            LogUtils.logError("初始化backGroundInitData:" + isReady);
            if (isReady) {
                // privacyStateKey defaults to true, so initAll runs only when false has been stored
                // explicitly.
                boolean flag = MmkvStore.getInstance(getApplicationContext()).getBoolean(AppConstants.privacyStateKey, true);
                if (!flag) {
                    initAll();
                }
            }

        });

    }

    public MutableLiveData<Boolean> prepareBackgroundInit() {
        MediatorLiveData<Boolean> liveData = new MediatorLiveData<>();
        // 后台执行重任务
        getExecutors().getNewThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The login check runs whether or not the user agreed. AppInitializer and the
                // tessdata directories are set up only after agreement.
                boolean agree = AppSettings.isAgreed(getApplicationContext());
                UserSession.getInstance(getApplicationContext()).checkLogin();
                if (agree) {
                    AppInitializer.init(getApplicationContext());
                    ensureTessdataDir();
                }
                // postValue hands the result to the main thread, where the observer in onCreate
                // receives it.
                liveData.postValue(agree);
            }
        });
        return liveData;
    }


}
