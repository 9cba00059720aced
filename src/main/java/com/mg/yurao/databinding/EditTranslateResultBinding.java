/*
 * Finds the four views of the translation-edit layout once, when the binding is built, and exposes
 * them as final fields for the screen to wire and read. mapBindings fills a five-slot array: the
 * root goes in slot 0 and each id-mapped view in the slot that sViewsWithIds gives it. The private
 * constructor casts those slots in the same order. The layout binds no variables, so the dirty
 * flag only records whether executeBindings has run since the last invalidateAll.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mg.yurao.R;

/**
 * Binding of edit_translate_result: the source and target text inputs with save and cancel.
 */
public class EditTranslateResultBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers 1 to 4 must match the indices cast in the private constructor; a
        // mismatch hands a field the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.save_button, 2);
        sViewsWithIds.put(R.id.source_input, 3);
        sViewsWithIds.put(R.id.target_input, 4);
    }

    @NonNull
    public final View cancelButton;

    @NonNull
    public final View saveButton;

    @NonNull
    public final EditText sourceInput;

    @NonNull
    public final EditText targetInput;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public EditTranslateResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EditTranslateResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cancelButton = (View) bindings[1];
        this.saveButton = (View) bindings[2];
        this.sourceInput = (EditText) bindings[3];
        this.targetInput = (EditText) bindings[4];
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
        // Reports any variable id as set while storing nothing, since this binding has no
        // variables.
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
