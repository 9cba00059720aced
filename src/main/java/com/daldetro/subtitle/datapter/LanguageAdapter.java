/*
 * Adapter for a language list that mixes header rows with language rows. An item with a non-empty
 * title becomes a header showing only that title, while other items show a formatted code, a name,
 * a description and a check mark. The highlighted row is the one whose language key equals
 * selectedCode; setSelectedCode only stores the value and refreshes nothing, so the caller has to
 * rebind rows for a change to show.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.translation.utils.TranslateApiHelper;
import com.mg.yurao.R;

import language.LanguageFormatter;
import language.LanguageInfo;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<LanguageInfo, BaseViewHolder> {

    private final Context context;
    //当前选中语种的代码 (its stored key)
    private String selectedCode;
    //是否不显示code
    private boolean showCode;

    public LanguageAdapter(Context context, List<LanguageInfo> data, boolean showCode) {
        super(R.layout.item_lanuage, data);
        this.context = context;
        this.showCode = showCode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LanguageInfo item) {
        if (null == item) {
            return;
        }

        RelativeLayout layoutBg = helper.getView(R.id.mCLContainer);
        TextView tv = helper.getView(R.id.translate_classify_item_tv_name);

        // Header and language views share one layout, so each bind sets both visibilities;
        // otherwise a recycled row could show the wrong half.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tv.setText(item.getTitle());
            tv.setVisibility(View.VISIBLE);
            layoutBg.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.GONE);
            layoutBg.setVisibility(View.VISIBLE);
            //设置选中
            if (item.getLanguageKey().equals(selectedCode)) {
                layoutBg.setBackgroundColor(ContextCompat.getColor(context, R.color.freebie_bg));
                helper.setBackgroundColor(R.id.mCLContainer, ContextCompat.getColor(context, R.color.freebie_bg));
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.purple_main));
                helper.setTextColor(R.id.tv_language_desc, ContextCompat.getColor(context, R.color.purple_main));
            } else {
                layoutBg.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_language));
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.text_second));
                helper.setTextColor(R.id.tv_language_desc, ContextCompat.getColor(context, R.color.text_second));
            }
            helper.setText(R.id.tv_main, LanguageFormatter.format(item.getCode()));
            String name = context.getString(item.getNameResId());
            // The description only receives the code when showCode is false; when it is true this
            // bind leaves that text as it was.
            if (!showCode) {
                helper.setText(R.id.tv_language_desc, item.getCode());
            }
            // Auto-detect entries get the string_auto text appended in parentheses, built as name
            // + " (" + auto text + ")".
            helper.setText(R.id.tv_name, TranslateApiHelper.isAutoDetectLanguage(item) ? (name + " (" + context.getString(R.string.string_auto) + ")") : name);

            // The check mark follows item.isChecked() and is independent of the selectedCode
            // highlight.
            helper.setVisible(R.id.mIvCheck, item.isChecked());
        }
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }
}
