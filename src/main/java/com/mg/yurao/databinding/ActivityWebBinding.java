/*
 * Holds the views of the web activity's layout, whose one reachable child is the toolbar brought
 * in by an include, and tracks whether a rebind is pending. The public constructor walks the
 * inflated tree once through mapBindings. The private one casts slot 1 to the toolbar's own
 * binding, tags the root and marks itself dirty. No variables are bound, so executeBindings only
 * clears that flag.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mg.yurao.R;

/**
 * Binding of activity_web: its toolbar is the included web_toolbar.
 */
public class ActivityWebBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the root and slot 1 the included toolbar's binding. The count must
        // equal the 2 passed to mapBindings below.
        sIncludes = new IncludedLayouts(2);
        // The include sits under the view in slot 0 and is matched by its layout tag web_toolbar.
        // Its binding, inflated from R.layout.web_toolbar, lands in slot 1, which the private
        // constructor casts to WebToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"web_toolbar"}, new int[] {1}, new int[] {R.layout.web_toolbar});
        // Left empty because no view outside the include is looked up by id.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    public final WebToolbarBinding toolbarLayout;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public ActivityWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (WebToolbarBinding) bindings[1];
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
