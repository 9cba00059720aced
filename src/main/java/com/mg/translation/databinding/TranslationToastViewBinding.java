/*
 * Exposes the floating toast's single text view, found by id when the binding is constructed. No
 * data is bound: invalidateAll marks a rebind pending and executeBindings just clears that mark.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mg.translation.R;

/**
 * Binding of translation_toast_view: the floating toast text.
 */
public class TranslationToastViewBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // text_view goes to slot 1, the only slot the private constructor reads.
        sViewsWithIds.put(R.id.text_view, 1);
    }

    @NonNull
    public final TextView textView;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public TranslationToastViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 2 allows index 1; index 0 is left unused here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TranslationToastViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The view with id text_view must be a TextView, or this cast throws during construction.
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag under the lock before requestRebind, so a concurrent
            // hasPendingBindings already sees the pending rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
