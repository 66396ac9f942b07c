/*
 * Shows, hides and coordinates the live room's popups and overlays: gift panels, chat windows,
 * user cards, guide dialogs, sharing, font sizing, the recharge prompt, PK views, the
 * password-room clock and an embedded HTML game. Most show paths call hideViewsWhenPopup with a
 * type code, which is stored in the static currentPopupType and sets the gift channel margin.
 * Their dismiss listeners call showViewsWhenPopDismiss, which resets the code to -1 and restores
 * the hidden views. The game runs in a lazily created WebView inside a frame inflated from a
 * ViewStub. The page calls back through the JsInjection bridge, and its asset requests under the
 * game URL's directory are served from files on the device. Several overlays are inflated from
 * ViewStubs once and then reused through inherited fields shared with the base fragment.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.network.http.RequestParam;
import com.tencent.mmkv.MMKV;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.listener.FollowGiftListener;
import com.zalveren.bunnylive.listener.InterceptGiftListener;
import com.zalveren.bunnylive.listener.OnGiftActionListener;
import com.zalveren.bunnylive.listener.UserPopActionListener;
import com.zalveren.bunnylive.manager.FollowGiftManager;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.manager.GameConfigManager;
import com.zalveren.bunnylive.manager.InterceptGiftManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.model.BlindBoxGiftRewardBean;
import com.zalveren.bunnylive.model.CheckRechargeBean;
import com.zalveren.bunnylive.model.ExperienceInfo;
import com.zalveren.bunnylive.model.GameBarrage;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.PkEnd;
import com.zalveren.bunnylive.model.PkInvite;
import com.zalveren.bunnylive.model.PkVictor;
import com.zalveren.bunnylive.model.RoomGame;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventLive;
import com.zalveren.bunnylive.model.event.EventRoomMessage;
import com.zalveren.bunnylive.model.event.EventSwitchPKRoom;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.view.ActiveGiftPanelView;
import com.zalveren.bunnylive.ui.view.BlindBoxGiftDialog;
import com.zalveren.bunnylive.ui.view.ChatPopupWindow;
import com.zalveren.bunnylive.ui.view.FollowSendGift;
import com.zalveren.bunnylive.ui.view.FontAdjustPopupWindow;
import com.zalveren.bunnylive.ui.view.GameListPopupWindow;
import com.zalveren.bunnylive.ui.view.GiftPanelView;
import com.zalveren.bunnylive.ui.view.InterceptSendGift;
import com.zalveren.bunnylive.ui.view.LiveControllerPopupWindow;
import com.zalveren.bunnylive.ui.view.LuckyBoxView;
import com.zalveren.bunnylive.ui.view.PkLayout;
import com.zalveren.bunnylive.ui.view.PrivateChatPopupWindow;
import com.zalveren.bunnylive.ui.view.QuickSendGift;
import com.zalveren.bunnylive.ui.view.SharePopupWindow;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.bunnylive.util.L;
import com.zalveren.bunnylive.util.MiaoLiveWebViewClient;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.miaolive.util.KV;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间各类弹框的显示与隐藏
 */

