/*
 * Exposes the views of the row item layout as public final fields and provides factories to
 * inflate or bind it. Each factory delegates to ViewDataBinding with this layout resource, which
 * returns the concrete subclass built through the protected constructor. Overloads without a
 * component pass DataBindingUtil's default. Callers then set text and images on the fields
 * directly.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RowItemBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView imageIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout1;

  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout2;

  @androidx.annotation.NonNull
  public final LinearLayout contentLinear;

  @androidx.annotation.NonNull
  public final TextView labelText;

  @androidx.annotation.NonNull
  public final TextView valueText;

  @androidx.annotation.NonNull
  public final ImageView arrowImage;

  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout3;

  @androidx.annotation.NonNull
  public final TextView detailText;

  @androidx.annotation.NonNull
  public final LinearLayout actionsLinear;

  @androidx.annotation.NonNull
  public final TextView statusText;

  @androidx.annotation.NonNull
  public final TextView captionText;

  @androidx.annotation.NonNull
  public final ImageView badgeImage;

  /**
   * Fields receive the parameters one-to-one in declaration order. There are three RelativeLayout
   * and five TextView parameters, so a subclass that swaps two of the same type still compiles yet
   * wires the wrong view.
   */
  protected RowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, RelativeLayout rowLayout1, RelativeLayout rowLayout2,
      LinearLayout contentLinear, TextView labelText, TextView valueText, ImageView arrowImage,
      RelativeLayout rowLayout3, TextView detailText, LinearLayout actionsLinear,
      TextView statusText, TextView captionText, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.contentLinear = contentLinear;
    this.labelText = labelText;
    this.valueText = valueText;
    this.arrowImage = arrowImage;
    this.rowLayout3 = rowLayout3;
    this.detailText = detailText;
    this.actionsLinear = actionsLinear;
    this.statusText = statusText;
    this.captionText = captionText;
    this.badgeImage = badgeImage;
  }

  /**
   * Inflates detached, with a null root, no attachment and the default component.
   */
  @androidx.annotation.NonNull
  public static RowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload with a null root and attachToRoot false.
   */
  @androidx.annotation.NonNull
  @Deprecated
  public static RowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // 2131492937 is the layout resource of this binding
    return (RowItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492937, null, false, component);
  }

  /**
   * Passing a parent lets the XML root's layout parameters be generated from it; attachToRoot true
   * also adds the row to that parent.
   */
  @androidx.annotation.NonNull
  public static RowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static RowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the library mapping resource 2131492937 to a RowItemBinding subclass, so
    // all factories here share that number.
    return (RowItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492937, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again.
   */
  public static RowItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The library checks the view's layout against 2131492937 before building the binding.
    return (RowItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492937);
  }
}
