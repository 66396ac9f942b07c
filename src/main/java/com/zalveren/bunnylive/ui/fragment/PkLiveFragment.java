/*
 * Runs the local anchor's side of a PK session on top of PkLiveBaseFragment, driven by RTC engine
 * callbacks. getInstance stores the invite, uid and location as arguments, and onViewCreated reads
 * the invite back into mPkInvite. When the local user joins the channel, its uid goes into
 * mUserList, a transcoding layout is applied and the stream is pushed to RTMPDeliver.mRtmpUrl.
 * Remote joiners update the layout until the list holds two users. An engine error, or a listed
 * remote user going offline, reports the end of the PK over BaseSocket.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zalveren.agora.faceunity.OnOppJoinSuccessListener;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.PkInvite;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.deliver.RTMPDeliver;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.live.LiveTranscoding;

public class PkLiveFragment extends PkLiveBaseFragment implements OnOppJoinSuccessListener {

    /**
     * Stays 0 until onJoinChannelSuccess sets it, so a layout built before that passes 0 as the
     * local uid.
     */
    private int localUid = 0;
    private PkInvite mPkInvite;
    /**
     * Created once on first use and then reused; each update only rewrites its users and
     * userCount.
     */
    private LiveTranscoding liveTranscoding;

    /**
     * 实例化fragment
     *
     * @param pkInvite pk信息
     * @param uid      用户信息
     * @param location 位置
     */
    public static PkLiveFragment getInstance(PkInvite pkInvite, int uid, int location) {
        PkLiveFragment pkFragment = new PkLiveFragment();
        Bundle bundle = new Bundle();
        // Of these keys, onViewCreated reads back only "pkInvite" in this class.
        bundle.putString("channelId", pkInvite.getPkChannelId());
        bundle.putInt("uid", uid);
        bundle.putSerializable("pkInvite", pkInvite);
        bundle.putInt("location", location);
        pkFragment.setArguments(bundle);
        return pkFragment;
    }

    private void publishUrl() {
        final String mRtmpUrl = RTMPDeliver.mRtmpUrl;
        Log.e("===pk rtmp===", mRtmpUrl);
        // Passing true enables transcoding for this URL, so the CDN receives the mixed layout set
        // through setLiveTranscoding.
        rtcEngine().addPublishStreamUrl(mRtmpUrl, true);
    }

    private void removePublishUrl() {
        final String mRtmpUrl = RTMPDeliver.mRtmpUrl;
        rtcEngine().removePublishStreamUrl(mRtmpUrl);
    }

    public void endPk() {
        // Sends the own idx, the inviter idx, the target room id, the constant 2 and the order id.
        // It needs mPkInvite, which is set in onViewCreated only when the arguments exist.
        BaseSocket.getInstance().endPk(User.get().getIdx(), mPkInvite.getnFromUserIdx(), mPkInvite.getnToRoomId(), 2, mPkInvite.getOrderId());
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        OnOppJoinSuccessListener.super.onConnectionStateChanged(state, reason);
    }

    @Override
    public void onError(int err) {
        // Any engine error ends the PK through the same report as a normal end.
        endPk();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops the CDN push first, then clears the user list and UI, and only then exits the engine
     * worker.
     */
    public void onExitPKClicked() {
        removePublishUrl();
        mUserList.clear();
        deInitUIandEvent();
        worker().exit();
    }

    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Switches to the UI thread so that every change to mUserList and the transcoding runs on
        // one thread.
        activity.runOnUiThread(() -> {
            localUid = uid;
            mUserList.add(uid);
            //设置转码，并推到cdn上
            setLiveTransCoding();
            // The layout is set before publishing, so the pushed stream starts with it.
            publishUrl();
        });
    }

    @Override
    public void onOppJoinSuccess(int uid) {

    }

    @Override
    public void onRemoteAudioStateChanged(int state) {
        Log.e("pk", "onRemoteAudioStateChanged");
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        Log.e("pk", "onFirstRemoteAudioFrame");
    }

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Caps the layout at two users. For example, after the local join the size is 1, the
            // first remote joiner brings it to 2, and a third joiner is ignored.
            if (mUserList.size() < 2) {
                mUserList.add(uid);
                setLiveTransCoding();
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The tip is shown for any user going offline, but only a user already in mUserList
            // ends the PK.
            Tip.show(R.string.show_anchor_logout);
            if (mUserList.contains(uid)) {
                endPk();
                // Integer.valueOf makes this remove(Object) by value rather than remove(int) by
                // index.
                mUserList.remove(Integer.valueOf(uid));
                ((RoomActivity) getActivity()).endPk(1020007, null);
            }
        });

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {

    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfos, int totalVolume) {

    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfos) {

    }

    @Override
    public void onResume() {
        super.onResume();
        setShow(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setShow(false);
    }

    @Override
    public void onRemoteVideoDecoded(int code) {


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pkLayout.setBackgroundResource(R.drawable.pk_anchor_bg);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mPkInvite = (PkInvite) bundle.getSerializable("pkInvite");
        }

        // 135 dp is converted to pixels before being handed to the base class.
        setPkLocation((DeviceUtil.dp2px(135f)));
    }

    public void setLiveTransCoding() {
        if (this.liveTranscoding == null) {
            liveTranscoding = liveTranscoding(true);
        }

        // Checked again because liveTranscoding(true) may return null; in that case nothing is
        // sent to the engine.
        if (liveTranscoding != null) {
            liveTranscoding.setUsers(getTransCodingUser(localUid, mUserList, 0));
            // userCount follows the list size, for example 2 once a remote anchor has joined.
            liveTranscoding.userCount = mUserList.size();
            rtcEngine().setLiveTranscoding(liveTranscoding);
        }
    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
        // Only errCode 0 together with state 2 resumes the live session through BaseSocket; every
        // other state change is ignored.
        if (errCode == 0 && state == 2) {
            //唤起直播
            BaseSocket.getInstance().resumeLive();
        }
    }

}
