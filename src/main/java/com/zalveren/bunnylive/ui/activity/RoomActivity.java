/*
 * Runs one live room screen, either watching an anchor or broadcasting as the current user, and
 * keeps a single Room model (liveRoom) in step with socket messages. onCreate picks the mode: an
 * intent carrying an "anchor" bundle means watching, so the video player and overlay are added at
 * once. With no bundle the user is broadcasting, and the preview appears only after the HTTP room
 * lookup and the camera, microphone and location grant. Socket traffic arrives through EventBus as
 * EventRoomMessage and is dispatched on msgType. Each branch mutates liveRoom and forwards a code
 * to MainDialogFragment through updateRoomUI. Broadcasting swaps LiveFragment and PkLiveFragment
 * in video_container, and generateLiveAddress must run before any lockRoom, invite reply or push
 * so liveKey and liveRtmp exist.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.ui.activity.MobileActivity;
import com.google.gson.JsonObject;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.instagram.InstagramShare;
import com.zalveren.bunnylive.listener.LiveDialogFragmentListener;
import com.zalveren.bunnylive.listener.RedPacketFragmentListener;
import com.zalveren.bunnylive.live.LiveFragment;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.manager.EnterController;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.manager.MyTaskManager;
import com.zalveren.bunnylive.manager.RedPackageManager;
import com.zalveren.bunnylive.manager.TaskManager;
import com.zalveren.bunnylive.manager.VideoListManager;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.manager.WeekStarManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.AnchorSendPushInfo;
import com.zalveren.bunnylive.model.AnchorUpInfo;
import com.zalveren.bunnylive.model.ChangeCdnInfo;
import com.zalveren.bunnylive.model.ChannelUserEnter;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.DialogDataBean;
import com.zalveren.bunnylive.model.EndPk;
import com.zalveren.bunnylive.model.ExperienceInfo;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.InviteInfo;
import com.zalveren.bunnylive.model.InviteLiveInfo;
import com.zalveren.bunnylive.model.KickedOutInfo;
import com.zalveren.bunnylive.model.LeaveInfo;
import com.zalveren.bunnylive.model.LiveChange;
import com.zalveren.bunnylive.model.PkCoin;
import com.zalveren.bunnylive.model.PkEnd;
import com.zalveren.bunnylive.model.PkInvite;
import com.zalveren.bunnylive.model.PkTimeOut;
import com.zalveren.bunnylive.model.PkVictor;
import com.zalveren.bunnylive.model.RecvAlterRtmpInfo;
import com.zalveren.bunnylive.model.RedPacketRank;
import com.zalveren.bunnylive.model.RedPacketRanks;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.Share;
import com.zalveren.bunnylive.model.Tourist;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.UserEnterInfo;
import com.zalveren.bunnylive.model.event.ConnectOutTimeEvent;
import com.zalveren.bunnylive.model.event.EventChangeRoom;
import com.zalveren.bunnylive.model.event.EventCloseRoom;
import com.zalveren.bunnylive.model.event.EventExitRoom;
import com.zalveren.bunnylive.model.event.EventLive;
import com.zalveren.bunnylive.model.event.EventRedPacket;
import com.zalveren.bunnylive.model.event.EventRoomMessage;
import com.zalveren.bunnylive.model.event.EventRoomPrice;
import com.zalveren.bunnylive.model.event.EventRoomUrl;
import com.zalveren.bunnylive.model.event.EventSetRoomStatus;
import com.zalveren.bunnylive.model.event.EventShare;
import com.zalveren.bunnylive.model.event.EventSwitchPKRoom;
import com.zalveren.bunnylive.model.event.KickOut;
import com.zalveren.bunnylive.model.event.Parameter;
import com.zalveren.bunnylive.model.event.PlatformAccountBind;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.third.share.FacebookShare;
import com.zalveren.bunnylive.twitter.TwitterShare;
import com.zalveren.bunnylive.ui.fragment.AlertDialogFragment;
import com.zalveren.bunnylive.ui.fragment.BeautyFragment;
import com.zalveren.bunnylive.ui.fragment.ConnectNetOutTimeFragment;
import com.zalveren.bunnylive.ui.fragment.EndFragment;
import com.zalveren.bunnylive.ui.fragment.EndLiveFragment;
import com.zalveren.bunnylive.ui.fragment.LiveDialogFragment;
import com.zalveren.bunnylive.ui.fragment.MainDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PkInviteDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PkLiveFragment;
import com.zalveren.bunnylive.ui.fragment.PkRefuseDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PublicDF;
import com.zalveren.bunnylive.ui.fragment.RedPacketDialogFragment;
import com.zalveren.bunnylive.ui.fragment.RedPacketRankDialogFragment;
import com.zalveren.bunnylive.ui.fragment.RedPacketSplitDialogFragment;
import com.zalveren.bunnylive.ui.fragment.SVGAAnimFragment;
import com.zalveren.bunnylive.ui.fragment.TopPopupFragment;
import com.zalveren.bunnylive.ui.fragment.VideoFragment;
import com.zalveren.bunnylive.ui.fragment.WaitDialog;
import com.zalveren.bunnylive.ui.fragment.WatchEndFragment;
import com.zalveren.bunnylive.ui.view.InviteMoreDialogFragment;
import com.zalveren.bunnylive.ui.view.RoomSlideLayout;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.DialogUtil;
import com.zalveren.bunnylive.util.FileUtil;
import com.zalveren.bunnylive.util.FusedLocationClientHelper;
import com.zalveren.bunnylive.util.MPermissionCheckUtil;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.SoftKeyboardHelper;
import com.zalveren.bunnylive.util.Statistics;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.TimeUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.UploadTimeLogs;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.util.WindowUtil;
import com.zalveren.deliver.RTMPDeliver;
import com.zalveren.miaolive.util.KV;
import com.zing.zalo.zalosdk.oauth.FeedData;
import com.zing.zalo.zalosdk.oauth.OpenAPIService;
import com.zing.zalo.zalosdk.oauth.ZaloPluginCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间
 */

