// Stand-in for Tencent LiteAV's live player (the real one decodes streams in native code): it keeps the play state and draws nothing.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_FLV = 1;

    /** Receives the current frame, or null when there is none. */
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    private boolean mPlaying;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    /** No stream is decoded, so no event is ever reported. */
    public void setPlayListener(ITXLivePlayListener listener) {
    }

    /** Returns 0 when playing starts, -1 for an empty URL. */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mPlaying = true;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlaying = false;
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setMute(boolean mute) {
    }

    /** No frame is ever decoded here, so the listener gets null. */
    public void snapshot(ITXSnapshotListener listener) {
        if (listener != null) {
            listener.onSnapshot(null);
        }
    }
}
