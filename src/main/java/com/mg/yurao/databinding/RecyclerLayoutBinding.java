/*
 * Abstract binding that exposes seventeen views of the recycler_layout resource: a RecyclerView,
 * image and text views, ConstraintLayout guidelines and a Group, and the containers that hold
 * them. Callers get an instance from the static methods, which inflate that layout detached or
 * with a parent, or bind a view already inflated from it. The methods without a component pass
 * DataBindingUtil's default one to the deprecated overloads, which call ViewDataBinding with
 * R.layout.recycler_layout. RecyclerConstraintBindingImpl in this package locates the views and
 * calls the protected constructor, which stores each reference once.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.yurao.R;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Group is a ConstraintLayout helper whose visibility setting is applied to the views it
   * references, so they can be shown or hidden together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView2;

  /**
   * The four guidelines are invisible anchors inside a ConstraintLayout: their positions shape the
   * layout, but they draw nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * In RecyclerConstraintBindingImpl this field and subtitleText are filled from the views with
   * ids listTitleText and listSubtitleText, so the field names and view ids differ.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Group group, ImageView imageView2, Guideline guidelineLeft,
      Guideline guidelineTop, Guideline guidelineRight, Guideline guidelineBottom,
      ImageView imageView3, RecyclerView recyclerView, ConstraintLayout topLayout,
      RelativeLayout bottomLayout, TextView titleText, ConstraintLayout contentLayout,
      TextView subtitleText, TextView textView1, TextView textView2, TextView textView3) {
    // The view parameters are stored after the base constructor runs. A subclass must pass them in
    // exactly the declared order, so reordering the parameters means changing every caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.group = group;
    this.imageView2 = imageView2;
    this.guidelineLeft = guidelineLeft;
    this.guidelineTop = guidelineTop;
    this.guidelineRight = guidelineRight;
    this.guidelineBottom = guidelineBottom;
    this.imageView3 = imageView3;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, so the caller adds getRoot() of the returned binding to its
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_layout, null, false, component);
  }

  @NonNull
  public static RecyclerLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent; when it is false, parent only
    // provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_layout, parent, attachToParent, component);
  }

  public static RecyclerLayoutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RecyclerLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding created for the view and R.layout.recycler_layout to this type.
    return (RecyclerLayoutBinding)ViewDataBinding.bind(component, view, R.layout.recycler_layout);
  }
}
