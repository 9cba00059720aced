package com.mg.translation.floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mg.base.ScreenUtils;
import com.mg.translation.utils.CropDefaults;

/**
 * A floating panel shown over other apps (added to the WindowManager by FloatViewManager). The
 * back key and a touch outside it dismiss it; a panel can be dragged by one of its views.
 */
public class BaseFloatView extends FrameLayout {

    public BaseFloatView(Context context) {
        super(context);
    }

    /** Closes the panel; subclasses tell their listener in onDismiss or here. */
    public void dismiss() {
        onDismiss();
    }

    public void onDismiss() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Sizes the content to the screen: full width in portrait, half the width in landscape. */
    public void resizeContentView(Context context, View content) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        params.width = portrait ? ScreenUtils.getScreenWidth(context) : (int) (ScreenUtils.getScreenWidth(context) * CropDefaults.RATIO_HALF);
        content.setLayoutParams(params);
    }

    /** Dragging this view moves the whole panel within its window. */
    @SuppressLint("ClickableViewAccessibility")
    public void setDragView(Context context, View dragView) {
        final float[] down = new float[2];
        dragView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    down[0] = event.getRawX() - getTranslationX();
                    down[1] = event.getRawY() - getTranslationY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setTranslationX(event.getRawX() - down[0]);
                    setTranslationY(event.getRawY() - down[1]);
                    return true;
                default:
                    return false;
            }
        });
    }
}
