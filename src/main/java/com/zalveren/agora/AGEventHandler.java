package com.zalveren.agora;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine events as the worker thread's fragments receive them; MyEngineEventHandler hands each
 * engine callback to every registered handler.
 */
public interface AGEventHandler {

    void onFirstRemoteVideoDecoded(int uid);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onError(int err);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserMuteVideo(int uid, boolean muted);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onRemoteAudioStateChanged(int state);

    void onFirstRemoteAudioFrame(int uid, int elapsed);

    void onRemoteVideoDecoded(int code);

    void onRtmpStreamingStateChanged(String url, int state, int errCode);
}
