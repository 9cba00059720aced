/*
 * RecyclerView adapter for speech results, with a translation line and a source line in each row.
 * Every bind reads the current settings: text size and color from AppHelper and the
 * source-visibility flag from the key-value store, so notifyDataSetChanged after a settings change
 * restyles all rows. The source line is 1 sp smaller and drawn at 70% opacity, and the translation
 * line is hidden when its text is empty.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.AppHelper;
import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.speed.vo.SpeedResultVO;

import language.LanguageInfo;

import java.util.List;

public class SpeedResultAdapter extends RecyclerView.Adapter<SpeedResultAdapter.SpeedResultViewHolder> {

    /**
     * A null list gives zero items, and any bind then returns early.
     */
    private List<SpeedResultVO> results;
    private String title;
    private final Context context;

    public SpeedResultAdapter(Context context, List<SpeedResultVO> results) {
        this.results = results;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedResultViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (results == null) {
            return;
        }
        final SpeedResultVO item = results.get(position);
        holder.sourceText.setText(item.getSource());

        // Read on each bind instead of cached, so a changed setting shows on the next rebind: true
        // hides the source line and false shows it.
        final boolean showSource = MmkvStore.getInstance(context).getBoolean("SPEED_SOURCE_SHOW_KEY", false);
        MmkvStore.getInstance(context).getBoolean("SPEED_TYPE_SHOW_KEY", false);

        if (showSource) {
            holder.sourceText.setVisibility(View.GONE);
        } else {
            holder.sourceText.setVisibility(View.VISIBLE);
        }

        // Example: a size setting of 16 gives the translation 16 sp and the source 15 sp.
        int SIZE = AppHelper.getResultTextSize(context);

        holder.translateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE);
        holder.sourceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE - 1);

        String translate = item.getTranslate();

        int RESULT_TEXT_COLOR = AppHelper.getResultTextColor(context);
        // The raw text-color setting goes through AppHelper.getResultColor to give the color drawn
        // on both lines.
        int textColor = AppHelper.getResultColor(context, RESULT_TEXT_COLOR);
        // Visibility is set in both branches because a recycled holder may still be GONE from an
        // earlier item.
        if (TextUtils.isEmpty(translate)) {
            holder.translateText.setVisibility(View.GONE);
        } else {
            holder.translateText.setVisibility(View.VISIBLE);
            holder.translateText.setText(translate);
        }

        holder.translateText.setTextColor(textColor);
        holder.sourceText.setTextColor(textColor);

        // Alpha is set only on the source line, so it looks dimmer than the translation despite
        // the shared color.
        holder.sourceText.setAlpha(0.7f);
    }


    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    @NonNull
    @Override
    public SpeedResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeedResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.translate_speed_result_item_view, parent, false));
    }


    @Override
    public long getItemId(int position) {
        // Item ids equal positions.
        return position;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class SpeedResultViewHolder extends RecyclerView.ViewHolder {
        TextView translateText;
        TextView sourceText;
        RelativeLayout layout;

        public SpeedResultViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            translateText = itemView.findViewById(R.id.translation_result_translate_textview);
            sourceText = itemView.findViewById(R.id.translation_result_source_textview);
        }
    }

    public interface SpeedResultClickListener {
        void onResultClick(LanguageInfo languageInfo, int type);
    }
}
