/*
 * Lists scene types, each given as a string code. The code equal to the value stored under
 * SCENES_TYPE_VALUE (default "0") gets the primary color with white text; the others get a
 * bordered background. Code "0" is labelled with scene_cn and any other code with scene_en.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.MmkvStore;
import com.mg.yurao.R;

import java.util.List;

public class SceneTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    public SceneTypeAdapter(Context context, List<String> data){
        super(R.layout.scene_type_item, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // Read from storage on each bind, so a changed stored value appears only when rows are
        // rebound.
        String type = MmkvStore.getInstance(context).getString("SCENES_TYPE_VALUE", "0");
        // item is dereferenced here, so a null entry in the data list throws a
        // NullPointerException.
        if (item.equals(type)) {
            holder.setBackgroundColor(R.id.scene_container, context.getResources().getColor(R.color.colorPrimary));
            holder.setTextColor(R.id.scene_name, context.getResources().getColor(R.color.white));
        }else{
            holder.getView(R.id.scene_container).setBackground(context.getResources().getDrawable(R.drawable.scene_item_border));
            holder.setTextColor(R.id.scene_name, context.getResources().getColor(R.color.textPrimary));
        }
        if (item.equals("0")) {
            holder.setText(R.id.scene_name, context.getString(R.string.scene_cn));
        }else{
            holder.setText(R.id.scene_name, context.getString(R.string.scene_en));
        }
    }
}
