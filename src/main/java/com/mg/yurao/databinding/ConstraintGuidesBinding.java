/*
 * Concrete binding for a ConstraintLayout holding three Guidelines and an ImageView, with no
 * variables or expressions, so a binding pass only clears its dirty flags. The public constructor
 * has mapBindings gather the layout's views into a five-slot array, placing views that carry ids
 * according to sViewsWithIds. The private constructor then casts each slot into the superclass
 * fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.yurao.R;

public class ConstraintGuidesBinding extends com.mg.yurao.databinding.GuidelineLayoutBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so these four ids take slots 1 to 4 and the count passed to
        // mapBindings is 5. Adding an id needs both a new slot and a larger count.
        sViewsWithIds.put(R.id.Guideline_Bottom, 1);
        sViewsWithIds.put(R.id.Guideline_Left, 2);
        sViewsWithIds.put(R.id.Guideline_Right, 3);
        sViewsWithIds.put(R.id.ic_point, 4);
    }

    public ConstraintGuidesBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConstraintGuidesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the Guidelines go in as
        // slot 2, slot 3, then slot 1. Renumbering a slot means updating its cast here too, or two
        // Guideline fields would silently swap.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // The root's tag is cleared once mapBindings has used it, and setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Every bit is set until invalidateAll() runs. hasPendingBindings() reports pending work while any bit is nonzero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there is no observed field and every change report is ignored.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags, so hasPendingBindings reports
            // false until invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
}
