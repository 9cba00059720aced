/*
 * Gives typed access to the views of the translation_dialog_view layout: two RelativeLayouts, an
 * ImageView, a title TextView, two TextViews used as btnAction and btnCancel, and two plain spacer
 * Views. The static factories inflate the layout or wrap an existing view. The non-deprecated ones
 * add DataBindingUtil.getDefaultComponent() and forward to the deprecated component variants,
 * which call bind or inflateInternal with this layout id. A subclass fills every field through the
 * protected constructor, and each factory casts its result to this type.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.translation.R;

public abstract class TranslationDialogViewBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView btnAction;

    @androidx.annotation.NonNull
    public final TextView btnCancel;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast; the same holds
     * for spaceView.
     */
    @androidx.annotation.NonNull
    public final View spaceCenter;

    @androidx.annotation.NonNull
    public final View spaceView;

    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * In the Impl this is the inflated top-level view from slot 0, while alertDialogRootView is a
     * child found by id in slot 1.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout root;

    @androidx.annotation.NonNull
    public final RelativeLayout alertDialogRootView;

    /**
     * The parameter order here sets the order the subclass must use. It differs from the id slot
     * order: btnAction comes first but is read from slot 7.
     */
    protected TranslationDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnAction, TextView btnCancel, ImageView imageView, View spaceCenter, View spaceView,
                                           TextView title, RelativeLayout root, RelativeLayout alertDialogRootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.btnCancel = btnCancel;
        this.imageView = imageView;
        this.spaceCenter = spaceCenter;
        this.spaceView = spaceView;
        this.title = title;
        this.root = root;
        this.alertDialogRootView = alertDialogRootView;
    }

    /**
     * The view must be inflated from translation_dialog_view, because the binding is looked up by
     * that layout id.
     */
    public static TranslationDialogViewBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationDialogViewBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast assumes the binding created for this layout id extends this class.
        return (TranslationDialogViewBinding) bind(component, view, R.layout.translation_dialog_view);
    }

    @androidx.annotation.NonNull
    public static TranslationDialogViewBinding inflateView(
        @androidx.annotation.NonNull
        LayoutInflater inflater) {
        // No parent is used, so the view is not attached and gets no layout params from a parent.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TranslationDialogViewBinding inflateViewWithParent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; the inflated view is added to root only when attachToRoot
        // is true.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TranslationDialogViewBinding inflateViewWithParentAndComponent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // Both inflate entry points that take a component end here or in the overload with a null
        // parent.
        return (TranslationDialogViewBinding) inflateInternal(inflater, R.layout.translation_dialog_view, root, attachToRoot,
            component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TranslationDialogViewBinding inflateViewWithComponent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same as the call above with a null root and attachToRoot false.
        return (TranslationDialogViewBinding) inflateInternal(inflater, R.layout.translation_dialog_view, null, false, component);
    }
}
