/*
 * Drives the overlay drawn above a live room's video, keeping the header, audience strip, public
 * chat list and the gift, barrage, firework, lucky-box, PK and locked-room views in step with the
 * room's state. Updates arrive in two ways: updateRoomUI, which switches on a numeric code and
 * casts the payload to the type that case expects, and EventBus subscribers registered in onCreate
 * and unregistered in onDestroy. The Room taken from the fragment arguments supplies the lists the
 * adapters are built from, and chat methods add to its public chat list before notifying the
 * message adapter. Many views start as ViewStubs and are inflated on first use, after which the
 * field is reused. updateRoomUI does nothing until initRecyclerView has run, and switchRoom,
 * endRoom and onDestroy undo the timers, handler callbacks and animations the other methods start.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.OnItemLongClickListener;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.rtmp.ITXLivePlayListener;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.manager.FollowGiftManager;
import com.zalveren.bunnylive.manager.GameConfigManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.manager.InterceptGiftManager;
import com.zalveren.bunnylive.manager.MountsManager;
import com.zalveren.bunnylive.manager.MountsPlayManager;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.model.AdShowResult;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.model.BarrageLimit;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.DialogDataBean;
import com.zalveren.bunnylive.model.EndPk;
import com.zalveren.bunnylive.model.ExperienceInfo;
import com.zalveren.bunnylive.model.Firework;
import com.zalveren.bunnylive.model.FireworkFirecracker;
import com.zalveren.bunnylive.model.FireworkTransfer;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.GiftRain;
import com.zalveren.bunnylive.model.Like;
import com.zalveren.bunnylive.model.LuckyBox;
import com.zalveren.bunnylive.model.LuckyWin;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.model.PkEnd;
import com.zalveren.bunnylive.model.PkInvite;
import com.zalveren.bunnylive.model.PkTimeOut;
import com.zalveren.bunnylive.model.PkVictor;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.model.RoomGame;
import com.zalveren.bunnylive.model.RoomGameList;
import com.zalveren.bunnylive.model.RoomNotice;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.UserEnterInfo;
import com.zalveren.bunnylive.model.WinBigPrize;
import com.zalveren.bunnylive.model.event.BlindBoxMessage;
import com.zalveren.bunnylive.model.event.ChatFollowEvent;
import com.zalveren.bunnylive.model.event.EnterRoom39;
import com.zalveren.bunnylive.model.event.EventChangeRoom;
import com.zalveren.bunnylive.model.event.EventLiveEnd;
import com.zalveren.bunnylive.model.event.EventPasswordSetSuccess;
import com.zalveren.bunnylive.model.event.EventRoomPrice;
import com.zalveren.bunnylive.model.event.EventRoomUrl;
import com.zalveren.bunnylive.model.event.EventSlide;
import com.zalveren.bunnylive.model.mytask.Accomplish;
import com.zalveren.bunnylive.model.mytask.Reward;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.adapter.GalleryAdapter;
import com.zalveren.bunnylive.ui.adapter.MessageAdapter;
import com.zalveren.bunnylive.ui.dialog.MountsPlayDialog;
import com.zalveren.bunnylive.ui.view.BarrageControlLayout;
import com.zalveren.bunnylive.ui.view.BarrageLayout;
import com.zalveren.bunnylive.ui.view.FireworkView;
import com.zalveren.bunnylive.ui.view.GiftChannelLayout;
import com.zalveren.bunnylive.ui.view.GiftRainLayout;
import com.zalveren.bunnylive.ui.view.LuckyBoxView;
import com.zalveren.bunnylive.ui.view.PublicMessageRecyclerView;
import com.zalveren.bunnylive.ui.view.QuickSendGift;
import com.zalveren.bunnylive.ui.view.RoomNoticeView;
import com.zalveren.bunnylive.ui.view.SbLayout;
import com.zalveren.bunnylive.ui.view.ShowFullEnterView;
import com.zalveren.bunnylive.ui.view.SpaceItemDecoration;
import com.zalveren.bunnylive.ui.view.UnLockSecretRoomDialog;
import com.zalveren.bunnylive.ui.view.WrapContentLinearLayoutManager;
import com.zalveren.bunnylive.util.AdShowUtil;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.FileUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.ListUtil;
import com.zalveren.bunnylive.util.MediaManager;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.miaolive.util.KV;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most fields used below, such as room, handler, chatWindow, giftControlLayout and the header
 * views, are not declared here and so come from TopLayerClickFragment. The three listener
 * interfaces are served by the overridden callbacks further down: addSb for gift channels,
 * showFullEnterEnd for the full-screen entry banner, and the
 * showSendUserDetail/showEnterRoom/showEnterGame/showEnterMl group for barrage taps.
 */
public class TopLayerFragment extends TopLayerClickFragment implements GiftChannelLayout.OnCurrentListener, ShowFullEnterView.OnShowFullListener, BarrageLayout.OnBarrageListener {
    private static final String TAG = TopLayerFragment.class.getSimpleName();
    private LinearLayout llReward;
    private GiftRainLayout giftRainLayout;
    /**
     * Kept so startLike can cancel a running like timer before starting the next one, and so
     * onDestroy can cancel whichever one is still running.
     */
    private TopLayerClickFragment.LikeTimer likeTimer;

    /**
     * 礼物特效
     */
    private SbLayout sbAnimLayout;
    /**
     * Inflated lazily by showBarrage. animateToShow anchors it below the header (barFollow), while
     * animateToHide and showBarrage remove that BELOW rule.
     */
    private BarrageControlLayout barrageLinearLayout;

    /**
     * 榜一样式礼物动画
     */
    private FireworkView fireworkView;

    /**
     * Filled from the stubEnterRoomAround layout the first time show39Animator inflates it.
     * start39Animator moves index 0 up, 1 across to the right, 2 down, 3 back to the left, then
     * index 0 again.
     */
    private ImageView[] iv39 = new ImageView[4];/*进入房间需要播放的礼物攻城狮*/

    private View topHeader;

    /**
     * Built in initRecyclerView from the room's user list. Case 3 of updateRoomUI refreshes it
     * after blacklisted users are removed.
     */
    private GalleryAdapter galleryAdapter;

    /**
     * Two animation sets created once by catFoodAnimation, one for each of the two cat-food delta
     * labels. Separate instances let both labels fade at the same time.
     */
    private AnimationSet[] animationSet;
    /**
     * Started by startAddCoinAnim to reveal the coin count after 1200 ms. switchRoom and onDestroy
     * cancel it so onFinish cannot touch views of a room that is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only in the load callback of initAd and read by showAd; it stays null until an ad has
     * loaded.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Inflated from stubRlFireworkBox by randomShowBox. It remains null if that stub is missing,
     * and startAddCoinAnim and hideFireworkBox check for that.
     */
    private RelativeLayout rlFireworkBox;
    private RoomNoticeView roomNoticeView;
    /**
     * The red-packet dialog last opened by onEvent(Reward). Kept so a new reward can dismiss a
     * dialog that is still showing before opening another.
     */
    private RedPacketSplitDialogFragment splitRedPacket;
    /**
     * Preview video URL stored when onRoomPriceEvent starts playing a locked room's preview.
     */
    private String mVideoUrl;

    /**
     * Held as a field so the exact instance posted by startWinBigPrize can be removed again, when
     * an animation restarts and in onDestroy.
     */
    Runnable cancelWinBigPrizeRunnable = this::cancelWinBigPrize;

    /**
     * Hides the reward banner. showReward posts it 10 s after each banner, and switchRoom and
     * onDestroy remove it. The null check covers a banner stub that never inflated.
     */
    Runnable rewardRunnable = new Runnable() {
        @Override
        public void run() {
            if (llReward == null) return;
            llReward.setVisibility(View.GONE);
        }
    };

    /**
     * Shows the transfer stage of the firework effect. The FireworkView is inflated on first use,
     * and its click handler opens the tapped user's card, passing platform 2 when that user is no
     * longer in the room list.
     */
    private void showFireworkTransfer(FireworkTransfer fireworkTransferChat) {

        if (fireworkView == null) {
            ViewStub vFireworkView = mContainerView.findViewById(R.id.vFireworkView);
            if (vFireworkView != null) {
                fireworkView = (FireworkView) vFireworkView.inflate();
                fireworkView.setOnFireworkClickListener(idx -> {
                    RoomUser user = room.findRoomUserById(idx);
                    showUserCardPopup(idx, user == null ? 2 : user.getPlatform());
                });
            }
        }

        // Reached when the stub has already been consumed elsewhere or is absent from the layout,
        // so there is no view to animate.
        if (fireworkView == null) return;

        // A sender index of -1 marks a transfer with no sender to report, so no public chat line
        // is added. Otherwise the chat is added, and the adapter is notified only when
        // room.addChat reports that it actually added it.
        if (fireworkTransferChat.getFromIdx() != -1) {
            Chat chat = new Chat(fireworkTransferChat);
            if (room.addChat(getActivity(), chat))
                notifyMessageItemChanged(messageAdapter);
        }

        // The firework layout takes its locked-room position from room.isLock() before the
        // transfer opens. onEvent(EventPasswordSetSuccess) moves it again when the lock state
        // changes.
        fireworkView.moveLayout(room.isLock());
        fireworkView.openTransfer(fireworkTransferChat);

    }

    /**
     * Puts the message into the open private chat window as a plain chat, using refresh mode 1. If
     * no chat window exists the message is dropped.
     */
    private void showPrivateGradeLow(String message) {
        if (chatWindow != null) {
            Chat chat = new Chat();
            chat.setContent(message);

            chatWindow.refresh(chat, 1);
        }
    }

    /**
     * Baseline for refreshAnchorCashBaby: the last anchor cash count it accepted. A value of 0
     * means no count has been seen yet, so the first real value is stored without playing a "+n"
     * animation.
     */
    private long originalCatFood;
    /**
     * Index, 0 or 1, of the label and animation set used for the next cash increase. It alternates
     * so a new increase can start on one label while the other is still fading.
     */
    private int catFoodView = 0;
    /**
     * Cleared while animateToHide has slid the header away, so cash increases then update the
     * baseline without playing the floating "+n" text.
     */
    private boolean isCatFoodAnimation = true;
    private boolean viewIsInit;//标志位,防止UI没初始化出现空指针

