/*
 * Shows the account page: a header with the user's name, avatar and two lines of display info,
 * plus a menu list whose rows open history, about, the feedback menu or settings.
 * onActivityCreated gets the LoginViewModel and wires the listeners and the list. Each onResume
 * reloads the user from BasicApp and, when someone is logged in, syncs with the server through
 * loginByToken. currentUser carries the shared login state: null means logged out, which sends
 * header taps to LoginActivity and drops the customer-service row. Logout and account deletion
 * share one ConfirmDialog field, and on success both clear the session, redraw the page and stop
 * the translation service.
 */
package com.daldetro.subtitle.module.userinfo.my;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AnalyticsHelper;
import com.mg.base.ScreenUtils;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.translation.main.TranslationLauncher;
import com.mg.translation.utils.CropDefaults;
import com.mg.yurao.R;
import com.mg.yurao.databinding.RecyclerLayoutBinding;
import com.daldetro.subtitle.BasicApp;
import com.daldetro.subtitle.base.BaseFragment;
import com.daldetro.subtitle.data.result.UpdateResult;
import com.daldetro.subtitle.data.result.UserLoginResult;
import com.daldetro.subtitle.datapter.UserInfoAdapter;
import com.daldetro.subtitle.dialog.MenuDialog;
import com.daldetro.subtitle.dialog.PayDialog2;
import com.daldetro.subtitle.module.LoginViewModel;
import com.daldetro.subtitle.module.pop.ConfirmDialog;
import com.daldetro.subtitle.module.setting.SettingsActivity;
import com.daldetro.subtitle.module.setting.about.AboutActivity;
import com.daldetro.subtitle.module.userinfo.histoty.HistoryActivity;
import com.daldetro.subtitle.module.userinfo.login.LoginActivity;
import com.daldetro.subtitle.update.UpdateManager;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.ImageLoader;
import com.daldetro.subtitle.utils.LogUtils;
import com.daldetro.subtitle.utils.PreferenceUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class MyFragment extends BaseFragment<RecyclerLayoutBinding> {

    /**
     * Created in bindClickListeners and null until then, which is why refreshUserInfo checks it
     * before use.
     */
    private UserInfoAdapter menuAdapter;

    /**
     * 当前登录用户
     */
    private PhoneUser currentUser;

    private LoginViewModel userViewModel;

    /**
     * Each dialog field holds at most one instance. Its show method dismisses the previous one
     * before creating a new one.
     */
    private PayDialog2 vipDialog;

    private MenuDialog feedbackDialog;

    /**
     * Shown while deleteAccount waits for the server, and dismissed in that request's observer.
     */
    private ProgressDialog progressDialog;

    /**
     * 构建菜单项数据列表
     */
    private List<MyMenuItem> buildMenuItems() {
        // Rows come in this order: history (with a divider), report, feedback, settings, and for a
        // logged-in user a customer-service row with a red dot. That gives four rows when
        // currentUser is null and five otherwise. The type numbers are the values onMenuItemClick
        // switches on.
        List<MyMenuItem> items = new ArrayList<>();
        MyMenuItem item = new MyMenuItem(1, R.drawable.ic_menu_history, requireContext().getString(R.string.menu_history));
        item.setDivider(true);
        items.add(item);
        items.add(new MyMenuItem(5, R.drawable.ic_menu_report, requireContext().getString(R.string.menu_report)));
        items.add(new MyMenuItem(2, R.drawable.ic_menu_feedback, requireContext().getString(R.string.menu_feedback)));
        items.add(new MyMenuItem(4, R.drawable.ic_menu_about, requireContext().getString(R.string.menu_setting)));
        if (currentUser != null) {
            MyMenuItem item3 = new MyMenuItem(6, R.drawable.ic_menu_vip_service, requireContext().getString(R.string.menu_call_service));
            item3.setRedDot(true);
            items.add(item3);
        }
        return items;
    }

    /**
     * 处理菜单项点击事件
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are dispatched by the type buildMenuItems gives them: 1 history, 5 report (the
        // about page, with its contact menu and terms), 2 feedback and 6 customer service (the two
        // entries of the contact menu), 4 settings.
        switch (((MyMenuItem) adapter.getItem(position)).getType()) {
            case 4:
                AnalyticsHelper.logEventWithDeviceInfo(requireContext(), "my_setting");
                startActivity(new Intent(requireContext(), SettingsActivity.class));
                break;
            case 1:
                AnalyticsHelper.logEventWithDeviceInfo(requireContext(), "my_history");
                startActivity(new Intent(requireContext(), HistoryActivity.class));
                break;
            case 2:
            // Both types open the same menu dialog and log the same "my_feedback" event.
            case 6:
                AnalyticsHelper.logEventWithDeviceInfo(requireContext(), "my_feedback");
                showFeedbackDialog();
                break;
            case 5:
                AnalyticsHelper.logEventWithDeviceInfo(requireContext(), "my_about");
                startActivity(new Intent(requireContext(), AboutActivity.class));
                break;
        }
    }
    /**
     * 处理同步服务端用户数据结果
     * @param result API 返回结果
     */
    private void handleSyncResult(HttpResult result) {
        // Only a successful result that carries data replaces the stored user and redraws the
        // page. A 401 (the server no longer knows the token) logs out; any other result leaves the
        // page as it is.
        if (result.isSuccessful() && result.getData() != null) {
            LogUtils.error("同步---");
            // The cast assumes loginByToken delivers a UserLoginResult. Only its user is stored,
            // and refreshUserInfo then redraws from BasicApp's phone user.
            UserLoginResult userLoginResult = (UserLoginResult) result.getData();
            UserSession.getInstance(requireContext()).saveUser(userLoginResult.getUser());
            refreshUserInfo();
        } else if (result.getCode() == 401) {
            handleLogout(result.getMsg());
        }
    }


    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * 主动检查应用程序的新版本。
     *
     */
    public void checkUpdate() {
        // Starts an update check tied to the host activity, using the shared view model. The
        // callback does nothing with the result.
        UpdateManager updateManager = new UpdateManager();
        updateManager.observeUpdate(requireActivity(), true, false, userViewModel, new UpdateManager.UpdateCallback() {
            @Override
            public void onResult(UpdateResult result) {
            }
        });
    }

    public void bindClickListeners() {
        // Both bus observers follow this fragment's lifecycle. A no-ad count change only redraws
        // from local data, while a payment change asks the server for fresh user data.
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshUserInfo();
            }
        });
        LiveEventBus.get(AppConstants.payChangeKey, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtils.error("====PAY_CHANGE==");
                refreshPaymentStatus();
            }
        });
        binding.imageView.setOnClickListener(view -> {
            //返回
            requireActivity().finish();
        });
        // The second image, the header group, the name and the avatar all follow one rule: a
        // logged-out tap opens LoginActivity, and a logged-in tap asks to confirm logout.
        binding.imageView2.setOnClickListener(view -> {
            if (currentUser == null) {
                navigateToLogin();
                return;
            }
            showLogoutDialog();
        });
        binding.group.setOnClickListener(view -> {
            if (currentUser == null) {
                navigateToLogin();
                return;
            }
            showLogoutDialog();
        });
        binding.titleText.setOnClickListener(view -> {
            //点击用户名称
            if (currentUser == null) {
                navigateToLogin();
                return;
            }
            showLogoutDialog();
        });
        binding.imageView3.setOnClickListener(view -> {
            //点击头像
            if (currentUser == null) {
                navigateToLogin();
                return;
            }
            showLogoutDialog();
        });
        // The top area needs a login. A logged-out tap shows the not-logged-in toast before
        // opening LoginActivity; a logged-in tap opens the VIP purchase dialog.
        binding.topLayout.setOnClickListener(view -> {
            if (currentUser == null) {
                showToastRes(R.string.not_login);
                navigateToLogin();
                return;
            }
            showVipDialog();
        });

        // bottomLayout gets new layout params whose top margin equals the status bar height. These
        // params replace its previous ones with full width and wrapped height.
        int top = ScreenUtils.getStatusBarHeight(requireContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, top, 0, 0);
        binding.bottomLayout.setLayoutParams(layoutParams);

        // The first list is built from currentUser as it stands now, which is null unless
        // refreshUserInfo has already run. refreshUserInfo rebuilds the list later.
        menuAdapter = new UserInfoAdapter(buildMenuItems());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
    }

    public void navigateToLogin() {
        startActivity(new Intent(requireContext(), LoginActivity.class));
    }

    /**
     * 注销账号
     */
    public void deleteAccount() {
        // With no logged-in user, nothing is sent to the server and the page is only redrawn,
        // which also picks up a login made elsewhere.
        if (currentUser == null) {
            refreshUserInfo();
            return;
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.delete_local_account));
        progressDialog.show();
        // The progress dialog is dismissed before the result is checked, so it closes on success
        // and on failure alike.
        userViewModel.deleteAccount().observe(this, new Observer<HttpResult<Void>>() {
            @Override
            public void onChanged(HttpResult<Void> httpResult) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (httpResult.isSuccessful()) {
                    showToastRes(R.string.delete_oauth_user_success);
                    // On success the local session is cleared, the page falls back to the
                    // logged-out view, and the translation service is stopped in default mode.
                    UserSession.getInstance(requireContext()).logout();
                    //退出后，刷新页面
                    refreshUserInfo();
                    TranslationLauncher.stopTranslationService(getActivity(), CropDefaults.MODE_DEFAULT);
                } else {
                    showToastRes(R.string.delete_local_user_fail);
                }
            }
        });
    }

    /**
     * 显示账号注销界面
     */
    public void showDeleteAccountDialog() {
        // This shares confirmDialog with showLogoutDialog, so opening either dialog closes the
        // other's open instance.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        confirmDialog = new ConfirmDialog(requireActivity(), R.style.CustomProgressDialog);
        confirmDialog.show();
        // The title is set after show. The listener runs deleteAccount on confirm and does nothing
        // on cancel.
        confirmDialog.setTitle(getString(R.string.title_confirm_log_out));
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteAccount();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private ConfirmDialog confirmDialog;

    /**
     * 显示退出账号的对话框。
     */
    public void showLogoutDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        confirmDialog = new ConfirmDialog(requireActivity(), R.style.CustomProgressDialog);
        confirmDialog.show();
        confirmDialog.setTitle("确定退出账号吗");
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Clears the session, then removes the stored SDK authorization for both QQ and
                // WeChat, whichever one was used. It then redraws the page as logged out and stops
                // the translation service.
                UserSession.getInstance(requireContext()).logout();
                UMShareAPI.get(requireContext()).deleteOauth(requireActivity(), SHARE_MEDIA.QQ, null);
                UMShareAPI.get(requireContext()).deleteOauth(requireActivity(), SHARE_MEDIA.WEIXIN, null);
                refreshUserInfo();
                TranslationLauncher.stopTranslationService(getActivity(), CropDefaults.MODE_DEFAULT);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 显示会员购买支付界面
     */
    public void showVipDialog() {
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
        // The pay dialog receives this fragment's view model store, view lifecycle owner and
        // factory, so its observers are tied to the fragment's view.
        vipDialog = new PayDialog2(requireActivity(), getViewModelStore(), getViewLifecycleOwner(), getDefaultViewModelProviderFactory(), R.style.CustomProgressDialog, false);
        vipDialog.show();
    }

    /**
     * 显示反馈建议界面
     */
    public void showFeedbackDialog() {
        if (feedbackDialog != null) {
            feedbackDialog.dismiss();
            feedbackDialog = null;
        }
        feedbackDialog = new MenuDialog(requireActivity(), R.style.CustomProgressDialog);
        feedbackDialog.show();
    }

    /**
     * 已登录时，向服务端同步最新的用户信息。
     */
    public void refreshPaymentStatus() {
        // Logged-out users skip the server sync. onResume calls refreshUserInfo first, so this
        // check sees the current login.
        if (currentUser == null) {
            return;
        }
        userViewModel.loginByToken().observe(this, result -> handleSyncResult(result));
    }

    /**
     * 刷新用户
     */
    public void refreshUserInfo() {
        // Re-reads the login state on every call, so after it runs currentUser matches BasicApp's
        // phone user.
        currentUser = BasicApp.getInstance2().getPhoneUser();
        // The remaining time is turned into display strings. The first entry goes to subtitleText
        // and the second to textView1.
        String[] infoArray = PreferenceUtil.getDisplayInfo(requireContext(), BasicApp.getInstance2().getComponent().getRemainingTime(requireContext(), false));
        binding.subtitleText.setText(infoArray[0]);
        binding.textView1.setText(infoArray[1]);
        //更新展示列表
        if (menuAdapter != null) {
            // The list is rebuilt so the customer-service row appears or disappears with the login
            // state.
            menuAdapter.setNewInstance(buildMenuItems());
        }

        if (currentUser != null) {
            if (!TextUtils.isEmpty(currentUser.getNickName())) {
                binding.titleText.setText(currentUser.getNickName());
            } else {
                // A user with no nickname is shown as the device brand and model, joined by a
                // space.
                binding.titleText.setText(Build.BRAND + " " + Build.MODEL);
            }
            // An empty icon URL leaves the avatar as it was. Only the logged-out branch resets it
            // to the default image.
            if (!TextUtils.isEmpty(currentUser.getIconurl())) {
                ImageLoader.loadImage(requireContext(), currentUser.getIconurl(), binding.imageView3);
            }
        } else {
            binding.titleText.setText(getString(R.string.not_nick_name));
            binding.imageView3.setImageResource(R.drawable.default_user_icon_bg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_layout;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model has to exist before onResume and the payment observer call
        // refreshPaymentStatus.
        userViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory())
                .get(LoginViewModel.class);
        markDataLoaded();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs were created on the host activity, so they are closed here when the
        // fragment is destroyed. Only confirmDialog is also cleared.
        if (feedbackDialog != null) {
            feedbackDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.error("=====onResume======");
        // The local redraw runs first, then the server sync, which relies on the currentUser the
        // redraw has just loaded.
        refreshUserInfo();
        refreshPaymentStatus();
    }
}
