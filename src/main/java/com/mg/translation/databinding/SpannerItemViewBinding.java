/*
 * Wraps the spanner_item_view layout, whose one exposed view is the TextView itemText, and
 * supplies the static inflate and bind entry points for it. Overloads without a component use
 * DataBindingUtil's default, and each path resolves through ViewDataBinding using this layout id.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class SpannerItemViewBinding extends ViewDataBinding {

	@NonNull
	public final TextView itemText;

	/**
	 * itemText is the only view reference the binding holds, set once here.
	 */
	protected SpannerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemText) { 
		super(_bindingComponent, _root, _localFieldCount);
		this.itemText = itemText;
	}

	@NonNull
	public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
		// Produces an unattached layout, since the delegate passes a null parent and attachToRoot
		// false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (SpannerItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spanner_item_view, root,
				attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (SpannerItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spanner_item_view, null,
				false, component);
	}

	public static SpannerItemViewBinding bind(@NonNull View view) {
		// The view must come from the spanner_item_view layout, as the layout id selects the
		// binding class.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SpannerItemViewBinding bind(@NonNull View view, @Nullable Object component) {
		return (SpannerItemViewBinding) ViewDataBinding.bind(component, view, R.layout.spanner_item_view);
	}
}
