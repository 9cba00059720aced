/*
 * Foreground service that runs live speech translation from a draggable floating button. onCreate
 * starts the foreground notification, builds the float window and subscribes to bus events, and
 * onStartCommand takes the projection grant from the Intent. A click, or a delayed call when the
 * service was started from a service, goes through onFloatDoubleClick to startCapture, which opens
 * speech-to-text through TranslationManager. The float window's TRANSLATE state is the shared on
 * switch that every callback checks, and connectTime marks the last billing point that the minute
 * timer and stopTranslate charge from.
 */
package com.mg.translation.service;

import translator.TranslateCallback;
import translator.TranslateRequest;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AnalyticsHelper;
import com.mg.base.AppHelper;
import com.mg.base.BaseApplication;
import com.mg.base.Constants;
import com.mg.base.LogUtils;
import com.mg.base.Md5Utils;
import com.mg.base.MmkvStore;
import com.mg.base.NetworkStateMonitor;
import com.mg.base.ScreenUtils;
import com.mg.base.data.TranslateRepository2;
import com.mg.base.vo.TranslateResultVO;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.floatview.DownloadFloatView;
import com.mg.translation.floatview.FloatViewManager;
import com.mg.translation.floatview.LanguageSelectView;
import com.mg.translation.floatview.ResultView;
import com.mg.translation.floatview.SpeechSettingView;
import com.mg.translation.floatview.SpeedFloatWindow;
import com.mg.translation.floatview.TranslationSettingView;
import com.mg.translation.main.TranslationLauncher;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.utils.ActivityRouter;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.CropDefaults;
import com.mg.translation.utils.ForegroundNotificationHelper;
import com.mg.translation.utils.TranslateApiHelper;

public class SpeedVoiceService extends Service {
    private static final String TAG = "CaptureService";
    /**
     * Message code for the usage check. Each post removes the old message first, so at most one
     * check is pending.
     */
    private static final int MSG_TIMER_CHECK = 1000;
    /**
     * Projection grant result code from the start Intent. 0, which is also the default when the
     * extra is absent, counts as no grant and sends the user to TranslationLauncher instead.
     */
    private int resultCode;
    /**
     * Grant data paired with resultCode; null also counts as no grant.
     */
    private Intent projectionIntent;
    /**
     * When the session connected; passed to every speed view refresh.
     */
    private long startTime;
    /**
     * The history classify (session) the finished sentences are saved to, from observeAutoSave.
     */
    private long classId;
    private FloatViewManager floatManager;
    /**
     * Time of the last usage charge, or 0 when no session is billed. onInitSuccess sets it,
     * checkUsageTime moves it forward at each charge, and stopTranslate charges the rest and
     * resets it to 0.
     */
    private long connectTime;
    private SpeedFloatWindow floatWindow;
    private NetworkStateMonitor networkMonitor;
    /**
     * When the start Intent sets it, onStartCommand starts capture 300 ms later, as if the float
     * had been clicked.
     */
    private boolean fromService;
    private ForegroundNotificationHelper notificationHelper;
    private MediaProjectionManager mediaProjectionManager;
    /**
     * Projection currently held. startCapture replaces it, stopping the old one if it differs, and
     * onDestroy stops it.
     */
    private MediaProjection mediaProjection;

    public SpeedVoiceService() {
        connectTime = 0;
    }

    public int getSpeedForegroundType() {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
    }

