package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Nine views. Every inflate and bind overload resolves to 2131492949.
 */
public abstract class ListCardBinding extends androidx.databinding.C_2 {

  @androidx.annotation.N_2
  public final ImageView iconView;

  @androidx.annotation.N_2
  public final TextView titleView;

  @androidx.annotation.N_2
  public final LinearLayout infoLayout;

  @androidx.annotation.N_2
  public final TextView subtitleView;

  @androidx.annotation.N_2
  public final TextView detailView;

  @androidx.annotation.N_2
  public final RelativeLayout contentLayout;

  @androidx.annotation.N_2
  public final TextView timeView;

  @androidx.annotation.N_2
  public final TextView dateView;

  @androidx.annotation.N_2
  public final Button actionButton;

  /**
   * There are five TextView parameters: titleView, subtitleView, detailView, timeView and
   * dateView. ListCardBindingImpl fills them by position from indices 7, 3, 4, 8 and 6, so any
   * reorder here must be matched there.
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

  @androidx.annotation.N_2
  public static ListCardBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater) {
    // Passes a null root and false through the component-only overload, so the card is not
    // attached.
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @androidx.annotation.N_2
  public static ListCardBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from m_2.i().
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  @androidx.annotation.N_2
  public static ListCardBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 ViewGroup root, boolean attachToRoot,
      @androidx.annotation.P_2 Object component) {
    // Same constant as the other inflate and bind; keep all three equal.
    return (ListCardBinding)androidx.databinding.C_2.W(inflater, 2131492949, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.N_2
  public static ListCardBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 Object component) {
    return (ListCardBinding)androidx.databinding.C_2.W(inflater, 2131492949, null, false, component);
  }

  public static ListCardBinding bind(@androidx.annotation.N_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static ListCardBinding bind(@androidx.annotation.N_2 View view,
      @androidx.annotation.P_2 Object component) {
    return (ListCardBinding)androidx.databinding.C_2.l(component, view, 2131492949);
  }
}
