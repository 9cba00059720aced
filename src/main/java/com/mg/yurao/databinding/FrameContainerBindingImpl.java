/*
 * Builds FrameContainerBinding from the inflated root, which is also its only bound view, and
 * keeps one flag word that marks bindings as pending.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FrameContainerBindingImpl extends FrameContainerBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map because the root is the only bound view. mapBindings therefore gets a
        // count of 1, and bindings[0] is the FrameLayout.
        sViewsWithIds = null;
    }
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public FrameContainerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // sIncludes and sViewsWithIds are both null, so mapBindings has neither included layouts
        // nor id lookups to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the root's plain view tag. setRootTag then stores this binding on the root view,
        // where DataBindingUtil.getBinding can find it later.
        this.container.setTag(null);
        setRootTag(root);
        // Runs after the field is set and setRootTag(root) has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. The value 1 replaces the initial -1L, and
                // hasPendingBindings reports both as true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the count passed up is 0), so no change ever triggers
        // a rebind here.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Sets no view properties; it only clears the flags, ending the pending state started
            // in the constructor.
            mDirtyFlags = 0;
        }
    }

}
