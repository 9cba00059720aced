/*
 * Gives typed access to three views of the translation_download_view layout: a title TextView, a
 * RelativeLayout root and a LinearLayout named alertDialogRootView. The static factories inflate
 * the layout or wrap an existing view. The non-deprecated ones pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which end in bind or
 * inflateInternal with this layout id. The subclass fills the fields through the protected
 * constructor, and every factory casts its result to this type.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.translation.R;

public abstract class TranslationDownloadViewBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final RelativeLayout root;

    /**
     * A LinearLayout here, while the dialog binding's field of the same name is a RelativeLayout;
     * the Impl fills both from the same id.
     */
    @androidx.annotation.NonNull
    public final LinearLayout alertDialogRootView;

    /**
     * The subclass must pass the views in this order: title, root, alertDialogRootView.
     */
    protected TranslationDownloadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, RelativeLayout root, LinearLayout alertDialogRootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.root = root;
        this.alertDialogRootView = alertDialogRootView;
    }

    /**
     * The view must come from translation_download_view, because the binding is looked up by that
     * layout id.
     */
    public static TranslationDownloadViewBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationDownloadViewBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast assumes the binding found for this layout id extends this class.
        return (TranslationDownloadViewBinding) bind(component, view, R.layout.translation_download_view);
    }

    @androidx.annotation.NonNull
    public static TranslationDownloadViewBinding inflateView(
        @androidx.annotation.NonNull
        LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and has no layout params from a
        // parent.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TranslationDownloadViewBinding inflateViewWithParent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and the view is added to root only when attachToRoot is
        // true.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TranslationDownloadViewBinding inflateViewWithParentAndComponent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // Both component-taking inflate paths end here or in the overload below with a null
        // parent.
        return (TranslationDownloadViewBinding) inflateInternal(inflater, R.layout.translation_download_view, root, attachToRoot,
            component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TranslationDownloadViewBinding inflateViewWithComponent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same as the call above with a null root and attachToRoot false.
        return (TranslationDownloadViewBinding) inflateInternal(inflater, R.layout.translation_download_view, null, false, component);
    }
}
