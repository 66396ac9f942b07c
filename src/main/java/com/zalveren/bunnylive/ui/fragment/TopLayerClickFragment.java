/*
 * Turns taps on the live room's top overlay into actions: likes, chat input, gifts, user cards,
 * games, PK invitations, room locking, fireworks and lucky boxes. It builds on
 * TopLayerFragmentImpl, whose inherited views and state (room, rlInput, etChatInput, webGame,
 * gameList and others) are used here and are not assigned in this class. initView binds the views
 * and routes most of their clicks to the single onClick switch, which calls the private helpers.
 * Likes are batched by a five-second CountDownTimer that reports counts over BaseSocket.
 * Room-level changes go to the hosting RoomActivity, over the socket, or as EventBus posts such as
 * EventChangeRoom and EventLive.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.adapter.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.AppConfig;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.DialogDataBean;
import com.zalveren.bunnylive.model.Firework;
import com.zalveren.bunnylive.model.LuckyBox;
import com.zalveren.bunnylive.model.RoomGame;
import com.zalveren.bunnylive.model.RoomGameList;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventChangeRoom;
import com.zalveren.bunnylive.model.event.EventLive;
import com.zalveren.bunnylive.model.event.EventNewcomerGuide;
import com.zalveren.bunnylive.model.event.EventRoomMessage;
import com.zalveren.bunnylive.model.event.EventRoomPrice;
import com.zalveren.bunnylive.model.event.EventSetRoomStatus;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.view.ActionSheet;
import com.zalveren.bunnylive.ui.view.AtEditText;
import com.zalveren.bunnylive.ui.view.ChooseLockLimitGiftDialog;
import com.zalveren.bunnylive.ui.view.FavorLayout;
import com.zalveren.bunnylive.ui.view.GameListPopupWindow;
import com.zalveren.bunnylive.ui.view.LuckyBoxView;
import com.zalveren.bunnylive.ui.view.SharePopupWindow;
import com.zalveren.bunnylive.ui.view.ShowMountsEnterView;
import com.zalveren.bunnylive.ui.view.UnLockSecretRoomDialog;
import com.zalveren.bunnylive.ui.view.dialog.ReportDiaFragment;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.WebUtil;
import com.zalveren.miaolive.util.KV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives row taps from a list of RoomUser items through onItemClick, which opens the tapped
 * user's card.
 */
public class TopLayerClickFragment extends TopLayerFragmentImpl implements OnItemClickListener<RoomUser> {


    protected LinearLayout linearLayout_food;         //美食布局
    protected LinearLayout hourList;                 //小时榜
    protected ImageView ivPublicTalk;                 //公聊图标
    protected ImageView iv_player_head;               //头像
    protected ImageView ivFireWork;                   //烟花图标
    protected RelativeLayout rl_play;                 //屏幕点击view
    protected TextView tv_catFood;                    //猫粮添加+号
    protected TextView tv_followCount;                //关注人数
    protected TextView tv_name;                       //名字
    protected TextView tv_userIdx;                    //短ID
    /**
     * Set elsewhere when a firework can be claimed, and read by getReward when the firework icon
     * is tapped; a null value makes the tap a no-op after the guard.
     */
    protected Firework currentFirework;
    /**
     * When null, tapping the unlock area asks the socket for the room URL instead of showing the
     * price dialog.
     */
    protected EventRoomPrice eventRoomPrice;
    protected ImageView iv_player_frame;               //头像框
    private FavorLayout favorLayout;                  //点赞view
    private int loveCount = 0;                        //记录点赞个数
    private int inputType;                            //输入类型，0表示打字输入，1表示语音输入
    /**
     * Non-null only while a five-second like batch is pending; like() starts it and its onFinish
     * clears it, so one timer runs per batch.
     */
    private CountDownTimer loveTimer;
    //关注
    private void followAnchor() {
        // A watched id with no matching RoomUser in the room list means there is nothing to
        // follow, so no request is sent.
        int watchAnchorId = room.getWatchAnchorId();
        RoomUser user = room.findRoomUserById(watchAnchorId);
        if (user == null) {
            return;
        }

        // The success callback does nothing here; the follow button is refreshed by the
        // FollowManager observer set up in initView.
        addDisposable(HttpWrapper.updateFollow(watchAnchorId, 1, user.getPlatform()).subscribe(followCode -> {
        }, TopLayerClickFragment::ignoreFollowError));
    }

    /**
     * Used as the error handler of the follow request, so a failed request is absorbed without any
     * message to the user.
     */
    static boolean ignoreFollowError(Throwable throwable) throws Exception {
        //ignore
        return false;
    }

