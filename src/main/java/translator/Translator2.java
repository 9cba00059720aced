package translator;

import android.content.Context;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.utils.TranslateApiHelper;

/**
 * The base of the app's translators. A translator that fails hands the request on, through
 * TranslateApiHelper.selectTranslator, to the next channel it has not been tried on.
 */
public abstract class Translator2 extends TranslateEngine {

    /** The request body for one text; translators that send one override it. */
    public BaseReq buildRequest(String text, String from, String to) {
        return null;
    }

    public boolean isBatchSupported() {
        return true;
    }

    /**
     * Marks this channel as tried and passes the request to the next channel that can take it;
     * with none left, the callback fails.
     */
    protected void onTranslateFailed(Context context, TranslateRequest request, TranslateCallback callback) {
        request.getExcludeTypes().add(getTypeId());
        TranslateEngine next = TranslateApiHelper.selectTranslator(context, request, false);
        if (next == null || request.getExcludeTypes().contains(next.getTypeId())) {
            callback.onFail(-100, context.getString(R.string.translate_error_str));
            return;
        }
        next.translate(request, callback);
    }
}
