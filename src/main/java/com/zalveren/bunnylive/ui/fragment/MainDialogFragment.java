/*
 * Runs the room screen's main overlay. It reads the Room from the arguments, builds the anchor
 * list adapter, and hosts a TopLayerFragment as a child, passing most room updates and popup
 * commands on to it. A HorizontalSlideLayout listener ties the slide position to the anchor-list
 * toggle, the close button, the keyboard, and the X position of a sibling container found in the
 * parent view. The small public-anchor preview and the family label are shown or hidden together
 * through showAnchorListEnter, hideAnchorListEnter and setFamilyVisible. When the count animation
 * ends, the fragment either finishes the activity or sends the enter-room or reply socket call and
 * starts audio recording. EventBus registration in initView is paired with unregistration in
 * onDestroyView.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.MainFragmentBinding;
import com.zalveren.bunnylive.listener.CountAnimatorListener;
import com.zalveren.bunnylive.live.LiveFragment;
import com.zalveren.bunnylive.manager.WeekStarManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.InviteLiveInfo;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventExitRoom;
import com.zalveren.bunnylive.model.event.EventRoomPrice;
import com.zalveren.bunnylive.model.event.EventSlide;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.adapter.AnchorListAdapter;
import com.zalveren.bunnylive.ui.view.HorizontalSlideLayout;
import com.zalveren.bunnylive.ui.view.SharePopupWindow;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;
import com.zalveren.miaolive.util.KV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three callbacks: the top layer's roomGame, the count view's animatorEnd, and the
 * click handler bound to the layout through mBinding.setClick.
 */
