// Stand-in for Agora's RTC engine (the real one is native code): a no-op engine that sends and receives no media; a join is reported back as joined.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {

    private static RtcEngine sEngine;

    private final IRtcEngineEventHandler mHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mChannel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    /** The engine made last is the one destroy() releases. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        sEngine = new RtcEngine(handler);
        return sEngine;
    }

    public static synchronized void destroy() {
        if (sEngine != null) {
            sEngine.mChannel = null;
            sEngine = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Returns -2 for an empty channel name. Otherwise the join succeeds at once, as no server
     * takes part, and onJoinChannelSuccess follows on the main thread unless the channel was left
     * or the engine destroyed in between.
     */
    public synchronized int joinChannel(String token, final String channelName, String optionalInfo, final int uid) {
        if (TextUtils.isEmpty(channelName)) {
            return -2;
        }
        mChannel = channelName;
        mMainHandler.post(() -> {
            synchronized (RtcEngine.this) {
                if (!channelName.equals(mChannel)) {
                    return;
                }
            }
            if (mHandler != null) {
                mHandler.onJoinChannelSuccess(channelName, uid, 0);
            }
        });
        return 0;
    }

    public synchronized int leaveChannel() {
        mChannel = null;
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setVideoProfile(int width, int height, int frameRate, int bitrate) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int setVideoSource(IVideoSource source) {
        return 0;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return 0;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return 0;
    }

    public int removePublishStreamUrl(String url) {
        return 0;
    }
}