    /**
     * EventBus registration happens here and is undone in onDestroy, so the subscribers below
     * receive events for the whole life of the fragment, including before the view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        // A popup type of -1 is what many methods below test before showing overlays, so this
        // starts the fragment in the "no popup open" state.
        TopPopupFragment.currentPopupType = -1;

        // Without arguments the room field keeps whatever value it already has; later code such as
        // onResume and initRecyclerView dereferences it.
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }

        room = (Room) bundle.get("live_room");
    }

    /**
     * loadNetworkData runs before initRecyclerView. The second call sets viewIsInit, which is what
     * lets updateRoomUI start changing views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        loadNetworkData();

        initRecyclerView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies PK-related visibility for the watched anchor every time the fragment returns
        // to the foreground.
        visibilityPk(room.getWatchAnchorId());
    }

    /**
     * 加载网络数据
     */
    private void loadNetworkData() {
        if (room == null) return;
        Anchor anchor = room.getAnchor();
        // The request is sent only when there is an anchor, the app is not already marked as in a
        // room, and room.isLive() is false. A null avatar frame is sent as an empty byte array.
        if (anchor != null && !AppHolder.getInstance().isEnterRoom() && !room.isLive()) {
            String avatarFrame = User.get().getAvatarframe() == null ? "" : User.get().getAvatarframe();
            BaseSocket.getInstance().enterRoom(anchor.getRoomId(), anchor.getServerId(), avatarFrame.getBytes());
        }

        if (anchor != null) {

            String anchorName = anchor.getAnchorName();
            tv_name.setText(anchorName);
            GlideImageLoader.loadCircle(anchor.getSmallPic(), iv_player_head, "#ffffff", 0);

            // Shows the audience count taken from the size of the room's user list, formatted by
            // StringUtil.convertInt1.
            if (getActivity() != null)
                tv_followCount.setText(StringUtil.convertInt1(getActivity(), room.getRoomUserList().size()));

            // The frame and cash count come from the room's anchor entry for the watched anchor.
            // If that anchor is not in the list the name and avatar are still shown.
            RoomUser user = room.findAnchorById(room.getWatchAnchorId());
            if (user != null) {
                if (getActivity() != null) {
                    Glide.with(requireContext()).load(user.getUserFrame()).into(iv_player_frame);
                    tv_catFood.setText(StringUtil.convertIntLive(getActivity(), user.getCashCount()));
                }
            }
        }

        User user = User.get();
        guideGrade = user.getGradeLevel();
        guideLevel = VipManager.get().getVipLevel();
        guideCash = user.getCash();
    }

    /**
     * Plays the coin reward after a firework box is tapped. The box opens with a frame animation,
     * and after 1200 ms the coin count and a rotating glow appear. At the same time a coin flies
     * from the box to the bottom bar twelve times, then everything is hidden again.
     */
    private void startAddCoinAnim() {

        // randomShowBox must have inflated and positioned the box first; without it there is
        // nothing to animate.
        if (rlFireworkBox == null) return;

        RelativeLayout fireworkBox = rlFireworkBox;
        ImageView ivFireworkLeftIcon = fireworkBox.findViewById(R.id.ivFireworkLeftIcon);
        fireworkBox.setVisibility(View.VISIBLE);
        ivFireWork.setVisibility(View.GONE);

        // The cast relies on the left icon's drawable being an AnimationDrawable in the inflated
        // layout; any other drawable type throws ClassCastException.
        AnimationDrawable heroAnimation = (AnimationDrawable) ivFireworkLeftIcon.getDrawable();
        heroAnimation.start();

        ImageView ivGuang = fireworkBox.findViewById(R.id.ivGuang);
        ivGuang.setVisibility(View.GONE);
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotating);

