/*
 * Typed access to six views of the view_pager_layout resource: a NoScrollViewPager, a LinearLayout
 * container, two RelativeLayouts, a title TextView and an icon ImageView. The static methods
 * inflate the layout or bind an existing tree from it. The overloads without a component forward
 * with DataBindingUtil's default component to the deprecated ones, which pass
 * R.layout.view_pager_layout to ViewDataBinding. ViewPagerRelativeBindingImpl in this package is a
 * subclass that locates these views and calls the protected constructor.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;
import com.daldetro.subtitle.view.NoScrollViewPager;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
  /**
   * The field is declared with the NoScrollViewPager type, so the view a subclass supplies must be
   * that class for its cast to succeed.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * In ViewPagerRelativeBindingImpl this field holds the root view itself, not a child.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView iconImage;

  protected ViewPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollViewPager viewPager, LinearLayout containerLayout, RelativeLayout leftLayout,
      TextView titleText, RelativeLayout rightLayout, ImageView iconImage) {
    // The base constructor runs first, then each of the six references is stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.containerLayout = containerLayout;
    this.leftLayout = leftLayout;
    this.titleText = titleText;
    this.rightLayout = rightLayout;
    this.iconImage = iconImage;
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned root still has to be added to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_pager_layout, null, false, component);
  }

  @NonNull
  public static ViewPagerLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewPagerLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A true attachToParent adds the root to parent; with false, parent is used only for layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_pager_layout, parent, attachToParent, component);
  }

  public static ViewPagerLayoutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewPagerLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view for R.layout.view_pager_layout and narrows the result to this type.
    return (ViewPagerLayoutBinding)ViewDataBinding.bind(component, view, R.layout.view_pager_layout);
  }
}
