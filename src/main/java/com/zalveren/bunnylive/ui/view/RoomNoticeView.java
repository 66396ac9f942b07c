/*
 * A marquee-style room notice banner that shows a level icon, a user name and a notice text, then
 * slides itself across the screen from right to left. setRoomNoticeData fills the views and
 * records the scroll length that startRoomNoticeAnimator later uses for both the end position and
 * the duration, so data must be set before the animation starts.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.RoomNotice;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.LevelUtil;

public class RoomNoticeView extends LinearLayout {


    /**
     * Pixel width of the notice text plus 60dp, set in setRoomNoticeData; the animation ends once
     * the view has moved this far left of the screen edge.
     */
    private int textLength;

    private ImageView ivLevel;
    private TextView tvContent;
    private TextView tvName;

    private ObjectAnimator translationX;
    private Context context;

    public RoomNoticeView(Context context) {
        this(context, null);
    }

    public RoomNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.room_notice_layout, this);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvName = contentView.findViewById(R.id.tv_user_name);
        ivLevel = contentView.findViewById(R.id.iv_level);
    }

    public void startRoomNoticeAnimator() {
        setVisibility(View.VISIBLE);
        final int startX = getResources().getDisplayMetrics().widthPixels;

        // The animator is created once and reused, so each call only refreshes its range and
        // duration.
        if (translationX == null) {
            translationX = new ObjectAnimator();
            translationX.setTarget(this);
            translationX.setPropertyName("translationX");
            translationX.setInterpolator(new LinearInterpolator());
        }
        // Slides from just past the right edge of the screen until the measured text has fully
        // left on the left side.
        translationX.setFloatValues(startX, -textLength);
        // Longer text scrolls for longer at a similar speed: a textLength of 400px gives 5000 +
        // 400 * 5 = 7000ms.
        long duration = 5000 + textLength * 5;
        translationX.setDuration(duration);
        translationX.start();
    }

    /**
     * Only stops a running animation; the view keeps its current translation and visibility.
     */
    public void clearRoomNoticeAnimator() {
        if (translationX != null && translationX.isRunning()) {
            translationX.cancel();
        }
    }

    public void setRoomNoticeData(RoomNotice roomNotice) {
        tvContent.setText(roomNotice.getContent());
        // The measurement uses the TextView's own paint, so it matches the rendered width of the
        // content.
        textLength = (int) tvContent.getPaint().measureText(roomNotice.getContent()) + DeviceUtil.dp2px(60.0f);
        ivLevel.setImageResource(LevelUtil.levelRes(roomNotice.getLevel()));
        tvName.setText(roomNotice.getName());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is forced to 5000px exactly, whatever the parent offers, so long notices are
        // laid out on one line instead of being clipped to the screen width.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
