/*
 * Concrete binding for a LinearLayout root that includes top_new_head_view as a nested
 * ItemImageTextBinding and holds a FrameLayout container, filling HeadContainerBinding's fields.
 * The public constructor has mapBindings fill a three-slot array: slot 0 holds the root, slot 1
 * the included layout's binding as declared in sIncludes, and slot 2 the container found by id. It
 * forwards invalidateAll, pending checks, the lifecycle owner and execution to topHead. It also
 * watches topHead as local field 0, so a change report from the nested binding sets dirty bit 0x1
 * and asks for a rebind.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.mg.yurao.R;

public class TopHeadBinding extends com.mg.yurao.databinding.HeadContainerBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 3 matches the slot count given to mapBindings. setIncludes records that the view in
        // slot 0 contains one include named top_new_head_view, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"top_new_head_view"}, new int[] {1}, new int[] {R.layout.top_new_head_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout headRoot;

    public TopHeadBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopHeadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, which onFieldChange sees as localFieldId
        // 0, meaning topHead.
        super(bindingComponent, root, 1
            , (ItemImageTextBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Registers topHead as a child of this binding, so its change reports reach onFieldChange.
        setContainedBinding(this.topHead);
        this.headRoot = (android.widget.LinearLayout) bindings[0];
        this.headRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 records a change reported by topHead and bit 0x2 records a full invalidation. For
     * example, invalidateAll followed by a topHead report gives 0x2 | 0x1 = 0x3, which
     * executeBindings resets to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so LiveData it observes follows this binding's
        // lifecycle as well.
        topHead.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, so this returns true while topHead still
        // has dirty flags even if this binding has none.
        if (topHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating topHead as well means a full rebind refreshes the included header, not just
        // this binding's flags.
        topHead.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopHeadChanged((com.mg.yurao.databinding.ItemImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopHeadChanged(ItemImageTextBinding TopHead, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true, which asks for a rebind; any other id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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
            mDirtyFlags = 0;
        }
        // Runs topHead's pending bindings in this same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(topHead);
    }
}
