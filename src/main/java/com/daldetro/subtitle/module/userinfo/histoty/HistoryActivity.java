/*
 * Shows the history list: a header titled with the about_me string, whose image closes the screen,
 * sits above a HistoryFragment in MODE_DEFAULT placed in the container.
 */
package com.daldetro.subtitle.module.userinfo.histoty;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.translation.utils.CropDefaults;
import com.mg.yurao.R;
import com.mg.yurao.databinding.HeadContainerBinding;
import com.daldetro.subtitle.base.BaseActivity;

public class HistoryActivity extends BaseActivity<HeadContainerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.head_container;
    }

    @Override

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color._333232)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.topHead.text.setText(getString(R.string.about_me));
        binding.topHead.image.setOnClickListener(this::onBackClick);
        // Only the first creation adds the fragment; after recreation the fragment manager has
        // already restored it into the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, HistoryFragment.newInstance(CropDefaults.MODE_DEFAULT))
                    .commit();
        }
    }
    private void onBackClick(View view){
        finish();
    }
}
