/*
 * Reports a failure for every translate call and never translates anything. A user who is paid but
 * not VIP fails at once with -601. Everyone else gets a -301 failure carrying the VIP tip text,
 * sent through a main-thread Handler 200 ms later.
 */
package app.translate;

import translator.Translator2;
import translator.TranslateCallback;
import translator.TranslateRequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mg.translation.R;
import com.mg.translation.utils.TranslateApiHelper;

public class VipTranslator extends Translator2 {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VipTranslator(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getTypeId() {
        return 21;
    }


    @Override
    public void translate(TranslateRequest request, TranslateCallback callback) {
        // Translation state is reset before the user checks, on both outcomes.
        TranslateApiHelper.resetTranslateStates(context);
        if (TranslateApiHelper.isPaidUser(context) && !TranslateApiHelper.isVipUser(context)) {
            callback.onFail(-601, context.getString(R.string.translate_error_str));
            return;
        }

        // The tip is posted to the main looper, so the callback runs on the main thread even when
        // translate is called from another thread.
        handler.postDelayed(() -> {
            showVipTip(callback);
        }, 200);
    }

    private void showVipTip(TranslateCallback callback) {
        String tips;
        tips = context.getString(R.string.translate_vip_tips_support_str);
        callback.onFail(-301, tips);
    }
}
