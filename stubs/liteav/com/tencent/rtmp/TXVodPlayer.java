// Stand-in for Tencent LiteAV's on-demand player (the real one decodes video in native code): it plays nothing and draws nothing.
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    /** No video is decoded, so no event is ever reported. */
    public void setVodListener(ITXVodPlayListener listener) {
    }

    /** Returns 0 when playing starts, -1 for an empty URL. */
    public int startPlay(String url) {
        return TextUtils.isEmpty(url) ? -1 : 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }
}
