/*
 * Binds menu rows, each showing an icon, a title and an optional red dot. The row background
 * depends on two flags checked in order: a divider row gets the rounded-bottom white background,
 * otherwise a red-dot row gets the red corner background and the rest the white corner one.
 * setViewMargins applies margins only when the view's layout params support them.
 */
package com.daldetro.subtitle.datapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.yurao.R;
import com.daldetro.subtitle.BasicApp;
import com.daldetro.subtitle.module.userinfo.my.MyMenuItem;

import java.util.List;

public class UserInfoAdapter extends BaseQuickAdapter<MyMenuItem, BaseViewHolder> {
    public UserInfoAdapter(List<MyMenuItem> data) {
        super(R.layout.my_menu_item, data);
    }

    /**
     * Does nothing when the params are not MarginLayoutParams; requestLayout makes new margins
     * take effect.
     */
    private void setViewMargins(View view, int left, int top, int right, int bottom){
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyMenuItem item) {
        holder.setImageResource(R.id.icon, item.getIconRes());
        // isRedDot shows the red dot and, below, picks the background.
        holder.setVisible(R.id.red_dot, item.isRedDot());
        BasicApp.getInstance2().getResources().getDimensionPixelOffset(R.dimen.default_margin_left);
        holder.setText(R.id.label, item.getTitle());
        ConstraintLayout rootView = holder.getView(R.id.root_view);
        // The divider flag wins: an item with both isDivider and isRedDot true gets
        // white_bottom_round_bg.
        if (item.isDivider()){
            rootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.white_bottom_round_bg));
        }else{
            if (item.isRedDot()) {
                rootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.red_corner_bg));
            }else{
                rootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.white_corner_bg));
            }
        }
    }
}
