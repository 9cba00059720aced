/*
 * Abstract data binding base for a LinearLayout container holding a title TextView, with static
 * factories that either bind an existing view or inflate R.layout.simple_label. Each convenience
 * factory supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload
 * that takes the component explicitly. Those overloads call ViewDataBinding.bind or
 * inflateInternal and cast the result to this type. The constructor only stores the two views a
 * subclass has already found, so all view lookup happens in the subclass.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.yurao.R;

public abstract class CaptionLinearBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView title;
  @androidx.annotation.NonNull
  public final LinearLayout container;

  /**
   * localFieldCount sizes the base class's table of observed fields. Title and container must be
   * the views found in the inflated layout, because both fields are final and never reassigned.
   */
  protected CaptionLinearBinding(Object bindingComponent, View root, int localFieldCount,
      TextView title, LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.container = container;
  }

  public static CaptionLinearBinding bindView(@androidx.annotation.NonNull View view) {
    // This passes DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptionLinearBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding the library builds for simple_label does
    // not extend this class, so this layout id and the subclass must stay in step.
    return (CaptionLinearBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.simple_label);
  }

  @androidx.annotation.NonNull
  public static CaptionLinearBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CaptionLinearBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflateAndAttachWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CaptionLinearBinding inflateAndAttachWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // With attachToParent true, the inflated root is added to parent. With false, parent only
    // supplies the root's layout params.
    return (CaptionLinearBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.simple_label, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CaptionLinearBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // A null parent with attach false returns a detached root whose layout_ attributes have
    // nothing to resolve against; the caller must add getRoot() to a hierarchy itself.
    return (CaptionLinearBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.simple_label, null, false, bindingComponent);
  }
}
