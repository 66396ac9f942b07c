/*
 * Callback set for real-time channel events: volume reports, joins, users leaving or muting, and
 * connection state changes. Only onUserMuteAudio is abstract; every other method defaults to doing
 * nothing.
 */
package com.zalveren.agora.faceunity;

import io.agora.rtc.IRtcEngineEventHandler;

public interface OnOppJoinSuccessListener {

    default void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfos){

    }

    default void onOppJoinSuccess(int uid) {

    }

    default void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    default void onUserOffline(int uid, int reason) {

    }

    void onUserMuteAudio(int uid, boolean muted);

    default void onConnectionStateChanged(int state, int reason) {

    }

}
