package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The ConstraintLayout root sits at bindings index 0, titleView at index 2 and recyclerView at
 * index 1.
 */
public class SlideRecyclerBindingImpl extends SlideRecyclerBinding  {

    @androidx.annotation.P_2
    private static final androidx.databinding.C_2.i_2 sIncludes;
    // view id -> index in the bindings array
    @androidx.annotation.P_2
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 and 2. a0 is asked for 3 slots: the root plus these two. Adding an id
        // means raising that count too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296780, 1);
        sViewsWithIds.put(2131296493, 2);
    }
    // views
    @androidx.annotation.N_2
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public SlideRecyclerBindingImpl(@androidx.annotation.P_2 androidx.databinding.l_2 bindingComponent, @androidx.annotation.N_2 View root) {
        // The 3 must equal the largest index in sViewsWithIds plus one.
        this(bindingComponent, root, a0(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SlideRecyclerBindingImpl(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // Index 2 goes to the TextView and index 1 to the SlideRecyclerView. This order must
        // follow the constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.daldetro.subtitle.view.SlideRecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        E0(root);
        // Runs last, after every view field is set and E0(root) has run.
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
        // Every variableId is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean e0(int localFieldId, Object object, int fieldId) {
        // Always false; no field change is acted on.
        return false;
    }


    @Override
    protected void o() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
