/*
 * Binding for the update dialog that looks up its eight views by id and passes them to the
 * ActivityProgressBinding constructor. It stores no variables, so a binding pass only resets the
 * dirty flag, which invalidateAll sets and hasPendingBindings reads under the same lock.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mg.yurao.R;

/**
 * Binding of activity_progress, the update dialog: title, notes, progress bar with its label,
 * and the update and close buttons.
 */
public class ActivityProgressBindingImpl extends ActivityProgressBinding {

    /**
     * Maps view ids to array indexes 1 to 8; these indexes, not the layout's order, decide which
     * constructor argument receives each view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_start, 1);
        sViewsWithIds.put(R.id.image_end, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.status_text, 7);
        sViewsWithIds.put(R.id.footer_text, 8);
    }

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public ActivityProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots leave room for index 8, the highest mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast arguments must follow the order the superclass constructor takes its views; a
        // type mismatch throws here, and two same-typed views in the wrong order end up in each
        // other's fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 alone marks the binding dirty, since it has nothing else to track.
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
        // Returns true for any variable id, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; the dialog's texts and progress are set on the views from
            // outside this class.
            mDirtyFlags = 0;
        }
    }
}
