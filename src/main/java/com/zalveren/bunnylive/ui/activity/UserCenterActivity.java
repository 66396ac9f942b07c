/*
 * Shows one user's profile page. It reads the target user idx and an optional RoomUser from the
 * launching intent, then fills the header either locally from that RoomUser or from a user card
 * network request. On every resume it refreshes the live indicator and the guard avatars.
 * FollowManager's LiveData drives the follow button, and clicks and the popup menu lead to follow
 * or unfollow, blacklisting, reporting, the video wall and entering the user's room. The fields
 * userInfo, online and isLock are filled by asynchronous callbacks and read later by gotoLive and
 * the blacklist dialog, so those actions stop early until the matching request has succeeded.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.listener.SealListener;
import com.zalveren.bunnylive.net.callback.OnError;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.R;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.databinding.UserCenterActivityBinding;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.DialogDataBean;
import com.zalveren.bunnylive.model.FamilyInfo;
import com.zalveren.bunnylive.model.Online;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.UserBase;
import com.zalveren.bunnylive.model.UserCard;
import com.zalveren.bunnylive.model.UserInfo;
import com.zalveren.bunnylive.model.UserOther;
import com.zalveren.bunnylive.model.event.ConnectOutTimeEvent;
import com.zalveren.bunnylive.model.event.EventAddBlackUser;
import com.zalveren.bunnylive.model.event.EventCash;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.activity.base.BaseBindingActivity;
import com.zalveren.bunnylive.ui.fragment.ConnectNetOutTimeFragment;
import com.zalveren.bunnylive.ui.fragment.ImageDetailFragment;
import com.zalveren.bunnylive.ui.fragment.PublicDF;
import com.zalveren.bunnylive.ui.fragment.SealDialogFragment;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.ClassicsHeader;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.WindowUtil;
import com.zalveren.bunnylive.voice.util.VoiceRoomUtil;

import java.util.List;
import java.util.Set;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles its own view clicks through the data binding and receives the EasyPermission grant and
 * deny callbacks; EventBus events reach it between the register in initView and the unregister in
 * onDestroy.
 */
public class UserCenterActivity extends BaseBindingActivity<UserCenterActivityBinding> implements View.OnClickListener, EasyPermission.PermissionCallback {
    private PopupMenu popup;
    /**
     * 播放保存的视频的URL
     */
    private String videoUrl;
    /**
     * Starts as the idx from the intent, and getUserInfo replaces it with the idx returned by the
     * server; every request, the blacklist checks and the own-profile checks read it.
     */
    private int userIdx;
    /**
     * 用于判断是否为黑名单的User
     */
    private boolean isSeal;
    /**
     * GuardView
     */
    CircleImageView[] guard = new CircleImageView[3];
    /**
     * 头像地址(大图)
     */
    private String headPhoto;

    /**
     * 判断直播间是否加密
     */
    private int isLock;
    /**
     * 直播间实体
     */
    private Online online;
    /**
     * 用户信息实体
     */
    private UserInfo userInfo;
    /**
     * Null when the caller passed none; it decides the platform sent to getUserCard and whether
     * the first render is built locally through setData.
     */
    private RoomUser roomUser;

    /**
     * Opens the profile with no RoomUser and not as a voice room, so getUserInfo falls back to
     * platform 2.
     */
    public static Intent getIntent(Context context, int idx) {
        return getIntent(context, idx, null, false);
    }

    /**
     * All values are nested in a Bundle stored under the extra "user", and initView reads the same
     * keys; the RoomUser is left out when null, so getParcelable later returns null.
     */
    public static Intent getIntent(Context context, int idx, RoomUser roomUser, boolean isVoiceRoom) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("videoUserIdx", idx);
        bundle.putBoolean("isVoice", isVoiceRoom);
        if (roomUser != null) {
            bundle.putParcelable("roomuser", roomUser);
        }
        intent.putExtra("user", bundle);
        return intent;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void initView() {
        //设定状态栏透明
        setTranslucentStatus(getWindow());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowUtil.setStatusBarFontToBlack(getWindow());
        }

