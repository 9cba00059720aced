package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Binds a single FrameLayout, container. Both inflate paths and bind use 2131492895.
 */
public abstract class FrameContainerBinding extends androidx.databinding.C_2 {

  @androidx.annotation.N_2
  public final FrameLayout container;

  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @androidx.annotation.N_2
  public static FrameContainerBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater) {
    // Reaches W with a null root and attachToRoot false.
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @androidx.annotation.N_2
  public static FrameContainerBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from m_2.i().
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  @androidx.annotation.N_2
  public static FrameContainerBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 ViewGroup root, boolean attachToRoot,
      @androidx.annotation.P_2 Object component) {
    // Must stay equal to the constant in the other inflate and bind.
    return (FrameContainerBinding)androidx.databinding.C_2.W(inflater, 2131492895, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.N_2
  public static FrameContainerBinding inflate(@androidx.annotation.N_2 LayoutInflater inflater,
      @androidx.annotation.P_2 Object component) {
    return (FrameContainerBinding)androidx.databinding.C_2.W(inflater, 2131492895, null, false, component);
  }

  public static FrameContainerBinding bind(@androidx.annotation.N_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static FrameContainerBinding bind(@androidx.annotation.N_2 View view,
      @androidx.annotation.P_2 Object component) {
    return (FrameContainerBinding)androidx.databinding.C_2.l(component, view, 2131492895);
  }
}