    /**
     * Stops the running session when the speed type changes on the bus. It is registered in
     * onCreate and removed in onDestroy.
     */
    public Observer<String> stopObserver = this::onStopRequest;
    /**
     * Only an active session is stopped and shown the connect-failed tip; a float that is not in
     * TRANSLATE ignores the event.
     */
    public Observer<String> connectFailedObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            if (floatWindow != null && floatWindow.getState() == SpeedFloatWindow.FloatState.TRANSLATE) {
                stopTranslate();
                showFloatMessage(getString(R.string.leancode_connect_failed_tips),0);
            }
        }
    };

    private void onStopRequest(String s) {
        stopTranslate();
    }

    /**
     * Receives the classify id that addClassify emits in observeAutoSave; saveSentence writes it
     * into each saved result.
     */
    private void setClassId(Long aLong) {
        SpeedVoiceService.this.classId = aLong;
    }

    /**
     * Saves a finished sentence with its translation to the session's classify, as CaptureService
     * saves recognised text, unless AUTO_SAVE_RESULT_KEY is off.
     */
    private void saveSentence(SpeedResultVO vo, String sourceLanguage, String toLanguage) {
        // The setting is read on every call, so turning it off mid-session takes effect at the
        // next finished sentence.
        if (!MmkvStore.getInstance(getApplicationContext()).getBoolean("AUTO_SAVE_RESULT_KEY", true)) {
            return;
        }
        TranslateResultVO result = new TranslateResultVO();
        result.setClassId(classId);
        result.setFlag(CropDefaults.MODE_DEFAULT);
        result.setFromContent(vo.getSource());
        result.setToContent(vo.getTranslate());
        result.setFromCountry(sourceLanguage);
        result.setToCountry(toLanguage);
        result.setCurTime(System.currentTimeMillis());
        TranslateRepository2.getInstance(getApplicationContext()).addResult(result);
    }

    /**
     * Translates a finished sentence asynchronously. Both callbacks drop the result if the float
     * has left TRANSLATE in the meantime, so a stopped session does not reopen the speed view.
     */
    public void translateResult(SpeedResultVO vo, String sourceLanguage, String toLanguage) {
        TranslationManager.getInstance(getApplicationContext()).translateText(sourceLanguage, toLanguage, vo.getSource(), new TranslateCallback() {
            @Override
            public void onSuccess(TranslateRequest request, boolean fromCache) {
                if (floatWindow != null && floatWindow.getState() != SpeedFloatWindow.FloatState.TRANSLATE) {
                    return;
                }
                vo.setTranslate(request.getResult());
                saveSentence(vo, sourceLanguage, toLanguage);
                floatManager.showSpeedView(getApplicationContext(), vo,startTime);
            }

            @Override
            public void onFail(int code, String message) {
                // A failed translation still shows the sentence, but without a translation and
                // without saving it.
                LogUtils.logError("-----翻译失败:" + message + "\tcode:" + code);
                if (floatWindow != null && floatWindow.getState() != SpeedFloatWindow.FloatState.TRANSLATE) {
                    return;
                }
                floatManager.showSpeedView(getApplicationContext(), vo,startTime);
            }
        });
    }


    /**
     * Shared by onFloatDoubleClick, onContent and checkUsageTime whenever no remaining time is
     * left.
     */
    public void showNoTimeTip() {
        String message = getString(R.string.expire_no_time_tips);
        showFloatMessage(message, 8);
    }

    /**
     * 定时扣除已使用时长，并检查是否还有剩余时间
     *
     */
    public void checkUsageTime() {
        LogUtils.logError("定时监测-----------------");
        // The timer fired after the user left TRANSLATE: stopTranslate charges the remaining
        // seconds and cancels the timer.
        if (floatWindow != null && floatWindow.getState() != SpeedFloatWindow.FloatState.TRANSLATE) {
            stopTranslate();
            return;
        }
        // Charges only once a full minute has passed since the last charge. Example: connected at
        // t=0 and fired at 60.4 s, it charges 60 s and moves connectTime to now, so stopTranslate
        // later charges only what follows.
        if (System.currentTimeMillis() - connectTime >= 60 * 1000) {
            LogUtils.logError("===大于1分钟");
            long usedTime = (System.currentTimeMillis() - connectTime) / 1000;
            connectTime = System.currentTimeMillis();
            // 扣除使用时间
            BaseApplication.getInstance().getComponent().updateUsedTime(getApplicationContext(), false,usedTime);
            // Posts an empty string so observers of NO_AD_COUNT_CHANGE learn that time was
            // charged.
            LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
            // 重新获取剩余时间
            boolean hasTime = hasRemainingTime();
            if (!hasTime) {
                showNoTimeTip();
                stopTranslate();
                return;
            }
        }
        // Re-arms the timer for the next minute as long as the session lasts.
        timerHandler.removeMessages(MSG_TIMER_CHECK);
        timerHandler.sendEmptyMessageDelayed(MSG_TIMER_CHECK, 60 * 1000);
    }

    /**
     * Runs on the main looper, so the usage check and the delayed onFloatDoubleClick from
     * onStartCommand run on the same thread as the float views.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_TIMER_CHECK) {
                checkUsageTime();
            }
        }
    };

    /**
     * Shows the download view for the given language pair. A message from that view replaces it
     * with a dialog, and closing it just hides it.
     */
    public void startTranslateFloat(String mSourceLanguage, String mTranslateLanguage) {
        floatManager.showErrorView(getApplicationContext(), mSourceLanguage, mTranslateLanguage, new DownloadFloatView.DownloadCallback() {
            @Override
            public void showMessage(String message) {
                floatManager.hideErrorView(getApplicationContext());
                floatManager.showDialog(getApplicationContext(), message);
            }

            @Override
            public void onDestroy() {
                floatManager.hideErrorView(getApplicationContext());
            }
        });
    }

    /**
     * 释放所有资源
     */
    public void releaseResources() {
        // Called from onDestroy; it needs floatManager and floatWindow, both of which onCreate
        // builds.
        floatManager.hideOptionsView(getApplicationContext());
        floatManager.hideCloseBg(getApplicationContext());
        floatManager.hideLoadingView(getApplicationContext());
        floatManager.hideCropResultView(getApplicationContext());
        floatManager.hideSpeedView(getApplicationContext());
        floatManager.hideMenu(getApplicationContext());
        floatWindow.release();
    }

    /**
     * 检查用户是否有剩余使用时间
     *
     */
    public boolean hasRemainingTime() {
        // Only a positive remaining time counts as time left; exactly 0 ends or blocks the
        // session.
        long remainingTime = BaseApplication.getInstance().getComponent().getRemainingTime(getApplicationContext(), false);
        return remainingTime > 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only an active session redraws its speed view after a configuration change such as
        // rotation, and it keeps the session's startTime.
        if (floatWindow != null && floatWindow.getState() == SpeedFloatWindow.FloatState.TRANSLATE && floatManager != null) {
            floatManager.reshowSpeedView(getApplicationContext(),startTime);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If startForeground throws, the failure is reported with the SDK level and whether
        // notifications are enabled, and the service stops itself. The setup below still runs in
        // this call.
        try {
            notificationHelper = new ForegroundNotificationHelper(getApplicationContext());
            // Must run right away in onCreate. The type comes from getSpeedForegroundType, so
            // subclasses can declare microphone instead of media projection.
            startForeground(100, notificationHelper.buildNotification("com.mg.transalation.FOREGROUND"), getSpeedForegroundType());
        } catch (Exception e) {
            e.printStackTrace();
            String error = e.getMessage();
            int androidApiVersion = Build.VERSION.SDK_INT;
            boolean isHasPermission = true;
            // areNotificationsEnabled exists only from API 24 (N); older devices are reported as
            // true.
            if (androidApiVersion >= Build.VERSION_CODES.N) {
                isHasPermission = notificationHelper.getNotificationManager().areNotificationsEnabled();
            }
            LogUtils.logError("=====是否有权限：" + isHasPermission);
            ErrorReporter.getInstance().reportWithMessage(getApplicationContext(), 9902, "error:" + error + "\tsdkVersion:" + androidApiVersion + "\tisHasPermission:" + isHasPermission);
            stopSelf();
        }
        // A permisson_error flag left by an earlier run is cleared and reported once as a success.
        boolean permisson_error = MmkvStore.getInstance(getApplicationContext()).getBoolean("permisson_error", false);
        if (permisson_error) {
            MmkvStore.getInstance(getApplicationContext()).putBoolean("permisson_error", false);
            ErrorReporter.getInstance().reportWithMessage(getApplicationContext(), 9905, "success");
        }
        // floatManager must exist before createFloatWindow, which uses it for the first-run tip
        // and the window's listeners.
        floatManager = new FloatViewManager();
        createFloatWindow();
        LiveEventBus.get(AppConstants.speedTypeChange, String.class).observeForever(stopObserver);
        LiveEventBus.get(AppConstants.leanCloudConnectError, String.class).observeForever(connectFailedObserver);
        // The monitor is created only once and then started here.
        if (null == networkMonitor) {
            networkMonitor = new NetworkStateMonitor(getApplicationContext());
        }
        networkMonitor.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseResources hides all views first. stopTranslate then closes speech control and
        // charges any open session.
        releaseResources();
        if (networkMonitor != null) {
            networkMonitor.stop();
        }
        LiveEventBus.get(AppConstants.speedTypeChange, String.class).removeObserver(stopObserver);
        LiveEventBus.get(AppConstants.leanCloudConnectError, String.class).removeObserver(connectFailedObserver);
        stopTranslate();
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        // Also cancels a pending delayed onFloatDoubleClick posted by onStartCommand, so it cannot
        // run after destruction.
        timerHandler.removeCallbacksAndMessages(null);
        // Posts false to match the true posted in createFloatWindow, so listeners know the float
        // is gone.
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).post(false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null Intent. In a new instance the fields then keep their
        // defaults of 0, null and false, which count as no grant.
        if (intent != null) {
            projectionIntent = intent.getParcelableExtra(ServiceConstants.PARAMETER_MEDIAPROJECTION_DATA_STR);
            resultCode = intent.getIntExtra(ServiceConstants.PARAMETER_MEDIAPROJECTION_CODE_STR, 0);
            fromService = intent.getBooleanExtra(ServiceConstants.PARAMETER_FROM_SERVICE_KEY, false);
        }
        boolean isAlwaysEnabled = TranslateApiHelper.isAlwaysEnabled(getApplicationContext());
        // When the helper reports false, the user's language is reported under code 8000. The
        // result is also stored under versionStateKey.
        if (!isAlwaysEnabled) {
            ErrorReporter.getInstance().reportWithMessage(getApplicationContext(), 8000, TranslateApiHelper.getUserLanguage(getApplicationContext()));
        }
        // checkVersion runs on every start command and can show its warning over the float.
        checkVersion();
        MmkvStore.getInstance(getApplicationContext()).putBoolean(Constants.versionStateKey, isAlwaysEnabled);
        if (fromService) {
            // Delayed by 300 ms on the main handler; onDestroy removes it if the service ends
            // first.
            timerHandler.postDelayed(this::onFloatDoubleClick, 300);
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    public void observeAutoSave() {
        // AUTO_SAVE_RESULT_KEY defaults to true. When it is off, classId keeps its previous value.
        boolean isAutoSaveEnabled = MmkvStore.getInstance(getApplicationContext()).getBoolean("AUTO_SAVE_RESULT_KEY", true);
        if (!isAutoSaveEnabled) {
            return;
        }
        // Called from each onInitSuccess, so each connected session gets its own classify. Until
        // the LiveData emits, saveSentence uses the previous classId, which is 0 in a new service.
        TranslateRepository2.getInstance(getApplicationContext()).addClassify(CropDefaults.MODE_DEFAULT).observeForever(this::setClassId);
    }

    /**
     * 在悬浮窗中显示提示消息，并处理提示中的各个按钮操作。
     *
     * @param msg  提示内容
     * @param type 消息类型
     */
    public void showFloatMessage(String msg, int type) {
        // Showing any message takes the float out of TRANSLATE. A stopTranslate called after it
        // still closes speech and charges time, because those steps do not depend on the state.
        if (null != floatWindow) {
            floatWindow.setState(SpeedFloatWindow.FloatState.DEFAULT);
        }
        floatManager.showResultView(getApplicationContext(), msg, type, new ResultView.FloatTipsListener() {
            @Override
            public void onOpenDateSettings() {
                floatManager.hideResultView(getApplicationContext());
                floatManager.hideOptionsView(getApplicationContext());
                try {
                    Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOpenApp() {
                floatManager.hideResultView(getApplicationContext());
                BaseApplication.getInstance().getComponent().openAppPage(getApplicationContext());
            }

            @Override
            public void onDownloadModel() {
                floatManager.hideResultView(getApplicationContext());
                // The model is fetched for the speech languages, the ones startCapture uses.
                String mSourceLanguage = MmkvStore.getInstance(getApplicationContext()).getString("speed_source_country_language", null);
                String mTranslateLanguage = MmkvStore.getInstance(getApplicationContext()).getString("speed_translate_country_language", null);
                startTranslateFloat(mSourceLanguage, mTranslateLanguage);
            }

            @Override
            public void onExit() {
                // stopSelf leads to onDestroy, which does the full cleanup.
                floatManager.hideResultView(getApplicationContext());
                SpeedVoiceService.this.stopSelf();
            }


            @Override
            public void onBuy() {
                floatManager.hideResultView(getApplicationContext());
                floatManager.hideOptionsView(getApplicationContext());
                try {
                    Intent intent = new Intent(ActivityRouter.getBuyActivityName(getApplicationContext()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onWatchAd() {
                floatManager.hideResultView(getApplicationContext());
                floatManager.hideOptionsView(getApplicationContext());
                try {
                    Intent intent = new Intent(ActivityRouter.getBuyActivityName(getApplicationContext()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDestroy() {
                floatManager.hideResultView(getApplicationContext());
            }

            @Override
            public void retry() {
                floatManager.hideResultView(getApplicationContext());
                AnalyticsHelper.logEventWithDeviceInfo(getApplicationContext(), "translate_error_float");
                int current = MmkvStore.getInstance(getApplicationContext()).getInt("SPEED_SOURCE_VALUE", 2);
                if (floatWindow != null && !(current == 2 && (resultCode == 0 || null == projectionIntent))) {
                    floatWindow.setState(SpeedFloatWindow.FloatState.TRANSLATE);
                }
                startCapture(current == 2);
            }
        });
    }

    /**
     * Called on every position change of the float.
     */
    public void refreshFloat() {
        floatManager.showCloseBg(getApplicationContext());
    }

    public void createFloatWindow() {
        // -1 marks an unsaved coordinate. If either one is missing, both are replaced: x by the
        // screen width and y by half the screen height, so a 1080x2400 screen gives (1080, 1200).
        int x = MmkvStore.getInstance(getApplicationContext()).getInt(AppConstants.floatXPosition, -1);
        int y = MmkvStore.getInstance(getApplicationContext()).getInt(AppConstants.floatYPosition, -1);

        // 没有保存的位置信息时，使用默认位置
        if (x == -1 || y == -1) {
            x = ScreenUtils.getScreenWidth(getApplicationContext());
            y = ScreenUtils.getScreenHeight(getApplicationContext()) / 2;
        }
        int width = getResources().getDimensionPixelOffset(R.dimen.float_width);
        int height = getResources().getDimensionPixelOffset(R.dimen.float_width);

        floatWindow = new SpeedFloatWindow.Builder(getApplicationContext())
                .setDraggable(true)
                .setEdgeSnap(false)
                .setTouchable(true)
                .setWidth(width)
                .setHeight(height)
                .setPosition(x, y)
                .build();
        floatWindow.show();
        // Tells listeners the float is showing; onDestroy posts the matching false.
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).post(true);

        // 设置事件监听器
        floatWindow.setListener(new SpeedFloatWindow.FloatListener() {
            @Override
            public void onFloatIdle() {
            }

            @Override
            public void onFloatClick() {
                // 根据当前状态执行不同操作
                if (floatWindow != null && floatWindow.getState() == SpeedFloatWindow.FloatState.TRANSLATE) {
                    stopTranslate();
                    return;
                }
                if (floatWindow != null && floatWindow.getState() != SpeedFloatWindow.FloatState.TRANSLATE && floatManager.getSpeedView() != null) {
                    floatManager.hideSpeedView(getApplicationContext());
                }
                onFloatDoubleClick();
            }

            @Override
            public void onDragStart() {
                floatManager.hideCloseBg(getApplicationContext());
            }

            @Override
            public void onPositionChanged(int x, int y, boolean isDraggable) {
                refreshFloat();
            }

            @Override
            public void onFloatLongPress() {
                showFloatMenu();
            }

            @Override
            public void onClose() {
                floatWindow.release();
                floatManager.hideCloseBg(getApplicationContext());
                floatManager.hideSpeedView(getApplicationContext());
                stopSelf();
            }
        });
        // The new-feature tip is shown once; the flag is cleared right after it is shown.
        boolean isFirst = MmkvStore.getInstance(getApplicationContext()).getBoolean("SPEED_TIPS_FIRST", true);
        if (isFirst) {
            floatManager.showTip(getApplicationContext(), getString(R.string.translation_new_tips));
            MmkvStore.getInstance(getApplicationContext()).putBoolean("SPEED_TIPS_FIRST", false);
        }
    }

    /**
     * 校验包名与应用签名，不一致时记录事件并显示盗版提示。
     */
    public void checkVersion() {
        String pkgName = getPackageName();
        String rightName = BaseApplication.getInstance().getComponent().getPackageName();
        // A package-name mismatch returns early, so at most one warning is shown per call.
        if (!pkgName.equals(rightName)) {
            AnalyticsHelper.logEventWithSignInfo(getApplicationContext(), "not_true_version_service");
            String daobanTips = getString(R.string.daoban_tips);
            showFloatMessage(daobanTips, 21);
            return;
        }
        String signDea = AppHelper.getAppSignature(getApplicationContext());
        // The app signature is hashed with itself as the key and compared with the value the app
        // component supplies.
        String signKey = Md5Utils.md5WithKey(signDea, signDea);
        String appSig = BaseApplication.getInstance().getComponent().getSignatureMd5();
        if (!appSig.equals(signKey)) {
            AnalyticsHelper.logEventWithSignInfo(getApplicationContext(), "not_true_version_service");
            String daobanTips = getString(R.string.daoban_tips);
            showFloatMessage(daobanTips, 21);
        }
    }

    /**
     * Opens the language picker at the anchor reported by the options panel; errors from the
     * picker appear as dialogs.
     */
    public void showPermissionFloat(boolean isLeft, int x, int y) {
        floatManager.showTranslateView(getApplicationContext(), isLeft, x, y, new LanguageSelectView.LanguagePickerListener() {
            @Override
            public void onError(String type) {
                floatManager.showDialog(getApplicationContext(), type);
            }

            @Override
            public void close() {
                floatManager.hideTranslateView(getApplicationContext());
            }
        });
    }

    public void onFloatDoubleClick() {
        // When AppHelper.shouldThrottle() returns false, the start is dropped and only a log line
        // is written.
        if (!AppHelper.shouldThrottle()) {
            LogUtils.logError("===========双击");
            return;
        }
        int current = MmkvStore.getInstance(getApplicationContext()).getInt("SPEED_SOURCE_VALUE", 2);
        // Source value 2, the default, needs a projection grant. Without one, lastClickTime is
        // reset to 0 and TranslationLauncher is started in MODE_DEFAULT, with no time check and no
        // state change.
        if (current == 2) {
            if (resultCode == 0 || null == projectionIntent) {
                LogUtils.logError("===mResultCode=mDataIntent==  空的");
                AppHelper.lastClickTime = 0;
                TranslationLauncher.startTranslationFromService(getApplicationContext(), CropDefaults.MODE_DEFAULT);
                return;
            }
        }
        // 首先检查是否有剩余使用时间
        boolean hasTime = hasRemainingTime();
        if (!hasTime) {
            showNoTimeTip();
            return;
        }
        if (null != floatWindow) {
            floatWindow.setState(SpeedFloatWindow.FloatState.TRANSLATE);
        }
        // Passes true only for source 2; any other source runs speech-to-text with the
        // mediaProjection field as it currently stands.
        startCapture(current == 2);
    }

    /**
     * With isHasPermission it gets a MediaProjection from the stored grant, then opens
     * speech-to-text for the saved speech language pair. The listener below handles billing,
     * display and failures for the session.
     */
    public void startCapture(boolean isHasPermission) {
        AnalyticsHelper.logEventWithDeviceInfo(this, "speed_float_click");
        if (isHasPermission) {
            mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            try {
                // If either half of the grant is missing, the user is sent to TranslationLauncher
                // and no speech session opens.
                if (resultCode == 0) {
                    TranslationLauncher.startTranslationFromService(getApplicationContext(), CropDefaults.MODE_DEFAULT);
                    return;
                }
                if (null == projectionIntent) {
                    TranslationLauncher.startTranslationFromService(getApplicationContext(), CropDefaults.MODE_DEFAULT);
                    return;
                }
                MediaProjection projection = mediaProjectionManager.getMediaProjection(resultCode, projectionIntent);
                // Stops the previous projection only when the manager returns a different object,
                // so only one projection is held at a time.
                if (mediaProjection != null && mediaProjection != projection) {
                    mediaProjection.stop();
                }
                mediaProjection = projection;
            } catch (Exception e) {
                e.printStackTrace();
                // If getMediaProjection throws while an older projection is still held, capture
                // goes on with that one.
                if (null == mediaProjection) {
                    TranslationLauncher.startTranslationFromService(getApplicationContext(), CropDefaults.MODE_DEFAULT);
                    return;
                }
            }
        }
        String sourceLanguage = MmkvStore.getInstance(getApplicationContext()).getString("speed_source_country_language", null);
        String toLanguage = MmkvStore.getInstance(getApplicationContext()).getString("speed_translate_country_language", null);
        LogUtils.logError("=====statCapture=======code:" + Process.myPid());
        TranslationManager.getInstance(getApplicationContext()).speechToText(sourceLanguage, toLanguage, mediaProjection, new SpeedListener() {
            @Override
            public void onInitSuccess() {
                // Billing starts at the connection, not the click. startTime stays fixed for the
                // session's speed views, while connectTime moves forward at each charge.
                connectTime = System.currentTimeMillis();
                startTime = connectTime;
                LogUtils.logError("======onInitSuccess========:" + connectTime);
                timerHandler.removeMessages(MSG_TIMER_CHECK);
                timerHandler.sendEmptyMessageDelayed(MSG_TIMER_CHECK, 60 * 1000);
                observeAutoSave();
            }

            @Override
            public void onContent(SpeedResultVO vo) {
                // Results that arrive after the user stopped close the session again.
                if (floatWindow != null && floatWindow.getState() != SpeedFloatWindow.FloatState.TRANSLATE) {
                    stopTranslate();
                    return;
                }
                // 首先检查是否有剩余使用时间
                boolean hasTime = hasRemainingTime();
                if (!hasTime) {
                    showNoTimeTip();
                    stopTranslate();
                    return;
                }
                // Only finished sentences that need translation go through translateResult, which
                // saves and shows them once translated. Other finished sentences are saved as they
                // are, and partial ones are only shown.
                if (vo.isNeedTranslate() && vo.isEnd()) {
                    translateResult(vo, sourceLanguage, toLanguage);
                } else {
                    if (vo.isEnd()) {
                        saveSentence(vo, sourceLanguage, toLanguage);
                    }
                    floatManager.showSpeedView(getApplicationContext(), vo,startTime);
                }
            }

            @Override
            public void onDisconnect() {
                // Only the float state is reset here. Speech control and billing stay open until
                // stopTranslate runs, for example at the next timer check, which sees the float
                // out of TRANSLATE.
                if (floatWindow != null) {
                    floatWindow.setState(SpeedFloatWindow.FloatState.DEFAULT);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (floatWindow != null) {
                    floatWindow.setState(SpeedFloatWindow.FloatState.DEFAULT);
                }
                floatManager.hideSpeedView(getApplicationContext());
                LogUtils.logError("=====onFail=======code:" + code + "\tmessage:" + message);
                // Code 206 gets its own localized message with type 22; any other failure shows
                // the service's message as type 0.
                if (code == 206) {
                    showFloatMessage(getString(R.string.youdao_time_error_str), 22);
                    return;
                }
                showFloatMessage(message, 0);
            }
        });
    }

    /**
     * Can run more than once: after the first call connectTime is 0, so later calls charge
     * nothing.
     */
    public void stopTranslate() {
        if (floatWindow != null && floatWindow.getState() == SpeedFloatWindow.FloatState.TRANSLATE) {
            floatWindow.setState(SpeedFloatWindow.FloatState.DEFAULT);
        }
        if (TranslationManager.getInstance(getApplicationContext()).getSpeedControl() != null) {
            TranslationManager.getInstance(getApplicationContext()).getSpeedControl().close();
        }
        timerHandler.removeMessages(MSG_TIMER_CHECK);
        floatManager.hideSpeedView(getApplicationContext());
        if (connectTime > 0) {
            // Charges whole seconds since the last charge, dropping fractions; 90.7 s since
            // connectTime charges 90.
            long usedTime = (System.currentTimeMillis() - connectTime) / 1000;
            // 扣除使用时间
            BaseApplication.getInstance().getComponent().updateUsedTime(getApplicationContext(), false,usedTime);
            LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
        }
        connectTime = 0;
    }

    /**
     * Options panel opened by a long press. Its callbacks open the picker, history, word and
     * speech views, or stop the service.
     */
    public void showFloatMenu() {
        floatManager.showOptionsView(getApplicationContext(), CropDefaults.MODE_DEFAULT, new TranslationSettingView.SettingListener() {
            private void hideWord() {
                floatManager.hideWordView(getApplicationContext());
            }

            @Override
            public void onPanelAnchored(boolean anchorLeft, int anchorX, int anchorY) {
                showPermissionFloat(anchorLeft, anchorX, anchorY);
            }

            @Override
            public void onHideRequested() {
                // Hiding from the panel stops the whole service through onDestroy.
                stopSelf();
            }

            @Override
            public void onHistoryRequested() {
                floatManager.hideOptionsView(getApplicationContext());
                floatManager.showMenu(getApplicationContext(), CropDefaults.MODE_DEFAULT);
            }

            @Override
            public void onSpeedTypeRequested() {
                floatManager.showWordView(getApplicationContext(), this::hideWord);
            }

            @Override
            public void onVoiceRequested() {
                floatManager.showGuideView(getApplicationContext(), CropDefaults.MODE_NONE, new SpeechSettingView.CloseListener() {
                    @Override
                    public void onDestroy() {
                        floatManager.hideGuideView(getApplicationContext());
                    }
                });
            }

            @Override
            public void onValueChanged(String showHide) {
                floatManager.showDialog(getApplicationContext(), showHide);
            }

            @Override
            public void onDestroy() {
                floatManager.hideOptionsView(getApplicationContext());
            }
        });
    }
}
