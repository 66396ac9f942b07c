/*
 * Shows three firework overlays inside this LinearLayout: a transfer banner that points to another
 * room, a card for the sender of the current firework, and a firecracker countdown bar. Callers
 * push data in through openTransfer, showFireworkDesc and startCountDown, and remove it through
 * closeTransfer, closeFireworkDesc and endCountDown. The child views come from onFinishInflate, so
 * every method that reads them needs inflation to be finished. A click on the banner either shows
 * a short tip, when AppHolder reports isLive, or opens a dialog that posts EventChangeRoom on
 * EventBus. A click on the card passes the sender idx to OnFireworkClickListener, and the banner
 * and countdown text is HTML whose level icons msgImageGetter resolves.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.Firework;
import com.zalveren.bunnylive.model.FireworkFirecracker;
import com.zalveren.bunnylive.model.FireworkTransfer;
import com.zalveren.bunnylive.model.event.EventChangeRoom;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.LevelUtil;

import org.greenrobot.eventbus.EventBus;

public class FireworkView extends LinearLayout implements View.OnClickListener {

    private RelativeLayout rlFireworkTransfer;//转播烟花
    private RelativeLayout rlFireworkDesc;//烟花描述
    private TextView tvTransferDoorTip;//传送烟花提示

    private RelativeLayout rlFirecracker;//倒计时鞭炮

    /**
     * The last accepted transfer. onClick reads it for the tip, the dialog message and the target
     * Anchor, and closeTransfer does not clear it.
     */
    private FireworkTransfer transfer;
    /**
     * Set by showFireworkDesc and read when the description card is clicked.
     */
    private Firework currentFirework;
    private OnFireworkClickListener listener;
    /**
     * Kept so that onDismiss can close a dialog that is still showing.
     */
    private AlertDialog transferDialog;
    /**
     * Created only when a countdown starts while the bar is hidden. endCountDown clears it only
     * while it is running.
     */
    private ValueAnimator firecrackerAnimator;

    /**
     * Used by msgImageGetter, the scale animation and the dialog builder.
     */
    private Context context;

    public FireworkView(Context context) {
        this(context, null);
    }

    public FireworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // These fields stay null until this runs. closeTransfer, endCountDown and
        // closeFireworkDesc check for null, but openTransfer, startCountDown, showFireworkDesc and
        // moveLayout use the views directly.
        super.onFinishInflate();

        rlFirecracker = (RelativeLayout) findViewById(R.id.layout_firework_countdown);

        rlFireworkTransfer = (RelativeLayout) findViewById(R.id.layout_firework_transfer);
        rlFireworkTransfer.setOnClickListener(this);
        rlFireworkDesc = (RelativeLayout) findViewById(R.id.layout_firework_desc);
        rlFireworkDesc.setOnClickListener(this);
        tvTransferDoorTip = (TextView) findViewById(R.id.tv_transfer_tip);
    }


    /**
     * The transfer is stored after the same-room check, so a banner click acts on the transfer
     * that the banner shows, not on a skipped one.
     */
    public void openTransfer(FireworkTransfer data) {
        // Null data leaves the current transfer and banner unchanged. A transfer for the room that
        // is already open returns before any state changes.
        if (data == null) return;

        //烟花就在当前房间,跳过此消息
        if (data.getRoomid() == AppHolder.getInstance().getCurrentAnchor().getRoomId())
            return;
        transfer = data;

        // When a banner is already showing, it is hidden and its default background restored, then
        // the new content is drawn on it.
        if (rlFireworkTransfer.getVisibility() == VISIBLE) {
            rlFireworkTransfer.setVisibility(GONE);
            rlFireworkTransfer.setBackgroundResource(R.drawable.shape_firework_bg);
        }
        rlFireworkTransfer.setVisibility(VISIBLE);
        TextView tvTransferText = (TextView) rlFireworkTransfer.findViewById(R.id.tv_firework_transfer_username);

        // A fromIdx of -1 shows the banner with no background and no name line, so only the
        // rotating arrow and the blinking avatar remain.
        if (data.getFromIdx() == -1) {
            rlFireworkTransfer.setBackgroundDrawable(null);
            tvTransferText.setVisibility(GONE);
        } else {
            // The scale-in animation plays only for a transfer that has a sender.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale);
            rlFireworkTransfer.startAnimation(animation);
            rlFireworkTransfer.setBackgroundResource(R.drawable.shape_firework_bg);


            // The HTML reads as sender level icon, bold sender name, the send text, receiver level
            // icon, receiver name and the anchor text. Each img src is a LevelUtil resource id
            // that msgImageGetter parses back, and names pass through htmlText so markup
            // characters in a name show as literal text.
            int resLevelRes = LevelUtil.levelRes(data.getFromLevel());
            String content = htmlText(data.getFromName());
            String style = "&nbsp;&nbsp;" + getContext().getString(R.string.live_fans_send) + "&nbsp;&nbsp;</font>";
            int beLevelRes = LevelUtil.levelRes(data.getToLevel());
            String beContent = htmlText(data.getToName());
            String beStyle = "&nbsp;&nbsp;" + getContext().getString(R.string.anchor) + "</font>";
            Spanned spanned = Html.fromHtml("<img src = '" + resLevelRes + "'/>"
                    + "<font color =\"#772708\"  style =\"font-weight:bold;\">" + content + style + "<img src = '"
                    + beLevelRes + "'/>" + "<font color =\"#772708\">" + beContent + beStyle, msgImageGetter, null);
            SpannableString spannableString = new SpannableString(spanned);
            tvTransferText.setText(spannableString);
            tvTransferText.setVisibility(VISIBLE);
        }

        // The pivot is the arrow's centre. The arrow turns 0 to 359 degrees in 5000 ms with linear
        // speed and restarts forever, which is one turn every 5 s.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rlFireworkTransfer.findViewById(R.id.iv_firework_transfer_arrow).startAnimation(rotateAnimation);

        // After a 300 ms offset, the avatar fades from 1 to 0.2 and back, each way taking 500 ms,
        // with no end.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.2f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setStartOffset(300);
        alphaAnimation.setRepeatCount(-1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        ImageView imageView = (ImageView) rlFireworkTransfer.findViewById(R.id.iv_firework_transfer_avatar);
        GlideImageLoader.load(data.getToPhoto(), imageView);
        imageView.startAnimation(alphaAnimation);


        // After 10 s the name line and the background are removed, leaving the arrow and avatar.
        // Each call posts its own callback, and nothing removes earlier ones.
        postDelayed(() -> {
            rlFireworkTransfer.findViewById(R.id.tv_firework_transfer_username).setVisibility(GONE);
            rlFireworkTransfer.setBackgroundDrawable(null);

        }, 10 * 1000);

    }

    /**
     * Cancels both endless animations before hiding the banner, so they do not keep running on
     * hidden views.
     */
    public void closeTransfer() {
        if (rlFireworkTransfer == null) return;
        if (rlFireworkTransfer.getVisibility() != VISIBLE) return;

        Animation animation = rlFireworkTransfer.findViewById(R.id.iv_firework_transfer_avatar).getAnimation();
        if (null != animation) {
            animation.cancel();
        }

        animation = rlFireworkTransfer.findViewById(R.id.iv_firework_transfer_arrow).getAnimation();
        if (null != animation) {
            animation.cancel();
        }

        rlFireworkTransfer.setVisibility(GONE);
    }

    /**
     * Hides any transfer banner first. The text is rewritten on every call, but the bar animation
     * starts only when the countdown layout is hidden, so later calls during a countdown only
     * update the seconds shown.
     */
    public void startCountDown(FireworkFirecracker firecracker) {
        closeTransfer();

        TextView view = (TextView) rlFirecracker.findViewById(R.id.tv_firecracker_username);


        int resLevelRes = LevelUtil.levelRes(firecracker.getFromLevel());

        String content = htmlText(firecracker.getFromName());
        String style = "&nbsp;&nbsp;" + getContext().getString(R.string.live_set_off);
        // The seconds are joined straight into the text: a getLastTime of 30 puts 30 between the
        // set-off and relay strings.
        int seconds = firecracker.getLastTime();
        String tip = getContext().getString(R.string.live_relay) + "</font>";
        Spanned spanned = Html.fromHtml("<img src = '" + resLevelRes + "'/>"
                + "<font color =\"#ffc600\">" + content + style + seconds + tip, msgImageGetter, null);
        SpannableString spannableString = new SpannableString(spanned);
        view.setText(spannableString);

        if (rlFirecracker.getVisibility() != VISIBLE) {
            View iv_firecracker = rlFirecracker.findViewById(R.id.iv_firecracker);
            // The bar shrinks linearly from 300 dp to 0 over getLastTime seconds. For example, 30
            // gives 30000 ms, which is about 10 dp per second.
            firecrackerAnimator = ValueAnimator.ofInt(DeviceUtil.dp2px(300), 0).setDuration(firecracker.getLastTime() * 1000);
            firecrackerAnimator.setInterpolator(new LinearInterpolator());

            // Each frame writes the animated value into the bar's layout width.
            firecrackerAnimator.addUpdateListener(animation -> {
                int progress = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = iv_firecracker.getLayoutParams();
                layoutParams.width = progress;
                iv_firecracker.setLayoutParams(layoutParams);
            });

            firecrackerAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The layout becomes visible only when the animator actually starts. The
                    // burning image's drawable must be an AnimationDrawable, because it is cast
                    // and started here.
                    rlFirecracker.setVisibility(VISIBLE);
                    ImageView view = (ImageView) findViewById(R.id.iv_firecracker_burn);
                    ((AnimationDrawable) view.getDrawable()).start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restores the full 300 dp width before hiding, so the next countdown starts
                    // from full length. A ValueAnimator also calls onAnimationEnd after cancel, so
                    // this reset runs after endCountDown too.
                    ViewGroup.LayoutParams layoutParams = iv_firecracker.getLayoutParams();
                    layoutParams.width = DeviceUtil.dp2px(300);
                    iv_firecracker.setLayoutParams(layoutParams);
                    rlFirecracker.setVisibility(GONE);
                }
            });
            firecrackerAnimator.start();
        }

    }


    /**
     * Stops the burning frames even when no countdown is running.
     */
    public void endCountDown() {
        if (rlFirecracker == null) return;
        ImageView ivBurning = (ImageView) rlFirecracker.findViewById(R.id.iv_firecracker_burn);
        Drawable drawable = ivBurning.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }

        // cancel triggers the onAnimationEnd above, which resets the bar width. The GONE below
        // then covers the case where no animator was running.
        if (firecrackerAnimator != null && firecrackerAnimator.isRunning()) {
            firecrackerAnimator.cancel();
            firecrackerAnimator = null;
        }
        rlFirecracker.setVisibility(GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_firework_transfer:
                // Clicks do nothing until a transfer has been accepted.
                if (transfer == null) return;
                if (AppHolder.getInstance().isLive() && rlFireworkTransfer != null) {
                    // Clicks are ignored while the tip is showing, so only one 3 s hide callback
                    // is pending at a time.
                    if (tvTransferDoorTip.getVisibility() == VISIBLE) return;
                    tvTransferDoorTip.setText(getResources().getString(R.string.firework_transfer_door_tip, transfer.getToName()));
                    tvTransferDoorTip.setVisibility(VISIBLE);
                    tvTransferDoorTip.postDelayed(() ->
                            tvTransferDoorTip.setVisibility(GONE), 3000);
                } else {
                    // When not live, the user confirms the room change in a dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.notification);
                    builder.setMessage(context.getString(R.string.firework_transfer_title, transfer.getToName()));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setPositiveButton(R.string.go_now, (dialog, which) -> {
                        // transfer is read when the button is pressed, so a newer transfer
                        // accepted while the dialog is open is the one used. The banner that was
                        // clicked is hidden after the event is posted.
                        Anchor anchor = new Anchor();
                        anchor.setRoomId(transfer.getRoomid());
                        anchor.setServerId(transfer.getServerid());
                        anchor.setUserIdx(transfer.getToIdx());
                        EventBus.getDefault().post(new EventChangeRoom(anchor));
                        v.setVisibility(GONE);
                    });
                    // Stored for onDismiss.
                    transferDialog = builder.show();
                }
                break;
            case R.id.layout_firework_desc:
                if (listener != null) {
                    // Passes the sender idx of the last card that showDescription filled.
                    listener.showSendUserDetail(currentFirework.getFromIdx());
                }
                break;
        }

    }

    /**
     * Null data leaves the card unchanged. Otherwise the data is stored for the click handler and
     * the name, avatar and level icon are filled before the card is shown.
     */
    public void showFireworkDesc(Firework data) {
        if (data == null) return;
        currentFirework = data;
        TextView tvName = (TextView) rlFireworkDesc.findViewById(R.id.tv_firework_name);
        ImageView ivAvatar = (ImageView) rlFireworkDesc.findViewById(R.id.iv_firework_avatar);
        ImageView ivLevel = (ImageView) rlFireworkDesc.findViewById(R.id.iv_firework_level);
        tvName.setText(data.getFromName());
        GlideImageLoader.load(data.getFromPhoto(), ivAvatar);
        ivLevel.setImageResource(LevelUtil.levelRes(data.getFromLevel()));
        rlFireworkDesc.setVisibility(VISIBLE);
    }

    public void moveLayout(boolean isMove) {
        // In this LinearLayout subclass, LayoutParams means LinearLayout.LayoutParams, so the
        // banner's params must be of that type. true sets a 30 dp top margin and false resets it
        // to 0.
        LayoutParams layoutParams = (LayoutParams) rlFireworkTransfer.getLayoutParams();
        if (isMove) {
            layoutParams.topMargin = DeviceUtil.dp2px(30);
        } else {
            layoutParams.topMargin = DeviceUtil.dp2px(0);
        }
        rlFireworkTransfer.setLayoutParams(layoutParams);
    }

    public void closeFireworkDesc() {
        if (rlFireworkDesc == null)
            return;
        rlFireworkDesc.setVisibility(GONE);
    }

    public void setOnFireworkClickListener(OnFireworkClickListener listener) {
        this.listener = listener;
    }

    /**
     * null becomes an empty string, and any other text has its HTML special characters escaped
     * before it goes into Html.fromHtml.
     */
    private static String htmlText(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    public interface OnFireworkClickListener {
        void showSendUserDetail(int idx);
    }

    /**
     * A src with no dot must be a decimal resource id; it is scaled to 70% of its natural size, so
     * 40x20 becomes 28x14. A src with a dot is loaded as a file path and sized to a 20 dp square.
     * An empty src, an id of 0 or a failed load returns null.
     */
    private Html.ImageGetter msgImageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            Drawable d;
            if (!source.contains(".")) {
                int resId = Integer.parseInt(source);

                if (resId != 0) {
                    d = null;
                    try {
                        d = context.getResources().getDrawable(resId);

                        if (d == null) {
                            return null;
                        }
                        int width = (int) (d.getIntrinsicWidth() * 0.7);
                        int height = (int) (d.getIntrinsicHeight() * 0.7);
                        d.setBounds(0, 0, width, height);
                    } catch (OutOfMemoryError e) {
                        // If loading runs out of memory, d is still null and is returned as null,
                        // so that icon is dropped.
                        System.gc();
                    }
                } else {
                    return null;
                }
            } else {
                d = Drawable.createFromPath(source);
                if (d == null) {
                    return null;

                } else {
                    int iconSize = DeviceUtil.dp2px(20);
                    d.setBounds(0, 0, iconSize, iconSize);
                }
            }
            return d;
        }
    };

    /**
     * Dismisses the transfer dialog only if it is showing, and drops the reference.
     */
    public void onDismiss() {
        if (transferDialog != null && transferDialog.isShowing()) {
            transferDialog.dismiss();
            transferDialog = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismisses the transfer dialog when this view leaves its window.
        onDismiss();
        super.onDetachedFromWindow();
    }
}
