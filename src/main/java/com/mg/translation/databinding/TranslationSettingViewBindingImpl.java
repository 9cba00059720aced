/*
 * Concrete binding for the settings view. It maps ten child ids plus the root into an eleven-slot
 * array and hands the slots to the parent constructor in the parent's parameter order. It holds no
 * variables or observed fields. mDirtyFlags is set to 1 by invalidateAll, which the constructor
 * calls and which requests a rebind; executeBindings clears it to 0, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.mg.translation.databinding;

import android.view.View;

import com.mg.translation.R;

public class TranslationSettingViewBindingImpl extends TranslationSettingViewBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 10 belong to the listed ids; slot 0 is the root. For example, result_setting
        // maps to slot 10, which the constructor casts to TextView and passes as sourceTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.translation_setting_root_layout, 1);
        sViewsWithIds.put(R.id.translation_setting_content_layout, 2);
        sViewsWithIds.put(R.id.translation_source_textview, 3);
        sViewsWithIds.put(R.id.translation_to_textview, 4);
        sViewsWithIds.put(R.id.one_line_view, 5);
        sViewsWithIds.put(R.id.subtitle_oneline_switch, 6);
        sViewsWithIds.put(R.id.speed_type_view, 7);
        sViewsWithIds.put(R.id.speed_type_textview, 8);
        sViewsWithIds.put(R.id.speed_auto_view, 9);
        sViewsWithIds.put(R.id.result_setting, 10);
    }
    /**
     * Overwritten with 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TranslationSettingViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 11 is the root plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TranslationSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in parent-parameter order 5, 10, 0, 9, 8, 7, 6, 2, 1, 3, 4. For
        // example, slot 5 (one_line_view) becomes settingContentLayout and slot 9
        // (speed_auto_view) becomes toTextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Switch) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        // Clears the tag of the root field (slot 0) before setRootTag stores this binding on the
        // view passed in.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier state with the single dirty bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any variableId is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, nothing is observed and every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A binding pass only resets the dirty flag; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
