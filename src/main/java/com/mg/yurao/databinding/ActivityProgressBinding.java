/*
 * Abstract binding for the activity_progress layout. It holds non-null references to eight views,
 * assigned once in the constructor. The static factories look up the layout through
 * ViewDataBinding with the default binding component. The plain bind and inflate forms forward to
 * the deprecated With forms, which do the work and cast the result to this type.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.yurao.R;

public abstract class ActivityProgressBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView imageStart;

  @androidx.annotation.NonNull
  public final ImageView imageEnd;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView statusText;

  @androidx.annotation.NonNull
  public final TextView footerText;

  /**
   * localFieldCount goes to ViewDataBinding as the number of observed fields, and each view
   * reference is stored as given.
   */
  protected ActivityProgressBinding(Object bindingComponent, View view, int localFieldCount,
      ImageView imageStart, ImageView imageEnd, TextView titleText, RelativeLayout container,
      ProgressBar progressBar, TextView subtitleText, TextView statusText, TextView footerText) {
    super(bindingComponent, view, localFieldCount);
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.titleText = titleText;
    this.container = container;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  /**
   * For a view already inflated from activity_progress. The result of ViewDataBinding.bind is cast
   * to this type.
   */
  public static ActivityProgressBinding bind(@androidx.annotation.NonNull View view) {
    return bindWith(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgressBinding bindWith(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ActivityProgressBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_progress);
  }

  @androidx.annotation.NonNull
  public static ActivityProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityProgressBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the inflated root is added to parent. parent may be null, as
    // inflateWith shows.
    return inflateAttachedWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityProgressBinding inflateAttachedWith(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ActivityProgressBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_progress, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityProgressBinding inflateWith(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Passes a null parent and false, so the root is not attached and gets no layout parameters
    // from a parent.
    return (ActivityProgressBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_progress, null, false, bindingComponent);
  }
}
