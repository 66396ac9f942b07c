/*
 * Builds and immediately shows a bottom popup of share buttons, then hands a tapped button to the
 * matching platform share flow. The constructors set shareType. Live shares (type 1) and voice
 * shares (type 2) ask HttpWrapper.getShareInfo for title, photo, description and link, and the
 * success callback assembles share_url from that link and the ids. Other types rely on the
 * share_url passed in. Every button click checks tag, tap rate, network and share_url before
 * dispatching, and loadUrl appends the channel name and a timestamp to the link.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.instagram.InstagramShare;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.third.share.FacebookShare;
import com.zalveren.bunnylive.twitter.TwitterShare;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.TimeUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;
import com.zing.zalo.zalosdk.oauth.FeedData;
import com.zing.zalo.zalosdk.oauth.OpenAPIService;
import com.zing.zalo.zalosdk.oauth.ZaloPluginCallback;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Share
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Holds the share-info request so dismiss can dispose it.
     */
    private Disposable mDisShareInfo;
    /**
     * shareType
     * 1 live show
     * 2 voice show
     * 4 may share without a share url
     */
    private int shareType;
    private FragmentActivity activity;
    private View mMenuView;
    /**
     * A value of -1 makes getLiveAnchor use the logged-in user's own index as the watch id.
     */
    private int watchAnchorId;
    /**
     * Set by the five-argument constructor, then overwritten with the user name from the
     * share-info response when that arrives.
     */
    private String title;
    private String desc;
    /**
     * Stays null until a share-info response arrives; it is passed to the Instagram and Twitter
     * sharers.
     */
    private String photo = null;
    private String linkURL;
    private LinearLayout ll_share1;
    private LinearLayout ll_share2;
    /**
     * Either passed in or built by shareInfo; onClick refuses to share while it is empty unless
     * shareType is 4.
     */
    private String share_url;
    /**
     * addTextShare puts the first three buttons in ll_share1 and the rest in ll_share2, and sizes
     * each to a third of the popup width.
     */
    private int BTN_LINE_COUNT = 3; // 每行按钮数量

    /**
     * Live share of the current anchor with no preset link or title, so the link comes only from
     * the share-info request.
     */
    public SharePopupWindow(FragmentActivity activity, int watchAnchorId) {
        this(activity, watchAnchorId, 1, null, null);
    }

    /**
     * Voice share: shareType is fixed at 2 and the room index doubles as the watch id.
     */
    public SharePopupWindow(FragmentActivity activity, int roomIndex, int serverId) {
        super(activity);
        Map<String, String> map = new HashMap<>();
        this.activity = activity;
        this.shareType = 2;
        getVoiceInfo(roomIndex, serverId);
        initView();
    }

    public SharePopupWindow(FragmentActivity activity, int watchAnchorId, int shareType, String share_url, String title) {
        super(activity);
        Map<String, String> map = new HashMap<>();
        this.activity = activity;
        this.watchAnchorId = watchAnchorId;
        this.share_url = share_url;
        this.title = title;
        this.shareType = shareType;
        // Only type 1 fetches share info here; for other types share_url and title come solely
        // from the arguments.
        if (shareType == 1) {
            getLiveAnchor();
        }
        initView();
    }

    /**
     * Called from every constructor, so constructing the popup also shows it.
     */
    private void initView() {
        mMenuView = View.inflate(activity, R.layout.include_share_window, null);
        ll_share1 = mMenuView.findViewById(R.id.ll_share1);
        ll_share2 = mMenuView.findViewById(R.id.ll_share2);
        TextView textView = mMenuView.findViewById(R.id.tv_cancel);
        // Cancel has its own listener, not onClick, so it works even without share data.
        textView.setOnClickListener(v -> hide());
        addTextShare();
        setContentView(mMenuView);
        // The popup is 20dp narrower than the screen; addTextShare divides the same width among
        // the buttons.
        setWidth(DeviceUtil.getWidth(activity) - DeviceUtil.dp2px(20));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupAnimation);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 0x0000000 is zero, a fully transparent colour.
        setBackgroundDrawable(new ColorDrawable(0x0000000));
        // Shown centred, 10dp above the bottom edge, anchored to the activity's decor view.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DeviceUtil.dp2px(10));
    }

    private void addTextShare() {
        // Each row holds an icon, a label and the tag that onClick switches on; tags 0, 2, 3, 5
        // and 6 are created here.
        int[][] shareitems = {
                {R.drawable.ic_bt_facebook_big, R.string.title_layer_share_facebook, 0},
                {R.drawable.ic_bt_zalo_big, R.string.title_layer_share_zalo, 2},
                {R.drawable.ic_bt_twitter_big, R.string.title_layer_share_twitter, 3},
                {R.drawable.ic_bt_line_big, R.string.title_layer_share_line, 5},
                {R.drawable.ic_bt_messenger_big, R.string.title_layer_share_messenger, 6}
        };
        TextView[] tvs = new TextView[shareitems.length];
        for (int i = 0; i < tvs.length; i++) {
            TextView tv = new TextView(activity);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            tv.setTextColor(activity.getResources().getColor(R.color.white));
            tv.setCompoundDrawablesWithIntrinsicBounds(0, shareitems[i][0], 0, 0);
            tv.setText(shareitems[i][1]);
            // The tag is an Integer, which onClick requires; any other tag counts as -1 and the
            // click is ignored.
            tv.setTag(shareitems[i][2]);
            tv.setOnClickListener(this);
            // Each button gets a third of the popup width, for example (1080 - 60) / 3 = 340
            // pixels on a 1080-pixel screen where 20dp is 60 pixels.
            tv.setLayoutParams(new ViewGroup.MarginLayoutParams((DeviceUtil.getWidth(activity) - DeviceUtil.dp2px(20)) / BTN_LINE_COUNT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvs[i] = tv;
        }

        for (int i = 0; i < tvs.length; i++) {
            // With five items, indices 0 to 2 fill the first row and 3 to 4 the second.
            if (i < BTN_LINE_COUNT) {
                ll_share1.addView(tvs[i]);
            } else {
                ll_share2.addView(tvs[i]);
            }
        }
    }

    private void getLiveAnchor() {
        AppHolder appHolder = (AppHolder) activity.getApplication();
        Anchor currentAnchor = appHolder.getCurrentAnchor();
        // Without a current anchor no request is made, so share_url stays as given, and a null one
        // makes clicks show the data-failed toast.
        if (currentAnchor == null) {
            return;
        }
        int roomIndex = currentAnchor.getRoomId();
        int userIdx = User.get().getIdx();
        // A watchAnchorId of -1 substitutes the logged-in user's index as the watch id.
        int watchId = watchAnchorId == -1 ? userIdx : watchAnchorId;
        shareInfo(roomIndex, watchId, userIdx, currentAnchor.getServerId(), false);
    }

    private void getVoiceInfo(int roomIndex, int serverId) {
        // roomIndex is passed as both room and watch id, and isVoice selects the voice link.
        shareInfo(roomIndex, roomIndex, User.get().getIdx(), serverId, true);
    }

    private void shareInfo(int roomIndex, int watchId, int userIdx, int serverId, boolean isVoice) {
        // Errors are swallowed, leaving title, photo, desc and share_url as they were, so a failed
        // request surfaces only as the data-failed toast when share_url is still empty.
        mDisShareInfo = HttpWrapper.getShareInfo(roomIndex, watchId, userIdx).subscribe(share -> {
            title = share.getUser();
            photo = share.getPhoto();
            desc = share.getDesc();
            linkURL = share.getLinkURL();
            if (isVoice) {
                // The voice link replaces the regular one before share_url is built.
                linkURL = share.getVoicelinkURL();
            }
            // For linkURL L, userIdx 7, roomIndex 3, watchId 9 and serverId 2 this gives
            // L?pid=7&af_channel=<channel>&Idx=3&UserIdx=9&shareuseridx=7&serverid=2. loadUrl
            // later appends with &, relying on this query string.
            share_url = linkURL + "?pid=" + userIdx + "&af_channel=" + Channel.get() + "&Idx=" + roomIndex + "&UserIdx=" + watchId + "&shareuseridx=" + userIdx + "&serverid=" + serverId;
        }, throwable -> {
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing the request stops the share-info callback from writing fields after the popup
        // has closed.
        Util.dispose(mDisShareInfo);
    }

    /**
     * Re-shows only when hidden, at a zero offset rather than the 10dp used in initView.
     */
    public void show() {
        if (!isShowing())
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void hide() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.controller_down_to_gone_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The whole content view slides out, and dismiss runs only when the animation ends.
        mMenuView.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // The guards run in order: a non-Integer tag, a fast repeat tap, no network, then a
        // missing share_url each end the click early.
        int viewTag = -1;
        if (v.getTag() instanceof Integer) {
            viewTag = (Integer) v.getTag();
        }
        if (viewTag == -1) {
            return;
        }
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }
        if (!NetworkUtil.isConnected(activity)) {
            Tip.show(R.string.tip_no_net);
            return;
        }

        // Type 4 may continue without a link, in which case loadUrl returns null for every
        // platform.
        if (TextUtils.isEmpty(share_url) && shareType != 4) {
            Tip.show(R.string.toast_get_data_failed);
            return;
        }

        switch (viewTag) {
            // 点击分享到FB
            case 0:
                AppsFlyerUtil.shareRoom("facebook");
                Intent intent4f = new Intent(activity, FacebookShare.class);
                // FacebookShare receives the share type, platform 1 and the facebook-tagged link.
                intent4f.putExtra("type", shareType);
                intent4f.putExtra("platform", 1);
                intent4f.putExtra("share_url", loadUrl("facebook"));
                intent4f.putExtra("desc", desc);
                intent4f.putExtra("h5_title", title);
                activity.startActivity(intent4f);
                break;
            // 点击分享到Instagram
            case 1:
                AppsFlyerUtil.shareRoom("instagram");
                new InstagramShare(activity, loadUrl("instagram"), title,
                        desc, photo).start(0, 3);
                break;
            // 点击分享到Zalo
            case 2:
                AppsFlyerUtil.shareRoom("zalo");
                FeedData feedData = new FeedData();
                // Only the link is set on the Zalo feed, and the result callback ignores the
                // outcome.
                feedData.setLink(loadUrl("zalo"));
                OpenAPIService.getInstance().shareMessage(activity, feedData, new ZaloPluginCallback() {
                    @Override
                    public void onResult(boolean result, int errorCode, String action, String message) {

                    }
                });
                break;
            // 点击分享到推特
            case 3:
                AppsFlyerUtil.shareRoom("twitter");
                if (!NetworkUtil.isConnected(activity)) {
                    Tip.show(R.string.tip_no_net);
                    return;
                }
                new TwitterShare(activity, loadUrl("twitter"), title, desc, photo).start(0, 0);
                break;
            case 5:
                AppsFlyerUtil.shareRoom("Line");
                if (AppUtil.checkApp(activity, "jp.naver.line.android")) {
                    shareTextToLine(loadUrl("Line"));
                } else {
                    Tip.show(R.string.toast_uninstall_app);
                }
                break;
            case 6:
                AppsFlyerUtil.shareRoom("Messager");
                // Messenger reuses FacebookShare with platform 2 and type fixed at 2, and its link
                // is tagged with the facebook channel.
                if (AppUtil.checkApp(activity, "com.facebook.orca")) {
                    Intent intent4m = new Intent(activity, FacebookShare.class);
                    intent4m.putExtra("type", 2);
                    intent4m.putExtra("platform", 2);
                    intent4m.putExtra("share_url", loadUrl("facebook"));
                    intent4m.putExtra("desc", desc);
                    intent4m.putExtra("h5_title", title);
                    activity.startActivity(intent4m);
                } else {
                    Tip.show(R.string.toast_shard_facebook_failure);
                }
                break;
            // Tags 7 and 8 only log the share event and start no share.
            case 7: {
                AppsFlyerUtil.shareRoom("wechat_friend");
                break;
            }
            case 8: {
                AppsFlyerUtil.shareRoom("wechat_moments");
                break;
            }
            // Any other tag just hides the popup.
            default:
                hide();
                break;
        }
    }

    private String loadUrl(String channelStr) {
        // With no link this returns null rather than a partial URL.
        if (share_url == null)
            return null;
        Date currentTime = new Date(System.currentTimeMillis());
        long longDate = TimeUtil.dateToLong(currentTime) / 1000;
        // Example: share_url U?pid=7 with channel zalo becomes U?pid=7&c=zalo&sharetime=n, where n
        // is TimeUtil.dateToLong of the current time divided by 1000.
        return share_url + "&c=" + channelStr + "&sharetime=" + longDate;
    }

    public void shareTextToLine(String linkUrl) {
        String dataString = "line://msg/text/" + linkUrl;
        Uri uri = Uri.parse(dataString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
