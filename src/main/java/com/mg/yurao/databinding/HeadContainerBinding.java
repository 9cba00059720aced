/*
 * Abstract data binding base for head_container, whose header is an included layout with its own
 * ItemImageTextBinding (topHead) above a FrameLayout container. Static factories either bind an
 * existing view or inflate the layout, filling in the default component and delegating to
 * deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal and cast the
 * result. The constructor stores the nested binding and container that a subclass has already
 * resolved, so callers reach the header's views through topHead.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mg.yurao.R;

public abstract class HeadContainerBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final ItemImageTextBinding topHead;
  @androidx.annotation.NonNull
  public final FrameLayout container;

  protected HeadContainerBinding(Object bindingComponent, View root, int localFieldCount,
      ItemImageTextBinding topHead, FrameLayout container) {
    // topHead is a binding object, not a View. A subclass that needs its changes observed must
    // count it in localFieldCount, as TopHeadBinding does by passing 1.
    super(bindingComponent, root, localFieldCount);
    this.topHead = topHead;
    this.container = container;
  }

  public static HeadContainerBinding bindView(@androidx.annotation.NonNull View view) {
    // This passes DataBindingUtil.getDefaultComponent() as the component to the deprecated overload. inflateView and
    // inflateAndAttach do the same.
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadContainerBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast throws ClassCastException unless the binding the library builds for head_container
    // extends this class.
    return (HeadContainerBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.head_container);
  }

  @androidx.annotation.NonNull
  public static HeadContainerBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static HeadContainerBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflateAndAttachWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HeadContainerBinding inflateAndAttachWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // attachToParent true adds the root to parent. False uses parent only to supply the root's
    // layout params.
    return (HeadContainerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.head_container, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HeadContainerBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // The returned root is detached; callers add getRoot() to a parent themselves.
    return (HeadContainerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.head_container, null, false, bindingComponent);
  }
}
