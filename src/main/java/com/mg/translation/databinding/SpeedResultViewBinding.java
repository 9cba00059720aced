/*
 * Holds the views of the speed_result_view layout: a ConstraintLayout root, a RecyclerView, a
 * LinearLayout and four ImageViews. It also provides static helpers that inflate the layout or
 * bind an existing view of it. Shortcut overloads supply DataBindingUtil's default component, and
 * all of them finish in ViewDataBinding with this layout id, which chooses the concrete class
 * whose constructor fills these fields.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;

public abstract class SpeedResultViewBinding extends ViewDataBinding {

	@NonNull
	public final ImageView optionAddView;

	@NonNull
	public final ImageView optionMinusView;

	@NonNull
	public final ImageView optionMoveView;

	@NonNull
	public final ImageView optionSettingView;

	@NonNull
	public final LinearLayout optionView;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * The subclass assigns the layout's root view here, the same view getRoot returns.
	 */
	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * The seven views arrive in this parameter order, which differs from the order in which they
	 * are mapped; the subclass must match it exactly.
	 */
	protected SpeedResultViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView optionAddView,
			ImageView optionMinusView, ImageView optionMoveView, ImageView optionSettingView, LinearLayout optionView,
			RecyclerView recyclerView, ConstraintLayout rootView) { 
		super(_bindingComponent, _root, _localFieldCount);
		this.optionAddView = optionAddView;
		this.optionMinusView = optionMinusView;
		this.optionMoveView = optionMoveView;
		this.optionSettingView = optionSettingView;
		this.optionView = optionView;
		this.recyclerView = recyclerView;
		this.rootView = rootView;
	}

	@NonNull
	public static SpeedResultViewBinding inflate(@NonNull LayoutInflater inflater) {
		// Returns an unattached layout, because the delegate inflates with a null parent and
		// attachToRoot false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SpeedResultViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static SpeedResultViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (SpeedResultViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.speed_result_view, root,
				attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static SpeedResultViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (SpeedResultViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.speed_result_view, null,
				false, component);
	}

	public static SpeedResultViewBinding bind(@NonNull View view) {
		// Accepts only a view inflated from speed_result_view, whose layout id decides the binding
		// class.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SpeedResultViewBinding bind(@NonNull View view, @Nullable Object component) {
		return (SpeedResultViewBinding) ViewDataBinding.bind(component, view, R.layout.speed_result_view);
	}
}
