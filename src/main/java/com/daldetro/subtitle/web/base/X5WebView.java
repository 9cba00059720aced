/*
 * A WebView subclass that applies one fixed set of WebSettings from both constructors, so
 * instances inflated from XML and those built in code start alike. It enables JavaScript, DOM
 * storage, zoom, a wide viewport, multiple windows and media autoplay without a user gesture. It
 * turns off the HTTP cache and keeps web databases and geolocation data in app-private
 * directories.
 */
package com.daldetro.subtitle.web.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class X5WebView extends WebView {

    /**
     * The context is kept so initSettings can resolve the app's private directories.
     */
    private Context context;

    public X5WebView(Context context) {
        super(context);
        this.context = context;
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    @SuppressWarnings("deprecation")
    private void initSettings() {

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With LOAD_NO_CACHE, every load goes to the network rather than to the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //https页面仅兼容加载http图片/媒体资源
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // Text zoom is fixed at 100 percent, so page text does not scale with the system font
        // size.
        webSettings.setTextZoom(100);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, overview mode zooms out so the whole page width fits
        // the screen.
        webSettings.setLoadWithOverviewMode(true);
        // getDir with mode 0 (MODE_PRIVATE) creates the directory if it is absent and returns it
        // under the app's data folder.
        webSettings.setDatabasePath(context.getDir("databases", 0)
                .getPath());// 设置数据库路径
        webSettings.setGeolocationDatabasePath(context.getDir("geolocation", 0)
                .getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

}