        mBinding.setClick(this);
        // Registration here pairs with the unregister in onDestroy and is needed for the EventCash
        // and ConnectOutTimeEvent handlers.
        EventBus.getDefault().register(this);
        //截取id,可以刷新用户时用(用户内容)
        Bundle dataBundle = getIntent().getBundleExtra("user");
        // Falls back to 0 when the key is missing.
        userIdx = dataBundle.getInt("videoUserIdx", 0);
        roomUser = dataBundle.getParcelable("roomuser");
        dataBundle.getBoolean("isVoice");

        // A snapshot taken once; after that only the seal dialog flips it, and the More menu title
        // follows it.
        isSeal = BlackListManager.getInstance().isInBlackList(userIdx);

        // The observer is bound to this activity's lifecycle, so any change to the followed set,
        // including one caused by changeFollow, redraws the follow button.
        FollowManager.get().getIdxSetLiveData().observe(UserCenterActivity.this, new Observer<Set<FollowManager.IDX>>() {
            @Override
            public void onChanged(Set<FollowManager.IDX> followIdxes) {
                updateFollowStatus();
            }
        });

        //Guard View
        guard[0] = mBinding.userInfoLayout.guard1;
        guard[1] = mBinding.userInfoLayout.guard2;
        guard[2] = mBinding.userInfoLayout.guard3;
        for (int i = 0; i < guard.length; i++) {
            GlideImageLoader.load("", guard[i]);
        }

        // The value named alpha is a distance in pixels (100 dp). If that is 300 px, scrollY 450
        // gives (450-300)/300 = 0.5, and the colour alpha becomes (int)127.5 = 127; any scrollY up
        // to 300 gives a fraction of 0 or less and the transparent branch; from 600 on, Math.min
        // caps it at 1, so 255.
        mBinding.scrollview.setOnScrollListener(scrollY -> {
            float alpha = DeviceUtil.dp2px(100);
            float fraction = Math.min((scrollY - alpha) / alpha, 1);

            if (fraction > 0) {
                int fractionColor = (int) (fraction * 255);
                int color = Color.argb(fractionColor, 255, 255, 255);
                mBinding.csToolbar.setBackgroundColor(color);

                // The icons and the title share one tint, the fixed RGB 128,118,108, fading in
                // with the same fraction as the toolbar background.
                int whiteColor = Color.argb((int) (fraction * 255), 128, 118, 108);
                mBinding.ivVideoExit.setColorFilter(whiteColor);
                mBinding.imgMore.setColorFilter(whiteColor);
                mBinding.imgShare.setColorFilter(whiteColor);

                mBinding.tvTitle.setTextColor(whiteColor);
                mBinding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                // Below the threshold the toolbar goes fully transparent, the icons return to
                // plain white and the title is hidden.
                mBinding.csToolbar.setBackgroundColor(0);
                mBinding.ivVideoExit.setColorFilter(Color.WHITE);
                mBinding.imgMore.setColorFilter(Color.WHITE);
                mBinding.imgShare.setColorFilter(Color.WHITE);
                mBinding.tvTitle.setVisibility(View.GONE);
            }
        });

        // A RoomUser with level 0 is drawn at once from its own fields and no request is made; any
        // other case fetches the user card. A later pull-to-refresh always fetches.
        if (roomUser != null && roomUser.getLevel() == 0) {
            setData(new UserCard(roomUser));
        } else {
            getUserInfo();
        }

        mBinding.swipeLayout.setRefreshHeader(new ClassicsHeader(this));
        mBinding.swipeLayout.setHeaderHeight(80);
        mBinding.swipeLayout.setEnableHeaderTranslationContent(false);
        // The spinner is stopped by getUserInfo's doFinally and error handler, not here; the live
        // status is skipped for blacklisted users.
        mBinding.swipeLayout.setOnRefreshListener(refreshLayout -> {
            if (!BlackListManager.getInstance().isInBlackList(userIdx)) {
                isOnline();
            }
            getUserInfo();
        });

