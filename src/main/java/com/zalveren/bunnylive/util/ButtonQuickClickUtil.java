/*
 * Debounces clicks app-wide with one static timestamp that only accepted clicks move: with the 600
 * ms default, a click accepted at 1000 ms makes 1400 ms return true and 1700 ms return false.
 */
package com.zalveren.bunnylive.util;

public class ButtonQuickClickUtil {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(600);
    }

    public static boolean isFastDoubleClick(long time) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (Math.abs(timeD) < time) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
