/*
 * Exposes a title TextView and a SlideRecyclerView from one layout as a typed binding. Each
 * inflate and bind overload ends in a ViewDataBinding call with one fixed integer and casts the
 * result to this type. Overloads without a component supply DataBindingUtil.getDefaultComponent().
 * The subclass the library creates sets both fields once through the protected constructor.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldetro.subtitle.view.SlideRecyclerView;

public abstract class SlideRecyclerBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final SlideRecyclerView recyclerView;

  /**
   * The title comes before the recycler view. The two have different types, so swapping them in a
   * subclass call does not compile.
   */
  protected SlideRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, SlideRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  @androidx.annotation.NonNull
  public static SlideRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Forwards to the component-only overload with the default from DataBindingUtil.getDefaultComponent(). That overload passes
    // a null root and false, so the result is never attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SlideRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root is returned unattached; with true it is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SlideRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The same integer appears in the other inflate overload and in bind. All three must match for
    // the cast to SlideRecyclerBinding to succeed.
    return (SlideRecyclerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492944, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SlideRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (SlideRecyclerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492944, null, false, component);
  }

  public static SlideRecyclerBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view from the same layout instead of inflating one. A view from any other
   * layout makes the cast fail.
   */
  @Deprecated
  public static SlideRecyclerBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (SlideRecyclerBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492944);
  }
}
