/*
 * Runs the anchor's camera preview and RTMP push through a MagicModule built in onViewCreated from
 * the LiveParameter capture settings. When the module reports the connected RTMP status, startLive
 * resolves push addresses with HttpWrapper.getBsPushIp, disconnects, reconnects after a delay and
 * starts sampling render fps for a one-time low-fps warning. onStop, onResume and a connectivity
 * receiver pause the push by disconnecting and resume it by pushing again to RTMPDeliver.mRtmpUrl.
 * The flags isStartLive, isEndLive, readyPk and isCanLive decide which of these steps run. Beauty
 * settings are restored from KV storage shortly after preview starts and written back whenever
 * they change.
 */
package com.zalveren.bunnylive.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.app.ui.fragment.BaseFragment;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.BeautyInfoCallBack;
import com.zalveren.bunnylive.model.AnchorBeautyType;
import com.zalveren.bunnylive.model.LiveParameter;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.deliver.RTMPDeliver;
import com.zalveren.livertmpclient.MagicModule;
import com.zalveren.miaolive.util.KV;

import java.util.HashMap;

public class LiveFragment extends BaseFragment implements BeautyInfoCallBack {

    private static final String TAG = LiveFragment.class.getSimpleName();
    private FrameLayout mVideoContainer = null;
    private MagicModule mMagicModule = null;
    /**
     * Set true by startPush and changeIp and never cleared, so pauseLive and resumeLive act only
     * once some push has been started.
     */
    private boolean isStartLive = false;
    /**
     * Set only by endLive; once true, onStop, onResume and resumeLive leave the stream alone.
     */
    private boolean isEndLive = false;
    /**
     * Highest render fps seen by lowFpsTip; it is never reset, so a later sampling run starts from
     * the earlier maximum.
     */
    private int maxFps;
    private AnchorBeautyType beautyTypeBefore;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Static, so the value is shared by every instance of this fragment.
     */
    private static boolean isRegister = false;
    /**
     * Cleared when the module reports a media failure; after that startLive returns false and
     * changeIp returns before reconnecting.
     */
    private boolean isCanLive = true;
    /**
     * When true, onStop keeps the push and socket running.
     */
    private boolean readyPk;
    /**
     * Ensures the low-fps dialog appears at most once per fragment instance.
     */
    private boolean isShowedLowFps;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoContainer = view.findViewById(R.id.fl_video_container);
        LiveParameter param = LiveParameter.getInstance();
        // A frame value of 0 falls back to 20 fps.
        mMagicModule = new MagicModule(getActivity(), mVideoContainer, param.getCaptureWidth(),
                param.getCaptureHeight(), param.getMaxRate(), param.getFrame() == 0 ? 20 : param.getFrame());

        //设置房间信息
        mMagicModule.setRoomInfo(User.get().getIdx(), "", "", 3, Channel.get());
        mMagicModule.setStatusCallback(new MagicModule.IStatusCallback() {
            @Override
            public void onRtmpStatus(int status) {
                // 6: RTMP connection established
                if (status == 6) {
                    startLive(RTMPDeliver.mRtmpUrl);
                }
            }

            @Override
            public void onMediaStatus(int status) {
                // Cleared before the activity check, so later pushes are refused even when the
                // fragment is already detached.
                isCanLive = false;
                Activity activity = getActivity();
                if (activity == null) return;
                // Posted with runOnUiThread so the dialog is built on the main thread, whichever
                // thread delivers the callback.
                activity.runOnUiThread(() -> showNoPermissionDialog(status));
            }
        });
        //启动本地预览
        mMagicModule.setLicenseData(AppHolder.getInstance().getSense());
        mMagicModule.startPreview();

        // The saved JSON may not parse into an object; the delayed task below substitutes a
        // default AnchorBeautyType when this is null.
        beautyTypeBefore = GsonUtil.getObject(KV.getValue("buny_beauty_params", ""), AnchorBeautyType.class);
        //设置美颜参数
        mVideoContainer.postDelayed(() -> {
            if (beautyTypeBefore == null) {
                beautyTypeBefore = new AnchorBeautyType();
            }
            setAnchorBeautyType(beautyTypeBefore);
        }, 500);

