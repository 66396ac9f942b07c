/*
 * Builds the top overlay of a live-room screen: it inflates the layout, binds its views, shows or
 * hides controls from remote config switches and room state, and loads room activity banners into
 * a pager that advances on a timer. Setup runs in a fixed order: onCreate caches the screen size,
 * onCreateView inflates the layout and calls initView (which binds views, applies visibility rules
 * and may show a first-run guide), then requests the banner list. The room field must already be
 * set at that point. Later calls handle web-game commands, activity links, permission results, and
 * closing dialogs, popups, animations and timers.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.ui.fragment.BaseFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.network.http.RequestParam;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.manager.WeekStarManager;
import com.zalveren.bunnylive.model.Action;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.CheckRoom;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.model.RoomActive;
import com.zalveren.bunnylive.model.RoomGame;
import com.zalveren.bunnylive.model.RoomGameList;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.WeekStar;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.security.Encrypt;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.adapter.MessageAdapter;
import com.zalveren.bunnylive.ui.dialog.MountsPlayDialog;
import com.zalveren.bunnylive.ui.view.AtEditText;
import com.zalveren.bunnylive.ui.view.GiftChannelLayout;
import com.zalveren.bunnylive.ui.view.GiftControlLayout;
import com.zalveren.bunnylive.ui.view.PkLayout;
import com.zalveren.bunnylive.ui.view.PublicMessageRecyclerView;
import com.zalveren.bunnylive.ui.view.SharePopupWindow;
import com.zalveren.bunnylive.ui.view.ShowFullEnterView;
import com.zalveren.bunnylive.ui.view.ShowMountsEnterView;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.Statistics;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.miaolive.util.KV;
import com.zalveren.rtmpplay.media.IjkVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the EasyPermission callback target, so permission results end in
 * onPermissionGranted or onPermissionDenied.
 */
public class TopBaseFragment extends BaseFragment implements EasyPermission.PermissionCallback {

    /**
     * Root of the inflated overlay; every findViewById in this class goes through it, so it must
     * be assigned before initView or the banner callback runs.
     */
    protected View mContainerView;

    /**
     * Created with the fragment and tied to the looper of the thread that builds it; it runs the
     * banner auto-rotation.
     */
    protected Handler handler = new Handler();

    protected RecyclerView recycler_room_user;//房间列表
    protected TextView slideSwitch;//切换动画

    /**
     * Must be non-null before onCreateView, because controllViewHide, initRoomActiveWeb and
     * skipAct all dereference it.
     */
    protected Room room;
    protected MutableLiveData<RoomGameList> gameList = new MutableLiveData<>();//游戏列表
    /**
     * Read in toggleAnchorList, where a null value counts the same as false (not a PK room).
     */
    protected MutableLiveData<Boolean> pkRoom = new MutableLiveData<>();

    protected ImageView tvFollow;//关注按钮
    protected TextView unreadMessage, tvPrivateCount;//未读消息，剩余次数


    protected FrameLayout flBottomBtn;//底部聊天按钮，礼物等按钮区域

    protected FrameLayout webGameFrameLayout;//游戏webView布局
    protected WebView webGame;//游戏webView
    protected RelativeLayout rl_bottom_button;//聊天按钮
    protected LinearLayout rlNewRoomAct;//房间活动布局

    protected ImageView iv_gift, roomStatusIv, reportLiveRoomIv;
    protected FrameLayout lockCover;
    protected FrameLayout flUnlock;
    protected ImageView lockAvatar;

    //for mix flow or room
    protected IjkVideoView mMatchVideoView;
    protected TXCloudVideoView mTxVideoView;
    /**
     * Created in initView and attached to mTxVideoView there.
     */
    protected TXLivePlayer mVideoPlayer;


    protected ImageView ivVideoPlay, ivGame, ivPk;
    private ImageView ivShare;
    private SimpleDraweeView sdWeekStar;
    protected ImageView ivGameClose;
    protected ImageView ivLiveMore;
    protected View tvTipGameClose, tvQuickSpotTipGameClose;//tipView

