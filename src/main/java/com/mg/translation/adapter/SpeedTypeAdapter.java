/*
 * Lists speed types in a RecyclerView and highlights the item whose flag equals the int stored
 * under "speed_type" in the preference store, or 3 when nothing is stored. The stored value is
 * read again on every bind. After a caller saves a new flag, it must refresh the adapter for the
 * highlight to move. Clicks go through notifyItemClicked to the listener set with
 * setOnItemClickListener.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.MmkvStore;
import com.mg.base.PreferenceUtil;
import com.mg.translation.R;
import com.mg.translation.speed.vo.SpeedTypeVO;

import java.util.List;

public class SpeedTypeAdapter extends RecyclerView.Adapter<SpeedTypeAdapter.SpeedTypeViewHolder> {
    /**
     * Backing list; it may be null, which getItemCount reports as zero items.
     */
    private List<SpeedTypeVO> items;

    private final Context context;


    public SpeedTypeAdapter(Context context, List<SpeedTypeVO> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public SpeedTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_type_item_view, parent, false);
        SpeedTypeViewHolder vh = new SpeedTypeViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedTypeViewHolder holder, @SuppressLint("RecyclerView") int position) {

        SpeedTypeVO vo = items.get(position);
        // With nothing stored, the item whose flag is 3 is highlighted, and if no item has that
        // flag, no row is highlighted.
        MmkvStore util = PreferenceUtil.getInstance(context);
        int flag = util.getInt("speed_type", 3);

        // Both branches restyle the row because holders are recycled and would otherwise keep an
        // old highlight.
        if (vo.getFlag() == flag) {
            holder.layoutView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.translate_language_select_color));
        } else {
            holder.layoutView.setBackground(AppCompatResources.getDrawable(context, R.drawable.recycler_bg));
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        }

        holder.nameView.setText(vo.getName());

        // The position given to the listener is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> notifyItemClicked(vo, position, v));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<SpeedTypeVO> getItems() {
        return items;
    }

    public class SpeedTypeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutView;
        TextView nameView;

        public SpeedTypeViewHolder(View itemView) {
            super(itemView);
            layoutView = itemView.findViewById(R.id.layout);
            nameView = itemView.findViewById(R.id.textview);
        }
    }

    public void setFilter(String text) {

    }

    public void setItems(List<SpeedTypeVO> items) {
        this.items = items;
    }

    /**
     * Ids equal positions, so they identify the slot rather than the speed type.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener2 {
        void onItemClick(SpeedTypeVO item, int position);
    }

    private OnItemClickListener2 listener;

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * The view argument is not passed on, and the call does nothing when no listener is set.
     */
    private void notifyItemClicked(SpeedTypeVO item, int position, View view) {

        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}
