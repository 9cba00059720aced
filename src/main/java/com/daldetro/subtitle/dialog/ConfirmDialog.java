/*
 * Asks the user to install a new version, using the record_item layout. The title shows the update
 * message, the subtitle view acts as a "not now" button, and the action view opens the app's store
 * listing. The optional listener is called only on the "not now" path, before the dialog closes.
 */
package com.daldetro.subtitle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.yurao.R;
import com.mg.yurao.databinding.RecordItemBinding;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.AppSettings;

public class ConfirmDialog extends Dialog {
    private final Context context;
    /**
     * Created in onCreate, so it is null until the dialog is first shown.
     */
    private RecordItemBinding binding;

    private OnActionListener listener;
    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void onConfirmClick(View view){
        // Opens the market page for the package constant and closes without notifying the
        // listener.
        AppSettings.openMarket(context, AppConstants.appPackageName);
        dismiss();
    }

    private void onCancelClick(View view){
        if (listener != null) {
            // Runs before dismiss, so the callback sees the dialog still showing.
            listener.get();
        }
        dismiss();
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.record_item, null, true);
        setContentView(binding.getRoot());
        // Both click lambdas below reach the private handlers through this reference.
        final ConfirmDialog self = this;
        binding.titleView.setText(context.getString(R.string.update_need_install_new_version));
        binding.subtitleView.setText(context.getString(R.string.not_now));
        binding.actionView.setText(context.getString(R.string.goto_appstore));
        binding.actionView.setOnClickListener(view->self.onConfirmClick(view));
        binding.subtitleView.setOnClickListener(view->self.onCancelClick(view));
    }

    public interface OnActionListener{
        void get();
    }
}
