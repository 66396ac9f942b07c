/*
 * Drives the seat grid of a voice room and connects the shared VoiceRoom state to an Agora child
 * fragment that holds the audio channel. LiveData observers in onViewCreated turn mute,
 * local-voice, up/down-mic and nine-seat changes into engine calls and seat redraws. The host
 * calls initVoiceRoomFragment to join the channel, then updateRoomUI to build the grid or apply
 * one seat update. Actions that need RECORD_AUDIO first record which action is pending, and the
 * permission callbacks resume it. Agora volume and mute callbacks are posted through a Handler and
 * end in muteChange, which sets each seat's talking ring.
 */
package com.zalveren.bunnylive.voice.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.fragment.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalveren.agora.faceunity.OnOppJoinSuccessListener;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentVoiceTalkBinding;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.adapter.VoiceGuestAdapter;
import com.zalveren.bunnylive.voice.entity.ChatTop;
import com.zalveren.bunnylive.voice.entity.TakeEvent;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;
import com.zalveren.bunnylive.voice.entity.VoiceSeatInfo;
import com.zalveren.bunnylive.voice.view.VoiceTalkView;
import com.zalveren.miaolive.util.KV;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceTalkFragment extends BaseFragment implements OnOppJoinSuccessListener , EasyPermission.PermissionCallback {

    /**
     * Layout binding from onCreateView; every view access goes through it, so the methods that use
     * it need the view to exist.
     */
    private FragmentVoiceTalkBinding mBinding;

    /**
     * Seat update held while the request-code 105 microphone prompt is open; onPermissionGranted
     * and onPermissionDenied both apply it through notifySeatInfo.
     */
    private RoomUser mRoomUser;
    /**
     * Set from VoiceRoom.getInstance() in onCreate, so updateRoomUI's null check only returns
     * early before onCreate has run.
     */
    private VoiceRoom room;
    /**
     * Created only in initSeatInfo, where seatInfos is filled too, so notifySeatInfo's loop
     * reaches it only once it exists.
     */
    private VoiceGuestAdapter voiceGuestAdapter;

    /**
     * Must be set through setUserCallListener before a seat is tapped, since the tap handler and
     * resultToCallback call it without a null check.
     */
    private RoomUserCallListener mCallListener;

    /**
     * 1.申请上麦
     * 2.点击座位
     * 3.进入房间
     */
    private int isMaster;
    /**
     * Seat last tapped; resultToCallback reads it when the pending action is a seat tap.
     */
    private VoiceSeatInfo voiceSeatInfo;
    /**
     * Optional outside listener; muteChange forwards each resolved talking state to its
     * onUserMuteAudio.
     */
    private OnOppJoinSuccessListener onOppJoinSuccessListener;

    /**
     * Child fragment running the Agora channel; null until initVoiceRoomFragment, and until then
     * the LiveData observers skip their engine calls.
     */
    private AgoraVoiceRoomFragment mVoiceRoomFragment;
    /**
     * One entry per anchor in anchor-list order, so an index here is also the adapter position and
     * the RecyclerView child index.
     */
    private List<VoiceSeatInfo> seatInfos = new ArrayList<>();
    /**
     * Top offset of the seat grid in pixels; also the base of the height sent in ChatTop.
     */
    private int margin_top;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; Agora
     * callbacks post through it before touching views.
     */
    private Handler vHandler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is only counted from API 19 (KITKAT) on. E.g. a 72px status bar and
        // dp2px(145) = 435 on a 3x screen give margin_top 507.
        int stateBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? DeviceUtil.getStatusBarHeight(getActivity()) : 0 ;
        margin_top = stateBar+ DeviceUtil.dp2px(145);
        room = VoiceRoom.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_talk,container,false);
        // Registered here and unregistered in onDestroyView, so TakeEvent only arrives while the
        // view exists.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires rvSeat's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.rvSeat.getLayoutParams();
        params.topMargin = margin_top;
        mBinding.rvSeat.setLayoutParams(params);

        // 房间背景
        room.getRoomInfoLiveData().observe(getViewLifecycleOwner(), roomInfo -> {
            if(roomInfo==null) return;
            // Skipped until themes are loaded or while the fragment is detached, as blurRoomBg
            // needs resources.
            if (VoiceRoom.getInstance().getVoiceThemes().size() > 0&&isAdded()) {
                //设置房间背景
                String themePhoto = roomInfo.getRoomTheme() == 0 ? "" : VoiceRoom.getInstance().getVoiceThemes().get(VoiceRoom.getInstance().getThemeIndex(roomInfo.getRoomTheme())).getThemePhoto();

                // Theme 0 gives an empty path, which blurRoomBg turns into the bundled bg_room
                // image; any other theme id is mapped through getThemeIndex to its place in the
                // theme list.
                blurRoomBg(themePhoto);

            }
        });

        // 自己是否禁麦
        room.getMuteLiveData().observe(getViewLifecycleOwner(), mute -> {

            if (mute == null) return;
            // Before the Agora fragment exists the change is not applied to the engine at all.
            if (mVoiceRoomFragment != null) {
                // muteLocalAudioStream 是关闭音频流
                mVoiceRoomFragment.muteLocalAudioStream(mute);
                if (mute) {
                    // Muting clears the talking ring on the user's own seat; unmuting leaves it to
                    // the next volume report.
                    muteChange(User.get().getIdx(), false);
                }
            }

        });
        // 房间音频总开关
        room.getMuteRoomVoiceLiveData().observe(getViewLifecycleOwner(), mute -> {
            if (mute == null) return;
            if (mVoiceRoomFragment != null) {
                mVoiceRoomFragment.muteAllRemoteAudioStreams(mute);
            }
        });

        // 是否开启麦克风采集
        room.getEnableLocalVoice().observe(getViewLifecycleOwner(), enable -> {
            if (enable == null) return;
            if (mVoiceRoomFragment != null) {
                mVoiceRoomFragment.enableLocalAudio(enable);
                // Turning capture off also clears the user's own talking ring.
                if (!enable) {
                    muteChange(User.get().getIdx(), false);
                }
            }
        });

        // 是否上麦下麦
        room.getIsUpLiveData().observe(getViewLifecycleOwner(), isUp -> {
            if (isUp == null) return;
            if (mVoiceRoomFragment != null) {
                // 设置当前用户角色
                mVoiceRoomFragment.setClientRole(isUp > 0);
            }
        });

        // 开启9人座位
        room.getOpenNineLiveData().observe(getViewLifecycleOwner(),open->{
            // The flag is stored under voice_boss and only the last seat is redrawn; with no seats
            // the value is only stored.
            KV.putValue("voice_boss",open);
            if(seatInfos!=null&&seatInfos.size()>0 &&voiceGuestAdapter!=null){
                voiceGuestAdapter.notifyItemChanged(seatInfos.size()-1);
            }
        });
    }

    /**
     * Rebuilds the grid from the room's anchor list with a new adapter on each call and measures
     * seat positions 500ms later. An empty anchor list returns early and keeps the previous seats
     * and adapter.
     */
    private void initSeatInfo() {

        RecyclerView recyclerView = mBinding.rvSeat;

        List<RoomUser> anchorList = room.getAnchorList();
        if(anchorList.size()<=0) return;
        seatInfos.clear();
        for (RoomUser roomUser : anchorList) {
            seatInfos.add(new VoiceSeatInfo(roomUser));
        }

        // Five columns, so e.g. 9 seats lay out as a row of 5 and a row of 4.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        voiceGuestAdapter = new VoiceGuestAdapter(seatInfos);
        recyclerView.setAdapter(voiceGuestAdapter);

        // Delayed so item views are laid out before initCoordinate reads their screen positions.
        recyclerView.postDelayed(VoiceTalkFragment.this::initCoordinate, 500);

        // The tap records the seat-tap action first, so a later permission grant reopens the same
        // seat.
        voiceGuestAdapter.setOnChildClickListener((adapter, view, voiceSeatInfo, position) -> {
            isMaster = 2;
            this.voiceSeatInfo = voiceSeatInfo;
            // An occupied seat (non-zero idx), or a user already on the mic, opens the user card
            // at once; an empty seat first needs RECORD_AUDIO and is otherwise resumed by
            // resultToCallback.
            if (voiceSeatInfo.getIdx() != 0) {
                // 已有人坐
                mCallListener.callUserInfo(voiceSeatInfo.getRoomUser());
            } else //判断权限
                if (room.isUp()) {
                mCallListener.callUserInfo(voiceSeatInfo.getRoomUser());
            } else if (checkPermissions()) {
                mCallListener.callUserInfo(voiceSeatInfo.getRoomUser());
            }
            room.getRoomUserWithId(User.get().getIdx());
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // E.g. a 600px grid, margin_top 507 and dp2px(10) = 30 give ChatTop(1137); posted
                // sticky, so a later subscriber still gets the last height.
                int height = recyclerView.getMeasuredHeight() + margin_top + DeviceUtil.dp2px(10);

                EventBus.getDefault().postSticky(new ChatTop(height));
            }
        });
    }

    /**
     * Applies one seat update: fills a missing idx, syncs the local user's mic state when the
     * update concerns them, stores it in the room, then redraws matching seats.
     */
    private void notifySeatInfo(RoomUser roomUser) {

        // An update with idx 0 carries only a seat number; the anchor already at that seat
        // supplies the idx, if there is one.
        if (roomUser.getIdx() == 0) {
            RoomUser anchorWithPhoneNo = room.getAnchorWithPhoneNo(roomUser.getPhoneNo());
            if (anchorWithPhoneNo != null) {
                roomUser.setIdx(anchorWithPhoneNo.getIdx());
            }
        }

        // Only updates about the local user change their mic state.
        if (roomUser.getIdx() == User.get().getIdx()) {
            if (roomUser.isLock()) {
                // 房主锁麦 ，需要下麦
                room.getIsUpLiveData().postValue(0);
            } else {
                // isUp is posted only when room.isUp() differs from the update, so unchanged
                // updates don't re-run setClientRole; local voice is posted on every unlocked
                // update.
                if (room.isUp() != roomUser.isTalk()) {
                    room.getIsUpLiveData().postValue(roomUser.isTalk() ? 1 : 0);
                }
                // 收到上下麦
                room.getEnableLocalVoice().postValue(!roomUser.isCloseTalk());
            }
        }

        // A user who is not talking is stored with idx 0 so the seat shows empty; this runs after
        // the local-user check, which needs the real idx.
        if (!roomUser.isTalk()) roomUser.setIdx(0);
        room.updateAnchorList(roomUser);

        for (int i = 0; i < seatInfos.size(); i++) {
            VoiceSeatInfo voiceSeatInfo = seatInfos.get(i);
            // Seats match by phoneNo, the seat number compared as an int; talking is cleared here
            // and volume reports set it again.
            if (voiceSeatInfo.getRoomUser().getPhoneNo() == roomUser.getPhoneNo()) {
                voiceSeatInfo.setRoomUser(roomUser);
                voiceSeatInfo.setTalking(false);
                voiceGuestAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * The channel is "voice_room_" plus the room id, e.g. room 1234 joins voice_room_1234, and the
     * starting role follows room.isUp(). commitNowAllowingStateLoss attaches the child before
     * returning, and the container id must exist in this fragment's view.
     */
    public void initVoiceRoomFragment() {

        mVoiceRoomFragment = AgoraVoiceRoomFragment.getInstance("voice_room_" + room.getRoomId(), User.get().getIdx(), false, room.isUp());
        mVoiceRoomFragment.setOnOppJoinSuccessListener(this);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        fragmentTransaction.add(R.id.m_voice_container, mVoiceRoomFragment, mVoiceRoomFragment.getClass().getSimpleName());
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    /**
     * Only VOICE_REFRESH_SEAT_LIST and VOICE_REFRESH_SEAT_PERSON are acted on; for the second,
     * data must be a RoomUser or the cast throws.
     */
    public void updateRoomUI(int type, Object data) {
        if (room == null) return;
        switch (type) {
            case VoiceType.VOICE_REFRESH_SEAT_LIST:
                initSeatInfo();
                break;
            case VoiceType.VOICE_REFRESH_SEAT_PERSON:
                requestMicro( (RoomUser)data);
                break;
            default:
                break;
        }
    }

    public void setUserCallListener(RoomUserCallListener mCallListener) {
        this.mCallListener = mCallListener;
    }

    /**
     * Retries every 100ms until at least seatInfos.size() - 1 seat views exist, e.g. 9 for 10
     * seats, then stores each avatar's screen position and size in its VoiceSeatInfo, stopping at
     * the first missing child.
     */
    private void initCoordinate() {

        ViewGroup vg = mBinding.rvSeat;

        if (vg.getChildCount() < seatInfos.size() -1) {
            vg.postDelayed(VoiceTalkFragment.this::initCoordinate, 100);
            return;
        }
        for (int position = 0; position < seatInfos.size(); position++) {
            View v = mBinding.rvSeat.getChildAt(position);
            if (v == null) return;
            int[] location = new int[2];
            CircleImageView circleImageView = v.findViewById(R.id.iv_voice_user_head);
            circleImageView.getLocationOnScreen(location);
            seatInfos.get(position).setxLocation(location[0]);
            seatInfos.get(position).setyLocation(location[1]);
            seatInfos.get(position).setWidth(circleImageView.getWidth());
            seatInfos.get(position).setHeight(circleImageView.getHeight());
        }

    }


    /**
     * Records pending action 1 and sends the mic request at once if RECORD_AUDIO is held; if the
     * prompt opens, resultToCallback sends nothing for action 1 after a grant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TakeEvent needPermission) {

        isMaster = 1;

        if (checkPermissions()) {
            BaseSocket.getInstance().voiceRequestPhone(User.get().getIdx(), 0, true);
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // True when the channel is this uid's own room. For example, uid 1234 matches
        // "voice_room_1234".
        boolean flag = channel.equals("voice_room_" + uid);
        // Recorded before the check so a grant under request code 106 sends the mic request; that
        // resumed path does not look at flag again.
        isMaster = 3;

        if (!checkPermissions()) return;

        if (flag) {
            resultToCallback();
        }
    }

    @Override
    public void onUserOffline(int i, int i1) {
    }

    /**
     * Only a mute clears the talking ring; an unmute waits for a volume report.
     */
    @Override
    public void onUserMuteAudio(int uid, boolean muted) {

        vHandler.post(()->{
            if (muted) {
                muteChange(uid, false);
            }
        });

    }

    /**
     * An empty report clears talking on every occupied seat; otherwise each uid counts as talking
     * above volume 25, e.g. 30 sets the ring and 20 clears it.
     */
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {

        vHandler.post(()->{
            if (speakers.length == 0) {
                for (VoiceSeatInfo seatInfo : seatInfos) {
                    if (seatInfo.getIdx() > 0) {
                        muteChange(seatInfo.getIdx(), false);
                    }
                }
            } else {
                for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                    muteChange(speaker.uid, speaker.volume > 25);
                }
            }
        });

    }

    /**
     * Returns early without a context; otherwise Glide loads the poster as a bitmap scaled and
     * center-cropped to the screen size, and the result becomes the background.
     */
    private void blurRoomBg(String poster) {

        if (getContext() == null) return;
        int width = DeviceUtil.getWidth(getContext());
        int height = DeviceUtil.getHeight(getContext());
        if (poster.isEmpty()) {
            blurDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.bg_room));
        } else {
            RequestBuilder<Bitmap> builder = Glide.with(getContext()).asBitmap();
            builder.load(poster);
            builder.apply(RequestOptions.overrideOf(width, height).centerCrop())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            blurDrawable(resource);
                        }
                    });
        }
    }

    private void blurDrawable(Bitmap bitmap) {

        DeviceUtil.dp2px(60f);

        mBinding.constraint.setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * Applies the update at once when RECORD_AUDIO is held; otherwise it waits in mRoomUser under
     * code 105, and grant and denial both apply it, so a denial only delays it.
     */
    private void requestMicro(RoomUser roomUser) {


        if (EasyPermission.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO)) {
            notifySeatInfo(roomUser);
        }
        else {
            mRoomUser = roomUser;
            EasyPermission
                    .with(this)
                    .addRequestCode(105)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .rationale(getString(R.string.rationale))
                    .request();
        }
    }


    /**
     * True only when RECORD_AUDIO is already held; otherwise it opens the code 106 prompt and
     * returns false, leaving the pending action to resultToCallback.
     */
    private boolean checkPermissions() {
        if (EasyPermission.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO)) {
            return true;
        } else {
            EasyPermission
                    .with(this)
                    .addRequestCode(106)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .rationale(getString(R.string.rationale))
                    .request();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermission so it can reach this fragment's PermissionCallback
        // methods.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Reached only after a denied 106 request; the passed listener shows the need_permission tip.
     */
    private void gotoSetting() {
        EasyPermission.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale), R.string.setting, R.string.cancel, (dialogInterface, i) -> Tip.show(R.string.need_permission), Arrays.asList(Manifest.permission.RECORD_AUDIO));
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // 105 comes only from requestMicro; every other code here is 106 from checkPermissions.
        if (requestCode == 105) {
            notifySeatInfo(mRoomUser);
        } else {
            resultToCallback();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        if (requestCode == 105) {
            notifySeatInfo(mRoomUser);
        }else
            gotoSetting();
    }

    /**
     * Resumes the pending action kept in isMaster: 2 reopens the tapped seat's user card, 3 sends
     * the mic request, and 1 or any other value does nothing.
     */
    private void resultToCallback() {
        if (isMaster == 2) {
            mCallListener.callUserInfo(voiceSeatInfo.getRoomUser());
        } else if (isMaster == 3) {
            BaseSocket.getInstance().voiceRequestPhone(User.get().getIdx(), 0, true);
        }
    }

    /**
     * idx 0 is taken as the local user. A locked, closed-mic or not-talking anchor is always shown
     * silent. The seat view is found by child index phoneNo, and a seat without a view is skipped;
     * the listener still gets the original idx, including 0.
     */
    private void muteChange(int idx, boolean mute) {
        int id = idx;
        if (idx == 0) {
            id = User.get().getIdx();
        }
        RoomUser anchorWithId = VoiceRoom.getInstance().getAnchorWithId(id);
        if (anchorWithId != null) {
            int phoneNo = anchorWithId.getPhoneNo();
            Log.d("jin123d", id + "----" + mute + "-----" + phoneNo);
            if (anchorWithId.isLock() || anchorWithId.isCloseTalk() || !anchorWithId.isTalk()) {
                mute = false;
            }
            // phoneNo indexes both the RecyclerView children and seatInfos, so seat numbers must
            // match grid positions.
            View v = mBinding.rvSeat.getChildAt(phoneNo);
            if (v != null) {
                ((VoiceTalkView) v.findViewById(R.id.vt_guest)).setTalking(mute);
                seatInfos.get(phoneNo).setTalking(mute);
            }
            if (onOppJoinSuccessListener != null) {
                onOppJoinSuccessListener.onUserMuteAudio(idx, mute);
            }
        }
    }

    /**
     * GONE also removes the grid from layout, not only from sight.
     */
    public void hideOrShowTalkRecycleView(boolean open) {
        mBinding.rvSeat.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    public void setAgoraVoiceListener(OnOppJoinSuccessListener onOppJoinSuccessListener) {
        this.onOppJoinSuccessListener = onOppJoinSuccessListener;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onCreateView, so each view lifecycle registers once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOppJoinSuccess(int uid) {
        Log.e("===","uid="+uid);
    }

    /**
     * Releases the Agora fragment if one was created; the reference itself is kept.
     */
    public void closeRoom() {
        if (mVoiceRoomFragment != null){
            mVoiceRoomFragment.release();
        }
    }

}
