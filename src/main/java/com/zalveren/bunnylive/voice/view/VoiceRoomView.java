/*
 * A card for a voice room host, hidden until updateInfo fills in the nickname, avatar and duty
 * label and makes it visible. The enter button opens the last room passed to updateInfo through
 * VoiceRoomUtil and does nothing before the first update.
 */
package com.zalveren.bunnylive.voice.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.AnchorRoomItemBinding;
import com.zalveren.bunnylive.model.LiveRoom;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.voice.util.VoiceRoomUtil;

public class VoiceRoomView extends ConstraintLayout {

    private AnchorRoomItemBinding mBinding;
    /**
     * The room shown by the card, read later by the enter button's click handler.
     */
    private LiveRoom mLiveRoom;

    public VoiceRoomView(Context context) {
        this(context, null);
    }

    public VoiceRoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = (AnchorRoomItemBinding) DataBindingUtil.inflate(inflater, R.layout.anchor_room_item, this, true);
        mBinding.getRoot().setVisibility(View.GONE);

        mBinding.enterMyRoom.setOnClickListener(v -> {
            if (mLiveRoom == null) return;
            VoiceRoomUtil.enterVoiceRoom(getContext(), mLiveRoom);
        });
    }

    /**
     * liveRoom and its nickname must be non-null. A duty of 1 selects the anchor label, and any
     * other value selects the host label.
     */
    public void updateInfo(LiveRoom liveRoom, int duty) {
        mLiveRoom = liveRoom;

        mBinding.getRoot().setVisibility(View.VISIBLE);
        setName(mBinding.whoseRoom, liveRoom.getNickname());
        setHead(mBinding.userHeadRoom, liveRoom.getPhoto());
        mBinding.enterMyRoom.setText(R.string.enter_room);
        mBinding.duty.setText(duty == 1 ? R.string.duty_anchor : R.string.duty_host);
    }

    private void setName(TextView textView, String name) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(name);
        // The span covers the whole name, so an empty name gives a zero-length span;
        // SPAN_EXCLUSIVE_INCLUSIVE means text appended at the end would also be black.
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ssb);
    }

    private void setHead(CircleImageView circleImageView, String photo) {
        if (TextUtils.isEmpty(photo)) {
            photo = Uri.parse("res:///" + R.drawable.avatar).toString();
            GlideImageLoader.load(photo, circleImageView);
        } else {
            circleImageView.setImageURI(photo);
        }
    }
}
