/*
 * Abstract fragment base that inflates a data-binding layout in onCreateView and holds the dialogs
 * a screen may show: loading, choice, list, input and language picker. Each lives in its own
 * field; showing one again dismisses and replaces the earlier instance, and onDestroy dismisses
 * all of them and clears the fields. Most show methods return early when the fragment is not
 * added, since they need requireActivity or requireContext. Toast helpers, a title helper and
 * logout round it out.
 */
package com.daldetro.subtitle.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import session.UserSession;

import com.daldetro.subtitle.R;
import com.daldetro.subtitle.dialog.ConfirmDialog;
import com.daldetro.subtitle.dialog.LoginDialog;
import com.daldetro.subtitle.dialog.MessageDialog;
import com.daldetro.subtitle.module.pop.LanguagePickerDialog;
import com.daldetro.subtitle.module.userinfo.login.LoginActivity;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;
    protected MessageDialog loadingDialog;
    private LoginDialog choiceDialog;
    private ConfirmDialog listDialog;
    /**
     * Written with its full name because the imported ConfirmDialog from the dialog package has
     * the same simple name.
     */
    private com.daldetro.subtitle.module.pop.ConfirmDialog inputPopup;
    private LanguagePickerDialog tipPopup;
    /**
     * Starts false; in this class only markDataLoaded sets it, together with isVisibleToUser, and
     * nothing resets it.
     */
    protected boolean isDataLoaded;
    protected boolean isVisibleToUser;

    protected abstract int getLayoutId();

    /**
     * Uses the resource text only when statusMsg is null or empty: ("", id) shows the resource
     * string, while ("Done", id) shows "Done".
     */
    public void showToastOrRes(String statusMsg, int resId) {
        String msg = statusMsg;
        if (TextUtils.isEmpty(statusMsg)) {
            msg = requireContext().getString(resId);
        }
        showToast(msg);
    }

    public void setToolbarTitle(String msg) {
        // The cast throws ClassCastException if the host is not an AppCompatActivity; a detached
        // fragment gets null and returns quietly.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return;
        }
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        // Hides the action bar and puts the title in the host's title_tv view instead; if that
        // view is missing the bar is still hidden.
        supportActionBar.hide();
        TextView titleTv = activity.findViewById(R.id.title_tv);
        if (titleTv != null) {
            titleTv.setText(msg);
        }
    }

    public void showLoading() {
        showLoadingDialog(false, null);
    }

    public void showLoadingDialog(boolean cancel, String msg) {
        if (!isAdded()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new MessageDialog(requireActivity(), true);
        }
        loadingDialog.setCancelable(cancel);
        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setMessage(msg);
        }
        loadingDialog.setCanceledOnTouchOutside(cancel);
        loadingDialog.show();
    }

    public void showChoiceDialog(int modes, LoginDialog.OnConfirmListener listener) {
        if (!isAdded()) {
            return;
        }
        // Only one choice dialog is held: the old one is dismissed before the field is replaced.
        if (choiceDialog != null) {
            choiceDialog.dismiss();
            choiceDialog = null;
        }
        choiceDialog = new LoginDialog(requireActivity(), modes, 2131887243, listener);
        choiceDialog.show();
    }

    public void showListDialog(ConfirmDialog.OnActionListener listener) {
        if (listDialog != null) {
            listDialog.dismiss();
            listDialog = null;
        }
        // Must be called while attached, since requireActivity throws IllegalStateException
        // otherwise.
        listDialog = new ConfirmDialog(requireActivity(), 2131887243);
        listDialog.show();
        listDialog.setListener(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each held dialog is dismissed and its field nulled, so none outlives the fragment and
        // later shows build new instances.
        dismissLoading();
        if (choiceDialog != null) {
            choiceDialog.dismiss();
            choiceDialog = null;
        }
        if (listDialog != null) {
            listDialog.dismiss();
            listDialog = null;
        }
        if (inputPopup != null) {
            inputPopup.dismiss();
            inputPopup = null;
        }
        if (tipPopup != null) {
            tipPopup.dismiss();
            tipPopup = null;
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void markDataLoaded() {
        // After this call both isDataLoaded and isVisibleToUser return true.
        this.isVisibleToUser = true;
        this.isDataLoaded = true;
    }

    public boolean isDataLoaded() {
        return this.isDataLoaded;
    }

    public boolean isVisibleToUser() {
        return this.isVisibleToUser;
    }

    protected void initData() {

    }

    public void handleLogout(String msg) {
        // All three steps use requireContext, so this must run while the fragment is attached; the
        // session is logged out before the login screen starts.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
        UserSession.getInstance(requireContext().getApplicationContext()).logout();
        LoginActivity.startLoginActivity(requireContext());
    }

    public void showTipPopup(boolean translateLanguage, int type) {
        if (!isAdded()) {
            return;
        }
        if (tipPopup != null) {
            tipPopup.dismiss();
            tipPopup = null;
        }
        // translateLanguage and type pass unchanged to LanguagePickerDialog together with a fixed
        // integer.
        tipPopup = new LanguagePickerDialog(requireActivity(), 2131886370, translateLanguage, type);
        tipPopup.show();
    }

    public void showInputPopup(String title, String confirmText, com.daldetro.subtitle.module.pop.ConfirmDialog.ConfirmListener listener) {
        if (!isAdded()) {
            return;
        }
        if (inputPopup != null) {
            inputPopup.dismiss();
            inputPopup = null;
        }
        inputPopup = new com.daldetro.subtitle.module.pop.ConfirmDialog(requireActivity(), 2131887243);
        inputPopup.show();
        // Title, confirm text and listener are set after show; a null confirmText or listener just
        // skips that setter.
        inputPopup.setTitle(title);
        if (confirmText != null) {
            inputPopup.setConfirmText(confirmText);
        }
        if (listener != null) {
            inputPopup.setListener(listener);
        }
    }

    public void showToastRes(int id) {
        // requireContext runs before the isAdded check in showToast, so this throws when detached
        // rather than doing nothing.
        showToast(requireContext().getString(id));
    }

    public void showToast(CharSequence msg) {
        if (!isAdded()) {
            // A detached fragment drops the toast silently instead of throwing.
            return;
        }
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
