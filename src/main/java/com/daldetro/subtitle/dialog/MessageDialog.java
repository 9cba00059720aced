/*
 * Shows a single text message in a titleless dialog sized to its content. The one-argument and
 * boolean constructors inflate the layout at once, so setMessage works right away; the themed
 * constructor skips this, leaving messageView null. The transparent flag, fixed at construction,
 * decides in onCreate whether the window gets a clear background with no dimming.
 */
package com.daldetro.subtitle.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.mg.yurao.R;

public class MessageDialog extends AppCompatDialog {

    private TextView messageView;

    private boolean transparent;

    public MessageDialog(@NonNull Context context) {
        super(context);
        // Runs in the constructor so that requestWindowFeature precedes setContentView, as Android
        // requires, and both happen before onCreate.
        initView();
    }

    public MessageDialog(Context context, int theme) {
        super(context, theme);
    }

    public MessageDialog(@NonNull Context context, boolean transparent) {
        super(context);
        this.transparent = transparent;
        initView();
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_dialog);
        this.messageView = findViewById(R.id.message_tv);
    }

    public void setMessage(String msg) {
        // Null or empty text is ignored, so the previous text stays.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Covers the themed constructor, where initView never ran.
        if (this.messageView == null) {
            return;
        }

        this.messageView.setText(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null){
            return;
        }
        if (this.transparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A zero dim amount leaves the screen behind the dialog undarkened.
            window.setDimAmount(0.0f);
        }else {

            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
