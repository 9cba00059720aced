package com.mg.translation.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for messages from services and other places with no screen of their own.
 */
public final class ToastUtil {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
