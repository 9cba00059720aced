/*
 * Concrete ViewPagerLayoutBinding for a layout whose root is a RelativeLayout. Five child ids get
 * slots 1 to 5, mapBindings returns the views in a 6-slot array with the root at 0, and the
 * private constructor hands them to the base in its parameter order. No variables or observed
 * fields exist, so rebinding is one dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class ViewPagerRelativeBindingImpl extends ViewPagerLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.rightLayout, 2);
        // pageTitleText is the view that is passed as the base's titleText.
        sViewsWithIds.put(R.id.pageTitleText, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public ViewPagerRelativeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindings, @androidx.annotation.NonNull View root) {
        // 6 is the array length: five ids plus the root.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPagerRelativeBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Slot 0, the root, is passed as leftLayout. Slot 5 must hold a NoScrollViewPager, or the
        // cast throws ClassCastException.
        super(bindings, root, 0
            , (com.daldetro.subtitle.view.NoScrollViewPager) bindingComponents[5]
            , (android.widget.LinearLayout) bindingComponents[1]
            , (android.widget.RelativeLayout) bindingComponents[0]
            , (android.widget.TextView) bindingComponents[3]
            , (android.widget.RelativeLayout) bindingComponents[2]
            , (android.widget.ImageView) bindingComponents[4]
            );
        // Because leftLayout is the root, this clears the root's tag before setRootTag links it to
        // this binding.
        this.leftLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; resetting the flag makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
