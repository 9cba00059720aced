/*
 * Maps the inflated select_location_view tree into a three-slot array: the FrameLayout root plus
 * two id-tagged views. It passes the two custom views up to the parent's fields and keeps the root
 * in a private field. Nothing is bound from data, so invalidation and execution only set and clear
 * the dirty flag.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;
import com.mg.translation.view.DragScaleView;
import com.mg.translation.view.SelectBtnView;

public class SelectLocationViewBindingImpl extends SelectLocationViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id overlay is the one later stored as selectBtnView.
        sViewsWithIds.put(R.id.overlay, 1);
        sViewsWithIds.put(R.id.dragScaleView, 2);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public SelectLocationViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectLocationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The custom view types are cast from slots 2 and 1; these casts fail if the layout swaps
        // either view for another class.
        super(bindingComponent, root, 0
            , (DragScaleView) bindings[2]
            , (SelectBtnView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found from the root view later through ViewDataBinding.getBinding.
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
        // Any variable id is accepted and dropped, since the layout declares none.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
