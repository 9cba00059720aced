/*
 * Exposes the views of the detail panel layout as public final fields and offers static ways to
 * create the binding. Each inflate or bind overload goes through ViewDataBinding, which picks the
 * concrete subclass for the layout resource and hands the views to the protected constructor.
 * Callers then read fields such as loadingBar or itemRecycler directly instead of looking views up
 * by id. Every overload without a component argument supplies DataBindingUtil's default component
 * before delegating.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailPanelBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor, so a binding always refers to the
   * views of the one layout instance it was built from.
   */
  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final RelativeLayout headerLayout;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final LinearLayout bodyLinear;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final LinearLayout footerLinear;

  @androidx.annotation.NonNull
  public final TextView dateText;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final ProgressBar loadingBar;

  @androidx.annotation.NonNull
  public final RecyclerView itemRecycler;

  @androidx.annotation.NonNull
  public final ScrollView scrollContainer;

  @androidx.annotation.NonNull
  public final ImageView avatarImage;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView countText;

  @androidx.annotation.NonNull
  public final ImageView thumbnailImage;

  @androidx.annotation.NonNull
  public final RelativeLayout actionLayout;

  @androidx.annotation.NonNull
  public final ImageView leftIcon;

  @androidx.annotation.NonNull
  public final ImageView rightIcon;

  @androidx.annotation.NonNull
  public final TextView firstInfoText;

  @androidx.annotation.NonNull
  public final TextView secondInfoText;

  @androidx.annotation.NonNull
  public final TextView thirdInfoText;

  @androidx.annotation.NonNull
  public final ImageView extraImage;

  @androidx.annotation.NonNull
  public final TextView extraText;

  /**
   * Parameters are stored one-to-one in this fixed order, so a subclass must pass its views in
   * exactly this order. Swapping two arguments of the same type, such as two TextViews, still
   * compiles but binds the wrong view. _localFieldCount is forwarded to ViewDataBinding, which
   * uses it to size the array it tracks observed fields with.
   */
  protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout headerLayout, ImageView iconImage,
      LinearLayout bodyLinear, TextView nameText, LinearLayout footerLinear, TextView dateText,
      RelativeLayout contentLayout, ProgressBar loadingBar, RecyclerView itemRecycler,
      ScrollView scrollContainer, ImageView avatarImage, TextView subtitleText, TextView countText,
      ImageView thumbnailImage, RelativeLayout actionLayout, ImageView leftIcon,
      ImageView rightIcon, TextView firstInfoText, TextView secondInfoText, TextView thirdInfoText,
      ImageView extraImage, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.bodyLinear = bodyLinear;
    this.nameText = nameText;
    this.footerLinear = footerLinear;
    this.dateText = dateText;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.itemRecycler = itemRecycler;
    this.scrollContainer = scrollContainer;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.thumbnailImage = thumbnailImage;
    this.actionLayout = actionLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.thirdInfoText = thirdInfoText;
    this.extraImage = extraImage;
    this.extraText = extraText;
  }

  /**
   * Inflates without a parent, so the returned root is detached and the XML root's layout
   * parameters are not resolved against any container.
   */
  @androidx.annotation.NonNull
  public static DetailPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument overload called with a null root and attachToRoot false.
   */
  @androidx.annotation.NonNull
  @Deprecated
  public static DetailPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // 2131492938 is the layout resource of this binding
    return (DetailPanelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492938, null, false, component);
  }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * parameters. Either way the returned binding describes the inflated layout, not root.
   */
  @androidx.annotation.NonNull
  public static DetailPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DetailPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds because the library maps this layout resource to a subclass of this type. The
    // same resource number appears in every factory here and must stay identical across them.
    return (DetailPanelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492938, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, without inflating it again.
   */
  public static DetailPanelBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailPanelBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The library checks the view against the layout resource given here before it builds the
    // binding.
    return (DetailPanelBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492938);
  }
}
