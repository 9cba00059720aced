/*
 * Shows a result string in a floating panel whose background, opacity, text size and text colour
 * follow stored settings, and keeps those in step with four LiveEventBus setting channels from
 * construction until the view leaves its window. The constructor stores the text and two
 * listeners, then initView inflates the layout, applies the current styling, registers the
 * observers and shows the text. Each display ends with a 20 ms main-thread post that reports the
 * view's height and then completion, so getHeight is read after the new text is set, not at once.
 * setResultList swaps the text and runs the same display path.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppHelper;
import com.mg.translation.R;
import com.mg.translation.databinding.CropResultViewBinding;
import com.mg.translation.utils.AppConstants;

public class CropResultView extends LinearLayout {

    private CropResultViewBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int width;
    private int height;
    private float downX;
    private float downY;
    private Context context;
    private HeightListener heightListener;
    private CompletionListener completionListener;
    private String resultText;

    public CropResultView(Context context, String resultText, HeightListener heightListener, CompletionListener completionListener) {
        super(context);
        this.heightListener = heightListener;
        this.completionListener = completionListener;
        this.resultText = resultText;
        initView(context);
    }

    /**
     * Re-applies the stored text colour on every display. Only non-empty text is trimmed, so a
     * null or empty string goes to the TextView unchanged.
     */
    private void showResultText() {
        int textColor = AppHelper.getResultColor(context, AppHelper.getResultTextColor(context));
        binding.translateTextView.setTextColor(textColor);
        if (!TextUtils.isEmpty(resultText)) {
            resultText = resultText.trim();
        }
        binding.translateTextView.setText(resultText);

        // Dropping earlier posts means quick repeated calls, such as two setResultList calls
        // within 20 ms, give a single notifyFinished, for the last text.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(()->{
            notifyFinished();
        }, 20);
    }

    /**
     * Height is always reported before completion, and each listener may be null.
     */
    private void notifyFinished() {
        if (this.heightListener != null) {
            this.heightListener.onHeightChanged(getHeight());
        }
        if (this.completionListener != null) {
            this.completionListener.onComplete();
        }
    }

    /**
     * Both background observers ignore the posted value and re-read the stored colour and alpha.
     * The resource is set first because setAlpha acts on whichever drawable the layout holds at
     * that moment.
     */
    private Observer<String> backgroundObserver = new Observer<String>() {
        @Override
        public void onChanged(String backgroundColor) {
            binding.cropLayout.setBackgroundResource(AppHelper.getResultItemBgRes(AppHelper.getResultBackgroundColor(context), true));
            binding.cropLayout.getBackground().setAlpha(AppHelper.getResultAlpha(context));
        }
    };

    private Observer<String> backgroundAlphaObserver = new Observer<String>() {
        @Override
        public void onChanged(String backgroundAlpha) {
            binding.cropLayout.setBackgroundResource(AppHelper.getResultItemBgRes(AppHelper.getResultBackgroundColor(context), true));
            binding.cropLayout.getBackground().setAlpha(AppHelper.getResultAlpha(context));
        }
    };

    /**
     * Text size is read back from the store in sp units, as in initView.
     */
    private Observer<String> textSizeObserver = new Observer<String>() {
        @Override
        public void onChanged(String textSize) {
            binding.translateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppHelper.getResultTextSize(context));
        }
    };

    private Observer<String> textColorObserver = new Observer<String>() {
        @Override
        public void onChanged(String color) {
            int textColor = AppHelper.getResultColor(context, AppHelper.getResultTextColor(context));
            binding.translateTextView.setTextColor(textColor);
        }
    };

    /**
     * observeForever is not tied to a lifecycle, so these registrations stay active until
     * onDetachedFromWindow removes the same observer instances.
     */
    public void observeEvents() {
        LiveEventBus.get(AppConstants.settingBackgroundValueChange, String.class).observeForever(backgroundObserver);
        LiveEventBus.get(AppConstants.settingAlphaValueChange, String.class).observeForever(backgroundAlphaObserver);
        LiveEventBus.get(AppConstants.settingTextSizeValueChange, String.class).observeForever(textSizeObserver);
        LiveEventBus.get(AppConstants.settingTextColorValueChange, String.class).observeForever(textColorObserver);
    }

    public void initView(Context context) {
        this.context = context;
        // Styling and observer registration below need binding, so inflation must come first;
        // showResultText runs last so the text gets the colour set inside it.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.crop_result_view, this, true);
        binding.cropLayout.setBackgroundResource(AppHelper.getResultItemBgRes(AppHelper.getResultBackgroundColor(this.context), true));
        binding.cropLayout.getBackground().setAlpha(AppHelper.getResultAlpha(this.context));
        binding.translateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppHelper.getResultTextSize(this.context));
        observeEvents();
        showResultText();
    }

    /**
     * Unregisters exactly the four observers added in observeEvents, so setting changes no longer
     * reach this view once it is off screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveEventBus.get(AppConstants.settingBackgroundValueChange, String.class).removeObserver(backgroundObserver);
        LiveEventBus.get(AppConstants.settingAlphaValueChange, String.class).removeObserver(backgroundAlphaObserver);
        LiveEventBus.get(AppConstants.settingTextSizeValueChange, String.class).removeObserver(textSizeObserver);
        LiveEventBus.get(AppConstants.settingTextColorValueChange, String.class).removeObserver(textColorObserver);
    }


    public void setResultList(String list) {
        this.resultText = list;
        showResultText();
    }

    /**
     * Receives the view's pixel height after each display.
     */
    public interface HeightListener {
        void onHeightChanged(int newHeight);
    }

    public interface CompletionListener {
        void onComplete();
    }
}
