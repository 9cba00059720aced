/*
 * Gives typed access to fourteen views of one toolbar-style layout: a ConstraintLayout, three
 * icons, a check box, a Toolbar, six text views, an info LinearLayout and a divider. Twelve fields
 * are marked NonNull; badgeView and divider are marked Nullable. Each inflate and bind overload
 * ends in a ViewDataBinding call with one fixed integer and casts the result. The overloads
 * without a component obtain DataBindingUtil.getDefaultComponent() first. A subclass sets the
 * fields once through the protected constructor.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ToolbarPanelBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView leftIcon;

  @androidx.annotation.NonNull
  public final ImageView rightIcon;

  @androidx.annotation.NonNull
  public final ImageView moreIcon;

  @androidx.annotation.NonNull
  public final AppCompatCheckBox checkBox;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final LinearLayout infoLayout;

  @androidx.annotation.NonNull
  public final TextView timeView;

  /**
   * Unlike most fields, this is marked Nullable, like the root and component parameters that the
   * no-root overload fills with null. Do not assume it is set.
   */
  @androidx.annotation.Nullable
  public final TextView badgeView;

  @androidx.annotation.NonNull
  public final TextView countView;

  @androidx.annotation.NonNull
  public final TextView detailView;

  /**
   * Marked Nullable like badgeView, so check it before use.
   */
  @androidx.annotation.Nullable
  public final View divider;

  /**
   * Fourteen views are passed by position, in field order. Six of them are TextViews, so swapping,
   * for example, timeView and countView still compiles but binds the wrong views. A subclass must
   * keep this exact order.
   */
  protected ToolbarPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, ImageView moreIcon,
      AppCompatCheckBox checkBox, Toolbar toolbar, TextView titleView, TextView subtitleView,
      LinearLayout infoLayout, TextView timeView, TextView badgeView, TextView countView,
      TextView detailView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.moreIcon = moreIcon;
    this.checkBox = checkBox;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.infoLayout = infoLayout;
    this.timeView = timeView;
    this.badgeView = badgeView;
    this.countView = countView;
    this.detailView = detailView;
    this.divider = divider;
  }

  @androidx.annotation.NonNull
  public static ToolbarPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, which inflates with a null parent and false, so
    // the panel is returned unattached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ToolbarPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ToolbarPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // This integer must equal the one in the other inflate overload and in bind. The result is
    // cast, so a different binding type throws ClassCastException.
    return (ToolbarPanelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492896, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ToolbarPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (ToolbarPanelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492896, null, false, component);
  }

  public static ToolbarPanelBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view instead of inflating one. The view must come from the same layout as
   * the inflate calls, or the cast fails.
   */
  @Deprecated
  public static ToolbarPanelBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ToolbarPanelBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492896);
  }
}
