/*
 * Gives typed access to seven views of one row layout: a title, subtitle and action text, an icon,
 * two dividers and the enclosing RelativeLayout. Its field set matches EditRowBinding's, except
 * that an ImageView takes the place of the input field. Each static inflate and bind method
 * reaches a ViewDataBinding call with one fixed integer and casts the result. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RecordItemBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView actionView;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final View dividerTop;

  @androidx.annotation.NonNull
  public final View dividerBottom;

  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final TextView titleView;

  /**
   * Parameters are positional: actionView, subtitleView, container, iconView, the two dividers,
   * then titleView. The two View dividers and the three TextViews can be swapped without a compile
   * error, so the subclass must keep this order.
   */
  protected RecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, TextView subtitleView, RelativeLayout container, ImageView iconView,
      View dividerTop, View dividerBottom, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.container = container;
    this.iconView = iconView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @androidx.annotation.NonNull
  public static RecordItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes through the component-only overload, which inflates with a null parent and false, so
    // nothing is attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static RecordItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecordItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Keep this integer equal in both inflate overloads and in bind. A mismatch makes the cast to
    // RecordItemBinding fail at runtime.
    return (RecordItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492893, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecordItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (RecordItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492893, null, false, component);
  }

  public static RecordItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, this wraps a view that already exists. The view must come from the same layout
   * as the inflate calls, or the cast fails.
   */
  @Deprecated
  public static RecordItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (RecordItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492893);
  }
}
