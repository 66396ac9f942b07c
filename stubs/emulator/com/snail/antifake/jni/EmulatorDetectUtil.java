// Stand-in for the anti-fake library's EmulatorDetectUtil (com.snail.antifake, not served; its check is native): reports a real device.
package com.snail.antifake.jni;

import android.content.Context;

public class EmulatorDetectUtil {

    private EmulatorDetectUtil() {
    }

    public static boolean isEmulator(Context context) {
        return false;
    }
}
