// Stand-in for Tencent LiteAV's constants (the SDK is not served): the play event codes the app compares.
package com.tencent.rtmp;

public class TXLiveConstants {

    /** Playback reached the end of the video. */
    public static final int PLAY_EVT_PLAY_END = 2006;
}
