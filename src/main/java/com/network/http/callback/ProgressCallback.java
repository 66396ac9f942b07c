package com.network.http.callback;

/**
 * A callback that is also told how far an upload or download has got. OkHttpUtil wraps the request or
 * response body so that onProgress is called as bytes pass.
 */
public abstract class ProgressCallback implements BaseCallback {

    /**
     * @param progress    percent done, 0..100 (-1 when the total size is unknown)
     * @param currentSize bytes so far
     * @param totalSize   bytes in all, -1 when unknown
     */
    public void onProgress(int progress, long currentSize, long totalSize) {
    }
}
