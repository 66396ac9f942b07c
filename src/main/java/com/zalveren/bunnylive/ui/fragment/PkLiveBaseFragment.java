/*
 * Builds Agora LiveTranscoding settings for a mixed PK stream. liveTranscoding creates the canvas
 * at 540x960, bitrate 1200, 15 fps with low latency off and a background image, and stores it in
 * the shared field. getTransCodingUser lays out the own stream on the left and every other uid on
 * the right.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.ui.fragment.agora.BasePkFragment;
import com.zalveren.bunnylive.util.DeviceUtil;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.AgoraImage;

import java.util.ArrayList;
import java.util.List;

public abstract class PkLiveBaseFragment extends BasePkFragment {

    protected List<Integer> mUserList = new ArrayList<>();
    protected LiveTranscoding liveTranscoding; //pk的时候，设置的一些参数

    protected LiveTranscoding liveTranscoding(boolean isTransMode) {
        liveTranscoding = new LiveTranscoding();

        liveTranscoding.width = 540;
        liveTranscoding.height = 960;

        User.get();
        liveTranscoding.videoBitrate = 1200;
        liveTranscoding.lowLatency = false;
        liveTranscoding.videoFramerate = 15;

        AgoraImage agoraImage = new AgoraImage();
        agoraImage.url = "http://images.example/pic/pk_bgImage.png";

        agoraImage.x = 0;
        agoraImage.y = 0;
        // The background image is sized to the device's width and real height, not to the 540x960
        // canvas.
        agoraImage.width = DeviceUtil.getWidth(getActivity());
        agoraImage.height = DeviceUtil.getRealHeight(getActivity());
        liveTranscoding.backgroundImage = agoraImage;

        return liveTranscoding;
    }

    /**
     * Each tile is 255x450 at y=180: the own stream sits at x=10 and peers at x=275, so 10+255=265
     * leaves a 10-wide gap and 275+255=530 leaves 10 on the 540-wide canvas.
     */
    protected ArrayList<LiveTranscoding.TranscodingUser> getTransCodingUser(int myUid, List<Integer> pkUserId, int myClientType) {
        ArrayList<LiveTranscoding.TranscodingUser> users = new ArrayList<>(pkUserId.size());
        //我的视频流
        LiveTranscoding.TranscodingUser transcodingUser = new LiveTranscoding.TranscodingUser();

        transcodingUser.uid = myUid;
        transcodingUser.alpha = 1;
        transcodingUser.zOrder = 0;
        transcodingUser.x = 10;
        transcodingUser.y = 180;
        transcodingUser.width = 255;
        transcodingUser.height = 450;
        users.add(transcodingUser);

        int zOrder = 1;
        //pk对方的视频流
        for (int id : pkUserId) {
            // The own uid is skipped so it is not laid out twice.
            if (id == myUid) {
                continue;
            }
            LiveTranscoding.TranscodingUser u = new LiveTranscoding.TranscodingUser();

            u.uid = id;
            u.x = 275;
            u.y = 180;
            u.width = 255;
            u.height = 450;
            // Pre-increment gives the first peer zOrder 2 and each later peer one more, all above
            // the own stream's 0; every peer shares x=275, so later ones cover earlier ones.
            u.zOrder = ++zOrder;
            u.alpha = 1;
            users.add(u);
        }
        return users;
    }
}
