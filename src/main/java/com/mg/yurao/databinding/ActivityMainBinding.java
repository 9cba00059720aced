/*
 * Binding for the main screen that looks up its five child views by id once and keeps them in
 * final fields. Because it stores no variables and watches no observables, a binding pass does
 * nothing but reset the dirty flag, which hasPendingBindings reads under the same lock.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.daldetro.subtitle.view.NoScrollViewPager;
import com.mg.yurao.R;

/**
 * Binding of activity_main: the status-bar spacer, the user and menu buttons and the pager of
 * the main screen, inside a coordinator layout that anchors its snackbars.
 */
public class ActivityMainBinding extends ViewDataBinding {

    /**
     * Maps each child view id to its slot in the array mapBindings fills; slots 1 to 5 are used.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.menu_button, 2);
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.user_button, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    public final View coordinatorLayout;

    @NonNull
    public final View menuButton;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final View userButton;

    @NonNull
    public final NoScrollViewPager viewPager;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are asked for so that index 5, the highest in sViewsWithIds, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.coordinatorLayout = (View) bindings[1];
        this.menuButton = (View) bindings[2];
        this.statusBarView = (View) bindings[3];
        this.userButton = (View) bindings[4];
        // The pager is cast to NoScrollViewPager, so if view_pager is inflated as another type,
        // construction throws a ClassCastException.
        this.viewPager = (NoScrollViewPager) bindings[5];
        setRootTag(root);
        // Setting the flag and requesting a rebind schedules a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, as nothing else can mark the binding dirty.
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
        // Accepts every variable id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock that hasPendingBindings takes keeps the two consistent
        // across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
