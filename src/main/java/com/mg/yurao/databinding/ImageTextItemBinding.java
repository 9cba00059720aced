/*
 * Wraps the image_text_item resource so callers get its ImageView and TextView as typed fields
 * instead of looking them up by id. Static factories inflate the layout, either alone or into a
 * parent, or bind a view that is already inflated. The overloads without a component forward with
 * DataBindingUtil's default component. ImageTextLinearBindingImpl in this package is one subclass:
 * it locates the two views through an id table and passes them to the protected constructor.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * The subclass shown here passes 0 for _localFieldCount, since its layout observes no fields.
   */
  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach, so the caller must add the root to a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_text_item, null, false, component);
  }

  @NonNull
  public static ImageTextItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ImageTextItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Whether the root ends up inside parent depends only on attachToParent; with false it is
    // returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_text_item, parent, attachToParent, component);
  }

  public static ImageTextItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ImageTextItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a tree inflated from image_text_item, because that layout id
    // is what the binding is made for.
    return (ImageTextItemBinding)ViewDataBinding.bind(component, view, R.layout.image_text_item);
  }
}
