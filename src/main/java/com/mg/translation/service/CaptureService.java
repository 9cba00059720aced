/*
 * Runs the floating translation bubble as a sticky foreground service. The bubble opens an area
 * picker, and the chosen region is captured repeatedly through the media projection grant passed
 * in the start intent. Each frame goes through OCR, and text that has changed is translated, shown
 * in a result overlay, and optionally spoken and saved to history. Shared fields link the steps:
 * capturedBitmap gates frames and drops late callbacks, lastResultText suppresses repeat
 * translations, and lastCaptureTime drives per-minute usage billing through MSG_CAPTURE_TIMEOUT on
 * the main-thread handler. Bus observers registered in onCreate are removed in onDestroy.
 */
package com.mg.translation.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AnalyticsHelper;
import com.mg.base.AppHelper;
import com.mg.base.BaseApplication;
import com.mg.base.LogUtils;
import com.mg.base.Md5Utils;
import com.mg.base.MmkvStore;
import com.mg.base.NetworkStateMonitor;
import com.mg.base.data.TranslateRepository2;
import com.mg.base.vo.TranslateResultVO;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.capture.ScreenCapture;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.floatview.AsscessibilityFloatWindow;
import com.mg.translation.floatview.DownloadFloatView;
import com.mg.translation.floatview.FloatViewManager;
import com.mg.translation.floatview.LanguageSelectView;
import com.mg.translation.floatview.LoadingView;
import com.mg.translation.floatview.ResultView;
import com.mg.translation.floatview.TranslationSettingView;
import com.mg.translation.main.TranslationLauncher;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.vo.CropVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.ActivityRouter;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ForegroundNotificationHelper;
import com.mg.translation.utils.LocaleMapper;
import com.mg.base.ScreenUtils;
import com.mg.translation.utils.TranslateApiHelper;
import com.mg.translation.utils.CropDefaults;

import java.util.List;

import language.LanguageInfo;
import translator.BatchTranslateRequest;
import translator.TranslateCallback;
import translator.TranslateRequest;

