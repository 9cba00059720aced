/*
 * Finds the back and export buttons and the title and date texts of a history-detail screen, and
 * exposes them as final fields. mapBindings walks the inflated tree once into a five-slot array,
 * with the root in slot 0 and the views in slots 1 to 4 as sViewsWithIds lists them. The private
 * constructor casts those slots, stores the binding on the root and marks it dirty. With no
 * variables bound, executeBindings only clears that flag.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mg.yurao.R;

/**
 * Binding of history_detail: title, date, back and export buttons of one history group.
 */
public class HistoryDetailBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Numbers follow the ids alphabetically. dateText and titleText are cast to TextView, so
        // slots 2 and 4 must hold TextViews.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.export_button, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }

    @NonNull
    public final View backButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View exportButton;

    @NonNull
    public final TextView titleText;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public HistoryDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root and 1 to 4 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HistoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (View) bindings[1];
        this.dateText = (TextView) bindings[2];
        this.exportButton = (View) bindings[3];
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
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
        // Returns true whatever the variable id, storing nothing.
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
