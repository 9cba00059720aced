/*
 * Exposes the six views of the permission_screen_dialog layout as final fields, and gives the
 * static ways to get a binding for it: inflate the layout anew, or wrap a view already inflated
 * from it. Each shortcut overload fills in DataBindingUtil's default component. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and that id picks
 * the concrete subclass that supplies the views to the constructor.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class PermissionScreenDialogBinding extends ViewDataBinding {

	@NonNull
	public final ImageView closeBtn;

	@NonNull
	public final TextView contentTextView;

	@NonNull
	public final RelativeLayout contentView;

	@NonNull
	public final View line;

	@NonNull
	public final TextView openBtn;

	@NonNull
	public final TextView titleTextView;

	/**
	 * Each view field is assigned once here and never changes for the life of the binding.
	 */
	protected PermissionScreenDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView closeBtn, TextView contentTextView, RelativeLayout contentView, View line, TextView openBtn,
			TextView titleTextView) { 
		super(_bindingComponent, _root, _localFieldCount);
		this.closeBtn = closeBtn;
		this.contentTextView = contentTextView;
		this.contentView = contentView;
		this.line = line;
		this.openBtn = openBtn;
		this.titleTextView = titleTextView;
	}

	@NonNull
	public static PermissionScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Ends in the component overload below, which passes no parent and attachToRoot false, so
		// the caller must place getRoot() in a view tree itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static PermissionScreenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PermissionScreenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		// The cast holds because this layout id is what selects the binding class that
		// inflateInternal creates.
		return (PermissionScreenDialogBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.permission_screen_dialog, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static PermissionScreenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (PermissionScreenDialogBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.permission_screen_dialog, null, false, component);
	}

	public static PermissionScreenDialogBinding bind(@NonNull View view) {
		// The view must be the root of an inflated permission_screen_dialog layout.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PermissionScreenDialogBinding bind(@NonNull View view, @Nullable Object component) {
		return (PermissionScreenDialogBinding) ViewDataBinding.bind(component, view, R.layout.permission_screen_dialog);
	}
}
