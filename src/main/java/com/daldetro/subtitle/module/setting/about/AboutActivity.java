/*
 * Hosts the about screen. A header shows the about title and its back image finishes the activity.
 * AboutFragment is added to the container only on a fresh start, because the FragmentManager
 * restores it after recreation, and the status bar is tinted with dark icons.
 */
package com.daldetro.subtitle.module.setting.about;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.mg.yurao.databinding.HeadContainerBinding;
import com.daldetro.subtitle.base.BaseActivity;

public class AboutActivity extends BaseActivity<HeadContainerBinding> {

    private void onBackClicked(View view) {
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.head_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.topHead.text.setText(getString(R.string.label_about));

        binding.topHead.image.setOnClickListener(v -> {
            onBackClicked(v);
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, AboutFragment.newInstance()).commit();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.bg_setting).statusBarDarkFont(true, 0.2f).init();

    }
}