public class RoomActivity extends MobileActivity implements EndFragment.OnEndFragmentListener, RedPacketFragmentListener,
		EasyPermission.PermissionCallback, LiveDialogFragmentListener {
	// 推流 key 的随机部分
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();

	/**
	 * Method reference to stickerRunnable(), kept as one object in a field so stopSticker can hand
	 * the same instance to handler.removeCallbacks.
	 */
	Runnable stickerRunnable = this::stickerRunnable;
	/**
	 * Starts true so that the first connected broadcast after registerReceiver is swallowed. That
	 * broadcast describes the current state rather than a change, so only later reconnects make
	 * the receiver resume the video.
	 */
	boolean isFirstConnectNetwork = true;
	/**
	 * Stays -1 until the room lookup answers, then holds the room's isLiveBlack value; it is
	 * passed to the live wait dialog as "live_room_black_state".
	 */
	private int logoffFromCode = -1;
	/**
	 * Idx of the user who transferred the viewer here. It is sent once with travelWormhole after a
	 * successful room entry and then reset to 0, so a reconnect does not repeat it.
	 */
	private int transferUserIdx;
	/**
	 * 当前活动的片尾
	 */
	private EndFragment endLiveFragment;
	/**
	 * Broadcaster's camera and push fragment in video_container; it is null while a PK fragment
	 * has replaced it, and camera calls check for that.
	 */
	private LiveFragment liveFragment;
	/**
	 * Viewer-side player in video_container; it is null in broadcast mode and after changeToLive
	 * removes it.
	 */
	private VideoFragment videoFragment;
	/**
	 * Overlay that receives every updateRoomUI code; while it is null, those updates are silently
	 * dropped.
	 */
	private MainDialogFragment mainFragment;

	/**
	 * Non-null only during a PK; while set, the camera and light switches in onEvent(EventLive)
	 * are ignored.
	 */
	private PkLiveFragment pkLiveFragment;
	private PkInvite pkInvite;
	private PkInviteDialogFragment pkInviteDialogFragment;
	/**
	 * Session id of the current PK. While it is 0, the session filters in the PK message branches
	 * let every message through.
	 */
	private long pkOrderId;
	/**
	 * Push URL and its key, built together by generateLiveAddress. Both are rebuilt before each
	 * lockRoom, each invite reply and each return from PK.
	 */
	private String liveRtmp = null;
	private String liveKey = null;
	/**
	 * Anchor watched when the activity opened. closeRoom reports the watched anchor in its result
	 * only when it differs from this one.
	 */
	private int firstAnchorId;
	private Room liveRoom;
	private PublicDF mPublicDF;
	private BeautyFragment mSkinBeautyDFNew;
	private Location currentLocation = null;

	/**
	 * Non-null while an invite confirmation is on screen; a second invite arriving then is ignored
	 * rather than stacked.
	 */
	private AlertDialog inviteConfirmDialog = null;
	/**
	 * Filled in when the user answers an invite dialog with either button. Other screens read it
	 * through getInviteLiveInfo.
	 */
	private InviteLiveInfo inviteLiveInfo;

	private RoomSlideLayout mRoomSlideLayout;
	private SoftKeyboardHelper softKeyboardHelper;

	private AlertDialog rechargeDialog;

	/**
	 * Set by message 20049 and consumed by the next 20038 entry message. It is cleared even when
	 * the idx does not match, so it applies at most once.
	 */
	private Parameter specialUserParam = null;

	/**
	 * sharing is true while a share app is in front and makes onResume start the live.
	 * isTransfering is true between a room switch and its delayed enterRoom. hasOnLine gates
	 * sendRoomStatus. pkState blocks ending the live during a PK. isRetConnect comes from the
	 * entry result. ishowSticker marks a sticker in playback. hasShowPermission makes onResume's
	 * first-time work run once.
	 */
	private boolean isAcceptLiveInvite = false, hasPermission, sharing = false, isTransfering = false, hasOnLine,
			localCheck, pkState = false, isRetConnect, ishowSticker, hasShowPermission;

	private LiveDialogFragment liveWaitDF;
	private RedPacketDialogFragment redPacketDF;
	private RedPacketRankDialogFragment rankDialogFragment;

	/**
	 * Created on the main thread, so every delayed step posted here runs there. These are the 400
	 * ms enterRoom, the 400 ms lockRoom and the sticker chain, and destroyRoom clears all of them
	 * at once.
	 */
	private Handler handler = new Handler();
	/**
	 * Anchors the user can slide between. Positions from RoomSlideLayout index straight into this
	 * list, so it must hold no nulls.
	 */
	private ArrayList<Anchor> mAnchorList = new ArrayList<>();
	/**
	 * Lock settings sent by lockRoom: type, gift id, count and minutes. Ending the live resets
	 * type to 0, and addMainFragment copies type into liveRoom.
	 */
	public EventSetRoomStatus roomStatus = new EventSetRoomStatus();
	private NetworkChangeReceiver mNetworkChangeReceiver;

	/**
	 * True when the room lookup returned isLiveBlack 0; the live wait dialog receives it as
	 * "live_room_black".
	 */
	public boolean isLiveRoomBlack = false;
	/**
	 * Queue of sticker gifts; the head is the one currently shown, and it is removed only after
	 * its display time has passed.
	 */
	private List<Gift> stickerList = new LinkedList<Gift>();

	/**
	 * A null anchor still yields a non-null "anchor" bundle, so onCreate takes the watching branch
	 * with no anchor. Only an intent without that bundle starts broadcast mode.
	 */
	public static Intent getIntent(Context context, Anchor anchor) {
		Intent intent = new Intent(context, RoomActivity.class);
		Bundle bundle = new Bundle();
		if (anchor != null) {
			bundle.putParcelable("enter_room", anchor);
		}
		intent.putExtra("anchor", bundle);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Entry is marked false until the socket confirms it in message 20003.
		AppHolder.getInstance().setEnterRoom(false);
		// Registered before any work that might post events, and unregistered in destroyRoom.
		EventBus.getDefault().register(this);
		Window window = this.getWindow();
		// Start point for the load time reported by uploadTimeLogs; switchRoom resets it.
		entTime = System.currentTimeMillis();
		WindowUtil.setTranslucentStatusBar(window);
		setContentView(R.layout.activity_room);
		mRoomSlideLayout = findViewById(R.id.room_slide_layout_view);
		softKeyboardHelper = new SoftKeyboardHelper(mRoomSlideLayout, true);
		// Keyboard show and hide reach the overlay as codes 33 and 34, together with the keyboard
		// height.
		softKeyboardHelper.setSoftKeyboardStateListener((show, height) -> updateRoomUI(show ? 33 : 34, height));

		mNetworkChangeReceiver = new NetworkChangeReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Connectivity broadcasts drive NetworkChangeReceiver until destroyRoom unregisters it.
		registerReceiver(mNetworkChangeReceiver, intentFilter);

		liveRoom = new Room();
		liveRoom.setChatUserList(DataBase.getDbInstance(this).getRecentChatList());
		// online() subtracts this stored time from the current time when the user leaves or
		// switches room.
		KV.putValue("enter_room_time", System.currentTimeMillis());
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("anchor");
		// With the bundle present the user is watching. The watched anchor id and the global
		// current anchor both fall back to 0 when the bundle holds no anchor.
		if (bundle != null) {
			Anchor a = bundle.getParcelable("enter_room");
			liveRoom.setAnchor(a);

			// The follow list is optional, and null entries are skipped so indices in mAnchorList
			// stay valid for the slide layout.
			ArrayList<Anchor> followList = bundle.getParcelableArrayList("follow_list");
			if (Util.isLegal(followList)) {
				for (Anchor e : followList) {
					if (e == null) {
						continue;
					}
					mAnchorList.add(e);
				}
			}
			liveRoom.setWatchAnchorId(liveRoom.getAnchor() != null ? liveRoom.getAnchor().getUserIdx() : 0);
			AppHolder.getInstance().setCurrentAnchor(liveRoom.getAnchor());
			AppHolder.getInstance().setCurrentAchorIdx(liveRoom.getAnchor() != null ? liveRoom.getAnchor().getUserIdx() : 0);
			// Transfer source idx, 0 when absent; it is consumed after a successful entry in the
			// 20003 branch.
			transferUserIdx = intent.getIntExtra("room_from_transfer", 0);
			firstAnchorId = liveRoom.getWatchAnchorId();
		} else {
			liveRoom.setLive(true);
			getRoomAndServerId();
			liveRoom.setLiveType(1);
		}

		// Viewers get their player and overlay now. A broadcaster's overlay is added later by
		// startLive, once a LiveFragment exists.
		if (!liveRoom.isLive()) {
			addVideoFragment(liveRoom.getAnchor());
			addMainFragment();
		}

		mRoomSlideLayout.setAnchors(mAnchorList);
		// indexOf yields -1 when the current anchor is not in the follow list.
		mRoomSlideLayout.setAnchorIndex(mAnchorList.indexOf(liveRoom.getAnchor()));
		// Each slide position selects an anchor from mAnchorList and runs the same switch path as
		// any other room change.
		mRoomSlideLayout.setOnSlideListener(position -> {
			Log.e("room_svg", "onslide");
			switchRoom(mAnchorList.get(position));
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventRoomUrl eventRoomUrl) {
		List<RoomUser> roomUserList = liveRoom.getAnchorList();
		for (RoomUser roomUser : roomUserList) {
			if (roomUser.getIdx() == eventRoomUrl.getStarIdx()) {
				roomUser.setLiveFlv(eventRoomUrl.getUrl());
			}
		}
	}

	/**
	 * Passes both the anchor and the shared liveRoom to the player as arguments, and commits with
	 * state loss allowed so it also works after onSaveInstanceState.
	 */
	private void addVideoFragment(Anchor anchor) {
		videoFragment = new VideoFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("anchor", anchor);
		bundle.putSerializable("live_room", liveRoom);
		videoFragment.setArguments(bundle);

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.video_container, videoFragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Nothing plays once an end page is shown. A broadcaster with room effects turned off sees the
	 * gift as a chat line instead. Otherwise an existing SVGAAnimFragment queues the gift through
	 * putGift, or a new one is added with commitNow so the next gift finds it by tag immediately.
	 */
	public void showSVGAGift(Gift gift) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.findFragmentByTag(WatchEndFragment.class.getSimpleName()) != null
				|| fragmentManager.findFragmentByTag(EndLiveFragment.class.getSimpleName()) != null) {
			return;
		}
		int currentAnchorIdx = gift.getToUserIdx();
		int myIdx = User.get().getIdx();
		if ((liveRoom.isLive()) && !KV.getValue("room_effects_switch", true)) {
			addPublicChat(new Chat(gift));
		} else {
			Fragment fragment = fragmentManager.findFragmentByTag(SVGAAnimFragment.class.getSimpleName());
			if (fragment instanceof SVGAAnimFragment) {
				((SVGAAnimFragment) fragment).putGift(gift);
			} else {
				SVGAAnimFragment svgaAnimFragment = SVGAAnimFragment.getInstance(gift);
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.add(R.id.svga_animation, svgaAnimFragment, SVGAAnimFragment.class.getSimpleName());
				fragmentTransaction.commitNowAllowingStateLoss();
			}
		}
	}

	/**
	 * The overlay is refreshed with code 5 only when liveRoom.addChat accepts the message.
	 */
	public void addPublicChat(Chat chat) {
		if (liveRoom.addChat(this, chat)) {
			updateRoomUI(5, chat);
		}
	}

	/**
	 * 切换主播
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// A new intent for the anchor already being watched, or one with no anchor, is ignored.
		// Anything else goes through onEvent(EventChangeRoom), so the broadcasting check still
		// applies.
		super.onNewIntent(intent);
		Bundle bundle = intent.getBundleExtra("anchor");
		if (bundle != null) {
			Anchor anchor = bundle.getParcelable("enter_room");
			if (anchor == null) {
				return;
			}
			if (anchor.getUserIdx() == liveRoom.getWatchAnchorId()) {
				return;
			}
			onEvent(new EventChangeRoom(anchor));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventChangeRoom eventChangeRoom) {
		if (liveRoom.isLive()) {
			Tip.show(R.string.switch_error);
		} else {
			if (eventChangeRoom == null) return;
			if (isTransfering) {
				handler.removeMessages(0);
			}
			isTransfering = true;
			transferUserIdx = eventChangeRoom.getFromIdx();
			switchRoom(eventChangeRoom.getAnchor());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventSwitchPKRoom eventSwitchPKRoom) {
		if (eventSwitchPKRoom == null) {
			return;
		}
		switchRoom(eventSwitchPKRoom.getAnchor());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventCloseRoom eventCloseRoom) {
		if (eventCloseRoom.getCloseType() == 0) {
			if (liveWaitDF != null) {
				closeRoom();
			}
			if (mainFragment != null) {
				mainFragment.setCloseRoom(eventCloseRoom.isClose());
				if (mainFragment.countAniIsShowing()) {
					closeRoom();
				}
			}
		} else {
			boolean isCurrentAnchor = eventCloseRoom.getUseridx() == liveRoom.getWatchAnchorId();
			if (liveRoom.isLive() || !isCurrentAnchor) {
				updateRoomUI(3, null);
			} else {
				closeRoom();
			}
		}
	}

	/**
	 * The order matters. Online time is reported for the old room before enter_room_time is reset,
	 * and room data is cleared before the new anchor is set. The socket enter is delayed 400 ms
	 * after exitRoom and sends the avatar frame as bytes, empty when the user has none.
	 */
	public void switchRoom(Anchor anchor) {
		if (anchor == null) {
			return;
		}
		if (videoFragment != null) {
			videoFragment.switchRoom(anchor);
		}
		if (endLiveFragment != null) {
			removeFragment(endLiveFragment);
			endLiveFragment = null;
		}
		removeFragment(SVGAAnimFragment.class);

		entTime = System.currentTimeMillis();
		BaseSocket.getInstance().exitRoom();
		online();
		KV.putValue("enter_room_time", System.currentTimeMillis());

		liveRoom.clearRoomData();
		liveRoom.setAnchor(anchor);
		liveRoom.setPublicAnchor(null);
		liveRoom.setWatchAnchorId(anchor.getUserIdx());
		if (mainFragment != null && mainFragment.isAdded()) {
			mainFragment.updateRoomUI(16, anchor);
		}
		AppHolder.getInstance().setCurrentAnchor(anchor);
		AppHolder.getInstance().setCurrentAchorIdx(anchor.getUserIdx());
		handler.postDelayed(() -> {
			User user = User.get();
			BaseSocket.getInstance().enterRoom(anchor.getRoomId(), anchor.getServerId(),
					(user.getAvatarframe() == null ? "" : user.getAvatarframe()).getBytes());
			isTransfering = false;
		}, 400);
	}

	/**
	 * Idempotent: a second call does nothing while an overlay exists. The lock type is copied into
	 * liveRoom before the overlay receives it.
	 */
	private void addMainFragment() {
		if (mainFragment != null) {
			return;
		}

		mainFragment = new MainDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("live_room", liveRoom);
		liveRoom.setRoomStatus(roomStatus.getType());
		mainFragment.setArguments(bundle);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.svga_animation, mainFragment, MainDialogFragment.class.getSimpleName());
		fragmentTransaction.commitAllowingStateLoss();
	}

	public void generateLiveAddress() {
		User user = User.get();
		liveKey = MD5.encrypt(user.getIdx() + "" + System.currentTimeMillis() + SECURE_RANDOM.nextLong());
		liveRtmp = user.getLiveUrl().replace("%s", liveKey);
	}

	/**
	 * Turns a viewer into a broadcaster. The player and overlay are removed, and the permission
	 * request leads to addLivePreview, where isAcceptLiveInvite skips the wait dialog and starts
	 * the live at once.
	 */
	private void changeToLive() {
		isAcceptLiveInvite = true;
		liveRoom.setLive(true);
		if (videoFragment != null) {
			removeFragment(videoFragment);
			videoFragment = null;
		}
		dismissMainFragment();
		checkLivePermission();
		liveRoom.getAnchor().setLiveManager(false);
	}

	public void roomLiveManage() {
		// A positive startLiveCheck blocks starting and shows the timeout tip.
		if (DeviceUtil.startLiveCheck()) {
			Tip.show(R.string.live_timeout);
			return;
		}
		liveRoom.getPublicChatList().clear();
		// On API 23 and up, devices outside the three listed brands switch straight to live. Those
		// brands, and older systems, must pass both the voice and camera checks; otherwise the
		// user is sent to settings with request code 16062.
		if ((!Build.BRAND.equals("vivo") && !Build.BRAND.equals("OPPO") && !Build.BRAND.equals("htc") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) || (
				MPermissionCheckUtil.isVoicePermission() && MPermissionCheckUtil.isCameraPermission())) {
			liveRoom.setLiveType(3);
			changeToLive();
		} else {
			EasyPermission.gotoSetting(this, R.string.permission, R.string.setting, R.string.cancel, null, 16062);
		}
	}

	public void upPhoneBySelfCheckPermission() {
		// Re-queries the room first. An isLiveBlack of 0 only shows the blocked tip, and any other
		// value continues to roomLiveManage.
		addDisposable(
				HttpWrapper.checkRoom(User.get().getIdx())
						.subscribe(
								room -> {
									if (room.getIsLiveBlack() == 0) {
										Tip.show(R.string.black_live_tips);
									} else {
										roomLiveManage();
									}
								},
								(OnError) ex -> false)
		);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A kicked-out session is sent to login unless the current activity already is the login
		// screen.
		if (AppHolder.getInstance().isKitOut()) {
			if (!(mActivity instanceof LoginActivity)) {
				LoginManager.getInstance(mActivity).goToLogin(this.mActivity);
			}
		}
		// Runs once per activity. A broadcaster is asked for permissions, and a viewer loads gift
		// data instead.
		if (!hasShowPermission) {
			if (liveRoom.isLive()) {
				checkLivePermission();
			} else {
				GiftManager.getGiftManager(this).initGiftData();
			}
			hasShowPermission = true;
		}
		// Coming back from a share app ends the share step and starts the live.
		if (sharing) {
			sharing = false;
			startLive();
		}
	}

	private void checkLivePermission() {
		// Request code 103 ties the result back to onRequestPermissionsResult and then
		// onPermissionGranted or onPermissionDenied.
		EasyPermission permission = EasyPermission.with(this);
		permission.addRequestCode(103);
		permission.permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
		permission.rationale(getString(R.string.permission));
		permission.request();
	}

	@Override
	public void onPause() {
		// The keyboard is closed before the activity loses focus, which also fires the keyboard
		// listener's hide code.
		softKeyboardHelper.closeKeyBoard();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		destroyRoom();
		// 把上次进见房间的时间清零
		KV.putValue("enter_room_time", 0L);
		super.onDestroy();
	}

	/**
	 * Resets every AppHolder flag this screen set. Clearing the handler also cancels any pending
	 * enterRoom, lockRoom or sticker step, so none of them runs after destruction.
	 */
	private void destroyRoom() {
		currentLocation = null;
		if (liveRoom != null) {
			liveRoom.setLive(false);
		}

		if (endLiveFragment != null) {
			endLiveFragment = null;
		}

		handler.removeCallbacksAndMessages(null);
		AppHolder.getInstance().setEnterRoom(false);
		AppHolder.getInstance().setGameTip(false);
		AppHolder.getInstance().setCurrentAnchor(null);
		AppHolder.getInstance().setCurrentAchorIdx(0);
		AppHolder.getInstance().setMute(false);
		AppHolder.getInstance().setFLevel(false);
		AppHolder.getInstance().setFirstPwdRoomLive(true);
		EventBus.getDefault().unregister(this);

		if (mNetworkChangeReceiver != null) {
			unregisterReceiver(mNetworkChangeReceiver);
		}
	}

	/**
	 * This is called both from the room lookup and from the permission grant, and each call
	 * returns early until both permission and anchor are present.
	 */
	private void addLivePreview() {
		if (!hasPermission) {
			return;
		}

		if (liveRoom == null || liveRoom.getAnchor() == null) {
			return;
		}
		liveFragment = new LiveFragment();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.video_container, liveFragment, "LiveFragment");
		fragmentTransaction.commitAllowingStateLoss();

		// After an accepted invite or a room-manage switch the live starts directly, with type 0
		// and the location check on. Otherwise the wait dialog lets the user pick start options
		// and calls back through onStartLive.
		if (isAcceptLiveInvite) {
			onStartLive(0, true, false);
		} else {
			liveWaitDF = new LiveDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelable("anchor", liveRoom.getAnchor());
			bundle.putSerializable("live_room", liveRoom);
			bundle.putBoolean("live_room_black", isLiveRoomBlack);
			bundle.putInt("live_room_black_state", logoffFromCode);
			liveWaitDF.setArguments(bundle);
			liveWaitDF.setListener(this);
			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(liveWaitDF, LiveDialogFragment.class.getSimpleName());
			fragmentTransaction.commitAllowingStateLoss();
		}
	}


	/**
	 * Builds the broadcaster's own Anchor from the room record and the user profile. If the lookup
	 * fails, a blank Anchor is set, so the preview can still open.
	 */
	private void getRoomAndServerId() {
		User user = User.get();
		addDisposable(
				HttpWrapper.checkRoom(user.getIdx())
						.subscribe(
								room -> {
									Anchor anchor = new Anchor();
									anchor.setTheVoice(room.getTheVoice());
									anchor.setRoomId(room.getRoomId());
									anchor.setServerId(room.getId());
									anchor.setAnchorName(user.getNickname());
									anchor.setBigPic(user.getPhoto());
									anchor.setSmallPic(user.getPhoto());
									anchor.setUserIdx(user.getIdx());
									anchor.setLianMaiStatus(room.getLianMaiStatus());
									anchor.setHasLockPermission(room.getIsOpenLock() == 1);
									liveRoom.setAnchor(anchor);
									// 开启直播用自己的id
									liveRoom.setWatchAnchorId(user.getIdx());
									// An isLiveBlack of 0 marks the room as blocked; the raw value
									// is kept as well for the wait dialog.
									isLiveRoomBlack = room.getIsLiveBlack() == 0;
									logoffFromCode = room.getIsLiveBlack();
									AppHolder.getInstance().setCurrentAnchor(anchor);
									AppHolder.getInstance().setCurrentAchorIdx(anchor.getUserIdx());
									addLivePreview();
								},
								(OnError) ex -> {
									Anchor anchor = new Anchor();
									liveRoom.setAnchor(anchor);
									addLivePreview();
									return false;
								}));

	}

	private void changeLive(LiveChange change) {
		// Stops at the first anchor with the changed idx. The player switches only when that
		// anchor is the one being watched.
		List<RoomUser> roomUserList = liveRoom.getAnchorList();
		for (RoomUser roomUser : roomUserList) {
			if (roomUser.getIdx() == change.getAnchorIDx()) {
				roomUser.setLiveFlv(change.getLiveUrl());
				if (change.getAnchorIDx() == liveRoom.getWatchAnchorId()) {
					changeVideoStream(roomUser);
				}
				break;
			}
		}
	}

	public void changeLiveUrlForSetRoomStatus() {
		// Restarts the push after 300 ms with the current liveRtmp, typically right after
		// sendRoomStatus has made a new key.
		mRoomSlideLayout.postDelayed(() -> liveFragment.startLive(liveRtmp), 300);
	}

	/**
	 * Returns false with a tip until an anchor-up message has set hasOnLine. Minutes are sent as
	 * seconds plus one, so 5 minutes becomes 301, and the last argument is 1 only for the first
	 * locked-room live.
	 */
	public boolean sendRoomStatus() {
		User user = User.get();
		if (hasOnLine) {// 主播上线之后方能调用
			generateLiveAddress();
			BaseSocket.getInstance().lockRoom(roomStatus.getGiftId(), roomStatus.getNum(),
					liveRoom.getAnchor().getRoomId(), liveRoom.getAnchor().getUserIdx(),
					user.getLiveId(), roomStatus.getType(), liveKey, roomStatus.getMinSecod() * 60 + 1, AppHolder.getInstance().isFirstPwdRoomLive() ? 1 : 0);
			return true;
		} else {
			Tip.show(R.string.living);
			return false;
		}
	}

	public void changeVideoStream(RoomUser anchor) {
		if (videoFragment == null) return;
		videoFragment.changeWatchAnchor(anchor);
	}

	/**
	 * The cleanup steps run on every call: SVGA, dialogs, PK teardown and the overlay and player
	 * end calls. Only the first call creates an end page. The user's own broadcast gets
	 * EndLiveFragment; any other anchor gets WatchEndFragment, with platform 2 when the leaving
	 * anchor is unknown.
	 */
	public void showEndFragment(LeaveInfo info) {
		removeFragment(SVGAAnimFragment.class);
		DialogUtil.dismissAllDialogFragment(getSupportFragmentManager());
		DialogUtil.dismissDialog(inviteConfirmDialog, rechargeDialog);
		if (pkLiveFragment != null) {
			pkLiveFragment.onExitPKClicked();
			pkLiveFragment.endPk();
			removeFragment(pkLiveFragment);
			pkLiveFragment = null;
		}
		updateRoomUI(17, info);
		if (mainFragment != null) {
			mainFragment.watchAnchoeEnd();
		}
		if (videoFragment != null) {
			videoFragment.endWatching();
		}
		if (endLiveFragment != null) {
			return;
		}
		liveRoom.setLive(false);
		RoomUser anchor = info != null ? liveRoom.findRoomUserById(info.getAnchorId()) : null;
		if (liveRoom.getWatchAnchorId() == User.get().getIdx()) {
			endLiveFragment = EndLiveFragment.newInstance(liveRoom, info);
		} else {
			endLiveFragment =
					WatchEndFragment.newInstance(liveRoom.getAnchorList(), liveRoom.getWatchAnchorId(), mAnchorList,
							anchor != null ? anchor.getPlatform() : 2);
		}

		endLiveFragment.setFragmentListener(this);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.svga_animation, endLiveFragment, endLiveFragment.getClass().getSimpleName());
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Dismiss mainFragment.
	 */
	private void dismissMainFragment() {
		if (mainFragment != null) {
			removeFragment(mainFragment);
			mainFragment = null;
		}
	}

	/**
	 * Returns true after switching to the first anchor whose online value is non-zero, in list
	 * order. It returns false for a null room, an empty list or no anchor online.
	 */
	public boolean stayRoom(Room room) {
		if (room == null) {
			return false;
		}
		ArrayList<RoomUser> anchors = room.getAnchorList();
		if (Util.isEmpty(anchors)) {
			return false;
		}
		for (RoomUser anchor : anchors) {
			if (anchor.getOnline() == 0) {
				continue;
			}
			stayRoom(anchor);
			return true;
		}
		return false;
	}

	@Override
	public void stayRoom(RoomUser anchor){
		if (liveFragment != null) {
			removeFragment(liveFragment);
			liveFragment = null;
		}
		if (endLiveFragment != null) {
			removeFragment(endLiveFragment);
			endLiveFragment = null;
		}
		RedPacketSplitDialogFragment redPacketSplitDialogFragment = (RedPacketSplitDialogFragment)
				getSupportFragmentManager().findFragmentByTag("redPacketSplitDialogFragment");
		if (redPacketSplitDialogFragment != null) {
			redPacketSplitDialogFragment.dismiss();
		}
		if (mainFragment != null) {
			mainFragment.hideLiveControllerPop();
		}
		liveRoom.setLive(false);
		Anchor roomAnchor = liveRoom.getAnchor();
		roomAnchor.setUserIdx(anchor.getIdx());
		roomAnchor.setAnchorName(anchor.getNickname());
		roomAnchor.setSmallPic(anchor.getPhoto());
		roomAnchor.setBigPic(anchor.getPhoto());
		roomAnchor.setFlv(anchor.getLiveFlv());
		mainFragment.changeWatchAnchor(anchor);
		if (videoFragment == null) {
			addVideoFragment(roomAnchor);
		} else {
			if (roomAnchor.isLiveManager()) {
				videoFragment.hideManage();
			}
		}
	}

	/**
	 * Ignores null, so callers may pass fields that were never set.
	 */
	public void removeFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.remove(fragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	@Override
	public void endRoom() {
		if (liveFragment != null) {
			removeFragment(liveFragment);
			liveFragment = null;
		}
		if (endLiveFragment != null) {
			removeFragment(endLiveFragment);
			endLiveFragment = null;
		}
		closeRoom();
	}

	@Override
	public void upgradeSignAnchor() {
		closeRoom();
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("web_type", "join_us");
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Code 1 marks a locked-room top layer, which swaps the button sides of the exit dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			EventExitRoom eventExitRoom = new EventExitRoom();
			if (mainFragment != null) {
				if (mainFragment.getTopLayerFragment() != null && mainFragment.getTopLayerFragment().getLockRoomStatu()) {
					eventExitRoom.setCode(1);
				} else {
					eventExitRoom.setCode(0);
				}
			}
			onEvent(eventExitRoom);
		}
		return false;
	}

	private void showToastMessage(String message) {
		showToastMessage(message, Toast.LENGTH_SHORT);
	}

	/**
	 * Shows a centered toast; the gravity is set on the same Toast object right after show().
	 */
	private void showToastMessage(String message, int length) {
		Toast toast = Toast.makeText(this, message, length);
		toast.show();
		toast.setGravity(Gravity.CENTER, 0, 0);
	}

	/**
	 * 关闭房间
	 */
	private void closeRoom() {
		// Online time is reported before the socket exit. The result code is 100 with "anchorId"
		// set to the watched anchor only if the user moved away from the first one: entering on
		// anchor 5 and sliding to 9 returns 9, staying on 5 returns 0. clearRoomActivityTask then
		// ends the screen.
		liveRoom.setLive(false);
		online();
		BaseSocket.getInstance().exitRoom();
		AppHolder.getInstance().setEnterRoom(false);
		if (redPacketDF != null) {
			redPacketDF.stopRaining();
		}
		if (videoFragment != null) {
			videoFragment.stop();
		}
		Intent intent = new Intent();
		intent.putExtra("anchorId", liveRoom != null ? (firstAnchorId != liveRoom.getWatchAnchorId() ? liveRoom.getWatchAnchorId() : 0) : 0);
		setResult(100, intent);
		AppHolder.getInstance().clearRoomActivityTask();
	}

	/**
	 * 离开房间操作
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventExitRoom event) {
		// A viewer leaves at once. A broadcaster gets a confirmation: code 0 puts "end live" on
		// the left button, while other codes show the locked-room warning with "end live" on the
		// right. Either way ending is refused during a PK, and otherwise the lock type is reset,
		// the socket is told and both fragments are ended.
		if (liveRoom.isLive()) {
			if (event.getCode() == 0) {
				mPublicDF = PublicDF.getInstance();
				mPublicDF.setTextTitLe(new DialogDataBean(getString(R.string.exit_live_room_title), null, 0));
				mPublicDF.setTextLeft(new DialogDataBean(getString(R.string.endLiveText), null, 0));
				mPublicDF.setTextRight(new DialogDataBean(getString(R.string.cancel), "#FF166E", 15));
				mPublicDF.setOnclickButton(new PublicDF.OnClickButtonInterFace() {
					@Override
					public void onclickLeft() {
						if (pkState) {
							Tip.show(getString(R.string.pk_end_tips));
						} else {
							roomStatus.setType(0);
							BaseSocket.getInstance().downPhone();
							liveRoom.setLive(false);
							if (RoomActivity.this.mainFragment != null) {
								RoomActivity.this.mainFragment.updateRoomUI(209, null);
							}
							if (RoomActivity.this.liveFragment != null) {
								RoomActivity.this.liveFragment.endLive();
							}
						}

					}

					@Override
					public void onclickRight() {

					}
				});
				mPublicDF.show(getSupportFragmentManager());
			} else {
				PublicDF publicDF = PublicDF.getInstance();
				publicDF.setTextTitLe(new DialogDataBean(getString(R.string.pwdroom_violation_prompt), null, 0));
				publicDF.setTextLeft(new DialogDataBean(getString(R.string.cancel), null, 15));
				publicDF.setTextRight(new DialogDataBean(getString(R.string.endLiveText), "#FF0000", 15));
				publicDF.setOnclickButton(new PublicDF.OnClickButtonInterFace() {
					@Override
					public void onclickLeft() {
					}

					@Override
					public void onclickRight() {
						if (pkState) {
							Tip.show(getString(R.string.pk_end_tips));
						} else {
							roomStatus.setType(0);
							BaseSocket.getInstance().downPhone();
							liveRoom.setLive(false);
							if (RoomActivity.this.mainFragment != null) {
								RoomActivity.this.mainFragment.updateRoomUI(209, null);
							}
							if (RoomActivity.this.liveFragment != null) {
								RoomActivity.this.liveFragment.endLive();
							}
						}

					}
				});
				publicDF.show(getSupportFragmentManager());
			}
		} else {
			closeRoom();
		}
	}

	/**
	 * Time of entry or of the last room switch, used only for uploadTimeLogs.
	 */
	private long entTime;

	/**
	 * Reports the time since enter_room_time in milliseconds. Entered at 1,000,000 and leaving at
	 * 1,090,000 reports 90,000. A non-positive difference or a missing anchor reports nothing.
	 */
	private void online() {
		long enterRoomTime = KV.getValue("enter_room_time", 0L);
		long onlineTime = System.currentTimeMillis() - enterRoomTime;
		if (onlineTime <= 0L) {
			return;
		}
		if (liveRoom == null) {
			return;
		}
		Anchor anchor = liveRoom.getAnchor();
		if (anchor == null) {
			return;
		}
		Statistics.online(this, User.get().getIdx(), anchor.getRoomId(), anchor.getUserIdx(), (int) onlineTime);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventRoomMessage message) {
		AppHolder application = (AppHolder) getApplication();
		User user = User.get();
		if (user == null) {
			return;
		}
		int msgType = message.getMsgType();
		Object msgContent = message.getMsgContent();
		switch (msgType) {
			// A repeated entry result clears the room data first. Result 0 and 1 set the reconnect
			// flag. Result 4 records the kick and closes the task. Result 2 while watching shows
			// the end page. Only the last branch marks the room as entered and sends a pending
			// transfer. Every result then asks for the red packet list.
			case 20003: {
				if (application.isEnterRoom()) {
					liveRoom.clearRoomData();
					updateRoomUI(msgType, msgContent);
				}
				int result = (int) msgContent;
				if (result == 0) {
					isRetConnect = true;
				} else if (result == 1) {
					isRetConnect = false;
				} else if (result == 4) {
					AppHolder.getInstance().addKickedOutInfos(new KickedOutInfo(liveRoom.getAnchor().getUserIdx(),
							System.currentTimeMillis()));
					showToastMessage(getResources().getString(R.string.kickout));
					AppHolder.getInstance().clearRoomActivityTask();
				} else if (result == 2 && !liveRoom.isLive()) {
					showEndFragment(null);
				} else {
					application.setEnterRoom(true);
					if (transferUserIdx > 0) {
						BaseSocket.getInstance().travelWormhole(transferUserIdx, false);
						transferUserIdx = 0;
					}
				}
				BaseSocket.getInstance().requestPacketList(User.get().getIdx());
				if (WeekStarManager.getManager().isWeekStar(liveRoom.getWatchAnchorId())) {
					updateRoomUI(26, null);
				}
				AppsFlyerUtil.newUserEnterEvent("enter_videoroom_new");
				break;
			}
			// Adds the user batch, copies the user's own led value from it and refreshes the
			// overlay with this code and then codes 1 and 4.
			case 20004: {
				List<RoomUser> roomUsers = (List<RoomUser>) msgContent;
				liveRoom.addRoomUser(roomUsers);
				for (RoomUser roomUser : roomUsers) {
					if (roomUser.getIdx() == user.getIdx()) {
						User.get().setLed(roomUser.getLed());
						break;
					}
				}
				updateRoomUI(message.getMsgType(), null);
				updateRoomUI(1, null);
				updateRoomUI(4, null);
				break;
			}
			// A joining user refreshes the list with code 3 only when addRoomUser reports a
			// change; a leaving user follows the same rule.
			case 20005: {
				RoomUser roomUser = (RoomUser) msgContent;
				if (liveRoom.addRoomUser(roomUser)) {
					updateRoomUI(3, roomUser);
				}
				break;
			}
			case 20006: {
				int roomUserID = (int) msgContent;
				if (liveRoom.removeRoomUser(roomUserID)) {
					updateRoomUI(3, null);
				}
				break;
			}

			case 20012: {
				handleErrorMessage((Parameter) msgContent);
				break;
			}

			// An anchor went on mic. A matching room user adds or refreshes the anchor entry. When
			// it is the user, a location is fetched and either the lock settings are sent after
			// 400 ms or the push starts; the lock path runs only for lock type 1 and not on
			// reconnect. The position sent is 0,0 unless the location check is on and a location
			// was found. The anchor is then marked online with audio, with led 0 turned into 50.
			case 20010: {
				AnchorUpInfo anchorUpInfo = (AnchorUpInfo) msgContent;
				RoomUser anchor = liveRoom.findAnchorById(anchorUpInfo.getToIdx());
				int mIdx = user.getIdx();
				int toIdx = anchorUpInfo.getToIdx();
				RoomUser roomUser = liveRoom.findRoomUserById(toIdx);
				if (roomUser != null) {
					if (anchor != null) {
						anchor.setLed(roomUser.getLed());
					} else {
						liveRoom.addAnchor(roomUser);
						anchor = roomUser;
					}
				}
				if (anchor != null) {
					if (toIdx == mIdx) {
						currentLocation = FusedLocationClientHelper.getLocation();
						if (roomStatus.getType() == 1 && !isRetConnect) {
							handler.postDelayed(() -> {
								liveRoom.setPasswordSet(false);
								BaseSocket.getInstance().lockRoom(roomStatus.getGiftId(), roomStatus.getNum(),
										liveRoom.getAnchor().getRoomId(), liveRoom.getAnchor().getUserIdx(),
										user.getLiveId(), roomStatus.getType(), liveKey,
										roomStatus.getMinSecod() * 60 + 1, AppHolder.getInstance().isFirstPwdRoomLive() ? 1 : 0);
							}, 400);
						} else {
							startLiveStream();
						}
						if (localCheck && currentLocation != null) {
							BaseSocket.getInstance().setUserPosition(currentLocation.getLongitude(), currentLocation.getLatitude());
						} else {
							BaseSocket.getInstance().setUserPosition(0, 0);
						}
					} else if (anchorUpInfo.getFromIdx() == mIdx && anchorUpInfo.getFromIdx() != toIdx
							&& anchorUpInfo.getRet() > 0) {
						showToastMessage(getString(R.string.announcer_connect));
					}
					hasOnLine = true;
					anchor.setOnline(1);
					anchor.setLiveFlv(anchorUpInfo.getPlayFlv());
					anchor.setAudioOn(true);
					if (anchor.getLed() == 0) {
						anchor.setLed(50);
					}
					if (anchorUpInfo.isPublic()) {
						anchor.setPublicMic(true);
						liveRoom.setPublicAnchor(anchor);
						if (mainFragment != null) {
							mainFragment.showAnchorListEnter(anchor);
						}
					} else {
						anchor.setPublicMic(false);
					}
					liveRoom.sortAnchorList();
					updateRoomUI(4, null);
				}
				break;
			}

			// The user is told only when someone else took them off mic. Viewers with led 50, 60
			// or 100, or VIP level 130, keep the anchor in the list as offline; everyone else
			// drops it. The watched anchor leaving shows the end page and stops the lock
			// countdown.
			case 20015: {
				LeaveInfo leavePh = (LeaveInfo) msgContent;
				int userIdx = leavePh.getAnchorId();
				long uid = User.get().getIdx();
				if (userIdx == uid && userIdx != leavePh.getFromIdx()) {
					showToastMessage(getString(R.string.disconnectLine));
				}
				RoomUser target = liveRoom.findAnchorById(userIdx);
				if (target != null) {
					int led = user.getLed();
					if (led == 50 || led == 60 || led == 100 || VipManager.get().getVipLevel()== 130) {
						target.setOnline(0);
						target.setAudioOn(false);
						liveRoom.sortAnchorList();
					} else {
						liveRoom.removeAnchor(target);
					}
					updateRoomUI(4, null);
				}
				RoomUser roomUser = liveRoom.getPublicAnchor();
				if (roomUser != null && roomUser.getIdx() == userIdx) {
					roomUser.setPublicMic(false);
					liveRoom.setPublicAnchor(null);
					liveRoom.sortAnchorList();
					if (mainFragment != null) {
						mainFragment.showAnchorListEnter(null);
					}
				}
				if (userIdx == liveRoom.getWatchAnchorId()) {
					showEndFragment(leavePh);
					if (mainFragment != null && mainFragment.isAdded()) {
						mainFragment.closeLockRoomCountDownTimer();
					}
				}
				closeInviteMore();
				break;
			}
			// A broadcaster who is not a room manager and is not reconnecting first invites
			// themself up, flagged public when an online public anchor exists. Anchors are merged
			// and the public one is found. A viewer whose watched anchor is not online moves to
			// another one through stayRoom and returns without the trailing refresh. The stream is
			// switched only when the RTMP forms of the two URLs differ.
			case 20016: {
				AppHolder.getInstance().delKickedOutInfos(liveRoom.getAnchor().getUserIdx());
				AppsFlyerUtil.trackEvent("enter_video_room", 1);
				if (!liveRoom.getAnchor().isLiveManager() && liveRoom.isLive()) {
					RoomUser publicAnchor = liveRoom.getPublicAnchor();
					int isPublic = (publicAnchor != null && publicAnchor.getOnline() > 0) ? 1 : 0;
					if (isPublic != 0) {
						showToastMessage(getString(R.string.live_public_online));
					}
					if (!isRetConnect) {
						BaseSocket.getInstance().inviteUpPhone(user.getIdx(), isPublic, user.getLiveId(), liveKey.getBytes());
					}
				}
				List<RoomUser> anchors = (List<RoomUser>) msgContent;
				liveRoom.addAnchor(anchors);
				RoomUser watchAnchor = null;
				for (RoomUser roomUser : anchors) {
					if (roomUser.isPublicMic()) {
						liveRoom.setPublicAnchor(roomUser);
					}
					if (roomUser.getIdx() == liveRoom.getWatchAnchorId() && roomUser.getOnline() != 0) {
						watchAnchor = roomUser;
					}
				}
				liveRoom.sortAnchorList();
				if (!liveRoom.getAnchor().isLiveManager()) {
					if (!liveRoom.isLive()) {
						if (watchAnchor == null) {
							int watchAnchorId = liveRoom.getWatchAnchorId();
							if (stayRoom(liveRoom) && watchAnchorId > 0) {
								showToastMessage(getResources().getString(R.string.anchor_left));
							}
							return;
						}
						if (watchAnchor.getOnline() == 2 && videoFragment != null) {
							videoFragment.anchorLeave();
						}
						String liveFlv = watchAnchor.getLiveFlv();
						liveFlv = StringUtil.convertToRtmp(liveFlv);
						String flv = liveRoom.getAnchor().getFlv();
						flv = StringUtil.convertToRtmp(flv);
						if (Util.isLegal(liveFlv) && !liveFlv.equals(flv)) {
							changeVideoStream(watchAnchor);
						}
						liveRoom.setWatchAnchorId(watchAnchor.getIdx());
						BaseSocket.getInstance().showEnterLiveRoom(-1, watchAnchor.getIdx(), user.getIdx());
					}
				} else if (!liveRoom.isLive()) {
					stayRoom(liveRoom);
				}
				updateRoomUI(40, null);
				uploadTimeLogs();
				break;
			}
			// Ignored while broadcasting, while a dialog is already up or when the invite is for
			// someone else. A new key is made first because the reply carries it, and an end page
			// refuses automatically with 0. Result 2 and result 1 pick different texts, led 100 or
			// 50 uses the manager text, and any other result is dropped.
			case 20017: {
				if (liveRoom.isLive()) {
					return;
				}
				InviteInfo inviteInfo = (InviteInfo) msgContent;
				if (inviteInfo == null || inviteConfirmDialog != null) {
					return;
				}
				if (inviteInfo.getToIdx() != user.getIdx()) {
					return;
				}
				generateLiveAddress();
				int fromIdx = inviteInfo.getFromIdx();
				int inviteType = inviteInfo.getInviteType();
				int liveId = user.getLiveId();
				if (endLiveFragment != null) { // 结束页显示时拒绝连麦邀请
					BaseSocket.getInstance().replyUpPhone(fromIdx, inviteType, 0, liveId, liveKey.getBytes());
					return;
				}
				RoomUser roomUser = liveRoom.findRoomUserById(fromIdx);
				if (roomUser == null) {
					return;
				}
				String nickname = roomUser.getNickname();
				String content = null;
				if (inviteInfo.getResult() == 2) {
					content = getString(R.string.anchor_comfirm, nickname);
				} else if (inviteInfo.getResult() == 1) {
					int led = user.getLed();
					content = getString(R.string.confirm, nickname);
					if (led == 100 || led == 50) {
						content = getString(R.string.confirm_manager, nickname);
					}
				}
				if (TextUtils.isEmpty(content)) {
					return;
				}

				Fragment fragment = getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.class.getSimpleName());
				if (fragment instanceof AlertDialogFragment) {
					((AlertDialogFragment) fragment).dismissAllowingStateLoss();
				}

				// Fast double taps are ignored. Accepting still fails when startLiveCheck is true,
				// and then returns before the invite info is stored.
				DialogInterface.OnClickListener listener = (dialog, which) -> {
					if (ButtonQuickClickUtil.isFastDoubleClick()) {
						return;
					}
					inviteConfirmDialog = null;
					if (which == DialogInterface.BUTTON_POSITIVE) {
						if (DeviceUtil.startLiveCheck()) {
							Tip.show(R.string.live_timeout);
							return;
						}
						liveRoom.setLiveType(2);
						changeToLive();
					}
					inviteLiveInfo = new InviteLiveInfo(fromIdx, inviteType, liveId, liveKey);
				};
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(content);
				builder.setCancelable(false);
				builder.setNegativeButton(R.string.refuse, listener);
				builder.setPositiveButton(R.string.agree, listener);
				inviteConfirmDialog = builder.create();
				inviteConfirmDialog.setCanceledOnTouchOutside(false);
				inviteConfirmDialog.show();
				mRoomSlideLayout.restore();
				break;
			}
			case 20007:
			case 20013: {
				// Private chat is kept out of the public list and sent with code 7. Idx 0 is
				// treated as a system sender. Messages from others need the sender in the room.
				// Messages the user sent fill in the receiver. Public chat takes sender details,
				// reward chat goes to code 11 and the rest join the public list.
				Chat chat = (Chat) msgContent;
				if (TextUtils.isEmpty(chat.getContent())) {
					return;
				}
				int type = chat.getType();
				if (type == Chat.CHAT_PRIVATE) {
					if (BlackListManager.getInstance().isInBlackList(chat.getFromUserIdx())) {
						return;
					}
					if (chat.getFromUserIdx() == 0) {
						chat.setFromUserName(getString(R.string.system));
						chat.setToUserIdx(user.getIdx());
					} else if (chat.getFromUserIdx() != user.getIdx()) {
						RoomUser roomUser = liveRoom.findRoomUserById(chat.getFromUserIdx());
						if (roomUser != null) {
							chat.setFromUserName(roomUser.getNickname());
							chat.setFromHead(roomUser.getPhoto());
							chat.setFromSex(roomUser.getSex());
							chat.setFromLevel(roomUser.getLevel());
							chat.setFromGrandLevel(roomUser.getGrandLevel());
						} else {
							return;
						}
					} else {
						chat.setFromHead(User.get().getPhoto());
						RoomUser roomUser = liveRoom.findRoomUserById(chat.getToUserIdx());
						if (roomUser != null) {
							chat.setToUserName(roomUser.getNickname());
							chat.setToHead(roomUser.getPhoto());
							chat.setToSex(roomUser.getSex());
							chat.setToLevel(roomUser.getLevel());
							RoomUser self = liveRoom.findRoomUserById(user.getIdx());
							if (self != null) {
								chat.setFromGrandLevel(self.getGrandLevel());
							}
						} else {
							return;
						}
					}
					updateRoomUI(7, chat);
					return;
				} else if (type == Chat.CHAT_PUBLIC) {
					RoomUser roomUser = liveRoom.findRoomUserById(chat.getFromUserIdx());
					if (roomUser == null) {
						return;
					}
					chat.setFromUserName(roomUser.getNickname());
					chat.setFromLevel(roomUser.getLevel());
					chat.setMedalIcon(roomUser.getMedalIcon());
					chat.setFromGrandLevel(roomUser.getGrandLevel());
				}
				if (type == Chat.CHAT_REWARD) {
					updateRoomUI(11, chat);
					return;
				}
				addPublicChat(chat);
				break;
			}
			case 20026: {
				// A new like replaces a like at the first position of the public list and is
				// flagged as changed, so repeated likes fill one row instead of many.
				int roomUserIdx = ((Number) msgContent).intValue();
				RoomUser roomUser = liveRoom.findRoomUserById(roomUserIdx);
				if (roomUser != null) {
					Chat chat = new Chat(Chat.CHAT_LIKE);
					chat.setFromLevel(roomUser.getLevel());
					chat.setFromUserIdx(roomUser.getIdx());
					chat.setFromUserName(roomUser.getNickname());
					chat.setContent(getResources().getString(R.string.love_press));
					chat.setMedalIcon(roomUser.getMedalIcon());
					chat.setFromGrandLevel(roomUser.getGrandLevel());
					List<Chat> publicChatList = liveRoom.getPublicChatList();
					if (publicChatList.size() > 0) {
						Chat first = publicChatList.get(0);
						if (first.getType() == Chat.CHAT_LIKE) {
							chat.setItemChanged(true);
							publicChatList.remove(first);
						}
					}
					addPublicChat(chat);
				}
				break;
			}
			case 20030: {
				// The first parameter is the anchor idx and the second is the audio state. The
				// anchor list is re-sorted, so the order can change with audio.
				Parameter parameter = (Parameter) msgContent;
				int idx = (Integer) parameter.getFirst();
				RoomUser anchor = liveRoom.findAnchorById(idx);
				if (anchor != null) {
					anchor.setAudioOn((Boolean) parameter.getSecond());
					liveRoom.sortAnchorList();
					updateRoomUI(4, null);
				}
				break;
			}

			case 20031: { // 主播离开房间
				// A second parameter of 1 pauses the watched stream as "anchor left", and any
				// other value resumes it. Nothing happens without a player or with an end page
				// shown.
				int watchAnchorIdx = liveRoom.getWatchAnchorId();
				if (videoFragment != null && endLiveFragment == null) {
					Parameter parameterLeave = (Parameter) msgContent;
					int anchorIdx = (Integer) parameterLeave.getSecond();
					int leaveIdx = (Integer) parameterLeave.getFirst();
					if (leaveIdx == watchAnchorIdx) {
						if (anchorIdx == 1) {
							videoFragment.anchorLeave();
						} else {
							videoFragment.anchorComeBack();
						}
					}
				}
				break;
			}
			case 20032:
			case 20033: {
				// 20032 carries a long cash count and 20033 an int baby count; the overlay is
				// refreshed only for the watched anchor.
				Parameter numParameter = (Parameter) msgContent;
				int anchorId = (Integer) numParameter.getFirst();
				RoomUser r = liveRoom.findAnchorById(anchorId);
				if (r != null) {
					if (message.getMsgType() == 20032) {
						r.setCashCount((Long) numParameter.getSecond());
					} else {
						r.setBabyCount((Integer) numParameter.getSecond());
					}

					int watchAnchorId = liveRoom.getWatchAnchorId();
					if (anchorId == watchAnchorId) {
						updateRoomUI(8, r);
					}
				}
				break;
			}
			case 20043: {
				// Gifts from platform 2 are looked up in the local catalog, and others take name
				// and animation from the message. A gift with an animation plays as SVGA; the rest
				// go to the overlay as code 20009.
				Gift gift = (Gift) msgContent;
				Gift mGift;
				if (2 == gift.getnFromPlat()) {
					mGift = GiftManager.getGiftManager(this).getGiftWithId(gift.getGiftId());
				} else {
					mGift = new Gift();
					mGift.setName(gift.getName());
					mGift.setGiftCartoon(gift.getGiftCartoon());
				}
				if (mGift == null) {
					return;
				}
				if (Util.isLegal(mGift.getGiftCartoon())) {
					gift.setName(mGift.getName());
					gift.setGiftCartoon(mGift.getGiftCartoon());
					showSVGAGift(gift);
					return;
				}
				updateRoomUI(20009, gift);
				break;
			}
			case 20044:
				break;
			case 20045: {
				// The anchor idx arrives as a decimal string here, unlike the integer contents of
				// the other branches.
				int anchorIdx = Integer.valueOf((String) message.getMsgContent());
				RoomUser anchor = liveRoom.findAnchorById(anchorIdx);
				if (anchor != null && anchor.getOnline() != 0 && mainFragment != null) {
					mainFragment.changeWatchAnchor(anchor);
				}
				break;
			}
			case 40013:
				// Content of any other type is ignored.
				if (!(msgContent instanceof LiveChange))
					break;
				LiveChange liveChange = (LiveChange) msgContent;
				changeLive(liveChange);
				break;
			case 20009:
			case 1020600: {
				// Platform 2 gifts use the active catalog for tab 200 and the normal one
				// otherwise. Other platforms get a placeholder gift whose icons and animation are
				// all the message's image URL. Gift id 375 also sends its count with code 20522.
				Gift gift = (Gift) msgContent;
				Gift mGift;
				if (2 == gift.getnFromPlat()) {
					if (gift.getTabid() == 200) {
						mGift = GiftManager.getGiftManager(this).getActiveGiftWithId(gift.getGiftId());
					} else {
						mGift = GiftManager.getGiftManager(this).getGiftWithId(gift.getGiftId());
					}
				} else {
					mGift = new Gift();
					mGift.setName("gift");
					mGift.setUnit("gift");
					mGift.setHotIcon(gift.getpUrl());
					mGift.setGiftCartoon(gift.getpUrl());
					mGift.setIcon(gift.getpUrl());
					gift.setHotIcon(gift.getpUrl());
				}
				if (mGift == null) {
					return;
				}
				if (!TextUtils.isEmpty(mGift.getStickerFile()) && ((gift.getToUserIdx() == liveRoom.getWatchAnchorId()) || (gift.getFromUserIdx() == liveRoom.getWatchAnchorId()))){
					stickerList.add(mGift);
					// A sticker is queued for every gift to or from the watched anchor that has
					// one. Playback starts when nothing is showing. Later entries are reached by
					// stickerRunnable's chain.
					if(!ishowSticker){
						stickerRunnable();
					}
				}

				// Sender, receiver and room anchor must all be known before any display; otherwise
				// only the sticker queue was affected.
				RoomUser from = liveRoom.findRoomUserById(gift.getFromUserIdx());
				RoomUser to = liveRoom.findRoomUserById(gift.getToUserIdx());
				Anchor anchor = liveRoom.getAnchor();
				if (from != null && to != null && anchor != null) {
					gift.setName(mGift.getName());
					gift.setUnit(mGift.getUnit());
					gift.setFromName(from.getNickname());
					gift.setFromLevel(from.getLevel());
					gift.setFromGrandLevel(from.getGrandLevel());
					gift.setHeadUrl(from.getPhoto());
					gift.setToName(to.getNickname());
					gift.setIcon(mGift.getIcon());
					gift.setGiftVoice(mGift.getGiftVoice());
					gift.setHotIcon(mGift.getHotIcon());
					// 主播如果没在当前直播间非主播端则不播放礼物音效
					if (!(TextUtils.isEmpty(gift.getGiftVoice())) && liveRoom.getWatchAnchorId() != gift.getToUserIdx()) {
						return;
					}
					if (gift.isSvgaGift() && Util.isLegal(mGift.getGiftCartoon())) {
						gift.setGiftCartoon(mGift.getGiftCartoon());
						showSVGAGift(gift);
					} else {
						updateRoomUI(msgType, gift);
					}
					if (gift.getGiftId() == 375) {
						updateRoomUI(20522, gift.getCount());
					}
				}

				break;
			}
			case 20022: {
				// Closes the keyboard before leaving so it does not outlive the room.
				showToastMessage(getResources().getString(R.string.room_video_set_room_anchor));
				ComponentUtil.closeKeyboard(this);
				closeRoom();
				break;
			}

			case 20027: {
				KickOut kickOut = (KickOut) msgContent;
				// When the kicked idx is the user, the kicker's name and idx appear in a long
				// toast and the room closes. Otherwise the kicked user is just removed.
				int fromIdx = kickOut.getFromIdx();
				int mIdx = kickOut.getKickOutIdx();
				if (mIdx == user.getIdx()) {
					RoomUser r = liveRoom.findRoomUserById(fromIdx);
					String nickName = "";
					if (r != null) {
						nickName = r.getNickname() + "(idx:" + r.getIdx() + ")";
					}
					showToastMessage(getResources().getString(R.string.kickout_from, nickName), Toast.LENGTH_LONG);
					closeRoom();
				} else {
					if (liveRoom.removeRoomUser(mIdx)) {
						ComponentUtil.closeKeyboard(this);
						updateRoomUI(3, null);
					}
				}
				break;
			}

			case 20029: {
				// The second parameter names the banned anchor, who is removed from the list; a
				// tip is shown if it was the watched one.
				Parameter parameterBan = (Parameter) msgContent;
				int uids = (Integer) parameterBan.getSecond();
				RoomUser anchor = liveRoom.findAnchorById(uids);
				if (anchor != null) {
					if (uids == liveRoom.getWatchAnchorId()) {
						Tip.show(R.string.live_ended);
					}
					liveRoom.removeAnchor(anchor);
					updateRoomUI(4, null);
				}
				break;
			}
			case 20035: {
				// Only a follow aimed at the user becomes a chat row, and it replaces a follow row
				// already at the first position, like the like handling.
				Parameter parameter = (Parameter) msgContent;
				int toIdx = (Integer) parameter.getSecond();
				if (toIdx == user.getIdx()) {
					int fromIdx = (Integer) parameter.getFirst();
					RoomUser roomUser = liveRoom.findRoomUserById(fromIdx);
					if (roomUser == null) {
						return;
					}
					Chat chat = new Chat(Chat.CHAT_ATTENTION);
					chat.setFromUserIdx(fromIdx);
					chat.setFromUserName(roomUser.getNickname());
					chat.setFromLevel(roomUser.getLevel());
					chat.setFromGrandLevel(roomUser.getGrandLevel());
					chat.setContent(getResources().getString(R.string.attention_you));
					chat.setToUserIdx(toIdx);
					List<Chat> publicChatList = liveRoom.getPublicChatList();
					if (publicChatList.size() > 0) {
						Chat first = publicChatList.get(0);
						if (first.getType() == Chat.CHAT_ATTENTION) {
							chat.setItemChanged(true);
							publicChatList.remove(first);
						}
					}
					addPublicChat(chat);
				}
				break;
			}
			case 20052: {
				// Only when the first user is the user does a row appear, showing the second user
				// as sender; both must be in the room.
				Parameter parameterPrivateOpen = (Parameter) msgContent;
				int user1 = (Integer) parameterPrivateOpen.getFirst();
				int user2 = (Integer) parameterPrivateOpen.getSecond();
				int mIdx = User.get().getIdx();
				if (user1 == mIdx) {
					RoomUser roomUser1 = liveRoom.findRoomUserById(user1);
					RoomUser roomUser2 = liveRoom.findRoomUserById(user2);
					if (roomUser1 == null || roomUser2 == null) {
						return;
					}
					Chat chat = new Chat();
					chat.setFromUserIdx(user2);
					chat.setFromUserName(roomUser2.getNickname());
					chat.setFromLevel(roomUser2.getLevel());
					chat.setFromGrandLevel(roomUser2.getGrandLevel());
					chat.setToUserIdx(mIdx);
					chat.setContent(getString(R.string.room_open_private_chat));
					addPublicChat(chat);
				}
				break;
			}

			// Announced only to the broadcaster, as the new public anchor or as the one who lost
			// it. The change is applied only when the new anchor differs from the current public
			// one.
			case 20036: {
				int toIdx = (int) msgContent;
				RoomUser toUser = liveRoom.findAnchorById(toIdx);
				if (toUser == null) {
					return;
				}
				RoomUser anchor = liveRoom.getPublicAnchor();
				if (liveRoom.isLive()) {
					if (toUser.getIdx() == user.getIdx()) {
						Tip.show(R.string.public_mic_set);
					} else if (anchor != null && anchor.getIdx() == user.getIdx()) {
						Tip.show(R.string.public_mic_marked);
					}
				}
				if (!toUser.equals(anchor)) {
					toUser.setPublicMic(true);
					if (anchor != null) {
						anchor.setPublicMic(false);
					}
					liveRoom.setPublicAnchor(toUser);
					if (mainFragment != null) {
						mainFragment.showAnchorListEnter(toUser);
					}
					liveRoom.sortAnchorList();
					updateRoomUI(4, null);
				}
				break;
			}

			case 20037: {
				ChannelUserEnter channelUserEnter = (ChannelUserEnter) msgContent;
				RoomUser roomUser = liveRoom.findRoomUserById(channelUserEnter.getUserIdx());
				if (roomUser == null) {
					return;
				}
				roomUser.setFromChannel(channelUserEnter.getFromChannel());
				break;
			}
			case 20038: {
				// startLevel 5 sets the global F-level flag, and the gift panel is refreshed. A
				// broadcaster ignores entries for other anchors' rooms. A mount is shown with code
				// 14. Without an image URL, a level under 30, 36 or 130 with idx at least 10000
				// (36 and 130 pass at any idx) gives a plain chat line. For example, level 12 with
				// idx 20000 gets a chat line, while level 40 goes to the effect path with code 13.
				UserEnterInfo userEnterInfo = (UserEnterInfo) msgContent;
				Log.e("room_svg", "进场消息");
				if (userEnterInfo.getUserIdx() == User.get().getIdx()) {
					if (userEnterInfo.getStartLevel() == 5) {
						AppHolder.getInstance().setFLevel(true);
					} else {
						AppHolder.getInstance().setFLevel(false);
					}
					if (mainFragment != null) {
						mainFragment.updateGiftPanleView();
					}
				}

				if (liveRoom.isLive() && userEnterInfo.getNextAnchorId() != liveRoom.getAnchor().getUserIdx()) {
					return;
				}

				RoomUser roomUser = liveRoom.findRoomUserById(userEnterInfo.getUserIdx());
				if (roomUser == null) {
					return;
				}
				if (this.specialUserParam != null) {
					if ((Integer) this.specialUserParam.getFirst() == roomUser.getIdx()) {
						userEnterInfo.setImgUrl((String) this.specialUserParam.getSecond());
					}
					this.specialUserParam = null;
				}

				if (userEnterInfo.getMountid() != 0) {
					roomUser.setMountid(userEnterInfo.getMountid());
					updateRoomUI(14, roomUser);
				}
				int chatLevel = roomUser.getLevel();
				if ((!Util.isLegal(userEnterInfo.getImgUrl()) && (chatLevel < 30 || chatLevel == 130 || chatLevel == 36)
						&& (roomUser.getIdx() >= 10000 || chatLevel == 130 || chatLevel == 36))
						|| (liveRoom.isLive() && userEnterInfo.getNextAnchorId() != User.get().getIdx()
						&& !KV.getValue("room_effects_switch", true))) {
					int idx = userEnterInfo.getUserIdx();
					boolean postEnter = EnterController.enter(idx, userEnterInfo.getNextAnchorId());

					// The line is posted when EnterController.enter allows it or when the entrant
					// is the user.
					if (postEnter || idx == user.getIdx()) {
						Chat chat = new Chat(Chat.CHAT_ENTER);
						chat.setFromUserIdx(roomUser.getIdx());
						chat.setFromUserName(roomUser.getNickname());
						chat.setFromLevel(roomUser.getLevel());
						chat.setMedalIcon(roomUser.getMedalIcon());
						chat.setFromGrandLevel(roomUser.getGrandLevel());
						if (userEnterInfo.getNextAnchorId() == user.getIdx()) {// 进入你房间的
							chat.setFromChannel(roomUser.getFromChannel());
							chat.setToUserIdx(userEnterInfo.getNextAnchorId());
							// 分享直播间
							if (userEnterInfo.getShareUserIdx() == -1) {
								chat.setContent(getResources().getString(R.string.entered));
							} else {
								chat.setContent(getString(R.string.share_anchor,
										roomUser.getNickname(), userEnterInfo.getShareNickName()));
							}
							// 进入房间的
						} else {
							chat.setContent(getResources().getString(R.string.someone_enter_room));
						}
						List<Chat> publicChatList = liveRoom.getPublicChatList();
						if (publicChatList.size() > 0) {
							Chat first = publicChatList.get(0);
							if (first.getType() == Chat.CHAT_ENTER) {
								if (first.getFromLevel() == 1) {
									chat.setItemChanged(true);
									publicChatList.remove(first);
								}
							}
						}
						addPublicChat(chat);
					}

				} else {
					roomUser.setEnterInfo(userEnterInfo);
					updateRoomUI(13, roomUser);
				}
				break;
			}
			case 20040: {
				// Packets are queued in liveRoom, and startRedRain shows one at a time; nothing is
				// queued once an end page is shown.
				if (endLiveFragment != null) {
					return;
				}
				EventRedPacket eventRedPacket = (EventRedPacket) msgContent;
				liveRoom.addRedPacket(eventRedPacket);
				startRedRain();
				break;
			}
			case 30001: {
				showPacketResult((RedPacketRanks) message.getMsgContent());
				break;
			}
			case 1020001: {
				// A PK invite is shown only while broadcasting an unlocked room with an overlay,
				// and never over an invite dialog already open.
				if (!liveRoom.isLive() || mainFragment == null || liveRoom.isLock()) {
					return;
				}

				String tag = PkInviteDialogFragment.class.getSimpleName();
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
				if (fragment != null) {
					return;
				}
				pkInvite = (PkInvite) msgContent;
				pkInviteDialogFragment = PkInviteDialogFragment.newInstance(pkInvite);
				pkInviteDialogFragment.show(getSupportFragmentManager());
				break;
			}
			case 1020002: {
				// Status 1 means accepted, and either party switches to PK. Any other status is a
				// refusal, shown only to the inviter. The overlay receives the message in both
				// cases.
				if (liveFragment == null) {
					return;
				}
				pkInvite = (PkInvite) msgContent;

				int userIdx = User.get().getIdx();
				if (pkInvite.getStatus() == 1) {
					if (pkInvite.getnToUserIdx() == userIdx || pkInvite.getnFromUserIdx() == userIdx) {
						liveToPk(msgContent);
					}
				} else if (pkInvite.getnFromUserIdx() == userIdx) {
					pkRefuse(msgContent);
				}
				updateRoomUI(message.getMsgType(), msgContent);

				break;
			}
			case 1020003: {
				// Messages for anchors other than the watched one are dropped. The order id is
				// then stored, so later PK messages can be filtered by session, and ending the
				// live is blocked.
				pkInvite = (PkInvite) msgContent;
				if (pkInvite != null && pkInvite.getnCurrentidx() != liveRoom.getWatchAnchorId()) {
					return;
				}
				pkOrderId = pkInvite.getOrderId();

				pkState = true;
				updateRoomUI(message.getMsgType(), msgContent);
				break;
			}
			case 1020004: {
				// Dropped for another anchor, or when an order id is known and the session
				// differs.
				PkEnd pkEnd = (PkEnd) msgContent;
				if (pkEnd != null && pkEnd.getnCurrentuseridx() != liveRoom.getWatchAnchorId()) {
					return;
				}
				if (pkEnd != null && pkOrderId != 0
						&& pkEnd.getnSessionid() != pkOrderId) {
					return;
				}
				updateRoomUI(message.getMsgType(), msgContent);
				break;
			}
			case 1020005: {
				// The inviting side gets an end tip, and the invited side's invite dialog is
				// closed.
				PkTimeOut pkTimeOut = (PkTimeOut) msgContent;
				updateRoomUI(1020005, msgContent);

				if (pkTimeOut.getnMajorUserIdx() == User.get().getIdx()) {
					Tip.show(R.string.pk_end);
				}
				if (pkTimeOut.getnMinorUserIdx() == User.get().getIdx()) { // 被邀请者
					closePkInviteFragment();
				}
				break;
			}
			case 1020006: {
				// Same filtering as the end message. An accepted message also adopts its session
				// id, so the first coin update sets pkOrderId when it was 0.
				PkCoin pkCoin = (PkCoin) msgContent;

				if (pkCoin != null && pkCoin.getnCurrentuseridx() != liveRoom.getWatchAnchorId()) {
					return;
				}

				if (pkCoin != null && pkOrderId != 0
						&& pkCoin.getnSessionid() != pkOrderId) {
					return;
				}

				pkOrderId = pkCoin.getnSessionid();
				updateRoomUI(message.getMsgType(), msgContent);
				break;
			}
			case 1020007: {
				// Unblocks ending the live before endPk applies its own order-id filter.
				pkState = false;
				endPk(message.getMsgType(), (EndPk) msgContent);
				break;
			}
			case 1020009: {
				PkVictor pkVictor = (PkVictor) msgContent;
				if (pkVictor != null && pkVictor.getUseridx() != liveRoom.getWatchAnchorId()) {
					return;
				}
				if (pkVictor != null && pkOrderId != 0
						&& pkVictor.getnSessionid() != pkOrderId) {
					return;
				}
				pkEffectItem(pkVictor);
				updateRoomUI(message.getMsgType(), msgContent);
				break;
			}
			case 20047: { // 用户升级
				// The user's grade and experience are updated only when the upgrade is their own.
				ExperienceInfo expInfo = (ExperienceInfo) msgContent;
				RoomUser r = liveRoom.findRoomUserById(expInfo.getUserIdx());
				if (r == null) {
					return;
				}
				r.setGrandLevel(expInfo.getGradeLevel());
				if (user.getIdx() == r.getIdx()) {
					user.setGradeLevel(expInfo.getGradeLevel());
					user.setCurExp(expInfo.getCurExp());
					user.setNextExp(expInfo.getNextExp());
				}
				updateRoomUI(message.getMsgType(), message.getMsgContent());
				break;
			}
			case 20049: {
				this.specialUserParam = (Parameter) msgContent;
				break;
			}

			case 40018:
				// 40018 sends an up-phone invite to the given anchor.
				inviteLive((RoomUser) msgContent);
				break;
			case 40000:
			case 40001:
			case 40002:
				// The overlay codes 40000 to 40003 are dropped during a room switch, and 40003
				// also needs an overlay.
				if (isTransfering) {
					return;
				}
				updateRoomUI(message.getMsgType(), message.getMsgContent());
				break;
			case 40003:
				if (mainFragment == null || isTransfering) {
					return;
				}
				updateRoomUI(message.getMsgType(), message.getMsgContent());
				break;
			default:
				updateRoomUI(message.getMsgType(), message.getMsgContent());
				break;
		}
	}


	/**
	 * The first parameter is an error code and the second is text. The recharge dialog is built
	 * once and only re-shown later; its negative button has no listener, so it just closes. 129
	 * becomes overlay code 15 and 208 shows its text. Any other code shows the text, 1000 also
	 * closes the room, and text containing the local error string sends code 40006.
	 */
	private void handleErrorMessage(Parameter parameter) {
		int userIdx = (Integer) parameter.getFirst();
		if (userIdx == 102) { // 没钱 没办法直播
			if (rechargeDialog != null) {
				if (!rechargeDialog.isShowing()) {
					rechargeDialog.show();
				}
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.noSufficientGold));
			builder.setNegativeButton(R.string.dialog_recharge_now, null);
			builder.setPositiveButton(R.string.recharge, (dialog, which) -> {
				AppsFlyerUtil.tipRecharge();
				startActivity(new Intent(RoomActivity.this, GoogleRechargeActivity.class));
			});
			rechargeDialog = builder.create();
			rechargeDialog.setCanceledOnTouchOutside(false);
			rechargeDialog.show();
		} else if (userIdx == 129) {
			updateRoomUI(15, (String) parameter.getSecond());
		} else if (userIdx == 208) {
			showToastMessage((String) parameter.getSecond());
			updateRoomUI(208, null);
		} else {
			if (userIdx == 1000) {
				closeRoom();
			}
			String errorStr = (String) parameter.getSecond();
			showToastMessage(errorStr);
			if (errorStr != null && errorStr.contains(getString(R.string.ocx_error_local))) {
				updateRoomUI(40006, null);
			}
		}
	}

	/**
	 * Single gate for overlay updates: with no overlay every code is dropped, never queued.
	 */
	private void updateRoomUI(int code, Object content) {
		if (mainFragment == null) {
			return;
		}
		mainFragment.updateRoomUI(code, content);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ChangeCdnInfo change) {
		String liveKey = this.liveKey;
		String rtmp = change.getRtmpUrl();
		User user = User.get();
		user.setLiveUrl(rtmp);
		user.setLiveId(change.getRtmpId());
		String url = rtmp.replace("%s", liveKey);
		change.setRtmpUrl(liveKey);
		if (liveFragment != null) {
			liveFragment.changeCdnUrl(url);
		}
		BaseSocket.getInstance().sendChangeCdn(user.getIdx(), change.getRtmpId(), liveKey);
		Log.i("RoomCdn", "send 20413 =" + user.getIdx() + " " + change.getRtmpId());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RecvAlterRtmpInfo recvAlterRtmpInfo) {
		String ipStr = recvAlterRtmpInfo.getPushNode();
		if (liveFragment != null) {
			liveFragment.changeIp(ipStr);// 修改 RTMP 推流地址
		}
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(AnchorSendPushInfo info) {
		String appName = AppUtil.getAppName(this);
		List<String> ips = AppUtil.getInetAddress(Constants.PUSH);
		if (ips == null) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		for (String ip : ips) {
			stringBuilder.append(ip);
			stringBuilder.append(";");
		}
		String freeDiskStr = "0,0,0,0,0,0," + appName + ",2.9.0,";
		freeDiskStr += stringBuilder.substring(0, stringBuilder.length() - 1);
		BaseSocket.getInstance().sendRTMPInfo(info.getSuperIdx(), freeDiskStr.getBytes());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PlatformAccountBind platformAccountBind) {
		closeRoom();
		int idx = User.get().getIdx();
		Statistics.logoutData(this, idx);
		DataBase.getDbInstance(this).deleteUser(idx);
		DataBase.getDbInstance(this).setRecentChatList(null);
		RedPackageManager.getRedPackageManager().redClear();
		MyTaskManager.getInstance().clear();
		TaskManager.getInstance().setShareTask(null);
		User.get().clear();
		BlackListManager.getInstance().clearBlackList();
		VideoListManager.getInstance().setVideoInfoList(null);
		AppHolder.getInstance().setVipExpired(null);
		BaseSocket.getInstance().exitLogin();
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("isFlagBack", false);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Back from settings: without all three permissions the activity finishes.
		if (requestCode == EasyPermission.SETTINGS_REQ_CODE) {
			if (EasyPermission.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)) {
				livePermissionGranted();
			} else {
				Tip.show(R.string.setting_permission_fail);
				finish();
			}
		}
		// Requests other than the settings one pass straight to super.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Subscribe
	public void onEvent(EventShare eventShare) {
		if (TopPopupFragment.currentPopupType != 6) {
			return;
		}
		if (liveRoom == null || eventShare == null || !eventShare.isSuccess()) {
			sharing = false;
			return;
		}
		if (mainFragment != null) {
			mainFragment.dismissSharePopup();
		}
		BaseSocket.getInstance().shareLiveSuccess(liveRoom.getWatchAnchorId());
		Anchor anchor = liveRoom.getAnchor();
		Statistics.share(this, User.get().getIdx(), anchor.getRoomId(), anchor.getUserIdx(), eventShare.getResult(),
				eventShare.getType(), -1);
	}

	public void inviteLive(RoomUser anchor) {
		// Type 0 when a public anchor exists, otherwise 1. A key is created from the invitee's idx
		// only if none exists yet, so an existing push key is reused.
		int type = liveRoom.getPublicAnchor() != null ? 0 : 1;
		if (TextUtils.isEmpty(liveKey)) {
			liveKey = MD5.encrypt(anchor.getIdx() + "" + System.currentTimeMillis() + SECURE_RANDOM.nextLong());
		}
		BaseSocket.getInstance().inviteUpPhone(anchor.getIdx(), type, User.get().getLiveId(), liveKey.getBytes());
	}

	/**
	 * Only one rain dialog at a time, checked in both the foreground activity and this one. It is
	 * shown on the foreground activity's manager so it appears over other screens. A packet whose
	 * sender is not in the room is skipped by recursing to the next one. redRainEnded chains to
	 * the next packet.
	 */
	private void startRedRain() {
		Activity current = AppHolder.getInstance().getCurrentActivity();
		FragmentManager fragmentManager = current instanceof FragmentActivity
				? ((FragmentActivity) current).getSupportFragmentManager() : getSupportFragmentManager();
		if (fragmentManager.findFragmentByTag(RedPacketDialogFragment.class.getSimpleName()) != null
				|| getSupportFragmentManager().findFragmentByTag(RedPacketDialogFragment.class.getSimpleName()) != null) {
			return;
		}
		EventRedPacket eventRedPacket = liveRoom.getNextRedPacket();
		if (eventRedPacket == null) {
			return;
		}
		if (mainFragment != null) {
			mainFragment.hideChatWindow();
		}
		RoomUser roomUser = liveRoom.findRoomUserById(eventRedPacket.getIdx());
		if (roomUser == null) {
			startRedRain();
		} else {
			eventRedPacket.setNickname(roomUser.getNickname());
			eventRedPacket.setPhoto(roomUser.getPhoto());
			Activity mActivity = AppHolder.getInstance().getCurrentActivity();
			if (mActivity instanceof FragmentActivity) {
				FragmentActivity fragmentActivity = (FragmentActivity) mActivity;
				redPacketDF = RedPacketDialogFragment.newInstance(eventRedPacket);
				redPacketDF.setRedPacketFragmentListener(this);
				redPacketDF.show(fragmentActivity.getSupportFragmentManager(), RedPacketDialogFragment.class.getSimpleName());
			}
		}
	}

	@Override
	public void redRainEnded(EventRedPacket eventRedPacket) {
		if (eventRedPacket != null) {
			Chat chat = new Chat(Chat.CHAT_RED_PACKET);
			chat.setFromUserIdx(eventRedPacket.getIdx());
			chat.setFromHead(eventRedPacket.getPhoto());
			chat.setFromUserName(eventRedPacket.getNickname());
			chat.setRedPacketIndex(eventRedPacket.getIndex());
			chat.setContent(getString(R.string.red_packet_result, eventRedPacket.getNickname()));
			addPublicChat(chat);
		}
		dismissRedPacketRain();
		startRedRain();
	}

	@Override
	public void closeRedRain() {
		dismissRedPacketRain();
	}

	/**
	 * Stops the animation before dismissing, and clears the field so startRedRain and closeRoom
	 * see no active rain.
	 */
	public void dismissRedPacketRain() {
		if (redPacketDF != null) {
			redPacketDF.stopRaining();
			redPacketDF.dismissAllowingStateLoss();
			redPacketDF = null;
		}
	}

	/**
	 * Ranks are sorted by RedPacketRank's own ordering. The sender comes from the chat row stored
	 * for that packet index, and nothing shows if it is gone or a rank dialog is already open.
	 * Users not in the room get an empty photo.
	 */
	private void showPacketResult(RedPacketRanks redPacketRanks) {
		int redPacketIndex = redPacketRanks.getIndex();
		int myCash = redPacketRanks.getOwnCash();
		ArrayList<RedPacketRank> rankList = redPacketRanks.getRanks();
		Collections.sort(rankList);

		Chat chat = liveRoom.getUserIdxFromPacketIndex(redPacketIndex);
		if (chat == null) {
			return;
		}
		String nickname = chat.getFromUserName();
		String photo = chat.getFromHead();

		String tag = RedPacketRankDialogFragment.class.getSimpleName();
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment != null) {
			return;
		}
		rankDialogFragment = new RedPacketRankDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("nickname", nickname);
		bundle.putString("photo", photo);
		bundle.putInt("red_packet_own_cash", myCash);
		bundle.putInt("red_packet_index", redPacketIndex);
		for (RedPacketRank redPacketRank : rankList) {
			RoomUser roomUser = liveRoom.findRoomUserById(redPacketRank.getUserIdx());
			redPacketRank.setPhoto(roomUser != null ? roomUser.getPhoto() : "");
		}
		bundle.putParcelableArrayList("red_packet_rank_list", rankList);
		rankDialogFragment.setArguments(bundle);
		rankDialogFragment.show(getSupportFragmentManager(), RedPacketRankDialogFragment.class.getSimpleName());
	}

	/**
	 * Returns false when no live fragment exists, as during PK.
	 */
	public boolean startLiveStream() {
		Log.e("RoomLive", "startLiveStream");
		return liveFragment != null && liveFragment.startLive(liveRtmp);
	}

	public InviteLiveInfo getInviteLiveInfo() {
		return inviteLiveInfo;
	}

	@Override
	public void onStartLive(int type, boolean localCheck, boolean share) {
		this.localCheck = localCheck;
		if (type == 0 || share) {
			startLive();
		} else {
			addDisposable(
					HttpWrapper.getShareInfo(liveRoom.getAnchor().getRoomId(), liveRoom.getAnchor().getUserIdx(), User.get().getIdx())
							.subscribe(
									shareInfo -> {
										sharing = true;
										shareBeforeLive(type, shareInfo);
									},
									ex -> startLive()));
		}
	}

	private void closeInviteMore() {
		// The invite-more dialog is found under the "reportPopupWindow" tag.
		InviteMoreDialogFragment fragment = (InviteMoreDialogFragment) getSupportFragmentManager().findFragmentByTag("reportPopupWindow");
		if (fragment != null) {
			fragment.dismissAllowingStateLoss();
		}
	}

	/**
	 * The wait dialog is dismissed first. With a live fragment, a fresh key is made, and after an
	 * accepted invite the room anchor is rewritten to the user. The overlay is then added, so a
	 * broadcaster's overlay appears only here.
	 */
	private void startLive() {
		LiveDialogFragment df = liveWaitDF;
		if (df != null) {
			df.dismissAllowingStateLoss();
			liveWaitDF = null;
		}
		if (liveFragment != null) {
			generateLiveAddress();
			if (isAcceptLiveInvite) {
				User user = User.get();
				liveRoom.setWatchAnchorId(user.getIdx());
				Anchor r = liveRoom.getAnchor();
				r.setAnchorName(user.getNickname());
				r.setBigPic(user.getPhoto());
				r.setSmallPic(user.getPhoto());
				r.setUserIdx(user.getIdx());
				AppHolder.getInstance().setCurrentAnchor(r);
				AppHolder.getInstance().setCurrentAchorIdx(r.getUserIdx());
			}
			addMainFragment();
		}
	}

	/**
	 * Appends the channel and the share time in whole seconds, giving for example link +
	 * "&c=facebook&sharetime=" followed by the seconds value.
	 */
	private String loadUrl(String linkUrl, String type) {
		return linkUrl + "&c=" + type + "&sharetime=" + TimeUtil.dateToLong(new Date(System.currentTimeMillis())) / 1000;
	}

	/**
	 * The link carries the user idx as pid, share user and user, plus the room id and server id.
	 * Codes 1 to 6 pick the share target. For codes 5 and 6 a missing app ends the share step and
	 * starts the live at once; the other branches wait for onResume to see sharing and start it.
	 */
	private void shareBeforeLive(int code, Share shareInfo) {
		int idx = User.get().getIdx();
		String linkUrl =
				shareInfo.getLinkURL() +
						"?pid=" + idx + "&af_channel=" + Channel.get() + "&Idx=" + liveRoom.getAnchor().getRoomId()
						+ "&UserIdx=" + idx + "&shareuseridx=" + idx
						+ "&serverid=" + liveRoom.getAnchor().getServerId();
		if (code == 1) {
			Log.e("===", "room_facebook=" + loadUrl(linkUrl, "facebook"));
			AppsFlyerUtil.shareRoom("facebook");
			Intent intent = new Intent(this, FacebookShare.class);
			intent.putExtra("type", 1);
			intent.putExtra("share_url", loadUrl(linkUrl, "facebook"));
			intent.putExtra("desc", shareInfo.getDesc());
			intent.putExtra("title", shareInfo.getUser());
			intent.putExtra("photo", shareInfo.getPhoto());
			startActivity(intent);
		} else if (code == 2) {
			InstagramShare instagramShare = new InstagramShare(this, loadUrl(linkUrl, "instagram"), shareInfo.getUser(),
					shareInfo.getDesc(), shareInfo.getPhoto());
			instagramShare.start(0, 3);
		} else if (code == 3) {
			AppsFlyerUtil.shareRoom("zalo");
			FeedData feedData = new FeedData();
			feedData.setLink(loadUrl(linkUrl, "zalo"));
			OpenAPIService.getInstance().shareMessage(this, feedData, new ZaloPluginCallback() {
				@Override
				public void onResult(boolean b, int i, String s, String s1) {

				}
			});
		} else if (code == 4) {
			AppsFlyerUtil.shareRoom("twitter");
			TwitterShare twitterShare = new TwitterShare(this, loadUrl(linkUrl, "twitter"), shareInfo.getUser(),
					shareInfo.getDesc(), shareInfo.getPhoto());
			twitterShare.start(0, 0);
		} else if (code == 5) {
			AppsFlyerUtil.shareRoom("Line");
			boolean isInstalled = AppUtil.checkApp(this, "jp.naver.line.android");
			if (isInstalled) {
				Uri uri = Uri.parse("line://msg/text/" + loadUrl(linkUrl, "Line"));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} else {
				Tip.show(R.string.line_tips);
				sharing = false;
				startLive();
			}
		} else if (code == 6) {
			AppsFlyerUtil.shareRoom("Messager");
			boolean isInstalled = AppUtil.checkApp(this, "com.facebook.orca");
			if (isInstalled) {
				Intent intent = new Intent(this, FacebookShare.class);
				intent.putExtra("type", 2);
				intent.putExtra("platform", 2);
				intent.putExtra("share_url", loadUrl(linkUrl, "Messager"));
				intent.putExtra("desc", shareInfo.getDesc());
				intent.putExtra("h5_title", shareInfo.getUser());
				startActivity(intent);
			} else {
				Tip.show(R.string.no_messgaer);
				sharing = false;
				startLive();
			}
		}
	}

	@Override
	public void exit() {
		finish();
	}

	public LiveFragment getLiveFragment() {
		return liveFragment;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventLive live) {
		switch (live.getAction()) {
			case EventLive.SWITCH_CAMERA:
				if (pkLiveFragment != null) {
					return;
				}
				liveFragment.switchCamera();
				break;
			case EventLive.SWITCH_AUDIO:
				if (pkLiveFragment != null) {
					pkLiveFragment.muteLocalAudioStream(!live.isSwitchLight());
				}else if(liveFragment != null){
					BaseSocket.getInstance().changeAudioStatus(live.isSwitchLight());
					liveFragment.toggleMute();
				}
				break;
			case EventLive.SWITCH_LIGHT: {
				if (pkLiveFragment != null) {
					return;
				}
				liveFragment.switchLight(live.isSwitchLight());
				break;
			}
			case EventLive.SWITCH_ROOM_EFFECTS:
				updateRoomUI(live.getAction(), live.isShowRoomEffects());
				break;
			case EventLive.SWITCH_BAEUTY: {
				// 点击美颜按钮
				if (mSkinBeautyDFNew == null) {
					mSkinBeautyDFNew = new BeautyFragment();
				}
				mSkinBeautyDFNew.show(getSupportFragmentManager());
				// 获取美颜信息接口
				if (pkLiveFragment != null && pkLiveFragment.mGlSurfaceViewHelper != null) {
					mSkinBeautyDFNew.setBeautyInfoCallBack(pkLiveFragment.mGlSurfaceViewHelper);
				}
				if (liveFragment != null) {
					mSkinBeautyDFNew.setBeautyInfoCallBack(liveFragment);
				}
				// 显示美颜dialog时隐藏liveWaitDF
				if (liveWaitDF != null) {
					liveWaitDF.hideself();
				}

				break;
			}
			case EventLive.SWITCH_BAEUTY_DIS: {
				if (liveWaitDF != null) {
					liveWaitDF.showself();
				}
				if (mainFragment != null) {
					mainFragment.showViewWhenBeautyDiss();
				}
				mSkinBeautyDFNew = null;
				break;
			}
			/** 分享房间 */
			case EventLive.SHARE_ACTION: {
				if (mainFragment != null) {
					mainFragment.showShareViewPop();
				}
				break;
			}
			case EventLive.OPEN_GAME_ACTION: {
				if (mainFragment != null) {
					mainFragment.showGameView();
				}
				break;
			}
			case EventLive.CLOSE_GAME_ACTION: {
				if (mainFragment != null) {
					mainFragment.closeGameView();
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 103) {
			EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onPermissionGranted(int requestCode, List<String> permissions) {
		if (requestCode == 103) {
			livePermissionGranted();
		}
	}

	@Override
	public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
		// Shows the never-ask-again settings dialog. Its button finishes the activity for request
		// 103 and always shows the no-permission tip.
		EasyPermission.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.permission), R.string.setting, R.string.cancel, (dialog, which) -> {
			if (requestCode == 103) {
				finish();
			}
			Tip.show(R.string.no_permission);
		}, deniedPermissions);
	}

	/**
	 * Location tracking starts here, because anchor-up handling reads it when the user goes on
	 * mic.
	 */
	private void livePermissionGranted() {
		hasPermission = true;
		FusedLocationClientHelper.start(this);
		addLivePreview();
	}

	/**
	 * Needs broadcasting and an existing address. The live fragment is removed synchronously so
	 * the PK fragment can take video_container, and the static RTMP URL is set first. The socket
	 * is told to change line with the current key before overlay code 20624.
	 */
	private void liveToPk(Object t) {
		if (!liveRoom.isLive()) {
			return;
		}
		if (TextUtils.isEmpty(liveRtmp) || TextUtils.isEmpty(liveKey)) {
			return;
		}
		RTMPDeliver.mRtmpUrl = liveRtmp;
		liveFragment.setReadyPk(true);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.remove(liveFragment);
		ft.commitNowAllowingStateLoss();
		liveFragment = null;
		BaseSocket.getInstance().changeLiveLine(User.get().getLiveId(), liveKey.getBytes());
		updateRoomUI(20624, null);
		pkInvite = (PkInvite) t;
		if (pkLiveFragment == null && pkInvite != null) {
			pkLiveFragment = PkLiveFragment.getInstance(pkInvite, User.get().getIdx(), 0);
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.video_container, pkLiveFragment, PkLiveFragment.class.getSimpleName());
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Messages for another order are dropped. Leaving PK needs a fresh address; without one the PK
	 * fragment stays. Otherwise it is removed synchronously and a new live fragment replaces it.
	 */
	public void endPk(int action, EndPk pkEnd) {
		if (pkEnd != null && pkOrderId != 0
				&& pkEnd.getnOrderId() != pkOrderId) {
			return;
		}
		updateRoomUI(action, pkEnd);
		if (pkLiveFragment != null) {
			pkLiveFragment.onExitPKClicked();
			generateLiveAddress();
			if (TextUtils.isEmpty(liveRtmp) || TextUtils.isEmpty(liveKey)) {
				return;
			}
			RTMPDeliver.mRtmpUrl = liveRtmp;
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.remove(pkLiveFragment);
			ft.commitNowAllowingStateLoss();
			pkLiveFragment = null;
			pkToLive();
			updateRoomUI(20624, null);
		}

	}

	public void pkToLive() { // 3 秒之后开始推流
		// liveKey here is the one endPk has just made. The timer result is observed on the main
		// thread, and nothing starts if the live fragment was removed in the meantime.
		liveFragment = new LiveFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.video_container, liveFragment, LiveFragment.class.getSimpleName());
		ft.commitNowAllowingStateLoss();
		BaseSocket.getInstance().changeLiveLine(User.get().getLiveId(), liveKey.getBytes());
		Observable observable = Observable.timer(3, TimeUnit.SECONDS);
		addDisposable(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
			if (liveFragment != null) {
				startLiveStream();
				liveFragment.startAudioRecord();
			}
		}));

	}

	/**
	 * Only one refusal dialog at a time; choosing another opponent sends overlay code 36.
	 */
	public void pkRefuse(Object t) {
		pkInvite = (PkInvite) t;
		String tag = PkRefuseDialogFragment.class.getSimpleName();
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment != null) {
			return;
		}
		PkRefuseDialogFragment pkRefuseDialogFragment = PkRefuseDialogFragment.newInstance(pkInvite);
		pkRefuseDialogFragment.setOtherChooseLister(() -> updateRoomUI(36, null));
		pkRefuseDialogFragment.show(getSupportFragmentManager());
	}

	public void pkEffectItem(PkVictor pkVictor) {
		if (pkLiveFragment == null) {
			return;
		}
		if (pkVictor.getState() != 2) {
			pkVictor.getState();
		}
	}

	/**
	 * 移除邀请界面
	 */
	private void closePkInviteFragment() {
		String tag = PkInviteDialogFragment.class.getSimpleName();
		PkInviteDialogFragment pkInviteDialogFragment = (PkInviteDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
		if (pkInviteDialogFragment == null) {
			return;
		}
		pkInviteDialogFragment.dismissAllowingStateLoss();
	}
	/**
	 * Re-enables sticker input on the live fragment and clears the flag, so the next sticker gift
	 * starts playback again.
	 */
	public void stopSticker(){
		ishowSticker = false;
		if (liveFragment != null) {
			liveFragment.enableSticker();
		}
		handler.removeCallbacks(stickerRunnable);
	}
	/**
	 * Shows the queue head from the cached "<giftId>.zip", then removes it after its sticker time
	 * and recurses. For example, a sticker time of 2.5 waits 2500 ms. An empty queue, or no live
	 * fragment, stops playback; in the second case the queue is kept.
	 */
	private void stickerRunnable(){
		ishowSticker = true;
		if(liveFragment != null){
			Gift gift = null;
			if (stickerList!= null && stickerList.size() != 0) {
				gift = stickerList.get(0);
			}
			if(gift != null){
				String stickerPath = FileUtil.getCacheFileByType(this, "gift").getAbsolutePath() + "/" + gift.getGiftId() + ".zip";
				liveFragment.changeSticker(stickerPath);
			}
			if(stickerList.size() == 0 || gift == null){
				stopSticker();
			}else{
				Gift finalGift = gift;
				handler.postDelayed(()->{
					stickerList.remove(0);
					stickerRunnable();
				},(long)(finalGift.getStickerTime()*1000.0f));
			}
		}else{
			stopSticker();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRoomPriceEvent(EventRoomPrice eventRoomPrice) {
		if (endLiveFragment != null) {
			return;
		}
		if (mainFragment != null) {
			mainFragment.showRoomPrice(eventRoomPrice);
		}
		if (User.get().getIsNew() == 1) {
			AppsFlyerUtil.newUserEnterEvent("enter_coderoom_new");
		}
	}

	private void uploadTimeLogs() {
		// Elapsed time since entTime, sent with ltype 4. The anchor and room ids fall back to 0
		// when no anchor is set.
		long times = System.currentTimeMillis() - entTime;
		JsonObject jsonElements = new JsonObject();
		jsonElements.addProperty("ltype", 4);
		jsonElements.addProperty("times", times);
		jsonElements.addProperty("anchoridx", liveRoom.getAnchor() != null ? liveRoom.getAnchor().getUserIdx() : 0);
		jsonElements.addProperty("roomid", liveRoom.getAnchor() != null ? liveRoom.getAnchor().getRoomId() : 0);
		UploadTimeLogs.upload(times, jsonElements);
	}

	public void liveRoomReportScreenshot(int reportType, String content) {
		// Screenshot reports work only with a player, so a broadcaster's calls do nothing.
		if (videoFragment != null) {
			videoFragment.rePortAnchor(reportType, content);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ConnectOutTimeEvent out) {
		new ConnectNetOutTimeFragment().show(getSupportFragmentManager());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(Tourist shareOld) {
	}

	public EndFragment getEndLiveFragment() {
		return this.endLiveFragment;
	}

	/**
	 * Reconnecting, after the first broadcast, resumes the player. Losing the network shows a tip
	 * and closes WaitDialogs in the overlay's top layer and in a nested VideoPlayDialogFragment,
	 * so no spinner waits on a dead connection.
	 */
	private class NetworkChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (NetworkUtil.isConnected(context)) {
				if (isFirstConnectNetwork) {
					isFirstConnectNetwork = false;
				} else {
					if (videoFragment != null) {
						videoFragment.anchorComeBack();
					}
				}
			} else {
				Tip.show(R.string.networkNoConnectNetwork);

				if (RoomActivity.this.mainFragment == null || !RoomActivity.this.mainFragment.isAdded()) {
					return;
				}
				Fragment topFragment = RoomActivity.this.mainFragment.getTopLayerFragment();
				if (topFragment == null) {
					return;
				}

				FragmentManager fragmentManager = topFragment.getChildFragmentManager();

				Fragment fragment = fragmentManager.findFragmentByTag("WaitDialog");
				if (fragment instanceof WaitDialog) {
					((WaitDialog) fragment).dismissAllowingStateLoss();
				}

				fragment = fragmentManager.findFragmentByTag("VideoPlayDialogFragment");
				if (fragment == null) {
					return;
				}
				fragmentManager = fragment.getChildFragmentManager();
				fragment = fragmentManager.findFragmentByTag("WaitDialog");
				if (fragment instanceof WaitDialog) {
					((WaitDialog) fragment).dismissAllowingStateLoss();
				}
			}
		}
	}

}
