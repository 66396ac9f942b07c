/*
 * Provides the audio side of a voice room. getInstance packs the channel, uid, anchor flag and mic
 * flag into arguments, and onCreate reads them to set up an Agora engine in live-broadcasting mode
 * and join the channel. Public methods let the host mute streams, switch role or enable local
 * audio. Engine callbacks are filtered before they reach the listener: uids below MAX_IDX are
 * dropped and two mute reasons are mapped to booleans. Every engine call is guarded by a null
 * check, so after release the public methods do nothing. The listener can be set or replaced at
 * any time and is read fresh on each event.
 */
package com.zalveren.bunnylive.voice.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zalveren.agora.faceunity.OnOppJoinSuccessListener;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.L;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * Owns one RtcEngine per fragment. The engine is created and the channel joined in onCreate, and
 * both are torn down in onDestroy. Engine events are forwarded to mOnOppJoinSuccessListener.
 */
public class AgoraVoiceRoomFragment extends Fragment {

    /**
     * Uids below this value are dropped by the join and offline callbacks, so only uids of 10000
     * and above reach the listener. For example, uid 9999 is ignored and uid 10000 is forwarded.
     */
    public static final int MAX_IDX = 10000;

    protected OnOppJoinSuccessListener mOnOppJoinSuccessListener;

    private RtcEngine mRtcEngine;
    /**
     * Read from the arguments in onCreate before the engine is built. It only decides whether the
     * anchor-only capture parameters are applied.
     */
    private boolean isAnchor = false;

    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserOffline(final int uid, int reason) {
            if (uid < MAX_IDX) {
                return;
            }
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // Hops to the UI thread, and the listener is re-read inside the runnable, so a
            // listener cleared in between is skipped.
            activity.runOnUiThread(() -> {
                if (mOnOppJoinSuccessListener != null) {
                    mOnOppJoinSuccessListener.onUserOffline(uid, reason);
                }
            });
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            if (uid < MAX_IDX) {
                return;
            }
            Activity activity = getActivity();
            if (activity == null || mOnOppJoinSuccessListener == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // Checked here and again on the UI thread, since the listener can be replaced or
                // cleared between posting and running.
                if (mOnOppJoinSuccessListener == null) {
                    return;
                }
                mOnOppJoinSuccessListener.onOppJoinSuccess(uid);
            });
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            L.e("state=" + state + ",  error=" + error);
            Log.e("yxk local", state == 2 ? "播放" : "静音");
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            // Unlike the join and offline events, this callback and the ones below call the
            // listener directly on the thread that delivers the event. The field is copied to a
            // local so that one null check covers the call.
            OnOppJoinSuccessListener listener = mOnOppJoinSuccessListener;
            if (listener == null) {
                return;
            }
            Log.e("yxk remote", "reason:" + reason);
            // Reason 5 reports the uid as muted and reason 6 as unmuted; every other reason is
            // only logged.
            if (reason == 5) {
                listener.onUserMuteAudio(uid, true);
            }
            if (reason == 6) {
                listener.onUserMuteAudio(uid, false);
            }
        }

        @Override
        public void onAudioVolumeIndication(final AudioVolumeInfo[] speakers, int totalVolume) {
            OnOppJoinSuccessListener listener = mOnOppJoinSuccessListener;
            if (listener == null) {
                return;
            }
            listener.onAudioVolumeIndication(speakers);
        }

        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
            OnOppJoinSuccessListener listener = mOnOppJoinSuccessListener;
            if (listener == null) {
                return;
            }
            listener.onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            OnOppJoinSuccessListener listener = mOnOppJoinSuccessListener;
            if (listener == null) {
                return;
            }
            listener.onConnectionStateChanged(state, reason);
        }
    };

    /**
     * Packs the join settings into fragment arguments. isUpMic later picks the client role in
     * joinChannel, and isAnchor picks the capture settings in initializeAgoraEngine.
     */
    public static AgoraVoiceRoomFragment getInstance(String channelId, int uid, boolean isAnchor, boolean isUpMic) {
        AgoraVoiceRoomFragment fragment = new AgoraVoiceRoomFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putInt("uid", uid);
        args.putBoolean("isAnchor", isAnchor);
        args.putBoolean("isUp", isUpMic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Must run before initializeAgoraEngine, which reads isAnchor.
            isAnchor = getArguments().getBoolean("isAnchor");
        }
        // The engine is created first and the channel joined second, because setClientRole and
        // joinChannel silently skip their work while mRtcEngine is null.
        initializeAgoraEngine();
        joinChannel();
    }

    private void initializeAgoraEngine() {
        try {
            // Requires the fragment to be attached, since getActivity() is dereferenced here. Any
            // creation failure is rethrown unchecked with its stack trace, which ends onCreate.
            mRtcEngine = RtcEngine.create(getActivity().getApplicationContext(), getString(R.string.private_app_id), mRtcEventHandler);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

        mRtcEngine.setAudioProfile(4, 3);
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.enableAudioVolumeIndication(1000, 3, false);// interval, smooth, report_vad

        // ANCHOR的本地话动设置
        if (isAnchor) {
            mRtcEngine.setParameters("{\"che.audio.enable.aec\":false}");//关闭回音消除
            mRtcEngine.setParameters("{\"che.audio.enable.ns\":false}");//关闭降噪
            mRtcEngine.setParameters("{\"che.audio.enable.agc\":false}");//关闭自动增益
            mRtcEngine.setParameters("{\"che.audio.stereo.capture\":true}");//开启立体声采集
        }
    }

    private void joinChannel() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The role is set before joining: isUp true joins as broadcaster, and false or a
            // missing flag joins as audience. A missing uid reads as 0, and the token passed is
            // null.
            boolean isUpMic = bundle.getBoolean("isUp", false);
            setClientRole(isUpMic);
            String channelId = bundle.getString("channelId");
            int uid = bundle.getInt("uid");
            if (mRtcEngine != null) {
                mRtcEngine.joinChannel(null, channelId, "Extra Optional Data", uid);
            }
        }
    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    public void muteLocalAudioStream(boolean mute) {
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(mute);
        }
    }

    public void muteAllRemoteAudioStreams(boolean mute) {
        if (mRtcEngine != null) {
            mRtcEngine.muteAllRemoteAudioStreams(mute);
        }
    }

    public void muteRemoteAudioStreams(int uid, boolean mute) {
        if (mRtcEngine != null) {
            mRtcEngine.muteRemoteAudioStream(uid, mute);
        }
    }

    /**
     * True selects the broadcaster role and false the audience role. It can also be called after
     * joining to move on or off the mic.
     */
    public void setClientRole(boolean mute) {
        if (mute) {
            showBroadCast();
        } else {
            showAudience();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    private void showBroadCast() {
        if (mRtcEngine != null) {
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }
    }

    private void showAudience() {
        if (mRtcEngine != null) {
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    public void enableLocalAudio(boolean enabled) {
        if (mRtcEngine != null) {
            mRtcEngine.enableLocalAudio(enabled);
        }
    }

    public void setOnOppJoinSuccessListener(OnOppJoinSuccessListener onOppJoinSuccessListener) {
        this.mOnOppJoinSuccessListener = onOppJoinSuccessListener;
    }

    /**
     * Leaves the channel, destroys the engine through the static RtcEngine.destroy(), and nulls
     * the field. After that, a second call or any later mute or role call does nothing. Called
     * from onDestroy, and the host can also call it earlier.
     */
    public void release() {
        if (mRtcEngine != null) {
            leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }
}
