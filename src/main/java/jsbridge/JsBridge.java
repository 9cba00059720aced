package jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The object a web page reaches under the name WebFragment gives it ("mghdweb"): close() closes
 * the page and loadUrl(url) opens another. WebView calls these on a background thread, so the
 * callback runs on the main thread.
 */
public class JsBridge {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final JsCallback callback;

    public JsBridge(Context context, JsCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void close() {
        mainHandler.post(callback::onClose);
    }

    @JavascriptInterface
    public void loadUrl(String url) {
        mainHandler.post(() -> callback.onLoadUrl(url));
    }
}
