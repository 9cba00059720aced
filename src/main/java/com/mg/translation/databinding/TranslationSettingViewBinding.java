/*
 * Gives typed access to eleven views of the translation_setting_view layout, including a
 * NestedScrollView, three LinearLayouts, a Switch and five TextViews, plus the RelativeLayout
 * root. The static factories inflate the layout or wrap an existing view. The non-deprecated ones
 * add DataBindingUtil.getDefaultComponent() and delegate to the deprecated component variants,
 * which end in bind or inflateInternal with this layout id. A subclass fills every field through
 * the protected constructor. In the Impl, several field names differ from the ids they are filled
 * from, so check that mapping before relying on a field.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.mg.translation.R;

public abstract class TranslationSettingViewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * In the Impl this is filled from the view with id one_line_view;
     * translation_setting_content_layout goes to settingContentLayout2.
     */
    @androidx.annotation.NonNull
    public final LinearLayout settingContentLayout;

    /**
     * In the Impl this is filled from result_setting; the view with id translation_source_textview
     * goes to sourceTextView2.
     */
    @androidx.annotation.NonNull
    public final TextView sourceTextView;

    @androidx.annotation.NonNull
    public final RelativeLayout root;

    /**
     * In the Impl this is filled from speed_auto_view; the view with id translation_to_textview
     * goes to toTextView2.
     */
    @androidx.annotation.NonNull
    public final TextView toTextView;

    @androidx.annotation.NonNull
    public final TextView speedTypeTextView;

    @androidx.annotation.NonNull
    public final LinearLayout speedTypeView;

    /**
     * An android.widget.Switch, filled from subtitle_oneline_switch.
     */
    @androidx.annotation.NonNull
    public final Switch subtitleOnelineSwitch;

    @androidx.annotation.NonNull
    public final LinearLayout settingContentLayout2;

    /**
     * Filled from translation_setting_root_layout; it is a child of root, not the inflated
     * top-level view.
     */
    @androidx.annotation.NonNull
    public final NestedScrollView settingRootLayout;

    @androidx.annotation.NonNull
    public final TextView sourceTextView2;

    @androidx.annotation.NonNull
    public final TextView toTextView2;

    /**
     * All eleven views must be passed in this order. It differs from the slot order used in the
     * Impl, so a new field needs matching changes in both places.
     */
    protected TranslationSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout settingContentLayout, TextView sourceTextView, RelativeLayout root, TextView toTextView,
                                            TextView speedTypeTextView, LinearLayout speedTypeView, Switch subtitleOnelineSwitch, LinearLayout settingContentLayout2,
                                            NestedScrollView settingRootLayout, TextView sourceTextView2, TextView toTextView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingContentLayout = settingContentLayout;
        this.sourceTextView = sourceTextView;
        this.root = root;
        this.toTextView = toTextView;
        this.speedTypeTextView = speedTypeTextView;
        this.speedTypeView = speedTypeView;
        this.subtitleOnelineSwitch = subtitleOnelineSwitch;
        this.settingContentLayout2 = settingContentLayout2;
        this.settingRootLayout = settingRootLayout;
        this.sourceTextView2 = sourceTextView2;
        this.toTextView2 = toTextView2;
    }

    /**
     * The view must be inflated from translation_setting_view, because the binding is looked up by
     * that layout id.
     */
    public static TranslationSettingViewBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationSettingViewBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast assumes that the binding found for this layout id extends this class.
        return (TranslationSettingViewBinding) bind(component, view, R.layout.translation_setting_view);
    }

    @androidx.annotation.NonNull
    public static TranslationSettingViewBinding inflateView(
        @androidx.annotation.NonNull
        LayoutInflater inflater) {
        // No parent is given, so the view is not attached and gets no layout params from a parent.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TranslationSettingViewBinding inflateViewWithParent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and the view is added to it only when attachToRoot is true.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TranslationSettingViewBinding inflateViewWithParentAndComponent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // Both component-taking inflate paths end here or in the overload with a null parent.
        return (TranslationSettingViewBinding) inflateInternal(inflater, R.layout.translation_setting_view, root, attachToRoot,
            component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TranslationSettingViewBinding inflateViewWithComponent(
        @androidx.annotation.NonNull
        LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same as the call above with a null root and attachToRoot false.
        return (TranslationSettingViewBinding) inflateInternal(inflater, R.layout.translation_setting_view, null, false, component);
    }
}
