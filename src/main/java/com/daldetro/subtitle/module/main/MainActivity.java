/*
 * Hosts the two main pages in a pager that uses an activity-scoped LoginViewModel. The menu button
 * is the page switch, toggling between index 0 and 1. On creation it also starts an update check
 * through UpdateManager. showUpdateDialog shows one dialog at a time, and a non-cancelable one
 * ends the activity when closed. Back presses are timed so that only a second press within one
 * second exits.
 */
package com.daldetro.subtitle.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.base.ScreenUtils;
import com.mg.base.AppHelper;
import com.mg.yurao.databinding.ActivityMainBinding;
import com.daldetro.subtitle.base.BaseActivity;
import com.daldetro.subtitle.datapter.FragmentListPagerAdapter;
import com.daldetro.subtitle.module.LoginViewModel;
import com.daldetro.subtitle.module.home.HomeFragment;
import com.daldetro.subtitle.module.pop.ConfirmDialog;
import com.daldetro.subtitle.module.speed.SpeedFragment;
import com.daldetro.subtitle.module.userinfo.UserActivity;
import com.daldetro.subtitle.update.UpdateManager;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.AppSettings;

import java.util.ArrayList;

/**
 * Main screen: a pager holding SpeedFragment and HomeFragment (the menu button switches between
 * them), an update check on start, and press-back-twice to exit.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

        /**
         * Window in milliseconds for the second back press; a slower press shows the prompt again.
         */
        private static final int EXIT_INTERVAL_MS = 1000;

        /**
         * Activity-scoped view model handed to UpdateManager for the update request.
         */
        private LoginViewModel homeViewModel;
        /**
         * Order matters: index 0 is SpeedFragment and index 1 is HomeFragment, and the menu toggle
         * assumes exactly two pages.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public ConfirmDialog updateDialog;

        private void initFragments() {
            // Clearing first keeps the list at two pages if this is ever called again.
            fragments.clear();
            fragments.add(SpeedFragment.newInstance());
            fragments.add(HomeFragment.newInstance());
        }

        @Override
        protected int getLayoutId() {
            return 2131492897;
        }

        @Override
        protected void initImmersionBar() {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).transparentStatusBar().init();
        }

        public void checkUpdate() {

            UpdateManager updateManager = new UpdateManager();
            UpdateManager.UpdateCallback updateCallback = updateResult -> {
            };
            // The activity is passed as lifecycle owner together with the shared view model; the
            // callback does nothing with the result.
            updateManager.observeUpdate(this, false, false, homeViewModel, updateCallback);
        }

        public void showUpdateDialog(String content, boolean cancelable) {
            // Only one update dialog is kept; an open one is dismissed before the new one is
            // built.
            if (updateDialog != null) {
                updateDialog.dismiss();
                updateDialog = null;
            }

            updateDialog = new ConfirmDialog(this, 2131887244);
            updateDialog.show();
            updateDialog.setContentText(content);
            updateDialog.setCanceledOnTouchOutside(cancelable);
            updateDialog.setConfirmText(getString(2131821124));
            // A forced update hides the cancel button and, from the line above, ignores outside
            // touches.
            if (!cancelable) {
                updateDialog.hideCancelButton();
            }
            // A forced update closes the app when the dialog goes away
            updateDialog.setOnDismissListener(dialogInterface -> {
                if (!cancelable) {
                    finish();
                }
            });

            updateDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    String channel = AppHelper.getUmengChannelCached(getApplicationContext());
                    // One particular channel value sends users to a different store URL; every
                    // other channel gets the default store link.
                    if (channel.equals("samsung")) {
                        AppSettings.openUrl(MainActivity.this, AppConstants.galaxyStoreAppUrl);
                    } else {
                        AppSettings.openUrl(MainActivity.this, AppConstants.playStoreAppUrl);
                    }

                }

                @Override
                public void onCancel() {
                }
            });
        }

        /**
         * Starts at 0, so the first back press is always more than a second after it and shows the
         * prompt.
         */
        private long lastBackPressTime = 0;

        @Override
        public void onBackPressed() {
            // Example: a press at 5000 ms stores 5000; a press at 5600 gives 600, not above 1000,
            // so the activity finishes; a press at 6200 instead gives 1200 and shows the prompt
            // again.
            if (System.currentTimeMillis() - lastBackPressTime > EXIT_INTERVAL_MS) {
                Snackbar.make(binding.coordinatorLayout, getString(2131821256), Snackbar.LENGTH_SHORT)
                        .setAction(2131820720, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The prompt's action acts as a second back press, which falls
                                // inside the window and finishes the activity.
                                onBackPressed();
                            }
                        }).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Scoped to this activity's ViewModelStore, so the same instance survives
            // configuration changes.
            homeViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(LoginViewModel.class);
            // Sizes the spacer view to the status bar height, since the bar is made transparent.
            binding.statusBarView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getApplicationContext());
            initFragments();
            // With this behavior only the visible page reaches RESUMED, so HomeFragment's onResume
            // refresh runs only when it is the current page.
            FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            pagerAdapter.setFragments(fragments);
            binding.viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            // A limit of 2 keeps both pages alive, so switching never recreates their views.
            binding.viewPager.setOffscreenPageLimit(2);
            binding.viewPager.setNoScroll(true);
            checkUpdate();
            binding.userButton.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), UserActivity.class)));

            // 1 minus the current index toggles pages: 0 becomes 1 and 1 becomes 0.
            binding.menuButton.setOnClickListener(v -> binding.viewPager.setCurrentItem(1 - binding.viewPager.getCurrentItem()));
        }

    }
