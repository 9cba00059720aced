/*
 * Hosts a MyFragment in the frame_container layout under a transparent status bar with light
 * icons.
 */
package com.daldetro.subtitle.module.userinfo;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.mg.yurao.databinding.FrameContainerBinding;
import com.daldetro.subtitle.base.BaseActivity;
import com.daldetro.subtitle.module.userinfo.my.MyFragment;

public class UserActivity extends BaseActivity<FrameContainerBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2F)
                .transparentStatusBar()
                .init();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the one already added, and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(2131296625, new MyFragment())
                    .commit();
        }
    }
}
