/*
 * Builds a RowItemBinding over an inflated row. mapBindings fills a 14-slot array from the static
 * id table, the private constructor casts each slot into the parent's parameter order, and the
 * ConstraintLayout root is kept in a private field. The dirty flag, guarded by the object's lock,
 * records a pending rebind that executeBindings simply clears, because there are no bound values.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class RowItemBindingImpl extends RowItemBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Thirteen ids occupy slots 1 to 13; with slot 0 for the root, that gives the 14 passed to
   * mapBindings.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  // view ids mapped to their slots in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296873, 1);
    sViewsWithIds.put(2131296996, 2);
    sViewsWithIds.put(2131296870, 3);
    sViewsWithIds.put(2131296871, 4);
    sViewsWithIds.put(2131296939, 5);
    sViewsWithIds.put(2131296617, 6);
    sViewsWithIds.put(2131296995, 7);
    sViewsWithIds.put(2131296611, 8);
    sViewsWithIds.put(2131296619, 9);
    sViewsWithIds.put(2131296998, 10);
    sViewsWithIds.put(2131297059, 11);
    sViewsWithIds.put(2131296624, 12);
    sViewsWithIds.put(2131296999, 13);
  }
  // views
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RowItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private RowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked mapping: id 2131296611 goes to slot 8, which is the first argument and so becomes
    // imageIcon, while slot 1 becomes arrowImage. Each cast throws ClassCastException if the
    // layout puts another widget type under that id.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        );
    // The root here is a ConstraintLayout rather than a RelativeLayout, so this cast must follow
    // the layout's root type.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    // Records this binding on root so lookups from the view find it, after the root's old tag was
    // cleared.
    setRootTag(root);
    // Called as the last step, so the rebind it schedules sees all fields assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 1 marks everything for rebinding until executeBindings resets it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the scheduled executeBindings has run.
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
