/*
 * Binds the translation_close_view layout without exposing any of its views. The static factories
 * inflate the layout or wrap an existing view. The non-deprecated ones add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component variants, so
 * every path ends in bind or inflateInternal with this layout id. Callers reach the inflated view
 * only through the binding's root.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.translation.R;

public abstract class TranslationCloseViewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; this type declares no view fields, so a subclass has
     * nothing else to pass.
     */
    protected TranslationCloseViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The view passed in must be inflated from translation_close_view, because the binding is
     * looked up by that layout id.
     */
    public static TranslationCloseViewBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationCloseViewBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast assumes that the binding registered for this layout id extends this class.
        return (TranslationCloseViewBinding) bind(component, view, R.layout.translation_close_view);
    }

    @androidx.annotation.NonNull
    public static TranslationCloseViewBinding inflateView(
        @androidx.annotation.NonNull
        LayoutInflater inflater) {
        // Inflates with no parent, so the view is neither attached nor given layout params from a
        // parent.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TranslationCloseViewBinding inflateViewWithParent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies the layout params.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TranslationCloseViewBinding inflateViewWithParentAndComponent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return (TranslationCloseViewBinding) inflateInternal(inflater, R.layout.translation_close_view, root, attachToRoot,
            component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TranslationCloseViewBinding inflateViewWithComponent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same as the parent-aware variant called with a null root and attachToRoot false.
        return (TranslationCloseViewBinding) inflateInternal(inflater, R.layout.translation_close_view, null, false, component);
    }
}
