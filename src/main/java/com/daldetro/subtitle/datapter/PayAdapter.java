/*
 * Renders a row of purchase options, each a fixed-width card showing product name, formatted price
 * and an optional first-tag badge. The adapter keeps one selected index: the card at that layout
 * position gets the selected border and every other card the plain one, so rows must be rebound
 * after setSelectedPosition for a change to show. The last card also gets horizontal padding.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.AppHelper;
import com.mg.base.vo.PayVO;
import com.mg.yurao.R;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<PayVO, BaseViewHolder> {
    /**
     * Starts at 0, so the first option shows as selected before any change.
     */
    private int selectedPosition = 0;
    private float itemWidth = 0f;
    private float padding = 0f;
    private final Context context;
    public PayAdapter(Context context, List<PayVO> res, int itemWidth) {
        super(R.layout.pay_item, res);
        this.context = context;
        this.itemWidth = itemWidth;
        // Read from the corner dimension resource and reused as side padding for the last card
        // only.
        padding = context.getResources().getDimension(R.dimen.default_btn_corner);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PayVO item) {
        if (item == null){
            return;
        }
        addChildClickViewIds(R.id.content_BG);
        // Forces the card to the width given to the constructor, truncated to whole pixels.
        holder.getView(R.id.content_BG).getLayoutParams().width = (int) itemWidth;
        if(selectedPosition == holder.getLayoutPosition()){
            holder.getView(R.id.content_BG).setBackgroundResource(R.drawable.selected_blue_border_bg);
        }else{
            holder.getView(R.id.content_BG).setBackgroundResource(R.drawable.blue_border_bg);
        }
        if (item.getFirstTag() == 1) {
            holder.getView(R.id.first_tag).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.first_tag).setVisibility(View.GONE);
        }
        holder.setText(R.id.pay_name, item.getProdName());
        holder.setText(R.id.price, AppHelper.formatMoney(item.getPrice()));
        View view = holder.getView(R.id.main_layout);
        // The last item gets padding on both sides with zero top and bottom; every other item gets
        // zero side padding while keeping its vertical padding, so a recycled holder does not
        // carry last-item padding.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            view.setPadding((int)padding, 0, (int)padding,0);
        } else {
            view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
