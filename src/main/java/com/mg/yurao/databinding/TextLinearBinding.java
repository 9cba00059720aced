/*
 * Abstract data binding base for text_linear, exposing a title TextView and a LinearLayout
 * container, with static factories that bind an existing view or inflate that layout. Each
 * convenience factory supplies DataBindingUtil.getDefaultComponent() to a deprecated overload,
 * which calls ViewDataBinding.bind or inflateInternal and casts the result to this type.
 * Subclasses such as TitleBarBinding resolve both views and pass them to the constructor, where
 * they are stored once as final fields.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.yurao.R;

public abstract class TextLinearBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView title;
  @androidx.annotation.NonNull
  public final LinearLayout container;

  protected TextLinearBinding(Object bindingComponent, View root, int localFieldCount,
      TextView title, LinearLayout container) {
    // localFieldCount sizes the base class's table of observed fields; TitleBarBinding passes 0
    // because it observes nothing.
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.container = container;
  }

  public static TextLinearBinding bindView(@androidx.annotation.NonNull View view) {
    // This hands DataBindingUtil.getDefaultComponent() to the deprecated overload as the component.
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextLinearBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast throws ClassCastException unless the binding the library builds for text_linear
    // extends this class.
    return (TextLinearBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.text_linear);
  }

  @androidx.annotation.NonNull
  public static TextLinearBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static TextLinearBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // This forwards parent and attachToParent unchanged, adding only the component from
    // DataBindingUtil.getDefaultComponent().
    return inflateAndAttachWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TextLinearBinding inflateAndAttachWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // attachToParent true adds the root to parent. False uses parent only for the root's layout
    // params.
    return (TextLinearBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.text_linear, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TextLinearBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // The returned root is detached; callers add getRoot() to a hierarchy themselves.
    return (TextLinearBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.text_linear, null, false, bindingComponent);
  }
}
