/*
 * Shows a two-button confirmation dialog from the dialog_confirm layout and reports the tapped
 * button through a ConfirmListener. The view fields are filled only in onCreate, so the text and
 * visibility setters change nothing if called before the dialog is first created. Both buttons
 * dismiss the dialog before calling the listener, and a missing listener is allowed.
 */
package com.daldetro.subtitle.module.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.daldetro.subtitle.R;

public class ConfirmDialog extends AppCompatDialog {
    TextView titleView;
    TextView contentView;
    TextView confirmButton;
    TextView cancelButton;
    private View divider;
    /**
     * Optional receiver of button taps; it is read only at click time, so it may be set or
     * replaced at any point before a tap.
     */
    private ConfirmListener listener;

    public  ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Switches to a single-button layout by removing the cancel button and the divider and giving
     * the confirm button a fully rounded background so it stands alone; like the other setters, it
     * needs onCreate to have run.
     */
    public void hideCancelButton() {
        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
        }

        if (divider != null)
            divider.setVisibility(View.GONE);

        if (confirmButton != null) {
            confirmButton.setBackgroundResource(R.drawable.radius_all_primary_bg);
        }
    }

    public void setCancelText(String text) {
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setTitle(String hint) {
        if(titleView != null){
            titleView.setText(hint);
        }
    }

    /**
     * Writes content_view under the title; like setTitle, it does nothing before onCreate.
     */
    public void setContentText(String text) {
        if (contentView != null) {
            contentView.setText(text);
        }
    }

    public void setConfirmText(String hint) {
        if(confirmButton != null){
            confirmButton.setText(hint);
        }
    }

    public void setButtonTexts(String confirmText, String cancelText) {
        if (confirmButton != null) {
            confirmButton.setText(confirmText);
        }
        if (cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.title_view);
        contentView = findViewById(R.id.content_view);
        confirmButton = findViewById(R.id.confirm_button);
        cancelButton= findViewById(R.id.cancel_button);
        divider = findViewById(R.id.divider);
        // The cancel button is looked up a second time here instead of using cancelButton; both
        // point at the same view.
        findViewById(R.id.cancel_button).setOnClickListener(v ->onCancelClick(v));
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * Dismisses first and then notifies, so the dialog closes even when no listener is set.
     */
    private void onConfirmClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
