/*
 * Gives typed access to the views of the preferences panel layout and creates bindings for it.
 * Callers reach the switches, seek bars and both RecyclerViews through the public final fields
 * instead of searching by id. Each static factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource. Overloads without a component argument
 * supply DataBindingUtil's default component before delegating.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PreferencesPanelBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView firstText;

  @androidx.annotation.NonNull
  public final TextView secondText;

  @androidx.annotation.NonNull
  public final TextView thirdText;

  @androidx.annotation.NonNull
  public final TextView fourthText;

  @androidx.annotation.NonNull
  public final SeekBar seekBar;

  @androidx.annotation.NonNull
  public final Switch mainSwitch;

  @androidx.annotation.NonNull
  public final RecyclerView listRecycler;

  @androidx.annotation.NonNull
  public final ScrollView scrollContainer;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final Switch secondarySwitch;

  @androidx.annotation.NonNull
  public final LinearLayout linearPanel;

  @androidx.annotation.NonNull
  public final TextView summaryText;

  @androidx.annotation.NonNull
  public final Switch tertiarySwitch;

  @androidx.annotation.NonNull
  public final RecyclerView secondaryListRecycler;

  @androidx.annotation.NonNull
  public final SeekBar secondarySeekBar;

  @androidx.annotation.NonNull
  public final TextView footerText;

  @androidx.annotation.NonNull
  public final LinearLayout footerLinear;

  /**
   * The parameter order defines which view each field receives. The subclass passes the slots from
   * mapBindings in exactly this order, so reordering parameters here needs the same change there.
   */
  protected PreferencesPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      SeekBar seekBar, Switch mainSwitch, RecyclerView listRecycler, ScrollView scrollContainer,
      View divider, Switch secondarySwitch, LinearLayout linearPanel, TextView summaryText,
      Switch tertiarySwitch, RecyclerView secondaryListRecycler, SeekBar secondarySeekBar,
      TextView footerText, LinearLayout footerLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.seekBar = seekBar;
    this.mainSwitch = mainSwitch;
    this.listRecycler = listRecycler;
    this.scrollContainer = scrollContainer;
    this.divider = divider;
    this.secondarySwitch = secondarySwitch;
    this.linearPanel = linearPanel;
    this.summaryText = summaryText;
    this.tertiarySwitch = tertiarySwitch;
    this.secondaryListRecycler = secondaryListRecycler;
    this.secondarySeekBar = secondarySeekBar;
    this.footerText = footerText;
    this.footerLinear = footerLinear;
  }

  /**
   * Shortcut for inflate with the default component; the result has no parent.
   */
  @androidx.annotation.NonNull
  public static PreferencesPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument overload with a null root and attachToRoot false.
   */
  @androidx.annotation.NonNull
  @Deprecated
  public static PreferencesPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // 2131492935 is the layout resource of this binding
    return (PreferencesPanelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492935, null, false, component);
  }

  /**
   * root may be null; attachToRoot decides whether the inflated tree is added to root or only
   * given root's layout parameters.
   */
  @androidx.annotation.NonNull
  public static PreferencesPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static PreferencesPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the library mapping resource 2131492935 to a PreferencesPanelBinding
    // subclass, so every factory in this class must use that same number.
    return (PreferencesPanelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492935, root, attachToRoot, component);
  }

  /**
   * Use bind when the views already exist, for example after a plain LayoutInflater call, to wrap
   * them without inflating again.
   */
  public static PreferencesPanelBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferencesPanelBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must come from this layout; the library checks it against the resource before
    // building the binding.
    return (PreferencesPanelBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492935);
  }
}
