/*
 * Signs the user in through QQ or WeChat with the Umeng social SDK, then fetches and stores an API
 * key. A tap on either login view first requires the agreement checkbox, then shows the loading
 * dialog and asks the SDK for the platform profile. authListener receives that profile, and a
 * non-empty openid is sent to the server through LoginViewModel.loginByThird. A successful login
 * is saved in UserSession, after which LoginViewModel.getApiKey is observed and its key is stored
 * in BasicApp and SecretPrefs before the activity finishes. The error, cancel and failure paths
 * each dismiss the loading dialog, and all but cancel show a toast.
 */
package com.daldetro.subtitle.module.userinfo.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.base.LogUtils;
import com.mg.base.http.http.HttpResult;
import com.mg.base.vo.ApiKeyVO;
import com.mg.yurao.R;
import com.mg.yurao.databinding.ToolbarPanelBinding;
import com.daldetro.subtitle.BasicApp;
import com.daldetro.subtitle.base.BaseActivity;
import com.daldetro.subtitle.data.result.UserLoginResult;
import com.daldetro.subtitle.module.LoginViewModel;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.SecretPrefs;
import com.daldetro.subtitle.web.activity.WebActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import session.UserSession;

public class LoginActivity extends BaseActivity<ToolbarPanelBinding> {

    private LoginViewModel loginViewModel;

    /**
     * Receives the SDK callbacks for the profile request that either login click starts. Every
     * path that ends the attempt dismisses the loading dialog here, except onComplete with an
     * openid, which hands off to the server login.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override

        public void onStart(SHARE_MEDIA platform) {

        }

        @Override

        public void onComplete(SHARE_MEDIA platform, int action, Map<String,String> data) {
            // The profile map is read by fixed keys, and only openid is checked. The union id,
            // name and icon URL can therefore reach the server login as null.
            String openid = data.get("openid");
            String unionId = data.get("unionid");
            String accessToken = data.get("accessToken");
            String name = data.get("name");
            String iconurl = data.get("iconurl");
            if (TextUtils.isEmpty(openid)) {
                dismissLoadingDialog();
                //第三方登录信息为空
                showToast(BasicApp.getInstance2().getString(R.string.login_fail_error));
            } else {
                // Any platform other than QQ is sent as "wx". The union id goes into the userId
                // slot, and loginWithThirdParty reorders these values for loginByThird.
                loginWithThirdParty(unionId, openid, platform == SHARE_MEDIA.QQ ? "qq" : "wx", iconurl, name);
            }
        }

        @Override

        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            t.printStackTrace();
            LogUtils.logError("onError");
            dismissLoadingDialog();;
            // An error is reported as a missing app when the SDK finds that the platform's app is
            // not installed. Otherwise the throwable's message is shown as it is.
            boolean isInstall = UMShareAPI.get(LoginActivity.this).isInstall(LoginActivity.this, platform);
            if (!isInstall) {
                String appName = "";
                if (platform == SHARE_MEDIA.QQ) {
                    appName = BasicApp.getInstance2().getString(R.string.qq_qq);
                } else {
                    // Every non-QQ platform is named as WeChat in the not-installed message.
                    appName = BasicApp.getInstance2().getString(R.string.ranslability_weixin);
                }
                showToast("您还未安装" + appName);
            } else
            {
                showToast(t.getMessage());
            }
        }

        @Override

        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoadingDialog();;
            LogUtils.logError("onCancel");
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the application
     * context.
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.toolbar_panel;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * This is the last step of a login. A successful result's data is cast to ApiKeyVO and kept
     * both in memory in BasicApp and on disk in SecretPrefs. The toast and finish run for any
     * result, and the loading dialog is then closed by onDestroy.
     */
    private void saveLoginResult(Context context, HttpResult result) {
        if (result.isSuccessful()) {
            ApiKeyVO vo = (ApiKeyVO) result.getData();
            BasicApp.getInstance2().setApiKey(vo);
            SecretPrefs.getInstance(context).saveApiKeys(vo);
        }
        //用户登录成功
        showToast(BasicApp.getInstance2().getString(R.string.login_success));
        finish();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void loadUserInfo(Context context) {
        // The observer's owner is this activity, so the callback is dropped if the activity is
        // destroyed first. context is the application context passed in from the server-login
        // callback.
        loginViewModel.getApiKey().observe(this, result -> saveLoginResult(context, result));
    }

    public void loginWithThirdParty(String userId, String openId, String type, String userImage, String userName) {
        // On a success that carries data, the session is saved and the flow moves on to the
        // API-key fetch, with the loading dialog still shown. Any other result dismisses the
        // dialog and shows the server's message.
        loginViewModel.loginByThird(type, openId, userId, userName, userImage).observe(this, new Observer<HttpResult<UserLoginResult>>() {
            @Override
            public void onChanged(HttpResult<UserLoginResult> result) {
                if (result.isSuccessful() && result.getData() != null) {
                    UserLoginResult userLoginResult = result.getData();
                    UserSession.getInstance(getApplicationContext()).saveLoginResult(userLoginResult);
                    LogUtils.logError("===111=loadBaiduChannel ");
                    loadUserInfo(getApplicationContext());
                } else {
                    dismissLoadingDialog();
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void onWeChatLoginClick(View view) {
        // Login is blocked until the agreement checkbox is ticked. The loading dialog is shown
        // only after this check, so the early return leaves no dialog to dismiss.
        if (binding.checkBox.isChecked() == false) {
            showToastRes(R.string.we_read);
            return;
        }
        showLoadingDialog();
        UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result returned by the platform's app on to the SDK so it can deliver the
        // outcome to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void onQqLoginClick(View view) {
        if (binding.checkBox.isChecked() == false) {
            showToastRes(R.string.we_read);
            return;
        }
        showLoadingDialog();
        UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    private void onUserAgreementClick(View view) {
        WebActivity.start(getApplicationContext(), getString(R.string.user_agreement2), AppConstants.payAgreementUrl);
    }

    private void onPrivacyPolicyClick(View view) {
        WebActivity.start(getApplicationContext(), getString(R.string.about_privacy_title), AppConstants.privacyPayUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, null, true);

        // The view model is scoped to this activity's store, so a configuration change keeps the
        // same instance.
        loginViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory())
                .get(LoginViewModel.class);

        // titleView starts WeChat login and timeView starts QQ login. subtitleView and countView
        // are drawn underlined and open the user agreement and the privacy policy in WebActivity.
        binding.titleView.setOnClickListener(this::onWeChatLoginClick);
        binding.timeView.setOnClickListener(this::onQqLoginClick);
        binding.subtitleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.subtitleView.setOnClickListener(this::onUserAgreementClick);
        binding.countView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.countView.setOnClickListener(this::onPrivacyPolicyClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog on every exit, including the success path, which finishes
        // without dismissing it.
        dismissLoadingDialog();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up button closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
