/*
 * Gives typed access to the two custom views of the select_location_view layout, a DragScaleView
 * and a SelectBtnView. It also offers the static entry points that inflate that layout or bind a
 * view already inflated from it. Shortcut overloads add DataBindingUtil's default component, and
 * all paths end in ViewDataBinding with this layout id, which decides the concrete class built.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;
import com.mg.translation.view.DragScaleView;
import com.mg.translation.view.SelectBtnView;

public abstract class SelectLocationViewBinding extends ViewDataBinding {

	@NonNull
	public final DragScaleView dragScaleView;

	@NonNull
	public final SelectBtnView selectBtnView;

	/**
	 * Both views are fixed at construction; the subclass decides which mapped view goes to which
	 * field.
	 */
	protected SelectLocationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DragScaleView dragScaleView, SelectBtnView selectBtnView) { 
		super(_bindingComponent, _root, _localFieldCount);
		this.dragScaleView = dragScaleView;
		this.selectBtnView = selectBtnView;
	}

	@NonNull
	public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the returned root is not attached anywhere.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// With a non-null root, attachToRoot true also adds the inflated layout to it as a child.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (SelectLocationViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.select_location_view,
				root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (SelectLocationViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.select_location_view,
				null, false, component);
	}

	public static SelectLocationViewBinding bind(@NonNull View view) {
		// Expects the root view of an inflated select_location_view layout.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SelectLocationViewBinding bind(@NonNull View view, @Nullable Object component) {
		return (SelectLocationViewBinding) ViewDataBinding.bind(component, view, R.layout.select_location_view);
	}
}
