/*
 * Abstract activity base that inflates a data-binding layout, optionally styles the system bars
 * through ImmersionBar, and then runs its setup hooks in a fixed order: initListeners, initView,
 * initData. Subclasses give the layout through getLayoutId and can use the typed binding field
 * once super.onCreate has returned. One loading dialog is created lazily, reused across shows and
 * released by dismissLoading, which onDestroy also calls. Each pause and resume is reported to the
 * analytics agent while statisticsEnabled is true.
 */
package com.daldetro.subtitle.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.daldetro.subtitle.dialog.MessageDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Null until onCreate inflates the layout, then set once for this activity instance.
     */
    protected B binding;
    protected MessageDialog loadingDialog;
    /**
     * Read only in onCreate, so a subclass must change it before super.onCreate runs for the
     * change to have any effect.
     */
    protected boolean immersionEnabled = true;
    protected boolean statisticsEnabled = true;

    protected abstract int getLayoutId();

    private void initListeners() {

    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes the next showLoadingDialog build a new dialog rather than
            // reuse the dismissed one.
            loadingDialog = null;
        }
    }

    protected void initData() {

    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(2131099703)
                .keyboardEnable(true)
                .init();
    }

    protected void initView() {
    }

    protected void initToolbar(Toolbar toolbar, String title, boolean displayShowTitleEnabled) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(displayShowTitleEnabled);
            getSupportActionBar().setTitle(title);
        }
    }

    public void showToastRes(int id) {
        showToast(getString(id));
    }

    public void showToast(CharSequence msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        showLoadingDialog(false, null);
    }

    public void showLoadingDialog(boolean cancel, String msg) {
        if (loadingDialog == null) {
            loadingDialog = new MessageDialog(this, true);
        }
        loadingDialog.setCancelable(cancel);
        // A null or empty msg leaves the text from any earlier call in place, because the same
        // dialog instance is reused.
        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setMessage(msg);
        }
        loadingDialog.setCanceledOnTouchOutside(cancel);
        loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the hooks so that initView and initData can already use binding.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (immersionEnabled) {
            initImmersionBar();
        }
        initListeners();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (statisticsEnabled) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statisticsEnabled) {
            MobclickAgent.onResume(this);
        }
    }
}
