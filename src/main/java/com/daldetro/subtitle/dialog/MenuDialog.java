/*
 * Shows a small menu from the menu_dialog layout with three actions, each closing the dialog. One
 * action just closes, one saves a setting string through AppSettings, and one copies a support
 * string to the clipboard and confirms with a short toast.
 */
package com.daldetro.subtitle.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mg.base.AppHelper;
import com.mg.yurao.R;
import com.daldetro.subtitle.utils.AppSettings;

public class MenuDialog extends AlertDialog {
    private Context context;
    public MenuDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The findViewById lookups below depend on this layout being set first.
        setContentView(R.layout.menu_dialog);
        findViewById(R.id.menu_close).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.menu_kefu).setOnClickListener(v -> {
            AppSettings.saveSetting(context, "GROUP_KEY_PLACEHOLDER");
            dismiss();
        });
        findViewById(R.id.menu_feedback).setOnClickListener(v -> {
            AppHelper.copyToClipboard(context, "example_support");
            Toast.makeText(context, context.getString(R.string.key_copied_to_clipboard), Toast.LENGTH_SHORT).show();
            dismiss();
        });
    }
}
