/*
 * Finds the three images of an image row and the two layouts wrapping the first two, and hands all
 * five to the ImageRowBinding constructor rather than keeping fields here. mapBindings fills a
 * six-slot array: the root in slot 0 and the views in slots 1 to 5. Those slots alternate image,
 * layout, image, layout, image, which is the order the super constructor takes them. The layout
 * binds no variables, so the dirty flag only records whether executeBindings has run since
 * invalidateAll.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mg.yurao.R;

/**
 * Binding of image_row: three images, the first two in their own layouts.
 */
public class ImageRowBindingImpl extends ImageRowBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run image, layout, image, layout, image. The private constructor's casts and the
        // super constructor's parameters rely on that order.
        sViewsWithIds.put(R.id.image_first, 1);
        sViewsWithIds.put(R.id.layout_first, 2);
        sViewsWithIds.put(R.id.image_second, 3);
        sViewsWithIds.put(R.id.layout_second, 4);
        sViewsWithIds.put(R.id.image_third, 5);
    }

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public ImageRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ImageRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go to the super constructor in slot order 1 to 5. Slots 2 and 4 must be
        // LinearLayouts, and 1, 3 and 5 ImageViews.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            );
        setRootTag(root);
        // Set only after the super constructor has stored the views. The requested rebind then
        // just clears the flag.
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
