/*
 * Builds a DetailPanelBinding from an inflated view tree and tracks whether a rebind is pending.
 * The public constructor asks ViewDataBinding.mapBindings to fill a 24-slot array using the
 * id-to-slot table built in the static block. The private constructor then casts each slot to its
 * view type and passes the views to the parent in field order. No expressions are bound, so the
 * dirty flag only records that a rebind was requested, and executeBindings merely clears it.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class DetailPanelBindingImpl extends DetailPanelBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot 0 is absent from this table because it holds the root view; the highest slot, 23, plus
   * the root gives the 24 passed to mapBindings.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  // view ids mapped to their slots in the bindings array
  static {
    // A null include table tells mapBindings that this panel contains no included layouts to bind.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296976, 1);
    sViewsWithIds.put(2131296620, 2);
    sViewsWithIds.put(2131296975, 3);
    sViewsWithIds.put(2131296793, 4);
    sViewsWithIds.put(2131296391, 5);
    sViewsWithIds.put(2131296579, 6);
    sViewsWithIds.put(2131296701, 7);
    sViewsWithIds.put(2131296956, 8);
    sViewsWithIds.put(2131297048, 9);
    sViewsWithIds.put(2131296720, 10);
    sViewsWithIds.put(2131296735, 11);
    sViewsWithIds.put(2131297050, 12);
    sViewsWithIds.put(2131297049, 13);
    sViewsWithIds.put(2131297047, 14);
    sViewsWithIds.put(2131296754, 15);
    sViewsWithIds.put(2131296905, 16);
    sViewsWithIds.put(2131296901, 17);
    sViewsWithIds.put(2131297060, 18);
    sViewsWithIds.put(2131297054, 19);
    sViewsWithIds.put(2131296782, 20);
    sViewsWithIds.put(2131296771, 21);
    sViewsWithIds.put(2131297051, 22);
    sViewsWithIds.put(2131296377, 23);
  }
  // views
  @androidx.annotation.NonNull
  private final RelativeLayout mboundView0;

  public DetailPanelBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // The array size must be one more than the highest slot in sViewsWithIds, or slot 23 would not
    // fit.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private DetailPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the parent constructor in its parameter order, not in slot order. The view with
    // id 2131296377 lands in slot 23, which is the first widget argument and so becomes titleText,
    // while slot 1 (id 2131296976) becomes actionLayout. A cast throws ClassCastException if the
    // layout puts a different widget type under one of these ids.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[23]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.ProgressBar) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (android.widget.ScrollView) bindings[4]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[22]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[18]
        );
    // The root RelativeLayout sits in slot 0 and is kept privately. Clearing its tag removes the
    // marker the inflated layout carried, and setRootTag then records this binding on root so the
    // view can be mapped back to it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This call comes last, after every field is set, so the rebind it schedules sees a fully
    // built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // dirtyFlags is only read or written while holding this object's lock, so calls from different
    // threads see one value.
    synchronized(this) {
        // The value 1 marks a full rebind as pending; requestRebind then schedules executeBindings
        // rather than running it inline.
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
