/*
 * RecyclerView adapter for ResultStyleVO color swatches. Each row shows the style's swatch
 * drawable and gets a selected background when the style's color equals the current setting.
 * useAlternateColors picks the setting compared: the result background color when true, the result
 * text color when false. Taps go to an optional StyleClickListener along with the bound position.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.AppHelper;
import com.mg.base.vo.ResultStyleVO;
import com.mg.translation.R;

import java.util.List;

public class ResultStyleAdapter extends RecyclerView.Adapter<ResultStyleAdapter.StyleViewHolder> {

    /**
     * Shown as given; a null list gives zero items.
     */
    private final List<ResultStyleVO> styles;
    /**
     * Fixed at construction, so one adapter instance always compares against the same kind of
     * color.
     */
    private final boolean useAlternateColors;
    private final Context context;
    /**
     * Optional; set through setStyleClickListener and read at tap time, so a listener set after
     * binding still gets later taps.
     */
    private StyleClickListener styleClickListener;


    public ResultStyleAdapter(Context context, List<ResultStyleVO> styles, boolean useAlternateColors) {
        this.styles = styles;
        this.context = context;
        this.useAlternateColors = useAlternateColors;
    }

    /**
     * Taps that arrive while no listener is set are dropped.
     */
    private void onStyleClicked(ResultStyleVO style, int position, View tv) {
        if (styleClickListener != null) {
            styleClickListener.onStyleClick(style, position);
        }
    }

    @Override
    public int getItemCount() {
        return styles == null ? 0 : styles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StyleViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The bound position is captured by the click lambda, which the lint suppression permits;
        // the listener receives the position as of this bind.
        final ResultStyleVO style = styles.get(position);

        // The swatch drawable comes from the style's color with false as the second argument,
        // whether or not the row is selected.
        holder.colorView.setBackgroundResource(AppHelper.getResultItemBgRes(style.getColor(), false));
        holder.itemLayout.setOnClickListener(tv -> {
            onStyleClicked(style, position, tv);
        });

        int currentColor;
        if (useAlternateColors) {
            currentColor = AppHelper.getResultBackgroundColor(context);
        } else {
            currentColor = AppHelper.getResultTextColor(context);
        }
        // Exact int comparison: only a style whose color equals the current setting gets the
        // selected background, and every other row is reset to the normal one, so a recycled row
        // never keeps an old highlight.
        if (style.getColor() == currentColor) {
            holder.itemLayout.setBackgroundResource(R.drawable.translate_result_style_item_p_bg);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.translate_result_style_item_bg);
        }
    }

    @NonNull
    @Override
    public StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_style_item_view, parent, false));
    }

    public void setStyleClickListener(StyleClickListener listener) {
        this.styleClickListener = listener;
    }

    /**
     * Item ids equal positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface StyleClickListener {
        void onStyleClick(ResultStyleVO style, int currentPosition);
    }

    /**
     * Holds the clickable row container and the swatch ImageView from speed_style_item_view.
     */
    public static class StyleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView colorView;

        public StyleViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_view);
            colorView = itemView.findViewById(R.id.color_name);
        }

    }
}
