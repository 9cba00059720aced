package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fourteen views. Every inflate and bind overload resolves to 2131492896.
 */
public abstract class ToolbarPanelBinding extends androidx.databinding.C_2 {

  @androidx.annotation.N_2
  public final ConstraintLayout rootLayout;

  @androidx.annotation.N_2
  public final ImageView leftIcon;

  @androidx.annotation.N_2
  public final ImageView rightIcon;

  @androidx.annotation.N_2
  public final ImageView moreIcon;

  @androidx.annotation.N_2
  public final AppCompatCheckBox checkBox;

  @androidx.annotation.N_2
  public final Toolbar toolbar;

  @androidx.annotation.N_2
  public final TextView titleView;

  @androidx.annotation.N_2
  public final TextView subtitleView;

  @androidx.annotation.N_2
  public final LinearLayout infoLayout;

  @androidx.annotation.N_2
  public final TextView timeView;

  /**
   * Unlike most fields, this is marked P_2, like the root and component parameters that the
   * no-root overload fills with null. Do not assume it is set.
   */
  @androidx.annotation.P_2
  public final TextView badgeView;

  @androidx.annotation.N_2
  public final TextView countView;

  @androidx.annotation.N_2
  public final TextView detailView;

  /**
   * Marked P_2 like badgeView, so check it before use.
   */
  @androidx.annotation.P_2
  public final View divider;

  /**
   * There are six TextView and three ImageView parameters. Callers fill them by position, so a
   * swap among them still compiles.
   */
  protected ToolbarPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, ImageView moreIcon,
      AppCompatCheckBox checkBox, Toolbar toolbar, TextView titleView, TextView subtitleView,
      LinearLayout infoLayout, TextView timeView, TextView badgeView, TextView countView,
      TextView detailView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.moreIcon = moreIcon;
    this.checkBox = checkBox;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.infoLayout = infoLayout;
    this.timeView = timeView;
    this.badgeView = badgeView;
    this.countView = countView;
    this.detailView = detailView;
    this.divider = divider;
  }

  @androidx.annotation.N_2
  public static ToolbarPanelBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater) {
    // The component-only overload passes a null root and false, so nothing is attached.
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @androidx.annotation.N_2
  public static ToolbarPanelBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from m_2.i().
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  @androidx.annotation.N_2
  public static ToolbarPanelBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 ViewGroup root, boolean attachToRoot,
      @androidx.annotation.P_2 Object component) {
    // Keep this constant equal to the one in the other inflate and in bind.
    return (ToolbarPanelBinding)androidx.databinding.C_2.W(inflater, 2131492896, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.N_2
  public static ToolbarPanelBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 Object component) {
    return (ToolbarPanelBinding)androidx.databinding.C_2.W(inflater, 2131492896, null, false, component);
  }

  public static ToolbarPanelBinding bind(@androidx.annotation.N_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static ToolbarPanelBinding bind(@androidx.annotation.N_2 View view,
      @androidx.annotation.P_2 Object component) {
    return (ToolbarPanelBinding)androidx.databinding.C_2.l(component, view, 2131492896);
  }
}
