/*
 * Abstract data binding base for text_recycler, exposing a title TextView and a RecyclerView list,
 * with static factories that bind an existing view or inflate that layout. Convenience factories
 * supply DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads, which call
 * ViewDataBinding.bind or inflateInternal and cast the result. RecyclerConstraintBinding is a
 * concrete subclass; it locates both views and passes title before list to the constructor.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.yurao.R;

public abstract class TextRecyclerBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView title;
  @androidx.annotation.NonNull
  public final RecyclerView list;

  protected TextRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
      TextView title, RecyclerView list) {
    // localFieldCount sizes the base class's table of observed fields. Both views are stored only
    // once, since the fields are final.
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.list = list;
  }

  public static TextRecyclerBinding bindView(@androidx.annotation.NonNull View view) {
    // The component passed on is DataBindingUtil.getDefaultComponent().
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextRecyclerBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast throws ClassCastException unless the binding the library builds for text_recycler
    // extends this class.
    return (TextRecyclerBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.text_recycler);
  }

  @androidx.annotation.NonNull
  public static TextRecyclerBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // it to a parent.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static TextRecyclerBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflateAndAttachWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TextRecyclerBinding inflateAndAttachWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // attachToParent true adds the root to parent. False uses parent only to build the root's
    // layout params.
    return (TextRecyclerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.text_recycler, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TextRecyclerBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // The inflated root is detached; callers must attach getRoot() themselves.
    return (TextRecyclerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.text_recycler, null, false, bindingComponent);
  }
}
