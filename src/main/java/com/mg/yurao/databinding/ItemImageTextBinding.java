/*
 * Abstract binding for the item_image_text layout. It exposes the image, the text and the
 * RelativeLayout container, all assigned once in the constructor. Its static factories follow the
 * same pattern as the other layout bindings: the plain bind and inflate forms call the deprecated
 * With forms using the default binding component, and those resolve item_image_text through
 * ViewDataBinding and cast the result.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.yurao.R;

public abstract class ItemImageTextBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final TextView text;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  /**
   * The three view references are stored as given and are never reassigned after construction.
   */
  protected ItemImageTextBinding(Object bindingComponent, View view, int localFieldCount,
      ImageView image, TextView text, RelativeLayout container) {
    super(bindingComponent, view, localFieldCount);
    this.image = image;
    this.text = text;
    this.container = container;
  }

  /**
   * Requires a view already inflated from item_image_text, so that the cast in bindWith holds.
   */
  public static ItemImageTextBinding bind(@androidx.annotation.NonNull View view) {
    return bindWith(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageTextBinding bindWith(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ItemImageTextBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.item_image_text);
  }

  @androidx.annotation.NonNull
  public static ItemImageTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemImageTextBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only if attachToParent is true; otherwise parent only affects the root's
    // layout parameters.
    return inflateAttachedWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemImageTextBinding inflateAttachedWith(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ItemImageTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_image_text, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemImageTextBinding inflateWith(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Passes a null parent and false, so the root is created detached.
    return (ItemImageTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_image_text, null, false, bindingComponent);
  }
}
