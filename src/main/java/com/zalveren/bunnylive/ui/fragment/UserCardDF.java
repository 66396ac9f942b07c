/*
 * Shows a bottom-anchored dialog card with one user's profile in a live or voice room, and passes
 * the card's actions to a listener set by the host. The factory methods pack the user index,
 * platform id, room type, optional led and level and the room and queue lists into arguments.
 * onCreate unpacks them and looks up the matching RoomUser in each list. onViewCreated then sets
 * which buttons are usable from three facts: whether the user was found, is offline (level 0) or
 * is the viewer. It fetches card data and online position over HTTP, and showUserInfo fills the
 * views from that data. The follow button is recolored each time FollowManager's followed set
 * changes.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.UserCardDfBinding;
import com.zalveren.bunnylive.listener.DialogDissmissListener;
import com.zalveren.bunnylive.listener.UserPopActionListener;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.model.Online;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.UserCard;
import com.zalveren.bunnylive.model.UserInfo;
import com.zalveren.bunnylive.model.event.EventRoomMessage;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.activity.ReportActivity;
import com.zalveren.bunnylive.ui.activity.UserCenterActivity;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.TextViewUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements DialogDissmissListener so a child dialog can close this card through dialogDissmiss.
 */
public class UserCardDF extends BaseDialogFragment implements DialogDissmissListener {


    /**
     * Set in onCreateView; every view access below goes through it, so the methods that use it
     * must run after the view is inflated.
     */
    private UserCardDfBinding mBinding;
    /**
     * Entry in the queue list whose idx equals userIdx, or null when there is no queue list or no
     * match; it is only handed on to SuperPermissionDF.
     */
    private RoomUser maixuUser;
    /**
     * Entry in the room user list whose idx equals userIdx; null means the user is not in the
     * passed list, which sends onViewCreated down its disabled-button path and makes most click
     * actions do nothing.
     */
    private RoomUser user;
    /**
     * Host activity captured in onCreate; used for color lists, drawables and starting
     * ReportActivity.
     */
    private FragmentActivity context;
    private UserPopActionListener listener;
    /**
     * Target user's index from the arguments; showUserInfo overwrites it with the idx carried by
     * the card data.
     */
    private int userIdx;
    private boolean isVoice;
    private boolean isSeal;//是否在黑名单中
    private ArrayList<RoomUser> roomUserList;
    private ArrayList<RoomUser> roomMaixuList;
    private int mLed;//语音房传入的 led
    private int mLevel;//语音房传入的等级
    /**
     * Last result of the card request; null until that request succeeds, and the blacklist add and
     * SuperPermissionDF both read it.
     */
    private UserInfo userInfo;
    private int platform;

    /**
     * With no led or level in the bundle, getInt returns 0 for both keys, so a voice-room card
     * built here has mLed and mLevel at 0.
     */
    public static UserCardDF getInstance(int idx, ArrayList<RoomUser> userList, int platform, boolean isVoiceRoom) {
        UserCardDF df = new UserCardDF();
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_idx", idx);
        bundle.putInt("platform_id", platform);
        bundle.putBoolean("is_voice_room", isVoiceRoom);
        bundle.putParcelableArrayList("dialog_room_user_list", userList);
        df.setArguments(bundle);
        return df;
    }

    /**
     * Adds the viewer's led; the level key is absent, so mLevel reads as 0.
     */
    public static UserCardDF getInstance(int idx, ArrayList<RoomUser> userList, int platform, int led, boolean isVoiceRoom) {
        UserCardDF df = new UserCardDF();
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_idx", idx);
        bundle.putInt("platform_id", platform);
        bundle.putInt("voice_led", led);
        bundle.putBoolean("is_voice_room", isVoiceRoom);
        bundle.putParcelableArrayList("dialog_room_user_list", userList);
        df.setArguments(bundle);
        return df;
    }

    /**
     * Carries both led and level, which initView compares with the target user's values.
     */
    public static UserCardDF getInstance(int idx, ArrayList<RoomUser> userList, int platform, int led, int level, boolean isVoiceRoom) {
        UserCardDF df = new UserCardDF();
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_idx", idx);
        bundle.putInt("platform_id", platform);
        bundle.putInt("voice_led", led);
        bundle.putInt("voice_level", level);
        bundle.putBoolean("is_voice_room", isVoiceRoom);
        bundle.putParcelableArrayList("dialog_room_user_list", userList);
        df.setArguments(bundle);
        return df;
    }

