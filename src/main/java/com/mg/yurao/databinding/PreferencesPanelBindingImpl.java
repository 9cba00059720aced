/*
 * Builds a PreferencesPanelBinding over an existing view tree. mapBindings fills a 17-element
 * array from the static id-to-slot table. The private constructor casts the slots and hands them
 * to the parent, and the dirty flag records whether a rebind is pending. The root view is itself
 * the ScrollView stored as scrollContainer, taken from slot 0, so there is no separate private
 * root field.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class PreferencesPanelBindingImpl extends PreferencesPanelBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Sixteen ids map to slots 1 to 16; slot 0 is the root, which gives the 17 passed to
   * mapBindings.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  // view ids mapped to their slots in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296986, 1);
    sViewsWithIds.put(2131296782, 2);
    sViewsWithIds.put(2131296358, 3);
    sViewsWithIds.put(2131296341, 4);
    sViewsWithIds.put(2131296339, 5);
    sViewsWithIds.put(2131296348, 6);
    sViewsWithIds.put(2131296338, 7);
    sViewsWithIds.put(2131296340, 8);
    sViewsWithIds.put(2131296952, 9);
    sViewsWithIds.put(2131296951, 10);
    sViewsWithIds.put(2131296926, 11);
    sViewsWithIds.put(2131296872, 12);
    sViewsWithIds.put(2131296869, 13);
    sViewsWithIds.put(2131296868, 14);
    sViewsWithIds.put(2131296867, 15);
    sViewsWithIds.put(2131296875, 16);
  }

  public PreferencesPanelBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private PreferencesPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order. Slot 3 (id 2131296358) is passed as
    // mainSwitch, and slot 0, the root, is passed as scrollContainer. A view of another type under
    // a mapped id fails its cast here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.Switch) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.ScrollView) bindings[0]
        , (android.view.View) bindings[15]
        , (android.widget.Switch) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.Switch) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.SeekBar) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        );
    // Because the root is also a public field, its tag is cleared through scrollContainer before
    // setRootTag attaches this binding to root.
    this.scrollContainer.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so the rebind it schedules sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 1 marks a full rebind as pending; requestRebind schedules executeBindings,
        // which clears it.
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
    // There are no expressions, so executing only sets dirtyFlags to 0, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
