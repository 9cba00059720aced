/*
 * Renders SpeedTypeVO options in item_speed_type rows. The option whose flag equals the speed_type
 * int from MmkvStore gets the freebie_bg background and class_text_tran text; the others get
 * btn_corner and text_forbidden.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.MmkvStore;
import com.mg.translation.speed.vo.SpeedTypeVO;
import com.mg.yurao.R;

import java.util.List;

public class SpeedTypeAdapter extends BaseQuickAdapter<SpeedTypeVO, BaseViewHolder> {

    private final Context context;

    public SpeedTypeAdapter(Context context, List<SpeedTypeVO> data) {
        super(R.layout.item_speed_type, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpeedTypeVO item) {
        if (null == item) {
            return;
        }


        // The default here is 3, not 2: with no saved value the item flagged 3 is highlighted, and
        // items sharing that flag would all be highlighted.
        int flag = MmkvStore.getInstance(context).getInt("speed_type", 3);

        if (item.getFlag() == flag) {
            helper.setBackgroundColor(R.id.mCLContainer, context.getResources().getColor(R.color.freebie_bg));
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.class_text_tran));
        } else {
            helper.getView(R.id.mCLContainer).setBackground(context.getResources().getDrawable(R.drawable.btn_corner));
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.text_forbidden));
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
