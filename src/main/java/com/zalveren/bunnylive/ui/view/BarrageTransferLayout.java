/*
 * Shows one transfer-style barrage row. updateInfo fills the level, sender name and content from a
 * Barrage and spins the head image. getContentWidth reports how wide the row needs to be, and a
 * tap on the info block hands the stored barrage to the OnBarrageListener so the caller can open
 * the room. The child views are looked up in onFinishInflate, so updateInfo and getContentWidth
 * must run only after inflation.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;

public class BarrageTransferLayout extends RelativeLayout implements BarrageInterface, View.OnClickListener {

    /**
     * Lower bound for getContentWidth, fixed at 230dp converted to pixels in the constructor.
     */
    private final int minWidth;
    private ImageView ivHeadFront;
    private TextView tvTransferInfo;
    private GradeLevelView ivLevel;
    private TextView tvName;
    private LinearLayout llTransferInfo;
    /**
     * Last barrage passed to updateInfo; onClick forwards it to the listener.
     */
    private Barrage barrage;
    private BarrageLayout.OnBarrageListener onBarrageListener;

    public void setOnBarrageListener(BarrageLayout.OnBarrageListener onBarrageListener) {
        this.onBarrageListener = onBarrageListener;
    }

    public BarrageTransferLayout(Context context) {
        this(context, null);
    }

    public BarrageTransferLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageTransferLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minWidth = DeviceUtil.dp2px(230);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ivHeadFront = findViewById(R.id.iv_head_front);
        tvTransferInfo = findViewById(R.id.tv_transfer_info);
        ivLevel = findViewById(R.id.iv_level);
        tvName = findViewById(R.id.tv_name);
        llTransferInfo = findViewById(R.id.ll_transfer_info);
        llTransferInfo.setOnClickListener(this);
        // When AppHolder reports isAr, the info text gets a 5dp start margin; the cast assumes
        // tvTransferInfo sits inside a LinearLayout.
        if (AppHolder.getInstance().isAr()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTransferInfo.getLayoutParams();
            layoutParams.setMarginStart(DeviceUtil.dp2px(5f));
            tvTransferInfo.setLayoutParams(layoutParams);
        }
    }

    public boolean updateInfo(Barrage barrage) {
        // A null barrage leaves the current content and stored barrage untouched and reports
        // false.
        if (barrage == null) {
            return false;
        }
        this.barrage = barrage;
        ivLevel.initLevelRes(barrage.getFromLevel(), barrage.getFromGrandLevel());
        tvName.setText(barrage.getFromName());
        tvTransferInfo.setText(barrage.getContent());

        // Ten full turns (3600 degrees) about the image centre over 20 seconds, i.e. 180 degrees
        // per second; no repeat is set, so it plays once per call.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 3600, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(20000);
        ivHeadFront.startAnimation(rotateAnimation);

        return true;
    }

    @Override
    public float getContentWidth() {
        // Text width plus a fixed 155dp for the rest of the row, raised to at least minWidth; at
        // density 2, a 100px text gives 100 + 310 = 410px, which is raised to 460px.
        int contentWidth = (int) tvTransferInfo.getPaint().measureText(tvTransferInfo.getText().toString()) + DeviceUtil.dp2px(155);
        int w = contentWidth < minWidth ? minWidth : contentWidth;
        return w;
    }

    @Override
    public void onClick(View v) {
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }
        AppHolder instance = AppHolder.getInstance();

        // While AppHolder reports isLive, a tip is shown instead of opening another room.
        if (instance.isLive()) {
            Tip.show(R.string.room_cannot_jump);
            return;
        }
        if (null != onBarrageListener) {
            onBarrageListener.showEnterRoom(barrage);
        }
    }
}
