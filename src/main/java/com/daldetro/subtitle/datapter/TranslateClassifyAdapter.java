/*
 * Renders TranslateClassifyVO entries in layout_main_memo rows with a name and a formatted time,
 * and forwards taps to an ActionListener. The share button calls onShare, the delete button calls
 * onDelete and a tap on the row container calls onRename.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.AppHelper;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.yurao.R;

import java.util.List;

public class TranslateClassifyAdapter extends BaseQuickAdapter<TranslateClassifyVO, BaseViewHolder> {

    /**
     * May be null; each click helper checks it first, so taps with no listener do nothing.
     */
    private ActionListener actionListener;

    public TranslateClassifyAdapter(Context context, List<TranslateClassifyVO> data, ActionListener listener) {
        super(R.layout.layout_main_memo, data);
        actionListener = listener;
    }

    private void onShareClicked(TranslateClassifyVO item, View view) {
        if (null != actionListener) {
            actionListener.onShare(item);
        }
    }

    private void onRenameClicked(TranslateClassifyVO item, View view) {
        if (null != actionListener) {
            actionListener.onRename(item);
        }
    }

    private void onDeleteClicked(TranslateClassifyVO item, View view) {
        if (null != actionListener) {
            actionListener.onDelete(item);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TranslateClassifyVO item) {
        if (null == item) {
            return;
        }

        helper.setText(R.id.translate_classify_item_tv_name, item.getName());
        helper.setText(R.id.translate_classify_item_tv_time, AppHelper.formatDateLong(item.getCurTime()));

        // Listeners are set again on every bind and capture that bind's item, so a recycled row
        // reports its current item, not the one it showed before.
        helper.getView(R.id.btn_share).setOnClickListener(v -> onShareClicked(item, v));
        helper.getView(R.id.mCLContainer).setOnClickListener(v -> onRenameClicked(item, v));
        helper.getView(R.id.btn_delete).setOnClickListener(v -> onDeleteClicked(item, v));
    }

    /**
     * Callback contract for the three row actions; each method receives the item of the tapped
     * row.
     */
    public interface ActionListener {

        void onShare(TranslateClassifyVO item);

        void onRename(TranslateClassifyVO item);

        void onDelete(TranslateClassifyVO item);
    }
}
