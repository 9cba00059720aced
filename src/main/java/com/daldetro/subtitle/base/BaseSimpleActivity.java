/*
 * Activity base like BaseActivity but without a loading dialog: it inflates a data-binding layout,
 * optionally styles the system bars, then runs initListeners, initView and initData in that order.
 * Analytics pause and resume calls follow each lifecycle pause and resume while statisticsEnabled
 * is true.
 */
package com.daldetro.subtitle.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseSimpleActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B binding;
    /**
     * Checked only in onCreate, so changing it after super.onCreate has no effect.
     */
    protected boolean immersionEnabled = true;
    protected boolean statisticsEnabled = true;

    protected abstract int getLayoutId();

    private void initListeners() {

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

    /**
     * A null toolbar leaves the action bar untouched; otherwise the toolbar becomes the action bar
     * with an up arrow, and the title shows only when displayShowTitleEnabled is true.
     */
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
        // Uses the application context, so the toast keeps no reference to this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Only delegates, as this class holds no dialog to release.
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
