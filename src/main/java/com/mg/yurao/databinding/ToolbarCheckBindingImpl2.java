/*
 * Concrete ToolbarPanelBinding for a layout with a ConstraintLayout root and thirteen identified
 * child views. Compared with ToolbarCheckBindingImpl, its table adds rightSecondText and lineView
 * at slots 9 and 10, moves toolbar, leftSecondText and subtitleText to slots 11 to 13, and passes
 * all fourteen view arguments with no nulls. Since no variables or observed fields are declared,
 * the rebind cycle is one dirty flag: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class ToolbarCheckBindingImpl2 extends ToolbarPanelBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rightLayout, 1);
        sViewsWithIds.put(R.id.avtiveImage, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.leftText, 4);
        sViewsWithIds.put(R.id.cancelImage, 5);
        sViewsWithIds.put(R.id.rightText, 6);
        sViewsWithIds.put(R.id.confirmImage, 7);
        sViewsWithIds.put(R.id.checkBox, 8);
        sViewsWithIds.put(R.id.rightSecondText, 9);
        // lineView is the only entry that the constructor casts to a plain android.view.View.
        sViewsWithIds.put(R.id.lineView, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.leftSecondText, 12);
        sViewsWithIds.put(R.id.subtitleText, 13);
    }

    public ToolbarCheckBindingImpl2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindings, @androidx.annotation.NonNull View root) {
        // 14 is the array length: 13 ids plus the root in slot 0.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 14, sIncludes, sViewsWithIds));
    }
    private ToolbarCheckBindingImpl2(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Arguments follow the base constructor's order. Slot 9 (rightSecondText) is passed
        // eleventh and slot 10 (lineView) last, the two positions where ToolbarCheckBindingImpl
        // passes null.
        super(bindings, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]
            , (android.widget.ImageView) bindingComponents[2]
            , (android.widget.ImageView) bindingComponents[5]
            , (android.widget.ImageView) bindingComponents[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindingComponents[8]
            , (androidx.appcompat.widget.Toolbar) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[4]
            , (android.widget.TextView) bindingComponents[13]
            , (android.widget.LinearLayout) bindingComponents[11]
            , (android.widget.TextView) bindingComponents[6]
            , (android.widget.TextView) bindingComponents[9]
            , (android.widget.TextView) bindingComponents[12]
            , (android.widget.TextView) bindingComponents[3]
            , (android.view.View) bindingComponents[10]
            );
        // The inherited rootLayout has its tag cleared before setRootTag links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag becomes 1 and a rebind is requested, so the first binding pass follows
        // construction.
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
        // Any variable id and value are accepted and ignored, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; afterwards hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
