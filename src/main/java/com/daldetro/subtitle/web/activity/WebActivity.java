/*
 * Hosts one WebFragment that shows a web page. The static start methods pack a title, a URL and a
 * skip flag into Intent extras, and onCreate reads them back and hands them to
 * WebFragment.newInstance. The fragment is added to contentLayout only on a fresh create, so a
 * restored instance keeps the fragment the system re-creates. The toolbar's home button closes the
 * activity.
 */
package com.daldetro.subtitle.web.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.mg.yurao.databinding.ActivityWebBinding;
import com.daldetro.subtitle.base.BaseActivity;
import com.daldetro.subtitle.web.fragment.WebFragment;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    AppBarConfiguration appBarConfiguration;

    /**
     * 打开一个Url
     */
    public static void start(Context context, String title, String url) {
        // This always passes isSkip true, so the page opens with FLAG_ACTIVITY_NEW_TASK, which
        // also lets callers pass a context that is not an activity.
        startWithFlags(context, title, url, true);
    }

    /**
     * 打开一个页面，isSkip 决定启动标志
     */
    public static void startWithFlags(Context context, String title, String url, boolean isSkip) {
        // A null context opens nothing and raises no error.
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("start_web_title", title);
        intent.putExtra("start_web_url", url);
        intent.putExtra("start_web_isskip", isSkip);
        // When isSkip is true the intent gets FLAG_ACTIVITY_NEW_TASK. When it is false it gets
        // FLAG_ACTIVITY_SINGLE_TOP, so a WebActivity already on top of the stack receives the
        // intent instead of a new copy being created. The same flag also travels as an extra and
        // decides how the fragment opens links.
        if (isSkip)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        else
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbarLayout.toolbar, null, true);
        // These defaults apply when the activity starts with no extras: an empty title and URL,
        // with skip mode on. If a bundle exists but lacks a key, getString returns null instead of
        // the empty default.
        String title = "";
        String url = "";
        boolean isSkip = true;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("start_web_title");
            url = bundle.getString("start_web_url");
            isSkip = bundle.getBoolean("start_web_isskip", true);
        }
        // On recreation the fragment manager restores the earlier fragment, so adding one here
        // again would put a second WebFragment into contentLayout.
        if (savedInstanceState == null) {
            WebFragment fragment = WebFragment.newInstance(title, url, isSkip);
            getSupportFragmentManager().beginTransaction().add(R.id.contentLayout, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // For the home button the activity is finished, and the superclass result is still
        // returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        try {
            // findNavController throws when no NavController is found for that id, and the catch
            // below turns that into a false return.
            NavController navController = Navigation.findNavController(this, R.id.host_fragment);
            return NavigationUI.navigateUp(navController, appBarConfiguration);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
