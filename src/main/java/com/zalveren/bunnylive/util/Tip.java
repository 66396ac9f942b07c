/*
 * Shows toasts through one shared Toast, so a new message replaces the text and duration of the
 * current one instead of queueing. Calls from any thread are moved onto the main looper.
 */
package com.zalveren.bunnylive.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zalveren.bunnylive.AppHolder;

public class Tip {

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private static Toast mToast;

    public static boolean show(int id) {
        return show(id, false);
    }

    public static boolean show(int id, boolean isLong) {
        return show(AppHolder.getInstance().getString(id), isLong);
    }

    public static boolean show(CharSequence text) {
        return show(text, false);
    }

    public static boolean show(final CharSequence text, final boolean isLong) {
        return runOnUiThread(() -> {
            if (mToast == null) {
                mToast = Toast.makeText(AppHolder.getInstance(), text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            } else {
                mToast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                mToast.setText(text);
            }
            mToast.show();
        });
    }


    private static boolean runOnUiThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            // Off the main thread the toast is posted and appears later, after show has already
            // returned.
            mHandler.post(runnable);
        }
        // Returns true on both paths, so the result of show carries no information.
        return true;
    }
}
