package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldetro.subtitle.view.SlideRecyclerView;

/**
 * Holds titleView and recyclerView. Every inflate and bind overload resolves to the constant
 * 2131492944, so a change to it must reach all three call sites.
 */
public abstract class SlideRecyclerBinding extends androidx.databinding.C_2 {

  @androidx.annotation.N_2
  public final TextView titleView;

  @androidx.annotation.N_2
  public final SlideRecyclerView recyclerView;

  protected SlideRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, SlideRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  @androidx.annotation.N_2
  public static SlideRecyclerBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater) {
    // Forwards to the component-only overload with the default from m_2.i(). That overload passes
    // a null root and false, so the result is never attached.
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @androidx.annotation.N_2
  public static SlideRecyclerBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 ViewGroup root, boolean attachToRoot) {
    // Same default component, forwarded to the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  @androidx.annotation.N_2
  public static SlideRecyclerBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 ViewGroup root, boolean attachToRoot,
      @androidx.annotation.P_2 Object component) {
    // Keep this constant equal to the one in the other inflate and in bind.
    return (SlideRecyclerBinding)androidx.databinding.C_2.W(inflater, 2131492944, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.N_2
  public static SlideRecyclerBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 Object component) {
    return (SlideRecyclerBinding)androidx.databinding.C_2.W(inflater, 2131492944, null, false, component);
  }

  public static SlideRecyclerBinding bind(@androidx.annotation.N_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static SlideRecyclerBinding bind(@androidx.annotation.N_2 View view,
      @androidx.annotation.P_2 Object component) {
    return (SlideRecyclerBinding)androidx.databinding.C_2.l(component, view, 2131492944);
  }
}
