/*
 * Shows style swatches with text, background alpha and text size. The item whose color matches the
 * stored result background color is drawn as selected and takes the stored alpha, text size and
 * text color. The others use their own alpha and size with white text.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.AppHelper;
import com.mg.base.LogUtils;
import com.mg.base.vo.ResultStyleVO;
import com.mg.yurao.R;

import java.util.List;

public class ResultStyleAlphaAdapter extends BaseQuickAdapter<ResultStyleVO, BaseViewHolder> {
    private final Context context;
    private int selectedColor = 0;
    public ResultStyleAlphaAdapter(Context context, List<ResultStyleVO> res) {
        super(R.layout.style_item, res);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ResultStyleVO item) {
        if (item == null){
            LogUtils.logError("======null");
            return;
        }
        addChildClickViewIds(R.id.content_BG);
        TextView textView = holder.getView(R.id.item_tv);
        textView.setBackgroundResource(AppHelper.getResultItemBgRes(item.getColor(), false));
        textView.setText(item.getText());
        // Overwritten on every bind, so the field only holds the last value read, not per-item
        // state.
        selectedColor = AppHelper.getResultBackgroundColor(context);
        if (item.getColor() == selectedColor) {
            int color = AppHelper.getResultTextColor(context);
            holder.getView(R.id.content_BG).setBackgroundResource(R.drawable.obj_border_selected_bg);
            // Must follow setBackgroundResource above, since it changes the drawable just set;
            // Drawable alpha runs from 0 (transparent) to 255 (opaque).
            textView.getBackground().setAlpha(AppHelper.getResultAlpha(context));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppHelper.getResultTextSize(context));
            textView.setTextColor(color);
        }else{
            holder.getView(R.id.content_BG).setBackgroundResource(R.drawable.obj_border_bg);
            textView.getBackground().setAlpha(item.getAlpha());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
            textView.setTextColor(Color.WHITE);
        }
    }
}
