/*
 * Displays the permission_screen_dialog layout through data binding and forwards its open and
 * close button taps to a ScreenPermissionListener. Nothing here dismisses the dialog, so closing
 * it is left to the listener, and with no listener set, both taps do nothing.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.PermissionScreenDialogBinding;

public class ScreenPermissionDialog extends androidx.appcompat.app.AppCompatDialog {

    /**
     * Kept from the constructor so onCreate can get the layout inflater service from it.
     */
    private final Context context;
    private ScreenPermissionListener listener;

    public ScreenPermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void onOpenClicked(View v) {
        if(listener != null) {
            listener.onOpen();
        }
    }

    private void onCloseClicked(View v) {
       if(listener != null) {
           listener.close();
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent the attach flag has no effect, so the inflated root stays unattached
        // until setContentView installs it.
        PermissionScreenDialogBinding binding = DataBindingUtil.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.permission_screen_dialog,
                null,
                true);
        setContentView(binding.getRoot());
        binding.openBtn.setOnClickListener(this::onOpenClicked);
        binding.closeBtn.setOnClickListener(this::onCloseClicked);
    }

    public void setListener(ScreenPermissionListener listener) {
        this.listener = listener;
    }

    public interface ScreenPermissionListener {
        void onOpen();
        void close();
    }
}
