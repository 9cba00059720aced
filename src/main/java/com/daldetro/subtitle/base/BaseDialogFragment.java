/*
 * Dialog fragment base whose onCreateDialog returns a dialog, built with the fragment's theme,
 * that ignores every cancel, dismiss and show listener assigned to it.
 */
package com.daldetro.subtitle.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme returns the style set through setStyle, so that theme applies to the created
        // dialog.
        return new LockedDialog(requireContext(), getTheme());
    }

    // Dialog whose listener setters are no-ops
    private class LockedDialog extends Dialog {
        public LockedDialog(@NonNull Context context) {
            super(context);
        }

        public LockedDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        protected LockedDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        /**
         * Discarding the argument also drops the listeners the hosting DialogFragment installs, so
         * cancel and dismiss do not reach the fragment through them.
         */
        @Override
        public void setOnCancelListener(@Nullable OnCancelListener listener) {
        }

        @Override
        public void setOnDismissListener(@Nullable OnDismissListener listener) {
        }

        @Override
        public void setOnShowListener(@Nullable OnShowListener listener) {
        }
    }
}