        TextView tvCoinCount = fireworkBox.findViewById(R.id.tvCoinCount);
        // The interval equals the total time, so onTick carries no work and only onFinish matters,
        // firing once about 1200 ms after start.
        countDownTimer = new CountDownTimer(1200, 1200) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                tvCoinCount.setVisibility(View.VISIBLE);
                ivGuang.setVisibility(View.VISIBLE);
                ivGuang.startAnimation(operatingAnim);
            }
        };
        countDownTimer.start();

        ImageView ivCoin = mContainerView.findViewById(R.id.ivCoin);
        View ivFireworkCoin = mContainerView.findViewById(R.id.ivFireworkCoin);
        ivFireworkCoin.setVisibility(View.VISIBLE);
        // Start and end points come from layout positions, and the animators move the coin by the
        // difference. For example, a coin left of 100 px and an ivCoin left of 300 px plus 7 dp
        // (21 px at density 3) gives a translation of 221 px.
        float startX = ivFireworkCoin.getLeft();
        float endX = ivCoin.getLeft() + DeviceUtil.dp2px(7);

        float startY = ivFireworkCoin.getTop();
        float endY = flBottomBtn.getTop() + DeviceUtil.dp2px(3);

        ObjectAnimator xObjectAnimator = ObjectAnimator.ofFloat(ivFireworkCoin, "TranslationX", 0, endX - startX);
        xObjectAnimator.setDuration(200);
        // RESTART with a repeat count of 11 plays the 200 ms flight 12 times, so the set ends
        // after about 2400 ms, well after the 1200 ms reveal.
        xObjectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        xObjectAnimator.setRepeatCount(11);

        ObjectAnimator yObjectAnimator = ObjectAnimator.ofFloat(ivFireworkCoin, "TranslationY", 0, endY - startY);
        yObjectAnimator.setDuration(200);
        yObjectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        yObjectAnimator.setRepeatCount(11);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xObjectAnimator, yObjectAnimator);
        animatorSet.start();

        // The listener is attached after start(), but the end callback arrives on a later
        // animation frame, so it still runs.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // setVisible(true, true) on an AnimationDrawable restarts it from the first frame,
                // ready for the next box.
                heroAnimation.setVisible(true, true);
                ivFireworkCoin.setVisibility(View.GONE);
                fireworkBox.setVisibility(View.GONE);
                tvCoinCount.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 点击红包时隐藏键盘以及弹窗
     */
    public void hideKeyboardWhenRedPacket() {
        ComponentUtil.closeKeyboard(etChatInput);
        if (chatWindow != null && chatWindow.isShowing()) {
            chatWindow.dismiss();
        }
    }

    /**
     * 隐藏直播控制弹窗
     */
    public void hideLiveControllerPop() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    private PublicDF mPublicDF;

    /**
     * Used before the lock cover is shown in onRoomPriceEvent. The input row may never have been
     * created, but the bottom button row is expected to exist.
     */
    public void hideKeyboardWhenPublicTalk() {
        ComponentUtil.closeKeyboard(etChatInput);
        if (rlInput != null)
            rlInput.setVisibility(View.GONE);
        rl_bottom_button.setVisibility(View.VISIBLE);
    }

    /**
     * 动画显示
     */
    private void animateToShow() {
        isCatFoodAnimation = true;
        linearLayout_food.animate().translationX(0).setDuration(300).start();
        hourList.animate().translationX(0).setDuration(300).start();
        tv_userIdx.animate().translationX(0).setDuration(300).start();

        topHeader.animate().translationY(0).setDuration(140).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束以后调用礼物面板的高度
                getSbHeight(giftChannelLayout);
            }
        }).start();

        if (barrageLinearLayout != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barrageLinearLayout.getLayoutParams();
            // Re-anchors the barrage area and the gift container below their header elements,
            // undoing the BELOW rules that animateToHide cleared.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.barFollow);
            barrageLinearLayout.setLayoutParams(layoutParams);
        }

        if (giftControlLayout == null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftControlLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.llCordial);
        giftControlLayout.setLayoutParams(layoutParams);
    }

    /**
     * 动画隐藏
     */
    private void animateToHide() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        isCatFoodAnimation = false;
        float offset = (AppHolder.getInstance().isAr() ? DeviceUtil.dp2px(150) : DeviceUtil.dp2px(-150));

        linearLayout_food.animate().translationX(offset).setDuration(300).start();
        // The hour list moves an extra distance equal to its own measured width. At density 3 with
        // a 200 px wide list and no isAr, it moves -450 - 200 = -650 px.
        hourList.animate().translationX(offset - hourList.getMeasuredWidth()).setDuration(300).start();
        tv_userIdx.animate().translationX(offset).setDuration(300).start();

        float offsetVertical = DeviceUtil.dp2px(-70);
        topHeader.animate().translationY(offsetVertical).setDuration(140).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束以后调用礼物面板的高度
                getSbHeight(giftChannelLayout);
            }
        }).start();

        if (barrageLinearLayout != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barrageLinearLayout.getLayoutParams();
            // A BELOW subject of 0 removes the rule, so the barrage area and gift container can
            // move up into the space the header left.
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            barrageLinearLayout.setLayoutParams(layoutParams);
        }

        if (giftControlLayout == null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftControlLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, 0);
        giftControlLayout.setLayoutParams(layoutParams);
    }

    /**
     * Opens the card of a gift's sender. If the sender has left the room list, a centred toast is
     * shown instead.
     */
    @Override
    public void showUserDetail(Gift gift) {
        RoomUser user = room.findRoomUserById(gift.getFromUserIdx());
        if (user == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.room_userDisconnect), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            showUserCardPopup(user.getIdx(), user.getPlatform());
        }
    }

    /**
     * Same lookup as showUserDetail, but for the sender of a barrage.
     */
    @Override
    public void showSendUserDetail(Barrage barrage) {
        RoomUser user = room.findRoomUserById(barrage.getFromIdx());
        if (user == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.room_userDisconnect), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            showUserCardPopup(user.getIdx(), user.getPlatform());
        }
    }

    /**
     * Offers to move to the room that a full-server barrage advertises. The keyboard is closed
     * before any check, and nothing else happens when room.isLive() is true or the barrage is not
     * full-server.
     */
    @Override
    public void showEnterRoom(Barrage barrage) {
        ComponentUtil.closeKeyboard(etChatInput);

        if (room.isLive()) return;

        if (barrage == null) return;

        if (!barrage.isFullServer()) return;

        // Only type 3 barrages with a positive room id qualify. A barrage for the current room
        // shows a tip instead of the dialog.
        if (barrage.getType() == 3 && barrage.getRoomId() > 0) {
            if (barrage.getRoomId() == room.getAnchor().getRoomId()) {
                Tip.show(R.string.in_room);
                return;
            }

            showTransportDialog(getString(R.string.transport_msg, barrage.getFromName()), (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Confirming posts EventChangeRoom with an Anchor built from only the
                        // barrage's room id, server id and anchor index; the room switch itself is
                        // handled by the subscriber.
                        Anchor anchor = new Anchor();
                        anchor.setRoomId(barrage.getRoomId());
                        anchor.setServerId(barrage.getServerId());
                        anchor.setUserIdx(barrage.getAnchorId());
                        EventBus.getDefault().post(new EventChangeRoom(barrage.getFromIdx(), anchor));
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            });
        }
    }

    @Override
    public void showEnterGame(Barrage barrage) {
        // A null barrage opens the default game id (-1); otherwise the game id comes from the
        // barrage's game payload, which is assumed to be present.
        gotoGame(barrage == null ? defaultGameId : barrage.getGameBarrage().getGameID());
    }

    @Override
    public void showEnterMl() {
        // Opens the configured web page only when the HOME_ML config entry exists and its data is
        // non-empty, passing the entry's name along with it.
        BaseConfig data = AppConfigManager.getInstance().getData(SwitchId.HOME_ML);
        if (data != null && !TextUtils.isEmpty(data.getData())) {
            WebActivity.startIntent(getActivity(), data.getData(), data.getName());
        }
    }

    /**
     * Called when a full-screen entry banner finishes. It writes a chat line that depends on the
     * current user's role in the entry info: next anchor, previous anchor displaced by someone
     * else, or anyone else.
     */
    @Override
    public void showFullEnterEnd(RoomUser roomUser) {
        if (getActivity() == null) return;
        int idx = User.get().getIdx();
        UserEnterInfo enterInfo = roomUser.getEnterInfo();

        Chat chatTmp = new Chat();
        // First and last cases build CHAT_ENTER lines. The middle case keeps the default chat type
        // and names the new user.
        if (enterInfo.getNextAnchorId() == idx) {
            chatTmp.setType(Chat.CHAT_ENTER);
            chatTmp.setFromChannel(roomUser.getFromChannel());
            chatTmp.setToUserIdx(enterInfo.getNextAnchorId());
            chatTmp.setContent(getResources().getString(R.string.room_kickout_tip));
        } else if (enterInfo.getPreviousAnchorId() == idx && enterInfo.getUserIdx() != idx) {
            chatTmp.setContent(getString(R.string.room_me_kickout_tip, roomUser.getNickname()));
        } else {
            chatTmp.setType(Chat.CHAT_ENTER);
            chatTmp.setContent(getResources().getString(R.string.room_ohter_kickout_tip));
        }
        chatTmp.setMedalIcon(roomUser.getMedalIcon());
        chatTmp.setFromUserIdx(roomUser.getIdx());
        chatTmp.setFromUserName(roomUser.getNickname());
        chatTmp.setFromLevel(roomUser.getLevel());
        chatTmp.setFromGrandLevel(roomUser.getGrandLevel());

        List<Chat> chats = room.getPublicChatList();
        // Only CHAT_ENTER lines are added, and only to a non-empty list. If the newest line (index
        // 0) is also an entry line, it is removed and the new one is flagged as changed, so
        // notifyMessageItemChanged updates row 0 in place and consecutive entries collapse into
        // one line.
        if (chats.size() > 0 && chatTmp.getType() == Chat.CHAT_ENTER) {
            Chat chatLast = chats.get(0);
            if (chatLast.getType() == Chat.CHAT_ENTER) {
                chatTmp.setItemChanged(true);
                chats.remove(chatLast);
            }
            if (room.addChat(getContext(), chatTmp)) {
                notifyMessageItemChanged(messageAdapter);
            }

            // Moves on to the next queued VIP entry, but only when no popup is open.
            if (TopPopupFragment.currentPopupType == -1)
                showFullEnterView.showFullEnter();
        }
    }

    /**
     * Pushes the header down by the status bar height so it is not drawn under it, and wires the
     * gift container. It also keeps gift panels in sync with the user's cash for as long as this
     * fragment's lifecycle is active.
     */
    @Override
    protected void initView() {
        super.initView();
        topHeader = mContainerView.findViewById(R.id.barFollow);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topHeader.getLayoutParams();
            layoutParams.topMargin = DeviceUtil.getStatusBarHeight(getActivity());
            topHeader.setLayoutParams(layoutParams);
        }

        giftControlLayout = mContainerView.findViewById(R.id.rl_gift_container);
        boolean effectsOn = KV.getValue("room_effects_switch", true);
        // Gift animation is off only when room.isLive() is true and the room_effects_switch
        // setting is false. A watcher with the switch off still sees animations.
        giftControlLayout.setAnim(effectsOn || !room.isLive());
        giftControlLayout.setOnCurrentListener(this);
        // The LiveData value is passed as a string because refreshGiftCash parses it back to a
        // long.
        User.get().getCashLiveData().observe(this, cash -> refreshGiftCash(cash.toString()));
    }

    /**
     * Sets up the audience strip and the public message list. viewIsInit is set first, which
     * unblocks updateRoomUI; rcPublicMessage is assigned last and is needed by
     * notifyMessageItemChanged.
     */
    private void initRecyclerView() {
        viewIsInit = true;
        LinearLayoutManager userLayoutManager = new LinearLayoutManager(getActivity());
        userLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler_room_user.setLayoutManager(userLayoutManager);
        recycler_room_user.setHorizontalFadingEdgeEnabled(true);
        recycler_room_user.setFadingEdgeLength(50);
        recycler_room_user.addItemDecoration(new SpaceItemDecoration(1));
        galleryAdapter = new GalleryAdapter(getActivity(), room.getRoomUserList());
        recycler_room_user.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener(this);

        PublicMessageRecyclerView rcMessage = mContainerView.findViewById(R.id.recycler_message);
        LinearLayoutManager messageLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        // Reverse layout with stack-from-end keeps index 0, the newest chat, at the bottom of the
        // list. This is why unread logic throughout treats position 0 as "caught up".
        messageLayoutManager.setReverseLayout(true);
        messageLayoutManager.setStackFromEnd(true);
        rcMessage.setLayoutManager(messageLayoutManager);
        messageAdapter = new MessageAdapter(getActivity(), room.getPublicChatList());
        // -1 means no saved font size. Otherwise the list height shifts by 5 dp per point away
        // from 15: a size of 17 gives (17 - 15) * 5 dp = 10 dp.
        int fontSize = KV.getValue("font_size_new", -1);
        if (fontSize != -1) {
            rcMessage.offsetHeight((fontSize - 15) * DeviceUtil.dp2px(5));
            messageAdapter.setTextSize(fontSize);
        }
        rcMessage.setVerticalFadingEdgeEnabled(true);
        rcMessage.setFadingEdgeLength(50);
        rcMessage.setAdapter(messageAdapter);
        rcMessage.scrollToPosition(0);
        rcMessage.setOnClickListener(this);
        messageAdapter.setOnNameItemClickListener(position -> handlePublicMessageClick(position));
        messageAdapter.setOnItemLongClickListener(new OnItemLongClickListener<Chat>() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Chat chat, int position) {
                // A long press mentions the chat's sender via atUser, which receives null if that
                // sender has left the room list.
                atUser(room.findRoomUserById(chat.getFromUserIdx()));
                return true;
            }
        });
        rcMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Unread messages sit at positions 0 to unreadMessageNum - 1. If the first visible
                // row is 3 while 5 are unread, only 3 remain unseen, so the counter and label
                // shrink; reaching row 0 clears them.
                int firstVisibleItem = ((LinearLayoutManager) rcPublicMessage.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    unreadMessageNum = 0;
                    unreadMessage.setVisibility(View.GONE);
                } else if (firstVisibleItem < unreadMessageNum) {
                    unreadMessageNum = firstVisibleItem;
                    unreadMessage.setText(getString(R.string.room_unread_message, firstVisibleItem));
                }
            }
        });
        rcPublicMessage = rcMessage;
    }

    /**
     * Any showing split red-packet dialog is dismissed first. A new one is opened only for reward
     * types 13, 14 and 15, with the reward type passed as the task id and an empty message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Reward reward) {
        if (splitRedPacket != null && splitRedPacket.getDialog() != null && splitRedPacket.getDialog().isShowing()) {
            splitRedPacket.dismiss();
        }
        if (reward.getType() == 13 || reward.getType() == 14 || reward.getType() == 15) {
            splitRedPacket = new RedPacketSplitDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("redpack_info", 1);
            bundle.putInt("redpack_money", reward.getCoin());
            bundle.putString("redpack_message", "");
            bundle.putInt("redpack_cashtype", reward.getCashType());
            bundle.putInt("redpack_taskid", reward.getType());
            splitRedPacket.setArguments(bundle);
            splitRedPacket.show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * For the same three task types, a completed task triggers a reward request over the socket
     * with that type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Accomplish accomplish) {
        if (accomplish.getType() == 13 || accomplish.getType() == 14 || accomplish.getType() == 15) {
            BaseSocket.getInstance().getTaskWard(accomplish.getType());
        }
    }

    /**
     * Sticky delivery hands over a message posted before this fragment registered. The sticky copy
     * is removed only after the gift panel has consumed it; if there is no panel yet, EventBus
     * keeps it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BlindBoxMessage message) {
        Log.i(TAG, "\u6536\u5230\u66f4\u65b0\u76f2\u76d2\u793c\u7269\u7c98\u6027\u4e8b\u4ef6");
        if (message == null) return;
        if (ListUtil.isEmpty(message.getData())) return;
        if (giftPanelView != null) {
            showBlindBox(message.getData());
            giftPanelView.updatePack(message.getData());
            BlindBoxMessage stickyEvent = EventBus.getDefault().getStickyEvent(BlindBoxMessage.class);
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
        }
    }

    @Override
    public void onDetach() {
        // The user card popup is dismissed before the fragment detaches.
        dismissUserCardPopup();
        super.onDetach();
    }

    /**
     * Game id used when no specific game is requested: null barrages, case 211 and the game guide
     * dialog.
     */
    private int defaultGameId = -1;

    /**
     * Central dispatcher for room updates. Each case reads the payload as the type it needs; some
     * cases check the type with instanceof and return on a mismatch, others cast directly. Calls
     * made before initRecyclerView or after the activity is gone are dropped.
     */
    public void updateRoomUI(int what, Object object) {
        if (!viewIsInit || getActivity() == null) return; //防止没初始化就开始刷新UI

        switch (what) {
            case 1:
                refreshAnchorHead();
                break;
            case 5:// 聊天列表有数据更新
                refreshChatList(object);
                break;
            case 7:// 有新的私聊消息
                if (!(object instanceof Chat)) return;
                refreshPrivateChatList((Chat) object);
                break;
            case 8: // 刷新主播猫粮数或者宝宝数
                if (!(object instanceof RoomUser)) return;
                refreshAnchorCashBaby((RoomUser) object);
                break;
            case 11:
                if (!(object instanceof Chat)) return;
                showReward(((Chat) object).getContent());
                break;
            case 13:
                showVipUserEffects((RoomUser) object);
                break;
            case 14: {
                boolean canPlay = true;
                // While room.isLive() is true, turning off the room_effects_switch setting
                // suppresses mount effects; for watchers they always play.
                if (room.isLive() && !KV.getValue("room_effects_switch", true)) {
                    canPlay = false;
                }
                if (canPlay) {
                    showMountsEffects((RoomUser) object);
                }
                break;
            }
            case 15:
                if (!(object instanceof String)) return;
                showPrivateGradeLow((String) object);
                break;
            case 16:// 换主播
                if (!(object instanceof Anchor)) return;
                switchRoom((Anchor) object);
                break;
            case 17:// 主播退出房间
                endRoom();
                break;
            case 26:
                showWeekStar();
                break;
            // Keyboard opening: the payload is an int used as the bottom bar's bottom margin. The
            // header slides away and an open game panel in a game room is hidden.
            case 33: {
                //发送礼物面板移动 键盘动画
                isOpenKeyBoard = true;
                animateToHide();

                boolean gameOpen = isOpenGame();
                if (gameOpen && isGameRoom()) {
                    hideGameWebView();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flBottomBtn.getLayoutParams();
                    layoutParams.bottomMargin = (int) object;
                    flBottomBtn.setLayoutParams(layoutParams);
                }
                hideGameCloseTip();
                break;
            }
            // Keyboard closing. The game panel comes back only when the input row is not visible,
            // a loaded game view exists in a game room, and no popup is open. The bottom bar is
            // then re-anchored above the game layout instead of the parent bottom.
            case 34: {
                //收起键盘的时候需要改变 礼物连击位置,动画收起
                isOpenKeyBoard = false;
                animateToShow();

                if (rlInput == null || rlInput.getVisibility() != View.VISIBLE) {
                    if (webGame != null && webGameFrameLayout != null && webGameFrameLayout.getChildCount() > 0 && isGameRoom() && roomGame.isLoadSuccess()) {
                        if (TopPopupFragment.currentPopupType == -1) {
                            webGameFrameLayout.setVisibility(View.VISIBLE);

                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flBottomBtn.getLayoutParams();
                            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                            lp.addRule(RelativeLayout.ABOVE, R.id.flGameLayout);
                            flBottomBtn.setLayoutParams(lp);

                            int webHeight = webGame.getLayoutParams().height;
                            if (onTopLayerListener != null) {
                                onTopLayerListener.roomGame(webHeight);
                            }
                            showGameCloseTip(webHeight);
                        }
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flBottomBtn.getLayoutParams();
                    // A negative payload is clamped to a margin of 0.
                    int marginBottom = (int) object;
                    layoutParams.bottomMargin = marginBottom >= 0 ? marginBottom : 0;
                    flBottomBtn.setLayoutParams(layoutParams);
                }
                break;
            }
            case 40:
                // The paid guidance appears 60 000 ms (one minute) after this case runs, and the
                // anchor header is filled from the anchor list right away.
                handler.postDelayed(this::showPaidGuidance, 60 * 1000);//显示进房一分钟指引

                initAnchorList();

                break;
            case 208:
                roomStatusIv.setImageResource(R.mipmap.icon_password_room_status);
                ivPk.setVisibility(View.VISIBLE);
                roomStatusIv.performClick();
                break;
            case 209:
                roomStatusIv.setVisibility(View.GONE);
                break;
            case 211:
                gotoGame(defaultGameId);
                break;
            case 275:
                if (room.isLive()) {
                    giftControlLayout.setAnim((Boolean) object);
                }
                break;
            case 20003:
                notifyDataSetChanged(messageAdapter);
                if (showFullEnterView != null) {
                    showFullEnterView.clearVipList();
                }
                break;
            // Deliberately falls through into case 3 after showing the follow popup, so the
            // audience list is refreshed as well.
            case 20004:
                showFollowPopup();
                // 继续刷新观众列表
            case 3: {
                // Removes blacklisted users from the room's own list. The index is decremented
                // after a removal so the element that shifted into slot i is checked too: with [A,
                // B, C] and A and B blacklisted, i stays at 0 until C.
                List<RoomUser> roomUserList = room.getRoomUserList();
                for (int i = 0; i < roomUserList.size(); i++) {
                    if (BlackListManager.getInstance().isInBlackList(roomUserList.get(i).getIdx())) {
                        roomUserList.remove(i--);
                    }
                }
                if (galleryAdapter != null) {
                    galleryAdapter.refreshAdapter(roomUserList, totalNum);
                }
                break;
            }
            case 20009: {
                Gift gift = (Gift) object;
                giftControlLayout.addGift(gift);
                Log.i("Avery", "收到礼物");
                break;
            }
            case 20011:// 刷新猫粮数
                if (!(object instanceof String)) return;
                refreshGiftCash((String) object);
                break;
            case 20014: {
                LuckyWin luckyWin = (LuckyWin) object;
                giftControlLayout.addLuckyWin(luckyWin);
                break;
            }
            case 20020: {
                if (!(object instanceof Like)) return;
                boolean canLike = true;
                if (room.isLive() && !KV.getValue("room_effects_switch", true)) {
                    canLike = false;
                }
                if (canLike) {
                    Like like = (Like) object;
                    startLike(like.getCount());
                }
                break;
            }
            case 20023:// 粉丝数
                // Stores the audience total that case 3 hands to the gallery adapter, along with
                // the formatted label.
                totalNum = (int) object;
                tv_followCount.setText(StringUtil.convertInt1(getActivity(), totalNum));
                break;
            case 20039: {// 弹幕信息
                Barrage barrage = (Barrage) object;
                showBarrage(barrage);
                break;
            }
            case 20047:
                addgiftPanelViewExp((ExperienceInfo) object);
                break;
            case 20078: {
                GiftRain giftRain = (GiftRain) object;
                giftControlLayout.addGiftRain(giftRain);
                break;
            }
            case 20079:
                barrageLimit = (BarrageLimit) object;
                break;
            case 20624:
                initAudioImg(false);
                break;
            case 40000:// 榜一样式礼物动画
                if (!(object instanceof FireworkTransfer)) return;
                showFireworkTransfer((FireworkTransfer) object);
                break;
            case 40001:
                if (fireworkView == null) return;
                fireworkView.closeTransfer();
                break;
            case 40002:
                if (!(object instanceof FireworkFirecracker)) return;
                if (fireworkView == null) return;
                fireworkView.startCountDown((FireworkFirecracker) object);
                break;
            // Starts the firework stage: gift panels close, the firework is remembered in
            // currentFirework, its description shows, and startFirework later dispatches 40004 and
            // 40005 itself.
            case 40003: {
                hideGiftPanelView();
                hideActiveGiftPanelView();

                if (!(object instanceof Firework)) return;
                if (fireworkView == null) return;

                Firework fireworkInfo = (Firework) object;
                currentFirework = fireworkInfo;
                fireworkView.showFireworkDesc(fireworkInfo);

                startFirework(fireworkInfo);
                break;
            }
            case 40004:
                if (fireworkView == null) return;
                fireworkView.endCountDown();
                hideFireworkBox();
                break;
            // Ends the firework effect and drops a new reward box at a random spot, even when no
            // FireworkView exists.
            case 40005:// 结束榜一效果
                randomShowBox();
                if (fireworkView == null) return;
                fireworkView.closeFireworkDesc();
                break;
            case 40006:
                hideFireworkBox();
                break;
            case 40012:
                if (!(object instanceof RoomGame)) return;
                roomGame = (RoomGame) object;
                // Downloading starts with the game's directory, version and URL through
                // GameConfigManager.
                GameConfigManager.getGameManager(AppHolder.getInstance())
                        .downloadGames(roomGame.getGameDir(), roomGame.getGameVersion(), roomGame.getDownloadUrl());
                break;
            case 40014:
                startWinBigPrize((WinBigPrize) object);
                break;
            // Room notices are skipped for a null payload or when the user's Led value is 100. The
            // stub inflates only once, and later notices reuse roomNoticeView.
            case 40015: {
                if (object == null) return;
                if (User.get().getLed() == 100) return;
                RoomNotice roomNotice = (RoomNotice) object;
                ViewStub stubRoomNotice = mContainerView.findViewById(R.id.vs_room_notice);
                if (stubRoomNotice != null) {
                    roomNoticeView = (RoomNoticeView) stubRoomNotice.inflate();
                }
                if (roomNoticeView == null) return;
                roomNoticeView.setRoomNoticeData(roomNotice);
                roomNoticeView.startRoomNoticeAnimator();
                break;
            }
            case 40019:
                // The lucky box is shown only when no popup is open, but its data is always
                // updated so it is current when shown later.
                if (TopPopupFragment.currentPopupType == -1) {
                    luckyBoxView.setVisibility(View.VISIBLE);
                }
                luckyBoxView.initData((LuckyBox) object);
                break;
            case 40020:
                luckyBoxView.refreshData((LuckyBox) object);
                break;
            case 40022:
                // If cash-pool data arrives before the box has been set up, it is set up from
                // LuckyBoxView's static luckyBox first.
                if (!luckyBoxView.isInit()) {
                    luckyBoxView.setVisibility(View.VISIBLE);
                    luckyBoxView.initData(LuckyBoxView.luckyBox);
                }
                luckyBoxView.refreshCashPool((Long) object);
                break;
            case 40023:
                luckyBoxView.refreshKeyCount((Integer) object);
                break;
            case 40030:
                showFollowGift((Integer) object);
                break;
            case 40031:
                hideFollowGift((Integer) object);
                break;
            case 40032:
                showInterceptGift((Integer) object);
                break;
            case 40033:
                hideInterceptGift((Integer) object);
                break;
            case 40034:
                if (!(object instanceof RoomGameList)) return;
                gameList.setValue((RoomGameList) object);
                openGamGulideTip();
                break;
            // An echo of the current user's own PK invite closes the send-invitation dialog.
            case 1020002: {
                PkInvite invite = (PkInvite) object;
                int userIdx = User.get().getIdx();
                if (invite.getnFromUserIdx() == userIdx) {
                    closePKSendDialogFragment();
                }
                break;
            }
            // Starting a PK closes any open invitation dialog, hides the new-activity banner,
            // header id and room status, and flags pkRoom. The invite role is 0 when room.isLive()
            // is true and 1 otherwise.
            case 1020003: {//pk邀请
                Fragment pkSendInvitationDialogFragment = getChildFragmentManager().findFragmentByTag(PkSendInvitationDialogFragment.class.getSimpleName());
                if (pkSendInvitationDialogFragment != null) {
                    ((DialogFragment) pkSendInvitationDialogFragment).dismissAllowingStateLoss();
                }
                if (rlNewRoomAct != null) {
                    rlNewRoomAct.setVisibility(View.GONE);
                }
                pkRoom.postValue(true);
                PkInvite invite = (PkInvite) object;
                if (invite == null) return;
                if (room.isLive()) {
                    ivPk.setVisibility(View.GONE);
                    invite.setRole(0);
                } else {
                    invite.setRole(1);
                }
                tv_userIdx.setVisibility(View.GONE);
                roomStatusIv.setVisibility(View.GONE);
                showPk(invite, 1);
                if (mPkLayout != null) {
                    mPkLayout.setPkListener(this);
                }
                break;
            }
            case 1020004: {//PK结束
                PkEnd pkEnd = (PkEnd) object;
                if (pkEnd == null) return;

                showPkResult(pkEnd);
                break;
            }
            case 1020005: {//PK发起邀请超时
                PkTimeOut pkTimeOut = (PkTimeOut) object;
                int timOutId = User.get().getIdx();
                // Only the initiating user (the major user index) has a send dialog to change.
                if (pkTimeOut.getnMajorUserIdx() == timOutId) {
                    changePKSendDialogFragment();
                }
                break;
            }
            case 1020006://PK火箭币实时刷新
                refreshPkCoin(object);
                break;
            // Ending the PK restores what case 1020003 hid: the PK button only when room.isLive()
            // is true, the room status icon only with password-room permission, and always the
            // header id.
            case 1020007: {//结束邀请框
                pkRoom.postValue(false);
                EndPk endPk = (EndPk) object;
                if (room.isLive()) {
                    ivPk.setVisibility(View.VISIBLE);
                }
                if (isHavePwdLiveRoomPower) {
                    roomStatusIv.setVisibility(View.VISIBLE);
                }
                tv_userIdx.setVisibility(View.VISIBLE);

                exitPk();
                break;
            }
            case 1020009: {//PK结果
                PkVictor pkVictor = (PkVictor) object;
                showPkVictor(pkVictor);
                break;
            }
            // A backpack change updates the gift panel. The quick-send button is hidden and reset
            // when the backpack is empty, or when the updated gift is in the backpack with a price
            // of 0 or less.
            case 1020601: {
                Gift backPackGift = (Gift) object;
                updateGiftPanelViewBackPack(backPackGift);
                QuickSendGift quickGift = quickSendGift;
                List<Gift> backPackLists = GiftManager.getGiftManager(getActivity()).getBackPackListList();
                if (backPackLists.size() == 0 && quickGift != null) {
                    quickGift.setVisibility(View.GONE);
                    quickGift.reset();
                }

                for (int i = 0; i < backPackLists.size(); i++) {
                    if (quickGift != null && backPackGift.getGiftId() == backPackLists.get(i).getGiftId() && backPackLists.get(i).getPrice() <= 0) {
                        quickGift.setVisibility(View.GONE);
                        quickGift.reset();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * A mount plays only if MountsPlayManager allows it for the watched anchor and the user's
     * mount id resolves to known mount info.
     */
    private void showMountsEffects(RoomUser roomUser) {
        if (!MountsPlayManager.getInstance().canPlay(room.getWatchAnchorId(), roomUser)) return;
        MountsInfo mountsInfo = MountsManager.getInstance().queryMountsInfo(roomUser.getMountid());
        if (mountsInfo == null) return;
        playMounts(mountsInfo, roomUser);
    }

    /**
     * Mount playback is skipped while the watch-end screen is visible, after endRoom, or behind
     * the lock cover. An existing dialog fragment with the same tag is updated and re-shown
     * instead of adding a second one.
     */
    private void playMounts(MountsInfo mountsInfo, RoomUser roomUser) {
        if (getActivity() instanceof RoomActivity) {
            Fragment endLiveFragment = ((RoomActivity) getActivity()).getEndLiveFragment();
            if (endLiveFragment instanceof WatchEndFragment && endLiveFragment.isVisible()) {
                return;
            }
        }
        if (isEndRoom) return;
        if (lockCover.getVisibility() == View.VISIBLE) return;

        if (mMountsPlayDialog == null) {
            mMountsPlayDialog = new MountsPlayDialog(1);
        }
        mMountsPlayDialog.setInfo(mountsInfo, roomUser);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment fragment = childFragmentManager.findFragmentByTag(MountsPlayDialog.class.getSimpleName());
        if (fragment instanceof MountsPlayDialog) {
            MountsPlayDialog dialog = (MountsPlayDialog) fragment;
            dialog.setInfo(mountsInfo, roomUser);
            if (!dialog.isShowing()) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.show(fragment);
                // commitAllowingStateLoss lets the show go through even if the activity state has
                // already been saved, instead of throwing.
                transaction.commitAllowingStateLoss();
            }
        } else {
            mMountsPlayDialog.show(childFragmentManager, MountsPlayDialog.class.getSimpleName());
        }
    }

    /**
     * Queues a VIP entry banner; the view is inflated on first use. A banner starts only when none
     * is running and no popup is open, and showFullEnterEnd continues the queue afterwards.
     */
    private void showVipUserEffects(RoomUser object) {
        if (showFullEnterView == null) {
            ViewStub showFullEnterViewSub = mContainerView.findViewById(R.id.showFullEnterViewSub);
            if (showFullEnterViewSub != null) {
                showFullEnterView = (ShowFullEnterView) showFullEnterViewSub.inflate();
                showFullEnterView.setShowFullListener(this);
            }
        }

        showFullEnterView.addVipUser(object);

        if (showFullEnterView == null) return;

        if (TopPopupFragment.currentPopupType == -1) {
            if (!showFullEnterView.isShowFull()) {
                showFullEnterView.showFullEnter();
            }
        }
    }

    /**
     * The cash string is parsed with Long.valueOf, so a non-numeric value throws. The parsed value
     * reaches both gift panels, the quick-send button only while it has progress, and the game
     * coin display.
     */
    private void refreshGiftCash(String object) {
        long cash = Long.valueOf(object);
        //更新信息
        if (giftPanelView != null) {
            giftPanelView.updateCash(cash);
        }

        if (activegiftPanelView != null) {
            activegiftPanelView.updateCash(cash);
        }

        QuickSendGift quickGift = quickSendGift;
        if (quickGift != null && quickGift.getCurrentProgress() > 0) {
            quickGift.refreshCoinCount(object);
        }

        refreshGameCoin();
    }

    /**
     * Shows the anchor's new cash and floats the increase. For example, a baseline of 1000 and a
     * new count of 1050 shows "+50" on the current label. Counts that stay equal or drop return
     * early and leave the baseline unchanged.
     */
    private void refreshAnchorCashBaby(RoomUser object) {
        if (mContainerView != null) {
            if (getActivity() == null) return;
            tv_catFood.setText(StringUtil.convertIntLive(getActivity(), object.getCashCount()));

            View header = mContainerView;
            TextView tvCatFoodFirst = header.findViewById(R.id.tvCatFoodFirst);
            TextView tvCatFoodSecond = header.findViewById(R.id.tvCatFoodSecond);

            long lastCatFood = originalCatFood;
            long countChange = object.getCashCount() - lastCatFood;

            if (countChange < 1) return;

            originalCatFood = object.getCashCount();

            // 首次获取猫粮数时不播放动画
            if (lastCatFood == 0) return;

            if (isCatFoodAnimation) {
                if (catFoodView == 0) {
                    tvCatFoodFirst.setText("+" + countChange);
                    tvCatFoodFirst.startAnimation(catFoodAnimation());
                } else {
                    tvCatFoodSecond.setText("+" + countChange);
                    tvCatFoodSecond.startAnimation(catFoodAnimation());
                }
            }

            // The label index alternates even when the header is hidden and no animation plays.
            catFoodView = (catFoodView + 1) % 2;
        }
    }

    /**
     * A system chat containing the gold-hit text starts the coin animation. Every call then
     * notifies the message list of a new or changed top row.
     */
    private void refreshChatList(Object object) {
        if (object instanceof Chat) {
            Chat chat = (Chat) object;
            String content = chat.getContent();
            if (chat.getType() == Chat.CHAT_SYSTEM
                    && content.contains(getString(R.string.gift_gold_hit_one))) {
                startAddCoinAnim();
            }
        }

        notifyMessageItemChanged(messageAdapter);
    }

    /**
     * Refreshes the header from the watched anchor's entry in the room user list.
     */
    private void refreshAnchorHead() {
        RoomUser user = room.findRoomUserById(room.getWatchAnchorId());
        tv_name.setText(user.getNickname());
        GlideImageLoader.loadCircle(user.getPhoto(), iv_player_head, "#ffffff", 0);
        Glide.with(requireContext()).load(user.getUserFrame()).into(iv_player_frame);
    }

    /**
     * Fills the header from the anchor list entry of the watched anchor and sets originalCatFood
     * to its cash, so later increases animate only the difference from this value.
     */
    private void initAnchorList() {
        List<RoomUser> roomUserList = room.getAnchorList();
        for (RoomUser roomUser : roomUserList) {
            if (roomUser.getIdx() != room.getWatchAnchorId()) continue;
            GlideImageLoader.loadCircle(roomUser.getPhoto(), iv_player_head, "#ffffff", 0);
            tv_name.setText(roomUser.getNickname());
            tv_catFood.setText(StringUtil.convertIntLive(getActivity(), roomUser.getCashCount()));
            tv_userIdx.setText(getString(R.string.profile_id, String.valueOf(roomUser.getIdx())));
            originalCatFood = roomUser.getCashCount();
            roomUser.isHasPassword();
            break;
        }

        if (room.isLock() && !room.isLive()) {
            //私密房请求视频
            BaseSocket.getInstance().roomUrlReq(room.getAnchor().getUserIdx());
        }
    }

    /**
     * Marks the room as ended, which also blocks mount playback, and clears everything transient:
     * keyboard, win and firework effects, the follow popup callback, dialogs and popup windows.
     * Gift animation is forced back on.
     */
    private void endRoom() {
        isEndRoom = true;
        ivPublicTalk.setImageResource(R.mipmap.icon_room_chat_run);

        giftControlLayout.setAnim(true);
        hideKeyboard();

        cancelWinBigPrize();
        cancelFireworkEffect();

        handler.removeCallbacks(followPopRunnable);
        dismissAllDialog();
        dismissPopupWindow(sharePopupWindow, chatListWindow_new, gameListPopupWindow);

        visibilityPk(room.getWatchAnchorId());
    }

    /**
     * Resets the overlay before the next anchor's data arrives. The reset covers effects, queues,
     * banners, input, unread counters, game and PK views, the lock cover and preview video, and
     * the header text. Swiping is re-enabled at the end.
     */
    private void switchRoom(Anchor anchor) {
        if (anchor == null) {
            return;
        }

        pkRoom.postValue(false);
        handler.removeCallbacks(followPopRunnable);
        dismissDialog(AutoFollowDF.class.getSimpleName());

        if (sbAnimLayout != null) sbAnimLayout.cancelAnim();

        totalNum = 0;
        // totalNum is cleared before case 3 runs, so the gallery is refreshed with a zero total;
        // case 3 ignores the null payload.
        updateRoomUI(3, null);

        cancelWinBigPrize();
        cancelFireworkEffect();
        notifyDataSetChanged(messageAdapter);

        if (showFullEnterView != null) {
            showFullEnterView.clearVipList();
            if (showFullEnterView.isShowFull()) {
                showFullEnterView.stopAnim();
                showFullEnterView.setVisibility(View.GONE);
            }
        }

        if (showMountsEnterView != null) {
            // The mount entry view stops using the anchor index held by room at this point.
            showMountsEnterView.stopAnim(room.getAnchor().getUserIdx(), true);
        }

        closeRoomNotice();
        dismissUserDialog();

        giftToUser = null;

        if (llReward != null) {
            llReward.setVisibility(View.GONE);
            handler.removeCallbacks(rewardRunnable);
        }

        if (tvTransferTip != null && tvTransferTip.getVisibility() == View.VISIBLE) {
            tvTransferTip.setVisibility(View.GONE);
            handler.removeCallbacks(transferRunnable);
        }

        if (rlInput != null && rlInput.getVisibility() == View.VISIBLE) {
            rlInput.setVisibility(View.GONE);
            showBottomButton();
            if (etChatInput != null) {
                etChatInput.setText("");
                if (isOpenKeyBoard)
                    ComponentUtil.closeKeyboard(etChatInput);
            }
        }

        if (unreadMessageNum > 0 && unreadMessage != null) {
            unreadMessageNum = 0;
            unreadMessage.setVisibility(View.GONE);
        }


        tvTipGameClose.setVisibility(View.GONE);
        tvQuickSpotTipGameClose.setVisibility(View.GONE);

        if (quickSendGift != null && quickSendGift.getCurrentProgress() > 0) {
            quickSendGift.reset();
        }

        if (luckyBoxView != null) {
            luckyBoxView.reset();
            luckyBoxView.setVisibility(View.GONE);
        }

        hideWeekStar();

        if (giftRainLayout != null) giftRainLayout.stopRain();

        hideFireworkBox();
        if (fireworkView != null) {
            fireworkView.closeTransfer();
            fireworkView.endCountDown();
            fireworkView.closeFireworkDesc();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        ivFireWork.setVisibility(View.GONE);

        if (giftControlLayout != null) giftControlLayout.switchRoom();

        GlideImageLoader.loadCircle("", iv_player_head, "#ffffff", 0);
        Glide.with(requireContext()).load("").into(iv_player_frame);

        visibilityFollowAnchor(room.getWatchAnchorId());

        tv_followCount.setText("0");
        tv_name.setText("");
        tv_catFood.setText("");

        //礼物面板清空换房间清空
        hideGiftPanelView();
        hideActiveGiftPanelView();

        if (barrageLinearLayout != null) {
            barrageLinearLayout.switchAnchor(anchor.getUserIdx());
        }

        if (webGame != null && isGameRoom()) {
            exitWebGame();
            hideGameWebView();
            roomGame = null;
        }

        if (webGameFrameLayout != null) {
            webGameFrameLayout.removeAllViews();
            webGameFrameLayout.setVisibility(View.GONE);
        }

        if (followSendGift != null) {
            followSendGift.hide();
        }

        if (mInterceptSendGift != null) {
            mInterceptSendGift.hide();
        }

        if (mPkLayout != null) {
            mPkLayout.hide(false);
        }

        if (clPwdLiveRoomClock != null) {
            clPwdLiveRoomClock.setVisibility(View.GONE);
        }
        hidePwdLiveRoomClock();
        hidePwdLiveRoomClock1();

        dismissDialog(UnLockSecretRoomDialog.class.getSimpleName());
        // Clearing this lets initAd request an interstitial again in the next locked room.
        mIsShowAd = false;
        lockCover.setVisibility(View.GONE);
        mVideoPlayer.stopPlay(false);
        reportLiveRoomIv.setVisibility(View.GONE);
        ivVideoPlay.setVisibility(View.GONE);
        EventBus.getDefault().post(new EventSlide(true));
    }

    /**
     * Places the reward box, its icon and the coin at one random spot. Left is chosen from 0 up to
     * screen width minus 170 dp, and top from 100 dp up to screen height minus 280 dp. At 1080 x
     * 2340 px and density 3, left falls in 0..569 and top in 300..1499.
     */
    private void randomShowBox() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        int minTop = DeviceUtil.dp2px(100);
        // 省略标题、底导
        int maxTop = DeviceUtil.getHeight(activity) - DeviceUtil.dp2px(280);
        int minLeft = 0;
        //省略宽度
        int maxLeft = DeviceUtil.getWidth(activity) - DeviceUtil.dp2px(170);

        int left = (int) (Math.random() * (maxLeft - minLeft)) + minLeft;
        int top = (int) (Math.random() * (maxTop - minTop)) + minTop;

        View header = mContainerView;

        if (rlFireworkBox == null) {
            ViewStub stubRlFireworkBox = header.findViewById(R.id.stubRlFireworkBox);
            if (stubRlFireworkBox != null)
                rlFireworkBox = (RelativeLayout) stubRlFireworkBox.inflate();
        }

        if (rlFireworkBox == null) {
            return;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlFireworkBox.getLayoutParams();
        lp.setMargins(left, top, 0, 0);
        rlFireworkBox.setLayoutParams(lp);
        // The box itself stays hidden and only the ivFireWork icon shows at that spot.
        // startAddCoinAnim later reveals the box and flies the coin from the offset set below.
        rlFireworkBox.setVisibility(View.GONE);
        rlFireworkBox.setOnClickListener(this);

        lp = (RelativeLayout.LayoutParams) ivFireWork.getLayoutParams();
        lp.setMargins(left, top, 0, 0);
        ivFireWork.setLayoutParams(lp);
        ivFireWork.setVisibility(View.VISIBLE);

        View ivFireworkCoin = header.findViewById(R.id.ivFireworkCoin);
        lp = (RelativeLayout.LayoutParams) ivFireworkCoin.getLayoutParams();
        // The coin sits 29 dp right and 16 dp below the box corner, and stays invisible until the
        // coin animation starts.
        int coinLeft = left + DeviceUtil.dp2px(29);
        int coinTop = top + DeviceUtil.dp2px(16);
        lp.setMargins(coinLeft, coinTop, 0, 0);
        ivFireworkCoin.setLayoutParams(lp);
        ivFireworkCoin.setVisibility(View.INVISIBLE);
    }

    private void hideFireworkBox() {
        if (rlFireworkBox != null)
            rlFireworkBox.setVisibility(View.GONE);
    }


    /**
     * Builds both sets on the first call. Each fades from 1 to 0 while rising 1.5 times its own
     * height over 1000 ms with a 2.0 decelerate curve, and fillAfter leaves the label faded at the
     * end. The set returned matches the current catFoodView index.
     */
    private AnimationSet catFoodAnimation() {
        if (animationSet == null) {
            animationSet = new AnimationSet[2];
            for (int i = 0; i < animationSet.length; i++) {
                animationSet[i] = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.5f);
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2f);
                animationSet[i].addAnimation(alphaAnimation);
                animationSet[i].addAnimation(translateAnimation);
                animationSet[i].setInterpolator(decelerateInterpolator);
                animationSet[i].setDuration(1000);
                animationSet[i].setFillAfter(true);
            }
        }

        return animationSet[catFoodView];
    }

    private void notifyDataSetChanged(RecyclerView.Adapter adapter) {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    /**
     * Updates the list after a chat has been put at index 0 of room's public chat list. Near the
     * bottom (first visible row 0, or -1 for an empty list) it clears the unread count and scrolls
     * to 0. Otherwise each new row adds to the unread label, so three new lines while scrolled up
     * show 3.
     */
    private void notifyMessageItemChanged(MessageAdapter rcAdapter) {
        if (rcAdapter == null) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) rcPublicMessage.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        TextView unreadMessage = this.unreadMessage;

        List<Chat> publicChatList = room.getPublicChatList();
        // A changed flag on the newest chat means it replaced the previous top row, so row 0 is
        // updated in place and the unread count does not grow.
        boolean itemChanged = publicChatList.size() > 0 && publicChatList.get(0).isItemChanged();
        if (firstVisibleItem == 0 || firstVisibleItem == -1) {
            unreadMessageNum = 0;
            unreadMessage.setVisibility(View.GONE);
            if (itemChanged) {
                rcAdapter.notifyItemChanged(0);
            } else {
                rcAdapter.notifyItemInserted(0);
            }
            rcPublicMessage.scrollToPosition(0);
        } else {
            if (itemChanged) {
                rcAdapter.notifyItemChanged(0);
            } else {
                unreadMessageNum++;
                rcAdapter.notifyItemInserted(0);
                unreadMessage.setText(getString(R.string.room_unread_message, unreadMessageNum));
                // The unread label stays hidden while a popup is open, though the count keeps
                // rising.
                unreadMessage.setVisibility(TopPopupFragment.currentPopupType != -1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * The gift channel layout is stored even when effects are off, because animateToShow and
     * animateToHide measure it later.
     */
    @Override
    public void addSb(GiftChannelLayout giftChannelLayout) {
        //获取礼物面板的高度
        this.giftChannelLayout = giftChannelLayout;

        if (room.isLive() && !KV.getValue("room_effects_switch", true)) {
            return;
        }
        getSbHeight(giftChannelLayout);
        startSb();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Map<String, Object> map) {
        // Only maps with the gift-rain key are handled. The rain icon is the cached "<giftId>.png"
        // in the gift cache directory, and the layout is inflated on the first rain.
        if (map.containsKey(Room.ShowGiftRain)) {
            ViewStub stubGiftRain = mContainerView.findViewById(R.id.vs_gift_rain);
            if (stubGiftRain != null) {
                giftRainLayout = (GiftRainLayout) stubGiftRain.inflate();
            }
            if (giftRainLayout == null) return;
            GiftRain giftRain = (GiftRain) map.get(Room.ShowGiftRain);
            String iconPath = FileUtil.getCacheFileByType(getActivity(), "gift").getAbsolutePath() + File.separator
                    + giftRain.getGiftId() + ".png";
            giftRainLayout.setGiftIcon(iconPath);
            giftRainLayout.startRain();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatFollowEvent event) {
        tvFollow.setVisibility(View.GONE);
    }

    private void showBarrage(Barrage barrage) {
        if (barrage == null) return;

        RoomUser fromUser;
        if (barrage.getType() == 11) {
            fromUser = new RoomUser();
            fromUser.setLevel(0);
            fromUser.setNickname(barrage.getFiveHundredBarrage().getSzUserName());
            fromUser.setGrandLevel(0);
            fromUser.setPhoto("");
        } else {
            fromUser = room.findRoomUserById(barrage.getFromIdx());
        }
        RoomUser toUser = room.findRoomUserById(barrage.getToIdx());
        // A chat line needs a known sender or a full-server barrage. When the sender is known,
        // their level, name and photo are copied onto the barrage so the barrage view shows them.
        if ((fromUser != null || barrage.isFullServer()) && barrage.getGameBarrage() == null
                && !TextUtils.isEmpty(barrage.getContent())) {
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
            chat.setType(Chat.CHAT_PUBLIC);
            chat.setFromUserIdx(barrage.getFromIdx());
            chat.setToUserIdx(barrage.getToIdx());
            chat.setFromGrandLevel(barrage.getFromGrandLevel());
            if (fromUser != null) {
                chat.setFromUserName(fromUser.getNickname());
                chat.setFromLevel(fromUser.getLevel());
                chat.setFromGrandLevel(fromUser.getGrandLevel());
            } else {
                chat.setFromUserName(!TextUtils.isEmpty(barrage.getFromName()) ? barrage.getFromName() : "");
                chat.setFromLevel(barrage.getFromLevel());
                chat.setFromGrandLevel(barrage.getFromGrandLevel());
            }
            if (room.addChat(getActivity(), chat))
                notifyMessageItemChanged(messageAdapter);
        }

        // The barrage area is inflated on the first barrage, which requires the stub to still
        // exist at that point; afterwards the field is reused.
        if (barrageLinearLayout == null) {
            barrageLinearLayout = (BarrageControlLayout) ((ViewStub) mContainerView.findViewById(R.id.vs_barrage_control_layout)).inflate();
            barrageLinearLayout.setOnBarrageListener(this);
        }
        barrageLinearLayout.startBarrage(barrage);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barrageLinearLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, 0);
        barrageLinearLayout.setLayoutParams(layoutParams);
    }

    /**
     * Spreads like animations over at most 5 s. Three likes run for 3000 ms with a tick every 1000
     * ms; twenty likes run for 5000 ms with a tick every 250 ms. A count of 0 takes the first
     * branch, so duration / count is never reached with zero.
     */
    private void startLike(int count) {
        int duration = count < 5 ? count * 1000 : 5000;
        long interval = count < 5 ? 1000 : duration / count;
        if (likeTimer != null) {
            likeTimer.cancel();
        }
        // The extra 500 ms lets the final tick land before the timer finishes.
        likeTimer = new TopLayerClickFragment.LikeTimer(duration + 500, interval);
        likeTimer.start();
    }

    /**
     * Inflates the gift effect layout on the first call and plays it at the height last measured
     * by getSbHeight.
     */
    private void startSb() {
        ViewStub stubSb = mContainerView.findViewById(R.id.vs_sb_layout);
        if (stubSb != null) {
            sbAnimLayout = (SbLayout) stubSb.inflate();
        }
        if (sbAnimLayout == null) return;
        sbAnimLayout.startSbAnim(sbHeight);
    }

    /**
     * Each call shows the banner text and restarts the 10 s hide timer, so a burst of rewards
     * keeps the banner up until 10 s after the last one.
     */
    public void showReward(String content) {
        ViewStub stubReward = mContainerView.findViewById(R.id.vs_room_watch_reward);
        if (stubReward != null) {
            llReward = (LinearLayout) stubReward.inflate();
        }
        if (llReward == null) return;
        llReward.setVisibility(View.VISIBLE);
        ((TextView) llReward.findViewById(R.id.tv_reward)).setText(content);
        handler.removeCallbacks(rewardRunnable);
        handler.postDelayed(rewardRunnable, 10000);
    }

    /**
     * If the prize animation is already visible, a running one is stopped and its pending cancel
     * removed. A non-null prize then restarts it with a fresh 2400 ms cancel. Otherwise a cached
     * local file is preferred over the prize's URL, and a null prize only stops the current
     * animation.
     */
    public void startWinBigPrize(WinBigPrize winBigPrize) {
        SimpleDraweeView sdWinBigPrize = mContainerView.findViewById(R.id.sd_win_big_prize);
        DraweeController controller = sdWinBigPrize.getController();
        if (sdWinBigPrize.getVisibility() == View.VISIBLE && controller != null) {
            Animatable animatable = controller.getAnimatable();
            if (animatable != null && animatable.isRunning()) {
                animatable.stop();
                handler.removeCallbacks(cancelWinBigPrizeRunnable);
            }
            if (winBigPrize != null && animatable != null) {
                animatable.start();
                handler.postDelayed(cancelWinBigPrizeRunnable, 2400);
                return;
            }
        }
        if (winBigPrize == null) return;

        File cacheDir = FileUtil.getCacheFileByType(getActivity(), "big_gift");
        File animFile = new File(cacheDir, "10311.webp");
        String uri = animFile.exists() && animFile.isFile() ? "file://" + animFile.getAbsolutePath() : winBigPrize.getAnimUrl();
        sdWinBigPrize.setVisibility(View.VISIBLE);
        sdWinBigPrize.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true)
                .setOldController(controller).build());
        handler.postDelayed(cancelWinBigPrizeRunnable, 2400);
    }

    /**
     * Stops and hides the prize view only when it is visible with a controller; otherwise nothing
     * changes.
     */
    public void cancelWinBigPrize() {
        SimpleDraweeView sdWinBigPrize = mContainerView.findViewById(R.id.sd_win_big_prize);
        DraweeController controller = sdWinBigPrize.getController();
        if (sdWinBigPrize.getVisibility() == View.VISIBLE && controller != null) {
            Animatable animatable = controller.getAnimatable();
            if (animatable != null && animatable.isRunning()) {
                animatable.stop();
            }
            sdWinBigPrize.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the firework animation from an SVGA asset together with its sound. Dispatching 40004
     * at once ends the countdown and hides the box. When the sound completes, the animation is
     * hidden and 40005 places the next reward box, so box placement follows the sound, not the
     * animation.
     */
    private void startFirework(Object object) {
        ivFireWork.setVisibility(View.GONE);
        hideFireworkBox();
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(getContext());
        SVGAImageView sdFireworkAnim = mContainerView.findViewById(R.id.iv_firework_effect);
        sdFireworkAnim.setVisibility(View.VISIBLE);
        parser.decodeFromAssets("svga/107.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                sdFireworkAnim.setImageDrawable(drawable);
                // Stepping to frame 1 without playing shows the first frame before the loop
                // starts.
                sdFireworkAnim.stepToFrame(1, false);
                sdFireworkAnim.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
        updateRoomUI(40004, object);
        MediaManager.playSound(getActivity(), false, R.raw.firework_sound, () -> {
            sdFireworkAnim.setVisibility(View.GONE);
            updateRoomUI(40005, null);
        });
    }

    /**
     * Stops the firework sound and clears the SVGA drawable so the view holds no decoded animation
     * while hidden.
     */
    private void cancelFireworkEffect() {
        MediaManager.stop();
        SVGAImageView sdFireworkAnim = mContainerView.findViewById(R.id.iv_firework_effect);
        sdFireworkAnim.stopAnimation();
        sdFireworkAnim.setImageDrawable(null);
        sdFireworkAnim.setVisibility(View.GONE);
    }

    protected void closeRoomNotice() {
        if (roomNoticeView == null) return;
        roomNoticeView.clearRoomNoticeAnimator();
        roomNoticeView.setVisibility(View.GONE);
    }

    public void updateGifPanelView() {
        if (giftPanelView != null) {
            giftPanelView.filterVoiceGift();
        }
    }

    /**
     * Applies the lock for a paid room. Events for other anchors are ignored. The cover is raised
     * only when it is not already showing and room.isLive() is false; users at level 130 get no
     * cover, while others get the cover, the avatar and an ad attempt.
     */
    public void onRoomPriceEvent(EventRoomPrice eventRoomPrice) {
        if (eventRoomPrice.getnStarIDx() != room.getWatchAnchorId()) {
            return;
        }
        this.eventRoomPrice = eventRoomPrice;
        AppHolder.getInstance().setFirstPwdRoomLive(false);
        if (lockCover.getVisibility() == View.GONE && !room.isLive() && eventRoomPrice.getnStarIDx() == room.getWatchAnchorId()) {
            if (eventRoomPrice.getExpired() == 1) {
                String tip = getString(R.string.no_balances_tip);
                Tip.show(tip);
            }
            reportLiveRoomIv.setVisibility(View.VISIBLE);
            if (User.get().getLevel() == 130) {
                lockCover.setVisibility(View.GONE);
                lockAvatar.setVisibility(View.GONE);
            } else {
                // An empty click listener makes the cover take taps so the views under it do not
                // receive them.
                lockCover.setOnClickListener(v -> {

                });
                lockCover.setVisibility(View.VISIBLE);
                lockAvatar.setVisibility(View.VISIBLE);
                AppsFlyerUtil.clickSecretRoom();
                initAd();
            }

            if (!TextUtils.isEmpty(eventRoomPrice.getPhotoUrl())) {
                GlideImageLoader.load(eventRoomPrice.getPhotoUrl(), lockAvatar);
            }
            // With a preview URL, the video plays in place of the avatar. Without one, non-exempt
            // users get the unlock action triggered at once.
            if (!TextUtils.isEmpty(eventRoomPrice.getVideoUrl())) {
                mVideoUrl = eventRoomPrice.getVideoUrl();
                mTxVideoView.setVisibility(View.VISIBLE);
                lockAvatar.setVisibility(View.GONE);
                mVideoPlayer.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int i, Bundle bundle) {
                        if (i == 2006) {
                            ivVideoPlay.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNetStatus(Bundle bundle) {
                    }
                });
                mVideoPlayer.startPlay(eventRoomPrice.getVideoUrl(), 1);
            } else {
                if (User.get().getLevel() != 130) {
                    flUnlock.performClick();
                }
            }
            hideKeyboardWhenPublicTalk();
            if (chatListWindow_new != null && chatListWindow_new.isShowing()) {
                chatListWindow_new.dismiss();
            }
            if (chatWindow != null && chatWindow.isShowing()) {
                chatWindow.dismiss();
            }
            // FLAG_SECURE keeps the window content out of screenshots and non-secure displays
            // while the cover is up. Swiping to other rooms is disabled, and the room is marked as
            // covered.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            EventBus.getDefault().post(new EventSlide(false));
            room.setShowLockCover(true);
            dismissAllDialog();
        }
    }

    /**
     * The ad is shown only when one has loaded and the host activity is RoomActivity.
     */
    private void showAd() {
        if (mInterstitialAd == null) return;
        FragmentActivity activity = getActivity();
        if (activity instanceof RoomActivity) {
            mInterstitialAd.show(activity);
        }
    }

    /**
     * Requests at most one interstitial per room, guarded by mIsShowAd and AdShowUtil.isShow(1).
     * The server's ad-state response decides whether to load; bindUntilDestroy ties that
     * subscription to this fragment's lifetime, and a loaded ad is shown at once.
     */
    private void initAd() {
        if (mIsShowAd) return;
        if (!AdShowUtil.isShow(1)) return;
        HttpWrapper.getAdShowState(AdShowResult.TYPE_INSERT).compose(bindUntilDestroy()).subscribe((AdShowResult result) -> {
            if (result != null && result.getState() == AdShowResult.STATE_SHOW) {
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = Channel.is("B90000") ? result.getAds_uid() : "ca-app-pub-3940256099942544/1033173712";
                InterstitialAd.load(getContext(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        showAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.toString());
                    }
                });
                // The guard is set once loading starts, not when the ad arrives, so a second lock
                // event in the same room does not start another load.
                mIsShowAd = true;
            }
        });
    }

    /**
     * Sequence for the four-sided entry animation, built on the first start39Animator call and
     * restarted after that; stop39Animator cancels it.
     */
    private AnimatorSet animatorAround;
    private RelativeLayout enter_room_around;
    private boolean mIsShowAd = false;

    /**
     * Unregisters from EventBus first so no event lands during teardown. It then stops effects and
     * the preview player, removes every runnable this class posts, cancels timers and clears the
     * follow and intercept gift managers before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        cancelWinBigPrize();
        cancelFireworkEffect();
        mTxVideoView.stop(false);
        mTxVideoView.onDestroy();
        handler.removeCallbacks(cancelWinBigPrizeRunnable);
        handler.removeCallbacks(followPopRunnable);
        handler.removeCallbacks(rewardRunnable);
        handler.removeCallbacks(transferRunnable);
        handler.removeMessages(0);

        if (showMountsEnterView != null) {
            showMountsEnterView.destroy();
            showMountsEnterView.removeAllViews();
        }
        if (sbAnimLayout != null) sbAnimLayout.cancelAnim();
        if (giftRainLayout != null) giftRainLayout.stopRain();
        if (countDownTimer != null) countDownTimer.cancel();
        if (likeTimer != null) likeTimer.cancel();
        FollowGiftManager.getInstance().clear();
        InterceptGiftManager.getInstance().clear();
        closeRoomNotice();
        handler.removeCallbacks(runnableForViewPager);
        super.onDestroy();
    }

    /**
     * 进入房间攻城狮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnterRoom39 object) {
        // Only level 39 events matter; the stop flag selects between stopping and starting the
        // entry animation.
        if (object.getLevel() == 39) {
            if (object.isStop()) {
                stop39Animator();
            } else {
                show39Animator();
            }
        }
    }

    /**
     * Set by endRoom; playMounts checks it to skip mounts once the room has ended.
     */
    private boolean isEndRoom = false;

    /**
     * Stops any running round first. The first call inflates the stub and fills iv39, and later
     * calls find no stub and reuse the views.
     */
    private void show39Animator() {

        stop39Animator();

        View header = mContainerView;
        ViewStub viewStubEnterRoom = header.findViewById(R.id.stubEnterRoomAround);
        if (viewStubEnterRoom != null) {
            enter_room_around = (RelativeLayout) viewStubEnterRoom.inflate();
            iv39[0] = enter_room_around.findViewById(R.id.iv1);
            iv39[1] = enter_room_around.findViewById(R.id.iv2);
            iv39[2] = enter_room_around.findViewById(R.id.iv3);
            iv39[3] = enter_room_around.findViewById(R.id.iv4);

        }
        // Posting waits for layout so rcPublicMessage reports its real height. A 600 px list plus
        // 30 dp (90 px) on a 2340 px screen gives r of about 0.295, the share of the first climb
        // that lies above the chat list.
        rcPublicMessage.post(() -> {
            for (ImageView imageView : iv39) {
                imageView.setVisibility(View.GONE);
            }

            enter_room_around.setVisibility(View.VISIBLE);

            // 第一个动画执行的距离（公聊列表上方）占整体屏幕高度的比例
            float r = (float) (rcPublicMessage.getHeight() + DeviceUtil.dp2px(30)) / screenHeight;
            start39Animator(500, r);
        });
    }

    /**
     * Stores an incoming or outgoing private message and refreshes what shows it. The chat partner
     * is the sender for incoming messages and the recipient for the user's own; for the recipient,
     * the grand level comes from the room list if present.
     */
    private void refreshPrivateChatList(Chat object) {
        Boolean isOpen = false;
        // The conversation counts as open when the chat window shows the same partner on either
        // side of the message. This is passed to the database insert and decides the window
        // refresh at the end.
        if (chatWindow != null && chatWindow.isShowing()) {
            if (chatWindow.getCurrentChatUser().getIdx() == object.getFromUserIdx() || chatWindow.getCurrentChatUser().getIdx() == object.getToUserIdx()) {
                isOpen = true;
            }
        }
        RoomUser user = new RoomUser();
        if (object.getFromUserIdx() != User.get().getIdx()) {
            user.setIdx(object.getFromUserIdx());
            user.setNickname(object.getFromUserName());
            user.setPhoto(object.getFromHead());
            user.setSex(object.getFromSex());
            user.setLevel(object.getFromLevel());
            user.setGrandLevel(object.getFromGrandLevel());
            user.setPlatform(object.getFromPlat());
        } else {
            user.setIdx(object.getToUserIdx());
            user.setNickname(object.getToUserName());
            user.setPhoto(object.getToHead());
            user.setSex(object.getToSex());
            user.setLevel(object.getToLevel());
            user.setPlatform(object.getToPlat());

            RoomUser chatUser = room.findRoomUserById(object.getToUserIdx());
            if (chatUser != null)
                user.setGrandLevel(chatUser.getGrandLevel());
        }

        DataBase.getDbInstance(getActivity()).insertChatFriend(user, object.getContent(), isOpen);
        DataBase.getDbInstance(getActivity()).insertChatContent(object);
        if (chatListWindow_new != null && chatListWindow_new.isShowing()) {
            chatListWindow_new.refresh(DataBase.getDbInstance(getActivity()).getRecentChatList());
        }

        List<RoomUser> recentChatList = DataBase.getDbInstance(getActivity()).getRecentChatList();
        // The badge is recomputed only for incoming messages. It sums unread counts over recent
        // chats, skipping entries with index 0, and shows "99+" above 99; for example, 120 unread
        // shows "99+".
        if (object.getFromUserIdx() != User.get().getIdx()) {
            int unreadCount = 0;
            for (RoomUser roomUser : recentChatList) {
                if (roomUser.getIdx() == 0) continue;
                unreadCount += roomUser.getUnreadCount();
            }

            if (unreadCount > 99) {
                tvPrivateCount.setText("99+");
            } else {
                tvPrivateCount.setText(String.valueOf(unreadCount));
            }
            tvPrivateCount.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
        }

        if (chatWindow != null && isOpen) {
            chatWindow.refresh(object, 2);
        }
    }

    /**
     * 依次播放环绕屏幕一周的动画
     *
     * @param distance    持续时间
     * @param firstRadius 第一个动画的移动距离（占屏幕高度的比例）
     */
    private void start39Animator(long distance, float firstRadius) {
        // Five animators run back to back. View 0 climbs for (1 - r) of the duration, views 1 to 3
        // each take the full duration, and view 0 finishes the remaining r. With r = 0.3 and 500
        // ms: 350, 500, 500, 500 and 150 ms, about 2 s in total. Each view is visible only during
        // its own segment.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(iv39[0], "translationY", -screenHeight * firstRadius, -screenHeight * (1 - firstRadius) - 100);
        anim1.setDuration((long) ((1 - firstRadius) * distance));
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                iv39[0].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv39[0].setVisibility(View.GONE);
            }
        });

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(iv39[1], "translationX", -200, screenWidth + 100);
        anim2.setDuration(distance);
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                iv39[1].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv39[1].setVisibility(View.GONE);
            }
        });

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(iv39[2], "translationY", -200, screenHeight + 100);
        anim3.setDuration(distance);
        anim3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                iv39[2].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv39[2].setVisibility(View.GONE);
            }
        });

        ObjectAnimator anim4 = ObjectAnimator.ofFloat(iv39[3], "translationX", 200, -screenWidth - 100);
        anim4.setDuration(distance);
        anim4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                iv39[3].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv39[3].setVisibility(View.GONE);
            }
        });

        ObjectAnimator anim5 = ObjectAnimator.ofFloat(iv39[0], "translationY", 200, -screenHeight * firstRadius + 200);
        anim5.setDuration((long) (firstRadius * distance));
        anim5.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                iv39[0].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv39[0].setVisibility(View.GONE);
            }
        });

        // The set is created on the first call only and restarted on later calls.
        if (animatorAround == null) {
            animatorAround = new AnimatorSet();
            animatorAround.playSequentially(anim1, anim2, anim3, anim4, anim5);
        }
        animatorAround.start();
    }

    /**
     * Cancelling fires the end listeners, which hide each image view; the container is then hidden
     * if it was showing.
     */
    public void stop39Animator() {
        if (animatorAround != null)
            animatorAround.cancel();
        if (enter_room_around != null && enter_room_around.getVisibility() == View.VISIBLE) {
            enter_room_around.setVisibility(View.GONE);
        }
    }

    /**
     * Without a thread mode this runs on whichever thread posted the event, which is EventBus's
     * default.
     */
    @Subscribe
    public void onEvent(EventLiveEnd eventLiveEnd) {
        if (webGame != null) {
            webGame.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomUrl eventRoomUrl) {
        // Unlocks only for a non-empty URL aimed at the watched anchor. The cover is dropped, the
        // live guide shown, the unlock dialog closed and swiping allowed again.
        if (TextUtils.isEmpty(eventRoomUrl.getUrl()) || eventRoomUrl.getStarIdx() != room.getWatchAnchorId()) {
            return;
        }
        reportLiveRoomIv.setVisibility(View.VISIBLE);
        lockCover.setVisibility(View.GONE);
        room.setShowLockCover(false);
        showLiveGuide();
        dismissDialog(UnLockSecretRoomDialog.class.getSimpleName());
        EventBus.getDefault().post(new EventSlide(true));
        AppsFlyerUtil.enterSecretRoom();
    }

    /**
     * Type 0 turns the password off: status 0, clock views hidden, first-password-room flag reset,
     * report icon hidden. Any other type sets status 1 and reloads the live URL through
     * RoomActivity, so the host activity must be a RoomActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPasswordSetSuccess success) {
        if (success.getType() == 0) {
            room.setRoomStatus(0);
            room.setPasswordSet(false);
            tv_userIdx.setVisibility(View.VISIBLE);
            roomStatusIv.setImageResource(R.mipmap.icon_password_room_status);
            hidePwdLiveRoomClock();
            hidePwdLiveRoomClock1();
            AppHolder.getInstance().setFirstPwdRoomLive(true);
            if (clPwdLiveRoomClock != null) {
                clPwdLiveRoomClock.setVisibility(View.GONE);
            }
            if (reportLiveRoomIv != null && reportLiveRoomIv.getVisibility() == View.VISIBLE) {
                reportLiveRoomIv.setVisibility(View.GONE);
            }
        } else {
            room.setRoomStatus(1);
            room.setPasswordSet(true);
            roomStatusIv.setImageResource(R.mipmap.icon_password_room_status);
            ((RoomActivity) requireActivity()).changeLiveUrlForSetRoomStatus();
            AppHolder.getInstance().setFirstPwdRoomLive(false);
            tv_userIdx.setVisibility(View.GONE);
            if (clPwdLiveRoomClock != null) {
                clPwdLiveRoomClock.setVisibility(View.VISIBLE);
            }
            BaseConfig data = AppConfigManager.getInstance().getData(SwitchId.PWD_ROOM_OFF);
            // The countdown clock appears only when the PWD_ROOM_OFF config data equals "1" and
            // this is the first time the password has been set.
            if (data != null && !TextUtils.isEmpty(data.getData()) && data.getData().equals("1")) {
                if (success.getFirst_set() == 1) {
                    showPwdLiveRoomClock(success.getPlay_min());
                }
            }
            if (reportLiveRoomIv != null) {
                reportLiveRoomIv.setVisibility(View.VISIBLE);
            }
        }

        // The PK button and the firework layout position follow whether the room is now in
        // password mode (type 1).
        ivPk.setVisibility(success.getType() != 1 ? View.VISIBLE : View.GONE);
        if (fireworkView != null)
            fireworkView.moveLayout(success.getType() == 1);
    }

    /**
     * Offers the room game once while the tip flag in AppHolder is on and room.isLive() is false.
     * Either button clears the flag, and the right button opens the default game. The dialog is
     * shown with getFragmentManager(), not the child manager.
     */
    private void openGamGulideTip() {
        //房间游戏引导提示
        AppHolder instance = AppHolder.getInstance();
        if ((!room.isLive() & instance.isGameTip())) {
            mPublicDF = PublicDF.getInstance();
            mPublicDF.setTextTitLe(new DialogDataBean(getString(R.string.start_games), null, 0));
            mPublicDF.setTextLeft(new DialogDataBean(getString(R.string.nothing), null, 0));
            mPublicDF.setTextRight(new DialogDataBean(getString(R.string.go), "#FF166E", 15));
            mPublicDF.setOnclickButton(new PublicDF.OnClickButtonInterFace() {
                @Override
                public void onclickLeft() {
                    instance.setGameTip(false);
                }

                @Override
                public void onclickRight() {
                    gotoGame(defaultGameId);

                    instance.setGameTip(false);
                }
            });
            mPublicDF.show(getFragmentManager());
        }
    }

    /**
     * Only the clock container is hidden here; its other state is left unchanged.
     */
    public void hidePwdLiveRoomClock() {
        if (clPwdLiveRoomClock != null) {
            clPwdLiveRoomClock.setVisibility(View.GONE);
        }
    }
}
