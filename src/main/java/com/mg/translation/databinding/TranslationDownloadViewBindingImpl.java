/*
 * Concrete binding for the download view. It finds the root and two children by id, stores them in
 * a three-slot array and passes them to the parent constructor in its parameter order. There are
 * no variables or observed fields. The constructor's invalidateAll sets mDirtyFlags to 1 and
 * requests a rebind; executeBindings only resets the flag to 0.
 */
package com.mg.translation.databinding;

import android.view.View;

import com.mg.translation.R;

public class TranslationDownloadViewBindingImpl extends TranslationDownloadViewBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Uses the same id as the dialog Impl, but slot 1 here is cast to LinearLayout. The view
        // with this id in this layout must therefore be a LinearLayout.
        sViewsWithIds.put(R.id.translation_alert_dialog_root_view, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    /**
     * Replaced with 0x1 by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public TranslationDownloadViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 3: root in slot 0 and the two mapped ids in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TranslationDownloadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is title, root, alertDialogRootView, so the slots are read in the order 2,
        // 0, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
        );
        // Clears the root's tag before setRootTag stores this binding on the view passed in.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a binding pass is still pending.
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
            // Sets the single dirty bit, then asks for a rebind outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variableId is accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A binding pass only clears the dirty bit.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
