/*
 * Launch screen that seeds default translation languages, asks for privacy consent on first run,
 * and logs in with the cached token before opening MainActivity. startFlow either shows the
 * privacy dialog, whose agree callback runs initAppConfig, or goes straight to checkTokenAndLogin,
 * which both paths reach. With no token, MainActivity opens after 2 seconds; with a token,
 * loginByToken runs, and on success observeApiKey fetches and stores the API key. After either
 * login outcome, MainActivity opens no sooner than 3 seconds after the login request started, and
 * onDestroy drops every pending delayed jump.
 */
package com.daldetro.subtitle.module;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.base.http.http.HttpResult;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.TranslationManager;
import com.mg.yurao.R;
import com.mg.yurao.databinding.GuidelineLayoutBinding;
import com.daldetro.subtitle.BasicApp;
import com.daldetro.subtitle.base.BaseActivity;
import com.daldetro.subtitle.data.result.UserLoginResult;
import com.daldetro.subtitle.module.main.MainActivity;
import com.daldetro.subtitle.module.privacy.PrivacyDialog;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.SecretPrefs;

import java.util.List;
import java.util.Locale;

import language.LanguageInfo;
import session.UserSession;

public class SplashActivity extends BaseActivity<GuidelineLayoutBinding> {

    private PrivacyDialog privacyDialog;
    
    /**
     * Handler bound to the thread that creates the activity; it holds the delayed jumps to
     * MainActivity.
     */
    private Handler handler = new Handler();
    
    private LoginViewModel viewModel;
    
    /**
     * Set just before each goToMain call; goToMain does nothing while it is false.
     */
    private boolean readyToEnter = false;
    
    /**
     * Time at which loginByToken started; both login outcomes measure the minimum splash time from
     * it.
     */
    private long mStartTime;

    @Override
    protected int getLayoutId() {
        return R.layout.guideline_layout;
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void initView() {
        super.initView();
    }
    
    /**
     * The first entry whose code equals languageCode or starts with it wins: device language "fr"
     * matches "fr" or "fr-CA", whichever comes first in the list. Returns that entry's language
     * key, or null for an empty list or no match.
     */
    public String findLanguageName(List<LanguageInfo> datas, String languageCode) {
        String findName = null;
        if (datas == null || datas.size() == 0) {
            return findName;
        }
        for (LanguageInfo item : datas) {
            if (item.getCode().equals(languageCode) || item.getCode().startsWith(languageCode)) {
                findName = item.getLanguageKey();
                break;
            }
        }
        return findName;
    }
    
    public void initLanguageSettings() {
        String targetLanguage = MmkvStore.getInstance(getApplicationContext()).getString("translate_country_language", null);
        // Only when no target is stored: derive it from the device locale, default to English, and
        // save it so later launches keep the user's choice.
        if (TextUtils.isEmpty(targetLanguage)) {
            Locale locale = getResources().getConfiguration().locale;
            String language = locale.getLanguage().toLowerCase();
            List<LanguageInfo> languageList = TranslationManager.getInstance(getApplicationContext()).getTranslateSupportLanguages();
            targetLanguage = findLanguageName(languageList, language);
            if (TextUtils.isEmpty(targetLanguage)) {
                targetLanguage = "English";
            }
            MmkvStore.getInstance(getApplicationContext()).putString("translate_country_language", targetLanguage);
        }
        
        String sourceLanguage = MmkvStore.getInstance(getApplicationContext()).getString("source_country_language", null);
        // A missing source language marks a first start. The source defaults to Japanese when the
        // target is English and to English otherwise, so the two always differ.
        if (TextUtils.isEmpty(sourceLanguage)) {
            MmkvStore.getInstance(getApplicationContext()).putBoolean(AppConstants.firstNewStartKey, true);
            if (targetLanguage.equals("English")) {
                sourceLanguage = "Japanese";
            } else {
                sourceLanguage = "English";
            }
            LogUtils.logDebug("==1ww==1111ocrCountry=======" + sourceLanguage);
            MmkvStore.getInstance(getApplicationContext()).putString("source_country_language", sourceLanguage);
        }
        
        String s_targetLanguage = MmkvStore.getInstance(getApplicationContext()).getString("speed_translate_country_language", null);
        // The quick-translate pair is seeded once from the main pair, and both languages go into
        // history, with the boolean marking source versus target.
        if (TextUtils.isEmpty(s_targetLanguage)) {
            MmkvStore.getInstance(getApplicationContext()).putString("speed_translate_country_language", targetLanguage);
            MmkvStore.getInstance(getApplicationContext()).putString("speed_source_country_language", sourceLanguage);
            SecretPrefs.getInstance(getApplicationContext()).addHistory(sourceLanguage, true);
            SecretPrefs.getInstance(getApplicationContext()).addHistory(targetLanguage, false);
        }
    }

    public void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
    }

