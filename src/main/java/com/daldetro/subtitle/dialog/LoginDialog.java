/*
 * Shows a login prompt on the record_item layout, with button labels chosen by mode: mode 2 shows
 * cancel and forgot-password labels, and any other mode shows login and go-to-login. The action
 * button runs the caller's confirm listener and closes, or, with no listener, starts UserActivity
 * and leaves the dialog open. The subtitle button only closes.
 */
package com.daldetro.subtitle.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.mg.yurao.R;
import com.mg.yurao.databinding.RecordItemBinding;
import com.daldetro.subtitle.module.userinfo.UserActivity;

public class LoginDialog extends AlertDialog {
    /**
     * Only the value 2 is treated specially; every other value takes the default labels.
     */
    private int mode ;
    private final Context context;
    private RecordItemBinding binding;
    private OnConfirmListener listener;

    public LoginDialog(@NonNull Context context, int mode, int themeResId, OnConfirmListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }

    private void onPositiveClick(View view){
        if (listener == null) {
            // Returns before dismiss, so without a listener the dialog stays showing over the
            // started activity.
            context.startActivity(new Intent(context, UserActivity.class));
            return;
        }
        listener.onConfirm();
        dismiss();
    }

    private void onNegativeClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.record_item, null, true);
        setContentView(binding.getRoot());
        final LoginDialog self = this;
        binding.titleView.setText(context.getString(R.string.login_page_title));
        if(mode == 2){
            binding.subtitleView.setText(R.string.cancel);
            binding.actionView.setText(R.string.password_forget);
        }else {
            binding.subtitleView.setText(R.string.login);
            binding.actionView.setText(R.string.go_to_login);
        }
        binding.actionView.setOnClickListener(view->self.onPositiveClick(view));
        binding.subtitleView.setOnClickListener(view->self.onNegativeClick(view));
    }

    /**
     * binding is created in onCreate, so this must be called after the dialog has been shown; an
     * earlier call meets a null binding.
     */
    public void setMessage(String message) {
        binding.titleView.setText(message);
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
