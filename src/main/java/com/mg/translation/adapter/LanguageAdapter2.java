/*
 * Shows a RecyclerView list of languages where each entry is either a section heading or a
 * selectable language row. onBindViewHolder picks the kind by whether the item has a non-empty
 * title. Headings show only the title and drop any click listener. Language rows highlight the
 * entry whose code equals the one given to setSelectedCode and build their label from string
 * resources. Clicks on language rows reach the listener from setOnItemClickListener through
 * notifyItemClicked. setItems and setSelectedCode only store values, so callers must notify the
 * adapter themselves for the list to redraw.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.List;

import language.LanguageFormatter;
import language.LanguageInfo;

public class LanguageAdapter2 extends RecyclerView.Adapter<LanguageAdapter2.LanguageViewHolder> {
    /**
     * Backing list; it may be null, which getItemCount treats as an empty list.
     */
    private List<LanguageInfo> items;

    private final Context context;
    /**
     * Code of the highlighted language, compared with each item's code; while it is null no row
     * matches, because equals(null) is false.
     */
    private String selectedCode;
    private boolean compact;
    /**
     * When true, binding leaves englishView's text untouched instead of writing the language code
     * into it.
     */
    private boolean hideCode;

    public LanguageAdapter2(Context context, List<LanguageInfo> items, boolean compact, boolean hideCode) {
        this.items = items;
        this.context = context;
        this.compact = compact;
        this.hideCode = hideCode;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.translate_bottom_language_item_view, parent, false);
        LanguageViewHolder vh = new LanguageViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, @SuppressLint("RecyclerView") int position) {

        LanguageInfo info = items.get(position);
        View layoutView = holder.layoutView;
        TextView textView2 = holder.titleView;
        // A non-empty title makes the row a section heading: only titleView is shown and the
        // language layout is hidden.
        if (!TextUtils.isEmpty(info.getTitle())) {
            textView2.setText(info.getTitle());
            textView2.setVisibility(View.VISIBLE);
            layoutView.setVisibility(View.GONE);
            // Holders are recycled, so this clears a listener that a language row may have left
            // here and keeps headings unclickable.
            holder.itemView.setOnClickListener(null);
        } else {
            textView2.setVisibility(View.GONE);
            layoutView.setVisibility(View.VISIBLE);
            // Both branches set the background and both text colours, because a recycled holder
            // would otherwise keep the highlight of the row it showed before.
            if (info.getCode().equals(selectedCode)) {
                holder.layoutView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.translate_language_select_color));
                holder.englishView.setTextColor(ContextCompat.getColor(context, R.color.translate_language_select_color));
            } else {
                holder.layoutView.setBackground(AppCompatResources.getDrawable(context, R.drawable.recycler_bg));
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
                holder.englishView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
            }

            String text = context.getString(info.getNameResId());

            if (!hideCode) {
                holder.englishView.setText(info.getCode());
            }

            // Labels grow by parenthesised parts. For example, an auto-detect entry named X
            // becomes "X (" + auto_latin_str + ")", and an entry with an extra resource then gets
            // a further " (" + extra + ")" appended.
            if (TranslateApiHelper.isAutoDetectLanguage(info)) {
                String text2 = context.getString(R.string.auto_latin_str);
                text = text + " (" + text2 + ")";
            }

            // A non-zero extra resource id marks an entry with extra text: its string is added to
            // the name, and sourceView shows the formatted extra text instead of the formatted
            // code.
            if (info.getExtraResId() != 0) {
                String text2 = context.getString(info.getExtraResId());
                text = text + " (" + text2 + ")";
                holder.sourceView.setText(LanguageFormatter.format(info.getExtraText()));
            } else {
                holder.sourceView.setText(LanguageFormatter.format(info.getCode()));
            }


            holder.nameView.setText(text);

            holder.downloadView.setVisibility(info.isDownloadable() ? View.VISIBLE : View.GONE);


            // The position passed to the listener is the one captured when this row was last
            // bound.
            holder.itemView.setOnClickListener(v -> notifyItemClicked(info, position, v));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<LanguageInfo> getItems() {
        return items;
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutView;
        TextView nameView;
        TextView sourceView;
        TextView titleView;
        TextView englishView;
        ImageView buyFlagView;
        ImageView downloadView;


        public LanguageViewHolder(View itemView) {
            super(itemView);
            layoutView = itemView.findViewById(R.id.layout);
            nameView = itemView.findViewById(R.id.textview);
            titleView = itemView.findViewById(R.id.title_textview);
            sourceView = itemView.findViewById(R.id.source_textview);
            englishView = itemView.findViewById(R.id.english_title);
            downloadView = itemView.findViewById(R.id.download_view);
            buyFlagView = itemView.findViewById(R.id.buy_flag_view);
        }
    }

    public void setSelectedCode(String code) {
        selectedCode = code;
    }


    /**
     * Ids equal positions, so they follow the slot in the list rather than the language in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItems(List<LanguageInfo> items) {
        this.items = items;
    }

    public interface OnLanguageClickListener {
        void onItemClick(LanguageInfo item, int position);
    }

    private OnLanguageClickListener listener;

    public void setOnItemClickListener(OnLanguageClickListener listener) {
        this.listener = listener;
    }

    /**
     * The view argument is not forwarded, and nothing happens when no listener is set.
     */
    private void notifyItemClicked(LanguageInfo item, int position, View view) {

        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

}
