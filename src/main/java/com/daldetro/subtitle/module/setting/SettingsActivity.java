/*
 * Hosts the settings screen. A header bar shows the settings title, and its back image finishes
 * the activity. SettingsFragment is placed in the container below, and the status bar is tinted
 * and given dark icons.
 */
package com.daldetro.subtitle.module.setting;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.mg.yurao.databinding.HeadContainerBinding;
import com.daldetro.subtitle.base.BaseActivity;

/**
 * Settings Activity
 */
public class SettingsActivity extends BaseActivity<HeadContainerBinding> {


    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.head_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.topHead.text.setText(getString(R.string.label_settings));
        binding.topHead.image.setOnClickListener(v -> {
            onBackClicked(v);

        });

        // The fragment is added only on a fresh start; after recreation the FragmentManager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new SettingsFragment()).commit();
        }
    }



    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.bg_setting).statusBarDarkFont(true, 0.2f).init();

    }
}
