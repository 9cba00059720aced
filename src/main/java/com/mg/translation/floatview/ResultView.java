package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mg.translation.R;
import com.mg.translation.databinding.TranslationDialogViewBinding;

/**
 * A floating message with one action that fits its type: 0 an error (retry), 2 an offline model
 * to download, 7 and 8 OCR or voice time used up, 11 a VIP-only translation (buy), 21 a copy that
 * is not the app's own (open the app's page), 22 a clock the service refuses (date settings).
 * Cancel closes it; for type 21 it stops the service.
 */
public class ResultView extends FrameLayout {

    public interface FloatTipsListener {
        void onOpenDateSettings();

        void onOpenApp();

        void retry();

        void onDownloadModel();

        void onExit();

        void onWatchAd();

        void onBuy();

        void onDestroy();
    }

    public ResultView(Context context, String msg, int type, FloatTipsListener listener) {
        super(context);
        TranslationDialogViewBinding binding = TranslationDialogViewBinding.inflateViewWithParent(LayoutInflater.from(context), this, true);
        binding.title.setText(msg);
        int action;
        View.OnClickListener onAction;
        switch (type) {
            case 2:
                action = R.string.tip_action_download;
                onAction = v -> listener.onDownloadModel();
                break;
            case 7:
            case 8:
            case 11:
                action = R.string.tip_action_buy;
                onAction = v -> listener.onBuy();
                break;
            case 21:
                action = R.string.tip_action_open_app;
                onAction = v -> listener.onOpenApp();
                break;
            case 22:
                action = R.string.tip_action_date_settings;
                onAction = v -> listener.onOpenDateSettings();
                break;
            default:
                action = R.string.tip_action_retry;
                onAction = v -> listener.retry();
                break;
        }
        binding.btnAction.setText(action);
        binding.btnAction.setOnClickListener(onAction);
        binding.btnCancel.setOnClickListener(v -> {
            if (type == 21) {
                listener.onExit();
            } else {
                listener.onDestroy();
            }
        });
    }
}
