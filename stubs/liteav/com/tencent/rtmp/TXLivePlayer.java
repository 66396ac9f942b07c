// Stand-in for Tencent LiteAV's live player (the real one decodes streams in native code): it keeps the play state and draws nothing;
// a snapshot is what its view shows.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_FLV = 1;

    /** Receives the current frame, or null when there is none. */
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    private boolean mPlaying;
    private TXCloudVideoView mView;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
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

    /** While playing, the frame is what the player's view shows (nothing is decoded here); otherwise null. */
    public void snapshot(ITXSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        if (!mPlaying || mView == null || mView.getWidth() <= 0 || mView.getHeight() <= 0) {
            listener.onSnapshot(null);
            return;
        }
        Bitmap frame = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        mView.draw(new Canvas(frame));
        listener.onSnapshot(frame);
    }
}
