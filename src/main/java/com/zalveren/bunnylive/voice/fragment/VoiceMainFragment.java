/*
 * Drives the main overlay of a voice room. It covers the header, the public chat list, the bottom
 * action bar, the mic-queue button, the gift panel, barrages, entry effects, an embedded game view
 * and first-run guides. Room state comes from the VoiceRoom singleton through LiveData observers,
 * from EventBus events, and from updateRoomUI, which maps numeric event codes to refresh helpers.
 * refreshPreTalkQueue fills waitWheats, isWaitWheat and waitNum, which setManagerBtn reads to
 * label the queue button; the scroll listener and notifyDataSetChanged share the unread counters.
 * The view setup needs VoiceRoom.getInstance() to be non-null when the view is created, and
 * onDestroyView undoes the EventBus registration done in onCreateView.
 */
package com.zalveren.bunnylive.voice.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.fragment.BaseFragment;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentVoiceMainBinding;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.listener.OnGiftActionListener;
import com.zalveren.bunnylive.listener.SelectChatListener;
import com.zalveren.bunnylive.listener.UserPopActionListener;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.AppConfig;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.DialogDataBean;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.RoomGame;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventChangeRoom;
import com.zalveren.bunnylive.model.event.EventExitRoom;
import com.zalveren.bunnylive.model.event.EventLoginCash;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.adapter.GalleryAdapter;
import com.zalveren.bunnylive.ui.fragment.AlertDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PublicDF;
import com.zalveren.bunnylive.ui.fragment.SelectChatDF;
import com.zalveren.bunnylive.ui.fragment.UserCardDF;
import com.zalveren.bunnylive.ui.view.BarrageControlLayout;
import com.zalveren.bunnylive.ui.view.BarrageLayout;
import com.zalveren.bunnylive.ui.view.ChatPopupWindow;
import com.zalveren.bunnylive.ui.view.GiftChannelLayout;
import com.zalveren.bunnylive.ui.view.GiftPanelView;
import com.zalveren.bunnylive.ui.view.PrivateChatPopupWindow;
import com.zalveren.bunnylive.ui.view.QuickSendGift;
import com.zalveren.bunnylive.ui.view.SbLayout;
import com.zalveren.bunnylive.ui.view.SharePopupWindow;
import com.zalveren.bunnylive.ui.view.ShowFullEnterView;
import com.zalveren.bunnylive.ui.view.ShowMountsEnterView;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.L;
import com.zalveren.bunnylive.util.SoftKeyboardHelper;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.WebUtil;
import com.zalveren.bunnylive.voice.activity.VoiceActivity;
import com.zalveren.bunnylive.voice.activity.VoiceGameSettingActivity;
import com.zalveren.bunnylive.voice.adapter.VoiceMessageAdapter;
import com.zalveren.bunnylive.voice.df.MyTalkControllerDF;
import com.zalveren.bunnylive.voice.df.TalkQueueDF;
import com.zalveren.bunnylive.voice.df.VoiceCardDF;
import com.zalveren.bunnylive.voice.df.VoiceManagerDF;
import com.zalveren.bunnylive.voice.df.VoiceMoreDF;
import com.zalveren.bunnylive.voice.df.VoiceRoomNotificationDF;
import com.zalveren.bunnylive.voice.df.VoiceTitleSettingDF;
import com.zalveren.bunnylive.voice.df.VoiceTopicDF;
import com.zalveren.bunnylive.voice.entity.ChatTop;
import com.zalveren.bunnylive.voice.entity.EventShowCard;
import com.zalveren.bunnylive.voice.entity.RoomEvent;
import com.zalveren.bunnylive.voice.entity.TakeEvent;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;
import com.zalveren.bunnylive.voice.entity.VoiceRoomInfo;
import com.zalveren.bunnylive.voice.listener.VoiceControllerListener;
import com.zalveren.bunnylive.voice.listener.VoiceLayerListener;
import com.zalveren.bunnylive.voice.pop.VoiceGameListPopupWindow;
import com.zalveren.bunnylive.voice.pop.VoiceRoomControllerPop;
import com.zalveren.bunnylive.voice.util.AlertDialogUtil;
import com.zalveren.bunnylive.voice.view.VoiceGameView;
import com.zalveren.bunnylive.voice.view.VoiceInputView;
import com.zalveren.bunnylive.voice.view.VoiceLinearLayoutManager;
import com.zalveren.bunnylive.voice.viewmodel.VoiceMainModel;
import com.zalveren.miaolive.util.KV;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.CircleShape;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the binding's click handler and as the callback target for the chat popups, user
 * cards, barrage layer, gift panel, controller popup and input view, so most of their actions
 * arrive back in this class.
 */
public class VoiceMainFragment extends BaseFragment implements View.OnClickListener, ShowFullEnterView.OnShowFullListener, PrivateChatPopupWindow.ChatItemClickListener, UserPopActionListener, VoiceLayerListener, BarrageLayout.OnBarrageListener, SelectChatListener, ChatPopupWindow.OnPrivateChatListener, VoiceControllerListener, OnGiftActionListener, QuickSendGift.CountDownListener, GiftChannelLayout.OnCurrentListener {
    /**
     * Created in onCreateView; every view access goes through it, so no method that touches views
     * may run before onCreateView.
     */
    private FragmentVoiceMainBinding mBinding;
    private GalleryAdapter galleryAdapter;
    private VoiceMessageAdapter publicChatAdapter;
    private PrivateChatPopupWindow chatListWindow_new;
    private ChatPopupWindow chatWindow;
    private UserCardDF userDialogFragment;
    private BarrageControlLayout barrageLinearLayout;

    private Gift selectSendGift;
    /**
     * Recipient chosen through sendGift(RoomUser); panelSendGift fills it with the room owner when
     * nothing has been chosen.
     */
    private RoomUser giftToUser;

    /**
     * True while the public list is scrolled away from position 0, which is the bottom of the
     * reversed list; new messages then raise the unread badge instead of scrolling.
     */
    private boolean showUnReadCount;
    /**
     * isPublicChat gates notifyDataSetChanged; isPublicChatInit gates the full-screen entry
     * effect. The ChatTop event sets both to true.
     */
    private boolean isPublicChat = true;
    private boolean isPublicChatInit = false;
    /**
     * Number of public messages the user counts as seen. The scroll listener and the unread button
     * compare it with the list size to get the unread count.
     */
    private int alreadyReadCount;
    /**
     * 1-based position of the current user in waitWheats; it is only meaningful while isWaitWheat
     * is true.
     */
    private int waitNum;

    private SharePopupWindow sharePopupWindow;
    /**
     * True when the current user's idx appears in the request list copied by refreshPreTalkQueue.
     */
    private boolean isWaitWheat;
    /**
     * Mirrors the last argument to updateBottomBtn; the bottom and header buttons are enabled only
     * while it is true.
     */
    private boolean isEnter;
    private int onlineNum;
    private long hotValue = 0;
    /**
     * Screen y of the last gift channel layout passed to addSb, measured by getSbHeight.
     */
    private int sbHeight;
    private int catFoodView = 0;
    /**
     * Popups are kept in fields so that clearDialogAndPop can dismiss them and null them out.
     */
    private VoiceRoomControllerPop voiceRoomControllerPop = null;
    private VoiceGameListPopupWindow voiceGameListPopupWindow = null;
    private SbLayout sbAnimLayout;
    private ImageView ivFollow;
    /**
     * Created once by controllerViewEvent type 3 and reused, so later requests only show it again
     * if it is hidden.
     */
    private MyTalkControllerDF controllerDF;
    private List<RoomUser> giftToUsers;
    private ShowFullEnterView showFullEnterView;
    private ShowMountsEnterView showMountsEnterView;

    private QuickSendGift quickSendGift;
    private GiftPanelView mGiftView;

    private PublicDF mOneButtonPublicDF;
    private PublicDF mInvitePublicDF;
    private PublicDF mQuenePublicDF;
    private VoiceCardDF voiceCardDF;
    private VoiceMoreDF mVoiceMoreDF;
    /**
     * Non-null only between openVoiceGame and closeVoiceGame; the cash refresh, seat-info, mute
     * and status-click paths all check it first.
     */
    private VoiceGameView mVoiceGameView;
    private LoginManager loginManager;
    /**
     * Game last passed to openVoiceGame; clicking the game status icon reports status 3 for this
     * game.
     */
    private RoomGame mRoonGame;

    /**
     * Taken from VoiceRoom.getInstance() in onViewCreated. Most methods dereference it without a
     * check, so they depend on that call having found a room.
     */
    private VoiceRoom room;

    /**
     * Copy of the room's request list, rebuilt by refreshPreTalkQueue; the queue dialog receives
     * this list and the queue labels use its size.
     */
    private List<RoomUser> waitWheats = new LinkedList<>();
    private TalkQueueDF mTalkQueueDF;
    private VoiceMainModel mVoiceMainModel;
    private SoftKeyboardHelper mSoftKeyboardStateHelper;

