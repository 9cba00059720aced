/*
 * Gives typed access to the views of the translate_speed_result_item_view layout: a RelativeLayout
 * root and four TextViews for the source text, the translated text and their flags. The static
 * factories either inflate that layout or wrap a view that is already inflated. Each
 * non-deprecated entry point passes DataBindingUtil.getDefaultComponent() on to a deprecated
 * variant that takes a component. Every path therefore ends in either ViewDataBinding.bind or
 * inflateInternal, both keyed by the same layout id. A subclass supplies the view references
 * through the protected constructor, and the result of each factory is cast to this type.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.translation.R;

public abstract class TranslateSpeedResultItemBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final RelativeLayout root;

    @androidx.annotation.NonNull
    public final TextView sourceFlagTextView;

    @androidx.annotation.NonNull
    public final TextView sourceTextView;

    @androidx.annotation.NonNull
    public final TextView translateFlagTextView;

    @androidx.annotation.NonNull
    public final TextView translateTextView;

    /**
     * Every view field is final and assigned only here, so the subclass must pass each view in
     * this parameter order. _localFieldCount goes to ViewDataBinding and sets how many observable
     * fields it can track.
     */
    protected TranslateSpeedResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout root, TextView sourceFlagTextView, TextView sourceTextView, TextView translateFlagTextView,
        TextView translateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.sourceFlagTextView = sourceFlagTextView;
        this.sourceTextView = sourceTextView;
        this.translateFlagTextView = translateFlagTextView;
        this.translateTextView = translateTextView;
    }

    /**
     * Wraps a view that already exists instead of inflating a new one. The view has to come from
     * translate_speed_result_item_view, because the lookup is keyed by that layout id.
     */
    public static TranslateSpeedResultItemBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslateSpeedResultItemBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast assumes that the binding created for this layout id is a subclass of this type.
        return (TranslateSpeedResultItemBinding) bind(component, view, R.layout.translate_speed_result_item_view);
    }

    /**
     * Inflates with no parent. The new view is not attached anywhere, and no parent is available
     * to supply its layout params.
     */
    @androidx.annotation.NonNull
    public static TranslateSpeedResultItemBinding inflateView(
        @androidx.annotation.NonNull
        LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root passed in supplies the layout params for the inflated view. When attachToRoot is
     * true, the view is also added to root, as with LayoutInflater.inflate.
     */
    @androidx.annotation.NonNull
    public static TranslateSpeedResultItemBinding inflateViewWithParent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TranslateSpeedResultItemBinding inflateViewWithParentAndComponent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return (TranslateSpeedResultItemBinding) inflateInternal(inflater, R.layout.translate_speed_result_item_view, root, attachToRoot,
            component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TranslateSpeedResultItemBinding inflateViewWithComponent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same as inflateViewWithParentAndComponent(inflater, null, false, component).
        return (TranslateSpeedResultItemBinding) inflateInternal(inflater, R.layout.translate_speed_result_item_view, null, false, component);
    }
}
