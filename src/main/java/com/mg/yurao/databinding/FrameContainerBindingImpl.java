package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FrameContainerBindingImpl extends FrameContainerBinding  {

    @androidx.annotation.P_2
    private static final androidx.databinding.C_2.i_2 sIncludes;
    @androidx.annotation.P_2
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map because the root is the only bound view. a0 therefore gets a count of
        // 1, and bindings[0] is the FrameLayout.
        sViewsWithIds = null;
    }
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public FrameContainerBindingImpl(@androidx.annotation.P_2 androidx.databinding.l_2 bindingComponent, @androidx.annotation.N_2 View root) {
        this(bindingComponent, root, a0(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameContainerBindingImpl(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // container is the root itself, so this clears the root's tag.
        this.container.setTag(null);
        E0(root);
        // Runs after the field is set and E0(root) has run.
        X();
    }

    @Override
    public void X() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        s0();
    }

    @Override
    public boolean V() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean X0(int variableId, @androidx.annotation.P_2 Object variable)  {
        // Any variableId is accepted and the value ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean e0(int localFieldId, Object object, int fieldId) {
        // Always false; changes are never acted on.
        return false;
    }


    @Override
    protected void o() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
