/*
 * Binds TranslateResultVO pairs to layout_translate_result rows, putting the from content and the
 * to content into their two text views.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.vo.TranslateResultVO;
import com.mg.yurao.R;

import java.util.List;

public class TranslateResultAdapter extends BaseQuickAdapter<TranslateResultVO, BaseViewHolder> {

    public TranslateResultAdapter(Context context, List<TranslateResultVO> data) {
        super(R.layout.layout_translate_result, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TranslateResultVO item) {
        // A null item returns before any text is set, leaving that row's views as they were.
        if (null == item) {
            return;
        }

        helper.setText(R.id.translate_result_from_tv_content, item.getFromContent());
        helper.setText(R.id.translate_result_to_tv_content, item.getToContent());

    }
}
