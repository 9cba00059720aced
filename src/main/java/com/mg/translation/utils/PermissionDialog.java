/*
 * Shows the permission_dialog layout and passes taps on its open and close buttons to the listener
 * set through setListener. The listener is read at click time, so it may be set before or after
 * the dialog is shown. With no listener set, taps do nothing, and neither button dismisses the
 * dialog.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.translation.R;

public class PermissionDialog extends androidx.appcompat.app.AppCompatDialog {

    private TextView openButton;
    private PermissionDialogListener listener;

    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void onOpenClicked(View v) {
        if(listener != null) {
            listener.onOpen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_dialog);
        // The views exist only after setContentView runs in onCreate, so openButton stays null
        // until then.
        openButton = findViewById(R.id.open_btn);
        openButton.setOnClickListener(this::onOpenClicked);
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.close();
                }
            }
        });
    }

    public void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

    public interface PermissionDialogListener {
        void onOpen();
        void close();
    }
}