public class MainDialogFragment extends BaseBindingFragment<MainFragmentBinding> implements
        TopBaseFragment.OnTopLayerListener,
        CountAnimatorListener,
        View.OnClickListener {

    /**
     * Created in initView and added as a child fragment. Many public methods delegate to it and
     * check for null, because it stays null until initView has run.
     */
    private TopLayerFragment mTopLayerFragment;
    /**
     * Set through setCloseRoom. When true, animatorEnd finishes the activity instead of entering
     * the room.
     */
    private boolean isCloseRoom;
    /**
     * Read from the "live_room" argument and left null when there are no arguments. initView
     * dereferences it at once, so the fragment must be created with that argument.
     */
    private Room liveRoom;
    private HorizontalSlideLayout slideLayout;
    private AnchorListAdapter privatePlayerAdapter;
    /**
     * Anchor whose stream is playing in the preview. showAnchorListEnter compares it by reference
     * to avoid restarting the same stream, and updateOnlineCount writes the label only while it is
     * non-null.
     */
    private RoomUser curPublicAnchor;

    /**
     * Looked up lazily in the parent view on the first FrameLayout slide callback and cached after
     * that.
     */
    private View cocosView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle == null) return;

        liveRoom = ((Room) bundle.getSerializable("live_room"));
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mBinding.setClick(this);
        mBinding.llFamilyLayout.setVisibility(View.GONE);

        // The adapter gets the watched anchor id so it can mark the selected entry. Item clicks
        // switch the watched anchor, and vice-owner actions go to operateViceOwner.
        privatePlayerAdapter = new AnchorListAdapter(getActivity(), liveRoom.getAnchorList(), liveRoom.getWatchAnchorId(),liveRoom);
        privatePlayerAdapter.setOnItemClickListener(this::changeWatchAnchor);
        privatePlayerAdapter.setOnSetViceOwnerListener(this::operateViceOwner);
        mBinding.anchorRecycleView.setVerticalFadingEdgeEnabled(true);
        mBinding.anchorRecycleView.setFadingEdgeLength(100);
        mBinding.anchorRecycleView.setAdapter(privatePlayerAdapter);

        // On KITKAT and later the status bar height is added to the layout's existing top margins
        // of the watermark row and the close button, so both sit below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DeviceUtil.getStatusBarHeight(getActivity());

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.llWater.getLayoutParams();
            layoutParams.topMargin += statusBarHeight;
            mBinding.llWater.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams closeRoomLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.ivClose.getLayoutParams();
            closeRoomLayoutParams.topMargin += statusBarHeight;
            mBinding.ivClose.setLayoutParams(closeRoomLayoutParams);
        }
        updateWaterUI();

        final TopLayerFragment topLayerFragment = new TopLayerFragment();
        topLayerFragment.setArguments(getArguments());
        topLayerFragment.setOnTopLayerListener(this);
        mTopLayerFragment = topLayerFragment;

        // commitAllowingStateLoss lets the child be added to rl_top_layer_container even if the
        // host state has already been saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.rl_top_layer_container, topLayerFragment, TopLayerFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();

        slideLayout = mBinding.mainRoot;
        slideLayout.setOnSlideListener(new HorizontalSlideLayout.OnSlideListener() {
            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // A LinearLayout moving means the anchor list panel, and micListIsOpen decides the
                // branch. When the list is closed, the close button and preview come back. When it
                // is open, they are hidden.
                if (changedView instanceof LinearLayout) {
                    if (!micListIsOpen()) {
                        topLayerFragment.toggleAnchorList(false);
                        setCloseBtnVisibility(View.VISIBLE);
                        showAnchorListEnter(liveRoom.getPublicAnchor());
                    } else {
                        topLayerFragment.toggleAnchorList(true);
                        setCloseBtnVisibility(View.GONE);
                        hideAnchorListEnter();

                        // When AppHolder reports isAr, gift panels are hidden only for a positive
                        // dx, otherwise only for a negative dx. Movement in the other direction
                        // leaves the panels as they are.
                        if (AppHolder.getInstance().isAr()) {
                            if (dx <= 0) return;
                        } else {
                            if (dx >= 0) return;
                        }

                        topLayerFragment.hideGiftPanelView();
                        topLayerFragment.hideActiveGiftPanelView();
                    }
                } else if (changedView instanceof FrameLayout) {
                    if (mTopLayerFragment.isOpenKeyBoard) {
                        hidePublicTalktWindow();
                        ComponentUtil.closeKeyboard(getActivity());
                    }
                    if (cocosView == null) {
                        View view = getView();
                        if (view == null) return;

                        ViewGroup viewGroup = (ViewGroup) view.getParent();
                        cocosView = viewGroup.findViewById(R.id.cl_cocos_container);
                    }

                    // If the lookup found nothing, no view is moved, and because cocosView is
                    // still null the lookup is retried on the next callback.
                    if (cocosView == null) return;
                    cocosView.setX(left);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mBinding.countView.setListener(this);
        // The count view runs only for live rooms. Its end calls animatorEnd, which sends the
        // enter or reply request.
        if (liveRoom.isLive()){
            mBinding.countView.setVisibility(View.VISIBLE);
            mBinding.countView.doAnimator();
        }

        // Dragging the preview off screen swaps it for the family label.
        mBinding.sdPublicAnchor.sdPublicAnchor.setOnOutScreenListener(() -> setFamilyVisible(View.VISIBLE));
        mBinding.llFamilyLayout.setOnOutScreenListener(() -> {});
    }

    /**
     * Handles a few chat types locally, then passes every type, including those without a case
     * here, to the top layer when it exists. For example, 40 shows the preview, refreshes the
     * selected mic and updates the count, while 33 only hides the preview.
     */
    public void updateRoomUI(int chatType, Object data) {
        TopLayerFragment topLayerFragment = mTopLayerFragment;
        if (getActivity() == null) return;

        switch (chatType) {
            case 16:
                switchRoom();
                break;
            case 4:
                privatePlayerAdapter.updateSelectMic(liveRoom.getWatchAnchorId());
                updateOnlineCount();
                break;
            case 40:
                showAnchorListEnter(liveRoom.getPublicAnchor());
                privatePlayerAdapter.updateSelectMic(liveRoom.getWatchAnchorId());
                updateOnlineCount();
                break;
            case 33:
                hideAnchorListEnter();
                break;

            case 34:
                topLayerFragment.isOpenKeyBoard = false;
                showAnchorListEnter(liveRoom.getPublicAnchor());
                break;
            case 36:
                topLayerFragment.checkPkPermission();
                break;
        }
        if (topLayerFragment != null) {
            topLayerFragment.updateRoomUI(chatType, data);
        }
    }

    public void hideViewsWhenPopup(int type) {
        hideAnchorListEnter();
    }

    public void showViewsWhenPopDismiss() {
        showAnchorListEnter(liveRoom.getPublicAnchor());
    }

    public void showShareViewPop() {
        mTopLayerFragment.showShareViewPopMenu(new SharePopupWindow(getActivity(), liveRoom.getWatchAnchorId()));
    }

    /**
     * Disables sliding while the game is open. closeGameView re-enables it.
     */
    public void showGameView() {
        slideLayout.setCanSlide(false);
        mTopLayerFragment.openGameAgain();
    }

    /**
     * A positive game status hides the preview and family label. Zero or a negative status tries
     * to show them again through the usual guards.
     */
    @Override
    public void roomGame(int gameStatus) {
        if (gameStatus > 0) {
            hideAnchorListEnter();
        } else {
            showAnchorListEnter(liveRoom.getPublicAnchor());
        }
    }

    /**
     * Records the index in AppHolder, marks it in the adapter and tells the top layer. If the new
     * anchor is on the public mic, the preview is stopped, moved back to its start, and
     * curPublicAnchor is cleared before the preview is re-evaluated.
     */
    public void changeWatchAnchor(RoomUser roomUser) {
        if (roomUser == null) return;

        AppHolder.getInstance().setCurrentAchorIdx(roomUser.getIdx());
        privatePlayerAdapter.updateSelectMic(roomUser.getIdx());
        mTopLayerFragment.changeWatchAnchor(roomUser);

        if (roomUser.isPublicMic()) {
            curPublicAnchor = null;
            mBinding.sdPublicAnchor.sdPublicAnchor.stop();
            mBinding.sdPublicAnchor.sdPublicAnchor.resetLocation();
        }

        showAnchorListEnter(liveRoom.getPublicAnchor());

        updateWaterUI();

        // 26 has no local case in updateRoomUI, so this call only forwards the type to the top
        // layer.
        if (WeekStarManager.getManager().isWeekStar(roomUser.getIdx())) {
            updateRoomUI(26, null);
        }

        new Anchor();

        // This fragment's own EventSlide subscriber receives the event and re-enables sliding.
        EventBus.getDefault().post(new EventSlide(true));
    }

    /**
     * Any component posting a RoomUser on the bus switches the watched anchor, delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomUser roomUser) {
        changeWatchAnchor(roomUser);
    }

    /**
     * If the user is not found in the room, a centered toast is shown and no request is sent.
     * Otherwise the socket request is sent with action 1.
     */
    public void operateViceOwner(RoomUser mic) {
        //前端监测是否在公麦上，如果不在公麦上，提示框；如果在，向服务器发送请求
        RoomUser roomUser = liveRoom.findRoomUserById(mic.getIdx());
        if (roomUser == null) {
            Toast msg = Toast.makeText(getContext(), getResources().getString(R.string.not_public_mic_return), Toast.LENGTH_SHORT);
            msg.setGravity(Gravity.CENTER, 0, 0);
            msg.show();
            return;
        }

        int action = 1;
        BaseSocket.getInstance().operateViceOwner(mic.getIdx(), action);
    }

    /**
     * Returns with no change while the anchor list, a game, the keyboard or any popup
     * (currentPopupType other than -1) is open. In a live room the preview and family label are
     * always hidden. With no public anchor, when that anchor is already being watched, or when the
     * preview has been dragged off screen, the preview stops and the family label is offered
     * instead.
     */
    public void showAnchorListEnter(RoomUser publicAnchor) {
        if (micListIsOpen()) return;
        TopBaseFragment topBaseFragment = mTopLayerFragment;
        if (topBaseFragment.isOpenGame()) return;
        if (topBaseFragment.isOpenKeyBoard) return;
        if (TopPopupFragment.currentPopupType != -1) return;

        if (liveRoom.isLive()) {
            if (mBinding.sdPublicAnchor.sdPublicAnchor != null) {
                mBinding.sdPublicAnchor.sdPublicAnchor.setVisibility(View.GONE);
            }
            setFamilyVisible(View.GONE);
            return;
        }

        if (publicAnchor == null
                || publicAnchor.getIdx() == liveRoom.getWatchAnchorId()
                || mBinding.sdPublicAnchor.sdPublicAnchor.isOutScreen()) {
            mBinding.sdPublicAnchor.sdPublicAnchor.stop();
            mBinding.sdPublicAnchor.sdPublicAnchor.setVisibility(View.GONE);
            curPublicAnchor = null;
            setFamilyVisible(View.VISIBLE);
            return;
        }

        mBinding.sdPublicAnchor.sdPublicAnchor.setVisibility(View.VISIBLE);
        setFamilyVisible(View.GONE);
        // Same object means the stream is already playing, so play and the count refresh are
        // skipped. A different object restarts the preview with "?only-video=1" appended to its
        // flv URL.
        if (curPublicAnchor == publicAnchor) return;

        curPublicAnchor = publicAnchor;
        mBinding.sdPublicAnchor.sdPublicAnchor.play(curPublicAnchor.getLiveFlv() + "?only-video=1", curPublicAnchor.getPhoto());
        updateOnlineCount();
    }

    /**
     * Counts the anchor list entries whose getOnline() is non-zero.
     */
    private void updateOnlineCount() {
        ArrayList<RoomUser> micList = liveRoom.getAnchorList();
        int micCount = micList.size();
        int onlineCount = 0;

        for (int i = 0; i < micCount; i++) {
            RoomUser user = micList.get(i);
            if (user.getOnline() != 0) onlineCount++;
        }

        // The label counts the online entries in the anchor list. For example, 3 online anchors with
        // the family name "Foo" shows "Foo(3)". A null or empty family name falls back to online_count.
        if (curPublicAnchor != null) {
            if (liveRoom.getAnchor().getFamilyName() == null || liveRoom.getAnchor().getFamilyName().equals("")) {
                mBinding.sdPublicAnchor.tvOnlineCount.setText(getString(R.string.online_count, onlineCount));
            } else {
                mBinding.sdPublicAnchor.tvOnlineCount.setText(liveRoom.getAnchor().getFamilyName() + "(" + onlineCount + ")");
            }

        }

    }

    public void hideAnchorListEnter() {
        mBinding.sdPublicAnchor.sdPublicAnchor.setVisibility(View.GONE);
        setFamilyVisible(View.GONE);
    }

    public void closeAnchorList() {
        slideLayout.closeAnchorList();
    }

    /**
     * Skips setVisibility when the close button already has the requested visibility.
     */
    public void setCloseBtnVisibility(int visibility) {
        if (mBinding.ivClose.getVisibility() == visibility) return;
        mBinding.ivClose.setVisibility(visibility);
    }

    /**
     * Refreshes the id label for the currently watched anchor.
     */
    public void updateWaterUI() {

        updateMiaoboId(liveRoom.getWatchAnchorId());

        if (!liveRoom.isLive() && !liveRoom.getAnchor().isLiveManager()) {
            new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis()));
        }
    }

    /**
     * Restores the slide layout, refreshes the id label, hides, stops and repositions the preview,
     * and re-marks the watched anchor in the adapter with the false flag.
     */
    private void switchRoom() {
        slideLayout.restore();
        updateMiaoboId(liveRoom.getWatchAnchorId());
        hideAnchorListEnter();
        mBinding.sdPublicAnchor.sdPublicAnchor.stop();
        mBinding.sdPublicAnchor.sdPublicAnchor.resetLocation();

        if (privatePlayerAdapter != null) {
            privatePlayerAdapter.updateSelectMic(liveRoom.getWatchAnchorId(), false);
        }
    }

    @Override
    public void onDetach() {
        // The keyboard is closed before super.onDetach, while getActivity still returns the host.
        ComponentUtil.closeKeyboard(getActivity());
        super.onDetach();
    }

    public void dismissSharePopup() {
        if (mTopLayerFragment != null) {
            mTopLayerFragment.dismissSharePopup();
        }
    }

    public void hideChatWindow() {
        if (mTopLayerFragment != null) {
            mTopLayerFragment.hideKeyboardWhenRedPacket();
        }
    }

    public void hideLiveControllerPop() {
        if (mTopLayerFragment != null) {
            mTopLayerFragment.controllViewHide();
            mTopLayerFragment.hideLiveControllerPop();
        }
    }

    public void hidePublicTalktWindow() {
        if (mTopLayerFragment != null) {
            mTopLayerFragment.hideKeyboardWhenPublicTalk();

        }
    }

    public TopLayerFragment getTopLayerFragment() {
        return mTopLayerFragment;
    }

    /**
     * Returns early when detached. Test builds add the anchor's room id and server id after the
     * user index text.
     */
    public void updateMiaoboId(int idx) {
        if (getActivity() == null) return;
        if (mBinding.tvUserIdx == null) return;
        if (Constants.getIsTest()) {
            mBinding.tvUserIdx.setText(getString(R.string.string_user_idx, String.valueOf(idx)) + "房间Id：" + liveRoom.getAnchor().getRoomId() + ",服务Id:" + liveRoom.getAnchor().getServerId());

        } else {
            mBinding.tvUserIdx.setText(getString(R.string.string_user_idx, String.valueOf(idx)));
        }

    }

    public void updateGiftPanleView() {
        if (mTopLayerFragment != null) {
            mTopLayerFragment.updateGifPanelView();
        }
    }

    /**
     * Checks isCloseRoom first, so a requested close wins over entering the room. The count view
     * is then hidden before any socket call.
     */
    @Override
    public void animatorEnd() {

        if (isCloseRoom && getActivity() != null) {
            getActivity().finish();
            return;
        }

        if (mBinding.countView == null) return;
        mBinding.countView.setVisibility(View.GONE);

        if (getActivity() == null) return;
        // For live type 2, the invite data from the host, which must be a RoomActivity, is
        // answered with replyUpPhone. With no invite info the method returns before audio
        // recording starts.
        if (liveRoom.getLiveType() == 2) {
            if (getActivity() == null) return;
            InviteLiveInfo inviteLiveInfo = ((RoomActivity) getActivity()).getInviteLiveInfo();
            if (inviteLiveInfo == null) return;
            BaseSocket.getInstance().replyUpPhone(inviteLiveInfo.getInviteIdx(), inviteLiveInfo.getInviteType(),
                    1, inviteLiveInfo.getLiveId(), inviteLiveInfo.getLiveKey().getBytes());
        } else {
            // Otherwise enterRoom is sent with the anchor's room and server ids. A null avatar
            // frame becomes an empty string, so an empty byte array is sent. getBytes uses the
            // platform default charset.
            Anchor anchor = liveRoom.getAnchor();
            String avatarFrame = User.get().getAvatarframe() == null ? "" : User.get().getAvatarframe();
            BaseSocket.getInstance().enterRoom(anchor.getRoomId(), anchor.getServerId(), avatarFrame.getBytes());
        }
        // Audio recording starts only if a fragment tagged "LiveFragment" exists in the activity's
        // fragment manager.
        LiveFragment liveFragment = (LiveFragment) getActivity().getSupportFragmentManager().findFragmentByTag("LiveFragment");
        if (liveFragment != null) {
            liveFragment.startAudioRecord();
        }
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps are ignored for every button handled here.
        if (ButtonQuickClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_user_idx:
                String userIdx = String.valueOf(liveRoom.getWatchAnchorId());
                if (DeviceUtil.copyText(getActivity(), userIdx)) {
                    Tip.show(R.string.copy_succ);
                }
                break;
            case R.id.iv_close:

                TopLayerFragment topLayerFragment = mTopLayerFragment;
                // On the first close tap the guide is shown once, when the guide_room flag is
                // unset, the user is not live and not a live manager. The flag is then stored, so
                // the next tap exits.
                if (!KV.getValue("guide_room", false) && topLayerFragment != null && !AppHolder.getInstance().isLive() && !liveRoom.getAnchor().isLiveManager()) {
                    topLayerFragment.showGuideDialog(5);
                    KV.putValue("guide_room", true);
                    return;
                }

                // The exit event carries code 1 when the top layer reports the room lock status,
                // otherwise 0.
                EventExitRoom event = new EventExitRoom();
                if (topLayerFragment != null && topLayerFragment.getLockRoomStatu()) {
                    event.setCode(1);
                } else {
                    event.setCode(0);
                }
                EventBus.getDefault().post(event);
                break;
            case R.id.sd_public_anchor:
                changeWatchAnchor(liveRoom.getPublicAnchor());
                break;
            case R.id.ll_family_layout:
                slideLayout.openAnchorList();
                slideLayout.openAnchorList();

                break;
            case R.id.ll_enter_anchor_layout:
                slideLayout.openAnchorList();
                break;

        }
    }

    /**
     * False before initView has assigned slideLayout.
     */
    public boolean micListIsOpen() {
        return slideLayout != null && slideLayout.micIsOpen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView, so the bus no longer delivers RoomUser or
        // EventSlide events here.
        EventBus.getDefault().unregister(this);
        mTopLayerFragment.stopAnimation();
    }

    /**
     * If the count animation is visible it is told to stop. Because the flag is set first,
     * animatorEnd will then finish the activity.
     */
    public void setCloseRoom(boolean closeRoom) {
        isCloseRoom = closeRoom;
        if (closeRoom) {
            if (countAniIsShowing()) {
                mBinding.countView.setStop(true);
            }
        }
    }

    public boolean countAniIsShowing() {
        return mBinding.countView != null
                && mBinding.countView.getVisibility() == View.VISIBLE;
    }

    public void showViewWhenBeautyDiss() {
        if (mTopLayerFragment != null) {
            mTopLayerFragment.showViewsWhenPopDismiss();
        }
    }

    /**
     * Applies the requested visibility, then forces the family label GONE in three cases: the
     * watched anchor has an empty family name, the star level is 0 or less, or the room is live. A
     * watched anchor that is not found does not hide the label by itself, and the text changes
     * only for a non-empty name.
     */
    public void setFamilyVisible(int visible) {
        mBinding.llFamilyLayout.setVisibility(visible);

        RoomUser familyParam = liveRoom.findAnchorById(liveRoom.getWatchAnchorId());
        if ((familyParam != null && TextUtils.isEmpty(familyParam.getFamilyName()))
                || liveRoom.getAnchor().getStarLevel() <= 0
                || liveRoom.isLive()) {
            mBinding.llFamilyLayout.setVisibility(View.GONE);
        }
        if (familyParam != null) {
            if (!TextUtils.isEmpty(familyParam.getFamilyName())) {
                mBinding.tvFamily.setText(familyParam.getFamilyName());
            }
        }
    }

    public void watchAnchoeEnd() {
        if (mTopLayerFragment != null) {
            mTopLayerFragment.showViewsWhenPopDismiss();
        }
    }

    /**
     * Enables or disables horizontal sliding as the event says. changeWatchAnchor posts one with
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSlide event) {
        slideLayout.setCanSlide(event.getCanSlide());
    }

    public void closeGameView() {
        slideLayout.setCanSlide(true);
    }

    public void showRoomPrice(EventRoomPrice event) {
        if (mTopLayerFragment != null) {
            mTopLayerFragment.onRoomPriceEvent(event);
        }
    }

    public void closeLockRoomCountDownTimer(){
        if (mTopLayerFragment != null) {
            mTopLayerFragment.hidePwdLiveRoomClock();
        }
    }

}
