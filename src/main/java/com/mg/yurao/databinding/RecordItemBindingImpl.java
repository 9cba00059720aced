/*
 * Creates RecordItemBinding from the array that mapBindings fills out of the inflated root, and
 * records in one flag word whether bindings are pending. No fields are observed, so
 * executeBindings only clears that word.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class RecordItemBindingImpl extends RecordItemBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids fill slots 1 to 6 after the root in slot 0, which is why mapBindings gets a
        // count of 7. As the constructor's casts show, slot 1 becomes iconView and slot 2 becomes
        // titleView.
        sViewsWithIds.put(2131296558, 1);
        sViewsWithIds.put(2131296957, 2);
        sViewsWithIds.put(2131296856, 3);
        sViewsWithIds.put(2131296385, 4);
        sViewsWithIds.put(2131296857, 5);
        sViewsWithIds.put(2131296411, 6);
    }
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public RecordItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is the container. If a layout change gives any slot a different
        // class, its cast throws here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain view tag before setRootTag attaches this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        // Runs only after all fields are set and setRootTag(root) has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with 1; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called only after the lock has been released.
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
        // Returns false for every field, because the constructor registers 0 local fields.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without setting any view property. After this, hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
