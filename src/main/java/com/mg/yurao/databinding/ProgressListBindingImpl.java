/*
 * Builds a ProgressListBinding from an inflated tree. mapBindings fills a 7-slot array from the id
 * table, the private constructor casts each slot and passes them to the parent, and the root
 * RelativeLayout is kept separately. No values are bound, so the dirty flag only tracks whether a
 * requested rebind has run.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ProgressListBindingImpl extends ProgressListBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Six ids take slots 1 to 6; slot 0 holds the root, which is why mapBindings is asked for 7.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  // view ids mapped to their slots in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297060, 1);
    sViewsWithIds.put(2131296782, 2);
    sViewsWithIds.put(2131296771, 3);
    sViewsWithIds.put(2131296377, 4);
    sViewsWithIds.put(2131296547, 5);
    sViewsWithIds.put(2131296407, 6);
  }
  // views
  @androidx.annotation.NonNull
  private final RelativeLayout mboundView0;

  public ProgressListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ProgressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from field order. Id 2131296377 is mapped to slot 4, which is the first
    // argument and so becomes titleText; slot 1 becomes footerText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clearing the root's tag and then calling setRootTag lets the root view be mapped back to
    // this binding.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after all fields are set, so the scheduled rebind sees a finished binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock; 1 marks a full rebind as pending until executeBindings resets it to
        // 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
