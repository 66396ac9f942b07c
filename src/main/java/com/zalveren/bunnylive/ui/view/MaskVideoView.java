package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the mask video player of the mounts dialog (dialog_play_mounts): it draws no
 * frames, so a started clip ends at once and the completion listener is told on the main thread.
 */
public class MaskVideoView extends View {

    public interface OnCompletionListener {
        void onCompletion();
    }

    private OnCompletionListener mListener;
    private String mPath;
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
        if (mPath == null) return;
        post(() -> {
            if (mListener != null) mListener.onCompletion();
        });
    }

    public void stop() {
        mPath = null;
    }
}
