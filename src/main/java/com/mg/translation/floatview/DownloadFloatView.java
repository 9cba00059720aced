/*
 * Shows a floating panel that starts downloading the offline translation model for a source and
 * target language as soon as it is built. Whether the download succeeds or fails, it closes the
 * translator and passes a localized message to the callback. Tapping the panel or calling dismiss
 * asks the callback to tear it down, since the view never removes itself. Its width is set once,
 * from the screen orientation at construction time.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationDownloadViewBinding;

import app.translate.MlKitTranslator;
import com.mg.base.ScreenUtils;

public class DownloadFloatView extends BaseFloatView {

    /**
     * The owner supplies this. showMessage gets the finished, localized download result text, and
     * onDestroy is the owner's cue to remove the view.
     */
    public interface DownloadCallback{
        void showMessage(String message);
        void onDestroy();
    }

    private final DownloadCallback callback;
    private final TranslationDownloadViewBinding binding;
    private final Context context;
    public DownloadFloatView(Context context, String srcLanguage, String dstLanguage, DownloadCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout under this view. The binding must exist before
        // setViewWidthAndHeight runs, because that method reads the binding's root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_download_view, this,true);
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DownloadFloatView.this.callback!=null){
                    DownloadFloatView.this.callback.onDestroy();
                }
            }
        });
        setViewWidthAndHeight(context);
        // The translator is a local variable, so the listeners below are the only place it gets
        // closed, on either outcome.
        MlKitTranslator translator = new MlKitTranslator(context);
        translator.updateLanguages(srcLanguage,dstLanguage);
        translator.downloadModel(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(@NonNull Void unused) {
                translator.close();
                if(DownloadFloatView.this.callback!=null){
                    DownloadFloatView.this.callback.showMessage(DownloadFloatView.this.context.getString(R.string.google_offline_language_download_success_str));
                }
            }
        }, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                translator.close();
                if(DownloadFloatView.this.callback!=null){
                    DownloadFloatView.this.callback.showMessage(DownloadFloatView.this.context.getString(R.string.google_offline_language_download_error_str));
                }
            }
        });

    }

    /**
     * With no callback, dismiss does nothing.
     */
    @Override
    public void dismiss() {
        if(callback!=null){
            callback.onDestroy();
        }
    }

    public void setViewWidthAndHeight(Context context){
        // In portrait on a 1080-pixel-wide screen the width is (int)(1080*0.6) = 648. In landscape
        // at 2340 pixels it is (int)(2340*0.4) = 936, with the cast truncating.
        int width = 0;
        if(context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
            width = (int)(ScreenUtils.getScreenWidth(context)*0.6);
        }else{
            width = (int)(ScreenUtils.getScreenWidth(context)*0.4);
        }
        ViewGroup.LayoutParams layoutParams = binding.alertDialogRootView.getLayoutParams();
        layoutParams.width = width;
        // Only the width is fixed, and the height follows the content.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.alertDialogRootView.setLayoutParams(layoutParams);
    }

}
