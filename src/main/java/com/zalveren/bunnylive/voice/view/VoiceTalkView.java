/*
 * A voice-room seat view that inflates voice_talk into itself and fills the avatar, name and mute
 * icon from a RoomUser. setSeatParam and setSeatVoiceParam both take the avatar size from the
 * caller and set the voice ring and container to fixed dp sizes. setSeatVoiceParam also sets
 * isSmall, after which setNameVisible keeps the name hidden. setTalking shows a single WebP
 * animation, loaded once per show cycle and tracked by isShowing.
 */
package com.zalveren.bunnylive.voice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.VoiceTalkBinding;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.ui.view.PhotoView;
import com.zalveren.bunnylive.util.DeviceUtil;

/**
 * 语音直播间麦位（头像）
 */
public class VoiceTalkView extends ConstraintLayout {

    private VoiceTalkBinding mBinding;

    /**
     * True once the game_talk animation is loaded; it stops setTalking(true) from reloading it and
     * is cleared only when a WebpDrawable is stopped.
     */
    private boolean isShowing;

    /**
     * Set only by setSeatVoiceParam and never reset, so the name stays hidden for the rest of this
     * view's life.
     */
    private boolean isSmall;

    public VoiceTalkView(Context context) {
        this(context, null);
    }

    public VoiceTalkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceTalkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children live inside this ConstraintLayout;
        // mBinding must exist before any setter runs.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.voice_talk, this, true);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.VoiceTalkView);
        styledAttributes.getDimension(1, DeviceUtil.dp2px(43));
        styledAttributes.getDimension(0, DeviceUtil.dp2px(43));
        styledAttributes.recycle();

    }

    /**
     * Large layout: the avatar gets the caller's width and height, the voice ring 56 dp, the
     * container 85 dp square, and the name 56 dp wide to match the ring.
     */
    public void setSeatParam(int width, int height) {
        // 头像
        LayoutParams params = (LayoutParams) mBinding.ivSeat.getLayoutParams();
        params.width = width;
        params.height = height;
        // Assigning the params back makes the view request a new layout; editing the fields alone
        // would not re-measure it.
        mBinding.ivSeat.setLayoutParams(params);

        // 语音
        LayoutParams viewParams = (LayoutParams) mBinding.ivView.getLayoutParams();
        viewParams.width = DeviceUtil.dp2px(56);
        viewParams.height = DeviceUtil.dp2px(56);
        mBinding.ivView.setLayoutParams(viewParams);

        // 边框
        ViewGroup.LayoutParams consLayoutParams = mBinding.consLayout.getLayoutParams();
        consLayoutParams.width = DeviceUtil.dp2px(85);
        consLayoutParams.height = DeviceUtil.dp2px(85);
        mBinding.consLayout.setLayoutParams(consLayoutParams);

        //名称
        ViewGroup.LayoutParams tvNameParams = mBinding.tvName.getLayoutParams();
        tvNameParams.width = DeviceUtil.dp2px(56);
        mBinding.tvName.setLayoutParams(tvNameParams);
    }

    /**
     * Small layout: ring 40 dp and container 50 dp, and the name width is left as it was because
     * the name will be hidden anyway.
     */
    public void setSeatVoiceParam(int width, int height) {

        isSmall = true;

        // 头像
        LayoutParams params = (LayoutParams) mBinding.ivSeat.getLayoutParams();
        params.width = width;
        params.height = height;
        mBinding.ivSeat.setLayoutParams(params);

        // 语音
        LayoutParams viewParams = (LayoutParams) mBinding.ivView.getLayoutParams();
        viewParams.width = DeviceUtil.dp2px(40);
        viewParams.height = DeviceUtil.dp2px(40);
        mBinding.ivView.setLayoutParams(viewParams);

        // 边框
        ViewGroup.LayoutParams consLayoutParams = mBinding.consLayout.getLayoutParams();
        consLayoutParams.width = DeviceUtil.dp2px(50);
        consLayoutParams.height = DeviceUtil.dp2px(50);
        mBinding.consLayout.setLayoutParams(consLayoutParams);
    }


    /**
     * 静音状态显示图片
     */
    public void setOtherMute(boolean isMute) {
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
        if (TextUtils.isEmpty(name)) {
            mBinding.tvName.setText("");
        } else {
            mBinding.tvName.setText(Html.fromHtml(name));
        }
    }

    /**
     * 设置名字是否显示
     */
    public void setNameVisible(boolean visibility) {
        // isSmall overrides the argument, so the name is never shown in small mode.
        if (isSmall){
            mBinding.tvName.setVisibility(View.GONE);
        }else {
            mBinding.tvName.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置门锁座位
     */
    public void setLockSeat(RoomUser roomUser) {
        mBinding.ivSeat.setVisibility(View.VISIBLE);
        // A locked seat shows the lock drawable, hides the name and the mute icon, and leaves the
        // avatar visible to display the lock.
        if (roomUser.isLock()) {
            setNameVisible(false);
            setOtherMute(false);
            mBinding.ivSeat.setImageResource(R.drawable.voice_seat_locked);
        } else {
            // idx 0 shows the phone number as the name and the no-photo drawable; any other idx
            // shows nickname and photo URL.
            if (roomUser.getIdx() != 0) {
                setNameVisible(true);
                setName(roomUser.getNickname());
                setHead(roomUser.getPhoto());
                setOtherMute(roomUser.isCloseTalk());
            } else {
                setNameVisible(true);
                setName(String.valueOf(roomUser.getPhoneNo()));
                setOtherMute(roomUser.isCloseTalk());
                mBinding.ivSeat.setImageResource(R.drawable.voice_seat_no_photo);
            }
        }

    }

    /**
     * 设置播放动画
     */
    public void setTalking(final boolean show) {
        final PhotoView ivView = mBinding.ivView;
        // INVISIBLE keeps the ring's space so the avatar does not move when talking starts or
        // stops.
        ivView.setVisibility(show ? VISIBLE : INVISIBLE);

        if (show) {
            // Loads the animation only on the false-to-true change, so repeated talking updates
            // don't restart it.
            if (!isShowing) {
                isShowing = true;
                ivView.setwebpAnim(R.drawable.game_talk);
            }
        } else {
            Drawable drawable = ivView.getDrawable();
            // Only a WebpDrawable is stopped; with any other drawable isShowing stays true.
            if (drawable != null && isShowing && drawable instanceof WebpDrawable) {
                ((WebpDrawable) drawable).stop();
                isShowing = false;
            }
        }
    }
}
