/*
 * Error-level Logcat output that is dropped unless sDeBug is on, with a fixed tag for the
 * one-argument form.
 */
package com.zalveren.bunnylive.util;

import android.util.Log;

public class L {
    public static boolean sDeBug = false;

    public static void e(String msg) {
        e("log--->", msg);
    }

    public static void e(String s1, String s2) {
        if (sDeBug)
            Log.e(s1, s2);
    }

    public static void setDeBug(boolean deBug) {
        sDeBug = deBug;
    }
}
