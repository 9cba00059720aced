/*
 * Abstract data binding base for the frame layout, exposing its FrameLayout container, with static
 * factories that bind an existing view or inflate R.layout.frame. The convenience factories add
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that take an explicit
 * component. Those overloads call ViewDataBinding.bind or inflateInternal and cast the result. A
 * subclass locates the container and passes it to the constructor.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mg.yurao.R;

public abstract class FrameBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final FrameLayout container;

  protected FrameBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout container) {
    // localFieldCount sizes the base class's table of observed fields. The container is stored
    // only once, because the field is final.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }

  public static FrameBinding bindView(@androidx.annotation.NonNull View view) {
    // DataBindingUtil.getDefaultComponent() is passed on as the component.
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast fails with ClassCastException unless the binding the library creates for
    // R.layout.frame extends this class.
    return (FrameBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.frame);
  }

  @androidx.annotation.NonNull
  public static FrameBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FrameBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent. False uses parent only for the root's
    // layout params, and a null parent then supplies none.
    return inflateAndAttachWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FrameBinding inflateAndAttachWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (FrameBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frame, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FrameBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // Passing null and false inflates a detached root; the caller must add binding.getRoot() to a
    // hierarchy itself.
    return (FrameBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frame, null, false, bindingComponent);
  }
}
