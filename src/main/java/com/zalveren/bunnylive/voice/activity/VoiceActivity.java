/*
 * Hosts one voice chat room: it resets the shared VoiceRoom singleton and AppHolder flags, then
 * either shows LiveVoiceDialogFragment first (when the intent says "anchor") or calls init
 * directly. init adds a talk fragment and a main fragment to one container and asks BaseSocket to
 * enter the room stored in VoiceRoom. Later room traffic arrives on the main thread as EventBus
 * events; onEvent turns each RoomMessageDeliver code into chat entries, fragment updates, a room
 * switch or an exit. The VoiceRoom singleton and AppHolder's enter-voice-room flag carry state
 * between these steps, and onDestroy clears both.
 */
package com.zalveren.bunnylive.voice.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.ui.activity.MobileActivity;
import com.network.http.RequestParam;
import com.zalveren.agora.faceunity.OnOppJoinSuccessListener;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.instagram.InstagramShare;
import com.zalveren.bunnylive.listener.LiveVoiceDialogFragmentListener;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.RoomGame;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.Share;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.VoiceTheme;
import com.zalveren.bunnylive.model.event.ConnectOutTimeEvent;
import com.zalveren.bunnylive.model.event.EventExitRoom;
import com.zalveren.bunnylive.model.mytask.Reward;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.third.share.FacebookShare;
import com.zalveren.bunnylive.twitter.TwitterShare;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.fragment.ConnectNetOutTimeFragment;
import com.zalveren.bunnylive.ui.fragment.MountsDF;
import com.zalveren.bunnylive.ui.fragment.SVGAAnimFragment;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.TimeUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.voice.df.VoiceManagerDF;
import com.zalveren.bunnylive.voice.entity.RoomMessageDeliver;
import com.zalveren.bunnylive.voice.entity.VoiceEndLive;
import com.zalveren.bunnylive.voice.entity.VoiceOnline;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;
import com.zalveren.bunnylive.voice.entity.VoiceRoomAdmin;
import com.zalveren.bunnylive.voice.entity.VoiceRoomInfo;
import com.zalveren.bunnylive.voice.fragment.LiveVoiceDialogFragment;
import com.zalveren.bunnylive.voice.fragment.VoiceAnchorEndLive;
import com.zalveren.bunnylive.voice.fragment.VoiceAudienceEndLive;
import com.zalveren.bunnylive.voice.fragment.VoiceMainFragment;
import com.zalveren.bunnylive.voice.fragment.VoiceTalkFragment;
import com.zalveren.bunnylive.voice.util.AlertDialogUtil;
import com.zalveren.miaolive.util.KV;
import com.zing.zalo.zalosdk.R;
import com.zing.zalo.zalosdk.oauth.FeedData;
import com.zing.zalo.zalosdk.oauth.OpenAPIService;
import com.zing.zalo.zalosdk.oauth.ZaloPluginCallback;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LiveVoiceDialogFragmentListener so the pre-start dialog added by initData can call
 * onStartLive to begin the room or exit to close the activity.
 */
public class VoiceActivity extends MobileActivity implements LiveVoiceDialogFragmentListener {
    private VoiceMainFragment mVoiceMainFragment;
    private VoiceTalkFragment mVoiceTalkFragment;
    private FragmentManager fm;
    private VoiceRoom voiceRoom;
    private VoiceAnchorEndLive mVoiceAnchorEndLive;
    private VoiceAudienceEndLive mVoiceAudienceEndLive;
    private MountsDF mountsDF;

