/*
 * Gives typed references to the twenty views of the speed_setting_view layout: a LinearLayout
 * root, seek bars, check boxes, text labels and two RecyclerViews. It also provides the static
 * entry points that inflate the layout or bind an existing instance. Overloads lacking a component
 * take DataBindingUtil's default and then reach ViewDataBinding with this layout id, which selects
 * the concrete class that supplies every view to the constructor. Nothing is bound from data;
 * callers read and change these views directly.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;

public abstract class SpeedSettingViewBinding extends ViewDataBinding {

	@NonNull
	public final TextView alphaTextView;

	/**
	 * The layout's root view, the same object getRoot returns; translationResultRootView below is
	 * a separately mapped view, not the root.
	 */
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final ImageView closeBtn;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView settingTitle;

	@NonNull
	public final TextView sizeTextView;

	@NonNull
	public final View spaceView;

	/**
	 * Typed as AppCompatCheckBox, a CompoundButton, so its state comes from isChecked and
	 * setOnCheckedChangeListener.
	 */
	@NonNull
	public final AppCompatCheckBox speedOptionSwitch;

	@NonNull
	public final TextView speedOptionView;

	@NonNull
	public final AppCompatCheckBox hideSourceSwitch;

	@NonNull
	public final TextView hideSourceText;

	@NonNull
	public final ImageView speedTopView;

	@NonNull
	public final TextView textAlphaView;

	@NonNull
	public final TextView textBackgroundView;

	@NonNull
	public final TextView textSizeView;

	/**
	 * The binding sets neither range nor progress; those come from the layout or from caller code.
	 */
	@NonNull
	public final SeekBar alphaSeekBar;

	@NonNull
	public final TextView textColorView;

	@NonNull
	public final RecyclerView textColorRecyclerView;

	@NonNull
	public final SeekBar textSizeSeekBar;

	@NonNull
	public final ConstraintLayout translationResultRootView;

	/**
	 * Twenty view parameters arrive in a fixed order that the subclass must follow. Many share a
	 * type, for example both SeekBars and both RecyclerViews, so passing two of them swapped
	 * compiles and silently binds the wrong views.
	 */
	protected SpeedSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView alphaTextView, LinearLayout rootLayout, ImageView closeBtn, RecyclerView recyclerView,
			TextView settingTitle, TextView sizeTextView, View spaceView, AppCompatCheckBox speedOptionSwitch,
			TextView speedOptionView, AppCompatCheckBox hideSourceSwitch, TextView hideSourceText,
			ImageView speedTopView, TextView textAlphaView, TextView textBackgroundView, TextView textSizeView,
			SeekBar alphaSeekBar, TextView textColorView, RecyclerView textColorRecyclerView, SeekBar textSizeSeekBar,
			ConstraintLayout translationResultRootView) { 
		super(_bindingComponent, _root, _localFieldCount);
		this.alphaTextView = alphaTextView;
		this.rootLayout = rootLayout;
		this.closeBtn = closeBtn;
		this.recyclerView = recyclerView;
		this.settingTitle = settingTitle;
		this.sizeTextView = sizeTextView;
		this.spaceView = spaceView;
		this.speedOptionSwitch = speedOptionSwitch;
		this.speedOptionView = speedOptionView;
		this.hideSourceSwitch = hideSourceSwitch;
		this.hideSourceText = hideSourceText;
		this.speedTopView = speedTopView;
		this.textAlphaView = textAlphaView;
		this.textBackgroundView = textBackgroundView;
		this.textSizeView = textSizeView;
		this.alphaSeekBar = alphaSeekBar;
		this.textColorView = textColorView;
		this.textColorRecyclerView = textColorRecyclerView;
		this.textSizeSeekBar = textSizeSeekBar;
		this.translationResultRootView = translationResultRootView;
	}

	@NonNull
	public static SpeedSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment; add the returned root to a view tree before
		// showing it.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SpeedSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// When root is given, it provides layout parameters for the inflated root, and
		// attachToRoot true also adds the inflated root as a child.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static SpeedSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (SpeedSettingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.speed_setting_view, root,
				attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static SpeedSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (SpeedSettingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.speed_setting_view, null,
				false, component);
	}

	public static SpeedSettingViewBinding bind(@NonNull View view) {
		// The view must be the root of an inflated speed_setting_view layout.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SpeedSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
		return (SpeedSettingViewBinding) ViewDataBinding.bind(component, view, R.layout.speed_setting_view);
	}
}
