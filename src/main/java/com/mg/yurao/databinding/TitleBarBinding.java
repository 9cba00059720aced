/*
 * Concrete subclass of TextLinearBinding that fills its title and container and declares no
 * variables, so a binding pass only resets its dirty flags. The public constructor has mapBindings
 * fill a two-slot array: slot 0 is the root LinearLayout and slot 1 is the view keyed in
 * sViewsWithIds. The private constructor casts both slots into the superclass fields.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class TitleBarBinding extends com.mg.yurao.databinding.TextLinearBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the single key takes slot 1 and the count given to mapBindings is
        // 2. The view with that key must be a TextView, or the cast below throws.
        sViewsWithIds.put(2131296410, 1);
    }

    public TitleBarBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root serves as the container. Its tag is cleared after mapBindings has used it, then
        // setRootTag attaches this binding to it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits start set. The constructor's invalidateAll narrows this to 0x1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no change report leads to a rebind.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
