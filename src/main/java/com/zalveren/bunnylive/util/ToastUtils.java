package com.zalveren.bunnylive.util;

/**
 * The same short toast as Tip, under the name some callers use.
 */
public class ToastUtils {

    public static void showToast(int resId) {
        Tip.show(resId);
    }
}