    /**
     * Top margin of the public list, computed from the ChatTop height plus 10dp; it is restored
     * whenever no game is shown.
     */
    private int initMarginTopPublicChat = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment itself becomes the binding's click handler, so every view bound to it in
        // the layout is dispatched through onClick.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_main, container, false);
        mBinding.setClick(this);
        // The keyboard helper watches the root view; its listener moves the input view above the
        // keyboard and keeps the room's soft-key flag.
        mSoftKeyboardStateHelper = new SoftKeyboardHelper(mBinding.getRoot());
        mSoftKeyboardStateHelper.setSoftKeyboardStateListener(new VoiceSoftKeyboardListener());
        mVoiceMainModel = ViewModelProviders.of(this).get(VoiceMainModel.class);
        mVoiceMainModel.initData(this);
        // Registering after mBinding is assigned matters: the sticky ChatTop event can be
        // delivered during registration, and its handler reads mBinding.
        EventBus.getDefault().register(this);
        // Pushes the room info bar below the status bar so it is not drawn underneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.viewRoomInfo.getLayoutParams();
            layoutParams.topMargin = DeviceUtil.getStatusBarHeight(getActivity());
            mBinding.viewRoomInfo.setLayoutParams(layoutParams);
        }

        // The KV flag defaults to true, so on first entry the audience guide is queued as the
        // first step; showGuide clears the flag afterwards.
        if (KV.getValue("voice_main_audience_guide", true)) {
            steps.add(GUIDE_AUDIENCE_STATUS);
        }
        return mBinding.getRoot();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a room instance none of the adapters, listeners or observers are set up, and the
        // bottom buttons keep whatever state the layout gives them.
        room = VoiceRoom.getInstance();
        if (room == null) {
            return;
        }

        mBinding.tvRoomId.setText(getString(R.string.room_idx, room.getRoomId()));
        mBinding.tvRoomName.setSelected(true);

        mBinding.vinputView.setVoiceLayerListener(this);
        mBinding.vinputView.updateContext(this);
        // Starts selected to match the mic mute value of true that roomLiveData posts.
        mBinding.ivMicrophone.setSelected(true);
        // The follow button is hidden when the current user's idx equals the room id, which this
        // class treats as the owner's idx.
        mBinding.ivFollow.setVisibility(room.getRoomId() == User.get().getIdx() ? View.GONE : View.VISIBLE);
        // initUIAdapter must run before initListener, because initListener attaches listeners to
        // publicChatAdapter.
        initUIAdapter();
        initListener();
        // Buttons stay disabled until updateBottomBtn(true) is called; passing false does not hide
        // the group.
        updateBottomBtn(false);
        showPrivateChatNum();
        roomLiveData();
    }

    /**
     * Queue of pending guide steps, with the head at index 0. onCreateView adds the audience step,
     * openVoiceGame adds the game card step, and onDestroyView clears the queue.
     */
    private List<Integer> steps = new ArrayList<>();
    private final int GUIDE_AUDIENCE_STATUS = 1;//麦外状态

    private final int GUIDE_CAT_GAME = 2;//游戏卡片引导

    /**
     * 初进语音房：引导麦外的游戏列表
     */
    private void showGameGuide1() {
        // Drops the head step, which is normally the audience step that led to this call.
        if (steps.size() > 0) {
            steps.remove(0);
        }
        // Shown only while the KV flag is still true: it highlights iv_game inside a circle of
        // radius 36 on a dark backdrop. Tapping the overlay continues with showGuideBefore1 so the
        // next queued step runs. When the flag is false, the chain continues at once.
        if (KV.getValue("voice_main_bottom_game_guide", true)) {
            Lighter lighter = Lighter.with(mBinding.voiceLayout);

            LighterParameter[] parameters = new LighterParameter[1];
            LighterParameter.Builder builder = new LighterParameter.Builder();
            builder.setHighlightedViewId(R.id.iv_game);
            builder.setTipLayoutId(R.layout.item_voice_guide);
            builder.setLighterShape(new CircleShape(36));
            builder.setTipViewRelativeDirection(2);
            builder.setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0));
            parameters[0] = builder.build();
            lighter.addHighlight(parameters);
            lighter.setOnClickListener(v -> showGuideBefore1());
            lighter.setBackgroundColor(Color.parseColor("#CC000000"));
            lighter.show();
        } else {
            showGuideBefore1();
        }

        // The flag is cleared after either branch, so the game-list guide appears at most once for
        // as long as the KV store keeps the value.
        KV.putValue("voice_main_bottom_game_guide", false);
    }

    /**
     * 游戏卡片，隐藏、关闭
     */
    private void showGameGuide2() {
        // Runs only when the card-guide step is at the head of the queue.
        if (steps.isEmpty() || steps.get(0) != GUIDE_CAT_GAME) {
            return;
        }

        // The overlay is built 20 ms later on the status icon's message queue. It highlights three
        // views: the status icon, the hide button and the close button. The hide and close
        // highlights share one tip layout.
        mBinding.ivGameStatu.postDelayed(() -> {
            Lighter lighter = Lighter.with(mBinding.voiceLayout);

            LighterParameter[] parameters = new LighterParameter[3];
            LighterParameter.Builder showBuilder = new LighterParameter.Builder();
            showBuilder.setHighlightedViewId(R.id.iv_game_statu);
            showBuilder.setTipLayoutId(R.layout.item_voice_guide_show);
            showBuilder.setLighterShape(new CircleShape(54));
            showBuilder.setTipViewRelativeDirection(0);
            showBuilder.setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0));
            parameters[0] = showBuilder.build();

            LighterParameter.Builder hideBuilder = new LighterParameter.Builder();
            hideBuilder.setHighlightedViewId(R.id.iv_game_hide);
            hideBuilder.setTipLayoutId(R.layout.item_voice_guide_hide);
            hideBuilder.setLighterShape(new CircleShape(54));
            hideBuilder.setTipViewRelativeDirection(0);
            hideBuilder.setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0));
            parameters[1] = hideBuilder.build();

            LighterParameter.Builder closeBuilder = new LighterParameter.Builder();
            closeBuilder.setHighlightedViewId(R.id.iv_game_close);
            closeBuilder.setTipLayoutId(R.layout.item_voice_guide_hide);
            closeBuilder.setLighterShape(new CircleShape(54));
            closeBuilder.setTipViewRelativeDirection(0);
            closeBuilder.setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0));
            parameters[2] = closeBuilder.build();

            lighter.addHighlight(parameters);
            lighter.setBackgroundColor(Color.parseColor("#CC000000"));
            lighter.show();
        }, 20);

        // The step is removed right away rather than inside the delayed task, so the head of the
        // queue has already moved on before the overlay appears.
        steps.remove(0);
    }

    /**
     * Public entry point to the guide chain. With an empty queue it calls showGuide, which checks
     * its own KV flag; otherwise it walks the queue.
     */
    public void showGuideBefore() {
        if (steps.size() == 0) {
            showGuide();
        } else {
            showGuideBefore1();
        }
    }

    /**
     * Walks the queue from the head. The first audience step hands over to showGuide and stops the
     * loop; a card step calls showGameGuide2, which acts only if that step is the head. Example:
     * steps [2] means showGameGuide2 removes it, the size drops to 0 and the loop ends.
     */
    private void showGuideBefore1() {
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i) == GUIDE_AUDIENCE_STATUS) {
                showGuide();
                break;
            } else if (steps.get(i) == GUIDE_CAT_GAME) {
                showGameGuide2();
            }
        }
    }

    /**
     * 初进语音房：麦外状态-游戏-退出-麦上状态
     */
    public void showGuide() {
        // On first entry a non-owner sees the guide dialog first, and the game guide is chained on
        // its dismissal; the owner, and anyone after the first entry, goes straight to
        // showGameGuide1.
        if (KV.getValue("voice_main_audience_guide", true)) {
            if (room.getRoomId() != User.get().getIdx()) {
                VoiceMainGuideDialogFragment mVoiceGuideDF = VoiceMainGuideDialogFragment.Companion.newInstance();
                mVoiceGuideDF.show(getParentFragmentManager());
                mVoiceGuideDF.addOnDismissListener(dialogFragment -> {
                    showGameGuide1();//显示游戏开关引导
                });
            } else {
                showGameGuide1();
            }
        } else {
            showGameGuide1();
        }

        // Cleared as soon as the call is made, before the dialog is dismissed, so leaving
        // mid-guide does not show it again.
        KV.putValue("voice_main_audience_guide", false);
    }

    private void roomLiveData() {
        // Every observer here is bound to the view lifecycle owner, so it is removed when the view
        // is destroyed and is not duplicated when the view is recreated.
        mVoiceMainModel.getRoomEventLiveData().observe(getViewLifecycleOwner(), this::initEventData);

        // Each time the view is built, room sound is reset to on and the mic to muted. postValue
        // delivers these values later on the main thread.
        VoiceRoom.getInstance().getMuteRoomVoiceLiveData().postValue(false);
        VoiceRoom.getInstance().getMuteLiveData().postValue(true);
        // When isUp becomes 1 or 2, the mic is forced back to muted.
        room.getIsUpLiveData().safeObserve(getViewLifecycleOwner(), isUp -> {
            if (isUp != null && (isUp == 1 || isUp == 2)) {
                room.getMuteLiveData().postValue(true);
            }
        });
        // The mute value drives the mic icon's selected state, and onClick posts the inverse of
        // that state, so the icon reflects the value being toggled.
        room.getMuteLiveData().safeObserve(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                mBinding.ivMicrophone.setSelected(aBoolean);
            }
        });
        // Title and notice are refreshed together from each room info update; the notice is
        // wrapped in the voiceroom_notification format string.
        room.getRoomInfoLiveData().safeObserve(getViewLifecycleOwner(), roomInfo -> {
            if (roomInfo != null) {
                mBinding.tvRoomTitle.setText(roomInfo.getRoomName());

                String RoomNotifyContent = getString(R.string.voiceroom_notification, roomInfo.getRoomNotifyContent());
                mBinding.tvRoomNotice.setText(RoomNotifyContent);
            }
        });
        // An auto-invite opens the invite dialog only for users who are not the owner.
        room.getmRoonAutoInviteMai().safeObserve(getViewLifecycleOwner(), aBoolean -> {
            if ((aBoolean != null && aBoolean) && !room.isVoiceOwner(User.get().getIdx())) {
                VoiceManegerInvite();
            }
        });
        // When auto-open is signalled and the announcement reports a game id, the first config
        // entry with that id is opened with status 1. The return leaves only this lambda. A game
        // id of 0, or an id with no entry, opens nothing.
        room.getmRoonAutoOpenGame().safeObserve(getViewLifecycleOwner(), aBoolean -> {
            VoiceRoomInfo roomInfo = VoiceRoom.getInstance().getAnnouncement();
            if (aBoolean != null && aBoolean && roomInfo != null) {
                if (roomInfo.getIsGaming() != 0) {
                    List<AppConfig.RoomGameBean> room_game_data = AppConfigManager.getInstance().getVoiceRoomGame();
                    if (room_game_data != null) {
                        for (int i = 0; i < room_game_data.size(); i++) {
                            if (roomInfo.getIsGaming() == room_game_data.get(i).getGame_id()) {
                                AppConfig.RoomGameBean roomGameData = room_game_data.get(i);
                                RoomGame gameData = new RoomGame(roomGameData);
                                VoiceRoom.getInstance().voiceGameStatu(gameData, 1);
                                return;
                            }
                        }
                    }
                }
            }
        });

        room.getIsShareLiveData().safeObserve(getViewLifecycleOwner(), aBoolean -> share());
        room.getIsRefreshRead().safeObserve(getViewLifecycleOwner(), aBoolean -> showPrivateChatNum());
        VoiceRoom.getInstance().getMuteRoomVoiceLiveData().safeObserve(getViewLifecycleOwner(), aBoolean -> {
        });

    }

    private void initUIAdapter() {
        // A missing context means no adapters are built, and initListener would then find
        // publicChatAdapter null.
        if (getContext() == null) {
            return;
        }
        ivFollow = mBinding.ivFollow;
        RecyclerView rvPublicChat = mBinding.rvPublicChat;
        LinearLayoutManager linearLayoutManager = new VoiceLinearLayoutManager(getContext());
        // With a reversed layout, position 0 is drawn at the bottom, so the unread logic treats
        // position 0 as the latest message.
        linearLayoutManager.setReverseLayout(true);
        rvPublicChat.setLayoutManager(linearLayoutManager);
        // The adapter is built over the list returned by getPublicChatList; the click handlers
        // read that same list by position.
        publicChatAdapter = new VoiceMessageAdapter(getActivity(), room.getPublicChatList());
        publicChatAdapter.setOnNameItemClickListener(this::handlePublicMessageClick);
        rvPublicChat.setAdapter(publicChatAdapter);

        RecyclerView rvRoomUser = mBinding.rvRoomUser;
        LinearLayoutManager layoutManager = new VoiceLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRoomUser.setHorizontalFadingEdgeEnabled(true);
        rvRoomUser.setLayoutManager(layoutManager);

        // Horizontal strip of room users; tapping one opens that user's card.
        galleryAdapter = new GalleryAdapter(getActivity(), room.getRoomUserList(), true);
        rvRoomUser.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener((parent, view, data, position) -> showUserInfoDialog(data, false));
    }

    /**
     * Values stored in llConnectMai's tag by setManagerBtn and read back in onClick: 0 for
     * managers, 2 for a user on a mic seat, 1 for a user who is neither seated nor waiting, and 3
     * for a user in the waiting list.
     */
    private static final int MANAGERMAILIST = 0;
    private static final int QUEST_MAI = 1;
    private static final int END_MAI = 2;
    private static final int WAIT_MAI = 3;

    private void initListener() {
        TextView tvUnreadMessage = mBinding.tvUnreadMessage;
        // Recomputes read and unread counts on every scroll. Example: 20 messages, first visible
        // position 5 gives readCount 20-5+1 = 16; if alreadyReadCount was 12 it becomes 16,
        // leaving 4 unread. This only sets the badge text; notifyDataSetChanged makes the badge
        // visible. Scrolling back to position 0 marks everything as read and hides the badge.
        mBinding.rvPublicChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = room.getPublicChatList().size();
                // 获取LinearLayoutManager对象
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int firstItemPosition = 0;
                if (layoutManager != null) {
                    firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                }

                if (firstItemPosition == 0) {
                    showUnReadCount = false;
                    alreadyReadCount = totalItemCount;
                    tvUnreadMessage.setVisibility(View.GONE);
                } else {
                    showUnReadCount = true;
                    int readCount = totalItemCount - firstItemPosition + 1;
                    if (readCount > alreadyReadCount) {
                        alreadyReadCount = readCount;
                    }
                    int unRead = totalItemCount - alreadyReadCount;
                    if (unRead > 0) {
                        tvUnreadMessage.setText(getString(R.string.new_message, unRead));
                    }
                }
            }
        });

        // Type 274 messages are ignored here because handlePublicMessageClick deals with them. For
        // other messages the sender must still be in the room; otherwise a centred toast is shown.
        publicChatAdapter.setOnItemClickListener((parent, view, data, position) -> {
            Chat chat = room.getPublicChatList().get(position);
            if (chat.getType() == 274) {
                return;
            }
            RoomUser roomUser = room.getRoomUserWithId(chat.getFromUserIdx());
            if (roomUser == null) {
                Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.user_not_in), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            showUserInfoDialog(roomUser, false);
        });

        // A long press opens the public input addressed to the sender and returns true to consume
        // the gesture. The toast is shown when the sender has left, but the input still opens.
        publicChatAdapter.setOnItemLongClickListener((parent, view, data, position) -> {
            RoomUser roomUser = room.getRoomUserWithId(data.getFromUserIdx());
            if (roomUser == null) {
                Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.user_not_in), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            setBottomGroupVisible(false);
            mBinding.vinputView.openPublictalk(roomUser);
            return true;
        });


        // Only a non-owner observes the followed-id set; each change re-evaluates the follow
        // button for the room id.
        if (room.getRoomId() != User.get().getIdx()) {
            FollowManager.get().getIdxSetLiveData().observe(getViewLifecycleOwner(), integers -> visibilityFollowAnchor(room.getRoomId()));
        }
    }

    /**
     * Type 274 messages are actions. A non-empty link URL is opened through WebUtil; otherwise a
     * non-zero room id offers to move to that room, unless the user is live or already in that
     * room. Any other message opens the sender's card, except messages with no sender idx (0).
     */
    protected void handlePublicMessageClick(int position) {
        Chat chat = room.getPublicChatList().get(position);
        if (chat.getType() == 274) {
            String url = chat.getLinkUrl();
            int toRoomId = chat.getRoomId();
            if (!TextUtils.isEmpty(url)) {
                WebUtil.adSkip(getContext(), url, 0);
            } else if (toRoomId != 0) {
                if (room.isLive()) {
                    Tip.show(R.string.u_has_been_voice);
                } else {
                    if (toRoomId == room.getRoomId()) {
                        Tip.show(R.string.already_in_the_room);
                        return;
                    }

                    String message = getString(R.string.voice_transport_des, chat.getNickname());
                    // Only the positive button acts: it posts EventChangeRoom carrying the target
                    // room, server and user taken from the message.
                    showTransportDialog(message, (dialog, which) -> {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                Anchor anchor = new Anchor();
                                anchor.setRoomId(toRoomId);
                                anchor.setServerId(chat.getServerId());
                                anchor.setUserIdx(chat.getUserIdx());
                                EventBus.getDefault().post(new EventChangeRoom(anchor));
                                break;
                            default:
                                break;
                        }
                    });
                }
            }
            return;
        }

        if (chat.getFromUserIdx() == 0) {
            return;
        }
        RoomUser roomUser = room.getRoomUserWithId(chat.getFromUserIdx());
        if (roomUser == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.user_not_in), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        showUserInfoDialog(roomUser, false);
    }

    protected void showTransportDialog(String message, DialogInterface.OnClickListener listener) {
        // The dialog goes to the activity's fragment manager, so getActivity() must be non-null
        // when this is called.
        AlertDialogFragment fragment = AlertDialogFragment.newInstance(R.string.watch_tip, message, 0, R.string.transport_go);
        fragment.setOnClickListener(listener);
        fragment.show(getActivity().getSupportFragmentManager());
    }

    /**
     * Hides the follow button once FollowManager reports the id as followed. Nothing happens for a
     * missing room or button, or for an id of 0 or less.
     */
    protected void visibilityFollowAnchor(int anchorId) {
        if (room == null || ivFollow == null) {
            return;
        }
        if (anchorId <= 0) {
            return;
        }
        if (FollowManager.get().isFollowed(anchorId)) {
            ivFollow.setVisibility(View.GONE);
        } else {
            ivFollow.setVisibility(View.VISIBLE);
        }
    }

    private void followAnchor() {
        // The owner must be in the room user list before the follow request is sent. The success
        // result is ignored; the button is updated through the FollowManager observer set in
        // initListener.
        final int anchorId = room.getRoomId();
        final RoomUser user = room.getRoomUserWithId(anchorId);
        if (user == null) {
            return;
        }
        addDisposable(HttpWrapper.updateFollow(anchorId, 1, 2)
                .subscribe(followCode -> {

                }, VoiceMainFragment::ignoreFollowError));
    }

    /**
     * Used as the error callback: the boolean is discarded, so a failed follow request is dropped
     * without any message to the user.
     */
    static boolean ignoreFollowError(Throwable it) throws Exception {
        return false;
    }

    /**
     * true shows the bottom group first (which also refreshes the mic-queue button), then enables
     * the controls; false only disables them.
     */
    public void updateBottomBtn(boolean update) {
        if (update) {
            setBottomGroupVisible(true);
        }
        isEnter = update;
        mBinding.ivPublicTalk.setEnabled(isEnter);
        mBinding.ivPrivateTalk.setEnabled(isEnter);
        mBinding.ivRoomQueue.setEnabled(isEnter);

        mBinding.ivRoomTalk.setEnabled(isEnter);
        mBinding.ivMicrophone.setEnabled(isEnter);
        mBinding.ivShare.setEnabled(isEnter);
        mBinding.ivRoomBg.setEnabled(isEnter);
        mBinding.tvRoomName.setEnabled(isEnter);
        mBinding.tvRoomNum.setEnabled(isEnter);
        mBinding.ivUserMore.setEnabled(isEnter);
        mBinding.tvRoomNotice.setEnabled(isEnter);
        mBinding.ivMoreMenu.setEnabled(isEnter);
        mBinding.llConnectMai.setEnabled(isEnter);
        mBinding.ivGame.setEnabled(isEnter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Tapping the owner's avatar, name or online count opens the select-chat dialog.
        if (i == R.id.iv_room_bg || i == R.id.tv_room_name || i == R.id.tv_room_num) {
            toSelectChat();
            return;
        }
        if (i == R.id.tv_room_id) {
            // Shows the owner's card. If the owner is not in the room list, roomUser is null and
            // showUserInfoDialog returns without doing anything.
            int anchorIdx = room.getRoomId();
            final RoomUser roomUser = room.getRoomUserWithId(anchorIdx);
            showUserInfoDialog(roomUser, false);
            return;
        }
        if (i == R.id.iv_close_room) {
            // The owner must confirm dissolving the room, which posts EventExitRoom; inside that
            // lambda the local variable hides the room field. A non-owner on a seat confirms
            // leaving it before closeRoom runs and the activity finishes; any other user leaves at
            // once.
            if (room.getRoomId() == User.get().getIdx()) {
                AlertDialogUtil.getInstance().showDialog(getContext(), getString(R.string.voice_management_dis_room), () -> {
                    EventExitRoom room = new EventExitRoom();
                    EventBus.getDefault().post(room);
                });
            } else {
                if (room.isUp()) {
                    AlertDialogUtil.getInstance().showDialog(getContext(), getString(R.string.voice_manda_down_sit), () -> {
                        closeRoom();
                        getActivity().finish();
                    });
                } else {
                    closeRoom();
                    getActivity().finish();
                }
            }
        } else if (i == R.id.tv_room_notice) {
            // The owner gets the notice editor; everyone else gets the topic dialog.
            if (room.isVoiceOwner(User.get().getIdx())) {
                VoiceRoomNotificationDF.Companion.getInstance().show(getChildFragmentManager());
            } else {
                VoiceTopicDF.getInstance().show(getChildFragmentManager());
            }
        } else if (i == R.id.iv_public_talk) {
            // The soft-key flag is set before the bottom group is hidden and the input opens.
            room.setIfSoftKey(true);
            setBottomGroupVisible(false);
            mBinding.vinputView.openPublictalk(null);
        } else if (i == R.id.iv_private_talk) {
            showPrivateChatPopupWindow();
        } else if (i == R.id.iv_mute) {
            // Toggles room sound by posting the inverse of the button's current selection.
            VoiceRoom.getInstance().getMuteRoomVoiceLiveData().postValue(!v.isSelected());
        } else if (i == R.id.iv_ready_mode) {
            // Posts TakeEvent before the double-click guard, then dispatches on the tag exactly as
            // ll_connect_mai does.
            EventBus.getDefault().post(new TakeEvent());
            if (ButtonQuickClickUtil.isFastDoubleClick()) {
                return;
            }
            // The tag is the Integer written by setManagerBtn, unboxed here.
            int wheatStatu = (int) mBinding.llConnectMai.getTag();
            if (wheatStatu == QUEST_MAI) {
                Tip.show(R.string.in_the_waiting_list);
                EventBus.getDefault().post(new TakeEvent());
            } else if (wheatStatu == WAIT_MAI) {
                openMaiDF();
            } else if (wheatStatu == END_MAI) {
                closeQueueDF(wheatStatu);
            } else if (wheatStatu == MANAGERMAILIST) {
                openMaiDF();
            }
        } else if (i == R.id.ll_connect_mai) {
            if (ButtonQuickClickUtil.isFastDoubleClick()) {
                return;
            }
            int wheatStatu = (int) mBinding.llConnectMai.getTag();
            // A user who is neither seated nor waiting gets the tip and a TakeEvent; a waiting
            // user or a manager opens the queue dialog; a seated user is asked to confirm leaving
            // the mic.
            if (wheatStatu == QUEST_MAI) {
                Tip.show(R.string.in_the_waiting_list);
                EventBus.getDefault().post(new TakeEvent());
            } else if (wheatStatu == WAIT_MAI) {
                openMaiDF();
            } else if (wheatStatu == END_MAI) {
                closeQueueDF(wheatStatu);
            } else if (wheatStatu == MANAGERMAILIST) {
                openMaiDF();
            }
        } else if (i == R.id.ll_connect_mai_bottom) {
            openMaiDF();
        } else if (i == R.id.tv_unread_message) {
            mBinding.tvUnreadMessage.setVisibility(View.GONE);
            // Fewer than 50 unread messages scroll smoothly; more jump straight to the latest.
            // Example: 120 messages with 80 read gives 40, which scrolls smoothly; with 60 read,
            // 60 unread, it jumps. Everything is then counted as read.
            int count = room.getPublicChatList().size();
            if ((count - alreadyReadCount) < 50) {
                mBinding.rvPublicChat.smoothScrollToPosition(0);
            } else {
                mBinding.rvPublicChat.scrollToPosition(0);
            }
            alreadyReadCount = count;
            showUnReadCount = false;
        } else if (i == R.id.iv_microphone) {
            // Toggles the mic by posting the inverse of the icon's selected state.
            VoiceRoom.getInstance().getMuteLiveData().postValue(!v.isSelected());
        } else if (i == R.id.iv_share) {
            showShareViewPopMenu();
        } else if (i == R.id.iv_game) {
            // A new game list popup is created on every tap and kept so that clearDialogAndPop can
            // dismiss it.
            voiceGameListPopupWindow = new VoiceGameListPopupWindow(requireContext());
            voiceGameListPopupWindow.showAtLocation(mBinding.voiceLayout, Gravity.BOTTOM, 0, 0);
        } else if (i == R.id.iv_game_statu) {
            // Reports status 3 for the current game, but only while a game view exists.
            if (mVoiceGameView != null) {
                VoiceRoom.getInstance().voiceGameStatu(mRoonGame, 3);
            }
        } else if (i == R.id.iv_user_more) {
            // The controller popup opens in owner mode only when the current user is in the room
            // list and their idx equals the room id; its events come back through
            // controllerViewEvent.
            RoomUser roomUser = room.getRoomUserWithId(User.get().getIdx());
            if (roomUser != null && roomUser.getIdx() == room.getRoomId()) {
                voiceRoomControllerPop = new VoiceRoomControllerPop(requireContext(), true);
            } else {
                voiceRoomControllerPop = new VoiceRoomControllerPop(requireContext(), false);
            }
            voiceRoomControllerPop.setClickListener(this);
            voiceRoomControllerPop.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM);
        } else if (i == R.id.iv_follow) {
            followAnchor();
        } else if (i == R.id.tv_room_title) {
            setVoiceRoomTitle();
        } else if (i == R.id.tvCharge) {
            // The recharge screen is opened with the isVoiceRoomCharge extra set to true.
            Intent intent = new Intent(getActivity(), GoogleRechargeActivity.class);
            intent.putExtra("isVoiceRoomCharge", true);
            startActivity(intent);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChatTop stickyEvent) {
        // The sticky event is removed so it is not delivered again the next time this fragment
        // registers.
        EventBus.getDefault().removeStickyEvent(stickyEvent);
        RecyclerView rvPublicChat = mBinding.rvPublicChat;
        // Posted so the layout params change after rvPublicChat's pending layout. Example: a
        // height of 300 px plus 10dp at density 3 (30 px) gives a top margin of 330 px. The
        // handler also enables public-chat refreshes and entry effects, then starts any entry
        // effect that was queued before this event.
        rvPublicChat.post(() -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvPublicChat.getLayoutParams();
            initMarginTopPublicChat = stickyEvent.getHeight() + DeviceUtil.dp2px(10);
            layoutParams.topMargin = initMarginTopPublicChat;
            rvPublicChat.setLayoutParams(layoutParams);
            rvPublicChat.invalidate();
            isPublicChat = true;
            isPublicChatInit = true;
            L.e("===isPublicChatInit");
            if (showFullEnterView != null) {
                showFullEnterView.showFullEnter();
            }
            notifyDataSetChanged(publicChatAdapter);
        });
    }

    /**
     * With a game shown, the list is pushed below the game view's screen y plus the screen width,
     * plus 20dp. Example: y 200, width 1080 and 20dp at density 3 give 200+1080+60 = 1340 px.
     * Without a game, the ChatTop margin is restored.
     */
    private void updatePublicChatMarginTop(boolean hasGaming, Context context) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        mBinding.viewGame.getLocationOnScreen(location);
        int gameViewY = location[1];
        int height = DeviceUtil.getHeight(context);
        int width = DeviceUtil.getWidth(context);

        int maxViewHeight = gameViewY + width;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.rvPublicChat.getLayoutParams();

        if (hasGaming) {
            layoutParams.topMargin = maxViewHeight + DeviceUtil.dp2px(20);
        } else {
            layoutParams.topMargin = initMarginTopPublicChat;
        }

        mBinding.rvPublicChat.setLayoutParams(layoutParams);
        mBinding.rvPublicChat.invalidate();
    }


    private void refreshGiftCash(String cash) {
        // cash must be a decimal integer string; Long.valueOf throws NumberFormatException
        // otherwise. The gift panel, the quick-gift bar (only while its countdown is running) and
        // the game view are all refreshed.
        long cashValue = Long.valueOf(cash);
        if (mGiftView != null) {
            mGiftView.updateCash(cashValue);
        }
        if (quickSendGift != null && quickSendGift.getCurrentProgress() > 0) {
            quickSendGift.refreshCoinCount(cash);
        }
        refreshGameCoin();
    }

    private void refreshGameCoin() {
        if (mVoiceGameView != null) {
            mVoiceGameView.refreshCash();
        }
    }


    /**
     * Central dispatcher for numeric room events; the payload type depends on the code. 2 runs
     * after room entry, 3 refreshes public chat, 4 adds a private message, 6 updates cash, 7 sets
     * the online count, 8 may play an entry effect, 9 and 26 show barrages, 10 rebuilds the queue,
     * 12 handles mic changes, 14 closes the keyboard input and 25 refreshes the mic controller
     * dialog.
     */
    public void updateRoomUI(int event, Object data) {
        if (room == null) {
            return;
        }

        switch (event) {
            case 2:
                // 进房成功
                userMoreMenu();
                setManagerBtn();
                refreshPreTalkQueue();
                // After entry the header shows the nickname and photo of the list entry whose idx
                // equals the room id; the early return and the break end the same way.
                galleryAdapter.refreshAdapter(room.getRoomUserList(), room.getRoomUserList().size());
                List<RoomUser> list = room.getRoomUserList();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (room.getRoomId() == list.get(i).getIdx()) {
                            mBinding.tvRoomName.setText(list.get(i).getNickname());
                            mBinding.ivRoomBg.setImageURI(list.get(i).getPhoto());
                            return;
                        }
                    }
                }
                break;
            case 3:
                notifyDataSetChanged(publicChatAdapter);
                break;
            case 4:
                refreshPrivateChat((Chat) data);
                break;
            case 6:
                // Cash updates that are not a String are ignored.
                if (!(data instanceof String)) {
                    return;
                }
                refreshGiftCash((String) data);
                break;
            case 7:
                onlineNum = (int) data;
                mBinding.tvRoomNum.setText(String.valueOf(onlineNum));
                break;
            case 8:
                RoomUser enterRoomUser = (RoomUser) data;
                // Example: level 45 plays the effect; levels 29 and 130 do not.
                if (enterRoomUser.getLevel() >= 30 && enterRoomUser.getLevel() != 130) {
                    showVipUserEffects(enterRoomUser);
                }
                break;
            case 9:
                Barrage barrage = (Barrage) data;
                if (barrage == null) {
                    return;
                }
                if (barrageLinearLayout == null) {
                    // The stub is inflated at most once: after inflation getViewStub() returns
                    // null and the inflated layout is kept in barrageLinearLayout.
                    ViewStub viewStub = mBinding.vsBarrageControlLayout.getViewStub();
                    if (viewStub != null) {
                        barrageLinearLayout = (BarrageControlLayout) viewStub.inflate();
                        barrageLinearLayout.setOnBarrageListener(this);
                    }
                }
                if (barrageLinearLayout != null) {
                    barrageLinearLayout.startBarrage(barrage);
                }
                break;
            case 10:
                refreshPreTalkQueue();
                break;
            case 12:
                refreshVoiceStatu(data);
                break;
            case 14:
                resetKeyboard();
                break;
            case 25:
                refreshTalkDf();
                break;
            case 26:
                showBarrage((Barrage) data);
                break;
            default:
                break;

        }
    }

    private void showBarrage(Barrage barrage) {
        if (barrage == null) {
            return;
        }

        RoomUser fromUser;
        switch (barrage.getType()) {
            case 11:
                fromUser = new RoomUser();
                fromUser.setLevel(0);
                fromUser.setNickname(barrage.getFiveHundredBarrage().getSzUserName());
                fromUser.setGrandLevel(0);
                fromUser.setPhoto("");
                break;
            default:
                fromUser = room.findRoomUserById(barrage.getFromIdx());
                break;
        }

        RoomUser toUser = room.findRoomUserById(barrage.getToIdx());
        // A barrage is also copied into public chat as a type 272 message, but only when its
        // sender is known or it is full-server, it carries no game payload and its content is
        // non-empty. The public list is refreshed only when addChat returns true.
        if ((fromUser != null || barrage.isFullServer()) && barrage.getGameBarrage() == null &&
                !TextUtils.isEmpty(barrage.getContent())) {
            if (fromUser != null) {
                barrage.setFromLevel(fromUser.getLevel());
                barrage.setFromName(fromUser.getNickname());
                barrage.setFromGrandLevel(fromUser.getGrandLevel());
                barrage.setFromHead(fromUser.getPhoto());
                if (toUser != null) {
                    barrage.setToName(toUser.getNickname());
                }
            }
            Chat chat = new Chat();
            chat.setContent(barrage.getContent() == null ? "" : barrage.getContent());
            chat.setType(272);
            chat.setFromUserIdx(barrage.getFromIdx());
            chat.setToUserIdx(barrage.getToIdx());
            chat.setFromGrandLevel(barrage.getFromGrandLevel());
            if (fromUser != null) {
                chat.setFromUserName(fromUser.getNickname());
                chat.setFromLevel(fromUser.getLevel());
                chat.setFromGrandLevel(fromUser.getGrandLevel());
            } else {
                chat.setFromUserName(TextUtils.isEmpty(barrage.getFromName()) ? "" : barrage.getFromName());
                chat.setFromLevel(barrage.getFromLevel());
                chat.setFromGrandLevel(barrage.getFromGrandLevel());
            }

            if (room.addChat(chat)) {
                updateRoomUI(3, null);
            }
        }


        // Unlike case 9, this path inflates the stub without a null check, so it expects the stub
        // to still be present the first time a barrage arrives here.
        if (barrageLinearLayout == null) {
            ViewStub viewStub = mBinding.vsBarrageControlLayout.getViewStub();
            barrageLinearLayout = (BarrageControlLayout) viewStub.inflate();
            barrageLinearLayout.setOnBarrageListener(this);
        }
        barrageLinearLayout.startBarrage(barrage);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barrageLinearLayout.getLayoutParams();
        // An anchor id of 0 removes the BELOW rule, so the barrage layout is no longer placed
        // under another view.
        layoutParams.addRule(RelativeLayout.BELOW, 0);
        barrageLinearLayout.setLayoutParams(layoutParams);
    }


    public void showVipUserEffects(RoomUser vipEnterUser) {
        L.e("===showVipUserEffects");
        // The full-screen entry view is inflated on first use. Each VIP user is queued, and
        // playback starts only when nothing is playing and the ChatTop event has already arrived;
        // otherwise that handler starts it.
        if (showFullEnterView == null) {
            ViewStub viewStub = mBinding.vsFullEnter.getViewStub();
            if (viewStub != null) {
                showFullEnterView = (ShowFullEnterView) viewStub.inflate();
                showFullEnterView.setShowFullListener(this);
            }
        }
        showFullEnterView.addVipUser(vipEnterUser);
        // 公聊列表初始化完成且当前没有在播放时才开始播放
        if (showFullEnterView != null && !showFullEnterView.isShowFull() && isPublicChatInit) {
            showFullEnterView.showFullEnter();
        }
    }

    public void showMountsEffects(RoomUser vipEnterUser) {
        if (showMountsEnterView == null) {
            ViewStub viewStub = mBinding.vsMountsEnter.getViewStub();
            if (viewStub != null) {
                showMountsEnterView = (ShowMountsEnterView) viewStub.inflate();
            }
        }
    }

    private void userMoreMenu() {
        // The more button and online count appear only when more than 4 users are in the room.
        // Example: 5 users shows them; 4 hides them.
        List<RoomUser> roomUserList = room.getRoomUserList();
        View viewUserMore = mBinding.viewUserMore;
        if (roomUserList.size() > 4) {
            mBinding.ivUserMore.setVisibility(View.VISIBLE);
            viewUserMore.setVisibility(View.VISIBLE);
            mBinding.tvRoomNum.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivUserMore.setVisibility(View.GONE);
            viewUserMore.setVisibility(View.GONE);
            mBinding.tvRoomNum.setVisibility(View.GONE);
        }
    }

    private void refreshPrivateChat(Chat privateChat) {
        Boolean isChatOpen = false;
        // The open conversation counts as current when its partner is either the sender or the
        // receiver of the message.
        if (chatWindow != null && chatWindow.isShowing() && (chatWindow.getCurrentChatUser().getIdx() == privateChat.getFromUserIdx() || chatWindow.getCurrentChatUser().getIdx() == privateChat.getToUserIdx())) {
            isChatOpen = true;
        }
        RoomUser chatUser = new RoomUser();
        // The conversation partner is whoever is not the current user. For the user's own outgoing
        // messages the grand level is taken from the room list, because the message's receiver
        // fields supply no grand level here.
        if (privateChat.getFromUserIdx() != User.get().getIdx()) {
            chatUser.setIdx(privateChat.getFromUserIdx());
            chatUser.setNickname(privateChat.getFromUserName());
            chatUser.setPhoto(privateChat.getFromHead());
            chatUser.setSex(privateChat.getFromSex());
            chatUser.setLevel(privateChat.getFromLevel());
            chatUser.setGrandLevel(privateChat.getFromGrandLevel());
            chatUser.setPlatform(privateChat.getFromPlat());
        } else {
            chatUser.setIdx(privateChat.getToUserIdx());
            chatUser.setNickname(privateChat.getToUserName());
            chatUser.setPhoto(privateChat.getToHead());
            chatUser.setSex(privateChat.getToSex());
            chatUser.setLevel(privateChat.getToLevel());
            chatUser.setPlatform(privateChat.getToPlat());
            RoomUser roomUser = room.getRoomUserWithId(privateChat.getToUserIdx());
            if (roomUser != null) {
                chatUser.setGrandLevel(roomUser.getGrandLevel());
            }
        }

        // The friend row and the message are stored in the local database, which is what the
        // unread badge reads.
        DataBase.getDbInstance(getActivity()).insertChatFriend(chatUser, privateChat.getContent(), isChatOpen);
        DataBase.getDbInstance(getActivity()).insertChatContent(privateChat);

        // With the list popup open, the list and badge refresh. Otherwise the badge refreshes only
        // for incoming messages, and the open conversation window receives the message.
        if (chatListWindow_new != null && chatListWindow_new.isShowing()) {
            chatListWindow_new.refresh(room.getChatUserList());
            showPrivateChatNum();
        } else {
            if (privateChat.getFromUserIdx() != User.get().getIdx()) {
                showPrivateChatNum();
            }
            if (chatWindow != null && isChatOpen) {
                chatWindow.refresh(privateChat, 2);
            }
        }

    }

    private void showPrivateChatNum() {
        // Reloads the recent chat list from the database and stores it in the room; the badge
        // shows when any user has a non-zero unread count.
        List<RoomUser> chatUsers = DataBase.getDbInstance(getActivity()).getRecentChatList();
        room.setChatUserList(chatUsers);
        for (RoomUser u : chatUsers) {
            if (u.getUnreadCount() != 0) {
                mBinding.ivPrivateRemind.setVisibility(View.VISIBLE);
                return;
            }
        }
        mBinding.ivPrivateRemind.setVisibility(View.GONE);
    }

    private void toSelectChat() {
        // 已经打开 不作处理
        SelectChatDF selectChatDF = (SelectChatDF) getChildFragmentManager().findFragmentByTag(SelectChatDF.class.getSimpleName());
        if (selectChatDF != null && selectChatDF.isShowing()) {
            return;
        }
        // Both flags are true here; closeInputView opens the same dialog with the first flag
        // false.
        SelectChatDF selectChatDialogFragment = SelectChatDF.getInstance((ArrayList<RoomUser>) room.getRoomUserList(), room.getRoomUserList().size(), true, true);
        selectChatDialogFragment.setSelectChatListener(this);
        selectChatDialogFragment.show(getChildFragmentManager());
    }

    private void refreshPreTalkQueue() {
        // Rebuilds the local queue on every call. Example: a request list [A, me, B] gives
        // isWaitWheat true and waitNum 2 of 3. A null list is treated as empty.
        waitWheats.clear();
        isWaitWheat = false;
        List<RoomUser> waiterList = room.getRequestPhoneList();
        if (waiterList == null) {
            waiterList = new LinkedList<>();
        }
        for (int i = 0; i < waiterList.size(); i++) {
            waitWheats.add(waiterList.get(i));
            if (waiterList.get(i).getIdx() == User.get().getIdx()) {
                isWaitWheat = true;
                waitNum = i + 1;
            }
        }

        // The queue button is refreshed only while the bottom group is visible, so an open input
        // view is not hidden by this.
        if (mBinding.groupBottomBtn.getVisibility() != View.GONE) {
            setBottomGroupVisible(true);
        }

        // An open queue dialog stays open for waiting users and managers and receives the new
        // list; for anyone else it is dismissed.
        if (mTalkQueueDF != null && mTalkQueueDF.isShowing()) {
            if (isWaitWheat || room.isVoiceManager(User.get().getIdx())) {
                mTalkQueueDF.notifyQueneChange(waitWheats);
            } else {
                mTalkQueueDF.dismiss();
            }
        }
    }


    public void refreshTalkDf() {
        if (controllerDF != null && controllerDF.isShowing()) {
            controllerDF.notifyQueneChange();
        }
    }

    public void setBottomGroupVisible(boolean isVisible) {
        // Showing the group re-runs setManagerBtn, so the button labels and tag match the current
        // queue.
        if (isVisible) {
            mBinding.groupBottomBtn.setVisibility(View.VISIBLE);
            setManagerBtn();
        } else {
            mBinding.groupBottomBtn.setVisibility(View.GONE);
        }
    }

    private void setManagerBtn() {
        Group groupBottomBtn = mBinding.groupBottomBtn;
        ImageView ivMoreMenu = mBinding.ivMoreMenu;
        TextView tvConnectMaiStatu = mBinding.tvConnectMaiStatu;
        TextView tvConnectMai = mBinding.tvConnectMai;
        LinearLayout llConnectMai = mBinding.llConnectMai;
        LinearLayout llConnectMaiTop = mBinding.llConnectMaiTop;
        RoomUser roomUser = room.getRoomUserWithId(User.get().getIdx());
        // Managers get tag 0 and the queue size, for example "3" when three users are waiting.
        // These changes apply only while the group is visible.
        if (roomUser != null && roomUser.isVoiceManager()) {
            if (groupBottomBtn.getVisibility() != View.GONE) {
                llConnectMai.setTag(0);
                tvConnectMai.setVisibility(View.GONE);
                llConnectMaiTop.setBackground(null);
                llConnectMai.setBackground(requireContext().getResources().getDrawable(R.drawable.shape_gradient_yellow_mai));
                tvConnectMaiStatu.setText(getString(R.string.voice_queue_num, waitWheats.size()));
            }
        } else {
            if (groupBottomBtn.getVisibility() != View.GONE) {
                // A user on a mic seat gets the leave-mic label and tag 2.
                if (room.getAnchorWithId(User.get().getIdx()) != null) {
                    tvConnectMaiStatu.setText(getString(R.string.exit_the_mic));
                    tvConnectMai.setText(getString(R.string.voice_connect_mic));
                    llConnectMai.setTag(2);
                    llConnectMai.setBackground(requireContext().getResources().getDrawable(R.drawable.shape_gradient_mic));
                } else {
                    // A waiting user sees their position and the queue size, for example 2 and 3,
                    // with tag 3. Anyone else sees the request label and queue size with tag 1.
                    tvConnectMaiStatu.setText(isWaitWheat ? getString(R.string.voice_connect_mic_wait, waitNum, waitWheats.size()) : getString(R.string.voice_qiue_mic_statu));
                    tvConnectMai.setText(isWaitWheat ? getString(R.string.voice_queue_you, waitNum) : getString(R.string.voice_queue_num, waitWheats.size()));
                    llConnectMai.setBackground(isWaitWheat ? requireContext().getResources().getDrawable(R.drawable.shape_gradient_wait) : requireContext().getResources().getDrawable(R.drawable.shape_gradient_grey));
                    llConnectMai.setTag(isWaitWheat ? WAIT_MAI : QUEST_MAI);
                }
            } else {
                groupBottomBtn.setVisibility(View.GONE);
            }
            llConnectMaiTop.setBackground(requireContext().getResources().getDrawable(R.drawable.selector_top_qiue_mai));
            tvConnectMai.setVisibility(View.VISIBLE);
        }
    }

    private void showPrivateChatPopupWindow() {
        // A new list popup is built on every call from the room's chat user list, which
        // showPrivateChatNum keeps in sync with the database.
        chatListWindow_new = new PrivateChatPopupWindow(getActivity(), mBinding.getRoot(), room.getChatUserList(), 0, null, true, true);
        chatListWindow_new.setOnChatItemListener(this);
        chatListWindow_new.show();
    }

    private void resetKeyboard() {
        // Shows the bottom bar again, closes the input view and clears the room's soft-key flag.
        setBottomGroupVisible(true);
        mBinding.vinputView.closePublictalk();
        room.setIfSoftKey(false);
    }

    private void notifyDataSetChanged(VoiceMessageAdapter adapter) {
        // Refreshes are skipped until the ChatTop event sets isPublicChat.
        if (!isPublicChat) {
            return;
        }
        TextView tvUnreadMessage = mBinding.tvUnreadMessage;
        if (adapter == null) {
            return;
        }
        // While scrolled away, this path reports one insertion at position 0 and updates the
        // badge. Example: 31 items with 28 read gives "3". At the bottom, it refreshes everything,
        // marks all as read and scrolls to the latest.
        if (showUnReadCount) {
            adapter.notifyItemInserted(0);
            int unRead = adapter.getItemCount() - alreadyReadCount;
            tvUnreadMessage.setText(getString(R.string.new_message, unRead));
            if (unRead > 0) {
                tvUnreadMessage.setVisibility(View.VISIBLE);
            } else {
                tvUnreadMessage.setVisibility(View.GONE);
            }
        } else {
            adapter.notifyDataSetChanged();
            alreadyReadCount = adapter.getItemCount();
            if (adapter.getItemCount() > 0) {
                mBinding.rvPublicChat.scrollToPosition(0);
            }
        }
    }


    public void showUserInfoDialog(RoomUser user, boolean isShowKickOut) {
        if (user == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Cards open only after room entry, and only when the current user is found in the room's
        // index map.
        if (!room.isEnterVoiceRoom()) {
            return;
        }

        final RoomUser me = room.getUserIndexMap().get(User.get().getIdx(), (RoomUser) null);
        final RoomUser roomUser = room.getUserIndexMap().get(user.getIdx(), (RoomUser) null);
        if (me == null) {
            return;
        }
        // The management card appears only when kick-out is requested, the viewer is a manager,
        // and the target's level is not 130 and led is not 100; any other case opens the normal
        // user card. Both paths ignore the request if their dialog is already showing.
        if (isShowKickOut && me.isVoiceManager() && roomUser.getLevel() != 130 && roomUser.getLed() != 100) {
            if (voiceCardDF != null && voiceCardDF.isShowing()) {
                return;
            }
            voiceCardDF = VoiceCardDF.Companion.getInstance(user);
            voiceCardDF.setListener(this);
            voiceCardDF.show(getChildFragmentManager());
        } else {
            if (userDialogFragment != null && userDialogFragment.isShowing()) {
                return;
            }
            if (me.getIdx() == user.getIdx()) {
                userDialogFragment = UserCardDF.getInstance(user.getIdx(), (ArrayList<RoomUser>) room.getRoomUserList(), user.getPlatform(), true);
            } else {
                // For other users, the card also receives the viewer's led and level values.
                int playLevel = me.getLed();
                int level = me.getLevel();
                userDialogFragment = UserCardDF.getInstance(user.getIdx(), (ArrayList<RoomUser>) room.getRoomUserList(), user.getPlatform(), playLevel, level, true);
            }

            userDialogFragment.setListener(this);
            userDialogFragment.show(getChildFragmentManager());
        }
    }

    private void openMaiDF() {
        // Only one queue dialog at a time; it receives the live waitWheats list.
        if (mTalkQueueDF != null && mTalkQueueDF.isShowing()) return;
        mTalkQueueDF = TalkQueueDF.getInstance(waitWheats);
        mTalkQueueDF.show(getChildFragmentManager());
    }

    public void closeQueueDF(int isup) {
        // Any previous confirmation is dismissed first, so only one is ever open. The title
        // depends on whether the user is leaving a seat (END_MAI) or the waiting list.
        if (mQuenePublicDF != null) {
            mQuenePublicDF.dismiss();
        }
        mQuenePublicDF = PublicDF.getInstance();
        PublicDF publicDF = mQuenePublicDF;
        publicDF.setTextTitLe(new DialogDataBean(isup == END_MAI ? getString(R.string.cancle_mic) : getString(R.string.cancle_wait_mic), null, 0));
        publicDF.setTextLeft(new DialogDataBean(getString(R.string.cancel), null, 15));
        publicDF.setTextRight(new DialogDataBean(getString(R.string.ok), "#FF0000", 15));
        publicDF.setOnclickButton(new PublicDF.OnClickButtonInterFace() {
            @Override
            public void onclickRight() {
                closeQueue();
            }

            @Override
            public void onclickLeft() {

            }
        });
        publicDF.show(getParentFragmentManager());
    }

    public void VoiceManegerInvite() {
        // Replaces any open invite dialog; accepting posts TakeEvent, and the left button does
        // nothing.
        if (mInvitePublicDF != null) {
            mInvitePublicDF.dismiss();
        }
        mInvitePublicDF = PublicDF.getInstance();
        PublicDF publicDF = mInvitePublicDF;
        publicDF.setTextTitLe(new DialogDataBean(getString(R.string.voice_maganer_invite), null, 0));
        publicDF.setTextLeft(new DialogDataBean(getString(R.string.remove_off_mic), null, 15));
        publicDF.setTextRight(new DialogDataBean(getString(R.string.ok), "#FF0000", 15));
        publicDF.setOnclickButton(new PublicDF.OnClickButtonInterFace() {
            @Override
            public void onclickRight() {
                EventBus.getDefault().post(new TakeEvent());
            }

            @Override
            public void onclickLeft() {

            }
        });
        publicDF.show(getParentFragmentManager());
    }

    private void closeQueue() {
        // Releases the user's seat if they hold one, then cancels their queue request if they are
        // in waitWheats; both requests can be sent in one call.
        RoomUser roomUser = room.getAnchorWithId(User.get().getIdx());
        if (roomUser != null) {
            BaseSocket.getInstance().voiceRequestPhone(roomUser.getIdx(), roomUser.getPhoneNo(), false);
        }
        if (waitWheats.size() <= 0) {
            return;
        }
        for (RoomUser user : waitWheats) {
            if (user.getIdx() == User.get().getIdx()) {
                BaseSocket.getInstance().cancelRequestPhone(User.get().getIdx());
                break;
            }
        }
    }

    /**
     * Dismisses and nulls every tracked dialog and popup, then closes the soft keyboard.
     */
    public void clearDialogAndPop() {
        if (mVoiceMoreDF != null) {
            mVoiceMoreDF.dismiss();
            mVoiceMoreDF = null;
        }
        if (userDialogFragment != null) {
            userDialogFragment.dismiss();
            userDialogFragment = null;
        }
        if (voiceCardDF != null) {
            voiceCardDF.dismiss();
            voiceCardDF = null;
        }
        if (chatListWindow_new != null) {
            chatListWindow_new.dismiss();
            chatListWindow_new = null;
        }
        if (chatWindow != null) {
            chatWindow.dismiss();
            chatWindow = null;
        }
        if (sharePopupWindow != null) {
            sharePopupWindow.dismiss();
            sharePopupWindow = null;
        }
        if (voiceRoomControllerPop != null) {
            voiceRoomControllerPop.dismiss();
            voiceRoomControllerPop = null;
        }
        if (controllerDF != null) {
            controllerDF.dismiss();
            controllerDF = null;
        }
        if (voiceGameListPopupWindow != null) {
            voiceGameListPopupWindow.dismiss();
            voiceGameListPopupWindow = null;
        }

        if (mTalkQueueDF != null) {
            mTalkQueueDF.dismiss();
            mTalkQueueDF = null;
        }

        ComponentUtil.closeKeyboard(getActivity());
    }

    public void closeRoom() {
        if (room == null) {
            return;
        }
        // The queue is released before room.clear, because closeQueue reads the room's seats and
        // waitWheats; the socket is closed last.
        closeQueue();
        closeVoiceGame();
        room.clear();
        clearDialogAndPop();
        BaseSocket.getInstance().closeVoiceRoom();
    }

    // 弹出用户的信息卡片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventShowCard event) {
        // Finds the user by idx; if no match is found, null is passed and showUserInfoDialog
        // returns.
        final List<RoomUser> voiceUser = room.getRoomUserList();
        RoomUser userDetail = null;
        for (int i = 0; i < voiceUser.size(); i++) {
            if (voiceUser.get(i).getIdx() == event.getIdx()) {
                userDetail = voiceUser.get(i);
                break;
            }
        }
        showUserInfoDialog(userDetail, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the guide queue, removes the game view and dismisses dialogs, then unregisters
        // from EventBus to match the registration in onCreateView.
        steps.clear();
        closeVoiceGame();
        clearDialogAndPop();
        dismissAllDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void selectChatSendGift(RoomUser user) {
    }

    @Override
    public void selectOperateViceOwner(RoomUser user) {
    }

    @Override
    public void closeInputView(boolean isInput) {
        // The keyboard is reset first; when isInput is true, the select-chat dialog is opened
        // unless it is already showing.
        resetKeyboard();
        if (isInput) {
            // 已经打开 不作处理
            SelectChatDF selectChatDF = (SelectChatDF) getChildFragmentManager().findFragmentByTag(SelectChatDF.class.getSimpleName());
            if (selectChatDF != null && selectChatDF.isShowing()) {
                return;
            }
            SelectChatDF selectChatDialogFragment = SelectChatDF.getInstance((ArrayList<RoomUser>) room.getRoomUserList(), room.getRoomUserList().size(), false, true);
            selectChatDialogFragment.setSelectChatListener(this);
            selectChatDialogFragment.show(getChildFragmentManager());
        }
    }

    @Override
    public void sendGift(RoomUser toUser) {
        // The recipient is stored before the panel opens, so panelSendGift later sends to this
        // user. The panel stub is inflated once; after that findViewById no longer finds the stub,
        // and mGiftView is kept.
        this.giftToUser = toUser;
        if (mGiftView == null) {
            ViewStub viewStub = mBinding.getRoot().findViewById(R.id.vs_gift_panel_view);
            if (viewStub != null) {
                mGiftView = (GiftPanelView) viewStub.inflate();
                mGiftView.setOnGiftListener(this);
            }
        }
        if (mGiftView != null && !mGiftView.isShowing()) {
            mGiftView.updateSendUser(giftToUser);
            mGiftView.show();
        }
    }

    @Override
    public void privateChat(RoomUser user, int plat) {
        // Replaces any open conversation window. On dismissal the window's receiver is
        // unregistered through the chatWindow field.
        if (chatWindow != null && chatWindow.isShowing()) {
            chatWindow.dismiss();
        }
        chatWindow = new ChatPopupWindow(getActivity(), mBinding.getRoot(), user, plat, true);
        chatWindow.setOnPrivateChatListener(this);
        chatWindow.show();
        chatWindow.setOnDismissListener(s -> chatWindow.unregisterReceiver());
    }

    @Override
    public void atUser(RoomUser user) {
        setBottomGroupVisible(false);
        mBinding.vinputView.openPublictalk(user);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        VoiceInputView inputView = mBinding.vinputView;
        // Result code 1 opens the input addressed to the user in the "user" extra; code 2 opens an
        // unaddressed input unless voice_close_input is true. Both paths read data without a null
        // check.
        if (resultCode == 1) {
            RoomUser atUser = (RoomUser) data.getSerializableExtra("user");
            setBottomGroupVisible(false);
            inputView.openPublictalk(atUser);
        }

        if (resultCode == 2) {
            boolean voice_close_input = data.getBooleanExtra("voice_close_input", false);
            if (!voice_close_input) {
                setBottomGroupVisible(false);
                inputView.openPublictalk(null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the gift animation layout if it was ever created.
        if (sbAnimLayout != null) {
            sbAnimLayout.cancelAnim();
        }
    }

    @Override
    public void showSendUserDetail(Barrage barrage) {
        RoomUser user = room.getRoomUserWithId(barrage.getFromIdx());
        if (user == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.user_not_in), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            showUserInfoDialog(user, false);
        }
    }

    @Override
    public void showEnterRoom(Barrage barrage) {
        // Only a VoiceActivity host can switch rooms from a barrage.
        if (getActivity() instanceof VoiceActivity) {
            ((VoiceActivity) getActivity()).changeToAnotherRoom(barrage);
        }
    }

    @Override
    public void showEnterGame(Barrage barrage) {
        if (barrage != null) {
            // A game id of 0 is ignored.
            if (barrage.getGameBarrage().getGameID() != 0) {
                gotoGame(barrage.getGameBarrage().getGameID());
            }
        }
    }

    public void gotoGame(int gameId) {
        // Searches the configured voice-room games for the id and asks the room to open the match
        // with status 1.
        if (AppConfigManager.getInstance().getVoiceRoomGame() != null) {
            RoomGame gameData = null;
            for (int i = 0; i < AppConfigManager.getInstance().getVoiceRoomGame().size(); i++) {
                if (gameId == AppConfigManager.getInstance().getVoiceRoomGame().get(i).getGame_id()) {
                    AppConfig.RoomGameBean roomGameData = AppConfigManager.getInstance().getVoiceRoomGame().get(i);
                    gameData = new RoomGame(roomGameData);
                    break;
                }
            }

            VoiceRoom.getInstance().voiceGameStatu(gameData, 1);
        }
    }

    @Override
    public void showEnterMl() {
        // Opens the page configured under HOME_ML, only when it has non-empty data.
        BaseConfig room_ml = AppConfigManager.getInstance().getData(SwitchId.HOME_ML);
        if (room_ml != null && !TextUtils.isEmpty(room_ml.getData())) {
            WebActivity.startIntent(getActivity(), room_ml.getData(), room_ml.getName());
        }
    }

    @Override
    public void selectChatCancel() {
    }

    @Override
    public void selectChatInputAtUser(RoomUser user) {
        setBottomGroupVisible(false);
        mBinding.vinputView.openPublictalk(user);
    }

    @Override
    public void selectChatPrivateChat(RoomUser user, int plat) {
        if (chatWindow != null && chatWindow.isShowing()) {
            chatWindow.dismiss();
        }
        chatWindow = new ChatPopupWindow(getActivity(), mBinding.getRoot(), user, plat, true);
        chatWindow.setOnPrivateChatListener(this);
        chatWindow.show();
        chatWindow.setOnDismissListener(s -> chatWindow.unregisterReceiver());
    }

    @Override
    public void selectChatAtUser(RoomUser user) {
        setBottomGroupVisible(false);
        mBinding.vinputView.openPublictalk(user);
    }

    @Override
    public void managerUserInfo(int voiceidx) {
        final RoomUser roomUser = room.getRoomUserWithId(voiceidx);
        if (roomUser == null) {
            return;
        }
        // Opens the manager dialog for a user who is still in the room; nothing happens otherwise.
        VoiceManagerDF.getInstance(roomUser, false).show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void operateViceOwner(RoomUser user) {

    }

    @Override
    public void kickOut(RoomUser user) {

    }

    @Override
    public void toManager(int idx) {
        managerUserInfo(idx);

    }

    @Override
    public void operateUserBlack(RoomUser user) {

    }

    @Override
    public void onClickChatBack(int isPublic) {
        // Going back from a conversation reopens the list popup and refreshes the unread badge.
        showPrivateChatPopupWindow();
        showPrivateChatNum();
    }

    @Override
    public void onClickContent(int isPublic, String content) {
    }

    @Override
    public void onClickHead(int useridx, int isPublic) {
        if (chatWindow != null && chatWindow.isShowing()) {
            chatWindow.dismiss();
        }
        // A user who has left gets a tip instead of a card.
        RoomUser user = room.getRoomUserWithId(useridx);
        if (user == null) {
            Tip.show(R.string.user_out_of_room);
            return;
        }
        showUserInfoDialog(user, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginCash event) {
        // The cash from the login event is turned into a string so it goes through the same path
        // as room event 6.
        refreshGiftCash(String.valueOf(event.getCash()));
    }


    @Override
    public void showUserContent(RoomUser user, int isPublic) {
        // The list popup is dismissed before the conversation opens.
        if (chatListWindow_new != null) {
            chatListWindow_new.dismiss();
            chatListWindow_new = null;
        }
        chatWindow = new ChatPopupWindow(getActivity(), mBinding.getRoot(), user, isPublic, true);
        chatWindow.setOnPrivateChatListener(this);
        chatWindow.show();
        chatWindow.setOnDismissListener(s -> chatWindow.unregisterReceiver());
    }


    public void sendChat(String msg, int type, RoomUser atUser) {
    }

    protected void showShareViewPopMenu() {
        // A new share popup is built for the current room and server on every call.
        sharePopupWindow = new SharePopupWindow(getActivity(), room.getRoomId(), room.getServerId());
        sharePopupWindow.show();
    }


    @Override
    public void countDownFinish() {
    }


    @Override
    public void controllerViewEvent(int type, Object o) {
        // Callbacks from the room controller popup: 0 sets mic mute, 1 sets room sound mute, 2
        // opens game settings, 3 shows the mic controller dialog, 4 picks a room theme, 5 edits
        // the title. Mute values are applied only when the payload is a Boolean.
        switch (type) {
            case 0:
                // 麦克风静音
                if (o instanceof Boolean) {
                    VoiceRoom.getInstance().getMuteLiveData().postValue((Boolean) o);
                }
                break;
            case 1:
                // 房间声音静音
                if (o instanceof Boolean) {
                    VoiceRoom.getInstance().getMuteRoomVoiceLiveData().postValue((Boolean) o);
                }
                break;
            case 2:
                startActivity(new Intent(requireActivity(), VoiceGameSettingActivity.class));
                break;
            case 3:
                if (controllerDF == null) {
                    controllerDF = MyTalkControllerDF.getInstance();
                    controllerDF.show(getChildFragmentManager());
                } else {
                    if (!controllerDF.isShowing()) {
                        controllerDF.show(getChildFragmentManager());
                    }
                }
                break;
            case 4:
                // The picker starts at the index of the current theme; the chosen index selects a
                // theme whose ID is sent as room info status 5, and nothing is sent while no
                // themes are loaded.
                int anInt = VoiceRoom.getInstance().getThemeIndex(VoiceRoom.getInstance().getAnnouncement().getRoomTheme());
                SelectVoiceTagDialogFragment selectVoiceTagDialogFragment = SelectVoiceTagDialogFragment.Companion.newInstance(anInt);
                selectVoiceTagDialogFragment.setMSelectVoiceTagListener((selectTagIndex, tag) -> {
                    if (VoiceRoom.getInstance().getVoiceThemes().size() > 0) {
                        BaseSocket.getInstance().updateRoomInfoStatus(5, 0, VoiceRoom.getInstance().getVoiceThemes().get(selectTagIndex).getID(), "", "");
                    }
                });
                selectVoiceTagDialogFragment.show(requireActivity().getSupportFragmentManager());

                break;
            case 5:
                setVoiceRoomTitle();
                break;
            default:
                break;
        }
    }

    private void refreshVoiceStatu(Object data) {
        RoomUser roomUser = (RoomUser) data;
        // fromidx is captured before idx may be filled in from the seat with the same phone
        // number, so later checks see the idx as it arrived.
        int fromidx = roomUser.getIdx();
        int toIdx = roomUser.getFromidx();
        if (roomUser.getIdx() == 0) {
            RoomUser anchor = room.getAnchorWithPhoneNo(roomUser.getPhoneNo());
            if (anchor != null) {
                roomUser.setIdx(anchor.getIdx());
            }
        }
        RoomUser anchor = room.getAnchorWithPhoneNo(roomUser.getPhoneNo());
        int userIdx = User.get().getIdx();

        // Example: with idx equal to the current user and the seat held by someone else, a
        // non-zero seat number shows the "you are on the mic" notice.
        if (anchor != null && anchor.getIdx() != userIdx && (fromidx) == userIdx) {
            if ((roomUser.getPhoneNo()) != 0) {
                String message = getString(R.string.voice_you_is_up_mic);
                showOneButtonPDF(message);
            }
        }
        //@字段没有人 是管理员下麦
        if ((fromidx) == 0 && anchor != null) {
            // The removal notice appears only when the current user holds the seat and toIdx is
            // set and is not the current user; the controller popup is dismissed whenever the
            // current user holds the seat and toIdx is non-zero.
            if (toIdx != 0) {
                if (anchor.getIdx() == userIdx) {
                    if (toIdx != userIdx) {
                        //管理员从你麦位让走了
                        String message = getString(R.string.voice_manda_remove_off);
                        showOneButtonPDF(message);
                    }
                    if (voiceRoomControllerPop != null) {
                        voiceRoomControllerPop.dismiss();
                    }
                }
            }
        }
    }

    public void panelSendTickets(Gift gift) {
    }

    public void voiceGamenotifySeatInfo() {
        if (mVoiceGameView != null) {
            mVoiceGameView.notifySeatInfo();
        }
    }

    public void showOneButtonPDF(String content) {
        // Any previous notice is dismissed first; the single OK button only closes the dialog.
        if (mOneButtonPublicDF != null) {
            mOneButtonPublicDF.dismiss();
        }
        mOneButtonPublicDF = PublicDF.getInstance();
        PublicDF publicDF = mOneButtonPublicDF;
        publicDF.setTextTitLe(new DialogDataBean(content, null, 0));
        publicDF.setTextRight(new DialogDataBean(getString(R.string.ok), "#000000", 15));
        publicDF.setOnclickButton(new PublicDF.OnClickButtonInterFace() {
            @Override
            public void onclickRight() {
            }

            @Override
            public void onclickLeft() {
            }
        });
        publicDF.show(getParentFragmentManager());
    }

    private void dealWithGameView(int type, Object data) {
        // Game view actions 2 and 0 are forwarded as game status changes; any other action is
        // ignored.
        RoomGame roomGame = (RoomGame) data;
        if (type == 2) {
            VoiceRoom.getInstance().voiceGameStatu(roomGame, 2);
        } else if (type == 0) {
            VoiceRoom.getInstance().voiceGameStatu(roomGame, 0);
        }
    }

    public void openVoiceGame(RoomGame roonGame) {
        // The game view is created and attached once, and reused for later games.
        if (mVoiceGameView == null) {
            mVoiceGameView = new VoiceGameView(this.requireContext());
            mVoiceGameView.setClickListener((type, o) -> dealWithGameView(type, o));
            mBinding.viewGame.addView(mVoiceGameView);
        }

        // Runs the cancelGame transition into hasGaming unless that state is already current; the
        // status icon is hidden but gets the game picture for when the game is later hidden.
        int currentState = mBinding.voiceMotionlayout.getCurrentState();
        if (currentState != R.id.hasGaming) {
            mBinding.voiceMotionlayout.setTransition(R.id.cancelGame);
            mBinding.voiceMotionlayout.transitionToState(R.id.hasGaming);
        }
        this.mRoonGame = roonGame;
        mVoiceGameView.loadGameUrl(roonGame);
        mBinding.voiceMotionlayout.setVisibility(View.VISIBLE);
        mBinding.viewGame.setVisibility(View.VISIBLE);
        mBinding.ivGameStatu.setVisibility(View.GONE);
        mBinding.ivGameStatu.setImageURI(roonGame.getGamePic());
        //游戏卡片，隐藏、关闭
        if (KV.getValue("voice_main_open_hide_game_guide", true)) {
            // The card guide runs at once only when it is the sole queued step; otherwise it waits
            // for the earlier guides to reach it through showGuideBefore1.
            steps.add(GUIDE_CAT_GAME);
        }

        if (steps.size() == 1) {
            showGameGuide2();
        }

        addVoiceGameHandler();

        KV.putValue("voice_main_open_hide_game_guide", false);
    }

    public void hideOrShowVoiceGame(boolean isShow) {
        // -1 means MotionLayout has no current state, in which case nothing is changed.
        if (mBinding.voiceMotionlayout.getCurrentState() == -1) {
            return;
        }

        mBinding.voiceMotionlayout.setTransition(R.id.hideOrShowGame);
        if (isShow) {
            mBinding.voiceMotionlayout.transitionToState(R.id.hasGamingShow);
        } else {
            mBinding.voiceMotionlayout.transitionToState(R.id.hasGamingHide);
        }
        // The status icon shows only while the game is hidden, and the game's sound follows its
        // visibility.
        mBinding.ivGameStatu.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mVoiceGameView.turnOnOrOffSound(isShow);
        addVoiceGameHandler();
    }

    public void closeVoiceGame() {
        // Detaches and drops the game view, then animates back to the no-game state and later
        // restores the chat margin.
        if (mVoiceGameView != null) {
            mVoiceGameView.removeAllViews();
            mBinding.viewGame.removeView(mVoiceGameView);
            mVoiceGameView = null;
        }
        mBinding.ivGameStatu.setVisibility(View.GONE);
        mBinding.voiceMotionlayout.setTransition(R.id.cancelGame);
        mBinding.voiceMotionlayout.transitionToState(R.id.noGame);
        addVoiceGameHandler();
    }

    public void addVoiceGameHandler() {
        // The context is taken now, so the call fails if the fragment is already detached. After
        // 600 ms the current state is read and the chat margin is updated; hasGaming and
        // hasGamingShow both count as a visible game.
        Context context = requireContext();
        new Handler().postDelayed(() -> {
            int currentState = mBinding.voiceMotionlayout.getCurrentState();
            boolean hasGaming = currentState == R.id.hasGaming || currentState == R.id.hasGamingShow;
            mBinding.rvPublicChat.post(() -> updatePublicChatMarginTop(hasGaming, context));
        }, 600);
    }

    public void voiceGameMuteChange(int mute, boolean gameSound) {
        if (mVoiceGameView != null) {
            mVoiceGameView.muteChange(mute, gameSound);
        }
    }

    private void setVoiceRoomTitle() {

        // Only the owner can edit the title; everyone else gets a tip.
        if (room.isVoiceOwner(User.get().getIdx())) {
            VoiceTitleSettingDF.Companion.getInstance().show(getChildFragmentManager());
        } else {
            String message = getString(R.string.voice_only_here_title);
            Tip.show(message);
            return;
        }
    }

    protected void dismissAllDialog() {
        // Dismisses every dialog fragment in the parent and child managers; state loss is allowed
        // because this runs while the view is being destroyed.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (!(fragment instanceof DialogFragment)) {
                continue;
            }

            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }

        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (!(fragment instanceof DialogFragment)) {
                continue;
            }

            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public void closePublicDF() {
        // Dismisses the queue, invite and one-button dialogs if they exist, without clearing the
        // fields.
        if (mQuenePublicDF != null) {
            mQuenePublicDF.dismiss();
        }
        if (mInvitePublicDF != null) {
            mInvitePublicDF.dismiss();
        }
        if (mOneButtonPublicDF != null) {
            mOneButtonPublicDF.dismiss();
        }
    }

    @Override
    public void showChargeActivity() {
        Intent intent = new Intent(getActivity(), GoogleRechargeActivity.class);
        // The room id is passed to the recharge screen as a string extra.
        intent.putExtra("room_id", String.valueOf(room.getRoomId()));
        startActivity(intent);
    }

    @Override
    public void showFullEnterEnd(RoomUser lastRoomUser) {
    }

    @Override
    public void sendGift(Gift gift) {
        // Gift id 375 goes to panelSendTickets; all others are sent to the chosen recipient with
        // room id 0.
        if (gift.getGiftId() == 375) {
            panelSendTickets(gift);
        } else {
            panelSendGift(0, gift);
        }
    }

    public void panelSendGift(final int roomId, final Gift gift) {
        if (gift == null) return;
        // As in the live room: with no chosen recipient the room's owner (room id = owner idx) gets it.
        if (giftToUser == null) {
            giftToUser = room.getAnchorWithIdFromRoom(room.getRoomId());
        }
        if (giftToUser == null) return;
        // A roomId of 0 means the stored recipient. The send is skipped for a user not in the
        // room, a zero count, or a pack gift priced at 0 or less. Example: a non-pack gift on tab
        // 200 with type 5 sends interact 2 and type 5; a pack gift sends interact 1 and type 12.
        int giftToOrUserId = roomId == 0 ? giftToUser.getIdx() : roomId;
        RoomUser user = room.findRoomUserById(giftToOrUserId);
        if (user == null || gift.getCount() == 0) return;
        int isPackGift = gift.getPackGiftType();
        if (isPackGift == 1 && gift.getPrice() <= 0) return;
        int interact = (isPackGift == 1 || gift.getTabid() != 200) ? 1 : 2;
        int giftType = isPackGift == 1 ? 12 : gift.getGiftType();
        BaseSocket.getInstance().sendGift(giftToOrUserId, gift.getGiftId(), gift.getCount(), giftType, 0, user.getPlatform(), interact);
    }

    @Override
    public void onGiftPanelViewHide(Gift gift) {
        if (quickSendGift != null) {
            // When the panel hides with a gift selected, the quick-send bar offers that gift.
            if (gift != null) {
                quickSendGift.showQuickGift(gift);
            }
        }
    }

    @Override
    public void showUserDetail(Gift user) {

    }

    @Override
    public void onFollowGiftListener(Gift gift) {

    }

    @Override
    public void onInterceptGiftListener(Gift gift) {

    }

    @Override
    public void addSb(GiftChannelLayout giftChannelLayout) {
        // While live, animations are skipped when the room effects switch is off.
        if (room.isLive() && !KV.getValue("room_effects_switch", true)) return;

        getSbHeight(giftChannelLayout);
        startSb();
    }

    protected void getSbHeight(GiftChannelLayout giftChannelLayout) {
        if (giftChannelLayout == null) {
            return;
        }
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        giftChannelLayout.getLocationOnScreen(location);
        // Only the y coordinate on screen is kept.
        sbHeight = location[1];
    }

    private void startSb() {
    }


    private void share() {
    }

    class VoiceSoftKeyboardListener implements SoftKeyboardHelper.SoftKeyboardListener {

        @Override
        public void onSoftKeyboard(boolean open, int keyboardHeight) {
            VoiceInputView voiceInputView = mBinding.vinputView;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) voiceInputView.getLayoutParams();
            // The room's soft-key flag follows the keyboard, but stays true while the input view
            // is still visible after the keyboard closes.
            room.setIfSoftKey(open);
            if (!open && voiceInputView.isRootVisible()) {
                room.setIfSoftKey(true);
            }
            if (open) {
                // The open height is stored globally and used as the input's bottom margin so the
                // input sits above the keyboard; on close a negative height is clamped to 0.
                AppHolder.getInstance().keyboardHeight = keyboardHeight;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    layoutParams.bottomMargin = keyboardHeight;
                    voiceInputView.setLayoutParams(layoutParams);
                }
            } else {
                keyboardHeight = keyboardHeight < 0 ? 0 : keyboardHeight;
                layoutParams.bottomMargin = keyboardHeight;
                voiceInputView.setLayoutParams(layoutParams);
            }

        }
    }

    private void initEventData(List<RoomEvent> events) {
    }

    private void roomEventAction(RoomEvent event) {
    }
}
