// Stand-in for Zalo SDK 2.x payment.direct.Utils (not served): shows a message in an alert dialog.
package com.zing.zalo.zalosdk.payment.direct;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Utils {

    private Utils() {
    }

    public static void showAlertDialog(Context context, String message, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }
}
