package translator;

/**
 * The outcome of a translation: the request with its result set, or an error code and message.
 */
public interface TranslateCallback {

    void onSuccess(TranslateRequest request, boolean isOffline);

    void onFail(int code, String message);
}
