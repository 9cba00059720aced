/*
 * Shows a list of style swatches, each with a background picked from the item's color. The swatch
 * whose color equals the currently stored result text color is marked selected and takes the
 * stored text size. Every other swatch uses its own text size.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.AppHelper;
import com.mg.base.vo.ResultStyleVO;
import com.mg.yurao.R;

import java.util.List;

public class ResultStyleAdapter extends BaseQuickAdapter<ResultStyleVO, BaseViewHolder> {
    private final Context context;
    public ResultStyleAdapter(Context context, List<ResultStyleVO> res) {
        super(R.layout.style_item, res);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ResultStyleVO item) {
        if (item == null){
            return;
        }
        addChildClickViewIds(R.id.content_BG);
        TextView textView = holder.getView(R.id.item_tv);
        textView.setBackgroundResource(AppHelper.getResultItemBgRes(item.getColor(), false));
        int color = AppHelper.getResultTextColor(context);
        // Exact int comparison: items sharing the stored color all show as selected, and none do
        // if no item matches.
        if (item.getColor() == color) {
            holder.getView(R.id.content_BG).setBackgroundResource(R.drawable.obj_border_selected_bg);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppHelper.getResultTextSize(context));
        }else{
            holder.getView(R.id.content_BG).setBackgroundResource(R.drawable.obj_border_bg);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
        }
    }
}
