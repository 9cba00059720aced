/*
 * Concrete binding for a layout whose root is a RelativeLayout and whose views match the fields of
 * RecyclerLayoutBinding. Its static table gives seventeen view ids the array slots 1 to 17.
 * mapBindings fills an 18-slot array from the root tree, and the private constructor casts each
 * slot and passes it to RecyclerLayoutBinding in that class's parameter order. Because the layout
 * declares no variables or observed fields, binding work reduces to setting, reading and clearing
 * a single dirty flag.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class RecyclerConstraintBindingImpl extends RecyclerLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a distinct slot from 1 to 17, and slot 0 stays for the root. listTitleText
        // (11) and listSubtitleText (15) later fill the base's titleText and subtitleText
        // parameters.
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.guidelineRight, 4);
        sViewsWithIds.put(R.id.guidelineBottom, 5);
        sViewsWithIds.put(R.id.guidelineLeft, 6);
        sViewsWithIds.put(R.id.guidelineTop, 7);
        sViewsWithIds.put(R.id.group, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.imageView3, 10);
        sViewsWithIds.put(R.id.listTitleText, 11);
        sViewsWithIds.put(R.id.topLayout, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.textView2, 14);
        sViewsWithIds.put(R.id.listSubtitleText, 15);
        sViewsWithIds.put(R.id.textView1, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RecyclerConstraintBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindings, @androidx.annotation.NonNull View root) {
        // 18 is the array length: 17 ids plus the root in slot 0.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 18, sIncludes, sViewsWithIds));
    }
    private RecyclerConstraintBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The arguments follow RecyclerLayoutBinding's parameter order, not slot order. For
        // example, guidelineLeft and guidelineTop come from slots 6 and 7, and guidelineRight and
        // guidelineBottom from 4 and 5. If the table or the parameter list changes without the
        // other, a view lands in the wrong field or a cast throws ClassCastException.
        super(bindings, root, 0
            , (android.widget.ImageView) bindingComponents[2]
            , (androidx.constraintlayout.widget.Group) bindingComponents[8]
            , (android.widget.ImageView) bindingComponents[9]
            , (androidx.constraintlayout.widget.Guideline) bindingComponents[6]
            , (androidx.constraintlayout.widget.Guideline) bindingComponents[7]
            , (androidx.constraintlayout.widget.Guideline) bindingComponents[4]
            , (androidx.constraintlayout.widget.Guideline) bindingComponents[5]
            , (android.widget.ImageView) bindingComponents[10]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[12]
            , (android.widget.RelativeLayout) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[3]
            , (android.widget.TextView) bindingComponents[15]
            , (android.widget.TextView) bindingComponents[16]
            , (android.widget.TextView) bindingComponents[14]
            , (android.widget.TextView) bindingComponents[13]
            );
        // Slot 0, the root RelativeLayout, is kept privately as rootLayout. Its tag is cleared
        // before setRootTag links the root to this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit this binding uses, and any nonzero value counts as
                // pending.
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
        // With no variables to set, any id and value are accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since 0 was passed as the local field count, so no change ever
        // triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives bound values. The flag is cleared, so hasPendingBindings stays
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
