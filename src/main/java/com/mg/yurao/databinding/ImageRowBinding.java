/*
 * Abstract data binding base for image_row, exposing three ImageViews and two LinearLayouts as
 * fields, with static factories that bind an existing view or inflate that layout. The convenience
 * factories supply DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads,
 * which call ViewDataBinding.bind or inflateInternal and cast the result to this type. A subclass
 * finds the five views and hands them to the constructor in the order imageFirst, layoutFirst,
 * imageSecond, layoutSecond, imageThird.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mg.yurao.R;

public abstract class ImageRowBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView imageFirst;
  @androidx.annotation.NonNull
  public final LinearLayout layoutFirst;
  @androidx.annotation.NonNull
  public final ImageView imageSecond;
  @androidx.annotation.NonNull
  public final LinearLayout layoutSecond;
  @androidx.annotation.NonNull
  public final ImageView imageThird;

  /**
   * Arguments of the same type are told apart only by position. A subclass that swaps two
   * ImageViews or two LinearLayouts would compile and silently misassign the fields, because each
   * field is final and set only here.
   */
  protected ImageRowBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageFirst, LinearLayout layoutFirst, ImageView imageSecond,
      LinearLayout layoutSecond, ImageView imageThird) {
    super(bindingComponent, root, localFieldCount);
    this.imageFirst = imageFirst;
    this.layoutFirst = layoutFirst;
    this.imageSecond = imageSecond;
    this.layoutSecond = layoutSecond;
    this.imageThird = imageThird;
  }

  public static ImageRowBinding bindView(@androidx.annotation.NonNull View view) {
    // This delegates with DataBindingUtil.getDefaultComponent() as the component.
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageRowBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast throws ClassCastException unless the binding the library builds for image_row
    // extends this class.
    return (ImageRowBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.image_row);
  }

  @androidx.annotation.NonNull
  public static ImageRowBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ImageRowBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Only the component is added here; parent and attachToParent pass through unchanged.
    return inflateAndAttachWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ImageRowBinding inflateAndAttachWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // With attachToParent false, parent only supplies layout params for the root. With true, the
    // root is also added to parent.
    return (ImageRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.image_row, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ImageRowBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // The inflated root is detached; callers add getRoot() to a parent themselves.
    return (ImageRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.image_row, null, false, bindingComponent);
  }
}
