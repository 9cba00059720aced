/*
 * Walks the inflated speed_setting_view tree once into a twenty-slot array, the root plus nineteen
 * id-tagged views, and hands the slots to the parent in its constructor's order. With no variables
 * or observed fields, the rebind cycle only toggles the dirty flag: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;

public class SpeedSettingViewBindingImpl extends SpeedSettingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of this table and start at 1 because slot 0 is the root.
        // Several ids differ from the field they end up in, for example size_textsize at slot 12
        // becomes sizeTextView and apha_textsize at slot 15 becomes alphaTextView.
        sViewsWithIds.put(R.id.translation_result_root_view, 1);
        sViewsWithIds.put(R.id.speed_top_view, 2);
        sViewsWithIds.put(R.id.setting_title_textiew, 3);
        sViewsWithIds.put(R.id.close_btn, 4);
        sViewsWithIds.put(R.id.speed_setting_hide_source_textview, 5);
        sViewsWithIds.put(R.id.speed_setting_hide_source_switch, 6);
        sViewsWithIds.put(R.id.speed_option_view, 7);
        sViewsWithIds.put(R.id.speed_option_switch, 8);
        sViewsWithIds.put(R.id.space_view, 9);
        sViewsWithIds.put(R.id.text_size_textview, 10);
        sViewsWithIds.put(R.id.textsize_seekbar, 11);
        sViewsWithIds.put(R.id.size_textsize, 12);
        sViewsWithIds.put(R.id.text_apha_textview, 13);
        sViewsWithIds.put(R.id.textapha_seekbar, 14);
        sViewsWithIds.put(R.id.apha_textsize, 15);
        sViewsWithIds.put(R.id.text_background_textview, 16);
        sViewsWithIds.put(R.id.recyclerview, 17);
        sViewsWithIds.put(R.id.textcolor_textview, 18);
        sViewsWithIds.put(R.id.textcolorrecyclerview, 19);
    }

    public SpeedSettingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must equal one root slot plus the nineteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SpeedSettingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are consumed in the parent's parameter order: the first argument, alphaTextView,
        // comes from slot 15, rootLayout from slot 0 and translationResultRootView from slot 1.
        // Each cast must match that view's class in the layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (View) bindings[9]
            , (AppCompatCheckBox) bindings[8]
            , (TextView) bindings[7]
            , (AppCompatCheckBox) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (SeekBar) bindings[14]
            , (TextView) bindings[18]
            , (RecyclerView) bindings[19]
            , (SeekBar) bindings[11]
            , (ConstraintLayout) bindings[1]
            );
        // rootLayout is the root view, so this clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        // Records this binding on the root so ViewDataBinding.getBinding can return it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flag, after which hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
