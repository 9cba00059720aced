/*
 * Update prompt built on the activity_progress layout. The footer text asks the listener to start
 * the update, the end image cancels and closes, and showProgress swaps the footer for a progress
 * bar and percentage text. Every public method except setListener uses binding, which exists only
 * after onCreate, so those methods must be called once the dialog is shown.
 */
package com.daldetro.subtitle.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.mg.yurao.R;
import com.mg.yurao.databinding.ActivityProgressBinding;
import com.daldetro.subtitle.data.result.UpdateResult;

public class UpdateDialog extends AlertDialog {
    private Context context;
    private ActivityProgressBinding binding;
    private OnUpdateListener listener;
    public UpdateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_progress, null, true);
        setContentView(binding.getRoot());
        // This click does not close the dialog, so download progress can be shown in it
        // afterwards.
        binding.footerText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpdate();
            }
        });
        binding.imageEnd.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        });
    }

    public void hideCancelButton() {
        binding.imageEnd.setVisibility(View.GONE);
    }

    public void showUpdateInfo(UpdateResult updateInfo) {
        if (updateInfo == null) {
            return;
        }
        // The title is fixed text; the version info is parsed as HTML so its markup renders in the
        // subtitle.
        binding.titleText.setText("更新提示");
        binding.subtitleText.setText(Html.fromHtml(updateInfo.getVersionInfo()));
    }

    public void setListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    public void showProgress(int progress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.footerText.setVisibility(View.GONE);
        // For example, progress 42 sets the bar to 42 and the text to "42%"; values are passed on
        // unclamped.
        binding.progressBar.setProgress(progress);
        binding.statusText.setText(progress + "%");
    }

    public interface OnUpdateListener{
        void onUpdate();
        void cancel();
    }
}
