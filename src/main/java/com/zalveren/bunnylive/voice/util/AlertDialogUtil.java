/*
 * Builds and shows AndroidX AlertDialogs that have a message and two buttons, and routes button
 * presses to the callbacks passed in. Each overload makes a fresh builder, marks the dialog
 * cancelable and shows it at once. The overloads differ in where the button labels come from (the
 * caller or the ok/cancel string resources), whether a title is set, whether the negative button
 * only cancels or calls a listener, and whether button text colors are applied afterwards. The one
 * shared instance holds no state.
 */
package com.zalveren.bunnylive.voice.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.voice.listener.OnDialogCancelListener;
import com.zalveren.bunnylive.voice.listener.OnDialogSureListener;

public class AlertDialogUtil {

    /**
     * Created on the first getInstance call and reused after that; it is the only field, so every
     * caller gets the same stateless helper.
     */
    private static AlertDialogUtil instance;

    private AlertDialogUtil() {

    }

    public static AlertDialogUtil getInstance() {
        if (instance == null) {
            instance = new AlertDialogUtil();
        }

        return instance;
    }

    /**
     * The positive button runs mListener, while the negative button only cancels the dialog, so
     * the caller is never told about it.
     */
    public void showDialog(final Context context, String message, String strok, String strcancle, final OnDialogSureListener mListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(strok, (dialog, which) -> mListener.dialogEvent());
        builder.setNegativeButton(strcancle, (dialog, id) -> dialog.cancel());
        builder.show();
    }

    /**
     * Both buttons report back here, ok to okListener and cancel to cancleListener. Closing the
     * dialog by back press or outside touch (cancelable is true) calls neither of them.
     */
    public void showDialog(final Context context,
                           String message,
                           String strok,
                           String strcancle, final OnDialogSureListener okListener,
                           final OnDialogCancelListener cancleListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(strok, (dialog, id) -> okListener.dialogEvent());
        builder.setNegativeButton(strcancle, (dialog, id) -> cancleListener.dialogEvent());
        builder.show();
    }

    public void showDialog(final Context context, String message, final OnDialogSureListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(R.string.ok), (dialog, id) -> listener.dialogEvent());
        builder.setNegativeButton(context.getString(R.string.cancel), (dialog, id) -> dialog.cancel());
        builder.show();
    }

    /**
     * This is the only overload that returns the shown Dialog, so the caller can dismiss it later;
     * both of its callbacks are OnDialogSureListener.
     */
    public Dialog showDialog(
            final Context context,
            String strTitle,
            String message,
            final OnDialogSureListener okListener,
            final OnDialogSureListener cancleListener
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(strTitle);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(R.string.ok), (dialog, id) -> okListener.dialogEvent());
        builder.setNegativeButton(context.getString(R.string.cancel), (dialog, id) -> cancleListener.dialogEvent());
        return builder.show();
    }

    /**
     * Description:自定义AlertDialog的文字以及颜色
     */
    public void showDialog(
            Context context,
            CharSequence message,
            String strok,
            String strcancle,
            String okColor,
            String cancelColor,
            final OnDialogSureListener mListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(strok, (dialog, which) -> mListener.dialogEvent());
        builder.setNegativeButton(strcancle, (dialog, id) -> dialog.cancel());

        // The dialog is created and shown before colors are set, because getButton returns null
        // until the dialog has been shown, and setButtonColor would then skip both buttons.
        AlertDialog dialog = builder.create();
        dialog.show();
        Button btnOk = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btnNo = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        setButtonColor(btnOk, okColor);
        setButtonColor(btnNo, cancelColor);


    }

    /**
     * Keeps the default color when the button is null or the color string is null or empty.
     * Otherwise Color.parseColor accepts forms such as "#FF0000" or "red" and throws
     * IllegalArgumentException for text it cannot parse.
     */
    private void setButtonColor(Button btn, String color) {
        if (btn != null) {
            if (!TextUtils.isEmpty(color)) {
                btn.setTextColor(Color.parseColor(color));
            }
        }
    }
}
