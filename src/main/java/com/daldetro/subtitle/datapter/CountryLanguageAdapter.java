/*
 * Renders LanguageInfo rows in the item_speed_type layout and highlights the row whose language
 * key equals the value stored under translate_country_language in MmkvStore. The store is read on
 * every bind, so after the stored value changes, rows show the new highlight once the list rebinds
 * them.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.MmkvStore;
import com.mg.yurao.R;

import language.LanguageInfo;

import java.util.List;

public class CountryLanguageAdapter extends BaseQuickAdapter<LanguageInfo, BaseViewHolder> {

    private final Context context;

    public CountryLanguageAdapter(Context context, List<LanguageInfo> data) {
        super(R.layout.item_speed_type, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LanguageInfo item) {
        if (null == item) {
            return;
        }

        // With no stored value, flag is null and no row is highlighted. equals on the item's key
        // stays safe with a null argument.
        String flag = MmkvStore.getInstance(context).getString("translate_country_language", null);

        if (item.getLanguageKey().equals(flag)) {
            helper.setBackgroundColor(R.id.mCLContainer, context.getResources().getColor(R.color.freebie_bg));
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.purple_yellow));
        } else {
            // This branch resets the background and text color because holders are reused; without
            // it a recycled row could keep the highlight of an earlier item.
            helper.getView(R.id.mCLContainer).setBackground(context.getResources().getDrawable(R.drawable.btn_corner));
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.text_forbidden));
        }
        helper.setText(R.id.tv_name, context.getString(item.getNameResId()));
    }
}
