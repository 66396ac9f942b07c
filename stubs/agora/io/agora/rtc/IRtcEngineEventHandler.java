// Stand-in for Agora's engine callbacks (the SDK is native code): every callback the app overrides, each empty by default.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** One speaker in a volume report; uid 0 is the local user, volume runs from 0 to 255. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }
}
