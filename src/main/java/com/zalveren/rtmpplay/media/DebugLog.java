// Stand-in debug logger of the product's missing player module: writes to the Android log.
package com.zalveren.rtmpplay.media;

import android.util.Log;

public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
