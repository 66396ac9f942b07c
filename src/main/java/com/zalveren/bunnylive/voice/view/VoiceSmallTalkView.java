/*
 * A voice-room seat view that inflates voice_small_talk into itself and fills the avatar, name and
 * mute icon from a RoomUser. setTalking plays a 500 ms bounce of the border and avatar while the
 * triangle scales, then hands off to sonicAni, which starts or stops two WebP animations.
 * isAinming and isShowing are shared between the two methods, and a bounce starts only when both
 * are false. talkShow records the newest request so the bounce's end listener applies it rather
 * than the value that started the bounce.
 */
package com.zalveren.bunnylive.voice.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.VoiceSmallTalkBinding;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.ui.view.PhotoView;
import com.zalveren.bunnylive.util.DeviceUtil;

/**
 * 语音直播间麦位（头像）
 */
public class VoiceSmallTalkView extends ConstraintLayout {

    private VoiceSmallTalkBinding mBinding;

    private RoomUser user;

    /**
     * True while the bounce AnimatorSet runs; it blocks a second bounce and is cleared in that
     * set's end listener.
     */
    private boolean isAinming = false;
    /**
     * True once sonicAni has loaded the WebP animations, so repeated show calls don't reload them;
     * it is cleared only when a WebpDrawable is actually stopped.
     */
    private boolean isShowing;

    private AnimatorSet animatorSet = null;

    /**
     * Show value of the latest setTalking call, applied when a running bounce ends.
     */
    private boolean talkShow;

    public VoiceSmallTalkView(Context context) {
        this(context, null);
    }

    public VoiceSmallTalkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceSmallTalkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children become children of this ConstraintLayout;
        // every setter below reads mBinding, so this must run first.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.voice_small_talk, this, true);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.VoiceTalkView);
        styledAttributes.getDimension(1, DeviceUtil.dp2px(43));
        styledAttributes.getDimension(0, DeviceUtil.dp2px(43));
        // A TypedArray must be recycled once read so the framework can reuse it.
        styledAttributes.recycle();

    }


    public void setSeatVoiceParam(int iconSize, int nameMargin) {
    }

    /**
     * 静音状态显示图片
     */
    public void setOtherMute(boolean isMute) {
        // GONE rather than INVISIBLE, so a hidden mute icon takes no layout space.
        mBinding.ivMute.setVisibility(isMute ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示头像URl
     */
    public void setHead(String url) {
        mBinding.ivSeat.setImageURI(url);
    }

    /**
     * 显示昵称
     */
    public void setName(String name) {
        // A null or empty name clears the text instead of reaching Html.fromHtml; any other name
        // is parsed as HTML, so markup in a nickname renders as styling.
        if (TextUtils.isEmpty(name)) {
            mBinding.tvName.setText("");
        } else {
            mBinding.tvName.setText(Html.fromHtml(name));
        }
    }

    public void setNameVisible(boolean visibility) {
    }

    /**
     * 设置门锁座位
     */
    public void setLockSeat(RoomUser roomUser) {
        this.user = roomUser;
        mBinding.ivSeat.setVisibility(View.VISIBLE);
        // A locked seat shows the lock drawable and hides the mute icon whatever the user's
        // isCloseTalk flag is.
        if (user.isLock()) {
            setNameVisible(false);
            setOtherMute(false);
            mBinding.ivSeat.setImageResource(R.drawable.voice_seat_locked);
        } else {
            // An idx of 0 takes the other branch, which labels the seat with getPhoneNo converted
            // to text and shows the no-photo drawable instead of loading a URL.
            if (user.getIdx() != 0) {
                setNameVisible(true);
                setName(user.getNickname());
                setHead(user.getPhoto());
                setOtherMute(user.isCloseTalk());
            } else {
                setNameVisible(true);
                setName(String.valueOf(user.getPhoneNo()));
                setOtherMute(user.isCloseTalk());
                mBinding.ivSeat.setImageResource(R.drawable.voice_seat_no_photo);
            }
        }

    }

    /**
     * 设置播放动画
     */
    public void setTalking(final boolean show) {
        // Stored before branching, so the end listener sees the newest value even when this call
        // does not start a bounce.
        talkShow = show;


        // Example: setTalking(true) with both flags false starts a bounce; a setTalking(false)
        // arriving mid-bounce takes the else branch, sets talkShow to false, and the end listener
        // then keeps the animations off.
        if (show && !isAinming && !isShowing) {
            isAinming = true;

            // Hides both WebP views for the length of the bounce; isShowing is false here, so
            // nothing is stopped, only made INVISIBLE.
            sonicAni(false);

            mBinding.ivTriangle.setVisibility(VISIBLE);
            mBinding.ivBorder.setVisibility(VISIBLE);
            // Border and avatar rise 20 px and come back while the triangle's scaleY goes 0 to 2
            // to 0, all three over the same 500 ms.
            ObjectAnimator animator_1 = ObjectAnimator.ofFloat(mBinding.ivBorder, "translationY", 0, -20, 0);
            ObjectAnimator animator_2 = ObjectAnimator.ofFloat(mBinding.ivSeat, "translationY", 0, -20, 0);
            ObjectAnimator animator_3 = ObjectAnimator.ofFloat(mBinding.ivTriangle, "scaleY", 0F, 2, 0);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(500);
            set.play(animator_1).with(animator_2).with(animator_3);
            set.start();

            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The triangle and border are visible only during the bounce.
                    mBinding.ivTriangle.setVisibility(GONE);
                    mBinding.ivBorder.setVisibility(GONE);

                    // Applies the show value of the latest call, including any call made while it
                    // played.
                    sonicAni(talkShow);

                    // Cleared after sonicAni, so a later show call bounces again only if sonicAni
                    // left isShowing false.
                    isAinming = false;
                }
            });
        } else {
            // Reached for show false, and for show true while a bounce runs or the animations
            // already show; in the last case only visibility is reapplied.
            sonicAni(show);
        }


    }

    public void sonicAni(boolean show) {

        final PhotoView ivView = mBinding.ivView;
        final PhotoView ivView_1 = mBinding.ivView1;

        // INVISIBLE keeps the views' layout space, so the seat does not shift when talking stops.
        ivView.setVisibility(show ? VISIBLE : INVISIBLE);
        ivView_1.setVisibility(show ? VISIBLE : INVISIBLE);

        if (show) {
            // Both animations load only on the false-to-true change of isShowing.
            if (!isShowing) {
                isShowing = true;
                ivView.setwebpAnim(R.drawable.game_talk);
                ivView_1.setwebpAnim(R.drawable.bg_nopeople);
            }
        } else {
            Drawable drawable = ivView.getDrawable();
            Drawable drawable_1 = ivView_1.getDrawable();
            // Captured before the first stop clears isShowing, so the second drawable is still
            // stopped.
            final boolean wasShowing = isShowing;
            // If a drawable is not a WebpDrawable it is not stopped and isShowing is left as it
            // was.
            if (drawable != null && wasShowing && drawable instanceof WebpDrawable) {
                ((WebpDrawable) drawable).stop();
                isShowing = false;
            }

            if (drawable_1 != null && wasShowing && drawable_1 instanceof WebpDrawable) {
                ((WebpDrawable) drawable_1).stop();
                isShowing = false;
            }
        }
    }
}