public abstract class TopPopupFragment extends TopBaseFragment implements OnGiftActionListener,
        PrivateChatPopupWindow.ChatItemClickListener, ChatPopupWindow.OnPrivateChatListener,
        UserPopActionListener, LiveControllerPopupWindow.OnLiveControllerListener,
        FollowGiftListener, InterceptGiftListener, PkLayout.PkListener {

    /**
     * Content-type codes, 1 for the activity content and 2 for the recharge content.
     */
    public int content_Active = 1;
    public int content_Recharge = 2;
    /**
     * Code of the popup now covering the room, or -1 when none is open. It is static, so every
     * instance of this fragment sees the same value. Known codes are 1 (live controller), 2
     * (private chat list), 3 (private chat), 4 (gift panels) and 6 (share).
     */
    public static int currentPopupType = -1;

    protected ActiveGiftPanelView activegiftPanelView;
    protected GiftPanelView giftPanelView;
    protected QuickSendGift quickSendGift;
    protected LuckyBoxView luckyBoxView;
    protected ChatPopupWindow chatWindow;
    protected PrivateChatPopupWindow chatListWindow_new;
    protected UserCardDF userDialogFragment;
    protected GuideDialogFragment guideDialogFragment;
    protected LiveControllerPopupWindow popupWindow;
    protected FollowSendGift followSendGift;
    protected InterceptSendGift mInterceptSendGift;
    private BlindBoxGiftDialog mBlindBoxGiftDialog;
    protected FontAdjustPopupWindow fontAdjustPopupWindow;
    protected GameListPopupWindow gameListPopupWindow;

    /**
     * Count of unread public messages. showViewsWhenPopDismiss shows the unread banner again when
     * this is above zero.
     */
    protected int unreadMessageNum;
    /**
     * guideGrade, guideLevel and guideCash are the thresholds used by the gift panels' one-time
     * guides. The send guide needs a cash value of 40 or more with grade and level at most 1, and
     * the recharge guide needs cash below 40.
     */
    protected int guideGrade;
    protected int guideLevel;
    protected long guideCash;
    /**
     * Set when the backpack is empty. showViewsWhenPopDismiss then leaves the quick-send view
     * hidden once and clears the flag.
     */
    protected boolean mPackGiftEmpty;
    /**
     * Index of the item selected in the private chat list, or -1 for none. It is passed to each
     * new list window and reset when that window is dismissed.
     */
    protected int checkItem = -1;
    private ConstraintLayout add_scond;
    private ConstraintLayout cl_add_second;
    private TextView tvTime;
    /**
     * Countdown for the recharge prompt. It stays non-null while running, so repeated calls to
     * showChargeTip do not restart it. onDestroy cancels it.
     */
    private CountDownTimer timer;
    private ImageView ivClock;
    private TextView countdown;

    /**
     * Creates the controller window on first use, then only shows it when it is not already
     * visible. Because of the early return, hideViewsWhenPopup(1) runs only for a real show.
     */
    protected void showLiveControllerPop() {
        if (popupWindow == null) {
            popupWindow = new LiveControllerPopupWindow(getActivity(), gameList);
            popupWindow.setOnLiveControllerListener(this);
        }
        if (popupWindow.isShowing()) return;
        hideKeyboard();
        // The share button's visibility follows the room's lock state each time the window opens.
        popupWindow.setShowShareButton(room.isLock());
        popupWindow.showAtLocation(mContainerView, Gravity.BOTTOM);
        hideViewsWhenPopup(1);
    }


    /**
     * 私聊对话框
     */
    protected void showChatPopup(RoomUser roomUser, int unreadNum) {
        // A new window is built on each call and replaces the previous reference, so no earlier
        // chat state carries over.
        chatWindow = new ChatPopupWindow(getActivity(), mContainerView, roomUser, unreadNum, false);
        chatWindow.setOnPrivateChatListener(this);
        chatWindow.show();
        // On dismiss, the window unregisters its receiver, the room views come back, and the
        // private-chat badge is recounted from the database. The keyboard is then closed with a
        // delay argument of 100.
        chatWindow.setOnDismissListener(s -> {
            chatWindow.unregisterReceiver();
            showViewsWhenPopDismiss();
            initPrivateTalkCount();
            ComponentUtil.closeKeyboard(etChatInput, 100);
        });
        hideViewsWhenPopup(3);
    }

    /**
     * Sums the unread counts of the recent-chat rows stored in the database and shows the total on
     * the private-chat badge. For example, rows with 40, 0 and 70 unread give 110, shown as "99+".
     * A total of 0 hides the badge.
     */
    private void initPrivateTalkCount() {
        DataBase dbInstance = DataBase.getDbInstance(getActivity());
        int totalPrivateTalkCount = 0;
        List<RoomUser> recentChatList = dbInstance.getRecentChatList();
        for (RoomUser user : recentChatList) {
            if (user.getUnreadCount() > 0) {
                totalPrivateTalkCount += user.getUnreadCount();
            }
        }

        if (totalPrivateTalkCount != 0) {
            tvPrivateCount.setVisibility(View.VISIBLE);
            if (totalPrivateTalkCount > 99)
                tvPrivateCount.setText("99+");
            else
                tvPrivateCount.setText(String.valueOf(totalPrivateTalkCount));
        } else {
            tvPrivateCount.setVisibility(View.GONE);
        }
    }


    /**
     * @param showHorizontalLayout 为false时不显示
     * @param type                 弹窗类型
     */
    @Override
    protected void showGuideDialog(boolean showHorizontalLayout, int type) {
        // Only one guide dialog exists at a time. Any earlier one is dismissed before the new one
        // is created, and the type code reaches the dialog as the "dialog_type" argument.
        if (!showHorizontalLayout) return;
        dismissGuideDialog();
        guideDialogFragment = new GuideDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dialog_type", type);
        guideDialogFragment.setArguments(bundle);
        guideDialogFragment.show(getChildFragmentManager(), "dialog_user_fragment");
    }

    protected void showGuideDialog(int type) {
        showGuideDialog(false, type);
    }

    protected void dismissGuideDialog() {
        if (guideDialogFragment != null) {
            guideDialogFragment.dismiss();
            guideDialogFragment = null;
        }
    }


    /**
     * 用户信息弹框
     */
    protected void showUserCardPopup(int idx, int shieldType) {
        // While the gift panel is open, tapping a user present in the room retargets the gift
        // instead of opening a card. The card opens only when the panel is closed or the user is
        // not found.
        RoomUser roomUser = room.findRoomUserById(idx);
        if (giftPanelView != null && giftPanelView.isShowing()) {
            if (roomUser != null) {
                giftToUser = roomUser;
                giftPanelView.updateSendUser(giftToUser);
                return;
            }
        }
        // Prevents a second card from stacking on one that is still showing.
        if (userDialogFragment != null && userDialogFragment.isShowing())
            return;

        userDialogFragment = UserCardDF.getInstance(idx, room.getRoomUserList(), room.getAnchorList(), shieldType, false);
        userDialogFragment.setListener(this);
        userDialogFragment.show(getChildFragmentManager());
    }

    public void dismissUserCardPopup() {
        dismissUserDialog();
        if (chatWindow != null)
            ComponentUtil.closeKeyboard(chatWindow.getEdit_input());
    }

    protected void dismissUserDialog() {
        if (userDialogFragment != null) {
            // dismissAllowingStateLoss lets this run even after the fragment's state has been
            // saved. The reference is cleared so the next show builds a new card.
            userDialogFragment.dismissAllowingStateLoss();
            userDialogFragment = null;
        }
    }

    /**
     * 盲盒弹框
     */
    protected void showBlindBox(List<BlindBoxGiftRewardBean> list) {
        // The dialog is created once and reused. The new reward list is set before the showing
        // check, so an already open dialog shows the latest rewards.
        if (mBlindBoxGiftDialog == null) {
            mBlindBoxGiftDialog = new BlindBoxGiftDialog(getContext());
        }
        mBlindBoxGiftDialog.setInfo(list);
        if (!mBlindBoxGiftDialog.isShowing()) {
            mBlindBoxGiftDialog.show();
        }
    }

    /**
     * 显示礼物窗口
     */
    protected boolean showGiftViewPopMenu() {
        // The default gift target is the anchor being watched. When the watch id is -1, the user's
        // own id is looked up instead. If no anchor matches, the method returns false and the
        // panel is not opened.
        if (giftToUser == null) {
            giftToUser = room.findAnchorById(room.getWatchAnchorId() == -1 ? User.get().getIdx() : room.getWatchAnchorId());
        }
        if (giftToUser == null) return false;

        // The panel is inflated from its ViewStub on first use. Once inflated, the stub is no
        // longer in the hierarchy, so later calls rely on the stored reference.
        if (giftPanelView == null) {
            ViewStub viewStub = mContainerView.findViewById(R.id.vs_gift_panel_view);
            if (viewStub != null) {
                giftPanelView = (GiftPanelView) viewStub.inflate();
                giftPanelView.setOnGiftListener(this);
            }
        }

        if (giftPanelView != null && !giftPanelView.isShowing()) {
            User user = User.get();
            ExperienceInfo expInfo = new ExperienceInfo();
            expInfo.setCurExp(user.getCurExp());
            expInfo.setGradeLevel(user.getGradeLevel());
            expInfo.setNextExp(user.getNextExp());
            // Type 4 moves the gift channel up by 110dp while the panel covers the bottom of the
            // screen.
            hideViewsWhenPopup(4);
            giftPanelView.updateSendUser(giftToUser);
            giftPanelView.show();
            giftPanelView.addExp(expInfo);
            // Each guide runs at most once. Its KV flag defaults to true and is written false when
            // the guide is triggered.
            if (KV.getValue("PrefsFile_send", true)) {
                if (guideCash >= 40 && guideGrade <= 1 && guideLevel <= 1) {
                    KV.putValue("PrefsFile_send", false);
                    showGuideDialog(6);
                }
            }
            if (KV.getValue("PrefsFile_Recharge", true)) {
                // This check runs after show(), so isShowing() reflects the panel just opened.
                if (guideCash < 40 && giftPanelView.isShowing()) {    //引导充值
                    showGuideDialog(4);
                    KV.putValue("PrefsFile_Recharge", false);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示活动礼物窗口
     */
    protected boolean showActiveGiftViewPopMenu() {
        // Same flow as showGiftViewPopMenu, but the active-gift panel has its own ViewStub, and
        // the user's ticket count is passed to addExp instead of an ExperienceInfo. Both panels
        // share the same guide flags, so a guide seen in one panel is not repeated in the other.
        if (giftToUser == null) {
            giftToUser = room.findAnchorById(room.getWatchAnchorId() == -1 ? User.get().getIdx() : room.getWatchAnchorId());
        }
        if (giftToUser == null) return false;

        if (activegiftPanelView == null) {
            ViewStub viewStub = mContainerView.findViewById(R.id.vs_active_gift_panel_view);
            if (viewStub != null) {
                activegiftPanelView = (ActiveGiftPanelView) viewStub.inflate();
                activegiftPanelView.setOnGiftListener(this);
            }
        }

        if (activegiftPanelView != null && !activegiftPanelView.isShowing()) {
            User.get();
            hideViewsWhenPopup(4);
            activegiftPanelView.updateSendUser(giftToUser);
            activegiftPanelView.show();
            activegiftPanelView.addExp(User.get().getTickets());
            if (KV.getValue("PrefsFile_send", true)) {
                if (guideCash >= 40 && guideGrade <= 1 && guideLevel <= 1) {
                    KV.putValue("PrefsFile_send", false);
                    showGuideDialog(6);
                }
            }
            if (KV.getValue("PrefsFile_Recharge", true)) {
                if (guideCash < 40 && activegiftPanelView.isShowing()) {    //引导充值
                    showGuideDialog(4);
                    KV.putValue("PrefsFile_Recharge", false);
                }
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * 更新礼物窗经验值
     */
    public void addgiftPanelViewExp(ExperienceInfo info) {
        // Experience updates reach only a panel that is currently visible. A hidden panel gets
        // fresh values the next time it opens.
        if (giftPanelView != null && giftPanelView.isShowing()) {
            giftPanelView.addExp(info);
        }
    }

    /**
     * 隐藏礼物窗口
     */
    public boolean hideGiftPanelView() {
        // Returns true only when a visible panel was hidden, so callers can treat the call as
        // having consumed an event.
        if (giftPanelView != null && giftPanelView.isShowing()) {
            giftPanelView.hide();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更新背包
     */
    public void updateGiftPanelViewBackPack(Gift gift) {
        // The backpack is updated whenever the panel exists, even while it is hidden.
        if (giftPanelView != null)
            giftPanelView.updateBackPack(gift);
    }

    /**
     * 隐藏活动礼物窗口
     */
    public boolean hideActiveGiftPanelView() {
        if (activegiftPanelView != null && activegiftPanelView.isShowing()) {
            activegiftPanelView.hide();
            return true;
        } else {
            return false;
        }
    }


    /**
     * 如果没有关注
     * 晚2分钟显示关注框
     */
    protected void showFollowPopup() {
        // Removes any pending prompt first, so repeated calls keep at most one timer. The prompt
        // is scheduled 120 000 ms (two minutes) later only when the watched anchor is someone
        // else, is known (not -1), and is not yet followed.
        handler.removeCallbacks(followPopRunnable);
        int watchAnchorId = room.getWatchAnchorId();
        if (watchAnchorId != User.get().getIdx() &&
                watchAnchorId != -1 && !FollowManager.get().isFollowed(watchAnchorId)) {
            handler.postDelayed(followPopRunnable, 120 * 1000);
        }
    }

    /**
     * Checks again when it fires, because the viewer may have followed or the anchor may have left
     * the room during the two minutes.
     */
    protected Runnable followPopRunnable = () -> {
        RoomUser roomUser = room.findRoomUserById(room.getWatchAnchorId());
        if (roomUser == null) return;
        if (FollowManager.get().isFollowed(roomUser.getIdx())) {
            return;
        } else {
            (AutoFollowDF.getInstance(roomUser))
                    .show(getChildFragmentManager());
        }
    };

    protected void showShareViewPopMenu(SharePopupWindow sharePopupWindow) {
        if (sharePopupWindow == null) return;
        sharePopupWindow.show();
        // On dismiss, showViewsWhenPopDismiss restores the room views and also clears the stored
        // sharePopupWindow reference.
        sharePopupWindow.setOnDismissListener(this::showViewsWhenPopDismiss);
        this.sharePopupWindow = sharePopupWindow;
        hideViewsWhenPopup(6);
    }

    protected void dismissSharePopup() {
        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
        }
    }

    /**
     * Builds a new list window from the database's recent chats each time. It does nothing if the
     * watched anchor is not among the room users.
     */
    protected void showPrivateChatPopupWindow2() {
        RoomUser roomUser = room.findRoomUserById(room.getWatchAnchorId());
        if (roomUser == null) return;
        chatListWindow_new = new PrivateChatPopupWindow(getActivity(),
                mContainerView, DataBase.getDbInstance(getActivity()).getRecentChatList(),
                checkItem, roomUser, room.isLive(), false);
        chatListWindow_new.setOnChatItemListener(this);
        chatListWindow_new.show();
        // Resetting checkItem on dismiss means the next list opens with no item selected.
        chatListWindow_new.setOnDismissListener(() -> {
            showViewsWhenPopDismiss();
            checkItem = -1;
        });
        hideViewsWhenPopup(2);
    }

    protected void showFontAdjustPopup() {
        // Font adjustment is offered only in a live room, and hideFontAdjustPopup has the same
        // guard.
        if (!room.isLive()) return;
        if (fontAdjustPopupWindow == null) {
            fontAdjustPopupWindow = new FontAdjustPopupWindow(getActivity()) {
                @Override
                public void onFontChange(float curTextSize) {
                    // The new size is saved as an int under "font_size_new" and the message list
                    // is redrawn. The list height is offset by (int)(size - 15) steps of 5dp; for
                    // example, size 18 gives 3 × dp2px(5), and size 15 gives 0.
                    KV.putValue("font_size_new", (int) curTextSize);
                    messageAdapter.setTextSize(curTextSize);
                    messageAdapter.notifyDataSetChanged();
                    rcPublicMessage.offsetHeight((int) (curTextSize - 15) * DeviceUtil.dp2px(5));
                }
            };

            // Dismissing the window by any means runs hideFontAdjustPopup, which puts the message
            // list and buttons back.
            fontAdjustPopupWindow.setOnDismissListener(() -> {
                hideFontAdjustPopup();
            });

            int textSize;
            // A saved size, when present, is applied only when the window is first created. Later
            // size changes are kept by the window itself.
            if ((textSize = KV.getValue("font_size_new", -1)) != -1) {
                fontAdjustPopupWindow.setTextSize(textSize);
            }
        }

        fontAdjustPopupWindow.showAtLocation(mContainerView);

        // Raises the public message list 100dp so it stays visible above the font window. The
        // bottom buttons and quick-send view are hidden meanwhile.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rcPublicMessage.getLayoutParams();
        params.bottomMargin = DeviceUtil.dp2px(100);
        rcPublicMessage.setLayoutParams(params);
        rcPublicMessage.setVisibility(View.VISIBLE);
        flBottomBtn.setVisibility(View.INVISIBLE);

        if (quickSendGift != null) {
            quickSendGift.setVisibility(View.GONE);
        }
    }

    /**
     * Clears currentPopupType before the live check, so the code is reset even when the room is
     * not live.
     */
    private void hideFontAdjustPopup() {
        currentPopupType = -1;
        if (!room.isLive()) return;
        // The isShowing guard keeps this from dismissing again when it is itself running as the
        // dismiss listener.
        if (fontAdjustPopupWindow != null && fontAdjustPopupWindow.isShowing()) {
            fontAdjustPopupWindow.dismiss();
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rcPublicMessage.getLayoutParams();
        params.bottomMargin = DeviceUtil.dp2px(0);
        rcPublicMessage.setLayoutParams(params);

        //是否展示游戏，显示游戏
        if (webGame != null && webGameFrameLayout != null && webGameFrameLayout.getChildCount() > 0 && isGameRoom() && roomGame.isLoadSuccess()) {
            webGameFrameLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) flBottomBtn.getLayoutParams();
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params2.addRule(RelativeLayout.ABOVE, R.id.rl_bottom_button);
            flBottomBtn.setLayoutParams(params2);
            if (onTopLayerListener != null) {
                onTopLayerListener.roomGame(webGame.getLayoutParams().height);
            }
        }

        flBottomBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 展示支付引导
     */
    protected void showPaidGuidance() {
        // Asks the server whether the user can claim the recharge prize and has not claimed it
        // yet. Only in that case is the prompt considered; otherwise the charge icon and any
        // inflated prompt layout are hidden.
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/CheckRechrgePrize"));
        param.add("useridx", User.get().getIdx());

        addDisposable(HttpSender.json().from(param, new DataParser<CheckRechargeBean>() {
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkRechargeBean -> {
                    if (checkRechargeBean.getIsCanGetPrize() == 1 && checkRechargeBean.getIsGetPrize() == 0) {


                        // The prompt is shown at most three times overall, counted in MMKV. For
                        // example, a stored count of 2 allows one more showing and saves 3, after
                        // which this branch returns early.
                        int numberOfPopups = MMKV.defaultMMKV().decodeInt("number_of_pop_ups", 0);
                        if (numberOfPopups >= 3) {
                            return;
                        }

                        // Limits the prompt to once per calendar day by comparing the stored month
                        // and day with today's.
                        int month = MMKV.defaultMMKV().decodeInt("istoday_month", 0);
                        int day = MMKV.defaultMMKV().decodeInt("istoday_day", 0);
                        Time time = new Time();
                        time.setToNow();
                        int month2 = time.month;
                        int day2 = time.monthDay;
                        if (month == month2 && day == day2) {
                            return;
                        }

                        chargeImageView.setVisibility(View.VISIBLE);

                        // The count and today's date are saved before the prompt appears, so a
                        // second resume on the same day is skipped.
                        MMKV.defaultMMKV().encode("number_of_pop_ups", numberOfPopups + 1);
                        MMKV.defaultMMKV().encode("istoday_month", month2);
                        MMKV.defaultMMKV().encode("istoday_day", day2);
                        showChargeTip();
                    } else {
                        chargeImageView.setVisibility(View.GONE);
                        if (chargeLayout != null) {
                            chargeLayout.setVisibility(View.GONE);
                        }
                    }
                }, (OnError) throwable -> {
                    Tip.show(throwable.getMessage());
                    return false;
                }));
    }

    /**
     * 展示支付前导弹窗
     */
    protected void showChargeTip() {
        ConstraintLayout constraintLayout;
        // The prompt layout is inflated from its ViewStub once, then reused and made visible on
        // later calls.
        if (chargeLayout == null) {
            constraintLayout = (ConstraintLayout) ((ViewStub) mContainerView.findViewById(R.id.vs_charge_layout)).inflate();
            chargeLayout = constraintLayout;
        } else {
            constraintLayout = chargeLayout;
            chargeLayout.setVisibility(View.VISIBLE);
        }

        AppsFlyerUtil.trackEvent("Recharge_activity_open", 1);

        ImageView img_close = constraintLayout.findViewById(R.id.img_close);
        TextView txt_go_and_recharge = constraintLayout.findViewById(R.id.txt_go_and_recharge);
        // Click listeners are set again on each call. Each handler logs its own tracking event,
        // and the go button opens the Google recharge screen.
        txt_go_and_recharge.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), GoogleRechargeActivity.class));
            AppsFlyerUtil.trackEvent("Recharge_activity_go", 1);
        });
        img_close.setOnClickListener(v -> {
            constraintLayout.setVisibility(View.GONE);
            AppsFlyerUtil.trackEvent("Recharge_activity_close", 1);
        });

        TextView countDown = constraintLayout.findViewById(R.id.countdown);

        if (timer == null) {
            // A one-hour countdown that ticks every second, formatted as 00:MM:SS. For example,
            // 125 000 ms left gives minutes 2 and seconds 5, shown as "00:02:05". The hour field
            // is fixed at 00 because the countdown never exceeds one hour.
            timer = new CountDownTimer(1 * 60 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long minutes = millisUntilFinished / 1000 / 60;
                    long second = millisUntilFinished % (1000 * 60) / 1000;
                    String m = minutes < 10 ? "0" + minutes : minutes + "";
                    if (second < 10) {
                        countDown.setText("00:" + m + ":0" + second);
                    } else {
                        countDown.setText("00:" + m + ":" + second + "");
                    }
                }

                @Override
                public void onFinish() {
                    // Clearing the field lets a later showChargeTip start a new countdown. The
                    // icon and prompt are hidden when the hour runs out.
                    timer = null;
                    chargeImageView.setVisibility(View.GONE);
                    chargeLayout.setVisibility(View.GONE);
                    AppsFlyerUtil.trackEvent("Recharge_activity_close", 1);
                }
            }.start();
        }
    }

    /**
     * 展示小时榜
     */
    protected void showHourList() {
        String url = Constants.getLive("/Pages/HourRank/rankingList.html");
        // The rank page gets the user id and the socket token as query parameters.
        url = String.format(url + "?useridx=%s&token=%s", User.get().getIdx(), BaseSocket.getInstance().getToken());

        // The dialog is created once with the first URL built. Later calls reuse that instance,
        // and the isAdded check stops it from being shown twice.
        if (wbDialogFragment == null) {
            wbDialogFragment = new WBDialogFragment(url);
        }

        if (wbDialogFragment.isAdded()) return;
        wbDialogFragment.show(getChildFragmentManager(), "WBDialogFragment");
    }

    /**
     * 展示游戏
     *
     * @param roomGame 游戏参数
     */
    public void showGameWebView(RoomGame roomGame) {
        // The game frame comes from a ViewStub the first time. The WebView is created once and
        // reused on later shows.
        if (webGameFrameLayout == null) {
            ViewStub viewStub = mContainerView.findViewById(R.id.vs_game_webView);
            if (viewStub != null) {
                webGameFrameLayout = (FrameLayout) viewStub.inflate();
            }
        }
        ivLiveMore.setVisibility(View.INVISIBLE);
        ivGameClose.setVisibility(View.VISIBLE);

        //准备WebView资源
        if (webGame == null) {
            webGame = new WebView(getActivity());
        }
        //设定宽度为占满父布局，高度为宽度80%
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The game area takes the full screen width and a height of width / 1.25, which is 80% of
        // the width. For example, 1080 px wide gives 864 px high. roomGameLoadSuccess later
        // resizes it using the ratio the page reports.
        FrameLayout.LayoutParams webViewParams = new FrameLayout.LayoutParams(dm.widthPixels, (int) (dm.widthPixels / 1.25f));
        webViewParams.gravity = Gravity.BOTTOM;
        webGame.setLayoutParams(webViewParams);
        //设定FrameLayout宽度为占满父布局，高度为宽度80%
        RelativeLayout.LayoutParams flParams = (RelativeLayout.LayoutParams) webGameFrameLayout.getLayoutParams();
        flParams.width = dm.widthPixels;
        flParams.height = (int) (flParams.width / 1.25f);
        webGameFrameLayout.setLayoutParams(flParams);
        webGameFrameLayout.addView(webGame);
        webGameFrameLayout.setVisibility(View.VISIBLE);

        //控制礼品彩信息入口，极速礼物区域布局
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) flBottomBtn.getLayoutParams();
        // Removes ALIGN_PARENT_BOTTOM (value 0) and places the button row above the bottom bar, so
        // it sits clear of the game area.
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        params2.addRule(RelativeLayout.ABOVE, R.id.rl_bottom_button);
        flBottomBtn.setLayoutParams(params2);
        //加载webView
        if (webGame == null) return;
        WebSettings mWebSettings = webGame.getSettings();
        // gameFilter installs a different WebViewClient before loading, and that client is the one
        // in effect for the game page.
        webGame.setWebViewClient(new MiaoLiveWebViewClient(getActivity(), false));
        webGame.setBackgroundColor(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSettings.setJavaScriptEnabled(true);
        // The page reaches the JsInjection methods through a JavaScript object named "android".
        webGame.addJavascriptInterface(new JsInjection(), "android");
        mWebSettings.setDomStorageEnabled(true);
        // Caching is off; assets under the game directory are served from local files by
        // gameFilter instead.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportZoom(true);

        loadGameUrl(roomGame, webGame);
    }

    private void loadGameUrl(RoomGame roomGame, WebView webGame) {
        //设置游戏网址
        User user = User.get();
        if (user == null)
            return;
        // The password sent to the game depends on the login type. Type 0 sends MD5(idx +
        // MD5(password)); other types send MD5(idx + password). plat_type carries the same split
        // as 0 or 1.
        String encryptPwd = user.getLoginType() == 0 ? MD5.encrypt(user.getIdx() + MD5.encrypt(user.getPassword())) : MD5.encrypt(user.getIdx() + user.getPassword());
        RequestParam param = new RequestParam();
        param.add("user_name", user.getIdx());
        param.add("password", encryptPwd);
        param.add("androidCode", AppUtil.getSystemVersion());
        param.add("plat_type", user.getLoginType() == 0 ? 0 : 1);
        param.add("nickname", user.getNickname());
        param.add("mac", "testmac");
        param.add("half", 1);
        // A current-time value is added as the "t" parameter, so each load gets a different URL.
        param.add("t", System.currentTimeMillis());

        gameFilter(roomGame, param);
    }

    /**
     * Methods called from the game page's JavaScript. They run on a WebView background thread, so
     * anything that touches views is posted to the UI thread.
     */
    public class JsInjection {
        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void loadSuccess(float ratio) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (roomGame != null && roomGame.isGameRoom()) {
                activity.runOnUiThread(() -> roomGameLoadSuccess(ratio));
            }
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void CoinChange() {
            // The page signals a coin change, and the socket is asked to refresh the user's cash.
            BaseSocket.getInstance().updateCash4Charge();
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void share(String url, String param) {

        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void androidHist(String url) {
            // Both hist and rule links open in a single web dialog; showGameUrl ignores a request
            // while one is already open.
            showGameUrl(url);
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void androidRule(String url) {
            showGameUrl(url);
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void bigprize(int gametype, int oddsrate) {
            // Skipped when the room reports live. Otherwise it opens the reward dialog with the
            // page's odds rate and the watched anchor's platform.
            if (room.isLive())
                return;
            PayRewardDialogFragment
                    .getInstance(room.getWatchAnchorId(), oddsrate, room.findAnchorById(room.getWatchAnchorId()).getPlatform())
                    .show(getChildFragmentManager(), "payRewardDialogFragment");
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void sendwinusers(String data) {
            // Expects JSON whose "array" field holds a JSON array string. Each element becomes a
            // type 7 Barrage posted on the EventBus as a room message with code 20039. A JSON
            // parse error is only printed, and nothing is posted.
            try {
                JSONObject jsonObject = new JSONObject(data);
                String array = jsonObject.getString("array");
                ArrayList<GameBarrage> gameBarrages = GsonUtil.getObjects(array, GameBarrage[].class);

                if (Util.isEmpty(gameBarrages))
                    return;
                for (GameBarrage message : gameBarrages) {
                    Barrage barrage = new Barrage(message, 7);
                    EventRoomMessage roomMessage = new EventRoomMessage(20039, barrage);
                    EventBus.getDefault().post(roomMessage);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void recharge() {
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void showGameHints() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The tip is positioned from the WebView's height, so the method returns when there is
            // no WebView or no game is open.
            if (webGame == null) {
                return;
            }
            if (isOpenGame()) {
                activity.runOnUiThread(() -> {
                    int height = webGame.getLayoutParams().height;
                    showQuickSpotGameCloseTip(height);
                });
            }
        }
    }

    private void gameFilter(RoomGame roomGame, RequestParam param) {
        // The domain is the game URL up to its last '/'. Requests under that prefix are mapped to
        // files in the game's local directory.
        final String domain = roomGame.getUrl().substring(0, roomGame.getUrl().lastIndexOf("/"));
        // Maps file extensions to MIME types. The lookup is case-sensitive, so "ExportJson"
        // matches only with that exact casing. An extension missing from the map falls through to
        // normal network loading.
        final Map<String, String> mimeTypeList = new ConcurrentHashMap<>();
        mimeTypeList.put("js", "application/x-javascript");
        mimeTypeList.put("png", "image/png");
        mimeTypeList.put("jpg", "image/jpeg");
        mimeTypeList.put("jpeg", "image/jpeg");
        mimeTypeList.put("ico", "application/octet-stream");
        mimeTypeList.put("xml", "text/xml");
        mimeTypeList.put("css", "text/css");
        mimeTypeList.put("html", "text/html");
        mimeTypeList.put("vsh", "text/plain");
        mimeTypeList.put("fsh", "text/plain");
        mimeTypeList.put("txt", "text/plain");
        mimeTypeList.put("atlas", "application/json");
        mimeTypeList.put("json", "application/json");
        mimeTypeList.put("tmx", "text/plain");
        mimeTypeList.put("ExportJson", "application/json");
        mimeTypeList.put("plist", "text/xml");
        // music
        mimeTypeList.put("mp3", "audio/x-mpeg");
        mimeTypeList.put("wav", "audio/x-wav");
        // video
        mimeTypeList.put("mp4", "video/mp4");
        webGame.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = null;
                // Example: a request for <domain>/img/a%20b.png gives filepath "/img/a b.png"
                // after URL decoding. The extension "png" maps to image/png, and the file is read
                // from <gamePath>/<gameDir>/img/a b.png.
                String url = request.getUrl().toString();
                if (url.startsWith(domain)) {
                    String filepath = url.substring(domain.length(), url.length());
                    try {
                        filepath = URLDecoder.decode(filepath, "UTF-8");
                        // mime
                        int pos = filepath.lastIndexOf(".");
                        // pos > 0 excludes paths with no dot and paths whose only dot is the first
                        // character.
                        if (pos > 0) {
                            String ext = filepath.substring(pos + 1, filepath.length());
                            String mimeType = mimeTypeList.get(ext);
                            if (mimeType != null) {
                                String deviceDir = GameConfigManager.getGameManager(AppHolder.getInstance())
                                        .getGamePath();


                                String gameBasePath = deviceDir + File.separator + roomGame.getGameDir();
                                String finalFilePath = gameBasePath + filepath;
                                // Both paths are made canonical, which resolves any "..", before
                                // isWithinDir checks that the file is inside the game directory. A
                                // path outside that directory gets no local response.
                                File gameBaseDir = new File(gameBasePath).getCanonicalFile();
                                File finalFile = new File(finalFilePath).getCanonicalFile();
                                if (isWithinDir(gameBaseDir, finalFile)) {
                                    response = new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(finalFile));
                                }
                            }
                        }
                    } catch (Exception e) {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
                // 未命中本地资源时交给默认处理
                return response == null ? super.shouldInterceptRequest(view, request) : response;
            }
        });
        // Merges the query parameters into the game URL, then loads the trimmed result. Only the
        // base URL is logged.
        String gameUrl = param.mergeUrlAndParams(roomGame.getUrl());
        L.e("gameUrl", roomGame.getUrl());
        webGame.loadUrl(gameUrl.trim());
    }

    /**
     * Walks up from the file's parent directory to the root, comparing each level with dir. For
     * example, <base>/img/a.png reaches <base> and returns true. A file directly in <base> also
     * matches, while the base directory itself does not.
     */
    private static boolean isWithinDir(File dir, File file) {
        for (File parent = file.getParentFile(); parent != null; parent = parent.getParentFile()) {
            if (parent.equals(dir)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭游戏
     */
    public void hideGameWebView() {
        if (webGameFrameLayout == null)
            return;
        // The more button comes back only in a live room. Both the close button and the button-row
        // anchoring are undone.
        ivLiveMore.setVisibility(room.isLive() ? View.VISIBLE : View.GONE);
        ivGameClose.setVisibility(View.GONE);
        //控制礼品彩信息入口，极速礼物区域布局
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flBottomBtn.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ABOVE, 0);
        flBottomBtn.setLayoutParams(params);
        //隐藏WebView
        webGameFrameLayout.setVisibility(View.GONE);
        if (onTopLayerListener != null) {
            // Telling the listener 0 removes the space it reserved for the game.
            onTopLayerListener.roomGame(0);
        }
        //卸载游戏后重置弹幕数量
        EventBus.getDefault().post(new EventLive(EventLive.CLOSE_GAME_ACTION));
        //暂停WebView
        if (webGame != null) {
            // The WebView is paused but stays in the frame. openGameAgain uses that still-attached
            // child to resume instead of rebuilding.
            webGame.onPause();
        }
    }

    /**
     * 直播间内二次点击游戏进入
     */
    public void openGameAgain() {
        if (!isGameRoom()) {
            return;
        }
        // When the frame still holds the WebView, the page is resumed, the URL is reloaded with
        // fresh login parameters and the layout is restored. Otherwise, setRoomGame builds the
        // game from scratch.
        if (webGame != null) {
            webGame.onResume();
        }
        if (webGameFrameLayout != null && webGameFrameLayout.getChildCount() > 0) {
            //展示游戏界面
            ivLiveMore.setVisibility(View.INVISIBLE);
            ivGameClose.setVisibility(View.VISIBLE);
            loadGameUrl(roomGame, webGame);
            webGameFrameLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flBottomBtn.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.addRule(RelativeLayout.ABOVE, R.id.rl_bottom_button);
            flBottomBtn.setLayoutParams(params);
            if (TopPopupFragment.this.onTopLayerListener != null) {
                onTopLayerListener.roomGame(webGame.getLayoutParams().height);
            }
        } else {
            setRoomGame();
        }
    }

    private void showGameUrl(String url) {
        // Uses the fragment tag to check whether a web dialog is already open, so repeated page
        // calls open only one.
        String tag = WebDialogFragment.class.getSimpleName();
        DialogFragment dialogFragment = (DialogFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (dialogFragment != null) return;
        WebDialogFragment.getInstance(url, 1).show(getChildFragmentManager(), tag);
    }

    /**
     * 游戏页面加载成功
     */
    private void roomGameLoadSuccess(float ratio) {
        if (getActivity() == null)
            return;
        // Sets the load flag that hideFontAdjustPopup checks before it shows the game again.
        if (roomGame != null)
            roomGame.setLoadSuccess(true);
        //设定宽度为占满父布局，高度按游戏给出的宽高比
        ivLiveMore.setVisibility(View.INVISIBLE);
        ivGameClose.setVisibility(View.VISIBLE);
        webGameFrameLayout.setVisibility(View.VISIBLE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Resizes the game to full width, with height = width / ratio. For example, a 1080 px
        // screen and a ratio of 1.5 give 720 px.
        FrameLayout.LayoutParams webViewParams = new FrameLayout.LayoutParams(dm.widthPixels, (int) (dm.widthPixels / ratio));
        webViewParams.gravity = Gravity.BOTTOM;
        webGame.setLayoutParams(webViewParams);

        //设定FrameLayout宽度为占满父布局，高度按游戏给出的宽高比
        RelativeLayout.LayoutParams flParams = (RelativeLayout.LayoutParams) webGameFrameLayout.getLayoutParams();
        flParams.width = dm.widthPixels;
        flParams.height = (int) (flParams.width / ratio);
        webGameFrameLayout.setLayoutParams(flParams);

        //刷新游戏币
        refreshGameCoin();

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) flBottomBtn.getLayoutParams();
        /**
         * 控制礼品彩信息入口，极速礼物区域布局
         */
        if (currentPopupType == -1 && marginLayoutParams.bottomMargin == 0 && rl_bottom_button.getVisibility() == View.VISIBLE) {
            webGameFrameLayout.setVisibility(View.VISIBLE);
            if (onTopLayerListener != null) {
                onTopLayerListener.roomGame(flParams.height);
            }
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) flBottomBtn.getLayoutParams();
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params2.addRule(RelativeLayout.ABOVE, R.id.rl_bottom_button);
            flBottomBtn.setLayoutParams(params2);
        }
    }

    /**
     * 刷新游戏币
     */
    protected void refreshGameCoin() {
        if (webGame == null) return;
        if (isGameRoom()) {
            // Calls the page's refreshGameCoin JavaScript function with the cash value, and only
            // while in a game room.
            webGame.loadUrl("javascript:refreshGameCoin(" + User.get().getCash() + ")");
        }
    }

    /**
     * 游戏中关闭游戏提示窗,随着游戏聊天列表,高度增长
     *
     * @param height 游戏height
     */
    protected void showGameCloseTip(int height) {
        // Shown only while the "tip_game_close" flag is true, and the flag is cleared here.
        // hideGameCloseTip sets it back to true when it hides a visible tip.
        if (KV.getValue("tip_game_close", true)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvTipGameClose.getLayoutParams();
            // Places the tip above the game: game height plus the bottom bar height plus 5dp.
            layoutParams.bottomMargin = height + rl_bottom_button.getHeight() + DeviceUtil.dp2px(5);
            tvTipGameClose.setLayoutParams(layoutParams);
            KV.putValue("tip_game_close", false);
        }
    }

    /**
     * 非游戏中关闭游戏提示窗,随着游戏聊天列表,高度增长
     *
     * @param height 游戏height
     */
    protected void showQuickSpotGameCloseTip(int height) {
        if (KV.getValue("tip_quick_spot_game_close", true)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvQuickSpotTipGameClose.getLayoutParams();
            // This tip sits 14dp lower than the in-game one (height + bar height - 14dp). It hides
            // itself after 3000 ms through a timer whose only tick is its finish.
            layoutParams.bottomMargin = height + rl_bottom_button.getHeight() - DeviceUtil.dp2px(14);
            tvQuickSpotTipGameClose.setLayoutParams(layoutParams);
            tvQuickSpotTipGameClose.setVisibility(View.VISIBLE);
            KV.putValue("tip_quick_spot_game_close", false);
            countDownTimer = new CountDownTimer(3000, 3000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    tvQuickSpotTipGameClose.setVisibility(View.GONE);
                    stopDownTimer();
                }
            }.start();
        }
    }

    /**
     * Cancels and clears the tip timer. It is called from the timer's own finish and from
     * hideQuickSpotGameCloseTip.
     */
    private void stopDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void stopDownPwdTimer() {
        if (countDownPwdRoomTimer != null) {
            countDownPwdRoomTimer.cancel();
            countDownPwdRoomTimer = null;
        }
    }

    protected void hideGameCloseTip() {
        if (tvTipGameClose != null && tvTipGameClose.getVisibility() == View.VISIBLE) {
            tvTipGameClose.setVisibility(View.GONE);
            // The flag is set back only when a visible tip is hidden, so the tip can appear again
            // the next time.
            KV.putValue("tip_game_close", true);
        }
        hideQuickSpotGameCloseTip();
    }

    protected void hideQuickSpotGameCloseTip() {
        if (tvQuickSpotTipGameClose != null && tvQuickSpotTipGameClose.getVisibility() == View.VISIBLE) {
            stopDownTimer();
            tvQuickSpotTipGameClose.setVisibility(View.GONE);
            KV.putValue("tip_quick_spot_game_close", true);
        }
    }

    /**
     * Does nothing without a room game or when the room is not a game room.
     */
    public void setRoomGame() {
        if (roomGame == null)
            return;
        if (roomGame.isGameRoom()) {
            showGameWebView(roomGame);
        }
    }

    /**
     * 在对话框(礼物面板，私聊界面，游戏列表...)dismiss之后，显示应该显示的视图
     */
    protected void showViewsWhenPopDismiss() {
        currentPopupType = -1;
        // Passing -1 selects the default 20dp gift channel margin.
        updateGiftChannelBottomMargin(-1);
        if (getMainDialogFragment() != null) {
            getMainDialogFragment().showViewsWhenPopDismiss();
        }
        if (showFullEnterView != null) {
            // The full-enter view becomes visible again if it was in full mode. Otherwise, it is
            // asked to show its full-enter state.
            if (showFullEnterView.isShowFull()) {
                showFullEnterView.setVisibility(View.VISIBLE);
            } else {
                showFullEnterView.showFullEnter();
            }
        }
        rcPublicMessage.setVisibility(View.VISIBLE);

        if (unreadMessageNum > 0) {
            unreadMessage.setText(getString(R.string.unread_message, unreadMessageNum));
            unreadMessage.setVisibility(View.VISIBLE);
        }
        if (luckyBoxView != null && luckyBoxView.getLuckyBox() != null) {
            luckyBoxView.setVisibility(View.VISIBLE);
        }

        // The quick-send view returns only if it has progress and the backpack was not just
        // reported empty. When it does return, the lucky box is moved above the send button so the
        // two do not overlap.
        if (quickSendGift != null && quickSendGift.getCurrentProgress() > 0) {   //判断有没有礼物
            if (!mPackGiftEmpty) {
                quickSendGift.setVisibility(View.VISIBLE);
                if (luckyBoxView != null && luckyBoxView.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) luckyBoxView.getLayoutParams();
                    params.addRule(RelativeLayout.ABOVE, R.id.tv_gift_send);
                    luckyBoxView.setLayoutParams(params);
                }
            }
            mPackGiftEmpty = false;
        }
        flBottomBtn.setVisibility(View.VISIBLE);
        // Drops the share window reference, since its dismissal also leads here.
        sharePopupWindow = null;
    }

    /**
     * 弹窗显示时隐藏被遮挡的界面元素
     */
    protected void hideViewsWhenPopup(int currentPopup) {
        // Sets the gift channel margin for this popup type, records the type, lets the main dialog
        // fragment hide its own views and closes its anchor list. It then hides the room views the
        // popup would cover.
        updateGiftChannelBottomMargin(currentPopup);
        currentPopupType = currentPopup;
        getMainDialogFragment().hideViewsWhenPopup(currentPopup);
        getMainDialogFragment().closeAnchorList();

        if (showFullEnterView != null && showFullEnterView.isShowFull()) {
            showFullEnterView.setVisibility(View.GONE);
        }
        rcPublicMessage.setVisibility(View.INVISIBLE);
        unreadMessage.setVisibility(View.GONE);
        flBottomBtn.setVisibility(View.INVISIBLE);
        if (quickSendGift != null) {
            quickSendGift.setVisibility(View.GONE);
        }
        if (luckyBoxView != null && luckyBoxView.getLuckyBox() != null) {
            luckyBoxView.setVisibility(View.GONE);
        }
        //游戏中或后台关闭游戏
        if (isOpenGame() && isGameRoom()) {
            hideGameWebView();
        }
        //隐藏游戏提示窗
        hideGameCloseTip();
    }

    /**
     * 当有弹窗被点击时，礼物频道动态变换位置
     *
     * @param currentPopup
     */
    protected void updateGiftChannelBottomMargin(int currentPopup) {
        int showPopup;
        //更新礼物频道的位置
        switch (currentPopup) {
            case 4:
                showPopup = 110;
                break;
            case 2:
            case 3:
            case 5:
                showPopup = 70;
                break;
            case 6:
                showPopup = 40;
                break;
            default:
                showPopup = 20;
                break;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) giftControlLayout.getLayoutParams();
        params.bottomMargin = DeviceUtil.dp2px(showPopup);
        giftControlLayout.setLayoutParams(params);
    }

    /**
     * 展示跟随送礼
     *
     * @param type 礼物在礼物栏的type
     */
    protected void showFollowGift(int type) {
        // The follow view is inflated from its ViewStub on first use. Each later call shows the
        // given gift type in it.
        if (followSendGift == null) {
            followSendGift = (FollowSendGift) ((ViewStub) mContainerView.findViewById(R.id.vs_followsendgiftview)).inflate();
            followSendGift.setFollowGiftListener(this);
        }
        followSendGift.show(type);
    }

    /**
     * 移除跟随送礼
     *
     * @param type 礼物在礼物栏的type
     */
    protected void hideFollowGift(int type) {
        if (followSendGift != null) {
            followSendGift.hide(type);
        }
    }

    /**
     * 展示拦截送礼
     *
     * @param type 礼物在礼物栏的type
     */
    protected void showInterceptGift(int type) {
        //当跟随开启时隐藏
        if (followSendGift != null && followSendGift.getVisibility() == View.VISIBLE) {
            followSendGift.isOpenView(false);
        }
        if (mInterceptSendGift == null) {
            mInterceptSendGift = (InterceptSendGift) ((ViewStub) mContainerView.findViewById(R.id.vs_interceptsendgiftview)).inflate();
            mInterceptSendGift.setSectionGiftListener(this);
        }
        mInterceptSendGift.show(type);
    }

    /**
     * 移除拦截送礼
     *
     * @param type 礼物在礼物栏的type
     */
    protected void hideInterceptGift(int type) {
        if (mInterceptSendGift != null) {
            mInterceptSendGift.hide(type);
        }
        // After an intercept gift is removed, the method returns while any intercept gifts remain.
        // Otherwise, if follow gifts exist, the follow view is inflated and shown, or reopened if
        // it already exists.
        if (!Util.isEmpty(InterceptGiftManager.getInstance().getAllInterceptGift())) {//非空返回
            return;
        }
        List<Gift> allFollowGift = FollowGiftManager.getInstance().getAllFollowGift();
        if (!Util.isEmpty(allFollowGift)) {
            if (followSendGift == null) {//空时取跟随
                FollowSendGift edit = (FollowSendGift) ((ViewStub) mContainerView.findViewById(R.id.vs_followsendgiftview)).inflate();
                edit.setFollowGiftListener(this);
                this.followSendGift = edit;
                for (Gift allFollowGiftBean : allFollowGift) {
                    followSendGift.show(type);
                }
            } else {
                followSendGift.isOpenView(true);
            }
        }
    }

    /**
     * 初始化语聊房选项卡ImageView
     */
    protected void initAudioImg(boolean isRecord) {
        // Does nothing until the live controller window exists. When isRecord is true, an
        // audio-switch event is also posted.
        if (popupWindow == null) return;
        popupWindow.initAudioImg();
        if (isRecord) {
            EventBus.getDefault().post(new EventLive(EventLive.SWITCH_AUDIO, true));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment stops being visible to the user, the keyboard is closed if open and
        // both gift panels are hidden.
        if (!isVisibleToUser) {
            unSelected();
        }
    }

    public void unSelected() {
        if (isOpenKeyBoard) {
            ComponentUtil.closeKeyboard(etChatInput);
        }
        hideGiftPanelView();
        hideActiveGiftPanelView();
    }

    @Override
    public void onResume() {
        super.onResume();
        //直播间充值引导
        showPaidGuidance();
        gameBackStage(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        gameBackStage(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the recharge countdown so it does not update views after the fragment is gone.
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    public void managerUserInfo(int idx) {
        UserPopActionListener.super.managerUserInfo(idx);
    }


    /**
     * pk 模块
     * 显示pk 界面
     *
     * @param pkInvite pk被邀请对象
     * @param type     pk将要展示的位置
     */
    protected void showPk(PkInvite pkInvite, int type) {
        // The PK layout is inflated from its ViewStub on the first PK and given a 104dp top
        // margin. Later PKs reuse it and only restart its animation with the new invite.
        if (mPkLayout == null) {
            mPkLayout = (PkLayout) ((ViewStub) mContainerView.findViewById(R.id.vs_pklayout)).inflate();
            mPkLayout.initAnim(pkInvite, room.getWatchAnchorId());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPkLayout.getLayoutParams();
            layoutParams.topMargin = DeviceUtil.dp2px(104);
            mPkLayout.setPkListener(this);
        } else {
            mPkLayout.initAnim(pkInvite, room.getWatchAnchorId());
        }
    }


    /**
     * pk模块
     * 刷新pk界面金币
     */

    protected void refreshPkCoin(Object object) {
        if (mPkLayout == null) return;
        mPkLayout.refreshPkCoin(object);
    }

    /**
     * pk模块
     * 显示最终结果
     */
    protected void showPkResult(PkEnd pkEnd) {
        if (mPkLayout == null) return;
        mPkLayout.showPkResult(pkEnd);
    }

    /**
     * pk 模块
     * 退出pk 隐藏pk 界面
     */
    protected void exitPk() {
        if (mPkLayout == null) return;
        mPkLayout.hide(false);
        // Leaving a PK also dismisses any victory dialog that is still open.
        clolsePkVictor(); //关闭胜利界面
    }

    /**
     * pk 胜利弹窗展示
     */
    protected void showPkVictor(PkVictor victor) {
        String tag = PkSuccessDialogFragment.class.getSimpleName();
        // A dialog already under the class-name tag blocks a second one.
        PkSuccessDialogFragment dialogFragment = (PkSuccessDialogFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (dialogFragment != null) return;
        PkSuccessDialogFragment.newInstance(victor).show(getChildFragmentManager());
    }

    /**
     * 关闭胜利窗口
     */
    protected void clolsePkVictor() {
        String tag = PkSuccessDialogFragment.class.getSimpleName();
        PkSuccessDialogFragment dialogFragment = (PkSuccessDialogFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (dialogFragment == null) return;
        dialogFragment.dismissAllowingStateLoss();
    }

    /**
     * pk 切换主播在房间
     */
    @Override
    public void turnOtherAnchor(int platform, int server, int useridx) {
        // The PK room switch is delivered as an event. The platform value is stored as the
        // anchor's room id and the server as its server id.
        Anchor anchor = new Anchor();
        anchor.setRoomId(platform);
        anchor.setServerId(server);
        anchor.setUserIdx(useridx);
        EventBus.getDefault().post(new EventSwitchPKRoom(anchor));
    }


    /**
     * Cleared the first time the five-minute mark is reached after showPwdLiveRoomClock, so that
     * branch runs only once per call.
     */
    private boolean isfirstCutDown = false;

    public void showPwdLiveRoomClock(int second) {
        isfirstCutDown = true;
        // The stub is found only before its first inflation, so the views and click listeners are
        // set up once. Later calls reuse the stored clock views.
        ViewStub viewStub = mContainerView.findViewById(R.id.vs_pwd_room_clock);
        if (viewStub != null) {
            clPwdLiveRoomClock = (ConstraintLayout) viewStub.inflate();
            clPwdLiveRoomClock.setVisibility(View.VISIBLE);
            tvTime = clPwdLiveRoomClock.findViewById(R.id.tv_time);
            cl_add_second = clPwdLiveRoomClock.findViewById(R.id.add_scond);
            countdown = clPwdLiveRoomClock.findViewById(R.id.countdown);
            ivClock = clPwdLiveRoomClock.findViewById(R.id.iv_clock);
            add_scond = clPwdLiveRoomClock.findViewById(R.id.add_scond);
            cl_add_second.setOnClickListener(v -> {
                PwdLiveRoomTimeSetDF pwdLiveRoomTimeSetDF = new PwdLiveRoomTimeSetDF();
                pwdLiveRoomTimeSetDF.setPwdLiveRoomTimeSetListener(minute -> {
                    // The chosen value is in minutes and is sent to the socket as seconds; for
                    // example, 5 minutes sends 300.
                    BaseSocket.getInstance().pwdLiveRoomRenew(minute*60);
                });
                pwdLiveRoomTimeSetDF.show(getFragmentManager());
            });
            ivClock.setOnClickListener(v -> {
                PwdLiveRoomTimeSetDF pwdLiveRoomTimeSetDF = new PwdLiveRoomTimeSetDF();
                pwdLiveRoomTimeSetDF.setPwdLiveRoomTimeSetListener(minute -> {
                    BaseSocket.getInstance().pwdLiveRoomRenew(minute*60);
                });
                pwdLiveRoomTimeSetDF.show(getFragmentManager());
            });
        }
        clPwdLiveRoomClock.setVisibility(View.VISIBLE);


        if (clPwdLiveRoomClock == null || cl_add_second == null) return;
        // Renewal stays disabled until the five-minute mark, and the clock shows its stopped image
        // meanwhile.
        cl_add_second.setClickable(false);
        ivClock.setClickable(false);
        add_scond.setVisibility(View.GONE);
        ivClock.setBackgroundResource(R.drawable.stop_clock);

        // Both timers from an earlier call are cancelled, so only one countdown drives the clock.
        if (countDownPwdRoomTimer != null) {
            countDownPwdRoomTimer.cancel();
            countDownPwdRoomTimer = null;
        }
        if (countDownPwdRoomEndTimer != null) {
            countDownPwdRoomEndTimer.cancel();
            countDownPwdRoomEndTimer = null;
        }


        countDownPwdRoomTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole minutes above one minute and whole seconds otherwise. For example,
                // 185 000 ms shows "3min" and 45 000 ms shows "45s".
                if (millisUntilFinished > 1000 * 60) {
                    tvTime.setText((int) (millisUntilFinished / 1000 / 60) + "min");
                } else {
                    tvTime.setText((int) (millisUntilFinished / 1000) + "s");
                }

                // Once 5 minutes or less remain, renewal is enabled, the add view appears and a
                // 10-second window starts.
                if (millisUntilFinished <= 5 * 60 * 1000  && isfirstCutDown) {
                    isfirstCutDown = false;
                    cl_add_second.setClickable(true);
                    ivClock.setClickable(true);
                    add_scond.setVisibility(View.VISIBLE);

                    pwdLiveRoomEndTimer(add_scond, ivClock, countdown);
                    ivClock.setBackgroundResource(R.drawable.clock);
                }
            }

            @Override
            public void onFinish() {
                tvTime.setText("0s");
                stopDownPwdTimer();
            }
        }.start();
    }

    private void pwdLiveRoomEndTimer(ConstraintLayout add_scond, ImageView ivClock, TextView countdown) {

        // Counts the ten-second renewal window down on the add view, then hides the add view.
        countDownPwdRoomEndTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdown.setText((int) (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                countdown.setText("0s");
                add_scond.setVisibility(View.GONE);
            }
        }.start();
    }

    public void hidePwdLiveRoomClock1() {

        // Hides the clock and stops the renewal window's timer.
        if (clPwdLiveRoomClock != null)
            clPwdLiveRoomClock.setVisibility(View.GONE);
        if (countDownPwdRoomEndTimer != null) {
            countDownPwdRoomEndTimer.cancel();
            countDownPwdRoomEndTimer = null;
        }
    }
}