    protected ConstraintLayout chargeLayout;//充值布局
    protected ImageView chargeImageView;//倒计时显示图标
    protected ConstraintLayout clPwdLiveRoomClock;//通过密码进入的房间倒计时使用

    protected CountDownTimer countDownTimer;
    /**
     * This timer and countDownPwdRoomEndTimer are cancelled and set to null in onDestroy.
     */
    protected CountDownTimer countDownPwdRoomTimer;
    protected CountDownTimer countDownPwdRoomEndTimer;

    /**
     * Binds views first, because controllViewHide reads ivPk, roomStatusIv, ivLiveMore, ivGame,
     * ivShare and iv_gift; calling it before the lookups would hit null fields.
     */
    protected void initView() {

        recycler_room_user = mContainerView.findViewById(R.id.recycler_room_user);
        flBottomBtn = mContainerView.findViewById(R.id.fl_bottom_btn);
        rl_bottom_button = mContainerView.findViewById(R.id.rl_bottom_button);

        iv_gift = mContainerView.findViewById(R.id.iv_gift);

        roomStatusIv = mContainerView.findViewById(R.id.iv_room_status);
        reportLiveRoomIv = mContainerView.findViewById(R.id.iv_icon_report_live_room);
        lockCover = mContainerView.findViewById(R.id.fl_lockCover);
        flUnlock = mContainerView.findViewById(R.id.fl_unlock);
        lockAvatar = mContainerView.findViewById(R.id.iv_lockAvatar_lockLayout);
        mMatchVideoView = mContainerView.findViewById(R.id.mTxViewVideo);
        ivVideoPlay = mContainerView.findViewById(R.id.iv_video_play);
        ivPk = mContainerView.findViewById(R.id.iv_pk);
        ivGame = mContainerView.findViewById(R.id.iv_game);
        sdWeekStar = mContainerView.findViewById(R.id.sd_week_star);
        ivShare = mContainerView.findViewById(R.id.top_click_iv_share);
        ivLiveMore = mContainerView.findViewById(R.id.iv_more);
        mTxVideoView = mContainerView.findViewById(R.id.mTxViewPlay);
        controllViewHide();
        // requireActivity throws if the fragment is not attached, so this must run from a
        // lifecycle callback such as onCreateView.
        mVideoPlayer = new TXLivePlayer(requireActivity());
        mVideoPlayer.setPlayerView(mTxVideoView);
    }