//悬浮窗翻译管理  截屏结果，保存翻译结果等功能
public class CaptureService extends Service {
    /**
     * Created lazily in onStartCommand and reused across later start commands.
     */
    ForegroundNotificationHelper notificationHelper;
    /**
     * The bubble's state (DEFAULT, SELECT, TRANSLATE) is what most callbacks check to decide
     * whether a capture session is still wanted.
     */
    private AsscessibilityFloatWindow floatWindow;
    private FloatViewManager floatController;
    /**
     * Created on the first startCapture and reused after that; set back to null on a capture error
     * and, on API 34 and above, in stopCapture.
     */
    private ScreenCapture screenCapturer;
    /**
     * Result code from the start intent. A value of 0, or null projectionData, means no grant is
     * held, so startSelection and startCapture send the user to the permission flow instead.
     */
    private int projectionCode;
    private Intent projectionData;
    /**
     * When true, onStartCommand schedules restartCapture.
     */
    private boolean fromService;
    /**
     * Frame gate. It is non-null while a frame is being recognised or translated, and onResult
     * drops new frames during that time. Translation callbacks discard their result once it has
     * been cleared.
     */
    private Bitmap capturedBitmap;
    /**
     * History category id stamped on each saved result; it stays 0 until observeClassId first
     * delivers a value.
     */
    private long classId;
    /**
     * Cleaned OCR text of the last frame that was handled, used to skip re-translating identical
     * text; stopCapture resets it so a new session translates its first frame.
     */
    private String lastResultText;
    private TextToSpeech tts;
    /**
     * Set inside the TextToSpeech init callback whatever the status, so initTts runs at most until
     * the first init finishes.
     */
    private boolean ttsReady;
    /**
     * Start of the interval not yet billed; 0 means no session is running, which is how
     * stopCapture knows whether to report usage.
     */
    private long lastCaptureTime = 0;
    /**
     * Message id for the periodic usage tick, not a delay; the delay is the separate 60-second
     * argument.
     */
    private static final int MSG_CAPTURE_TIMEOUT = 1000;
    private NetworkStateMonitor networkMonitor;
    /**
     * Bound to the main looper so ticks, delayed captures and closeResultRunnable run on the
     * thread that owns the overlays.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only the timeout message is handled; any other what value is ignored.
            if (msg.what == MSG_CAPTURE_TIMEOUT) {
                onTimeTick();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, never bound, so it returns no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must exist before initFloatWindow, which shows the first-run tip through it.
        floatController = new FloatViewManager();
        initFloatWindow();
        AppHelper.setFloatViewShowState(getApplicationContext(), true);
        // observeForever is used because a Service is not a LifecycleOwner; onDestroy must remove
        // both observers or the bus keeps referencing this instance.
        LiveEventBus.get(AppConstants.leanCloudConnectError, String.class).observeForever(leancodeFailObserver);
        LiveEventBus.get(AppConstants.mediaProjectionConnectError, String.class).observeForever(mediaProjectionFailObserver);
        if (networkMonitor == null) {
            networkMonitor = new NetworkStateMonitor(getApplicationContext());
        }
        networkMonitor.start();
    }

    @Override
    public void onDestroy() {
        // releaseAll runs stopCapture, which bills any open interval while floatController and
        // floatWindow still exist. The handler is cleared afterwards, which also cancels pending
        // restartCapture, delayed startCapture and closeResultRunnable posts.
        super.onDestroy();
        releaseAll();
        if (networkMonitor != null) {
            networkMonitor.stop();
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
        // 清空Handler消息
        handler.removeCallbacksAndMessages(null);
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        // Unregisters the exact instances registered in onCreate and tells listeners the bubble is
        // gone, matching the true posted in initFloatWindow.
        LiveEventBus.get(AppConstants.leanCloudConnectError, String.class).removeObserver(leancodeFailObserver);
        LiveEventBus.get(AppConstants.mediaProjectionConnectError, String.class).removeObserver(mediaProjectionFailObserver);
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).post(false);
    }

    /**
     * Reacts to an event on the leanCloudConnectError channel. Capture is ended and the tip shown
     * only while translating, so events that arrive in idle or selecting states are ignored.
     */
    public Observer<String> leancodeFailObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            if (floatWindow != null) {
                if (floatWindow.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                    stopCapture();
                    showFloatTips(getString(R.string.leancode_connect_failed_tips), 0);
                }
            }
        }
    };

    /**
     * Same handling as leancodeFailObserver, for the mediaProjectionConnectError channel and with
     * its own tip text.
     */
    public Observer<String> mediaProjectionFailObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            if (floatWindow != null) {
                if (floatWindow.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                    stopCapture();
                    showFloatTips(getString(R.string.mediaProjection_connect_failed_tips), 0);
                }
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (notificationHelper == null) {
            notificationHelper = new ForegroundNotificationHelper(getApplicationContext());
        }
        // Runs on every start command, including sticky restarts, before any extras are read.
        startForeground(2, notificationHelper.buildNotification("com.mg.transalation.FOREGROUND"));
        // A sticky restart can deliver a null intent; the extras are then skipped and the
        // projection fields keep whatever values they already hold.
        if (intent != null) {
            projectionData = intent.getParcelableExtra("PARAMETER_MEDIAPROJECTION_DATA_STR");
            projectionCode = intent.getIntExtra("PARAMETER_MEDIAPROJECTION_CODE_STR", 0);
            fromService = intent.getBooleanExtra("PARAMETER_FROM_SERVICE_KEY", false);
        }
        // The result is cached in MMKV under versionStateKey; when it is false, an error report
        // carrying code 8000 and the user language is sent.
        boolean vodState = TranslateApiHelper.isAlwaysEnabled(getApplicationContext());
        MmkvStore.getInstance(getApplicationContext()).putBoolean(com.mg.base.Constants.versionStateKey, vodState);
        if (!vodState) {
            ErrorReporter.getInstance().reportWithMessage(getApplicationContext(), 8000, TranslateApiHelper.getUserLanguage(getApplicationContext()));
        }
        checkVersion();
        // The restart is posted to the main handler with a 500 ms delay rather than run inline.
        if (fromService) {
            // 延迟500ms重启截屏
            handler.postDelayed(this::restartCapture, 500);
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    public void checkVersion() {
        // Compares the running package name and a keyed MD5 of the app signature with the values
        // the application component reports. On either mismatch it logs an analytics event and
        // shows tip type 21, which through showFloatTips also resets the bubble and stops capture.
        // The package check returns early, so at most one tip is shown.
        String packageName = BaseApplication.getInstance().getComponent().getPackageName();
        if (!getPackageName().equals(packageName)) {
            //安全检测  埋点
            AnalyticsHelper.logEventWithSignInfo(getApplicationContext(), "not_true_version_service");
            showFloatTips(getString(R.string.daoban_tips), 21);
            return;
        }
        String versionSig = BaseApplication.getInstance().getComponent().getSignatureMd5();
        String sacode = AppHelper.getAppSignature(getApplicationContext());
        // The signature string is used both as the input and as the key, and the result must equal
        // getSignatureMd5.
        String sigMd5 = Md5Utils.md5WithKey(sacode, sacode);
        if (!versionSig.equals(sigMd5)) {
            //安全检测  埋点
            AnalyticsHelper.logEventWithSignInfo(getApplicationContext(), "not_true_version_service");
            showFloatTips(getString(R.string.daoban_tips), 21);
        }
    }

    // 横竖屏切换时重新截屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Acts only while translating. The old capture is stopped, which also bills the elapsed
        // time, and a new one is started with a crop area computed for the new screen. Because
        // stopCapture sets the bubble to DEFAULT, the state is set back to TRANSLATE before
        // restarting.
        super.onConfigurationChanged(newConfig);
        LogUtils.logError("==111=onConfigurationChanged     横竖屏切换=");
        if (floatWindow != null) {
            if (floatWindow.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                LogUtils.logError("==2222=onConfigurationChanged     横竖屏切换=");
                stopCapture();
                clearBitmap();
                // The user's earlier selection is not reused; ActivityRouter.computeCropArea
                // supplies the region.
                CropVO cropVO = ActivityRouter.computeCropArea(getApplicationContext());
                int centerX = cropVO.getCropX();
                int centerY = cropVO.getCropY();
                int width = cropVO.getCropWidth();
                int height = cropVO.getCropHeight();
                if (floatWindow != null) {
                    floatWindow.setState(AsscessibilityFloatWindow.FloatState.TRANSLATE);
                }
                startCapture(centerX, centerY, width, height);
            }
        }
    }

    /**
     * 处理翻译结果
     */
    private void showTranslateResult(String recognizeResult,
                                     String translateResult, String sourceCountry, String translatorCountry) {
        // If the bubble has left TRANSLATE, the result arrived late and is discarded while capture
        // is torn down; a null floatWindow skips that check. An empty translation only closes the
        // box once emptyResultDelay has passed since the last non-empty one. For example, text
        // shown at t=10000 and an empty result at t=11200 post the hide after 3000−1200=1800 ms.
        if (floatWindow != null) {
            if (floatWindow.getState() != AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                floatController.hideCropResultView(getApplicationContext());
                stopCapture();
                clearBitmap();
                return;
            }
        }
        if (TextUtils.isEmpty(translateResult)) {
            if (System.currentTimeMillis() - lastTranslateTime >= emptyResultDelay) {
                floatController.hideCropResultView(getApplicationContext());
                // Both empty-result branches release the frame gate so the next frame is
                // recognised.
                clearBitmap();
            } else {
                clearBitmap();
                handler.postDelayed(closeResultRunnable, emptyResultDelay - (System.currentTimeMillis() - lastTranslateTime));
            }
        } else {
            // Cancels a hide scheduled by an earlier empty result, so it cannot close the new
            // text.
            handler.removeCallbacks(closeResultRunnable);
            // Restarts the grace period that empty results are measured against.
            lastTranslateTime = System.currentTimeMillis();
            saveTranslateResult(recognizeResult, translateResult, sourceCountry, translatorCountry);
            // After a non-empty result capturedBitmap stays set, and frames are dropped until the
            // result view calls clearCaptureCache or capture is stopped.
            floatController.showCropResultView(getApplicationContext(),
                    translateResult, this::clearCaptureCache);
            // Auto-speak preference, off by default.
            if (MmkvStore.getInstance(getApplicationContext()).getBoolean("SPEED_AUTO_SPEED_KEY", false)) {
                if (ttsReady) {
                    speakText(translateResult);
                } else {
                    // The first spoken result creates the engine, and the text is spoken once
                    // initialisation succeeds.
                    initTts(translateResult);
                }
            }
        }
    }

    /**
     * Time in ms of the last non-empty result; 0 until one is shown.
     */
    public long lastTranslateTime = 0;
    /**
     * Grace period in ms before an empty result hides the result box.
     */
    public int emptyResultDelay = 3000;

    //结果为空时延迟关闭结果框
    private final Runnable closeResultRunnable = new Runnable() {

        // Posted only by showTranslateResult for empty results, and cancelled by new text or a
        // changed OCR result. It hides the result box only; capture keeps running.
        @Override
        public void run() {
            LogUtils.logError("       结果空的  mCloseTranslateResultViewRunnable");
            floatController.hideCropResultView(getApplicationContext());
        }
    };

    /**
     * Returns while an engine already exists. The text is captured by the lambda and spoken after
     * a successful init. On failure the engine is shut down and cleared, but ttsReady is still
     * true, so later results call speakText, which returns at its null check.
     */
    private void initTts(String translateResult) {
        if (tts != null) {
            return;
        }
        tts = new TextToSpeech(getApplicationContext(), status -> {
            ttsReady = true;
            if (status == TextToSpeech.SUCCESS) {
                LogUtils.logError("===========初始化成功");
                speakText(translateResult);
            } else {
                LogUtils.logError("===========初始化失败:" + status);
                if (tts != null) {
                    tts.shutdown();
                }
                tts = null;
            }
        });
    }

    //重启截屏
    private void restartCapture() {
        // Clears the restart flag on the application component, then reopens the area picker, or
        // the permission flow if no grant is held.
        BaseApplication.getInstance().getComponent().setRestartState(false);
        startSelection();
    }

    /**
     * 保存分类的 id
     */
    private void setClassId(Long classId) {
        this.classId = classId;
        LogUtils.logError("保存分类ID：" + classId);
    }

    /**
     * 识别文字。
     *
     * @param bitmap
     */
    public void recognizeText(Bitmap bitmap) {
        // Reads the language pair from MMKV (either may be null) and runs OCR on the frame. The
        // callback either hands the lines to translateRecognized or shows the destination strings
        // OCR already produced. The same pair is passed on for display and saving.
        String sourceCo = MmkvStore.getInstance(getApplicationContext()).getString("source_country_language", null);
        String translatorCo = MmkvStore.getInstance(getApplicationContext()).getString("translate_country_language", null);
        TranslationManager.getInstance(getApplicationContext()).recognizeImage(bitmap,
                sourceCo, translatorCo, 0, 0, new OcrCallback() {

                    @Override
                    public void onStatus(int status, String message) {

                    }


                    @Override
                    public void onSuccess(List<OcrResultVO> resultInfos, String folderPath, Bitmap cropBitMap, boolean translate, int cropX, int cropY, boolean isOffline) {
                        // An empty OCR result resets lastResultText, so the next frame with text
                        // counts as changed, and sends an empty result that starts the delayed
                        // hide.
                        if (resultInfos == null || resultInfos.size() == 0) {
                            lastResultText = null;
                            showTranslateResult(null, null, null, null);
                            return;
                        }
                        StringBuilder recognizeResult = new StringBuilder();
                        for (OcrResultVO resultInfo : resultInfos) {
                            recognizeResult.append(resultInfo.getSourceStr()).append("\n");
                        }
                        // Lines are joined with newlines, then cleaned and trimmed, so only the
                        // cleaned text is compared between frames.
                        String currentText = ActivityRouter.removeSpecialCharacters(recognizeResult.toString()).trim();
                        LogUtils.logError("本次识别结果:" + currentText + "\t上次识别结果:" + lastResultText + "\t行数：" + resultInfos.size());
                        // For identical text the gate is released so the next frame is processed,
                        // while the result already on screen stays.
                        if (lastResultText != null && lastResultText.equals(currentText)) {
                            LogUtils.logError("两个识别 结果一样  不在翻译");
                            clearBitmap();
                            return;
                        }
                        lastResultText = currentText;
                        // Changed text cancels any pending empty-result hide.
                        handler.removeCallbacks(closeResultRunnable);
                        // The translate flag from OCR decides whether a separate translation call
                        // is needed; otherwise each OcrResultVO already carries getDestStr.
                        if (translate) {
                            translateRecognized(cropBitMap, sourceCo, translatorCo, resultInfos, cropX, cropY);
                        } else {
                            StringBuilder translateResult = new StringBuilder();
                            StringBuilder oriResult = new StringBuilder();
                            for (OcrResultVO resultInfoVO : resultInfos) {
                                translateResult.append(resultInfoVO.getDestStr()).append("\n");
                                oriResult.append(resultInfoVO.getSourceStr()).append("\n");
                            }
                            // The displayed and saved source text is the raw joined lines, not the
                            // cleaned currentText.
                            showTranslateResult(oriResult.toString().trim(), translateResult.toString().trim(),
                                    sourceCo, translatorCo);
                        }
                    }

                    @Override
                    public void onFail(int code, String fail) {
                        // Every failure stops capture first. Code 69004 shows the bare error text;
                        // -301 shows the message, or a default text, with tip type 11; 58001
                        // replaces the message with the language-setting text. For example, code
                        // 500 with "timeout" shows "<error>:timeout\t500". showFloatTips calls
                        // stopCapture again, but lastCaptureTime is already 0, so usage is billed
                        // only once.
                        stopCapture();
                        clearBitmap();
                        if (code == 69004) {
                            showFloatTips(getString(R.string.translation_result_error), 0);
                            return;
                        } else if (code == 58001) {
                            fail = getString(R.string.language_setting_error);
                        }  else if (code == -301) {
                            if (TextUtils.isEmpty(fail)) {
                                fail = getString(R.string.translate_vip_tips_support_str);
                            }
                            showFloatTips(fail, 11);
                            return;
                        }
                        showFloatTips(getString(R.string.translation_result_error) + ":" + fail + "\t" + code, 0);
                    }
                });
    }

    public void saveTranslateResult(String recognizeResult, String translateResult,
                                    String sourceCountry, String translateCountry) {
        // Saves only when auto-save is on, which is the default. The record carries the current
        // classId and MODE_NONE; the repository's LiveData result is only logged.
        boolean autoSaveResult = MmkvStore.getInstance(getApplicationContext()).getBoolean("AUTO_SAVE_RESULT_KEY", true);
        if (autoSaveResult) {
            TranslateResultVO addResultVO = new TranslateResultVO();
            addResultVO.setClassId(classId);
            addResultVO.setFlag(CropDefaults.MODE_NONE);
            addResultVO.setFromContent(recognizeResult);
            addResultVO.setToContent(translateResult);
            addResultVO.setFromCountry(sourceCountry);
            addResultVO.setToCountry(translateCountry);
            TranslateRepository2.getInstance(getApplicationContext()).addResult(addResultVO).observeForever(new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    onSaveSuccess(aBoolean);
                }
            });
        }
    }

    public void observeClassId() {
        // Called after each capture start; asks the repository for a MODE_NONE category id and
        // stores it when the LiveData emits. Results saved before then use the previous id, or 0.
        boolean autoSaveResult = MmkvStore.getInstance(getApplicationContext()).getBoolean("AUTO_SAVE_RESULT_KEY", true);
        if (autoSaveResult) {
            TranslateRepository2.getInstance(getApplicationContext()).addClassify(CropDefaults.MODE_NONE).observeForever(aLong -> setClassId(aLong));
        }
    }

    /**
     * Logs the same line whatever the Boolean value is.
     */
    private static void onSaveSuccess(Boolean aBoolean) {
        LogUtils.logError("===保存翻译成功");
    }

    /**
     * 展示结果提示
     *
     * @param floatTip
     * @param type
     */
    public void showFloatTips(String floatTip, int type) {
        // Every tip resets the bubble to DEFAULT and stops capture, so showing a tip ends the
        // session. The type is handed to ResultView unchanged, and each button action below hides
        // the result view first.
        if (floatWindow != null) {
            floatWindow.setState(AsscessibilityFloatWindow.FloatState.DEFAULT);
        }
        stopCapture();
        floatController.showResultView(getApplicationContext(), floatTip,
                type, new ResultView.FloatTipsListener() {
                    @Override
                    public void onOpenDateSettings() {
                        floatController.hideResultView(getApplicationContext());
                        floatController.hideOptionsView(getApplicationContext());
                        // Starting an activity from a service context needs
                        // FLAG_ACTIVITY_NEW_TASK; a missing settings activity is caught and
                        // printed.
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
                        floatController.hideResultView(getApplicationContext());
                        BaseApplication.getInstance().getComponent().openAppPage(getApplicationContext());
                    }

                    @Override
                    public void retry() {
                        floatController.hideResultView(getApplicationContext());
                        // Restarts the whole flow, including the grant and quota checks.
                        startSelection();
                    }

                    @Override
                    public void onDownloadModel() {
                        floatController.hideResultView(getApplicationContext());
                        // Reads the same MMKV language keys as recognizeText.
                        String sourceCongtry = MmkvStore.getInstance(getApplicationContext()).getString("source_country_language", null);
                        String translatorCountry = MmkvStore.getInstance(getApplicationContext()).getString("translate_country_language", null);
                        LogUtils.logError("==sourceCountry==:" + sourceCongtry + "\t" + translatorCountry);
                        startSpeechTranslate(sourceCongtry, translatorCountry);
                    }

                    @Override
                    public void onExit() {
                        floatController.hideResultView(getApplicationContext());
                        // stopSelf leads to onDestroy and then releaseAll.
                        stopSelf();
                    }

                    @Override
                    public void onWatchAd() {
                        floatController.hideResultView(getApplicationContext());
                        floatController.hideOptionsView(getApplicationContext());
                        try {
                            Intent intent = new Intent(ActivityRouter.getAdActivityName(getApplicationContext()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // setPackage limits the implicit intent to this app's own activities.
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onBuy() {
                        floatController.hideResultView(getApplicationContext());
                        floatController.hideOptionsView(getApplicationContext());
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
                        floatController.hideResultView(getApplicationContext());
                    }
                });
    }

    /**
     * 显示关闭区域背景
     */
    public void hideFloatTips() {
        // Called on every drag step from onMove; onRelease and onClose hide the background again.
        floatController.showCloseBg(getApplicationContext());
    }

    /**
     * 初始化悬浮窗
     */
    public void initFloatWindow() {
        // -1 in either saved coordinate means no position is stored, and both then default to the
        // right edge at half screen height. Opacity is (10 - level)/10, so level 3 gives 0.7 and
        // level 0 gives fully opaque. The bubble is square, float_width on each side.
        int x = MmkvStore.getInstance(getApplicationContext()).getInt(AppConstants.floatXPosition, -1);
        int y = MmkvStore.getInstance(getApplicationContext()).getInt(AppConstants.floatYPosition, -1);
        if (x == -1 || y == -1) {
            x = ScreenUtils.getScreenWidth(getApplicationContext());
            y = ScreenUtils.getScreenHeight(getApplicationContext()) / 2;
        }
        int xishu = AppHelper.getFloatAlpha(getApplicationContext());
        boolean isTie = AppHelper.isFloatTiebianEnabled(getApplicationContext());
        int mSize = getResources().getDimensionPixelOffset(R.dimen.float_width);
        floatWindow = new AsscessibilityFloatWindow.FloatWindowBuilder(getApplicationContext())
                .setSnapToEdge(isTie)
                .setNotFocusable(false)
                .setWidth(mSize)
                .setHeight(mSize)
                .setTouchable(true)
                .setAlpha((10 - xishu) / 10.0f)
                .setInitialPosition(x, y)
                .build();
        floatWindow.show();
        // Listeners learn the bubble is visible; onDestroy later posts false.
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).post(true);
        floatWindow.setListener(new AsscessibilityFloatWindow.FloatActionListener() {
            @Override
            public void onClick() {
                // The tap toggles: during TRANSLATE it stops capture, otherwise (DEFAULT, SELECT
                // or no window) it starts selection.
                if (floatWindow != null) {
                    if (floatWindow.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                        stopCapture();
                        return;
                    }
                }
                startSelection();
            }

            @Override
            public void onDoubleClick() {
            }

            @Override
            public void onMove(int x, int y, boolean isTouch) {
                hideFloatTips();
            }

            @Override
            public void onRelease() {
                floatController.hideCloseBg(getApplicationContext());
            }


            @Override
            public void onLongPress() {
                // A long press opens the options panel.
                showPermissionDialog();
            }

            @Override
            public void onClose() {
                // The bubble is removed here before stopSelf, and releaseAll in onDestroy calls
                // remove on it again.
                floatWindow.remove();
                floatController.hideCloseBg(getApplicationContext());
                stopSelf();
            }
        });
        // The first-run tip shows once; the flag is cleared right after it is shown.
        boolean firstTips = MmkvStore.getInstance(getApplicationContext()).getBoolean("TIPS_FIRST", true);
        if (firstTips) {
            floatController.showTip(getApplicationContext(),
                    getString(R.string.translation_new_tips));
            MmkvStore.getInstance(getApplicationContext()).putBoolean("TIPS_FIRST", false);
        }
    }

    /**
     * 展示选择语言提示框
     *
     * @param show
     * @param x
     * @param y
     */
    public void showTipsView(boolean show, int x, int y) {
        // Shows the language picker at the position reported by the options panel; picker errors
        // appear as a dialog.
        floatController.showTranslateView(getApplicationContext(),
                show, x, y, new LanguageSelectView.LanguagePickerListener() {
                    @Override
                    public void onError(String error) {
                        floatController.showDialog(getApplicationContext(), error);
                    }

                    @Override
                    public void close() {
                        floatController.hideTranslateView(getApplicationContext());
                    }
                });
    }

    /**
     * 展示语音翻译
     */
    public void startSpeechTranslate(String sourceCongtry, String tarnsCountry) {
            // Shows the download view for the given language pair; it is reached from the tip's
            // download-model button. On showMessage the view is hidden before the dialog appears.
            floatController.showErrorView(getApplicationContext(), sourceCongtry, tarnsCountry, new DownloadFloatView.DownloadCallback() {
                @Override
                public void onDestroy() {
                    floatController.hideErrorView(getApplicationContext());
                }

                @Override
                public void showMessage(String message) {
                    floatController.hideErrorView(getApplicationContext());
                    floatController.showDialog(getApplicationContext(), message);
                }
            });
    }

    /**
     * 开始截屏翻译功能
     */
    public void startSelection() {
        // Order: projection grant, then quota, then picker. Without a grant it launches the
        // permission flow and leaves the bubble state alone. While the picker is open the state is
        // SELECT; cancelling returns to DEFAULT, and choosing an area sets TRANSLATE.
        if (projectionCode == 0 || projectionData == null) {
            //先跳转截屏授权界面 然后继续
            LogUtils.logError("====空的数据");
            TranslationLauncher.startTranslationFromService(getApplicationContext(), CropDefaults.MODE_NONE);
            return;
        }
        if (!checkQuota()) {
            showExpireTips();
            return;
        }
        if (floatWindow != null) {
            floatWindow.setState(AsscessibilityFloatWindow.FloatState.SELECT);
        }
        floatController.showLoadingView(getApplicationContext(), new LoadingView.LoadingListener() {
            @Override
            public void onDestroy() {
                floatController.hideLoadingView(getApplicationContext());
                if (floatWindow != null) {
                    floatWindow.setState(AsscessibilityFloatWindow.FloatState.DEFAULT);
                }
            }

            @Override
            public void onAreaSelected(int cropX, int cropY, int cropWidth, int cropHeight) {
                floatController.hideLoadingView(getApplicationContext());
                AnalyticsHelper.logEventWithDeviceInfo(getApplicationContext(), "translate_float");
                if (floatWindow != null) {
                    floatWindow.setState(AsscessibilityFloatWindow.FloatState.TRANSLATE);
                }
                LogUtils.logError("=======selectOkListen====");
                // Resets the stored result overlay position to 0,0 for each new session.
                MmkvStore.getInstance(getApplicationContext()).putInt(AppConstants.resultXPosition, 0);
                MmkvStore.getInstance(getApplicationContext()).putInt(AppConstants.resultYPosition, 0);
                // Capture starts 1000 ms later through the main handler, so onDestroy's handler
                // clear cancels it if the service stops first.
                handler.postDelayed(() -> startCapture(cropX, cropY, cropWidth, cropHeight), 1000);
            }
        });
    }

    /**
     * Paid users pass at once; others pass only while the component reports remaining time above
     * 0. For example, a remaining time of 0 returns false and callers show the expire tip.
     */
    public boolean checkQuota() {
        boolean isOk = TranslateApiHelper.isPaidUser(getApplicationContext());
        if (isOk) {
            return isOk;
        }
        long canransTime = BaseApplication.getInstance().getComponent().getRemainingTime(getApplicationContext(), true);
        return canransTime > 0 ? true : isOk;
    }

    /**
     * 播放朗读
     *
     * @param recognizeTextResults
     */
    public void speakText(String recognizeTextResults) {
        // Returns without speaking for empty text, no engine, or an unknown target language. When
        // the locale is missing or unsupported, the engine is shut down and cleared and a toast is
        // shown; since ttsReady stays true, later calls return at the null check.
        if (TextUtils.isEmpty(recognizeTextResults)) {
            return;
        }
        if (tts == null) {
            return;
        }
        String tarConty = MmkvStore.getInstance(getApplicationContext()).getString("translate_country_language", null);
        LanguageInfo languageVO = TranslationManager.getInstance(getApplicationContext()).getTranslateLanguageVo(tarConty);
        if (languageVO == null) {
            return;
        }
        int result = tts.setLanguage(LocaleMapper.toLocale(languageVO));
        LogUtils.logError("languageVO：" + languageVO.getLanguageKey() + "\tresult:" + result);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            tts.shutdown();
            tts = null;
            Toast.makeText(getApplicationContext(), getString(R.string.speed_error_tips_str), Toast.LENGTH_SHORT).show();
        } else {
            if (tts != null) {
                // Pitch is fixed at 1.0, and the rate comes from SPEED_RATE_KEY, which defaults to
                // 1.0.
                tts.setPitch(1.0f);
                float spPitch = MmkvStore.getInstance(getApplicationContext()).getFloat("SPEED_RATE_KEY", 1.0f);
                LogUtils.logError("播放速度:" + spPitch);
                tts.setSpeechRate(spPitch);
                // Queue mode comes from SPEED_QUEUE_KEY; the default 0 is
                // TextToSpeech.QUEUE_FLUSH, which replaces anything still being spoken.
                int sppDstyle = MmkvStore.getInstance(getApplicationContext()).getInt("SPEED_QUEUE_KEY", 0);
                String txtToSpeak = recognizeTextResults;
                // The current time in ms serves as the utterance id.
                tts.speak(txtToSpeak, sppDstyle, null, System.currentTimeMillis() + "");
            }
        }
    }

    /**
     * 开始截屏
     *
     * @param centerX 基准点的
     * @param centerY 基准点的
     * @param width
     * @param height
     */
    public void startCapture(int centerX, int centerY, int width, int height) {
        // Without a grant it opens the translation activity instead. Otherwise it reuses one
        // ScreenCapture, resets the frame gate, opens the billing interval and arms the first
        // 60-second tick. A capture error drops the grant, so the next start goes back to the
        // permission flow.
        if (projectionCode == 0 || projectionData == null) {
            TranslationLauncher.startTranslationActivity(getApplicationContext(), CropDefaults.MODE_NONE);
            return;
        }
        if (screenCapturer == null) {
            screenCapturer = new ScreenCapture(getApplicationContext(), projectionData, projectionCode);
        }
        // Clears the gate so the first frame of the new session is accepted.
        capturedBitmap = null;
        // This timestamp is what onTimeTick and stopCapture bill against.
        lastCaptureTime = System.currentTimeMillis();
        // 设置 60 秒定时器
        handler.sendEmptyMessageDelayed(MSG_CAPTURE_TIMEOUT, 60 * 1000L);
        screenCapturer.setCallback(new ScreenCapture.CaptureCallback() {

            @Override
            public void onResult(Bitmap bitmap, String filePath) {
                // A null frame ends the session with a load-error tip; the stopCapture after it
                // does not bill a second time.
                if (bitmap == null) {
                    showFloatTips(getString(R.string.load_image_error), 0);
                    stopCapture();
                    return;
                }
                // Frames that arrive while the previous one is still being processed are dropped.
                if (capturedBitmap != null) {
                    return;
                }
                // Quota is checked again on every accepted frame, not only at selection.
                if (!checkQuota()) {
                    showExpireTips();
                    stopCapture();
                    return;
                }
                capturedBitmap = bitmap;
                recognizeText(capturedBitmap);
            }

            @Override
            public void onError() {
                handler.removeMessages(MSG_CAPTURE_TIMEOUT);
                // Zeroing both grant fields routes the next startSelection or startCapture to the
                // permission screen.
                projectionCode = 0;
                projectionData = null;
                screenCapturer = null;
                TranslationLauncher.startTranslationActivity(getApplicationContext(), CropDefaults.MODE_NONE);
            }
        });
        try {
            screenCapturer.startCapture(centerX, centerY, width, height);
            // Runs only after the capture started without throwing, so a category is requested for
            // each started session.
            observeClassId();
        } catch (Exception e) {
            e.printStackTrace();
            capturedBitmap = null;
            // Any exception while starting capture stops the whole service.
            stopSelf();
        }
    }

    /**
     * 停止截屏
     */
    public void stopCapture() {
        // Resets the bubble, tick, text cache and frame gate, and hides the result box. Usage is
        // reported with an amount of 0 and NO_AD_COUNT_CHANGE is posted only when lastCaptureTime
        // is above 0. Because it then sets the field to 0, repeated calls report nothing more.
        if (floatWindow != null) {
            if (floatWindow.getState() != AsscessibilityFloatWindow.FloatState.DEFAULT) {
                floatWindow.setState(AsscessibilityFloatWindow.FloatState.DEFAULT);
            }
        }
        // 定时器启动时  停止 清除
        handler.removeMessages(MSG_CAPTURE_TIMEOUT);
        lastResultText = null;
        if (screenCapturer != null) {
            screenCapturer.stopVirtual();
            // From API 34 a media projection consent covers a single capture session, so the
            // capturer and data are dropped and the next start asks for consent again.
            if (Build.VERSION.SDK_INT >= 34) {
                screenCapturer = null;
                projectionData = null;
            }
        }
        capturedBitmap = null;
        floatController.hideCropResultView(getApplicationContext());
        lastResultText = null;
        long timeCount = lastCaptureTime;
        if (timeCount > 0) {
            BaseApplication.getInstance().getComponent().updateUsedTime(getApplicationContext(), true, 0);
            LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
        }
        lastCaptureTime = 0;
    }


    /**
     * Releasing the gate lets the next frame in, and in-flight translation callbacks will discard
     * their results.
     */
    public void clearBitmap() {
        capturedBitmap = null;
    }

    /**
     * 展示设置选项框
     */
    public void showPermissionDialog() {
        // Opens the options panel and routes its actions. Hiding stops the service, history closes
        // the panel and opens the menu, and the speed-type request does nothing.
        floatController.showOptionsView(getApplicationContext(), CropDefaults.MODE_NONE, new TranslationSettingView.SettingListener() {
            @Override
            public void onDestroy() {
                floatController.hideOptionsView(getApplicationContext());
            }

            @Override
            public void onVoiceRequested() {
                floatController.showGuideView(getApplicationContext(), CropDefaults.MODE_NONE, () -> {
                    hideGuide();
                });
            }

            @Override
            public void onSpeedTypeRequested() {
            }

            private void hideGuide() {
                floatController.hideGuideView(getApplicationContext());
            }

            @Override
            public void onHideRequested() {
                stopSelf();
            }

            @Override
            public void onPanelAnchored(boolean show, int x, int y) {
                showTipsView(show, x, y);
            }

            @Override
            public void onValueChanged(String text) {
                floatController.showDialog(getApplicationContext(),  text);
            }

            @Override
            public void onHistoryRequested() {
                floatController.hideOptionsView(getApplicationContext());
                floatController.showMenu(getApplicationContext(), CropDefaults.MODE_NONE);
            }
        });
    }

    /**
     * Passed to the result view so it can release the frame gate.
     */
    private void clearCaptureCache() {
        clearBitmap();
    }

    /**
     * 分析处理
     */
    public void onTimeTick() {
        // Runs every 60 s while capturing. Paid users are re-armed and reported with an amount of
        // 0, with no quota check. Free users bill only when more than 60000 ms have passed: a tick
        // at exactly 60000 ms bills nothing, and the next, at about 120000 ms, bills 120 seconds.
        // The interval start then moves to now.
        LogUtils.logError("===dealTime====:");
        if (TranslateApiHelper.isPaidUser(getApplicationContext())) {
            handler.removeMessages(MSG_CAPTURE_TIMEOUT);
            handler.sendEmptyMessageDelayed(MSG_CAPTURE_TIMEOUT, 60 * 1000L);
            BaseApplication.getInstance().getComponent().updateUsedTime(getApplicationContext(), true, 0);
            LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
            return;
        }
        if (floatWindow != null) {
            // The session has already ended, so the tick just tears down.
            if (floatWindow.getState() != AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                stopCapture();
                return;
            }
        }
        long longTime = System.currentTimeMillis();
        long diffTime = longTime - lastCaptureTime;
        if (diffTime > 60 * 1000) {
            LogUtils.logError("===大于1分钟");
            // Whole seconds; for example, 61500 ms bills 61.
            long num = diffTime / 1000;
            lastCaptureTime = longTime;
            BaseApplication.getInstance().getComponent().updateUsedTime(getApplicationContext(), true, num);
            LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
            // Quota is checked again right after billing, and the session ends once it runs out.
            if (!checkQuota()) {
                showExpireTips();
                stopCapture();
                return;
            }
        }
        // Re-arms the tick; removing first keeps at most one pending message.
        handler.removeMessages(MSG_CAPTURE_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_CAPTURE_TIMEOUT, 60 * 1000L);
    }

    /**
     * 处理翻译错误信息
     *
     * @param errorMsg
     */
    public void handleTranslateError(int code, String errorMsg) {
        // Same mapping as the OCR onFail, with one addition: code 7000 shows the offline-model tip
        // with type 2.
        LogUtils.logError("dealTranslateError:" + code + "\t" + errorMsg);
        stopCapture();
        clearBitmap();
        if (code == 69004) {
            showFloatTips(getString(R.string.translation_result_error), 0);
            return;
        }  else if (code == -301) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = getString(R.string.translate_vip_tips_support_str);
            }
            showFloatTips(errorMsg, 11);
            return;
        } else if (code == 7000) {
            showFloatTips(getString(R.string.google_offline_language_model_no_exists_str), 2);
            return;
        } else if (code == 58001) {
            errorMsg = getString(R.string.language_setting_error);
        }
        showFloatTips(getString(R.string.translation_result_error) + ":" + errorMsg + "\t" + code, 0);
    }

    /**
     * New users get a different text; both use tip type 7.
     */
    public void showExpireTips() {
        String tips = getString(R.string.translation_vip_expire_tips);
        if (BaseApplication.getInstance().getComponent().isNewUser()) {
            tips = getString(R.string.translation_new_expire_tips);
        }
        showFloatTips(tips, 7);
    }

    /**
     * Called from onDestroy. It hides every overlay, stops capture (billing any open interval) and
     * removes the bubble, relying on floatWindow having been set in onCreate.
     */
    public void releaseAll() {
        floatController.hideOptionsView(getApplicationContext());
        floatController.hideCloseBg(getApplicationContext());
        floatController.hideLoadingView(getApplicationContext());
        floatController.hideTipView(getApplicationContext());
        stopCapture();
        floatController.hideCropResultView(getApplicationContext());
        floatWindow.remove();
    }


    public void translateRecognized(Bitmap bitMap, String sourceCongtry, String translatorCountry,
                                    List<OcrResultVO> resultInfos, int cropX, int cropY) {
        // With one line or subtitle mode on, the lines are joined with spaces and sent as a single
        // text request. Otherwise the whole frame and line boxes go to translateImage, and the
        // result is read as a BatchTranslateRequest. For example, "Hello" and "World" with
        // subtitle mode on become one request, "Hello World". Both callbacks drop the result if
        // capturedBitmap has been cleared in the meantime.
        LogUtils.logError("==============translator===========:" + resultInfos.size());
        boolean subtileMode = MmkvStore.getInstance(getApplicationContext()).getBoolean("SUBTITLE_RESULT_SHOW_KEY", false);
        if (resultInfos.size() == 1 || subtileMode) {
            StringBuilder sourceStrs = new StringBuilder();
            for (OcrResultVO resultInfo : resultInfos) {
                sourceStrs.append(resultInfo.getSourceStr()).append(" ");
            }
            String currentText = sourceStrs.toString().trim();
            TranslationManager.getInstance(getApplicationContext()).translateText(sourceCongtry,
                    translatorCountry, currentText, new TranslateCallback() {
                        @Override
                        public void onSuccess(TranslateRequest request, boolean isOffline) {
                            // A null gate means capture stopped or moved on while the request ran,
                            // so the result is discarded.
                            if (capturedBitmap == null) {
                                return;
                            }
                            showTranslateResult(currentText, request.getResult(), sourceCongtry, translatorCountry);
                        }
                        @Override
                        public void onFail(int errorCode, String errorResponse) {
                            handleTranslateError(errorCode, errorResponse);
                        }
                    });
        } else {
            TranslationManager.getInstance(getApplicationContext()).translateImage(bitMap,
                    sourceCongtry, translatorCountry, cropX, cropY, resultInfos,
                    new TranslateCallback() {
                        @Override
                        public void onSuccess(TranslateRequest request, boolean isOffline) {
                            if (capturedBitmap == null) {
                                return;
                            }
                            // Null results, and results that are not a BatchTranslateRequest, are
                            // ignored.
                            if (request == null) {
                                return;
                            }
                            if (request instanceof BatchTranslateRequest) {
                                BatchTranslateRequest request2 = (BatchTranslateRequest) request;
                                StringBuilder translateResults = new StringBuilder();
                                StringBuilder oriResults = new StringBuilder();
                                // Reads the OCR results carried by the returned request rather
                                // than the resultInfos argument.
                                for (OcrResultVO resultInfo : request2.getOcrResults()) {
                                    translateResults.append(resultInfo.getDestStr()).append("\n");
                                    oriResults.append(resultInfo.getSourceStr()).append("\n");
                                }
                                showTranslateResult(oriResults.toString().trim(), translateResults.toString().trim(),
                                        sourceCongtry, translatorCountry);
                            }
                        }
                        @Override
                        public void onFail(int code, String errorResponse) {
                            handleTranslateError(code, errorResponse);
                        }
                    });
        }
    }
}
