/*
 * Finds the agree and disagree buttons, the policy text and the dialog's layout, and exposes them
 * as final fields for the privacy dialog to fill and wire. mapBindings walks the inflated tree
 * once into a five-slot array: slot 0 holds the root and slots 1 to 4 hold the mapped views. The
 * private constructor casts those slots in order, stores itself on the root and sets the dirty
 * flag. With no variables bound, executeBindings only clears that flag.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mg.yurao.R;

/**
 * Binding of privacy_dialog: the policy text with agree and disagree buttons.
 */
public class PrivacyDialogBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Numbers follow the ids alphabetically. Only content_text, in slot 2, is cast to
        // TextView; the rest stay plain Views.
        sViewsWithIds.put(R.id.agree_button, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.dialog_layout, 3);
        sViewsWithIds.put(R.id.disagree_button, 4);
    }

    @NonNull
    public final View agreeButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final View dialogLayout;

    @NonNull
    public final View disagreeButton;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public PrivacyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PrivacyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.agreeButton = (View) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.dialogLayout = (View) bindings[3];
        this.disagreeButton = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any variable id, storing nothing.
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
