/*
 * Gives typed access to seven views of one inflated layout: a title, a subtitle, an action text,
 * an editable input field, two dividers and the enclosing RelativeLayout. Each static inflate and
 * bind method ends in a ViewDataBinding call with the same fixed integer and casts the result to
 * this type. The subclass that the library builds fills the fields once through the protected
 * constructor. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class EditRowBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView actionView;

  @androidx.annotation.NonNull
  public final EditText inputField;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final View dividerTop;

  @androidx.annotation.NonNull
  public final View dividerBottom;

  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final TextView titleView;

  /**
   * Views arrive by position, in an order that differs from the field order. A subclass must pass
   * them in exactly this sequence, because swapping two arguments of the same type, such as the
   * two dividers or the three text views, still compiles but binds the wrong views.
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

  @androidx.annotation.NonNull
  public static EditRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the component-only overload, which passes a null parent and false, so the
    // returned root is not attached to any parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static EditRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EditRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // This integer must match the one in the other inflate overload and in bind. The cast throws
    // ClassCastException if the library returns a different binding type.
    return (EditRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492945, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EditRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (EditRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492945, null, false, component);
  }

  public static EditRowBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view instead of inflating a new one. The result is cast the same
   * way, so the view must come from the same layout as the inflate calls.
   */
  @Deprecated
  public static EditRowBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (EditRowBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492945);
  }
}
