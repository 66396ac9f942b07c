// Stand-in for Qiniu short-video's transcoder (native encoder, not served): it re-encodes nothing and writes the source video to the destination unchanged.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {

    /** Reported when the source cannot be read or the destination cannot be written. */
    public static final int ERROR_IO = -1;

    private final String mSrcPath;
    private final String mDstPath;
    private volatile boolean mCanceled;

    public PLShortVideoTranscoder(Context context, String srcPath, String dstPath) {
        mSrcPath = srcPath;
        mDstPath = dstPath;
    }

    /**
     * Copies the source to the destination on the calling thread, reporting progress as it goes,
     * then success with the destination path. A cancel during the copy stops it and reports
     * canceled. Size and bitrate are not applied.
     */
    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        mCanceled = false;
        try (InputStream in = new FileInputStream(mSrcPath); OutputStream out = new FileOutputStream(mDstPath)) {
            long total = Math.max(1, in.available());
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (mCanceled) {
                    listener.onSaveVideoCanceled();
                    return false;
                }
                out.write(buffer, 0, n);
                done += n;
                listener.onProgressUpdate(Math.min(1f, (float) done / total));
            }
        } catch (IOException e) {
            listener.onSaveVideoFailed(ERROR_IO);
            return false;
        }
        listener.onSaveVideoSuccess(mDstPath);
        return true;
    }

    public void cancelTranscode() {
        mCanceled = true;
    }
}
