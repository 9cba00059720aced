/*
 * Finds the error layer, the loading layer and the web view of the web page's layout, and exposes
 * them as final fields for the page to show, hide and drive. mapBindings fills a four-slot array
 * with the root in slot 0 and the three views in slots 1 to 3. The private constructor casts slot
 * 3 to X5WebView, so the layout's web_view must be that class. The dirty flag only tracks whether
 * executeBindings has run since invalidateAll, because nothing is bound.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.daldetro.subtitle.web.base.X5WebView;
import com.mg.yurao.R;

/**
 * Binding of fragment_web: the web view with its loading and error layers.
 */
public class FragmentWebBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_layout, 1);
        sViewsWithIds.put(R.id.loading_layout, 2);
        // Slot 3 holds the view cast to X5WebView below; an ordinary WebView there would throw
        // ClassCastException.
        sViewsWithIds.put(R.id.web_view, 3);
    }

    @NonNull
    public final View errorLayout;

    @NonNull
    public final View loadingLayout;

    @NonNull
    public final X5WebView webView;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public FragmentWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.errorLayout = (View) bindings[1];
        this.loadingLayout = (View) bindings[2];
        this.webView = (X5WebView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. The rebind then only resets the flag to
        // 0.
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
