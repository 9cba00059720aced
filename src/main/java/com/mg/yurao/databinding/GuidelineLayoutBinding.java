/*
 * Gives typed access to the views of the guideline_layout resource, either by inflating that
 * layout or by wrapping a view tree already inflated from it. Each entry point without a component
 * forwards to its deprecated overload with DataBindingUtil's default component. That overload
 * passes R.layout.guideline_layout to ViewDataBinding, which builds the concrete binding. The
 * constructor is protected, so instances come only from subclasses that have already located each
 * view.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageView;

  protected GuidelineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline guidelineStart, Guideline guidelineTop,
      Guideline guidelineEnd, ImageView imageView) {
    // The base class receives the component, the root and the number of observed local fields
    // before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.imageView = imageView;
  }

  @NonNull
  public static GuidelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static GuidelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates the layout unattached, so the caller has to
    // add the binding's root view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.guideline_layout, null, false, component);
  }

  @NonNull
  public static GuidelineLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static GuidelineLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Under LayoutInflater's rules, a true attachToParent adds the new root to parent; with false,
    // parent only supplies layout parameters for the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.guideline_layout, parent, attachToParent, component);
  }

  public static GuidelineLayoutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static GuidelineLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view against the guideline_layout id and narrows the result to this type.
    return (GuidelineLayoutBinding)ViewDataBinding.bind(component, view, R.layout.guideline_layout);
  }
}
