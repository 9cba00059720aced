/*
 * Binds DayVO tasks to item_days_task_result rows: title, content, a plus-prefixed num badge, a
 * button label chosen by state, and a background and icon chosen by the type string.
 */
package com.daldetro.subtitle.datapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.yurao.R;
import com.daldetro.subtitle.module.userinfo.task.DayVO;

import java.util.List;

public class DayTaskAdapter extends BaseQuickAdapter<DayVO, BaseViewHolder> {

    public DayTaskAdapter(List<DayVO> data) {
        super(R.layout.item_days_task_result, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DayVO item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        // Only state 1 shows string_finish; any other state, 0 included, shows string_get_to.
        helper.setText(R.id.tv_btn, item.getState() == 1 ? getContext().getString(R.string.string_finish) : getContext().getString(R.string.string_get_to));
        // The plus sign is prepended as text, so num 5 shows as +5.
        helper.setText(R.id.mTvNum, "+" + item.getNum());
        // Type codes 1, 2, 3, 7 and 8 each get their own icon, and backgrounds are shared in pairs
        // (1 and 8, 3 and 7). Any other code, such as 5, falls through to ic_xiazai on
        // shape_task_bg3. The comparison is on strings, so 01 does not match 1.
        if (item.getType().equals("1")) {
            helper.setBackgroundResource(R.id.mIvBg, R.drawable.shape_task_bg2);
            helper.setImageResource(R.id.mIvBg, R.drawable.ic_quanzaishuo);
        } else if (item.getType().equals("2")) {
            helper.setBackgroundResource(R.id.mIvBg, R.drawable.shape_task_bg3);
            helper.setImageResource(R.id.mIvBg, R.drawable.ic_qiandao);
        } else if (item.getType().equals("3")) {
            helper.setBackgroundResource(R.id.mIvBg, R.drawable.shape_task_bg);
            helper.setImageResource(R.id.mIvBg, R.drawable.ic_shenqindaili);
        } else if (item.getType().equals("7")) {
            helper.setBackgroundResource(R.id.mIvBg, R.drawable.shape_task_bg);
            helper.setImageResource(R.id.mIvBg, R.drawable.ic_shipinguangao);
        } else if (item.getType().equals("8")) {
            helper.setBackgroundResource(R.id.mIvBg, R.drawable.shape_task_bg2);
            helper.setImageResource(R.id.mIvBg, R.drawable.ic_tuiguang);
        } else {
            helper.setBackgroundResource(R.id.mIvBg, R.drawable.shape_task_bg3);
            helper.setImageResource(R.id.mIvBg, R.drawable.ic_xiazai);
        }
        helper.setText(R.id.tv_tips, item.getTips());
    }
}
