/*
 * Binding for the about screen that looks up its four child views by id once and keeps them in
 * final fields. It stores no variables, so a binding pass only clears the dirty flag.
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
 * Binding of about_fragment: the about text and the menu, agreement and privacy buttons.
 */
public class AboutFragmentBinding extends ViewDataBinding {

    /**
     * Maps each child view id to its index in the array that mapBindings returns; indexes 1 to 4
     * are used.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_info_text, 1);
        sViewsWithIds.put(R.id.agreement_button, 2);
        sViewsWithIds.put(R.id.menu_button, 3);
        sViewsWithIds.put(R.id.privacy_button, 4);
    }

    @NonNull
    public final TextView aboutInfoText;

    @NonNull
    public final View agreementButton;

    @NonNull
    public final View menuButton;

    @NonNull
    public final View privacyButton;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public AboutFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and puts each view whose id is listed at its mapped
        // index, so the size 5 must exceed the largest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AboutFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts follow the indexes in sViewsWithIds; a view of another type fails here, at
        // construction.
        this.aboutInfoText = (TextView) bindings[1];
        this.agreementButton = (View) bindings[2];
        this.menuButton = (View) bindings[3];
        this.privacyButton = (View) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so one binding pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, because no variable or observed field needs its own bit.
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
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are bound, so the pass just clears the flag, which keeps hasPendingBindings
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