    /**
     * 带麦序列表的用户卡片
     */
    public static UserCardDF getInstance(int idx, ArrayList<RoomUser> userList, ArrayList<RoomUser> maixuList, int platform, boolean isVoiceRoom) {
        UserCardDF df = new UserCardDF();
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_idx", idx);
        bundle.putInt("platform_id", platform);
        bundle.putBoolean("is_voice_room", isVoiceRoom);
        bundle.putParcelableArrayList("dialog_room_user_list", userList);
        // Only this overload stores a queue list; the others leave roomMaixuList null, so
        // maixuUser is always null for them.
        bundle.putParcelableArrayList("dialog_maixu_list", maixuList);
        df.setArguments(bundle);
        return df;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both lookups run here, so user and maixuUser are fixed before onViewCreated reads them.
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default: userIdx is 0 and user is null, so the
        // view takes the not-found path.
        if (null != bundle) {
            isVoice = bundle.getBoolean("is_voice_room");
            userIdx = bundle.getInt("dialog_idx");
            //房间的人
            roomUserList = bundle.getParcelableArrayList("dialog_room_user_list");
            //房间的麦序
            roomMaixuList = bundle.getParcelableArrayList("dialog_maixu_list");
            //房间的人
            user = findRoomUserById(userIdx);
            //麦序的人
            maixuUser = findRoomMaiXuById(userIdx);
            platform = bundle.getInt("platform_id");
            // led and level are only read for voice rooms; in other rooms both stay 0 and the led
            // and level tests in initView cannot pass.
            if (isVoice) {
                mLed = bundle.getInt("voice_led");
                mLevel = bundle.getInt("voice_level");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.user_card_df, container, false);
        // Clicks reach onClick through the layout's click binding variable; only the ID text gets
        // a long-click handler.
        mBinding.setClick(this::onClick);
        mBinding.tvIdx.setOnLongClickListener(this::onLongClick);
        return mBinding.getRoot();
    }


    @Override
    public void onStart() {
        // Sizing is done in onStart because the dialog's window exists by then.
        super.onStart();
        int screenSize = getScreenSize();
        // Leaves a 20 dp gap at the top. Example: a display height of 2340 px with dp2px(20)
        // giving 60 sets the height to 2280. A height of 0 falls back to MATCH_PARENT.
        int screenHeight = screenSize == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : screenSize - DeviceUtil.dp2px(20.0F);
        setWindowAttr(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, screenHeight);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs first because it sets isSeal and the visibility of the more icons before any branch
        // below.
        initView();
        // For a user not found in the room list, the location and card are still fetched, but
        // gift, follow and @ are grayed and disabled. No follow observer is registered, so the
        // follow button is not recolored later.
        if (null == user) {
            isOnline(userIdx);//获取用户当前所在位置
            disableButton();
            getUserInfo(userIdx, platform);
        } else {
            // The observer is bound to the view lifecycle and recolors the follow button on every
            // change of the followed set. LiveData also delivers its current value when observing
            // starts, if one is set.
            FollowManager.get().getIdxSetLiveData().observe(getViewLifecycleOwner(), set -> updateFollowState(userIdx));
            User u = User.get();
            //用户下播
            if (user.getLevel() == 0) {
                if (userIdx != u.getIdx()) {
                    showUserInfo(new UserCard(user));
                    resetDrawableColor2(mBinding.tvAt, mBinding.ivAt.getDrawable(), mBinding.ivAt);
                    resetDrawableColor2(mBinding.tvPrivate, mBinding.ivPrivate.getDrawable(), mBinding.ivPrivate);
                } else {
                    sameUser();
                }
            } else {
                // Online users get their position fetched, and the card is reloaded from the
                // server after the button colors are set.
                isOnline(userIdx);

                //用户是自己
                if (userIdx == u.getIdx()) {
                    sameUser();
                } else {
                    resetDrawableColor2(mBinding.tvAt, mBinding.ivAt.getDrawable(), mBinding.ivAt);
                    resetDrawableColor2(mBinding.tvPrivate, mBinding.ivPrivate.getDrawable(), mBinding.ivPrivate);
                }
                //获取用户信息
                getUserInfo(userIdx, platform);
            }
        }
    }


    /**
     * On the viewer's own card, private chat and @ are grayed and disabled. The gift button is
     * disabled in voice rooms and enabled with the normal color elsewhere.
     */
    private void sameUser() {
        //用户是自己
        resetDrawableColor(mBinding.tvPrivate, mBinding.ivPrivate.getDrawable(), R.color.BF_999999, mBinding.ivPrivate);
        resetDrawableColor(mBinding.tvAt, mBinding.ivAt.getDrawable(), R.color.BF_999999, mBinding.ivAt);
        mBinding.tvPrivate.setEnabled(false);
        mBinding.tvAt.setEnabled(false);
        if (isVoice) {
            mBinding.tvSendGift.setEnabled(false);
            resetDrawableColor(mBinding.tvSendGift, mBinding.ivSendGift.getDrawable(), R.color.BF_999999, mBinding.ivSendGift);
        } else {
            mBinding.tvSendGift.setEnabled(true);
            resetDrawableColor2(mBinding.tvSendGift, mBinding.ivSendGift.getDrawable(), mBinding.ivSendGift);
        }
    }

    private void initView() {
        // Read for every card, even when user is null; showSealDialogFragment uses it to choose
        // between block and unblock.
        isSeal = BlackListManager.getInstance().isInBlackList(userIdx);
        if (null != user) {
            //语音房中 led 高于该用户时显示更多操作
            if (mLed > user.getLed() && isVoice) {
                mBinding.ivVoiceMore.setVisibility(View.VISIBLE);
            }
            if (user.getLevel() == 130) {
                mBinding.ivVoiceMore.setVisibility(View.GONE);
            }
            if (mLevel == 130) {
                mBinding.ivVoiceMore.setVisibility(View.VISIBLE);
            }
            if (userIdx == User.get().getIdx()) {
                mBinding.ivVoiceMore.setVisibility(View.GONE);
                mBinding.ivMore.setVisibility(View.GONE);
            } else {
                // ivMore is the non-voice-room management entry, and ivVoiceMore is the voice-room
                // one. If user is null, both keep their layout visibility.
                mBinding.ivMore.setVisibility(isVoice ? View.GONE : View.VISIBLE);
            }
        }
    }

    public void onClick(View view) {
        // The @, private chat, gift and voice-manage actions need both listener and user; each
        // hands the user to the listener and then closes the card.
        switch (view.getId()) {
            case R.id.ll_at://@他
                if (listener != null && user != null) {
                    listener.atUser(user);
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.ll_private://私聊

                if (listener != null && user != null) {
                    // XOR with 1 flips the flag: a followed user passes 0 to privateChat, an
                    // unfollowed one passes 1.
                    int iFollow = FollowManager.get().isFollowed(userIdx) ? 1 : 0;
                    listener.privateChat(user, iFollow ^ 1);
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.ll_send_gift://送礼物
                if (listener != null && user != null) {
                    listener.sendGift(user);
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.iv_more://禁言 操作 踢出
                // The network check runs before the permission dialog opens, so offline taps only
                // show a tip.
                if (!NetworkUtil.isConnected(AppHolder.getInstance())) {
                    Tip.show(R.string.plz_check_net);
                    return;
                }
                SuperPermissionDF permissionDF = SuperPermissionDF.getInstance
                        (userIdx, roomUserList, maixuUser, user);
                permissionDF.setListener(listener);
                // The second call passes this card, which implements DialogDissmissListener, so
                // the permission dialog can close it.
                permissionDF.setListener(this);
                // userInfo may still be null if the card request has not finished or failed.
                permissionDF.setUserInfo(userInfo);
                permissionDF.show(getChildFragmentManager());
                break;

            case R.id.iv_voice_more://管理用户
                if (listener != null && user != null) {
                    listener.managerUserInfo(user.getIdx());
                    dismissAllowingStateLoss();
                }
                break;

            case R.id.rl_fans://关注

                if (context == null) return;

                // For an offline user the tap only relabels the button and grays it out; no
                // request is sent.
                boolean level = user != null && user.getLevel() == 0;
                if (level) {
                    mBinding.tvFollow.setText(R.string.already_offline);
                    resetDrawableColor(mBinding.tvFollow, mBinding.ivFollow.getDrawable(), R.color.BF_999999, mBinding.ivFollow);
                    return;
                }
                boolean mine = userIdx == User.get().getIdx();
                if (mine) {
                    Tip.show(R.string.cannot_follow_yourself);
                    return;
                }

                // followType 2 unfollows and 1 follows; followAnchor shows a toast only for an
                // unfollow.
                boolean followed = FollowManager.get().isFollowed(userIdx);
                if (followed) {
                    followAnchor(userIdx, 2);
                } else {
                    followAnchor(userIdx, 1);
                }

                break;

            case R.id.iv_close: //点击空白除卡片消失
                dismiss();
                break;

            case R.id.iv_head:

                // Opens the user center only for a user found in the room list.
                if (null != user) {
                    startActivity(UserCenterActivity.getIntent(getActivity(), userIdx, user, isVoice));
                }

                break;
            case R.id.iv_police_seal://举报按钮

                Intent intent = new Intent(context, ReportActivity.class);
                context.startActivity(intent);

                break;

            default:
                break;
        }
    }


    /**
     * Copies the bare number: for idx 10086 the clipboard gets "10086", not the shown "ID:10086".
     * Returns false, so the long click is not reported as consumed.
     */
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.tv_idx:
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", String.valueOf(userIdx)));
                Tip.show(R.string.idx_has_copy_to_clipboard);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Must be set before the user taps; with a null listener the delegating buttons do nothing and
     * the card stays open.
     */
    public void setListener(UserPopActionListener listener) {
        this.listener = listener;
    }

    private void getUserInfo(int idx, int platform) {
        // On success it stores the result, loads the avatar frame (non-voice rooms only) and the
        // medal, then rebuilds the card from server data. Errors are ignored, so the card keeps
        // whatever it showed before.
        addDisposable(HttpWrapper.getUserCard(idx, platform)
                .subscribe(userInfo -> {
                    this.userInfo = userInfo;
                    if (!isVoice) {
                        Glide.with((getContext())).load(this.userInfo.getUserFrame()).into(mBinding.userFrame);
                    }
                    //加载勋章
                    Glide.with((getContext())).load(this.userInfo.getUserOther().getMedal()).into(mBinding.gloryIcon);
                    showUserInfo(new UserCard(userInfo));
                }, e -> {
                }));
    }

    private void followAnchor(int anchorIdx, final int followType) {
        //followType: 1 关注, 2 取消关注
        addDisposable(HttpWrapper.updateFollow(anchorIdx, followType, platform)
                .subscribe(followCode -> {
                    if (followType == 2) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.cancel_followHos), Toast.LENGTH_SHORT).show();
                    }

                }, e -> Tip.show(e.getMessage())));
    }

    private void showUserInfo(UserCard que) {

        UserCardDfBinding mBinding = this.mBinding;
        // Reassigned from the card, so later actions and the ID text use the idx carried by the
        // card data.
        userIdx = que.getIdx();
        int ownId = User.get().getIdx();

        // The report icon shows on other users' cards and is hidden on the viewer's own.
        if (ownId != userIdx) {
            mBinding.ivPoliceSeal.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivPoliceSeal.setVisibility(View.GONE);
        }

        // The family name is only shown when it is non-empty; nothing here hides it again.
        if (!TextUtils.isEmpty(que.getFamilyName())) {
            mBinding.tvFamily.setVisibility(View.VISIBLE);
            mBinding.tvFamily.setText(que.getFamilyName());
        }

        String userSpentrul = getResources().getString(R.string.user_spent);//用户卡 mUserCard
        String userSpent = userSpentrul + "\n" + que.getGradeLevel();
        // The span covers the label and newline and leaves the number in default style. Example:
        // label "Spent" and grade 12 give "Spent\n12", length 8, so the span runs 0 to 6 and
        // covers "Spent\n".
        SpannableString userSpetext = TextViewUtil.setForegroundColorSpanAndSize(userSpent, 0, userSpent.length() - String.valueOf(que.getGradeLevel()).length(), "#F9F9F9", 25);
        mBinding.tvUserCard.setText(userSpetext);

        String userLevelurl = getResources().getString(R.string.user_level);//主播等级 mAnchorCard
        String userLevelent = userLevelurl + "\n" + que.getStarLevel();
        SpannableString anchoSpentext = TextViewUtil.setForegroundColorSpanAndSize(userLevelent, 0, userLevelent.length() - String.valueOf(que.getStarLevel()).length(), "#F9F9F9", 25);
        mBinding.tvAnchorCard.setText(anchoSpentext);

        String myfollow = getResources().getString(R.string.myfollow);
        String mfollowNum = String.valueOf(StringUtil.convertInt1(getActivity(), que.getFriendNum()));
        String minFollow = mfollowNum + "\n" + myfollow;
        // Here the order is reversed, with the number first and the span covering only it.
        // Example: a converted count "35" gives "35\nFollow" with the span over 0 to 2 in #333333
        // at size 30.
        SpannableString followSpentext = TextViewUtil.setForegroundColorSpanAndSize(minFollow, 0, mfollowNum.length(), "#333333", 30);
        mBinding.tvFollowText.setText(followSpentext);

        String mFans = getResources().getString(R.string.my_fans);
        String mFansNum = String.valueOf(StringUtil.convertInt1(getActivity(), que.getFansNum()));
        String fansFollow = mFansNum + "\n" + mFans;
        SpannableString fansSpentext = TextViewUtil.setForegroundColorSpanAndSize(fansFollow, 0, mFansNum.length(), "#333333", 30);
        mBinding.tvFansText.setText(fansSpentext);

        String moneySpent = getResources().getString(R.string.money_spent);
        String moreMoney = String.valueOf(StringUtil.convertInt1(getActivity(), que.getConsumption()));
        String moneyFollow = moreMoney + "\n" + moneySpent;
        SpannableString moneySpentext = TextViewUtil.setForegroundColorSpanAndSize(moneyFollow, 0, moreMoney.length(), "#333333", 30);
        mBinding.tvSpentText.setText(moneySpentext);

        String myFodd = getResources().getString(R.string.fod_num);
        String myFodds = String.valueOf(StringUtil.convertInt1(getActivity(), que.getCatFood()));
        String moreFood = myFodds + "\n" + myFodd;
        SpannableString foddSpentext = TextViewUtil.setForegroundColorSpanAndSize(moreFood, 0, myFodds.length(), "#333333", 30);
        mBinding.tvCharmText.setText(foddSpentext);

        GradeLevelView grade = mBinding.nicknameSexLevel.findViewById(R.id.iv_grade);
        TextView mNickname = mBinding.nicknameSexLevel.findViewById(R.id.tv_nickname);
        ImageView mGender = (ImageView) mBinding.nicknameSexLevel.findViewById(R.id.iv_sex);
        grade.initLevelRes(que.getLevel(), 0);
        // The grade view is made visible only for a level above 0, and is never hidden here.
        if (que.getLevel() > 0) {
            grade.setVisibility(View.VISIBLE);
        }
        // The avatar loads only when Util.isLegal accepts the URL; otherwise the head view keeps
        // its previous image.
        if (Util.isLegal(que.getImageUrl())) {
            GlideImageLoader.loadCircle(que.getImageUrl(), mBinding.ivHead, "#ffffff", 2);
        }

        mNickname.setText(que.getNick());
        // Gender values other than 0, 1 and 2 leave the icon unchanged.
        switch (que.getGender()) {
            //未知
            case 0:
                mGender.setImageResource(R.mipmap.gender_unknow_icon);
                break;
            //男
            case 1:
                mGender.setImageResource(R.mipmap.gender_feman_icon);
                break;
            //女
            case 2:
                mGender.setImageResource(R.mipmap.fragment_user_gender_mine);
                break;
        }
        //显示ID
        mBinding.tvIdx.setText("ID:" + userIdx);
    }


    /**
     * 更新关注和送礼按钮的颜色
     */
    public void updateFollowState(int idx) {
        // Only the card's own user updates the follow button; any other idx skips to the gift
        // button part below.
        if (userIdx == idx) {

            boolean followed = FollowManager.get().isFollowed(idx);
            //更新"已关注"按钮的颜色
            TextView followTxt = mBinding.tvFollow;
            // A fresh resource drawable is loaded on each call and tinted, rather than reusing the
            // view's current image.
            Drawable followDrawable = context.getDrawable(R.mipmap.ic_anchor_attation);
            if (followed) {
                // A followed user's button is grayed with resetDrawableColor1, which changes
                // colors but keeps it clickable, so tapping it can still unfollow.
                resetDrawableColor1(followTxt, followDrawable, R.color.BF_999999, mBinding.ivFollow);
            } else {
                // The own card stays grayed and disabled even when not followed.
                if (idx == User.get().getIdx()) {
                    resetDrawableColor(followTxt, followDrawable, R.color.BF_999999, mBinding.ivFollow);
                } else {
                    resetDrawableColor2(followTxt, followDrawable, mBinding.ivFollow);
                }
            }
        }

        // Runs for any idx. In voice rooms gift stays disabled; elsewhere it is re-enabled with
        // the normal color.
        if (isVoice) {
            mBinding.tvSendGift.setEnabled(false);
            resetDrawableColor(mBinding.tvSendGift, mBinding.ivSendGift.getDrawable(), R.color.BF_999999, mBinding.ivSendGift);
        } else {
            resetDrawableColor2(mBinding.tvSendGift, mBinding.ivSendGift.getDrawable(), mBinding.ivSendGift);
        }
    }

    private void disableButton() {
        // Used only when the user is not in the room list. Private chat is left as it is, but its
        // click still needs a non-null user.
        mBinding.tvSendGift.setEnabled(false);
        resetDrawableColor(mBinding.tvSendGift, mBinding.ivSendGift.getDrawable(), R.color.BF_999999, mBinding.ivSendGift);
        mBinding.tvFollow.setEnabled(false);
        resetDrawableColor(mBinding.tvFollow, mBinding.ivFollow.getDrawable(), R.color.BF_999999, mBinding.ivFollow);
        mBinding.tvAt.setEnabled(false);
        resetDrawableColor(mBinding.tvAt, mBinding.ivAt.getDrawable(), R.color.BF_999999, mBinding.ivAt);
    }

    /**
     * 获取用户当前所在位置
     */
    private void isOnline(int idx) {
        // The position is set only when Util.isLegal accepts it. doFinally shows the location view
        // once the stream ends or is disposed, even when no text was set.
        addDisposable(HttpWrapper.onlineStatus(idx)
                .map(Online::getPosition)
                .filter(Util::isLegal)
                .doFinally(() -> mBinding.tvLocation.setVisibility(View.VISIBLE))
                .subscribe(s -> mBinding.tvLocation.setText(s)));
    }


    /**
     * 拉黑/解除拉黑用户
     */
    private void showSealDialogFragment() {
        // The idx and current blocked state go to the seal dialog through its arguments.
        SealDialogFragment sealDF = new SealDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("seal_idx", userIdx);
        bundle.putBoolean("seal_is_seal", isSeal);
        sealDF.setArguments(bundle);
        sealDF.show(getChildFragmentManager(), "dialog_seal_fragment");
        // Runs once the seal action is confirmed. Blocking needs userInfo; if it is still null,
        // the callback returns without flipping isSeal or showing a tip.
        sealDF.setSealListener(() -> {
            if (isSeal) {
                BlackListManager.getInstance().deleteBlackUser(userIdx);
            } else {
                if (userInfo == null) {
                    return;
                }
                BlackListManager.getInstance().addBlackUser(userInfo);
            }
            // Flipped only after the list change, so the next dialog opens in the opposite mode.
            isSeal = !isSeal;
            Tip.show(isSeal ? R.string.seal_success : R.string.unSeal_success);
        });
    }

    @Override
    public void show(FragmentManager manager) {
        // Skips a null manager or a card already showing, so repeated taps cannot stack copies.
        if (null == manager || isShowing()) {
            return;
        }
        String tag = getClass().getSimpleName();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the add go through after the host has saved its state,
        // where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // Context menu items; @ and mute close the card afterwards, while kick-out and vice-owner
        // leave it open.
        switch (item.getItemId()) {
            case R.id.menu_at:
                if (user != null && getActivity() != null) {
                    // Posts the room message event with the user on the default EventBus, and
                    // closes the card only while the fragment still has an activity.
                    EventRoomMessage eventRoomMessage = new EventRoomMessage(40018, user);
                    EventBus.getDefault().post(eventRoomMessage);
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.menu_item3://禁言
                // Mute goes straight to the socket with the card's idx and does not need the
                // listener or user.
                BaseSocket.getInstance().blockChat(userIdx);
                dismissAllowingStateLoss();
                break;
            case R.id.menu_item4:
                if (listener != null && user != null) {
                    listener.kickOut(user);
                }
                break;
            case R.id.menu_superTubeKit://用户超管信息查询

                SuperTubeKitDialogFragment superToolsDF = new SuperTubeKitDialogFragment();
                Bundle args = new Bundle();
                // The sub-dialog gets the user's stream URL and idx as arguments.
                args.putString("liveFlv", user.getLiveFlv());
                args.putInt("dialog_idx", userIdx);
                superToolsDF.setArguments(args);
                superToolsDF.show(getChildFragmentManager());

                break;

            case R.id.menu_voice_item1: //设置副房主
                if (listener != null && user != null) {
                    listener.operateViceOwner(user);
                }
                break;

            case R.id.menu_item5:
                //举报
                Intent intent = new Intent(context, ReportActivity.class);
                context.startActivity(intent);
                break;

            case R.id.menu_item6://拉黑/解除拉黑
                showSealDialogFragment();
                break;
        }
        // Every item falls through to the superclass, whose boolean becomes the result.
        return super.onContextItemSelected(item);
    }


    /**
     * Tints the icon with colorId, sets the text to txt_card_button and makes the button
     * unclickable and disabled.
     */
    private void resetDrawableColor(TextView tvMsg, Drawable drawable, int colorId, ImageView imageView) {
        ColorStateList tvColor = ContextCompat.getColorStateList(context, colorId);
        Drawable atDrawable = tintDrawable(drawable, tvColor);
        imageView.setImageDrawable(atDrawable);
        tvMsg.setTextColor(getResources().getColor(R.color.txt_card_button));
        tvMsg.setClickable(false);
        tvMsg.setEnabled(false);
    }

    /**
     * Same coloring as resetDrawableColor, but the clickable and enabled state is left unchanged.
     */
    private void resetDrawableColor1(TextView tvMsg, Drawable drawable, int colorId, ImageView imageView) {
        ColorStateList tvColor = ContextCompat.getColorStateList(context, colorId);
        Drawable atDrawable = tintDrawable(drawable, tvColor);
        imageView.setImageDrawable(atDrawable);
        tvMsg.setTextColor(getResources().getColor(R.color.txt_card_button));
    }


    /**
     * The reverse of resetDrawableColor: icon and text both take txt_anchor_hide, and the button
     * is clickable and enabled again.
     */
    private void resetDrawableColor2(TextView tvMsg, Drawable drawable, ImageView imageView) {
        ColorStateList tvColor = ContextCompat.getColorStateList(context, R.color.txt_anchor_hide);
        Drawable atDrawable = tintDrawable(drawable, tvColor);
        imageView.setImageDrawable(atDrawable);
        tvMsg.setTextColor(getResources().getColor(R.color.txt_anchor_hide));
        tvMsg.setClickable(true);
        tvMsg.setEnabled(true);
    }

    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // DrawableCompat.wrap lets setTintList take effect on older API levels as well.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    /**
     * Linear scan that returns the first entry with a matching idx; a null list or no match gives
     * null.
     */
    private RoomUser findRoomUserById(int idx) {
        if (roomUserList == null) {
            return null;
        }
        for (RoomUser user : roomUserList) {
            if (user.getIdx() == idx) {
                return user;
            }
        }
        return null;
    }

    /**
     * Same scan over the queue list; it returns null when no queue list was passed.
     */
    private RoomUser findRoomMaiXuById(int idx) {
        if (roomMaixuList == null) {
            return null;
        }
        for (RoomUser roomUser : roomMaixuList) {
            if (roomUser.getIdx() == idx) {
                return roomUser;
            }
        }
        return null;
    }


    /**
     * Returns the display height in pixels from Display.getSize; onStart uses it to size the
     * window.
     */
    private int getScreenSize() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    /**
     * Called by a child dialog holding this card as its listener, and closes the card.
     */
    @Override
    public void dialogDissmiss() {
        dismiss();
    }

}