    /**
     * Applies remote switches and room state to the overlay controls. The translate flag is set
     * before the guide check because showLiveGuide reads it.
     */
    public void controllViewHide() {

        BaseConfig config = AppConfigManager.getInstance().getData(SwitchId.TRANSLATE_OFF);
        // A switch value of "1" enables translation and any other non-empty value disables it. A
        // missing or empty value keeps the current flag, which starts as false.
        if (config != null && !TextUtils.isEmpty(config.getData())) {
            isCanTranslate = config.getData().equals("1");
        }
        // The first-run guide is offered only when the anchor's room is not locked.
        if (!room.getAnchor().isLockRoom()) {
            showLiveGuide();
        }

        BaseConfig tipConfig = AppConfigManager.getInstance().getData(SwitchId.PK_ENTER);
        // With the PK switch at "1", the icon shows only while the app is live and the room is not
        // locked; any other value hides it. With no switch value, the icon keeps its layout
        // visibility.
        if (tipConfig != null && !TextUtils.isEmpty(tipConfig.getData())) {
            if (AppHolder.getInstance().isLive() && !room.isLock()) {
                ivPk.setVisibility(tipConfig.getData().equals("1") ? View.VISIBLE : View.GONE);
            } else {
                ivPk.setVisibility(View.GONE);
            }
        }
        //查询是否有密码直播间权限
        if (room.isLive()) {

            // Asks the server whether the current user may open password rooms. The result sets
            // both the status icon and isHavePwdLiveRoomPower, and only an isOpenLock value of 1
            // grants it.
            HttpWrapper.checkRoom(User.get().getIdx())
                    .subscribe(new Consumer<CheckRoom>() {
                        @Override
                        public void accept(CheckRoom checkRoom) {
                            if (checkRoom.getIsOpenLock() == 1) {
                                roomStatusIv.setVisibility(View.VISIBLE);
                                isHavePwdLiveRoomPower = true;
                            } else {
                                isHavePwdLiveRoomPower = false;
                                roomStatusIv.setVisibility(View.GONE);
                            }
                        }
                    }, (OnError) throwable -> false);
        } else {
            roomStatusIv.setVisibility(View.GONE);
        }
        // For a locked room, FLAG_SECURE on the activity window blocks screenshots and display on
        // non-secure screens, and the status icon changes.
        if (room.isLock()) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            roomStatusIv.setImageResource(R.drawable.ic_unskilled_worker);
        }
        // Live rooms show the more button and hide the game and share buttons; other rooms do the
        // reverse.
        ivLiveMore.setVisibility(room.isLive() ? View.VISIBLE : View.GONE);
        ivGame.setVisibility(room.isLive() ? View.GONE : View.VISIBLE);//非直播界面显示游戏帮助按钮
        ivShare.setVisibility(room.isLive() ? View.GONE : View.VISIBLE);
        // The game switch can override the game button only for rooms that are not live ("1" shows
        // it, anything else hides it). Live rooms keep it hidden.
        BaseConfig configGame = AppConfigManager.getInstance().getData(SwitchId.ROOM_GAME_ENTER);
        if (configGame != null && !TextUtils.isEmpty(configGame.getData())) {
            if (!room.isLive()) {
                ivGame.setVisibility(configGame.getData().equals("1") ? View.VISIBLE : View.GONE);//游戏Tip
            }
        }
    }


    protected boolean isOpenKeyBoard;
    protected AtEditText etChatInput;
    protected Button btSendChat;
    protected RelativeLayout rlInput;
    protected PublicMessageRecyclerView rcPublicMessage;
    protected MessageAdapter messageAdapter;//公聊消息适配器
    protected GiftControlLayout giftControlLayout;
    protected GiftChannelLayout giftChannelLayout;
    protected ShowMountsEnterView showMountsEnterView;//座驾入场动画
    protected MountsPlayDialog mMountsPlayDialog;//座驾播放弹窗
    protected RoomUser giftToUser;
    protected RoomUser atUser;
    protected ShowFullEnterView showFullEnterView;
    /**
     * Not assigned in this class; subclasses may set it.
     */
    protected int sbHeight;
    protected int screenWidth;
    protected int screenHeight;
    protected SharePopupWindow sharePopupWindow;
    protected PkLayout mPkLayout;
    protected WBDialogFragment wbDialogFragment;//微博
    protected int totalNum;
    protected RoomGame roomGame;
    protected boolean isHavePwdLiveRoomPower = false;

    /**
     * Caches the screen size once, at creation; it is not updated after that.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = DeviceUtil.getWidth(getActivity());
        screenHeight = DeviceUtil.getHeight(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, as a fragment must. initView runs before
        // initRoomActiveWeb so the views and the player exist before the async banner result
        // arrives.
        mContainerView = inflater.inflate(R.layout.fragment_top_layer, container, false);
        initView();
        initRoomActiveWeb();
        return mContainerView;
    }


    /**
     * Closes the keyboard only when isOpenKeyBoard is true; this class never sets that flag, it
     * only checks it.
     */
    public void hideKeyboard() {
        if (isOpenKeyBoard) {
            ComponentUtil.closeKeyboard(etChatInput);
        }
    }

    //房间界面切换接口
    public interface OnTopLayerListener {
        void roomGame(int type);
    }

    /**
     * Stores one listener; a later call replaces the earlier one.
     */
    public void setOnTopLayerListener(OnTopLayerListener onTopLayerListener) {
        this.onTopLayerListener = onTopLayerListener;
    }

    protected OnTopLayerListener onTopLayerListener;


    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the raw result to EasyPermission, with this fragment as the callback.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only request code 105 has a denial message. Any other code sets -1 and returns at once, so
     * no dialog is shown.
     */
    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        final int denyTextId;
        if (requestCode == 105) {
            denyTextId = R.string.deny_float_permission;
        } else {
            denyTextId = -1;
        }
        if (denyTextId == -1) return;

        // The dialog's cancel action shows the check_again tip; the button labels are the setting
        // and cancel strings.
        EasyPermission.checkDeniedPermissionsNeverAskAgain(this, getString(denyTextId),
                R.string.setting, R.string.cancel, (dialog, which) -> Tip.show(R.string.check_again), perms);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from the settings screen, the location permission is checked again; gift data
        // loads only if it was granted.
        if (requestCode == EasyPermission.SETTINGS_REQ_CODE) {
            if (EasyPermission.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                GiftManager.getGiftManager(getActivity()).initGiftData();
            } else {
                Tip.show(R.string.location_perm);
            }
        }
        // super runs after the settings-return handling, so any parent or child handling happens
        // second.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty hook that subclasses override. showLiveGuide calls it with isOnlyTranslate true and
     * guide id 7.
     */
    protected void showGuideDialog(boolean isOnlyTranslate, int guideId) {

    }

    /**
     * Casts the parent fragment. This returns null when there is no parent and throws
     * ClassCastException when the parent is another type.
     */
    public MainDialogFragment getMainDialogFragment() {
        return (MainDialogFragment) getParentFragment();
    }

    /**
     * Uses two stored flags. On the first entry it shows the general guide. On a later entry it
     * shows the translate-only guide once, and only if translation is enabled.
     */
    public void showLiveGuide() {
        boolean isFirstEnter = KV.getValue("first_into_live", false);
        boolean isShowTranslate = KV.getValue("is_show_translate", false);
        if (!isFirstEnter) {
            // The flag is written before the delayed show, so the guide is not offered again even
            // if showing it fails.
            KV.putValue("first_into_live", true);
            LiveGuideDialogFragment guide = new LiveGuideDialogFragment();
            int[] location = new int[2];
            // The 500 ms delay gives iv_gift time to be laid out, so getLocationOnScreen returns
            // real coordinates. The y value is the screen height minus the icon's top minus its
            // width; for example, height 2000, top 1850 and width 100 give 50.
            iv_gift.postDelayed(() -> {
                iv_gift.getLocationOnScreen(location);
                guide.updateLocation(location[0],
                        DeviceUtil.getHeight(requireContext()) - location[1] - iv_gift.getWidth());
                guide.show(getFragmentManager());
            }, 500);
        } else if (!isShowTranslate && isCanTranslate) {
            showGuideDialog(true, 7);
            KV.putValue("is_show_translate", true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The web game is exited before super.onDetach, while the fragment is still attached.
     */
    @Override
    public void onDetach() {
        exitWebGame();
        super.onDetach();
    }

    //退出游戏
    protected void exitWebGame() {
        if (webGame != null && isGameRoom()) {
            webGame.loadUrl("javascript:gameexit()");
        }
    }

    //切换列表显示
    public void toggleAnchorList(boolean isFull) {
        recycler_room_user.setVisibility(isFull ? View.GONE : View.VISIBLE);
        if (pkRoom.getValue() != null && pkRoom.getValue()) {
            return;
        }
        if (rlNewRoomAct != null) {
            int userListVisible = isFull ? View.GONE : View.VISIBLE;
            rlNewRoomAct.setVisibility(userListVisible);
        }
    }

    //判断是否是游戏房间
    public boolean isGameRoom() {
        return roomGame != null && roomGame.isGameRoom();
    }

    //游戏webView是否在展示
    public boolean isOpenGame() {
        return webGameFrameLayout != null && webGameFrameLayout.getVisibility() == View.VISIBLE;
    }


    public void hideWeekStar() {
        sdWeekStar.setVisibility(View.GONE);
    }

    /**
     * Tells the game page about app focus: clickmenuback when it goes to the background, clickmenu
     * when it returns.
     */
    public void gameBackStage(boolean isBackground) {
        if (webGame != null && isGameRoom()) {
            if (isBackground) {
                webGame.loadUrl("javascript:clickmenuback()");
            } else {
                webGame.loadUrl("javascript:clickmenu()");
            }
        }
    }

    /**
     * Shows the badge when any week star's user id equals the watched anchor id. Each match sets a
     * new controller, so the last match wins; with no match, the badge's visibility is left
     * unchanged.
     */
    protected void showWeekStar() {
        List<WeekStar> weekStars = WeekStarManager.getManager().getWeekStars();
        if (weekStars != null && weekStars.size() != 0) {
            for (WeekStar weekStar : weekStars) {
                if (weekStar.getUserId() == room.getWatchAnchorId()) {
                    sdWeekStar.setVisibility(View.VISIBLE);
                    // Passing the old controller lets Fresco reuse it, and auto-play starts an
                    // animated icon.
                    AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                            .setUri(weekStar.getIconUrl())
                            .setAutoPlayAnimations(true)
                            .setOldController(sdWeekStar.getController()).build();
                    sdWeekStar.setController(draweeController);
                }
            }
        }
    }


    /**
     * Pager auto-advance. The counter lives in the runnable and starts at 0, and each run moves to
     * counter mod mCount; with 3 pages the pages go 1, 2, 0, 1 and so on.
     */
    Runnable runnableForViewPager = new Runnable() {
        int itemPosition;

        @Override
        public void run() {

            try {
                itemPosition++;
                // Reposts itself before changing the page, so the loop keeps going even if
                // setCurrentItem throws and is caught below.
                handler.postDelayed(this, TIME);
                customViewPager.setCurrentItem(itemPosition % mCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Delay in milliseconds before the first rotation and between later ones.
     */
    private int TIME = 3000;
    private int mCount;
    private ViewPager customViewPager;
    private RadioGroup radioGroupActive;
    private List<RoomActive> roomActiveList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Requests activity banners for the current room and user with anchoridx fixed at 0. The
     * disposable goes through addDisposable.
     */
    public void initRoomActiveWeb() {

        RequestParam param = new RequestParam(com.zalveren.bunnylive.util.Constants.getLives("/Living/GetRoomActive"));
        param.add("roomid", room.getAnchor().getRoomId());
        param.add("useridx", User.get().getIdx());
        param.add("anchoridx", 0);
        addDisposable(HttpSender.get().from(param, new DataParser<PageList<RoomActive>>() {
        }).filter(pageList -> pageList.size() > 0).observeOn(AndroidSchedulers.mainThread()).subscribe(pageList -> {
            // The list is cleared and refilled in place, and the adapter keeps a reference to this
            // same list.
            if (roomActiveList == null) roomActiveList = new ArrayList<>();
            roomActiveList.clear();
            roomActiveList.addAll(pageList.getList());
            mCount = roomActiveList.size();
            // A ViewStub leaves the hierarchy after inflate, so later calls find null and reuse
            // the rlNewRoomAct inflated earlier.
            ViewStub viewStub = mContainerView.findViewById(R.id.vs_room_active);
            if (viewStub != null) {
                rlNewRoomAct = (LinearLayout) viewStub.inflate();
            }

            if (rlNewRoomAct == null) return;
            rlNewRoomAct.setVisibility(View.VISIBLE);
            customViewPager = rlNewRoomAct.findViewById(R.id.mViewPagerActive);
            radioGroupActive = rlNewRoomAct.findViewById(R.id.mRadioGp);

            viewPagerAdapter = new ViewPagerAdapter(roomActiveList);
            customViewPager.setAdapter(viewPagerAdapter);
            // Keeps the indicator in step with the page: the radio button at the selected index is
            // checked.
            customViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    RadioButton radioButton = (RadioButton) radioGroupActive.getChildAt(position);
                    radioButton.setChecked(true);
                }
            });
            // Indicators and auto-rotation are set up only for two or more activities. The radio
            // group is emptied and rebuilt with one button per activity, and the first is checked.
            if (mCount > 1) {
                radioGroupActive.setVisibility(View.VISIBLE);
                handler.postDelayed(runnableForViewPager, TIME);
                int childCount = radioGroupActive.getChildCount();
                if (childCount > 0) {
                    radioGroupActive.removeAllViews();
                }
                for (int i = 0; i < mCount; i++) {
                    AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(getActivity());
                    appCompatRadioButton.setPadding(10, 0, 0, 0);
                    appCompatRadioButton.setButtonDrawable(R.drawable.vp_indicator);
                    radioGroupActive.addView(appCompatRadioButton, i);
                }
                RadioButton radioButton = (RadioButton) radioGroupActive.getChildAt(0);
                radioButton.setChecked(true);
            }
        }));
    }

    /**
     * Pager adapter with one clickable ImageView per activity; a tap on it opens the activity
     * through skipAct.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        private List<RoomActive> actives;

        public ViewPagerAdapter(List<RoomActive> actives) {
            this.actives = actives;
        }

        @Override
        public int getCount() {
            return actives.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RoomActive active = actives.get(position);
            // Inflated with a null parent and then added to the container by hand, which
            // instantiateItem requires.
            ImageView imageView = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_view_room_active, null);

            imageView.setOnClickListener(v -> skipAct(active));
            GlideImageLoader.load(active.getIcon(), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object is the ImageView itself, so identity comparison is enough.
            return view == object;
        }


    }

    /**
     * Records the click first, so it is logged even when the room has no anchor and the method
     * returns early.
     */
    private void skipAct(RoomActive active) {
        String url = active.getLink();
        User user = User.get();
        Statistics.clickRoomAd(active.getId(), user.getIdx(), url);
        Anchor anchor = room.getAnchor();
        if (anchor == null) return;
        // Pipe-separated login fields that are encrypted into the token query parameter.
        String header = "useridx=" + user.getIdx() +
                "|token=" + user.getPassword() +
                "|from=" + "androidhotad" +
                "|" + "index=" + 0;
        byte[] encrypt = Encrypt.getInstance().encrypt("YOUR_AD_ENCRYPT_KEY".getBytes(), header);
        String queryParams = "";
        // If encryption returns null, the link opens without a token.
        if (encrypt != null) {
            queryParams = "?token=" + Base64.encodeToString(encrypt, Base64.NO_WRAP);
        }

        Bundle bundle = new Bundle();
        bundle.putString("web_room_id", String.valueOf(anchor.getRoomId()));
        bundle.putString("web_server_id", String.valueOf(anchor.getServerId()));
        String finalUrl = url + queryParams;
        bundle.putString("web_url", finalUrl);
        // A final URL that contains the substring "video" posts Action(1) on the EventBus and sets
        // the video extra passed to WebActivity.
        boolean videoChat = finalUrl.contains("video");
        if (videoChat) {
            EventBus.getDefault().post(new Action(1));
        }
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_type", "web_active");
        intent.putExtra(" room_act__ml_video", videoChat);
        intent.putExtras(bundle);


        startActivity(intent);

    }

    /**
     * Returns true only when the tag names a DialogFragment in this fragment manager. Dismissing
     * while allowing state loss works even after the state is saved.
     */
    protected boolean dismissDialog(String tag) {
        if (tag == null) return false;
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * Dismisses dialog fragments from both the manager this fragment belongs to and its child
     * manager; other fragment types are left alone.
     */
    protected void dismissAllDialog() {
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment)
                ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
        fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment)
                ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Skips null entries and any popup that is not showing, so the method can be called with any
     * mix of popups.
     */
    protected void dismissPopupWindow(PopupWindow... popupWindows) {
        if (popupWindows == null || popupWindows.length <= 0) return;
        for (PopupWindow popupWindow : popupWindows) {
            if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        }
    }

    /**
     * Set from outside; stopAnimation stops it and clears the field, so calling it again does
     * nothing.
     */
    public AnimationDrawable animationDrawable;

    public void stopAnimation() {
        if (animationDrawable == null) return;
        animationDrawable.stop();
        animationDrawable = null;
    }

    /**
     * Cancels both password-room timers and clears them so their callbacks do not run after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownPwdRoomTimer != null) {
            countDownPwdRoomTimer.cancel();
            countDownPwdRoomTimer = null;
        }
        if (countDownPwdRoomEndTimer != null) {
            countDownPwdRoomEndTimer.cancel();
            countDownPwdRoomEndTimer = null;
        }
    }

    /**
     * Starts false. controllViewHide updates it from the translate switch before showLiveGuide
     * reads it.
     */
    protected boolean isCanTranslate = false;
}
