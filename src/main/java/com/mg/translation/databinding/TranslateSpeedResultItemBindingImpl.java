/*
 * Concrete binding for the speed result item. It locates the item's views by id, stores them in an
 * array and hands them to the parent constructor in the parent's parameter order. The item has no
 * variables or observed fields: setVariable stores nothing, onFieldChange ignores every change,
 * and executeBindings only clears the dirty state. mDirtyFlags records pending work. The
 * constructor's invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to
 * 0, after which hasPendingBindings returns false.
 */
package com.mg.translation.databinding;

import android.view.View;

import com.mg.translation.R;

public class TranslateSpeedResultItemBindingImpl extends TranslateSpeedResultItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
        // For example, translation_result_source_textview maps to slot 2, and the constructor
        // casts that slot to TextView and passes it as sourceTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.translation_result_source_flag_textview, 1);
        sViewsWithIds.put(R.id.translation_result_source_textview, 2);
        sViewsWithIds.put(R.id.translation_result_translate_flag_textview, 3);
        sViewsWithIds.put(R.id.translation_result_translate_textview, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public TranslateSpeedResultItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 5 is the root slot plus the four mapped ids in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TranslateSpeedResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        // Clears the tag on the root view before setRootTag stores this binding on the root passed
        // in.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads and writes of mDirtyFlags are guarded by this lock so that threads see a
        // consistent value; requestRebind in invalidateAll runs outside the lock.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any variableId, including ids it does not know, and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the parent was given 0 local fields, so every change report
        // is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work in a binding pass is clearing the dirty state; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
