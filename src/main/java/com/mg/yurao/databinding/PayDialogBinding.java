/*
 * Finds the eight views of the payment dialog and exposes them as final fields. The dialog can
 * then fill in the product texts, read which CompoundButton is checked and react to confirm and
 * cancel. mapBindings fills a nine-slot array with the root in slot 0 and each view in the slot
 * sViewsWithIds gives it. The private constructor casts those slots in order. Nothing is bound, so
 * executeBindings only resets the dirty flag that invalidateAll sets.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mg.yurao.R;

/**
 * Binding of pay_dialog: the product, the WeChat and Alipay choices, confirm and cancel.
 */
public class PayDialogBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow the ids alphabetically. alipay and wepay, in slots 1 and 8, must be
        // CompoundButtons, since their fields are cast to that type.
        sViewsWithIds.put(R.id.alipay, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.confirm, 3);
        sViewsWithIds.put(R.id.product_name, 4);
        sViewsWithIds.put(R.id.product_price, 5);
        sViewsWithIds.put(R.id.tv_wei_xin_pay, 6);
        sViewsWithIds.put(R.id.tv_zhi_fu_bao_pay, 7);
        sViewsWithIds.put(R.id.wepay, 8);
    }

    @NonNull
    public final CompoundButton alipay;

    @NonNull
    public final View cancel;

    @NonNull
    public final View confirm;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final View tvWeiXinPay;

    @NonNull
    public final View tvZhiFuBaoPay;

    @NonNull
    public final CompoundButton wepay;

    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public PayDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PayDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // CompoundButton exposes isChecked and setChecked, which plain View fields such as cancel
        // and confirm lack.
        this.alipay = (CompoundButton) bindings[1];
        this.cancel = (View) bindings[2];
        this.confirm = (View) bindings[3];
        this.productName = (TextView) bindings[4];
        this.productPrice = (TextView) bindings[5];
        this.tvWeiXinPay = (View) bindings[6];
        this.tvZhiFuBaoPay = (View) bindings[7];
        this.wepay = (CompoundButton) bindings[8];
        setRootTag(root);
        // Sets the flag so hasPendingBindings is true until the scheduled executeBindings runs.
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
        // Returns true for every variable id, keeping nothing.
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
