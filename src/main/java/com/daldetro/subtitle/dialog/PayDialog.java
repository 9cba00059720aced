/*
 * Bottom-sheet payment confirmation for one product: it shows the name and price, offers two
 * payment boxes, and hands the product and the choice to the caller's listener on confirm. Each
 * box and its label text check one box and clear the other, so they act as a radio pair. When the
 * product code is "yes", the tvWeiXinPay label is hidden and the alipay box is preselected.
 * Confirm does not close the dialog.
 */
package com.daldetro.subtitle.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mg.base.AppHelper;
import com.mg.base.vo.PayVO;
import com.mg.yurao.R;
import com.mg.yurao.databinding.PayDialogBinding;

public class PayDialog extends BottomSheetDialog {

    private Context context;
    private PayDialogBinding binding;
    private PayVO payItem;
    private OnPayConfirmListener listener;

    public PayDialog(@NonNull Context context, int themeResId, PayVO item, OnPayConfirmListener listener) {
        super(context, themeResId);
        this.context = context;
        this.payItem = item;
        this.listener = listener;
    }

    /**
     * Sets the window width to the display width and lets a tap outside close the dialog; it needs
     * the window that exists once content is set.
     */
    public void adjustWidth() {
        WindowManager windowManager = (WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        ViewGroup.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();//设置全屏
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Passes the attributes back so the window applies the new width.
        getWindow().setAttributes(attributes);

        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.pay_dialog, null, false);
        setContentView(binding.getRoot());
        // Called after setContentView, so the window and its attributes are in place.
        adjustWidth();

        // The sheet behavior belongs to the view wrapping the content root, so this must follow
        // setContentView; the expanded state shows the whole sheet at once.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        binding.cancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.productName.setText(payItem.getProdName());
        // The price is formatted by AppHelper and followed by the 元 suffix.
        binding.productPrice.setText(AppHelper.formatMoney(payItem.getPrice()) + "元");
        binding.wepay.setOnClickListener(v -> {
            binding.wepay.setChecked(true);
            binding.alipay.setChecked(false);
        });
        binding.tvWeiXinPay.setOnClickListener(v -> {
            binding.wepay.setChecked(true);
            binding.alipay.setChecked(false);
        });
        // Only sets the initial state; the wepay box itself stays visible and clickable.
        if ("yes".equals(payItem.getCode())) {
            binding.tvWeiXinPay.setVisibility(View.GONE);
            binding.wepay.setChecked(false);
            binding.alipay.setChecked(true);
        }
        binding.alipay.setOnClickListener(v -> {
            binding.wepay.setChecked(false);
            binding.alipay.setChecked(true);
        });
        binding.tvZhiFuBaoPay.setOnClickListener(v -> {
            binding.wepay.setChecked(false);
            binding.alipay.setChecked(true);
        });

        binding.confirm.setOnClickListener(v -> {
            if (listener != null) {
                // The boolean is the wepay box's checked state, so any other state, including
                // neither box checked, reports false.
                listener.onConfirm(payItem, binding.wepay.isChecked());
            }
        });
    }

    public interface OnPayConfirmListener{
        void onConfirm(PayVO product, boolean isWX);
    }
}
