/*
 * Builds and shows AlertDialogs through a chain of helpers. showMessage, showConfirm,
 * showTitledDialog and showAlert fill in default labels from string resources and pass down to
 * showDialogWithButtons, which calls showFullDialog with no dismiss listener. Only showFullDialog
 * builds the dialog, and it skips any empty title or button label, so passing null or empty text
 * drops that element.
 */
package com.daldetro.subtitle.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.mg.yurao.R;

/**
 * 弹出框工具类
 */
public class DialogHelper {
    /**
     * @param activity activity
     * @param message  message
     * @param listener 按钮点击监听
     */
    public static AlertDialog showMessage(Activity activity, String message, DialogInterface.OnClickListener listener) {
        // A confirm box whose cancel button is still shown but has no listener, so it only closes
        // the dialog.
        return showConfirm(activity, message, listener, null);
    }

    /**
     * 确认框
     *
     * @param activity         activity
     * @param message          消息内容
     * @param yesClickListener YES
     * @param noClickListener  NO
     */
    public static AlertDialog showConfirm(Activity activity, String message, DialogInterface.OnClickListener yesClickListener, DialogInterface.OnClickListener noClickListener) {
        String sureText = activity.getString(R.string.sure);
        String cancelText = activity.getString(R.string.cancel);
        // No title is passed, so the dialog built below has none.
        return showDialogWithButtons(activity, null, message, sureText, cancelText, yesClickListener, noClickListener);
    }

    public static AlertDialog showTitledDialog(Activity activity, String title, String message, String positiveLabel, DialogInterface.OnClickListener listener) {
        String cancelText = activity.getString(R.string.cancel);
        // The positive button carries the caller's label and listener; the cancel button gets
        // none.
        return showDialogWithButtons(activity, title, message, positiveLabel, cancelText, listener, null);
    }

    public static AlertDialog showDialogWithButtons(Activity activity,
                                            String title,
                                            String message,
                                            String yesText,
                                            String noText,
                                            DialogInterface.OnClickListener yesClickListener,
                                            DialogInterface.OnClickListener noClickListener) {

        return showFullDialog(activity, title, message, yesText, noText, yesClickListener, noClickListener, null);
    }

    /**
     * @param activity         activity
     * @param title            标题
     * @param message          消息内容
     * @param yesText          YES
     * @param noText           NO
     * @param dismissListener  消失监听
     * @param noClickListener  NO监听
     * @param yesClickListener YES监听
     * @return Dialog
     */
    public static AlertDialog showFullDialog(Activity activity,
                                     String title,
                                     String message,
                                     String yesText,
                                     String noText,
                                     DialogInterface.OnClickListener yesClickListener,
                                     DialogInterface.OnClickListener noClickListener,
                                     DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // TextUtils.isEmpty treats null and "" alike; for example, showConfirm passes null and
        // gets an untitled dialog.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        // Unlike the title and the buttons, the message is set even when null or empty.
        builder.setMessage(message);
        if (!TextUtils.isEmpty(yesText)) {
            builder.setPositiveButton(yesText, yesClickListener);
        }

        if (!TextUtils.isEmpty(noText)) {
            builder.setNegativeButton(noText, noClickListener);
        }

        // Every wrapper in this class passes null here, which leaves no dismiss callback.
        builder.setOnDismissListener(dismissListener);

        // Builds and shows in one step, returning the shown dialog so the caller can dismiss it
        // later.
        return builder.show();
    }

    public static void showAlert(Activity activity, String title, String message, DialogInterface.OnClickListener positiveListener) {
        String yesText = activity.getString(R.string.sure);
        String cancelText = activity.getString(R.string.cancel);
        // The same buttons as showConfirm, plus a title; the dialog is not returned, so the caller
        // holds no reference to it.
        showDialogWithButtons(activity, title, message, yesText, cancelText, positiveListener, null);
    }
}
