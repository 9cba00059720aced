/*
 * Concrete binding for a LinearLayout-rooted layout with no bindable variables. It maps six child
 * views by id and hands them to BaseDataBinding. A single dirty bit tracks whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings only clears it,
 * because there are no expressions to evaluate.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.yurao.R;

public class ContentEditBinding extends BaseDataBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to the slot it fills in the array from mapBindings. Slot 0 is the root, so the
   * array has seven entries, matching the 7 passed to mapBindings.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back_icon, 1);
    sViewsWithIds.put(R.id.clear_icon, 2);
    sViewsWithIds.put(R.id.copy_icon, 3);
    sViewsWithIds.put(R.id.edit_input, 4);
    sViewsWithIds.put(R.id.message_list, 5);
    sViewsWithIds.put(R.id.source_language, 6);
  }

  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 and becomes 1 when the constructor calls invalidateAll; executeBindings sets it
   * to 0.
   */
  private long dirtyFlags = -1L;

  public ContentEditBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ContentEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (EditText) bindings[5]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared and setRootTag then records this binding on root, so the view can
    // be traced back to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or any invalidateAll until executeBindings runs.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // Reports every variable id as set, although nothing is stored.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
