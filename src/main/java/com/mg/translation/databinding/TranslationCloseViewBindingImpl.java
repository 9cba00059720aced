/*
 * Concrete binding for the close view. Only the root, a LinearLayout, is captured: with no id map,
 * the bindings array holds just slot 0. It keeps no variables or observed fields; invalidateAll
 * marks it dirty and requests a rebind, and executeBindings only clears that flag.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.LinearLayout;

public class TranslationCloseViewBindingImpl extends TranslationCloseViewBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because no child ids are mapped, so mapBindings fills only the root slot.
        sViewsWithIds = null;
    }

    /**
     * Private and separate from anything in the parent class, which declares no views. It is
     * filled from bindings[0] in the private constructor.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;
    private long mDirtyFlags = -1L;

    public TranslationCloseViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 1: only the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TranslationCloseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.root = (LinearLayout) bindings[0];
        // this.root here is the LinearLayout field; the root passed to setRootTag on the next line
        // is the constructor's View parameter.
        this.root.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1 if it were ever seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with the single bit 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any variableId is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since 0 local fields were passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