    /**
     * Set only after share info loads in onStartLive; onResume then calls init once and clears it,
     * so the room starts when the user returns from the share target.
     */
    private boolean sharing = false;
    private boolean transInto;
    private int barrageId;
    /**
     * Read once from the "anchor" intent extra in onCreate, defaulting to false; it decides
     * between the start dialog and entering the room at once.
     */
    private boolean isAnchor = false;
    /**
     * Room id the current fragments were built for; onNewIntent compares it with the singleton's
     * room id to decide whether a switch is needed, and switchVoiceRoom updates it.
     */
    private int curAnchorIdx = 0;
    /**
     * Kept so showManagerDialog can tell whether an invitation is still on screen and not open a
     * second one.
     */
    private Dialog inviateDialog;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper; used to
     * delay autoCloseRoomRunnable and to cancel it from showEndFragment.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the room is open; onDestroy clears the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration must happen before init sends the socket request, or room replies would be
        // posted while no subscriber is listening; onDestroy unregisters.
        EventBus.getDefault().register(this);
        DeviceUtil.setTranslucentStatus(getWindow());
        // The singleton must already hold the room and server id here, because init sends both to
        // BaseSocket.
        voiceRoom = VoiceRoom.getInstance();
        // Clears public chat left from an earlier room before any new chat arrives.
        VoiceRoom.getInstance().getPublicChatList().clear();
        // Room ids are compared with user idx throughout this class, so the voice-live flag is
        // true exactly when the current user's idx equals this room's id.
        AppHolder.getInstance().setVoiceLive(User.get().getIdx() == voiceRoom.getRoomId());
        // Stays false until onEvent handles code 60004; the 60038 and EventExitRoom handlers check
        // it.
        AppHolder.getInstance().setEnterVoiceRoom(false);
        DataBindingUtil.setContentView(this, R.layout.activity_voice);
        curAnchorIdx = voiceRoom.getRoomId();
        // Removes fragments the manager may have restored; otherwise initFragment would find a
        // leftover with the same class tag and skip adding the new instance held in the fields.
        removeAllFragment();
        isAnchor = getIntent().getBooleanExtra("anchor", false);
        // Theme loading runs for both branches, since showEndFragment reads the theme list later.
        initRoomTheme();
        // An anchor sees the start dialog first and init runs only from onStartLive; everyone else
        // enters at once.
        if (isAnchor) {
            initData();
        } else {
            init();
        }
    }

    /**
     * Fetches the theme list for the user's language and stores it in the singleton; the
     * subscription is registered with addDisposable, and nothing waits for the result.
     */
    private void initRoomTheme() {
        RequestParam requestParam = new RequestParam(Constants.getLives("/VoiceRoom/GetVoiceRoomTheme"));
        requestParam.add("userlanguage", AppHolder.getInstance().getLanguageType());
        addDisposable(HttpSender.get().from(requestParam, new DataParser<VoiceTheme>() {
        }).subscribe(voiceTheme -> {
            VoiceRoom.getInstance().setVoiceThemes(voiceTheme.getTheme());
        }));
    }

    /**
     * Adds LiveVoiceDialogFragment with this activity as listener; unlike the other adds here it
     * uses commit, so it is attached asynchronously.
     */
    private void initData() {
        FragmentManager fm = getSupportFragmentManager();
        LiveVoiceDialogFragment df = new LiveVoiceDialogFragment();
        df.setListener(this);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.container, df, LiveVoiceDialogFragment.class.getSimpleName());
        transaction.commit();
    }

    /**
     * Builds fresh talk and main fragments on every call; it runs from onCreate, onStartLive,
     * onResume after sharing, the share fallbacks and switchVoiceRoom.
     */
    private void init() {
        mVoiceMainFragment = new VoiceMainFragment();
        mVoiceTalkFragment = new VoiceTalkFragment();

        // Forwards mute changes from the talk fragment to the main fragment's game view; the null
        // check matters because closeRoom and switchVoiceRoom null the main fragment.
        mVoiceTalkFragment.setAgoraVoiceListener(new OnOppJoinSuccessListener() {
            @Override
            public void onUserMuteAudio(int uid, boolean muted) {
                if (mVoiceMainFragment != null) {
                    mVoiceMainFragment.voiceGameMuteChange(uid, muted);
                }
            }
        });
        // The talk fragment is added before the main one into the same container; each add is
        // committed at once, so both are attached before the socket request is sent.
        initFragment(mVoiceTalkFragment);
        initFragment(mVoiceMainFragment);
        // Must run after mVoiceTalkFragment is assigned, since it sets the seat-click listener on
        // it.
        initListener();

        // Sends the room and server id from the singleton; replies come back through onEvent.
        BaseSocket.getInstance().enterVoiceRoom(voiceRoom.getRoomId(), voiceRoom.getServerId());
        // Observes the online-user count for the activity's lifecycle and passes each non-null
        // value to the main fragment as type 7.
        voiceRoom.getRoomUserNumberData().observe(this, (integer) -> {
            if (integer != null)
                updateMainRoomUI(7, integer.intValue());
        });
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
    }

    /**
     * A shareType of 0 starts the room at once; any other value first loads share info, and if
     * that request fails the room starts without sharing.
     */
    @Override
    public void onStartLive(int shareType) {
        if (shareType == 0) {
            init();
        } else {
            addDisposable(HttpWrapper.getShareInfo(voiceRoom.getRoomId(), User.get().getIdx(), User.get().getIdx())
                    .subscribe(share -> {
                        sharing = true;
                        shareBeforeLive(shareType, share);
                    }, throwable -> init()));
        }
    }

    @Override
    public void exit() {
        this.finish();
    }

    /**
     * Handles a tap on a seat. A locked seat is refused unless the current user is a voice
     * manager. Tapping the user's own occupied seat (idx equal to own, phoneNo non-zero) asks for
     * confirmation and then sends voiceRequestPhone with false. An empty seat (idx 0) opens
     * VoiceManagerDF for managers, otherwise sends a request for seat 0 with true. Any other seat
     * opens the user info dialog. Example: a locked empty seat tapped by a non-manager only shows
     * the lock tip.
     */
    private void initListener() {
        mVoiceTalkFragment.setUserCallListener(user -> {
            RoomUser roomUser = voiceRoom.getRoomUserWithId(User.get().getIdx());
            if (user.isLock() && (roomUser == null || !roomUser.isVoiceManager())) {
                Tip.show(R.string.voice_is_lock);
                return;
            }
            if (user.getIdx() != 0 && user.getIdx() == User.get().getIdx() && user.getPhoneNo() != 0) { //下麦
                AlertDialogUtil.getInstance().showDialog(this, getString(R.string.voice_down_lines_dialog), () -> {
                    BaseSocket.getInstance().voiceRequestPhone(user.getIdx(), user.getPhoneNo(), false);
                });
            } else if (user.getIdx() == 0) {
                if (roomUser != null && roomUser.isVoiceManager()) {
                    VoiceManagerDF.getInstance(user, true).show(getSupportFragmentManager());
                } else {
                    BaseSocket.getInstance().voiceRequestPhone(User.get().getIdx(), 0, true);
                }
            } else {
                mVoiceMainFragment.showUserInfoDialog(user, true);
            }
        });
    }

    /**
     * Tags are the class simple name, so only one fragment of each class is added; if one with the
     * same tag exists the call does nothing.
     */
    private void initFragment(Fragment fragment) {
        fm = getSupportFragmentManager();
        Fragment findFragment = fm.findFragmentByTag(fragment.getClass().getSimpleName());
        if (findFragment != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // showFragment uses the fm field assigned just above.
        showFragment(transaction, fragment);
    }

    /**
     * Repeats the tag check and commits with commitNow, so a findFragmentByTag right after this
     * call sees the fragment.
     */
    public void showFragment(FragmentTransaction ft, Fragment mFragment) {
        if (ft == null || mFragment == null) {
            return;
        }
        String tag = mFragment.getClass().getSimpleName();
        Fragment findFragment = fm.findFragmentByTag(tag);
        if (findFragment != null) {
            return;
        }
        ft.add(R.id.container, mFragment, tag);
        ft.commitNow();
    }

    /**
     * Removes fragments from last to first, one synchronous transaction each, so indexes stay
     * valid if the list shrinks while removals commit.
     */
    public void removeAllFragment() {
        fm = getSupportFragmentManager();
        FragmentTransaction ft;
        if (fm.getFragments().size() > 0) {
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                ft = fm.beginTransaction();
                ft.remove(fragments.get(i));
                ft.commitNow();
            }
        }
    }

    /**
     * Null-safe, because closeRoom may pass fields that are already null.
     */
    public void removeFragment(Fragment mFragment) {
        if (mFragment != null) {
            fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(mFragment);
            ft.commitNow();
        }
    }

    /**
     * Acts only on a barrage that is full-server, of type 3 and carries a positive room id;
     * anything else is ignored silently. A barrage for the current room only shows a tip.
     */
    @SuppressLint("StringFormatInvalid")
    public void changeToAnotherRoom(Barrage barrage) {
        if (barrage.isFullServer() && barrage.getType() == 3 && barrage.getRoomId() > 0) {
            if (barrage.getRoomId() == voiceRoom.getRoomId()) {
                Tip.show(getString(R.string.live_already_in));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.transport));
                builder.setMessage(getString(R.string.transport_msg, barrage.getFromName()));
                // Cancel only dismisses the dialog.
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

                });
                builder.setPositiveButton(R.string.transport_go, (dialog, which) -> {
                    // While isUp() is true the move is refused with a tip and the current room
                    // stays open.
                    if (voiceRoom.isUp()) {
                        Tip.show(R.string.voice_trans_msg);
                        return;
                    }
                    // Builds the target from the barrage's room and server id, then records the
                    // sender's idx and the transInto flag before switching.
                    VoiceOnline voiceOnline = new VoiceOnline(barrage.getRoomId(), barrage.getServerId());
                    voiceOnline.setServerid(barrage.getServerId());
                    voiceOnline.setRoomphoto(" ");
                    barrageId = barrage.getFromIdx();
                    transInto = true;
                    switchVoiceRoom(voiceOnline);
                });
                builder.show();
            }
        }
    }

    /**
     * Order matters: the old main fragment closes and all fragments are removed, the fields are
     * nulled so the update helpers skip the gap, the singleton is cleared and reread, and the new
     * ids are stored before init sends them to BaseSocket.
     */
    private void switchVoiceRoom(VoiceOnline voiceOnline) {
        if (mVoiceMainFragment != null) {
            mVoiceMainFragment.closeRoom();
        }
        removeAllFragment();
        mVoiceMainFragment = null;
        mVoiceTalkFragment = null;
        voiceRoom.clear();
        voiceRoom = VoiceRoom.getInstance();
        VoiceRoom.getInstance().setRoomId(voiceOnline.getRoomid());
        // Updated here so a following onNewIntent for the same room does not switch again.
        curAnchorIdx = voiceOnline.getRoomid();
        VoiceRoom.getInstance().setServerId(voiceOnline.getServerid());
        // Themes are reloaded for the new room, as in onCreate.
        initRoomTheme();
        init();
    }

    /**
     * When a new intent arrives, the caller has already put a room in the singleton; a switch
     * happens only if it differs from the one built. Example: curAnchorIdx 100 and singleton room
     * 200 rebuilds for room 200 with the singleton's server id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (curAnchorIdx != VoiceRoom.getInstance().getRoomId()) {
            VoiceOnline voiceOnline = new VoiceOnline();
            voiceOnline.setRoomid(VoiceRoom.getInstance().getRoomId());
            voiceOnline.setServerid(VoiceRoom.getInstance().getServerId());
            switchVoiceRoom(voiceOnline);
        }
    }

    /**
     * Resets the AppHolder flags set in onCreate, closes the talk fragment, clears the shared
     * VoiceRoom and unregisters from EventBus, pairing with the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppHolder.getInstance().setVoiceLive(false);
        AppHolder.getInstance().setEnterVoiceRoom(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mVoiceMainFragment != null) {
            mVoiceMainFragment = null;
        }
        if (mVoiceTalkFragment != null) {
            mVoiceTalkFragment.closeRoom();
            mVoiceTalkFragment = null;
        }
        if (voiceRoom != null) {
            voiceRoom.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches socket messages by code; codes not listed are ignored. Handlers that reach the
     * fragments go through null-guarded helpers, since the fragments are null between teardown and
     * init.
     */
    @SuppressLint("StringFormatMatches")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMessageDeliver roomMessageDeliver) {
        if (voiceRoom == null) {
            return;
        }
        switch (roomMessageDeliver.getCode()) {
            case 17:
                closeRoom();
                break;
            case 1174:
                // If the kicked user is the current user, a tip naming the kicker (empty when
                // unknown) is shown and the activity finishes; otherwise a kick-out chat line is
                // added for the target if known.
                int fromIDx = (int) roomMessageDeliver.getArg1();
                int toIDx = (int) roomMessageDeliver.getArg2();
                RoomUser fromUser = voiceRoom.getRoomUserWithId(fromIDx);
                RoomUser toUser = voiceRoom.getRoomUserWithId(toIDx);
                if (toIDx == User.get().getIdx()) {
                    Tip.show(getString(R.string.kick_out_tip, fromUser == null ? "" : fromUser.getNickname()));
                    finish();
                } else {
                    userKickOutRoom(toUser);
                }
                break;
            case 20014:
                updateMainRoomUI(21, roomMessageDeliver.getArg1());
                break;
            case 60004:
                // The entered flag is set first, for every code. Any non-zero code loads recent
                // chats from the database. Code 4 shows the manager kick tip and finishes; 1 marks
                // the room entered, starts the talk fragment's room view and logs analytics (new
                // users get an extra event); 2 and 5 show a tip and close. Code 3 skips that
                // block. Bottom buttons are enabled only for 0 or 1. Example: code 3 loads chats
                // and disables the buttons.
                AppHolder.getInstance().setEnterVoiceRoom(true);
                int code = (int) roomMessageDeliver.getArg1();
                if (code != 0) {
                    voiceRoom.setChatUserList(DataBase.getDbInstance(this).getRecentChatList());
                }
                if (code != 3) {
                    if (code == 4) {
                        Tip.show(getString(R.string.kick_out_tip, getString(R.string.voice_room_manager)));
                        finish();
                    } else if (code == 1) {
                        voiceRoom.setEnterVoiceRoom(true);
                        if (mVoiceTalkFragment != null) {
                            mVoiceTalkFragment.initVoiceRoomFragment();
                        }
                        if (User.get().getIsNew() == 1) {
                            AppsFlyerUtil.newUserEnterEvent("enter_voiceroom_new");
                        }
                        AppsFlyerUtil.newUserEnterEvent("enter_voiceroom");
                    } else if (code == 2 || code == 5) {
                        Tip.show(code == 5 ? R.string.room_lock : R.string.room_delete);
                        closeRoom();
                        finish();
                    }
                }
                if (code == 0 || code == 1) {
                    if (mVoiceMainFragment != null) {
                        mVoiceMainFragment.updateBottomBtn(true);
                        mVoiceMainFragment.showGuideBefore();
                    }
                } else {
                    if (mVoiceMainFragment != null) {
                        mVoiceMainFragment.updateBottomBtn(false);
                    }
                }
                break;
            case 60007:
                updateMainRoomUI(2, null);
                break;
            case 60008:
                updateMainRoomUI(2, null);
                break;
            case 60009:
                updateMainRoomUI(3, null);
                break;
            case 60011:
                updateMainRoomUI(2, null);
                // Refreshes with type 2, then adds an enter line for the RoomUser carried in arg1.
                userEnterRoom((RoomUser) roomMessageDeliver.getArg1());
                break;
            case 60018:
                // Seat data goes to both fragments as type 12; the main fragment also gets type 10
                // and the game is told the new seat layout.
                updateMainRoomUI(12, roomMessageDeliver.getArg1());
                updateTalkRoomUI(12, roomMessageDeliver.getArg1());
                updateMainRoomUI(10, null);
                if (mVoiceMainFragment != null) {
                    mVoiceMainFragment.voiceGamenotifySeatInfo();
                }
                break;
            case 60020:
                updateMainRoomUI(10, null);
                break;
            case 60021:
                updateMainRoomUI(25, null);
                break;
            case 60022:
                // When the current user is the sender only a tip is shown; otherwise otherRoomMsg
                // adds a system line if both users are in the room list.
                int fromIdx = (int) roomMessageDeliver.getArg1();
                int toIdx = (int) roomMessageDeliver.getArg2();
                if (fromIdx == User.get().getIdx()) {
                    Tip.show(getString(R.string.add_manager_tip));
                    break;
                }
                RoomUser firstUser = voiceRoom.getRoomUserWithId(fromIdx);
                otherRoomMsg(voiceRoom.getRoomUserWithId(toIdx), firstUser);
                break;
            case 60032:
                updateMainRoomUI(9, roomMessageDeliver.getArg1());
                break;
            case 60038:
                // Ignored until the entered flag is set, so an end message before entry does not
                // show the end screen.
                if (AppHolder.getInstance().isEnterVoiceRoom()) {
                    showEndFragment(roomMessageDeliver.getArg1());
                }
                break;
            case 60042:
                updateTalkRoomUI(20, null);
                break;
            case 60045:
                updateTalkRoomUI(19, roomMessageDeliver.getArg1());
                break;
            case 60046:
                userChatInfo((Chat) roomMessageDeliver.getArg1());
                break;
            case 60048:
                // Gifts with nFromPlat 2 use the local definition (tab 200 from the active list,
                // others from the regular list) and are dropped when unknown. Other gifts get a
                // placeholder named "gift" whose images all come from pUrl. Sender and receiver
                // must both be found in the room, else nothing shows.
                Gift gift = (Gift) roomMessageDeliver.getArg1();
                Gift tempGift;
                if (2 == gift.getnFromPlat()) {
                    if (gift.getTabid() == 200) {
                        tempGift = GiftManager.getGiftManager(this).getActiveGiftWithId(gift.getGiftId());
                    } else {
                        tempGift = GiftManager.getGiftManager(this).getGiftWithId(gift.getGiftId());
                    }
                    if (tempGift == null) {
                        return;
                    }
                } else {
                    tempGift = new Gift();
                    tempGift.setName("gift");
                    tempGift.setUnit("gift");
                    tempGift.setHotIcon(gift.getpUrl());
                    tempGift.setGiftCartoon(gift.getpUrl());
                    tempGift.setIcon(gift.getpUrl());
                    gift.setHotIcon(gift.getpUrl());
                }
                RoomUser fromRoomUser = voiceRoom.findRoomUserById(gift.getFromUserIdx());
                RoomUser toRoomUser = voiceRoom.findRoomUserById(gift.getToUserIdx());
                if (fromRoomUser == null || toRoomUser == null) {
                    return;
                }
                gift.setName(tempGift.getName());
                gift.setUnit(tempGift.getUnit());
                gift.setFromName(fromRoomUser.getNickname());
                gift.setFromLevel(fromRoomUser.getLevel());
                gift.setFromGrandLevel(fromRoomUser.getGrandLevel());
                gift.setHeadUrl(fromRoomUser.getPhoto());
                gift.setToName(toRoomUser.getNickname());
                gift.setIcon(tempGift.getIcon());
                gift.setGiftVoice(tempGift.getGiftVoice());
                gift.setHotIcon(tempGift.getHotIcon());
                // A gift with a voice clip is shown only when its receiver is the watched anchor.
                // Example: receiver 5 while watching anchor 7 drops it.
                if (!TextUtils.isEmpty(gift.getGiftVoice()) && voiceRoom.getWatchAnchorId() != gift.getToUserIdx()) {
                    return;
                }
                // SVGA gifts with a legal cartoon play as animation; all others go to both
                // fragments as type 13.
                if (gift.isSvgaGift() && Util.isLegal(tempGift.getGiftCartoon())) {
                    gift.setGiftCartoon(tempGift.getGiftCartoon());
                    showSVGAGift(gift);
                } else {
                    updateTalkRoomUI(13, gift);
                    updateMainRoomUI(13, gift);
                }
                break;
            case 60049:
                updateTalkRoomUI(11, null);
                break;
            case 60054:
                addPropertyMsg((Reward) roomMessageDeliver.getData(), (Integer) roomMessageDeliver.getArg1());
                break;
            case 60204:
                // arg1 must be a VoiceOnline; the room is rebuilt for it.
                switchVoiceRoom((VoiceOnline) roomMessageDeliver.getArg1());
                break;
            case 60205:
                // Closes only while isUp() is false; otherwise the message is ignored.
                if (!voiceRoom.isUp()) {
                    closeRoom();
                }
                break;
            case 60206:
                // postValue delivers to observers on a later main-thread pass, not during this
                // handler.
                VoiceRoom.getInstance().getMuteRoomVoiceLiveData().postValue(true);
                break;
            case 60207:
                VoiceRoom.getInstance().getMuteRoomVoiceLiveData().postValue(false);
                break;
            case 60210:
                voiceRoom.addChat((Chat) roomMessageDeliver.getArg1());
                updateMainRoomUI(3, null);
                break;
            case 1030008:
                updateMainRoomUI(8, roomMessageDeliver.getArg1());
                break;
            case 1030009:
                addSystemMsg((String) roomMessageDeliver.getArg1());
                break;
            case 1030040:
                // A null game ends the handler. States 0 and 2 pass true to the talk list, 1 and 3
                // pass false. The main fragment closes the game on 0, opens it on 1, and calls
                // hideOrShowVoiceGame with false on 2 and true on 3. Only the room owner reports
                // states 0 and 1 back. Example: state 1 from the owner opens the game and sends
                // its id with 1.
                RoomGame roomGame = (RoomGame) roomMessageDeliver.getArg1();
                if (roomGame == null) {
                    return;
                }
                int state = (int) roomMessageDeliver.getArg2();
                if (mVoiceTalkFragment != null) {
                    mVoiceTalkFragment.hideOrShowTalkRecycleView(state == 0 || state == 2);
                }
                if (mVoiceMainFragment != null) {
                    if (state == 0) {
                        mVoiceMainFragment.closeVoiceGame();
                    } else if (state == 1) {
                        mVoiceMainFragment.openVoiceGame(roomGame);
                    } else if (state == 2) {
                        mVoiceMainFragment.hideOrShowVoiceGame(false);
                    } else if (state == 3) {
                        mVoiceMainFragment.hideOrShowVoiceGame(true);
                    }
                }

                if (state == 0 || state == 1) {
                    if (voiceRoom.getRoomId() == User.get().getIdx()) {
                        BaseSocket.getInstance().voicePlayGameStatu(roomGame.getGameId(), state);
                    }
                }
                break;
            case 10300107:
                updateMainRoomUI(26, roomMessageDeliver.getArg1());
                break;
            case 10300108:
                // Uses the local gift definition when found, else one built from the message's
                // name and cartoon; a legal cartoon plays as SVGA, otherwise both fragments get
                // type 13.
                Gift gift1 = (Gift) roomMessageDeliver.getArg1();
                tempGift = GiftManager.getGiftManager(this).getGiftWithId(gift1.getGiftId());
                if (tempGift == null) {
                    tempGift = new Gift();
                    tempGift.setName(gift1.getName());
                    tempGift.setGiftCartoon(gift1.getGiftCartoon());
                }
                if (tempGift == null) return;
                if (Util.isLegal(tempGift.getGiftCartoon())) {
                    gift1.setName(tempGift.getName());
                    gift1.setGiftCartoon(tempGift.getGiftCartoon());
                    showSVGAGift(gift1);
                } else {
                    if (mVoiceMainFragment != null) {
                        mVoiceMainFragment.updateRoomUI(13, gift1);
                    }
                    if (mVoiceTalkFragment != null) {
                        mVoiceTalkFragment.updateRoomUI(13, gift1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * No animation is added while either end-live fragment is present. It plays when the room is
     * not live or the "room_effects_switch" setting is on (default true). An existing
     * SVGAAnimFragment is given the gift through putGift; otherwise a new one is added, allowing
     * state loss so events handled after the state is saved do not throw.
     */
    public void showSVGAGift(Gift gift) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment1 = fragmentManager.findFragmentByTag(VoiceAnchorEndLive.class.getSimpleName());
        Fragment fragment2 = fragmentManager.findFragmentByTag(VoiceAudienceEndLive.class.getSimpleName());
        if (fragment1 == null && fragment2 == null) {
            if (!voiceRoom.isLive() || KV.getValue("room_effects_switch", true)) {
                Fragment fragment = fragmentManager.findFragmentByTag(SVGAAnimFragment.class.getSimpleName());
                if (fragment instanceof SVGAAnimFragment) {
                    ((SVGAAnimFragment) fragment).putGift(gift);
                } else {
                    SVGAAnimFragment mFragment = SVGAAnimFragment.getInstance(gift);
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.add(R.id.container, mFragment, SVGAAnimFragment.class.getSimpleName());
                    ft.commitNowAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Writes to the public chat list through addPublicChat, not addChat, then refreshes with type
     * 3 like the other chat paths.
     */
    public void addBigGiftChat(Chat chat) {
        voiceRoom.addPublicChat(chat);
        updateMainRoomUI(3, null);
    }

    /**
     * Every path here that appends to the room's chat list follows with type 3.
     */
    private void updateMainRoomUI(int type, Object arg) {
        if (mVoiceMainFragment != null) {
            mVoiceMainFragment.updateRoomUI(type, arg);
        }
    }

    private void updateTalkRoomUI(int type, Object arg) {
        if (mVoiceTalkFragment != null) {
            mVoiceTalkFragment.updateRoomUI(type, arg);
        }
    }

    /**
     * Wraps a server text as a system chat entry.
     */
    private void addSystemMsg(String message) {
        Chat chat = new Chat(Chat.CHAT_SYSTEM);
        chat.setContent(message);
        voiceRoom.addChat(chat);
        updateMainRoomUI(3, null);
    }

    /**
     * Private chats from blacklisted senders are dropped. Sender 0 becomes the system name,
     * addressed to the current user. A chat from someone else takes that sender's room profile;
     * one sent by the current user takes the own photo and the recipient's profile. Either is
     * dropped when the looked-up user is missing. Private chats reach the main fragment as type 4
     * and are not added to the room chat list here.
     */
    private void userChatInfo(Chat chat) {
        if (chat.getType() == Chat.CHAT_PRIVATE) {
            if (BlackListManager.getInstance().isInBlackList(chat.getFromUserIdx())) {
                return;
            }
            if (chat.getFromUserIdx() == 0) {
                chat.setFromUserName(getString(R.string.system_name));
                chat.setToUserIdx(User.get().getIdx());
            } else {
                if (chat.getFromUserIdx() != User.get().getIdx()) {
                    RoomUser roomUser = voiceRoom.getRoomUserWithId(chat.getFromUserIdx());
                    if (roomUser == null) return;
                    chat.setFromUserName(roomUser.getNickname());
                    chat.setFromHead(roomUser.getPhoto());
                    chat.setFromSex(roomUser.getSex());
                    chat.setFromLevel(roomUser.getLevel());
                    chat.setFromGrandLevel(roomUser.getGrandLevel());
                } else {
                    chat.setFromHead(User.get().getPhoto());
                    RoomUser runOn = voiceRoom.getRoomUserWithId(chat.getToUserIdx());
                    if (runOn == null) return;
                    chat.setToUserName(runOn.getNickname());
                    chat.setToHead(runOn.getPhoto());
                    chat.setToSex(runOn.getSex());
                    chat.setToLevel(runOn.getLevel());
                    chat.setFromGrandLevel(runOn.getGrandLevel());
                }
            }
            updateMainRoomUI(4, chat);
        } else if (chat.getType() == Chat.CHAT_PUBLIC) {
            RoomUser roomUser = voiceRoom.getRoomUserWithId(chat.getFromUserIdx());
            if (roomUser == null) return;
            chat.setFromUserName(roomUser.getNickname());
            chat.setFromLevel(roomUser.getLevel());
            chat.setFromGrandLevel(roomUser.getGrandLevel());
            voiceRoom.addChat(chat);
            updateMainRoomUI(3, null);
        } else {
            voiceRoom.addChat(chat);
            updateMainRoomUI(3, null);
        }
    }

    /**
     * The room owner's own entry (idx equal to room id) adds no line. A trailing enter line is
     * replaced, so back-to-back entries show only the newest: A then B with nothing between leaves
     * only B's line.
     */
    private void userEnterRoom(RoomUser roomUser) {
        if (roomUser.getIdx() == voiceRoom.getRoomId()) {
            return;
        }
        Chat chat = new Chat(Chat.CHAT_ENTER);
        Chat lastChat = voiceRoom.findLastChat();
        if (lastChat != null && lastChat.getType() == Chat.CHAT_ENTER) {
            voiceRoom.removeChat(lastChat);
        }
        chat.setFromUserIdx(roomUser.getIdx());
        chat.setFromUserName(roomUser.getNickname());
        chat.setFromLevel(roomUser.getLevel());
        chat.setFromGrandLevel(roomUser.getGrandLevel());
        chat.setContent(getResources().getString(R.string.live_enter_for_you));
        voiceRoom.addChat(chat);
        updateMainRoomUI(3, null);
        // Entry effects play from level 30 up, except level 130; a non-zero mount id also plays
        // the mount effect.
        if (mVoiceMainFragment != null && roomUser.getIdx() != voiceRoom.getRoomId() && (roomUser.getLevel() >= 30
                && roomUser.getLevel() != 130)) {
            mVoiceMainFragment.showVipUserEffects(roomUser);
        }
        if (mVoiceMainFragment != null && roomUser.getMountid() != 0) {
            mVoiceMainFragment.showMountsEffects(roomUser);
        }
    }

    /**
     * Mirrors userEnterRoom: a trailing kick-out line is replaced by the newest one, and a null
     * nickname is shown as an empty string.
     */
    private void userKickOutRoom(RoomUser roomUser) {
        if (roomUser == null) {
            return;
        }
        Chat chat = new Chat(Chat.CHAT_ROOM_KICK_OUT);
        Chat lastChat = voiceRoom.findLastChat();
        if (lastChat != null && lastChat.getType() == Chat.CHAT_ROOM_KICK_OUT) {
            voiceRoom.removeChat(lastChat);
        }
        chat.setFromUserIdx(roomUser.getIdx());
        chat.setFromUserName(roomUser.getNickname());
        chat.setFromLevel(roomUser.getLevel());
        chat.setFromGrandLevel(roomUser.getGrandLevel());
        chat.setContent(getResources().getString(R.string.live_room_kick_out_tip, roomUser.getNickname() == null ? "" : roomUser.getNickname()));
        voiceRoom.addChat(chat);
        updateMainRoomUI(3, null);
    }

    /**
     * 他人房间上麦引起的系统消息
     */
    private void otherRoomMsg(RoomUser fromRoomUser, RoomUser toRoomUser) {
        // Both users must be present; the line carries the first user as sender and formats both
        // nicknames into the text.
        if (fromRoomUser == null || toRoomUser == null) {
            return;
        }
        Chat chat = new Chat(Chat.CHAT_SYSTEM);
        chat.setFromUserIdx(fromRoomUser.getIdx());
        chat.setFromUserName(fromRoomUser.getNickname());
        chat.setFromLevel(fromRoomUser.getLevel());
        chat.setFromGrandLevel(fromRoomUser.getGrandLevel());
        chat.setContent(getResources().getString(R.string.invite_voice_manager_other_tip,
                fromRoomUser.getNickname(), toRoomUser.getNickname()));
        voiceRoom.addChat(chat);
        updateMainRoomUI(3, null);
    }

    /**
     * 邀请成为主持提示
     */
    private void showManagerDialog(VoiceRoomAdmin roomAdmin) {
        // Returns early while an invitation is showing. Accepting or declining each send
        // voiceAddRoomAdminResponse with the inviter's idx, the lead value and true or false.
        if (inviateDialog != null && inviateDialog.isShowing()) {
            return;
        }
        VoiceRoomInfo roomInfo = voiceRoom.getAnnouncement();
        RoomUser roomUser = voiceRoom.getRoomUserWithId(roomAdmin.getFromIdx());
        String identity = getString(R.string.voice_room_manager);
        String content = getString(R.string.voice_invite_content, roomUser.getNickname(),
                roomInfo.getRoomName(), identity);
        inviateDialog = AlertDialogUtil.getInstance().showDialog(VoiceActivity.this,
                getString(R.string.voice_invite_manager), content, () -> {
                    BaseSocket.getInstance().voiceAddRoomAdminResponse(roomAdmin.getFromIdx(), roomAdmin.getLead(), true);
                }, () -> {
                    BaseSocket.getInstance().voiceAddRoomAdminResponse(roomAdmin.getFromIdx(), roomAdmin.getLead(), false);
                });
    }

    /**
     * Forwards every result to both fragments that are still attached, so either can handle its
     * own request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mVoiceMainFragment != null) {
            mVoiceMainFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (mVoiceTalkFragment != null) {
            mVoiceTalkFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * With the soft keyboard open, back only sends type 14 to the main fragment. Once an end
     * fragment exists, back finishes at once. A room user whose led value is 100 confirms and then
     * takes the EventExitRoom path directly; a user holding an anchor seat confirms before
     * closeRoom; anyone else closes at once.
     */
    @Override
    public void onBackPressed() {
        if (voiceRoom != null && voiceRoom.isIfSoftKey()) {
            updateMainRoomUI(14, null);
            return;
        }
        boolean up = voiceRoom != null && voiceRoom.getAnchorWithId(User.get().getIdx()) != null;
        RoomUser roomUser = voiceRoom.getRoomUserWithId(User.get().getIdx());
        if (mVoiceAnchorEndLive != null || mVoiceAudienceEndLive != null) {
            finish();
        } else {
            if (roomUser != null && roomUser.getLed() == 100) {
                AlertDialogUtil.getInstance().showDialog(this, getString(R.string.leave_voice_room),
                        () -> {
                            onEvent(new EventExitRoom());
                        });
            } else {
                if (up) {
                    AlertDialogUtil.getInstance().showDialog(this, getString(R.string.voice_quit_room),
                            () -> closeRoom());
                } else {
                    closeRoom();
                }
            }
        }
    }

    /**
     * Resets the "voice_boss" setting, closes and removes both fragments, nulls them so later
     * events skip the UI, clears the entered flag and finishes.
     */
    public void closeRoom() {
        KV.putValue("voice_boss", false);
        if (mVoiceMainFragment != null) {
            mVoiceMainFragment.closeRoom();
        }
        if (mVoiceTalkFragment != null) {
            mVoiceTalkFragment.closeRoom();
        }
        removeFragment(mVoiceMainFragment);
        removeFragment(mVoiceTalkFragment);
        mVoiceMainFragment = null;
        mVoiceTalkFragment = null;
        AppHolder.getInstance().setEnterVoiceRoom(false);
        finish();
    }

    /**
     * Leaves the socket room and cancels any pending auto-close, so a delay started by
     * EventExitRoom does not finish the activity over the end screen. The host is live.getIDx(),
     * or the room id when that is 0; an unknown host just finishes.
     */
    public void showEndFragment(Object arg) {
        BaseSocket.getInstance().exitRoom();
        handler.removeCallbacks(autoCloseRoomRunnable);
        VoiceEndLive live = (VoiceEndLive) arg;
        RoomUser hostUser = voiceRoom.getRoomUserWithId(live.getIDx() == 0 ? voiceRoom.getRoomId() : live.getIDx());
        if (mVoiceMainFragment != null) {
            mVoiceMainFragment.closePublicDF();
            mVoiceMainFragment.clearDialogAndPop();
        }
        if (hostUser != null) {
            // An unusual end in the user's own room shows the kick tip and finishes instead of an
            // end screen.
            if (live.getMUnusual() && voiceRoom.getRoomId() == User.get().getIdx()) {
                Tip.show(R.string.kick_out_tip1);
                finish();
                return;
            }
            live.setName(hostUser.getNickname());
            live.setPhoto(hostUser.getPhoto());
            // A non-zero room theme is mapped by getThemeIndex to a position in the list loaded by
            // initRoomTheme, whose photo becomes the end screen background.
            if (voiceRoom != null && voiceRoom.getAnnouncement() != null && voiceRoom.getAnnouncement().getRoomTheme() != 0) {
                live.setBg(voiceRoom.getVoiceThemes().get(voiceRoom.getThemeIndex(voiceRoom.getAnnouncement().getRoomTheme())).getThemePhoto());
            }
            // The room owner gets the anchor end screen, others the audience one; keeping it in a
            // field lets onBackPressed finish directly.
            if (voiceRoom.getRoomId() == User.get().getIdx()) {
                mVoiceAnchorEndLive = VoiceAnchorEndLive.Companion.getInstance(live);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.container, mVoiceAnchorEndLive, mVoiceAnchorEndLive.getClass().getSimpleName());
                fragmentTransaction.commitNowAllowingStateLoss();
            } else {
                mVoiceAudienceEndLive = VoiceAudienceEndLive.Companion.getInstance(live);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.container, mVoiceAudienceEndLive, mVoiceAudienceEndLive.getClass().getSimpleName());
                fragmentTransaction.commitNowAllowingStateLoss();
            }
        } else {
            finish();
        }

    }

    /**
     * 软键盘显示时，点击输入区域外部隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (voiceRoom.isIfSoftKey()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getWindow().getDecorView().findViewById(R.id.input_container);
                if (v != null && !isTouchView(v, ev)) {
                    updateMainRoomUI(14, null);
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Edges are inclusive. Example: a view at (0, 1500) sized 1080 by 300 counts raw points with x
     * from 0 to 1080 and y from 1500 to 1800.
     */
    private boolean isTouchView(View v, MotionEvent event) {
        int[] leftTop = {0, 0};
        v.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int right = left + v.getWidth();
        int bottom = top + v.getHeight();
        return event.getRawX() >= left && event.getRawX() <= right &&
                event.getRawY() >= top && event.getRawY() <= bottom;
    }

    /**
     * Posted by the EventExitRoom handler and removed by showEndFragment.
     */
    Runnable autoCloseRoomRunnable = () -> closeRoom();

    /**
     * After entry, sends end-live with the user's own idx twice and closes after 1500 ms unless
     * showEndFragment cancels it first; before entry it finishes at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventExitRoom exitRoom) {
        if (AppHolder.getInstance().isEnterVoiceRoom()) {
            BaseSocket.getInstance().voiceEndLive(User.get().getIdx(), User.get().getIdx());
            handler.postDelayed(autoCloseRoomRunnable, 1500);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A kicked-out session is sent to login unless the current activity from MobileActivity is
        // already LoginActivity.
        if (AppHolder.getInstance().isKitOut()) {
            if (!(mActivity instanceof LoginActivity)) {
                LoginManager.getInstance(mActivity).goToLogin(mActivity);
            }
        }
        // Starts the room on return from a share target; clearing the flag first keeps later
        // resumes from calling init again.
        if (sharing) {
            sharing = false;
            init();
        }
    }

    /**
     * Builds the room link with the user idx, channel, room id and server id, and loadUrl tags it
     * per platform. Example: link L, user 42, room 42, server 3 gives "L?pid=42&af_channel=" plus
     * the channel, "&Idx=42&UserIdx=42&shareuseridx=42&serverid=3". Types 1 to 6 select the
     * target; any other type opens nothing and leaves sharing set, so init waits for the next
     * onResume.
     */
    private void shareBeforeLive(int type, Share share) {
        int idx = User.get().getIdx();
        String url = share.getLinkURL() + "?pid=" + idx + "&af_channel=" + Channel.get()
                + "&Idx=" + VoiceRoom.getInstance().getRoomId() + "&UserIdx=" + idx + "&shareuseridx=" + idx + "&serverid=" + VoiceRoom.getInstance().getServerId();
        if (type == 1) {
            Log.e("===", "room_facebook=" + loadUrl(url, "facebook"));
            AppsFlyerUtil.shareRoom("facebook");
            Intent intent = new Intent(this, FacebookShare.class);
            intent.putExtra("type", 1);
            intent.putExtra("share_url", loadUrl(url, "facebook"));
            intent.putExtra("desc", share.getDesc());
            intent.putExtra("title", share.getUser());
            intent.putExtra("photo", share.getPhoto());
            startActivity(intent);
        } else if (type == 2) {
            new InstagramShare(this, loadUrl(url, "instagram"), share.getUser(),
                    share.getDesc(), share.getPhoto()).start(0, 3);
        } else if (type == 3) {
            AppsFlyerUtil.shareRoom("zalo");
            FeedData msg = new FeedData();
            msg.setLink(loadUrl(url, "zalo"));
            OpenAPIService.getInstance().shareMessage(this, msg, new ZaloPluginCallback() {
                @Override
                public void onResult(boolean success, int errorCode, String message, String data) {

                }
            });

        } else if (type == 4) {
            AppsFlyerUtil.shareRoom("twitter");
            new TwitterShare(this, loadUrl(url, "twitter"), share.getUser(), share.getDesc(),
                    share.getPhoto()).start(0, 0);
        } else if (type == 5) {
            AppsFlyerUtil.shareRoom("Line");
            // When the Line app is missing, sharing is cleared before init so onResume does not
            // start the room a second time; the Messenger branch does the same.
            if (AppUtil.checkApp(this, "jp.naver.line.android")) {
                Uri uri = Uri.parse("line://msg/text/" + loadUrl(url, "Line"));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                Tip.show(R.string.line_install_tip);
                sharing = false;
                init();
            }
        } else if (type == 6) {
            AppsFlyerUtil.shareRoom("Messager");
            if (AppUtil.checkApp(this, "com.facebook.orca")) {
                Intent intent = new Intent(this, FacebookShare.class);
                intent.putExtra("type", 2);
                intent.putExtra("platform", 2);
                intent.putExtra("share_url", loadUrl(url, "Messager"));
                intent.putExtra("desc", share.getDesc());
                intent.putExtra("h5_title", share.getUser());
                startActivity(intent);
            } else {
                Tip.show(R.string.message_install_tip);
                sharing = false;
                init();
            }
        }
    }

    /**
     * Appends the platform tag and sharetime, which is the TimeUtil.dateToLong value for now
     * divided by 1000.
     */
    private String loadUrl(String url, String c) {
        return (url + "&c=" + c + "&sharetime=" + TimeUtil.dateToLong(new Date(System.currentTimeMillis())) / 1000);
    }

    /**
     * Shows a new ConnectNetOutTimeFragment for each timeout event received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectOutTimeEvent event) {
        new ConnectNetOutTimeFragment().show(getSupportFragmentManager());
    }

    private void addPropertyMsg(Reward reward, int id) {
    }

}
