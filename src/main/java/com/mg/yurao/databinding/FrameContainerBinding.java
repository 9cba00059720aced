/*
 * Exposes the single FrameLayout of one layout as a typed binding. Each inflate and bind overload
 * ends in a ViewDataBinding call with the same fixed integer and casts the result. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() first.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final FrameLayout container;

  /**
   * The local field count is handed to ViewDataBinding unchanged; the subclass shown passes 0.
   */
  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @androidx.annotation.NonNull
  public static FrameContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, so the root is inflated with a null parent and
    // false and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FrameContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FrameContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Uses the same integer as the other inflate overload and bind. Keep all three equal, or the
    // cast to FrameContainerBinding fails.
    return (FrameContainerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492895, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FrameContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (FrameContainerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492895, null, false, component);
  }

  public static FrameContainerBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating one. The view must come from the same layout as
   * the inflate calls, or the cast fails.
   */
  @Deprecated
  public static FrameContainerBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FrameContainerBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492895);
  }
}
