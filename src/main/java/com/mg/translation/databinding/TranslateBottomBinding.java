/*
 * Holds typed references to the eight views with ids in the language picker layout, found once in
 * the view tree when the binding is built. The public constructor maps the views to slots through
 * sViewsWithIds. The private one casts each slot into its field, tags the root and marks the
 * binding dirty. No data is bound: invalidateAll and executeBindings only move mDirtyFlags between
 * 1 and 0.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mg.translation.R;

/**
 * Binding of translate_bottom_layout: the floating language picker with its source and
 * translate tabs, search input and list.
 */
public class TranslateBottomBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot its view fills in the bindings array. Slots 1 to 8 are read
        // back in the private constructor, so changing a number here means changing the matching
        // cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.search_input, 6);
        sViewsWithIds.put(R.id.source_tab, 7);
        sViewsWithIds.put(R.id.translate_tab, 8);
    }

    @NonNull
    public final View backButton;

    @NonNull
    public final View closeButton;

    @NonNull
    public final View confirmButton;

    @NonNull
    public final View contentView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView sourceTab;

    @NonNull
    public final TextView translateTab;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public TranslateBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the highest slot, 8, plus one. Slot 0 is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TranslateBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no fields are observed, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0);
        // Each cast needs the view with that id to be of the field's type, or construction throws
        // a ClassCastException. An id that is not found leaves its field null despite @NonNull.
        this.backButton = (View) bindings[1];
        this.closeButton = (View) bindings[2];
        this.confirmButton = (View) bindings[3];
        this.contentView = (View) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.searchInput = (EditText) bindings[6];
        this.sourceTab = (TextView) bindings[7];
        this.translateTab = (TextView) bindings[8];
        setRootTag(root);
        // The binding starts with a rebind pending, so hasPendingBindings reports true until
        // executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
