package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * bindings[0] is the RelativeLayout root, stored as container.
 */
public class EditRowBindingImpl extends EditRowBinding  {

    @androidx.annotation.P_2
    private static final androidx.databinding.C_2.i_2 sIncludes;
    // view id -> index in the bindings array
    @androidx.annotation.P_2
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296967, 1);
        sViewsWithIds.put(2131296966, 2);
        sViewsWithIds.put(2131296856, 3);
        sViewsWithIds.put(2131296385, 4);
        sViewsWithIds.put(2131296857, 5);
        sViewsWithIds.put(2131296411, 6);
    }
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public EditRowBindingImpl(@androidx.annotation.P_2 androidx.databinding.l_2 bindingComponent, @androidx.annotation.N_2 View root) {
        // 7 slots: the root plus six ids at 1 through 6.
        this(bindingComponent, root, a0(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditRowBindingImpl(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // Index to field: 4 actionView, 6 subtitleView, 0 container, 3 dividerTop, 5
        // dividerBottom, 2 inputField, 1 titleView. These indices must match sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        E0(root);
        // Runs last, once every field is assigned.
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
        // Accepts every variableId and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean e0(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void o() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
