/*
 * Shows one URL in the X5WebView from the layout and reflects its load state through the loading
 * and error layouts. onCreate reads the arguments set by newInstance. onActivityCreated then takes
 * the view through markDataLoaded, sets the toolbar title, installs the clients and JS bridge in
 * initWebView, and loads the URL; this order matters because every later step needs webView to be
 * set. Progress callbacks drive updateState and a one-shot onPageLoaded hook, while link
 * navigations either stay in the page or, in skip mode, go to a new WebActivity. On destroy it
 * clears the WebView's data and posts "pay" on the payment-change event.
 */
package com.daldetro.subtitle.web.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.LogUtils;
import com.mg.yurao.R;
import com.mg.yurao.databinding.FragmentWebBinding;
import com.daldetro.subtitle.base.BaseFragment;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.web.activity.WebActivity;
import com.daldetro.subtitle.web.base.X5WebView;

import jsbridge.JsBridge;
import jsbridge.JsCallback;
import urlhandler.UrlHelper;

public class WebFragment extends BaseFragment<FragmentWebBinding> {

    /**
     * Page scripts reach the JsBridge object under this name, as window.mghdweb.
     */
    protected static final String JS_INTERFACE_NAME = "mghdweb";
    /**
     * STATE_ERROR is given no value here, so it starts at the int default 0, beside 1 for success
     * and 2 for loading.
     */
    protected static int STATE_ERROR;
    protected static int STATE_SUCCESS = 1;
    protected static int STATE_LOADING = 2;
    public static final int REQUEST_CODE = 10001;
    X5WebView webView;
    private String title;
    private String url;
    protected boolean isSkip = true;
    /**
     * This flag makes onPageLoaded fire once per load; it is reset to false whenever progress is
     * below 100.
     */
    private boolean pageFinished;
    /**
     * While this is false, titles from onReceivedTitle no longer replace the toolbar title; it is
     * cleared when the caller supplied a non-empty title.
     */
    private boolean updateTitle = true;

    @SuppressLint("HandlerLeak")
    public static WebFragment newInstance(String title, String url, boolean isSkip) {
        Bundle bundle = new Bundle();
        bundle.putString("start_web_title", title);
        bundle.putString("start_web_url", url);
        bundle.putBoolean("start_web_isskip", isSkip);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }


    @Override
    public void markDataLoaded() {
        super.markDataLoaded();
        // webView stays null until this runs, and initWebView, loadUrl and updateState all return
        // early while it is null.
        webView = binding.webView;

    }

    public void initWebView() {
        if (webView == null) return;
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // NORMAL replaces the NARROW_COLUMNS layout that X5WebView set in its constructor.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, final int newProgress) {
                super.onProgressChanged(webView, newProgress);

                if (getActivity() == null || binding == null) {
                    return;
                }

                // Progress can report 100 several times for one page, but only the first 100 after
                // a report below 100 calls onPageLoaded. For example, reports of 10, 100, 100 give
                // one call, and a later 30, 100 gives another.
                if (newProgress == 100) {
                    binding.loadingLayout.setVisibility(View.INVISIBLE);
                    if (!pageFinished) {//onProgressChanged() 会执行多次  onPageLoaded()避免执行多次
                        pageFinished = true;
                        onPageLoaded();
                    }
                    updateState(STATE_SUCCESS);
                } else {
                    pageFinished = false;
                    updateState(STATE_LOADING);
                }

            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (updateTitle) {
                    WebFragment.this.title = s;
                    setToolbarTitle(WebFragment.this.title);
                }

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // Any error reported here switches to the error layout, and clicking that layout
                // reloads url.
                updateState(STATE_ERROR);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The hit test is read first. An UNKNOWN_TYPE result leaves the load to default
                // handling even in skip mode, so only navigations with a known hit target can move
                // to a new activity.
                WebView.HitTestResult result = view.getHitTestResult();
                LogUtils.logError("=======url======:" + url);
                if (!TextUtils.isEmpty(url) && url.contains("intent://")) {
                    return true;
                }
                // UrlHelper gets the next chance, and when it returns true the WebView does not
                // load the URL.
                if (UrlHelper.handleUrl(getContext(), url))
                    return true;
                if (result != null && result.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                LogUtils.logError("mIsSkip:" + isSkip);
                if (isSkip) {
                    openWebPage(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        JsBridge jsBridge = new JsBridge(requireContext(), new JsCallback() {

            @Override
            public void onClose() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onLoadUrl(String url) {
                // Page script calls this through the bridge, and the given URL loads into this
                // same WebView.
                webView.loadUrl(url);
            }
        });

        webView.addJavascriptInterface(
                jsBridge,
                JS_INTERFACE_NAME
        );
    }

    /***
     * 加载Url
     */
    public void loadUrl() {
        if (webView == null) return;
        webView.loadUrl(url);
    }


    /**
     * A non-empty title is shown and lets later page titles replace it again. An empty or null
     * title only stops page titles from updating the toolbar.
     */
    public void applyTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            updateTitle = true;
            setToolbarTitle(title);
        } else
            updateTitle = false;
    }

    /***
     * 渲染成功后，处理
     */
    public void onPageLoaded() {
    }

    /**
     * 更新控件UI
     */
    protected void updateState(int state) {
        // After any call, the error and loading layouts are never both visible. Success shows only
        // the web view, error shows only the error layout, and loading shows the web view together
        // with the loading layout.
        if (webView == null) return;
        if (state == STATE_SUCCESS) {
            if (View.GONE == webView.getVisibility()) {
                webView.setVisibility(View.VISIBLE);
            }
            if (binding.errorLayout.getVisibility() == View.VISIBLE) {
                binding.errorLayout.setVisibility(View.GONE);
            }
            if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
                binding.loadingLayout.setVisibility(View.GONE);
            }
        } else if (state == STATE_ERROR) {
            webView.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.loadingLayout.setVisibility(View.GONE);
            // The click reloads the fragment's original url field, not the page it last navigated
            // to.
            binding.errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webView.loadUrl(url);
                }
            });
        } else if (state == STATE_LOADING) {
            if (View.GONE == binding.loadingLayout.getVisibility()) {
                binding.loadingLayout.setVisibility(View.VISIBLE);
            }
            if (View.GONE == webView.getVisibility()) {
                webView.setVisibility(View.VISIBLE);
            }
            if (binding.errorLayout.getVisibility() == View.VISIBLE) {
                binding.errorLayout.setVisibility(View.GONE);
            }
        }
    }

    /***
     * 打开网站
     */
    protected void openWebPage(String url) {
        // start passes isSkip true, so the new activity also opens links in further activities,
        // each started with FLAG_ACTIVITY_NEW_TASK.
        WebActivity.start(getActivity(), null, url);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        markDataLoaded();
        // A title supplied by the caller is shown at once and blocks page titles from
        // onReceivedTitle.
        if (!TextUtils.isEmpty(title)) {
            updateTitle = false;
            setToolbarTitle(title);
        }
        initWebView();
        loadUrl();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("start_web_title");
            url = bundle.getString("start_web_url");
            // Unlike WebActivity, a missing flag here defaults to false.
            isSkip = bundle.getBoolean("start_web_isskip");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears the WebView's history, its cache including disk files (because of the true
        // argument), its form data and its find matches.
        if (webView != null) {
            webView.clearHistory();
            webView.clearAnimation();
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearMatches();
        }

        // The "pay" event is posted on the payment-change key whenever a URL was set;
        // WXPayActivity posts the same event after a successful payment.
        if (url != null) {
            LogUtils.logError("支付");
            LiveEventBus.get(AppConstants.payChangeKey, String.class).post("pay");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
