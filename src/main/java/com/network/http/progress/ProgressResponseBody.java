/*
 * Response body that takes its type and length from the wrapped body and reads through a counting
 * source, reporting the running byte count to the callback after each chunk it reads.
 */
package com.network.http.progress;

import com.network.http.callback.ProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a response body and reports the bytes read to the callback.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressCallback callback;
    /**
     * Cached so every source() call returns the same counting stream; a new wrapper per call would
     * restart the count at zero.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressCallback callback) {
        this.responseBody = responseBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            final long total = contentLength();
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                private long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    // -1 means end of stream, so no progress is reported for it and the count
                    // stays at the final byte total.
                    if (count != -1) {
                        read += count;
                        // Runs on whichever thread reads the body; 512 of 2048 bytes reports 25,
                        // and an unknown or zero total reports -1.
                        callback.onProgress(total > 0 ? (int) (read * 100 / total) : -1, read, total);
                    }
                    return count;
                }
            });
        }
        return bufferedSource;
    }
}
