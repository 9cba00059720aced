package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Seven views. The layout mirrors RecordItemBinding, but where that has an ImageView this has an
 * EditText, inputField.
 */
public abstract class EditRowBinding extends androidx.databinding.C_2 {

  @androidx.annotation.N_2
  public final TextView actionView;

  @androidx.annotation.N_2
  public final EditText inputField;

  @androidx.annotation.N_2
  public final RelativeLayout container;

  @androidx.annotation.N_2
  public final View dividerTop;

  @androidx.annotation.N_2
  public final View dividerBottom;

  @androidx.annotation.N_2
  public final TextView subtitleView;

  @androidx.annotation.N_2
  public final TextView titleView;

  /**
   * Parameter order is not field order: inputField comes sixth, after the dividers, and titleView
   * comes last. The three TextView and two View parameters can be swapped without a compile error.
   */
  protected EditRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, TextView subtitleView, RelativeLayout container, View dividerTop,
      View dividerBottom, EditText inputField, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.inputField = inputField;
    this.container = container;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @androidx.annotation.N_2
  public static EditRowBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater) {
    // The component-only overload passes a null root and false, so nothing is attached.
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @androidx.annotation.N_2
  public static EditRowBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from m_2.i().
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  @androidx.annotation.N_2
  public static EditRowBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 ViewGroup root, boolean attachToRoot,
      @androidx.annotation.P_2 Object component) {
    // Shares 2131492945 with the other inflate and bind; all three must agree.
    return (EditRowBinding)androidx.databinding.C_2.W(inflater, 2131492945, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.N_2
  public static EditRowBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 Object component) {
    return (EditRowBinding)androidx.databinding.C_2.W(inflater, 2131492945, null, false, component);
  }

  public static EditRowBinding bind(@androidx.annotation.N_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static EditRowBinding bind(@androidx.annotation.N_2 View view,
      @androidx.annotation.P_2 Object component) {
    return (EditRowBinding)androidx.databinding.C_2.l(component, view, 2131492945);
  }
}
