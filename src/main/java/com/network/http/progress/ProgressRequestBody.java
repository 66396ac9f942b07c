/*
 * Request body that takes its type and length from the wrapped body and, while writing, passes the
 * bytes through a counting sink that reports each written chunk to the callback.
 */
package com.network.http.progress;

import com.network.http.callback.ProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports the bytes written to the callback.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressCallback callback;

    public ProgressRequestBody(RequestBody requestBody, ProgressCallback callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once before writing; OkHttp returns -1 when it is unknown.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Multiplying before dividing keeps whole percents, so 250 of 1000 bytes gives 25;
                // a total of 0 or -1 reports -1.
                callback.onProgress(total > 0 ? (int) (written * 100 / total) : -1, written, total);
            }
        });
        requestBody.writeTo(counting);
        // Okio.buffer holds bytes back, so without this flush the tail would not reach the real
        // sink and the last progress report would be missing.
        counting.flush();
    }
}
