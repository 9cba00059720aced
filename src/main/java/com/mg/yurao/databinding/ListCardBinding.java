/*
 * Holds typed references to nine views of one card layout: an icon, title, subtitle, detail, time
 * and date texts, an action button, and two containers (a LinearLayout and a RelativeLayout). Each
 * inflate and bind overload ends in a ViewDataBinding call with one fixed integer and casts the
 * result. The overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * subclass the library creates fills the fields once through the protected constructor.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ListCardBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final LinearLayout infoLayout;

  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final TextView detailView;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView timeView;

  @androidx.annotation.NonNull
  public final TextView dateView;

  @androidx.annotation.NonNull
  public final Button actionButton;

  /**
   * Five parameters are TextViews, so the compiler cannot check their order. A subclass must
   * supply them as titleView, subtitleView, detailView, timeView and dateView, in the positions
   * shown.
   */
  protected ListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, LinearLayout infoLayout, TextView subtitleView,
      TextView detailView, RelativeLayout contentLayout, TextView timeView, TextView dateView,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.infoLayout = infoLayout;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.contentLayout = contentLayout;
    this.timeView = timeView;
    this.dateView = dateView;
    this.actionButton = actionButton;
  }

  @androidx.annotation.NonNull
  public static ListCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the component-only overload, which passes a null parent and false, so the card is
    // returned unattached. The three-argument form lets a parent be given.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ListCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ListCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // This integer must stay equal to the one in the other inflate overload and in bind. The
    // result is cast, so a different binding type throws ClassCastException.
    return (ListCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492949, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ListCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (ListCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492949, null, false, component);
  }

  public static ListCardBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view rather than inflating one. The cast requires that the view come
   * from the same layout as the inflate calls.
   */
  @Deprecated
  public static ListCardBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ListCardBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492949);
  }
}
