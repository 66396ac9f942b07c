package com.network.http.callback;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Callback;

/**
 * An OkHttp callback that can hand its result to the main thread through mHandler.
 */
public interface BaseCallback extends Callback {

    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The request failed; message is the failure's text, which may be null.
     */
    void onFailure(String message);
}
