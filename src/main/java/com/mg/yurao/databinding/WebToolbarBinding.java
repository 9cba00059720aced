/*
 * Binds the web page's header layout, whose root view is itself the Toolbar, so no view is looked
 * up by id. mapBindings is called with one slot and no include or id maps. Slot 0, the root,
 * becomes the toolbar field. The constructor clears the tag the inflated Toolbar carried and
 * stores the binding on the root. ActivityWebBinding receives an instance of this class in its
 * slot 1.
 */
package com.mg.yurao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of web_toolbar, the web page's header: the layout is the Toolbar alone.
 */
public class WebToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public WebToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root is the only view kept; both null maps mean no
        // includes and no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private WebToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[0];
        // Clears the tag the inflated Toolbar carried, which mapBindings has already read to place
        // it in slot 0.
        this.toolbar.setTag(null);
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
        // Returns true for any variable id; nothing is stored.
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