        //设置隐藏按钮标记
        if (userIdx == User.get().getIdx()) {
            mBinding.imgMore.setVisibility(View.GONE);
            mBinding.tvFollow.setVisibility(View.GONE);
        }
        // For a RoomUser whose platform is anything but 2, following and the guard ranking are
        // hidden; 2 is also the platform getUserInfo uses when no RoomUser was given.
        if (roomUser != null && roomUser.getPlatform() != 2) {
            mBinding.tvFollow.setVisibility(View.GONE);
            mBinding.userInfoLayout.userGuardRank.setVisibility(View.GONE);
        }
        mBinding.headLayout.tvIdx.setText(getString(R.string.id, String.valueOf(userIdx)));
    }

    /**
     * Reads the follow state from FollowManager each time, so it is correct after LiveData changes
     * and after changeFollow succeeds. On your own profile the button is only disabled.
     */
    private void updateFollowStatus() {
        if (userIdx == User.get().getIdx()) {
            mBinding.tvFollow.setEnabled(false);
        } else {
            boolean followed = FollowManager.get().isFollowed(userIdx);
            int followBg = R.drawable.user_center_follow_bg;
            @StringRes int rowResId = R.string.addfollow;
            if (followed) {
                followBg = R.drawable.user_center_followed_bg;
                rowResId = R.string.followed;
            }
            mBinding.tvFollow.setBackgroundResource(followBg);
            mBinding.tvFollow.setText(rowResId);

            // The selected state mirrors the followed flag, alongside the background and text
            // chosen above.
            mBinding.tvFollow.setSelected(followed);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen refreshes the live indicator and
        // the guard avatars; a blacklisted user's live status is never requested.
        if (!BlackListManager.getInstance().isInBlackList(userIdx)) {
            isOnline();
        }
        getGuard(userIdx);
        // When AppHolder reports the account as kicked out, the user is sent to login, unless this
        // is the login screen itself.
        if (AppHolder.getInstance().isKitOut() && !(mActivity instanceof LoginActivity)) {
            LoginManager.getInstance(mActivity).goToLogin(mActivity);
        }
    }

    private void getUserInfo() {
        int platform;
        // The platform comes from the RoomUser when present, otherwise 2.
        if (roomUser != null) {
            platform = roomUser.getPlatform();
        } else {
            platform = 2;
        }
        // doFinally stops the pull-to-refresh animation after either success or error.
        addDisposable(HttpWrapper.getUserCard(userIdx, platform)
                .doFinally(() -> mBinding.swipeLayout.finishRefresh())
                .subscribe(userInfo -> {
                    this.userInfo = userInfo;
                    // The video icon is only made visible, and only when the video URL is
                    // non-empty; a later reload with no video does not hide it again.
                    if (!TextUtils.isEmpty(userInfo.getVideoWallStatu().getVideo())) {
                        videoUrl = userInfo.getVideoWallStatu().getVideo();
                        mBinding.headLayout.ivVideo.setVisibility(View.VISIBLE);
                    }
                    Glide.with(this).load(userInfo.getVideoWallStatu().getPhoto())
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL)))
                            .into(mBinding.headLayout.ivHeadBg);

                    Glide.with(this)
                            .load(userInfo.getUserFrame())
                            .into(mBinding.headLayout.userFrame);

                    Glide.with(this)
                            .load(userInfo.getUserOther().getMedal())
                            .into(mBinding.headLayout.gloryIcon);

                    UserBase userBase = userInfo.getUserBase();

                    // The server's idx replaces the one from the intent, so later follow,
                    // blacklist, guard and live requests use it.
                    userIdx = userBase.getUserIdx();
                    headPhoto = userBase.getBigPic();

                    // The user label is passed in as the sign parameter.
                    initViewData(userBase, userInfo.getUserOther(), userInfo.getFamilyInfo(), userInfo.getUserLabel());
                }, (OnError) throwable -> {
                    mBinding.swipeLayout.finishRefresh();
                    return false;
                }));
    }

    /**
     * 初始化View
     */

    private void initViewData(UserBase userBase, UserOther userOther, FamilyInfo familyInfo, String sign) {
        GlideImageLoader.load(userBase.getBigPic(), mBinding.headLayout.userHead);
        mBinding.headLayout.tvNickName.setText(userBase.getAnchorName());
        mBinding.headLayout.tvNickName.setMaxWidth(DeviceUtil.dp2px(150));

        mBinding.tvTitle.setText(userBase.getAnchorName());
        mBinding.headLayout.tvNickName.setSelected(true);

        mBinding.headLayout.tvUserFollow.setTextNum(StringUtil.convertIntLive(this, userOther.getFriendNum()));
        mBinding.headLayout.tvUserFans.setTextNum(StringUtil.convertIntLive(this, userOther.getFansNum()));

        String[] strings = getResources().getStringArray(R.array.genders);
        // The gender value is used directly as an index into the genders array, while setData uses
        // index 1 for male and 0 otherwise.
        mBinding.userInfoLayout.tvSexValue.setText(strings[userBase.getGender()]);

        mBinding.headLayout.tvLocaltion.setText(TextUtils.isEmpty(userBase.getgPs()) ?
                getString(R.string.secret) : userBase.getgPs());
        mBinding.userInfoLayout.tvFamilyText.setText(familyInfo.getFamilyName());
        mBinding.headLayout.tvSend.setTextNum(StringUtil.convertIntLive(this, userOther.getConsume()));
        mBinding.headLayout.tvIncome.setTextNum(StringUtil.convertIntLive(this, userOther.getCatFood()));

        // A starLevel above 0 shows the anchor level and the family row and hides the user grade;
        // at 0 or below it is the reverse.
        mBinding.headLayout.userGradeLevel.setVisibility(userOther.getStarLevel() > 0 ? View.GONE : View.VISIBLE);
        mBinding.headLayout.alvAnchorLevel.setVisibility(userOther.getStarLevel() > 0 ? View.VISIBLE : View.GONE);

        mBinding.userInfoLayout.rlFamilyLayout.setVisibility(userOther.getStarLevel() > 0 ? View.VISIBLE : View.GONE);

        mBinding.headLayout.userGradeLevel.initLevelRes(userBase.getLevel(), userBase.getGradeLevel());
        mBinding.headLayout.alvAnchorLevel.initLevelRes(userOther.getAnchorLevel());
    }

    /*
     * 判断主播是否在直播
     * */
    private void isOnline() {
        // On success the result is stored, its lock flag kept for gotoLive, the living row shown
        // and its frame animation started; on error the row is hidden and online is cleared, so
        // gotoLive returns early.
        addDisposable(HttpWrapper.onlineStatus(userIdx)
                .subscribe(getOnline -> {
                    online = getOnline;
                    isLock = online.getIsLock();
                    mBinding.headLayout.llLiving.setVisibility(View.VISIBLE);
                    // The cast requires the ivLive image to hold an AnimationDrawable.
                    AnimationDrawable animationDrawable = (AnimationDrawable) mBinding.headLayout.ivLive.getDrawable();
                    animationDrawable.start();
                }, e -> {
                    mBinding.headLayout.llLiving.setVisibility(View.GONE);
                    online = null;
                }));
    }

    /**
     * Fills the header from a UserCard built from the RoomUser. It does not set userInfo, so
     * gotoLive, and blacklisting a user, return without effect until a refresh loads the card. The
     * location is always shown as secret.
     */
    public void setData(UserCard userCard) {
        GlideImageLoader.load(userCard.getImageUrl(), mBinding.headLayout.userHead);
        headPhoto = userCard.getImageUrl();
        mBinding.headLayout.tvNickName.setText(userCard.getNick());
        mBinding.headLayout.tvNickName.setMaxWidth(DeviceUtil.dp2px(150));

        mBinding.tvTitle.setText(userCard.getNick());
        mBinding.headLayout.tvNickName.setSelected(true);

        mBinding.headLayout.tvUserFollow.setTextNum(userCard.getFriendNum() + "");
        mBinding.headLayout.tvUserFans.setTextNum(userCard.getFansNum() + "");

        String[] strings = getResources().getStringArray(R.array.genders);
        // Index 1 of the genders array for male, 0 otherwise.
        mBinding.userInfoLayout.tvSexValue.setText(userCard.isMale() ? strings[1] : strings[0]);
        mBinding.headLayout.tvLocaltion.setText(R.string.secret);
        mBinding.userInfoLayout.tvFamilyText.setText(userCard.getFamilyName());
        // Here spending and income use convertInt1 and setText, whereas initViewData uses
        // convertIntLive and setTextNum.
        mBinding.headLayout.tvSend.setText(StringUtil.convertInt1(this, userCard.getConsumption()));
        mBinding.headLayout.tvIncome.setText(StringUtil.convertInt1(this, userCard.getCatFood()));
    }

    @Override
    public void onClick(View view) {
        // Dispatch by view id; the binding forwards clicks here because initView set this activity
        // as its click handler.
        switch (view.getId()) {
            case R.id.ll_living:
                gotoLive();
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_follow:
                addFollowAnchor();
                break;
            case R.id.img_more:
                showMoreMenu(view);
                break;
            case R.id.user_head:
                showImageDetail();
                break;
            case R.id.iv_video:
                Intent intent = new Intent(UserCenterActivity.this, VideoPlayActivity.class);
                // videoUrl is only set, and the icon only shown, when the card had a non-empty
                // video.
                intent.putExtra("videoPath", videoUrl);
                startActivity(intent);
                break;
            case R.id.tv_goto_myself:
                // Opens a web page with the profile's idx and the type key "web_iron_fans".
                Intent intent1 = new Intent(UserCenterActivity.this, WebActivity.class);
                intent1.putExtra("show_type", 2);
                intent1.putExtra("anchor_idx", userIdx);
                intent1.putExtra("web_type", "web_iron_fans");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * doFollow.
     */
    private void addFollowAnchor() {
        // An existing follow needs confirmation: the left (ok) button unfollows with state 2 and
        // the right one only closes the dialog. A new follow is sent at once with state 1.
        if (FollowManager.get().isFollowed(userIdx)) {
            PublicDF instance = PublicDF.getInstance();
            instance.setTextTitLe(new DialogDataBean(getString(R.string.cancel_follow_user), null, 0));
            instance.setTextLeft(new DialogDataBean(getString(R.string.ok), null, 0));
            instance.setTextRight(new DialogDataBean(getString(R.string.cancel), null, 0));
            instance.setOnclickButton(new PublicDF.OnClickButtonInterFace() {
                @Override
                public void onclickLeft() {
                    changeFollow(2);
                }

                @Override
                public void onclickRight() {

                }
            });
            instance.show(getSupportFragmentManager());
        } else {
            changeFollow(1);
        }
    }

    /**
     * Success re-reads FollowManager through updateFollowStatus rather than using followCode; on
     * failure a tip is shown only when following (state 1) failed.
     */
    private void changeFollow(int state) {
        addDisposable(HttpWrapper.updateFollow(userIdx, state)
                .subscribe(followCode -> updateFollowStatus(), (OnError) throwable -> {
                    if (state == 1) {
                        return Tip.show(R.string.followedError);
                    }
                    return false;
                }));
    }

    /**
     * 弹出拉黑用户对话框
     */
    private void showSealDialogFragment() {
        SealDialogFragment fragment = new SealDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("seal_idx", userIdx);
        // The dialog receives the current flag so it can offer adding or removing.
        bundle.putBoolean("seal_is_seal", isSeal);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "dialog_seal_fragment");
        fragment.setSealListener(new SealListener() {
            @Override
            public void seal() {
                // Removing always runs; adding needs a loaded userInfo, then posts
                // EventAddBlackUser so other screens learn of it. If userInfo is null it returns
                // before the flag flips, so state and menu title stay unchanged.
                if (isSeal) {
                    BlackListManager.getInstance().deleteBlackUser(userIdx);
                } else {
                    if (userInfo != null) {
                        BlackListManager.getInstance().addBlackUser(userInfo);
                        EventAddBlackUser event = new EventAddBlackUser();
                        event.setUseridx(userIdx);
                        EventBus.getDefault().post(event);
                    } else {
                        return;
                    }
                }
                isSeal = !isSeal;
                Tip.show(isSeal ? R.string.seal_success : R.string.already_dispelling);
            }
        });
    }

    /**
     * 弹出更多内容菜单
     */
    private void showMoreMenu(View view) {
        //创建弹出式菜单对象
        if (popup == null) {
            // Built once and anchored to the view of the first click; later calls reuse it and
            // only update the seal item's title.
            popup = new PopupMenu(this, view);//第二个参数是绑定的那个view
            //获取菜单填充器
            MenuInflater inflater = popup.getMenuInflater();
            //填充菜单
            inflater.inflate(R.menu.user_center_actions, popup.getMenu());
            //绑定菜单项的点击事件
            popup.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.action_seal_user:
                        showSealDialogFragment();
                        break;
                    case R.id.action_report:
                        Intent intent = new Intent(UserCenterActivity.this, ReportActivity.class);
                        startActivity(intent);
                        break;
                }
                // The listener returns false for every item, after starting the action.
                return false;
            });
        }
        // The title is recomputed before each show, so it follows changes the seal dialog made to
        // isSeal.
        if (isSeal) {
            popup.getMenu().findItem(R.id.action_seal_user).setTitle(R.string.dispelling);
        } else {
            popup.getMenu().findItem(R.id.action_seal_user).setTitle(R.string.seal);
        }
        popup.show();//这一行代码不要忘记了
    }

    /**
     * doFinally plays the entry animation on all three slots whether the request succeeded or
     * failed. The offset (3 - i) * 100 gives slot 0 300 ms, slot 1 200 ms and slot 2 100 ms, so
     * the last slot moves first. Only the first three guards are loaded, and slots beyond a
     * shorter list keep their earlier image.
     */
    private void getGuard(int anchorIndex) {
        addDisposable(HttpWrapper.getGuardList(anchorIndex)
                .doFinally(() -> {
                    for (int i = 0; i < guard.length; i++) {
                        ImageView imageView = guard[i];
                        AnimationSet animationSet = catFoodAnimation();
                        animationSet.setStartOffset((guard.length - i) * 100);
                        imageView.startAnimation(animationSet);
                    }
                }).subscribe(guards -> {
                    for (int i = 0; i < guards.size(); i++) {
                        if (i < guard.length) {
                            GlideImageLoader.load(guards.get(i).getSmallPic(), guard[i]);
                        }
                    }
                })
        );
    }

    /**
     * 吃猫粮动画
     */
    public AnimationSet catFoodAnimation() {
        // With a shared interpolator, the set fades from 0 to 1 over 500 ms while sliding from
        // five of its own widths to the left back into place; the overshoot (tension 2) carries it
        // a little past the end before settling, and fillAfter keeps the final state.
        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
        alphaAnimation.setDuration(500);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -5.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(500);

        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(2);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setInterpolator(overshootInterpolator);
        animationSet.setFillAfter(true);

        return animationSet;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCash event) {
        // On an EventCash event a dialog says the balance is too low, and its positive button
        // opens the Google recharge screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.live_no_enough_currency));
        builder.setNegativeButton(R.string.live_no_money, null);
        builder.setPositiveButton(R.string.live_go_charge, (dialog, which) -> {
            Intent intent = new Intent(UserCenterActivity.this, GoogleRechargeActivity.class);
            startActivity(intent);
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code passed to gotoSetting in onPermissionDenied. On return from
        // settings, camera and microphone are checked again and a tip is shown if either is still
        // missing.
        if (requestCode == EasyPermission.SETTINGS_REQ_CODE) {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            if (!EasyPermission.hasPermissions(this, perms)) {
                Tip.show(R.string.setting_permission_fail);
            }
        }
    }

    private void showImageDetail() {
        ImageDetailFragment.newInstance(headPhoto).show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 进入直播间
     */
    private void gotoLive() {
        // Both the live status and the full user card are needed; until both have loaded, the tap
        // does nothing.
        if (online == null || userInfo == null) {
            return;
        }
        // Status 2 enters a voice room and any other value a video room. Entry is refused when the
        // user is already in a room of the other kind, or live in one of the same kind, unless
        // this is their own profile.
        if (online.getIsOnline() == 2) {
            if (userIdx != User.get().getIdx()) {
                if (AppHolder.getInstance().isEnterRoom()) {
                    Tip.show(R.string.forbid_change_room);
                    return;
                }
                if (AppHolder.getInstance().isVoiceLive()) {
                    Tip.show(R.string.live_no_skip);
                    return;
                }
            }
            //直播语音
            VoiceRoomUtil.enterVoiceRoom(this, online);
        } else {
            // The double-click guard applies only on the video path.
            if (ButtonQuickClickUtil.isFastDoubleClick()) return;
            if (userIdx != User.get().getIdx()) {
                if (AppHolder.getInstance().isEnterVoiceRoom()) {
                    Tip.show(R.string.forbid_change_room);
                    return;
                }
                if (AppHolder.getInstance().isLive()) {
                    Tip.show(R.string.live_no_skip);
                    return;
                }
            }
            //直播视频
            UserBase userBase = userInfo.getUserBase();
            UserOther userOther = userInfo.getUserOther();
            // The Anchor combines profile fields from userInfo with room, server and stream data
            // from online; the stream address passes through convertToRtmp first.
            Anchor anchor = new Anchor();
            anchor.setIsLock(isLock);
            anchor.setAnchorName(userBase.getAnchorName());
            anchor.setBigPic(userBase.getBigPic());
            anchor.setFamilyName(userInfo.getFamilyInfo().getFamilyName());
            anchor.setGender(userBase.getGender());
            anchor.setSign(userBase.getSign());
            anchor.setSmallPic(userBase.getSmallPic());
            anchor.setStarLevel(userOther.getStarLevel());
            anchor.setUserId(userBase.getUserId());
            String flv = online.getFlv();
            flv = StringUtil.convertToRtmp(flv);
            anchor.setFlv(flv);
            anchor.setRoomId(online.getRoomId());
            anchor.setUserIdx(online.getUserIdx());
            anchor.setServerId(online.getServerId());
            startActivity(RoomActivity.getIntent(this, anchor));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards to EasyPermission, which reports back through onPermissionGranted or
        // onPermissionDenied.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        // On a denial a dialog offers the settings screen, started with SETTINGS_REQ_CODE so
        // onActivityResult checks again; cancelling shows the no-permission tip.
        EasyPermission.gotoSetting(this, R.string.phone_state_explanation, R.string.setting, R.string.cancel,
                (dialogInterface, i) -> Tip.show(R.string.no_permission), EasyPermission.SETTINGS_REQ_CODE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectOutTimeEvent event) {
        // The timeout dialog is shown only when this activity is the current one, as recorded by
        // AppHolder.
        if (AppHolder.getInstance().getCurrentActivity() instanceof UserCenterActivity) {
            new ConnectNetOutTimeFragment().show(getSupportFragmentManager());
        }
    }
}
