/*
 * Concrete ToolbarPanelBinding for a layout with a ConstraintLayout root and eleven identified
 * child views. The static table assigns those ids to slots 1 to 11, and mapBindings returns the
 * views in a 12-slot array with the root at 0. The private constructor casts each slot and
 * forwards it to the base constructor in that constructor's parameter order. No variables or
 * observed fields exist, so rebinding only sets and clears one dirty flag;
 * ToolbarCheckBindingImpl2 has the same structure with two more ids.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class ToolbarCheckBindingImpl extends ToolbarPanelBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix where mapBindings places each view, and the constructor below must read
        // the same numbers.
        sViewsWithIds.put(R.id.rightLayout, 1);
        sViewsWithIds.put(R.id.avtiveImage, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.leftText, 4);
        sViewsWithIds.put(R.id.cancelImage, 5);
        sViewsWithIds.put(R.id.rightText, 6);
        sViewsWithIds.put(R.id.confirmImage, 7);
        sViewsWithIds.put(R.id.checkBox, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.leftSecondText, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
    }

    public ToolbarCheckBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindings, @androidx.annotation.NonNull View root) {
        // 12 is the array length: the root plus eleven ids.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 12, sIncludes, sViewsWithIds));
    }
    private ToolbarCheckBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Slot 0, the root, is the first argument. Two arguments are null because none of this
        // table's ids supplies a view for those positions.
        super(bindings, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]
            , (android.widget.ImageView) bindingComponents[2]
            , (android.widget.ImageView) bindingComponents[5]
            , (android.widget.ImageView) bindingComponents[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindingComponents[8]
            , (androidx.appcompat.widget.Toolbar) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[4]
            , (android.widget.TextView) bindingComponents[11]
            , (android.widget.LinearLayout) bindingComponents[9]
            , (android.widget.TextView) bindingComponents[6]
            , null
            , (android.widget.TextView) bindingComponents[10]
            , (android.widget.TextView) bindingComponents[3]
            , null
            );
        // rootLayout is a field inherited from ToolbarPanelBinding. Its tag is cleared, then
        // setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one executeBindings pass follows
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
        // No variables exist, so any id and value are accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count passed up is 0, so nothing here
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
