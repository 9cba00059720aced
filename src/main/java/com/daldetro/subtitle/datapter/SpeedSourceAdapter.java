/*
 * Shows SpeedSourceVO options in item_speed_type rows, marking the option whose flag matches
 * SPEED_SOURCE_VALUE from MmkvStore with the freebie_bg background and class_text_tran text.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.MmkvStore;
import com.mg.translation.speed.vo.SpeedSourceVO;
import com.mg.yurao.R;

import java.util.List;

public class SpeedSourceAdapter extends BaseQuickAdapter<SpeedSourceVO, BaseViewHolder> {

    private final Context context;

    public SpeedSourceAdapter(Context context, List<SpeedSourceVO> data) {
        super(R.layout.item_speed_type, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpeedSourceVO item) {
        if (null == item) {
            return;
        }

        // An unset key yields 2, so among items flagged 1, 2 and 3 only the second is highlighted.
        // The value is read again for every row, so a changed setting shows after rebinding.
        int flag = MmkvStore.getInstance(context).getInt("SPEED_SOURCE_VALUE", 2);

        if (item.getFlag() == flag) {
            helper.setBackgroundColor(R.id.mCLContainer, context.getResources().getColor(R.color.freebie_bg));
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.class_text_tran));
        } else {
            // Both branches set background and color, since a reused holder keeps the last row's
            // styling.
            helper.getView(R.id.mCLContainer).setBackground(context.getResources().getDrawable(R.drawable.btn_corner));
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.text_forbidden));
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
