package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Plain stand-in for the mask video player of the mounts dialog (dialog_play_mounts): it draws no
 * frames. A started clip (an MP4 at a URL) runs for the length its movie header (mvhd) gives, then
 * the completion listener is told on the main thread; a clip whose header can't be read ends at once.
 */
public class MaskVideoView extends View {

    public interface OnCompletionListener {
        void onCompletion();
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private OnCompletionListener mListener;
    private volatile String mPath;
    private int mRun;
    private boolean mMaskIsLeft;

    public MaskVideoView(Context context) {
        super(context);
    }

    public MaskVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoMaskIsLeft(boolean maskIsLeft) {
        mMaskIsLeft = maskIsLeft;
    }

    public void setVideoPath(String path) {
        mPath = path;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mListener = listener;
    }

    public void start() {
        String path = mPath;
        if (path == null) return;
        int run = ++mRun;
        new Thread(() -> {
            long length = lengthMs(path);
            mMain.postDelayed(() -> {
                // a clip stopped, replaced or restarted meanwhile does not end here
                if (run == mRun && path.equals(mPath) && mListener != null) mListener.onCompletion();
            }, length);
        }, "MaskVideoView").start();
    }

    public void stop() {
        mPath = null;
    }

    /** The clip's length from the first movie header (mvhd, version 0: time scale and duration), 0 when unread. */
    private static long lengthMs(String path) {
        try (InputStream in = new URL(path).openStream()) {
            DataInputStream data = new DataInputStream(in);
            int match = 0;
            for (int i = 0; i < 4096 && match < 4; i++) {
                byte b = data.readByte();
                match = b == "mvhd".charAt(match) ? match + 1 : b == 'm' ? 1 : 0;
            }
            if (match < 4) return 0;
            data.skipBytes(12);   // version and flags, creation and modification times
            long scale = data.readInt(), duration = data.readInt() & 0xffffffffL;
            return scale > 0 ? duration * 1000 / scale : 0;
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