    /**
     * Consumes every back key event, down or up, so the non-cancelable privacy dialog cannot be
     * closed with back.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    private void exitApp() {
        finish();
    }

    private void onPrivacyAccepted() {
        dismissPrivacyDialog();
        initAppConfig();
    }

    public void initAppConfig() {
        // Runs only from the consent path: the start-up work that waited for consent (Umeng,
        // Bugly, and BasicApp's background init) runs now. Later launches run it from BasicApp.
        BasicApp.getInstance2().initAll();
        // Saving false makes startFlow skip the privacy dialog on later launches.
        MmkvStore.getInstance(getApplicationContext()).putBoolean(AppConstants.privacyStateKey, false);
        BasicApp.getInstance2().prepareBackgroundInit();
        checkTokenAndLogin();
    }

    public void observeApiKey() {
        viewModel.getApiKey().observe(this, new Observer<HttpResult<ApiKeyVO>>() {
            @Override
            public void onChanged(HttpResult<ApiKeyVO> httpResult) {
                // A failed or empty key response is not stored, but the flow still continues to
                // MainActivity.
                if (httpResult.isSuccessful()) {
                    ApiKeyVO apiKey = httpResult.getData();
                    if (apiKey != null) {
                        BasicApp.getInstance2().setApiKey(apiKey);
                        SecretPrefs.getInstance(getApplicationContext()).saveApiKeys(apiKey);
                    }
                }
                
                LogUtils.logDebug("==========System.currentTimeMillis() - mStartTime=======:" + (System.currentTimeMillis() - mStartTime));
                // Despite its name, delay is the time elapsed since the login request. With 1200
                // ms elapsed, the jump waits another 1800 ms; with 3500 ms elapsed, MainActivity
                // opens at once.
                long delay = System.currentTimeMillis() - mStartTime;
                if (delay > 3000) {
                    readyToEnter = true;
                    goToMain();
                } else {
                    handler.postDelayed(() -> {
                        readyToEnter = true;
                        goToMain();
                    }, 3000 - delay);
                }
            }
        });
    }

    public void loginByToken() {
        LogUtils.logDebug("=loginByToken===");
        mStartTime = System.currentTimeMillis();
        viewModel.loginByToken().observe(this, new Observer<HttpResult<UserLoginResult>>() {
            @Override
            public void onChanged(HttpResult<UserLoginResult> httpResult) {
                // A failed request or missing user data skips the API key fetch. A 401 also clears
                // the saved session, so the next launch takes the no-token path.
                if (!httpResult.isSuccessful() || httpResult.getData() == null) {
                    if (httpResult.getCode() == 401) {
                        showToast(httpResult.getMsg());
                        UserSession.getInstance(getApplicationContext()).clear();
                    }
                    // Fallback to delay
                    long delay = System.currentTimeMillis() - mStartTime;
                    if (delay > 3000) {
                        readyToEnter = true;
                        goToMain();
                    } else {
                        handler.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 readyToEnter = true;
                                 goToMain();
                             }
                        }, 3000 - delay);
                    }
                    return;
                }
                // On success the user is saved, and MainActivity opens only after the API key
                // response arrives.
                UserSession.getInstance(getApplicationContext()).saveUser(httpResult.getData().getUser());
                observeApiKey();
            }
        });
    }

    public void goToMain() {
        if (readyToEnter) {
             LogUtils.logDebug("======skip===mainactivity==跳转:");
             // finish removes the splash from the back stack, so pressing back in MainActivity
             // does not return here.
             startActivity(new Intent(getApplicationContext(), MainActivity.class));
             finish();
        }
    }

    public void showPrivacyDialog() {
        // The dialog is shown first, then made non-cancelable and sized. Disagree closes the
        // activity; agree continues to initAppConfig.
        privacyDialog = new PrivacyDialog(this, R.style.Theme_Subtitle_Dialog_Rounded);
        privacyDialog.show();
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.adjustDialogSize();
        privacyDialog.setDisagreeCallback(() -> exitApp());
        privacyDialog.setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
        privacyDialog.setAgreeCallback(() -> onPrivacyAccepted());
    }

    public void checkTokenAndLogin(){
         String cacheToken = UserSession.getInstance(getApplicationContext()).getToken();
         // No cached token means no login request: MainActivity opens after a fixed 2 seconds.
         if (TextUtils.isEmpty(cacheToken)) {
             LogUtils.logDebug("token ==null");
             handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    readyToEnter = true;
                    goToMain();
                }
             }, 2000);
         } else {
            loginByToken();
         }
    }

    public void startFlow() {
        initLanguageSettings();
        // Defaults to true when the key was never written, so a fresh install sees the privacy
        // dialog.
        boolean isFirst = MmkvStore.getInstance(getApplicationContext()).getBoolean(AppConstants.privacyStateKey, true);
        if (isFirst) {
            statisticsEnabled = false;
            showPrivacyDialog();
        } else {
            checkTokenAndLogin();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel must exist before startFlow, because checkTokenAndLogin can call into it
        // right away.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(LoginViewModel.class);
        startFlow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPrivacyDialog();
        // Drops any pending delayed jump, so a destroyed splash never starts MainActivity.
        handler.removeCallbacksAndMessages(null);
    }
}
