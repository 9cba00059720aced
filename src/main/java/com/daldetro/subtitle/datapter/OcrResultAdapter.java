/*
 * Binds each OcrResultVO to an item_ocr_result row, putting its source string and destination
 * string into two text views; the adapter keeps no state of its own.
 */
package com.daldetro.subtitle.datapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.yurao.R;

import java.util.List;

public class OcrResultAdapter extends BaseQuickAdapter<OcrResultVO, BaseViewHolder> {

    public OcrResultAdapter(List<OcrResultVO> data) {
        super(R.layout.item_ocr_result, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OcrResultVO item) {
        helper.setText(R.id.tv_ocr_source, item.getSourceStr());
        helper.setText(R.id.tv_ocr_dest, item.getDestStr());
    }
}
