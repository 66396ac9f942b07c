/*
 * Plays an anchor's live FLV stream through a TXLivePlayer drawn into the binding's video view,
 * and covers it with a cover image, loading text and a waiting animation while no picture is
 * shown. onCreate reads the anchor and room from the arguments, then initView registers with
 * EventBus, creates the player and starts playback unless the room is locked. Every player event
 * goes through updateTXStatus, which swaps the overlays by event code. The host drives room
 * changes through switchRoom, changeWatchAnchor, anchorLeave and hideManage, and EventBus delivers
 * new stream urls and price events. onDestroyView stops the player and unregisters.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.VideoFragmentBinding;
import com.zalveren.bunnylive.model.Action;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventRoomPrice;
import com.zalveren.bunnylive.model.event.EventRoomUrl;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.util.BitmapUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.FileUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseBindingFragment<VideoFragmentBinding> {

    private Anchor anchor;
    /**
     * Set when switchRoom gets an anchor without a url, so onResume does not resume the player;
     * playFlv clears it.
     */
    private boolean mIsEmptyUrl;
    /**
     * Last url handed to the player; playFlv compares its stream name and onEvent(EventRoomUrl)
     * compares the whole string.
     */
    private String playUrl;
    private TXCloudVideoView videoView;
    private TXLivePlayer mLivePlayer;
    /**
     * Report type kept for the upload that runs later in the snapshot callback.
     */
    private int mReportType;

    private Room liveRoom;

    /**
     * Last event code handled by updateTXStatus; -1 means none yet, and hideManage resets it so
     * the next call is not skipped as a repeat.
     */
    private int currentStatus = -1;
    /**
     * Loading text shown by the waiting state; it switches between the waiting and left-room
     * strings.
     */
    private String tip = "";
    /**
     * Cover shown behind the stream; setLiveCover overwrites it with the url it actually loads.
     */
    private String coverImgUrl = "";

    @Override
    protected void initView() {
        // Registration pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        videoView = mBinding.videoView;

        // The player must exist before playFlv is called below.
        createPlayer();

        setRoomInfo(anchor.getUserIdx(), anchor.getRoomId());
        // A locked room starts without a stream; a url can arrive later through
        // onEvent(EventRoomUrl).
        if (!anchor.isLockRoom()) {
            playFlv(coverImgUrl, anchor.getFlv());
        }
    }

    private void createPlayer(){
        mLivePlayer = new TXLivePlayer(requireActivity());
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                // Every player event is routed to the overlay logic; network status reports are
                // ignored.
                updateTXStatus(event);
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        mLivePlayer.setPlayerView(videoView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default loading text is set before the argument checks, so it is in place even
        // without arguments.
        tip = getString(R.string.room_waiting);

        Bundle bundle = getArguments();
        if (bundle == null) return;
        Anchor anchor = (Anchor) bundle.get("anchor");
        // liveRoom may be null; playFlv then treats the anchor as not locked.
        liveRoom = (Room) bundle.get("live_room");
        if (anchor == null) return;
        coverImgUrl = anchor.getBigPic();
        this.anchor = anchor;
        long startLiveTime = System.currentTimeMillis();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //手动设定view的高度
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Forces the fragment to the device's real screen height.
            params.height = DeviceUtil.getRealHeight(getActivity());
            view.setLayoutParams(params);
        }
    }

    /**
     * 切换房间 调用
     */
    public void switchRoom(Anchor anchor) {
        this.anchor = anchor;

        // An anchor without a url pauses playback and shows only its cover, keeping the old
        // playUrl.
        if (TextUtils.isEmpty(anchor.getFlv())) {
            mIsEmptyUrl = true;
            pause();
            setLiveCover(anchor.getBigPic());
            return;
        }
        playFlv(anchor.getBigPic(), anchor.getFlv());
    }

    /**
     * 更新房间播放的各种状态
     */
    private synchronized void updateTXStatus(int status) {
        Log.e("TXVIDEO", "" + status);
        // If the waiting view is gone, no overlay is touched.
        if (mBinding.ivWaiting == null) {
            return;
        }
        // A repeated code is ignored, so the animation is not rebuilt on every duplicate event.
        if (currentStatus == status) {
            return;
        }
        switch (status) {
            // These codes all show the waiting state; code 1 is also sent directly by anchorLeave
            // and hideManage.
            case 1:
            case 2001:
            case 2103:
            case 2006:
            case 2007:
                // For the room manager the cover and loading text give way to the manager
                // background; otherwise the cover and loading text are shown.
                if (anchor.isLiveManager()) {
                    mBinding.sdBgView.setVisibility(View.GONE);
                    mBinding.llLoading.setVisibility(View.GONE);
                    mBinding.llRoomManagerBg.setVisibility(View.VISIBLE);
                } else {
                    setLiveCover(coverImgUrl);
                    mBinding.llLoading.setVisibility(View.VISIBLE);
                    mBinding.llRoomManagerBg.setVisibility(View.GONE);
                }
                mBinding.tvLoading.setText(tip);
                startAnimation();
                break;
            case -2301:
                // This code restarts the same url as a live FLV stream.
                mLivePlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                break;
            case 2004:
                // This code removes every overlay and stops the animation, uncovering the video.
                mBinding.sdBgView.setVisibility(View.GONE);
                stopAnimation();
                mBinding.llLoading.setVisibility(View.GONE);
                mBinding.llRoomManagerBg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Stored even for unhandled codes, so 2001, 2001 redraws once, but 2001, 2002, 2001
        // redraws the waiting state twice.
        currentStatus = status;
    }

    /**
     * 暂停房间播放
     */
    public void pause() {
        // Pauses both player and view; onResume resumes again unless mIsEmptyUrl is set.
        mLivePlayer.pause();
        videoView.onPause();
    }

    /**
     * 停止房间播放
     */
    public void stop() {
        mLivePlayer.stopPlay(true);
        videoView.onDestroy();
    }

    /**
     * 主播视频
     */
    public void changeWatchAnchor(RoomUser anchor) {
        // Without an anchor from the arguments there is nothing to update.
        if (this.anchor == null) {
            return;
        }
        // The new user's id and photo are copied into the stored anchor before the comparison
        // below.
        this.anchor.setUserIdx(anchor.getIdx());
        this.anchor.setBigPic(anchor.getPhoto());
        setRoomInfo(anchor.getUserIdx(), this.anchor.getRoomId());

        // When the stored anchor's id matches the new user's id, the new stream starts with the
        // user's photo as cover.
        if (this.anchor.getUserIdx() == anchor.getIdx()) {
            long startLiveTime = System.currentTimeMillis();
            playFlv(anchor.getPhoto(), anchor.getLiveFlv());
            return;
        }
        //发送观看消息
        BaseSocket.getInstance().showEnterLiveRoom(anchor.getUserIdx(), anchor.getUserIdx(), User.get().getIdx());
        // A password-protected user gets their photo as cover, loses the loading view, and the
        // room url is requested over the socket instead of playing directly.
        if (anchor.isHasPassword()) {
            coverImgUrl = anchor.getPhoto();
            endWatching();
            //请求房间地址
            BaseSocket.getInstance().roomUrlReq(anchor.getIdx());
        } else {
            long startLiveTime = System.currentTimeMillis();
            playFlv(anchor.getPhoto(), anchor.getLiveFlv());
        }
    }

    /**
     * 开始播放腾讯视频流
     */
    public void playFlv(String coverImgUrl, String url) {
        // Clears the empty-url flag so onResume resumes this stream.
        mIsEmptyUrl = false;
        //流名称与当前相同时直接重新拉流
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(this.playUrl)) {
            final int nameStart = url.lastIndexOf("/");
            final int otherNameStart = this.playUrl.lastIndexOf("/");
            if (nameStart >= 0 && otherNameStart >= 0) {
                final String name = url.substring(nameStart);
                final String theName = this.playUrl.substring(otherNameStart);
                if (name.equals(theName)) {
                    // Current playback is stopped only if it is running, before the new url
                    // starts.
                    if(mLivePlayer.isPlaying()){
                        mBinding.videoView.stop(false);
                        mLivePlayer.stopPlay(false);
                    }
                    mLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                    this.playUrl = url;
                    return;
                }
            }
        }
        this.playUrl = url;
        // The room manager gets its background; everyone else gets the waiting text and the cover.
        if (anchor.isLiveManager()) {
            mBinding.sdBgView.setVisibility(View.GONE);
            mBinding.llLoading.setVisibility(View.GONE);
            mBinding.llRoomManagerBg.setVisibility(View.VISIBLE);
        } else {
            tip = getString(R.string.room_waiting);
            setLiveCover(coverImgUrl);
        }

        // The manager flag is used once, so the next playFlv shows the cover.
        anchor.setLiveManager(false);

        // Playback starts when there is a url, no room data, or the anchor is not locked; only an
        // empty url for a locked anchor asks the socket for the url.
        if (!TextUtils.isEmpty(url) || liveRoom == null || !liveRoom.isAnchorLocked(anchor.getUserIdx())) {
            mLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        } else {
            BaseSocket.getInstance().roomUrlReq(anchor.getUserIdx());
        }
    }

    /*
     * 主播退出房间
     */
    public void anchorLeave() {
        // The tip is changed before updateTXStatus(1) so the waiting overlay shows the left-room
        // text.
        tip = getString(R.string.left_room);
        updateTXStatus(1);
        mLivePlayer.pause();
    }

    /*
     * 主播返回房间
     */
    public void anchorComeBack() {
        // Only the text and the player change here; the overlays change on the next player event.
        tip = getString(R.string.room_waiting);
        mBinding.tvLoading.setText(tip);
        mLivePlayer.resume();
    }

    public void hideManage() {
        anchor.setLiveManager(false);
        // The reset keeps updateTXStatus(1) from being skipped as a repeat, so the non-manager
        // waiting view is redrawn.
        currentStatus = -1;
        updateTXStatus(1);
    }

    /**
     * 结束房间请求
     */
    public void endWatching() {
        // Shows the stored cover and hides the loading text, leaving the player untouched.
        setLiveCover(coverImgUrl);
        mBinding.llLoading.setVisibility(View.GONE);
    }

    /**
     * 根据状态设置房间黑幕  和主播头像
     *
     * @param imgUrl 正在直播时需要传主播头像，为空时显示默认背景
     */
    public void setLiveCover(String imgUrl) {
        mBinding.sdBgView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(imgUrl)) {
            // A thumbnail under the live image base is swapped for the larger size, e.g.
            // '.../x_250.png' becomes '.../x_640.png'.
            if (imgUrl.startsWith(Constants.getLiveImg("")) && imgUrl.endsWith("_250.png")) {
                imgUrl = imgUrl.replace("_250.png", "_640.png");
            }
            coverImgUrl = imgUrl;
            // The content description holds the url already loaded, so the same image is not
            // loaded twice.
            if (imgUrl.equals(mBinding.sdBgView.getContentDescription())) {
                return;
            }
            mBinding.sdBgView.setContentDescription(imgUrl);
            GlideImageLoader.load(imgUrl, mBinding.sdBgView);
        } else {
            // An empty url clears that stored url and shows the launcher background resource.
            mBinding.sdBgView.setContentDescription(null);
            mBinding.sdBgView.setImageURI(Uri.parse("res:///" + R.mipmap.launcherbg));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Action msg) {
        msg.getAction();
    }

    /**
     * Kept so stopAnimation can reach the running animation.
     */
    private DraweeController controller;

    public void startAnimation() {
        // The same drawable serves as placeholder with no fade, so the image shows before the
        // animation is decoded.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPlaceholderImage(ResourcesCompat.getDrawable(getResources(), R.drawable.waiting_camera, null))
                .setFadeDuration(0)
                .build();
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res:///" + R.drawable.waiting_camera))
                .setAutoPlayAnimations(true)
                .build();
        mBinding.ivWaiting.setHierarchy(hierarchy);
        mBinding.ivWaiting.setController(controller);
    }

    public void stopAnimation() {
        // Does nothing before startAnimation has run.
        if (controller == null) return;
        Animatable animatable = controller.getAnimatable();
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomUrl roomUrl) {
        // Acts only on a non-empty url for the current anchor that differs from the one playing.
        if (!TextUtils.isEmpty(roomUrl.getUrl()) && roomUrl.getStarIdx() == anchor.getUserIdx() && !roomUrl.getUrl().equals(playUrl)) {
            playFlv(coverImgUrl, roomUrl.getUrl());
        }

    }

    @Override
    public void onDestroyView() {
        stop();
        super.onDestroyView();
        mLivePlayer.stopPlay(true);
        videoView.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomPriceEvent(EventRoomPrice event) {
        // Only an event for the anchor this room is watching ends watching.
        if (event.getnStarIDx() != liveRoom.getWatchAnchorId()) {
            return;
        }
        endWatching();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLivePlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when switchRoom left the fragment without a url.
        if (!mIsEmptyUrl) {
            mLivePlayer.resume();
        }
        BaseSocket.getInstance().pauseView();
    }

    private void setRoomInfo(int userIdx, int roomId) {
    }

    public void rePortAnchor(final int report, String str) {
        mReportType = report;
        // The snapshot arrives asynchronously; the report is sent from the callback.
        mLivePlayer.snapshot(bitmap -> {
            if (bitmap != null) {
                // The file is named from the current time and saved in the photo cache folder.
                String fileName = System.currentTimeMillis() + ".png";
                File file = BitmapUtil.saveBitmapFile(bitmap, FileUtil.getCacheFileByType(getContext(), "photo").getAbsolutePath() + "/" + fileName);
                // The bitmap is recycled once saved; only the file is uploaded.
                BitmapUtil.recycle(bitmap);
                addDisposable(HttpWrapper.liveRoomReport(anchor.getUserIdx(), mReportType, file, str)
                        .subscribe(response -> Tip.show(R.string.inform_success),
                                (OnError) throwable -> {
                                    // Failures show the error message to the user.
                                    Tip.show(throwable.getMessage());
                                    return false;
                                }));
            } else {
                Tip.show(R.string.screenshot_fail);
            }
        });
    }
}