    //点赞
    private void like() {
        // While AppHolder reports live, a tap adds no heart and sends no like.
        if (AppHolder.getInstance().isLive()) {
            return;
        }
        favorLayout.addHeart();
        loveCount++;
        // The first tap of a batch starts the timer; later taps in the same five seconds only
        // raise loveCount.
        if (loveTimer == null) {
            loveTimer = new CountDownTimer(5000, 5000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // Sends the whole count gathered during the window. Example: three taps within
                    // five seconds send 1 on the first tap, then 3 when the timer ends, after
                    // which the count and timer are reset for the next batch.
                    BaseSocket.getInstance().like(room.getWatchAnchorId(), loveCount);
                    loveCount = 0;
                    loveTimer = null;
                }
            };
            loveTimer.start();
        }
        // The first tap of each batch is reported at once rather than waiting for the timer.
        if (loveCount == 1) {
            BaseSocket.getInstance().like(room.getWatchAnchorId(), loveCount);
        }
    }

    //点击屏幕：收起输入框、必要时恢复游戏视图，然后点赞
    private void onLike() {
        // If either gift panel was open, the tap only closes it and no like is given; the || stops
        // after the first panel that reports it was hidden.
        if (hideGiftPanelView() || hideActiveGiftPanelView()) {
            return;
        }
        if (rlInput != null && rlInput.getVisibility() == View.VISIBLE) {
            rlInput.setVisibility(View.GONE);
            showBottomButton();
            hideKeyboard();
            // The web game is shown again only when the keyboard is closed, the game view is
            // hidden, the room is a game room whose game loaded, and no top popup is open
            // (currentPopupType is -1).
            if (!isOpenKeyBoard && webGame != null && webGameFrameLayout != null
                    && webGameFrameLayout.getVisibility() != View.VISIBLE && isGameRoom()
                    && roomGame.isLoadSuccess() && TopPopupFragment.currentPopupType == -1) {
                webGameFrameLayout.setVisibility(View.VISIBLE);
                // The bottom buttons are re-anchored above the user head layout instead of the
                // screen bottom so they sit over the game view.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flBottomBtn.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.user_head_layout);
                flBottomBtn.setLayoutParams(layoutParams);
                // The game view's own height is passed to the listener and the close tip so both
                // can size themselves to it.
                int height = webGame.getLayoutParams().height;
                if (onTopLayerListener != null) {
                    onTopLayerListener.roomGame(height);
                }
                showGameCloseTip(height);
            }
        }
        like();
    }

    /**
     * Adds one heart on every tick and does nothing when it finishes, so the number of hearts
     * equals the number of ticks.
     */
    protected class LikeTimer extends CountDownTimer {
        public LikeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            favorLayout.addHeart();
        }
    }

    @Override
    protected void initView() {
        // Must run first: the base setup supplies mContainerView and the inherited views (iv_gift,
        // ivPk, ivGame and others) that get listeners below.
        super.initView();
        View view = mContainerView;
        rl_play = view.findViewById(R.id.top_click_rl_video);
        tv_name = view.findViewById(R.id.top_click_tv_name);
        // Selection is set on the name view, which TextView needs for a marquee to scroll.
        tv_name.setSelected(true);
        tv_userIdx = view.findViewById(R.id.top_click_tv_idx);
        tv_followCount = view.findViewById(R.id.top_click_tv_followCount);
        tv_catFood = view.findViewById(R.id.top_click_tv_catFood);
        tv_catFood.setText("0");
        linearLayout_food = view.findViewById(R.id.top_click_LLFood);
        hourList = view.findViewById(R.id.top_click_hourList);
        iv_player_head = view.findViewById(R.id.top_click_iv_player_head_image);
        iv_player_frame = view.findViewById(R.id.top_click_iv_player_head_frame);
        favorLayout = view.findViewById(R.id.favor_layout);
        tvFollow = view.findViewById(R.id.tv_follow);
        unreadMessage = view.findViewById(R.id.tv_live_room_public_chat_bottom_tip);
        tvTipGameClose = view.findViewById(R.id.tipId);
        tvQuickSpotTipGameClose = view.findViewById(R.id.tv_quick_spot_tip);
        ivPublicTalk = view.findViewById(R.id.top_click_iv_public_talk);
        ivGameClose = view.findViewById(R.id.top_click_iv_game_close);
        ivFireWork = view.findViewById(R.id.play_iv_firework);
        chargeImageView = view.findViewById(R.id.live_room_charge_iv);
        ImageView ivPrivateChat = view.findViewById(R.id.top_click_iv_privateChat);
        tvPrivateCount = view.findViewById(R.id.tv_live_room_private_msg_count_tip);

        // Reads the recent-chat table once at setup to show the private unread badge.
        initPrivateTalkCount();
        iv_gift.setOnClickListener(this);
        view.findViewById(R.id.item_event_name).setOnClickListener(this);
        reportLiveRoomIv.setOnClickListener(this);
        view.findViewById(R.id.top_click_iv_select).setOnClickListener(this);
        view.findViewById(R.id.top_click_iv_share).setOnClickListener(this);
        ivFireWork.setOnClickListener(this);
        ivPk.setOnClickListener(this);
        rl_play.setOnClickListener(this);
        ivPublicTalk.setOnClickListener(this);
        ivPrivateChat.setOnClickListener(this);
        ivLiveMore.setOnClickListener(this);
        ivGame.setOnClickListener(this);
        ivGameClose.setOnClickListener(this);
        iv_player_head.setOnClickListener(this);
        linearLayout_food.setOnClickListener(this);
        hourList.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        unreadMessage.setOnClickListener(this);
        luckyBoxView = view.findViewById(R.id.view_live_room_course);
        luckyBoxView.setOnClickListener(this);
        chargeImageView.setOnClickListener(this);
        roomStatusIv.setOnClickListener(this);

        // The fragment is the lifecycle owner, so the follow button and the chat window are
        // refreshed whenever the followed-id set changes while the fragment is active.
        FollowManager.get().getIdxSetLiveData().observe(this, integers -> {
            visibilityFollowAnchor(room.getWatchAnchorId());
            if (chatWindow != null) {
                chatWindow.refreshFollow();
            }
        });
        flUnlock.setOnClickListener(view1 -> {
            // With a known room price the price dialog opens; otherwise the room URL is requested
            // for the watched anchor's user id.
            if (eventRoomPrice != null) {
                showPriceTipsDialog();
            } else {
                BaseSocket.getInstance().roomUrlReq(room.getAnchor().getUserIdx());
            }
        });
        // 暂停继续播放
        ivVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resumes the match video and hides the play button; a null video view leaves the
                // button shown.
                if (mMatchVideoView != null) {
                    mMatchVideoView.start();
                    ivVideoPlay.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Screen taps are handled before the double-click guard so fast repeated taps each add a
        // heart.
        if (id == R.id.top_click_rl_video) {     //点击屏幕点赞

            onLike();
            hideGameWebView();
            return;

        }

        // Every other control ignores a second tap that comes too soon after the previous one.
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (id) {
            case R.id.top_click_iv_public_talk:
                MobclickAgent.onEvent(getActivity(), "room_publicChat_click");
                // The chat input layout is inflated lazily on first use; the second null check
                // stops here if inflation produced no layout.
                if (rlInput == null) {
                    inflateInputChatLayout();
                }
                if (rlInput == null) {
                    return;
                }
                visibilityHorn();
                rl_bottom_button.setVisibility(View.GONE);
                rlInput.setVisibility(View.VISIBLE);
                // inputType 0 opens the keyboard on the text field; in voice mode the web game is
                // hidden instead so it does not cover the input.
                if (inputType == 0) {
                    EditText etChatInput = this.etChatInput;
                    etChatInput.requestFocus();
                    ComponentUtil.openKeyboard(etChatInput, 100);
                } else {
                    if (isOpenGame() && isGameRoom()) {
                        hideGameWebView();
                        hideGameCloseTip();
                    }
                }
                break;
            case R.id.item_event_name:
                showActiveGiftViewPopMenu();
                break;
            case R.id.iv_gift:
                MobclickAgent.onEvent(getActivity(), "room_gift_click");
                showGiftViewPopMenu();
                break;
            case R.id.top_click_iv_privateChat:
                MobclickAgent.onEvent(getActivity(), "room_privateChat_click");
                showPrivateChatPopupWindow2();
                break;
            case R.id.top_click_iv_player_head_image:
                MobclickAgent.onEvent(getActivity(), "room_headCard_click");
                // -1 means no anchor is being watched, so there is no card to show.
                if (room.getWatchAnchorId() == -1) {
                    return;
                }
                RoomUser user = room.findRoomUserById(room.getWatchAnchorId());
                // Platform 2 is the fallback when the anchor is not in the room user list.
                showUserCardPopup(room.getWatchAnchorId(), user != null ? user.getPlatform() : 2);
                break;
            case R.id.top_click_LLFood:
                MobclickAgent.onEvent(getActivity(), "room_contribute_click");
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // With no watched anchor, the page is opened for the current user's own id.
                intent.putExtra("anchor_idx", room.getWatchAnchorId() == -1 ? User.get().getIdx() 
                        : room.getWatchAnchorId());
                intent.putExtra("show_type", 2);
                intent.putExtra("web_type", "web_iron_fans");
                getActivity().startActivity(intent);
                break;
            case R.id.top_click_hourList:
                showHourList();
                break;
            case R.id.iv_game: {  //游戏中心
                // The game list popup opens only once the game list LiveData holds a value.
                if (gameList != null && gameList.getValue() != null) {
                    gameListPopupWindow = new GameListPopupWindow(getContext(), gameList.getValue());
                    gameListPopupWindow.showAtLocation(mContainerView, Gravity.BOTTOM, 0, 0);
                }
                break;
            }
            case R.id.top_click_iv_live_more: {
                showLiveControllerPop();
                break;
            }
            case R.id.top_click_iv_game_close: {
                MobclickAgent.onEvent(getActivity(), "personal_gameCenter_click");
                if (!isGameRoom()) {
                    return;
                }
                if (webGame == null || webGameFrameLayout == null) {
                    return;
                }
                // The more button returns only for live rooms, and the close button hides together
                // with the game.
                ivLiveMore.setVisibility(room.isLive() ? View.VISIBLE : View.GONE);
                ivGameClose.setVisibility(View.GONE);
                // The WebView is stopped, emptied and destroyed before it is detached from its
                // frame, and the frame is then hidden.
                webGame.stopLoading();
                webGame.removeAllViews();
                webGame.destroy();
                hideGameWebView();
                exitWebGame();
                webGameFrameLayout.removeView(webGame);
                webGameFrameLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.array_button:
                ImageView view1 = (ImageView) v;
                EditText etChatInput = this.etChatInput;
                // Toggles inputType between 0 and 1: text mode hides the field and keyboard,
                // voice-to-text mode re-anchors the field left of this button and reopens the
                // keyboard.
                if (inputType == 0) {
                    etChatInput.setVisibility(View.GONE);
                    view1.setImageResource(R.drawable.send_voice_img);
                    ComponentUtil.closeKeyboard(etChatInput);
                    inputType = 1;
                } else if (inputType == 1) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) etChatInput.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.array_button);
                    etChatInput.setLayoutParams(layoutParams);
                    etChatInput.setVisibility(View.VISIBLE);
                    etChatInput.requestFocus();
                    view1.setImageResource(R.drawable.input_voice_img);
                    ComponentUtil.openKeyboard(etChatInput, 100);
                    inputType = 0;

                }
                break;
            case R.id.play_iv_firework://接收烟花
                getReward(currentFirework);
                break;
            case R.id.bt_send_chat: {
                MobclickAgent.onEvent(getActivity(), "room_publicChat_send_click");
                EditText editText = this.etChatInput;
                // sendChatMessage resets the input once the message has been sent.
                sendChatMessage(editText.getText().toString(), atUser);
                break;
            }
            case R.id.top_click_iv_share: {
                SharePopupWindow popupWindow = new SharePopupWindow(getActivity(), room.getWatchAnchorId());
                showShareViewPopMenu(popupWindow);
                break;
            }
            case R.id.top_click_iv_select: {

                hideKeyboard();
                hideGiftPanelView();
                hideActiveGiftPanelView();
                BaseDialogFragment dialogFragment = (SelectChatDF) getChildFragmentManager()
                        .findFragmentByTag(SelectChatDF.class.getSimpleName());
                // A select-chat dialog already showing is kept and no second one is opened.
                if (dialogFragment != null && dialogFragment.isShowing()) {
                    return;
                }
                SelectChatDF dialog = SelectChatDF.getInstance(room.getRoomUserList(), totalNum, true,
                        false);
                dialog.setSelectChatListener(this);
                dialog.show(getChildFragmentManager());
                break;
            }
            case R.id.tv_follow:
                MobclickAgent.onEvent(getActivity(), "room_headFollow_click");
                followAnchor();
                break;
            case R.id.view_live_room_course:
                LuckyBox luckyBox = luckyBoxView.getLuckyBox();
                // With no keys left, a tip shows the total experience divided by 10000 with
                // integer division, e.g. 25000 shows 2; otherwise the lucky box dialog opens, also
                // when luckyBox is null.
                if (luckyBox != null && luckyBox.getKeyCount() <= 0) {
                    Tip.show(getString(R.string.lucky_box_feed, luckyBox.getTotalExp() / 10000));
                    return;
                }
                LuckyBoxDialogFragment luckyBoxDialogFragment = LuckyBoxDialogFragment.newInstance(luckyBox);
                // The dialog gets this fragment so it can call back into the overlay.
                luckyBoxDialogFragment.setTopLayerFragment(this);
                luckyBoxDialogFragment.show(getChildFragmentManager());
                break;

            case R.id.iv_icon_report_live_room:
                rePortAnchor();
                break;
            case R.id.tv_live_room_public_chat_bottom_tip: {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcPublicMessage.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                unreadMessage.setVisibility(View.GONE);
                // Within the first 100 items the list scrolls smoothly to the newest message at
                // position 0; farther away it jumps, e.g. first visible item 250 jumps at once.
                if (firstVisibleItemPosition < 100) {
                    rcPublicMessage.smoothScrollToPosition(0);
                } else {
                    rcPublicMessage.scrollToPosition(0);
                }
                // The unread counter is reset together with hiding its badge.
                unreadMessageNum = 0;
                break;
            }
            case R.id.live_room_charge_iv:
                showChargeTip();
                break;

            case R.id.iv_pk:
                checkPkPermission();
                break;

            case R.id.live_room_lock:
                handleLock();
                break;
            default:
                break;
        }
    }

    /**
     * Chooses an action for a tapped public chat row by its type: red packet result, system link
     * or room jump, or a user mention or card for user messages.
     */
    protected void handlePublicMessageClick(int position) {
        Chat chat = room.getPublicChatList().get(position);
        if (chat.getType() == Chat.CHAT_RED_PACKET) {
            // Red packet rows only ask the server for that packet's result.
            BaseSocket.getInstance().getRedPackageResult(chat.getRedPacketIndex());
            return;
        }
        if (chat.getType() == Chat.CHAT_SYSTEM) {

            String linkUrl = chat.getLinkUrl();
            int roomId = chat.getRoomId();
            // A system message opens its link if it has one; otherwise a non-zero room id offers
            // to move to that room.
            if (!TextUtils.isEmpty(linkUrl)) {
                WebUtil.adSkip(getContext(), linkUrl, 0);
            } else if (roomId != 0) {
                // Moving to another room is refused while the room is live, and also when the
                // target is the current anchor's own room.
                if (room.isLive()) {
                    Tip.show(R.string.anchor_in_connection);
                    return;
                }

                if (roomId == room.getAnchor().getRoomId()) {
                    Tip.show(R.string.live_room_cant_follow_self);
                    return;
                }

                showTransportDialog(getString(R.string.want_to_follow, chat.getNickname()),
                        (dialog, which) -> {
                            // Only the positive button moves; any other button just closes the
                            // dialog.
                            if (which != DialogInterface.BUTTON_POSITIVE) {
                                return;
                            }
                            // The anchor needed to change rooms is built from the chat's room,
                            // server and user ids and handed over as an EventChangeRoom.
                            Anchor anchor = new Anchor();
                            anchor.setRoomId(roomId);
                            anchor.setServerId(chat.getServerId());
                            anchor.setUserIdx(chat.getUserIdx());
                            EventBus.getDefault().post(new EventChangeRoom(anchor));
                        });
            }
            return;
        }
        if (chat.getFromUserIdx() == 0) {//系统公共消息
            return;
        }
        RoomUser user = room.findRoomUserById(chat.getFromUserIdx());
        // A sender who has left the room gets a centered toast instead of a card.
        if (user == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.user_not_in_room), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // Hidden bottom buttons mean the chat input is open, so the tap inserts an @mention rather
        // than opening the user card.
        if (rl_bottom_button.getVisibility() == View.GONE) {
            setEditTextVisible(user);
        } else {
            showUserCardPopup(user.getIdx(), user.getPlatform());
        }

    }

    private void setEditTextVisible(RoomUser atUser) {
        // Clears the field before inserting the mention so the mention starts an empty message,
        // and keeps atUser for the send button.
        AtEditText etChatInput = this.etChatInput;
        etChatInput.setVisibility(View.VISIBLE);
        etChatInput.setText("");
        etChatInput.requestFocus();
        etChatInput.at(atUser);
        this.atUser = atUser;
    }

    /**
     * 切麦
     */
    public void changeMicPhone(RoomUser roomUser) {
        // Clears the gift target so gifts do not go to the previous speaker.
        giftToUser = null;
        ((RoomActivity) getActivity()).changeVideoStream(roomUser);
        // Called before setWatchAnchorId so the socket gets the old watched id together with the
        // new one.
        BaseSocket.getInstance().showEnterLiveRoom(room.getWatchAnchorId(), roomUser.getIdx(),
                User.get().getIdx());
        room.setWatchAnchorId(roomUser.getIdx());
        GlideImageLoader.load(roomUser.getPhoto(), iv_player_head);
        RoomUser user = room.findRoomUserById(roomUser.getIdx());
        if (user != null) {
            // The frame comes from the room user list entry, not from the passed user, and is
            // skipped when that entry is missing.
            Glide.with(requireContext()).load(user.getUserFrame()).into(iv_player_frame);
        }
        // During a live session the name slot shows the multi-live label instead of the user's
        // nickname.
        tv_name.setText(room.isLive() ? getString(R.string.words_multi_live) : roomUser.getNickname());
        tv_catFood.setText(StringUtil.convertIntLive(getActivity(), roomUser.getCashCount()));
        tv_userIdx.setText(getString(R.string.user_idx_, String.valueOf(roomUser.getIdx())));

        visibilityFollowAnchor(roomUser.getIdx());

        exitPk();
        if (showMountsEnterView == null) {
            // The mounts view is inflated from its ViewStub only once; after inflation the stub is
            // no longer found, hence the null check.
            ViewStub viewStub = mContainerView.findViewById(R.id.vs_mounts_enter);
            if (viewStub != null) {
                showMountsEnterView = (ShowMountsEnterView) viewStub.inflate();
            }
        }
        // Stops the entry animation for the new speaker's id.
        showMountsEnterView.stopAnim(roomUser.getIdx(), true);
        hideWeekStar();
    }

    /**
     * 显示底部按钮
     */
    public void showBottomButton() {
        rl_bottom_button.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = flBottomBtn.getLayoutParams();
        // Restores the bottom bar to a fixed 50dp height.
        layoutParams.height = DeviceUtil.dp2px(50);
        flBottomBtn.setLayoutParams(layoutParams);
    }

    private void rePortAnchor() {
        new ReportDiaFragment().show(
                getChildFragmentManager(), ReportDiaFragment.class.getSimpleName());
    }

    protected void showTransportDialog(String message, DialogInterface.OnClickListener listener) {
        AlertDialogFragment alertDialogFragment =
                AlertDialogFragment.newInstance(
                        R.string.tip_live_follow_title, message,
                        0, R.string.GoOn);
        // The listener gets every button press, so callers check which button was pressed.
        alertDialogFragment.setOnClickListener(listener);
        alertDialogFragment.show(getActivity().getSupportFragmentManager());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Canceling the timer drops any like count still pending in the batch, because onFinish no
        // longer runs.
        if (favorLayout != null) {
            favorLayout.stopAnim();
        }
        if (loveTimer != null) {
            loveTimer.cancel();
            loveTimer = null;
        }
    }

    private void initPrivateTalkCount() {
        int count = 0;
        List<RoomUser> recentlyUserList = DataBase.getDbInstance(getActivity())
                .getRecentChatList();
        // Only positive unread counts are summed across recent chats.
        for (RoomUser user : recentlyUserList) {
            if (user.getUnreadCount() > 0) {
                count += user.getUnreadCount();
            }
        }
        if (count != 0) {
            tvPrivateCount.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the badge, e.g. unread counts 40, 70 and 0 sum to 110
            // and show "99+".
            if (count > 99) {
                tvPrivateCount.setText("99+");
            } else {
                tvPrivateCount.setText(String.valueOf(count));
            }
        } else {
            tvPrivateCount.setVisibility(View.GONE);
        }
    }

    private void getReward(Firework firework) {
        if (firework == null) {
            return;
        }
        // The icon is hidden before the request so the same firework cannot be claimed twice by
        // tapping again.
        ivFireWork.setVisibility(View.GONE);
        // The claim code hashes the firework position, the sender id and the current anchor's room
        // id in a fixed format; the server receives the hash string's bytes together with the
        // firework index.
        String getCode =
                MD5.encrypt(
                        String.format(
                                Locale.ENGLISH,
                                "P:%dU:%dR:%dYOUR_MD5_SALT",
                                firework.getPos(),
                                firework.getFromIdx(),
                                AppHolder.getInstance().getCurrentAnchor().getRoomId()));
        // A failed hash stops the claim, and the icon stays hidden.
        if (getCode == null) {
            return;
        }
        BaseSocket.getInstance().getFireworkReward(firework.getIndex(), getCode.getBytes());
    }

    /**
     * 处理锁定房间...解锁
     */
    private void handleLock() {
        ActionSheet actionSheet = new ActionSheet(getContext());
        actionSheet.setCancelButtonTitle(getString(R.string.cancel));
        // The unlock item is offered only for a room locked with a password while the activity's
        // isLiveRoomBlack flag is false.
        if (room.isLock() && room.isPasswordSet() && !((RoomActivity) requireActivity()).isLiveRoomBlack) {
            actionSheet.addItems(getString(R.string.lock_room), getString(R.string.unlock_room));
        } else {
            actionSheet.addItems(getString(R.string.lock_room));
        }
        actionSheet.setItemClickListener(
                position -> {
                    // The first item opens the gift chooser with open=1 when the room already has
                    // a password lock, else with open=0; the second item goes to unlock.
                    if (position == 0) {
                        if (room.isLock() && room.isPasswordSet()) {
                            showPasswordGiftChooseDialog(1);
                        } else {
                            showPasswordGiftChooseDialog(0);
                        }
                    } else if (position == 1) {
                        showCancelLockRoomDialog();//解锁
                    }
                });
        actionSheet.setCancelableOnTouchMenuOutside(true);
        actionSheet.showMenu();
    }

    /**
     * 取消锁定房间对话框
     */
    private void showCancelLockRoomDialog() {
        // While a lock countdown is running on a locked room a two-button PublicDF is used;
        // otherwise a non-cancelable AlertDialog asks for confirmation. Both confirm through
        // handleUnLock.
        if (countDownPwdRoomTimer != null && room.isLock()) {
            final PublicDF publicDF = PublicDF.getInstance();
            publicDF.setTextTitLe(new DialogDataBean(getString(R.string.cancel_the_lock_room), null, 0));
            publicDF.setTextLeft(new DialogDataBean(getString(R.string.cancel), null, 15));
            publicDF.setTextRight(new DialogDataBean(getString(R.string.right_now_cancel), "#FF0000", 15));
            publicDF.setOnclickButton(new PublicDF.OnClickButtonInterFace() {
                @Override
                public void onclickLeft() {

                }

                @Override
                public void onclickRight() {
                    handleUnLock();
                }
            });
            publicDF.show(getFragmentManager());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.message_are_you_sure_unlock);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    handleUnLock();
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * (解锁)
     */
    private void handleUnLock() {
        // Setting type 0 on the activity's roomStatus and sending it clears the lock; outside a
        // RoomActivity nothing happens.
        if (getActivity() instanceof RoomActivity) {
            ((RoomActivity) requireActivity()).roomStatus.setType(0);
            ((RoomActivity) getActivity()).sendRoomStatus();
        }
    }

    /**
     * 锁定房间礼物选择dialog
     */
    private void showPasswordGiftChooseDialog(int open) {
        ChooseLockLimitGiftDialog dialog = new ChooseLockLimitGiftDialog();
        Bundle bundle = new Bundle();
        // The dialog receives key 1 and the open flag taken from handleLock's choice.
        bundle.putInt("key", 1);
        bundle.putInt("open", open);
        dialog.setArguments(bundle);
        dialog.setListener(new ChooseLockLimitGiftDialog.DialogDismissListener() {
            @Override
            public void dismiss(boolean isCancel, EventSetRoomStatus roomStatus) {

                // Only a confirmed choice with a status is applied: gift id, count, type and
                // minimum seconds are copied into the activity's roomStatus, and the whole status
                // is then sent.
                if (!isCancel && roomStatus != null && getActivity() instanceof RoomActivity) {
                    ((RoomActivity) getActivity()).roomStatus.setGiftId(roomStatus.getGiftId());
                    ((RoomActivity) getActivity()).roomStatus.setNum(roomStatus.getNum());
                    ((RoomActivity) getActivity()).roomStatus.setType(roomStatus.getType());
                    ((RoomActivity) getActivity()).roomStatus.setMinSecod(roomStatus.getMinSecod());
                    ((RoomActivity) getActivity()).sendRoomStatus();
                }
            }
        });
        dialog.show(getChildFragmentManager(), ChooseLockLimitGiftDialog.class.getSimpleName());
    }

    private void showPriceTipsDialog() {
        UnLockSecretRoomDialog dialog = new UnLockSecretRoomDialog();
        // When the dialog closes, the lock cover is shown again or hidden according to the room's
        // current state.
        dialog.setListener(dialog1 -> lockCover.setVisibility(room.isShowLockCover() ? View.VISIBLE : View.GONE));
        Bundle bundle = new Bundle();
        bundle.putSerializable("room", eventRoomPrice);
        bundle.putInt("idx", room.getWatchAnchorId());
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), UnLockSecretRoomDialog.class.getSimpleName());
    }

    /**
     * Switches the watched speaker: refused while the room is live, otherwise it clears the lock
     * cover, PK state, video and report button, stops playback and closes the chat input before
     * changeMicPhone.
     */
    public void changeWatchAnchor(RoomUser roomUser) {
        if (room.isLive()) {
            Tip.show(R.string.anchor_in_connection);
            return;
        }
        lockCover.setVisibility(View.GONE);

        ivPk.setVisibility(View.GONE);
        pkRoom.postValue(false);
        ivVideoPlay.setVisibility(View.GONE);
        reportLiveRoomIv.setVisibility(View.GONE);

        mMatchVideoView.setVisibility(View.GONE);
        mVideoPlayer.stopPlay(false);

        if (rlInput != null && rlInput.getVisibility() == View.VISIBLE) {
            rlInput.setVisibility(View.GONE);
            showBottomButton();
        }

        changeMicPhone(roomUser);
        // Runs after the switch so the follow popup refers to the new speaker.
        showFollowPopup();
    }

    /**
     * Updates the open PK invitation dialog found by its tag; with none open nothing happens.
     */
    public void changePKSendDialogFragment() {
        PkSendInvitationDialogFragment pkSendInvitationDialogFragment = (PkSendInvitationDialogFragment) getChildFragmentManager().findFragmentByTag(PkSendInvitationDialogFragment.class.getSimpleName());
        if (pkSendInvitationDialogFragment == null) {
            return;
        }
        pkSendInvitationDialogFragment.sendInVitaStatus(true);
    }

    public void closePKSendDialogFragment() {
        PkSendInvitationDialogFragment pkSendInvitationDialogFragment = (PkSendInvitationDialogFragment) getChildFragmentManager().findFragmentByTag(PkSendInvitationDialogFragment.class.getSimpleName());
        if (pkSendInvitationDialogFragment == null) {
            return;
        }
        pkSendInvitationDialogFragment.sendInVitaStatus(true);
        // Dismissing with state loss allowed lets this run even after the activity has saved its
        // state.
        pkSendInvitationDialogFragment.dismissAllowingStateLoss();
    }

    public void checkPkPermission() {
        PkSendInvitationDialogFragment pkSendInvitationDialogFragment = (PkSendInvitationDialogFragment) getChildFragmentManager().findFragmentByTag(PkSendInvitationDialogFragment.class.getSimpleName());
        // Keeps one PK invitation dialog at a time by looking it up by tag first.
        if (pkSendInvitationDialogFragment != null) {
            return;
        }
        pkSendInvitationDialogFragment = PkSendInvitationDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        // The whole room is passed as a serializable argument.
        bundle.putSerializable("live_room", room);
        pkSendInvitationDialogFragment.setArguments(bundle);
        pkSendInvitationDialogFragment.show(getChildFragmentManager());
    }

    /**
     * True exactly when a lock countdown timer exists and the room is locked, the same test
     * showCancelLockRoomDialog uses to choose its dialog.
     */
    public boolean getLockRoomStatu() {
        if (countDownPwdRoomTimer != null && room.isLock()) {
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNewcomerGuide guide) {
        // Guide step 3 simulates a tap on the gift button; step -1 shows guide dialog 7 when
        // translation is available and records is_show_translate in KV.
        if (guide.getStep() == 3) {
            iv_gift.performClick();
        } else if (guide.getStep() == -1 && isCanTranslate) {
            showGuideDialog(true, 7);
            KV.putValue("is_show_translate", true);
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, RoomUser roomUser, int position) {
        // A null user is ignored, and quick repeat taps are dropped by the shared double-click
        // guard.
        if (roomUser == null) {
            return;
        }
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }

        hideKeyboard();
        showUserCardPopup(roomUser.getIdx(), roomUser.getPlatform());
        MobclickAgent.onEvent(getActivity(), "room_userList_click");
    }

    public void gotoGame(int gameId) {
        RoomGameList roomGameList = gameList.getValue();
        boolean containFound = false;
        List<Object> roomGamesGameBeanList = new ArrayList<>();
        // Without room game ids or a configured game list, the generic game page from the GAME_URL
        // switch opens, with an empty URL when that switch has no data.
        if (roomGameList == null || roomGameList.getGame_id() == null
                || roomGameList.getGame_id().isEmpty()
                || AppConfigManager.getInstance().getRoomgame() == null) {
            BaseConfig baseConfig = AppConfigManager.getInstance().getData(SwitchId.GAME_URL);
            String gamingUrl = baseConfig != null && !TextUtils.isEmpty(baseConfig.getData()) ? baseConfig.getData() : "";
            WebUtil.adSkip(getContext(), gamingUrl, 0);
            return;
        }
        // Each config entry is checked twice: its position is recorded when it matches gameId, the
        // last match winning, and it is added to the filtered list once for each room game id
        // equal to its own, keeping config order. Example: config ids 5,7,9, room ids 9,5 and
        // gameId 7 give index 1 and filtered entries 5,9, so a random one of 5 and 9 is opened.
        int index = 0;
        for (int i = 0; i < AppConfigManager.getInstance().getRoomgame().size(); i++) {
            if (gameId == AppConfigManager.getInstance().getRoomgame().get(i).getGame_id()) {
                index = i;
                containFound = true;
            }
            for (int j = 0; j < roomGameList.getGame_id().size(); j++) {
                if (roomGameList.getGame_id().get(j).intValue()
                        == AppConfigManager.getInstance().getRoomgame().get(i).getGame_id()) {
                    roomGamesGameBeanList.add(AppConfigManager.getInstance().getRoomgame().get(i));
                }
            }
        }

        RoomGame roomGame;
        // index is a position in the full config list. The game at that position is looked up in
        // the filtered list. If it is not there, one of the filtered games is picked at random.
        int filteredIndex = containFound
                ? roomGamesGameBeanList.indexOf(AppConfigManager.getInstance().getRoomgame().get(index)) : -1;
        if (filteredIndex >= 0) {
            roomGame = new RoomGame((AppConfig.RoomGameBean) roomGamesGameBeanList.get(filteredIndex));
        } else {
            if (roomGamesGameBeanList.size() > 1) {
                Random random = new Random();
                int index1 = random.nextInt(roomGamesGameBeanList.size());
                roomGame = new RoomGame((AppConfig.RoomGameBean) roomGamesGameBeanList.get(index1));
            } else if (!roomGamesGameBeanList.isEmpty()) {
                roomGame = new RoomGame((AppConfig.RoomGameBean) roomGamesGameBeanList.get(0));
            } else {
                // No room game is in the app config, so the generic game page opens instead.
                BaseConfig baseConfig = AppConfigManager.getInstance().getData(SwitchId.GAME_URL);
                String gamingUrl = baseConfig != null && !TextUtils.isEmpty(baseConfig.getData()) ? baseConfig.getData() : "";
                WebUtil.adSkip(getContext(), gamingUrl, 0);
                return;
            }
        }
        // The chosen game goes out as a room message event, followed by an event asking the live
        // layer to open the game.
        EventRoomMessage event = new EventRoomMessage(40012, roomGame);
        EventBus.getDefault().post(event);

        EventBus.getDefault().post(new EventLive(EventLive.OPEN_GAME_ACTION));
    }

}
