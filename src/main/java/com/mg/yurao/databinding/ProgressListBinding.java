/*
 * Holds the views of the progress list layout as public final fields and creates bindings for that
 * layout. The inflate overloads build a new view tree from the layout resource, while bind wraps
 * an existing one. Both go through ViewDataBinding, which returns the concrete subclass, and the
 * overloads without a component use DataBindingUtil's default.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final ProgressBar progressIndicator;

  @androidx.annotation.NonNull
  public final RecyclerView listRecycler;

  @androidx.annotation.NonNull
  public final TextView footerText;

  /**
   * Stores each view in the field named like its parameter, so subclasses must supply the views in
   * this order.
   */
  protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView subtitleText, ProgressBar progressIndicator,
      RecyclerView listRecycler, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.progressIndicator = progressIndicator;
    this.listRecycler = listRecycler;
    this.footerText = footerText;
  }

  /**
   * Inflates detached: equivalent to the four-argument form with a null root, attachToRoot false
   * and the default component.
   */
  @androidx.annotation.NonNull
  public static ProgressListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ProgressListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // 2131492939 is the layout resource of this binding
    return (ProgressListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492939, null, false, component);
  }

  /**
   * If attachToRoot is true, the inflated tree is added under root; if false, root only lends its
   * layout parameters.
   */
  @androidx.annotation.NonNull
  public static ProgressListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ProgressListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Every factory uses the same layout resource, 2131492939. A different value in one factory
    // would yield a binding of another type and fail this cast.
    return (ProgressListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492939, root, attachToRoot, component);
  }

  /**
   * Wraps views already inflated from this layout without inflating them again.
   */
  public static ProgressListBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressListBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must belong to this layout; the library checks the resource before creating the
    // binding.
    return (ProgressListBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492939);
  }
}
