/*
 * Exposes the two images, the constraint container and the title and description texts of the
 * image_text_constraint resource as typed fields. Callers obtain an instance only through the
 * static methods: inflate and inflateWithParent create new views from the layout, while bind
 * attaches to views that already exist. The shorter overloads fill in DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass R.layout.image_text_constraint to
 * ViewDataBinding so it can produce the concrete subclass.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

/**
 * The class is abstract: ViewDataBinding's helpers return a concrete subclass, which calls the
 * protected constructor with the views it found.
 */
public abstract class ImageTextConstraintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  protected ImageTextConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewFirst, ImageView imageViewSecond, ConstraintLayout containerLayout,
      TextView titleText, TextView descriptionText) {
    // A Java constructor must call super first, so the five view references are stored only after
    // the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static ImageTextConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ImageTextConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, because the parent is null and attachToParent is false. Placing
    // the root view is left to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_text_constraint, null, false, component);
  }

  @NonNull
  public static ImageTextConstraintBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ImageTextConstraintBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null. When it is given and attachToParent is false, LayoutInflater uses it
    // only to build layout parameters for the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_text_constraint, parent, attachToParent, component);
  }

  public static ImageTextConstraintBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ImageTextConstraintBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding produces for the view and
    // R.layout.image_text_constraint.
    return (ImageTextConstraintBinding)ViewDataBinding.bind(component, view, R.layout.image_text_constraint);
  }
}
