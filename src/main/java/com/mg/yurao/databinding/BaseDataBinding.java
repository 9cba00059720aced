package com.mg.yurao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of data_binding, the language picker: source and target tabs, a search input, the
 * language list, and close and confirm buttons. ContentEditBinding binds it.
 */
public abstract class BaseDataBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sourceTab;

  @NonNull
  public final TextView targetTab;

  protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView closeButton, EditText searchInput, ImageView confirmButton,
      RecyclerView recyclerView, TextView sourceTab, TextView targetTab) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.searchInput = searchInput;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
    this.sourceTab = sourceTab;
    this.targetTab = targetTab;
  }
}
