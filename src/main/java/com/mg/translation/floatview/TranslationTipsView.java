/*
 * Shows a tip string placed at a vertical offset tied to the floating button. The base position is
 * the stored float y, or half the screen height when either stored coordinate is missing (-1). The
 * tip's top margin is that y plus one and a half times float_width plus 15 px; for example, with
 * float_width 100 and y 800 the margin is 800 + 100 + 50 + 15 = 965.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationTipsViewBinding;
import com.mg.translation.utils.AppConstants;
import com.mg.base.ScreenUtils;

public class TranslationTipsView extends LinearLayout {

    private final TranslationTipsViewBinding binding;
    private final Context context;

    public TranslationTipsView(Context context, String content) {
        super(context);
        this.context = context;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.translation_tips_view, this, true);
        int screenX = MmkvStore.getInstance(context).getInt(AppConstants.floatXPosition, -1);
        int screenY = MmkvStore.getInstance(context).getInt(AppConstants.floatYPosition, -1);
        if (screenX == -1 || screenY == -1) {
            ScreenUtils.getScreenWidth(context);
            int screenHeight = ScreenUtils.getScreenHeight(context);
            screenY = screenHeight / 2;
        }
        binding.tipsView.setText(content);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) binding.tipsView.getLayoutParams();
        int floatWidth = context.getResources().getDimensionPixelSize(R.dimen.float_width);
        int tipsMargin = floatWidth + (floatWidth / 2) + 15;
        // Only the top margin is replaced; the left margin is kept and the right and bottom
        // margins are set to 0.
        layoutParams.setMargins(layoutParams.leftMargin, screenY + tipsMargin, 0, 0);
    }
}
