package jsbridge;

/**
 * What a web page asks of its screen through JsBridge.
 */
public interface JsCallback {

    void onClose();

    void onLoadUrl(String url);
}
