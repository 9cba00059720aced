/*
 * Finds the eleven views of the home page by id and exposes them as final fields, so the page can
 * set listeners and texts on them directly. mapBindings fills a twelve-slot array once, with the
 * root in slot 0 and each view in the slot sViewsWithIds assigns. The private constructor casts
 * the slots in order, tags the root with this binding and marks it dirty. No variables or
 * observables are bound. executeBindings does nothing but clear the flag, so hasPendingBindings is
 * true only between invalidateAll and the next executeBindings.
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
 * Binding of fragment_home, the screen-translation page: language and translate-type buttons
 * with their texts, the service button, and the account, login and settings buttons.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the ids alphabetically. Each number must match the index the
        // private constructor casts, and the four *_text views must be TextViews or the cast
        // throws ClassCastException.
        sViewsWithIds.put(R.id.account_button, 1);
        sViewsWithIds.put(R.id.login_button, 2);
        sViewsWithIds.put(R.id.service_button, 3);
        sViewsWithIds.put(R.id.service_button_text, 4);
        sViewsWithIds.put(R.id.settings_button, 5);
        sViewsWithIds.put(R.id.source_language_button, 6);
        sViewsWithIds.put(R.id.source_language_text, 7);
        sViewsWithIds.put(R.id.target_language_button, 8);
        sViewsWithIds.put(R.id.target_language_text, 9);
        sViewsWithIds.put(R.id.translate_type_button, 10);
        sViewsWithIds.put(R.id.translate_type_text, 11);
    }

    @NonNull
    public final View accountButton;

    @NonNull
    public final View loginButton;

    @NonNull
    public final View serviceButton;

    @NonNull
    public final TextView serviceButtonText;

    @NonNull
    public final View settingsButton;

    @NonNull
    public final View sourceLanguageButton;

    @NonNull
    public final TextView sourceLanguageText;

    @NonNull
    public final View targetLanguageButton;

    @NonNull
    public final TextView targetLanguageText;

    @NonNull
    public final View translateTypeButton;

    @NonNull
    public final TextView translateTypeText;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root's slot 0 plus the eleven mapped views. Adding an id to sViewsWithIds
        // means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.accountButton = (View) bindings[1];
        this.loginButton = (View) bindings[2];
        this.serviceButton = (View) bindings[3];
        this.serviceButtonText = (TextView) bindings[4];
        this.settingsButton = (View) bindings[5];
        this.sourceLanguageButton = (View) bindings[6];
        this.sourceLanguageText = (TextView) bindings[7];
        this.targetLanguageButton = (View) bindings[8];
        this.targetLanguageText = (TextView) bindings[9];
        this.translateTypeButton = (View) bindings[10];
        this.translateTypeText = (TextView) bindings[11];
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind. hasPendingBindings then reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock because hasPendingBindings reads the flag under the same lock
            // from any thread.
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
        // False tells the base class that no field change needs a rebind, as nothing observable is
        // bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
