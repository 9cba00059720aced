/*
 * Fills the seven view fields of EditRowBinding from the array that mapBindings builds out of the
 * inflated root, and tracks pending bindings in one flag word. No fields are observed: the local
 * field count passed up is 0 and onFieldChange returns false. For that reason executeBindings only
 * clears the flags.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class EditRowBindingImpl extends EditRowBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root itself and the six ids fill slots 1 to 6, so mapBindings is asked for
        // 7 slots. For example, the id put in slot 1 becomes titleView, because the constructor
        // passes bindings[1] last.
        sViewsWithIds.put(2131296967, 1);
        sViewsWithIds.put(2131296966, 2);
        sViewsWithIds.put(2131296856, 3);
        sViewsWithIds.put(2131296385, 4);
        sViewsWithIds.put(2131296857, 5);
        sViewsWithIds.put(2131296411, 6);
    }
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public EditRowBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes container. The other slots are cast to the types the parent
        // constructor expects, so if a layout change alters a view's class, that cast fails here.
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
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so a first executeBindings follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under this instance's lock; requestRebind is called only after the lock
                // is released.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending flag, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
