/*
 * Shows TranslateTypeVO choices in item_speed_type rows and highlights the one whose flag matches
 * the translate_type int in MmkvStore. The value is read on every bind, so the highlight tracks
 * the stored setting after a rebind.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.MmkvStore;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.yurao.R;

import java.util.List;

public class TranslateTypeAdapter extends BaseQuickAdapter<TranslateTypeVO, BaseViewHolder> {

    private final Context context;

    public TranslateTypeAdapter(Context context, List<TranslateTypeVO> data) {
        super(R.layout.item_speed_type, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TranslateTypeVO item) {
        if (null == item) {
            return;
        }

        // The default 2 applies when translate_type was never stored; after a stored value of 1,
        // only the item with flag 1 is highlighted.
        int flag = MmkvStore.getInstance(context).getInt("translate_type", 2);

        if (item.getFlag() == flag) {
            helper.setBackgroundColor(R.id.mCLContainer, context.getResources().getColor(R.color.freebie_bg));
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.class_text_tran));
        } else {
            // The reset is needed because holders are reused and would otherwise keep an earlier
            // highlight.
            helper.getView(R.id.mCLContainer).setBackground(context.getResources().getDrawable(R.drawable.btn_corner));
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.text_forbidden));
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
