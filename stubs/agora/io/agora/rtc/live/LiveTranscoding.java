// Stand-in for Agora's stream-mixing layout (the SDK is native code): the canvas, background and user tiles the app fills in.
package io.agora.rtc.live;

import java.util.ArrayList;

import io.agora.rtc.video.AgoraImage;

public class LiveTranscoding {

    /** One user's tile in the mixed picture. */
    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public float alpha = 1;
    }

    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public boolean lowLatency;
    public int userCount;
    public AgoraImage backgroundImage;

    private ArrayList<TranscodingUser> transcodingUsers = new ArrayList<>();

    public void setUsers(ArrayList<TranscodingUser> users) {
        transcodingUsers = users != null ? new ArrayList<>(users) : new ArrayList<>();
    }
}
