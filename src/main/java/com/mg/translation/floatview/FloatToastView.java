/*
 * Shows a message in a small floating view and asks its DismissListener to remove it, either when
 * the view is tapped or 3000 ms after construction on the main thread. The view never removes
 * itself; both paths only call the listener's onDestroy, and a null listener makes them do
 * nothing.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.TranslationToastViewBinding;

public class FloatToastView extends LinearLayout {


    public FloatToastView(Context context, String content, DismissListener listener) {
        super(context);
        TranslationToastViewBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.translation_toast_view, this, true);
        binding.textView.setText(content);

        // The timer starts in the constructor, so the 3000 ms count runs from creation, not from
        // when the view is attached.
        new Handler(Looper.getMainLooper()).postDelayed(()->{
            scheduleDismiss(listener);
        }, 3000);
        setOnClickListener(v->{
            onViewDismiss(listener, v);
        });
    }

    private static void scheduleDismiss(DismissListener listener) {
        if (listener != null) {
            listener.onDestroy();
        }
    }

    private static void onViewDismiss(DismissListener listener, View v) {
        if (listener != null) {
            listener.onDestroy();
        }
    }

    public interface DismissListener {
        void onDestroy();
    }
}
