/*
 * Concrete binding for a layout with a LinearLayout root. It maps two child ids to array slots,
 * reads the views out of the array from ViewDataBinding.mapBindings and passes them to the
 * ImageTextItemBinding constructor. No variables or observed fields exist, so the whole rebind
 * cycle is one dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class ImageTextLinearBindingImpl extends ImageTextItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapped array is the root, so the ids take slots 1 and 2. avtiveImage
        // becomes the image view and textView the text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avtiveImage, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout container;

    public ImageTextLinearBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindings, @androidx.annotation.NonNull View root) {
        // 3 is the array length: the root plus the two entries of sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextLinearBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 0
            , (android.widget.ImageView) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[2]
            );
        this.container = (android.widget.LinearLayout) bindingComponents[0];
        // The root's tag is cleared before setRootTag links the root view to this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Setting the flag and requesting a rebind here means the first executeBindings pass
        // follows construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // With no variables declared, any id and value are accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view receives bound values. Clearing the flag is the only effect, so
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
