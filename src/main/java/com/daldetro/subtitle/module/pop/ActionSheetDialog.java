/*
 * Shows a full-width sheet of three image buttons anchored to the bottom of the screen, and passes
 * taps on to an ActionListener. onCreate inflates the image_row layout before it wires the buttons
 * and styles the window, because both helpers need the binding and the window that exist only
 * after creation. Every button closes the sheet, and the two action buttons call the listener
 * first when one is set.
 */
package com.daldetro.subtitle.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.base.ScreenUtils;
import com.mg.yurao.R;
import com.mg.yurao.databinding.ImageRowBinding;

public class ActionSheetDialog extends Dialog {
    private Context     context;
    private ImageRowBinding binding;
    /**
     * Optional; when it is unset, the two action buttons only close the sheet.
     */
    private ActionListener listener;

    public interface ActionListener {
        void onFirstAction();

        void onSecondAction();
    }

    public ActionSheetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ActionSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSecondClick(View view) {
        if (listener != null) {
            listener.onSecondAction();
        }
        dismiss();
    }

    private void onFirstClick(View view) {
        if (listener != null) {
            listener.onFirstAction();
        }
        dismiss();
    }

    /**
     * The first image cancels, the second calls onSecondAction and the third calls onFirstAction.
     * binding stays null until onCreate inflates the layout, so calling this any earlier throws.
     */
    public void bindClickListeners() {
        binding.imageFirst.setOnClickListener(view -> {
            onCancelClick(view);
        });
        binding.imageSecond.setOnClickListener(view -> {
            onSecondClick(view);
        });
        binding.imageThird.setOnClickListener(view -> {
            onFirstClick(view);
        });
    }

    /**
     * Sets the window width to the screen width from ScreenUtils and pins the window to the
     * bottom. It also replaces the default dialog background with a transparent one, and lets a
     * tap outside or the back key close the sheet.
     */
    public void setupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        params.width = screenWidth;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogBottomAnimation);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_row, null, false);
        setContentView(binding.getRoot());

        bindClickListeners();
        setupWindow();
    }
}
