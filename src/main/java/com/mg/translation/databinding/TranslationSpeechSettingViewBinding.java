/*
 * Gives typed access to the five views with ids in the read-aloud settings panel: close button,
 * queue and rate spinners, auto switch and speed layout. The views are looked up once, by slot,
 * when the binding is built. No variables or expressions are bound, so the rebind cycle only sets
 * mDirtyFlags to 1 and clears it to 0.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mg.translation.R;

/**
 * Binding of translation_speech_setting_view: read-aloud switch, queue and rate choices.
 */
public class TranslationSpeechSettingViewBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 must match the indices cast in the private constructor, one to one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.queue_spinner, 2);
        sViewsWithIds.put(R.id.rate_spinner, 3);
        sViewsWithIds.put(R.id.speed_auto_switch, 4);
        sViewsWithIds.put(R.id.speed_layout, 5);
    }

    @NonNull
    public final View closeBtn;

    @NonNull
    public final Spinner queueSpinner;

    @NonNull
    public final Spinner rateSpinner;

    @NonNull
    public final CompoundButton speedAutoSwitch;

    @NonNull
    public final View speedLayout;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public TranslationSpeechSettingViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover indices up to 5; index 0 is unused by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TranslationSpeechSettingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so field changes never trigger a rebind here.
        super(bindingComponent, root, 0);
        this.closeBtn = (View) bindings[1];
        this.queueSpinner = (Spinner) bindings[2];
        this.rateSpinner = (Spinner) bindings[3];
        // The view with speed_auto_switch must be a CompoundButton and both spinner ids must be
        // Spinners, or this constructor throws.
        this.speedAutoSwitch = (CompoundButton) bindings[4];
        this.speedLayout = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps this write and the read in hasPendingBindings consistent when they
            // run on different threads.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running the bindings only marks them done.
            mDirtyFlags = 0;
        }
    }
}