        // Registers on the host activity once per instance; onDestroy unregisters it and clears
        // the field.
        if (networkChangeReceiver == null) {
            networkChangeReceiver = new NetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(networkChangeReceiver, intentFilter);
            isRegister = true;
        }
    }

    /**
     * A connected active network triggers resumeLive; no active network, or one that is not
     * connected, triggers pauseLive.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    return;
                }
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    Log.e("chyInfo", "断线重连成功！");
                    resumeLive();
                } else {
                    pauseLive();
                }
            }
        }
    }

    /**
     * The dialog can't be dismissed by back or outside touch; its only button casts the host to
     * RoomActivity and exits it, so the host must be a RoomActivity.
     */
    public void showNoPermissionDialog(int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        // 2: no audio permission
        builder.setMessage(getString(status == 2 ? R.string.init_fail_check_audio : R.string.init_fail_check_video));
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> ((RoomActivity) getActivity()).exit());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses both the RTMP push and the socket, unless the live has ended
        // or a PK is being prepared.
        if (!isEndLive && !readyPk) {
            pauseLive();
            BaseSocket.getInstance().pauseLive();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isEndLive) {
            // On the first resume isStartLive is still false, so only the socket is resumed; the
            // push starts later from the RTMP status callback.
            resumeLive();
            BaseSocket.getInstance().resumeLive();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMagicModule.onDestroy();
        // Clearing the receiver keeps a second unregister from being attempted.
        if (networkChangeReceiver != null) {
            getActivity().unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
            isRegister = false;
        }
    }

    public void switchCamera() {
        if (mMagicModule != null) mMagicModule.switchCamera();
    }

    public boolean isFrontCamera() {
        // Reports true when no module exists yet.
        return mMagicModule == null || mMagicModule.isFrontCamera();
    }

    public void toggleMute() {
        if (mMagicModule != null) mMagicModule.toggleMute();
    }

    public void switchLight(boolean isLight) {
        if (mMagicModule != null) mMagicModule.switchLight(isLight);
    }

    /**
     * Samples render fps every 100 ms for indexes 0 to 4, then at index 5 shows the dialog if the
     * best sample stayed under 15. Example: samples 12, 14, 13, 10, 11 give maxFps 14, so the tip
     * appears; one sample of 18 suppresses it. With no module, sampling stops without a tip.
     */
    private void lowFpsTip(int index) {
        if (isShowedLowFps) {
            return;
        }

        if (index >= 5) {
            if (maxFps < 15 && getActivity() != null) {
                isShowedLowFps = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.low_fps_tip).setPositiveButton(android.R.string.ok, null).show();
            }
        } else {
            if (mMagicModule != null) {
                int fps = mMagicModule.getRenderfps();
                if (fps > maxFps) {
                    maxFps = fps;
                }
                mVideoContainer.postDelayed(() -> lowFpsTip(index + 1), 100);
            }
        }
    }

    public void endLive() {
        // Set before disconnecting so lifecycle callbacks and the network receiver can no longer
        // restart the push.
        isEndLive = true;
        if (mMagicModule != null) {
            mMagicModule.onPause();
            mMagicModule.disconnect();
        }
    }

    public void startAudioRecord() {
        if (mMagicModule != null) {
            mMagicModule.startAudioRecord();
        }
    }

    public boolean startLive(String rtmpUrl) {
        // Uses a 100 ms delay between disconnect and reconnect.
        return startLive(rtmpUrl, 100);
    }

    public boolean startLive(String rtmpUrl, int delay) {
        // Returns false only after a media failure; otherwise the push is requested asynchronously
        // and true is returned at once.
        if (!isCanLive) {
            return false;
        }
        startPush(rtmpUrl, delay);
        return true;
    }

    public void changeCdnUrl(String rtmpUrl) {
        // A CDN change waits 2000 ms before reconnecting.
        startLive(rtmpUrl, 2000);
    }

    public void startPush(String rtmpUrl, int delay) {
        // Stored first so resumeLive and the RTMP status callback later reconnect to this URL.
        RTMPDeliver.mRtmpUrl = rtmpUrl;
        addDisposable(HttpWrapper.getBsPushIp(rtmpUrl).subscribe(ipList -> {
            // The old connection is dropped only when the address list arrives, and the new one
            // starts after the given delay.
            mMagicModule.disconnect();
            mVideoContainer.postDelayed(() -> {
                Log.i(TAG, GsonUtil.putObject(ipList));
                mMagicModule.startConnect(ipList);
                lowFpsTip(0);
            }, delay);
        }));
        // Set as soon as the request is made, before any address list arrives.
        isStartLive = true;
    }

    public void changeIp(String message) {
        String url = null;
        // Splices message into the current URL and appends useridx and token. For a RTMP_PUSH URL,
        // the PUSH segment becomes message/PUSH; for a RTMP_PI_LI_PUBLISH URL, PI_LI_PUBLISH is
        // replaced by message and added back as domain. With neither prefix url stays null and
        // null is passed to startConnect. RTMPDeliver.mRtmpUrl is left unchanged, so resumeLive
        // reconnects to the earlier URL.
        if (RTMPDeliver.mRtmpUrl.startsWith(Constants.RTMP_PUSH)) {
            String sfUrl = RTMPDeliver.mRtmpUrl.replace(Constants.PUSH, message + "/" + Constants.PUSH);
            url = sfUrl + "?useridx=" + User.get().getIdx() + "&token=" + BaseSocket.getInstance().getToken();
        } else {
            if (RTMPDeliver.mRtmpUrl.startsWith(Constants.RTMP_PI_LI_PUBLISH)) {
                String sfUrl = RTMPDeliver.mRtmpUrl.replace(Constants.PI_LI_PUBLISH, message);
                url = sfUrl + "?useridx=" + User.get().getIdx() + "&token=" + BaseSocket.getInstance().getToken() + "&domain=" + Constants.PI_LI_PUBLISH;
            }
        }
        if (!isCanLive) {
            return;
        }
        // A separate local is needed because url is reassigned and so can't be captured by the
        // lambda.
        String pushUrl = url;
        mMagicModule.disconnect();
        mVideoContainer.postDelayed(() -> {
            mMagicModule.startConnect(pushUrl);
            lowFpsTip(0);
            isStartLive = true;
        }, 2000);
    }

    private void pauseLive() {
        // Only disconnects and leaves the flags unchanged, so resumeLive can start the push again.
        if (isStartLive && mMagicModule != null) {
            mMagicModule.disconnect();
        }
    }

    private void resumeLive() {
        if (!isEndLive) {
            // Restarts via startLive, so a media failure still blocks it and the address lookup
            // runs again.
            if (isStartLive) {
                Log.e("yxk", "resumeLive: startLive");
                startLive(RTMPDeliver.mRtmpUrl);
            }
            BaseSocket.getInstance().resumeLive();
        }
    }

    public void setReadyPk(boolean readyPk) {
        this.readyPk = readyPk;
    }

    @Override
    public void setAnchorBeautyType(AnchorBeautyType anchorBeautyType) {
        if (mMagicModule == null) return;
        // Each beauty key is applied, then filter strength and style; the object is remembered and
        // saved as JSON under the key read in onViewCreated.
        HashMap<Integer, Float> beautyArray = anchorBeautyType.getBeautyArray();
        for (int i : beautyArray.keySet()) {
            mMagicModule.setBeautyParam(i, beautyArray.get(i));
        }
        mMagicModule.setFilterStrength(anchorBeautyType.getFilterValue());
        mMagicModule.setFilterStyle(anchorBeautyType.getFilterMode());
        beautyTypeBefore = anchorBeautyType;
        KV.putValue("buny_beauty_params", GsonUtil.putObject(beautyTypeBefore));
    }

    public void changeSticker(String path){
        if(mMagicModule != null){
            // Stickers are switched on before the new path is set.
            mMagicModule.enableSticker(true);
            mMagicModule.changeSticker(path);
        }
    }

    public void enableSticker(){
        if(mMagicModule != null){
            // Switches stickers off by passing false.
            mMagicModule.enableSticker(false);
        }
    }
}
