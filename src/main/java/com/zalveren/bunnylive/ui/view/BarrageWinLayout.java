/*
 * Shows a win notice with an optional join icon and sizes itself from the text plus that icon.
 * Taps on the text or icon go to the OnBarrageListener, depending on the barrage type. A click
 * passes a double-click guard, a null-barrage check, a check for non-clickable types and a check
 * on whether AppHolder reports isLive. Only then do types 4 and 10 pick the listener call.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;

public class BarrageWinLayout extends RelativeLayout implements BarrageInterface, View.OnClickListener {


    private TextView tvWinInfo;
    private Barrage barrage;
    private ImageView ivJoin;
    private BarrageLayout.OnBarrageListener onBarrageListener;

    public void setOnBarrageListener(BarrageLayout.OnBarrageListener onBarrageListener) {
        this.onBarrageListener = onBarrageListener;
    }

    public BarrageWinLayout(Context context) {
        this(context, null);
    }

    public BarrageWinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageWinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ImageView ivReward = findViewById(R.id.iv_reward);
        ivJoin = findViewById(R.id.iv_join);
        tvWinInfo = findViewById(R.id.tv_win_info);

        ivJoin.setOnClickListener(this);
        tvWinInfo.setOnClickListener(this);
    }


    @Override
    public float getContentWidth() {
        // Fixed part of the width is 140dp while the join icon is VISIBLE or INVISIBLE, and only
        // 55dp when it is GONE and takes no space.
        int oneWidth = DeviceUtil.dp2px(ivJoin.getVisibility() == View.GONE ? 55 : 140);
        Paint paint = tvWinInfo.getPaint();
        CharSequence text = tvWinInfo.getText();

        // Empty text returns zero before the fixed part is added, so a blank notice reserves no
        // width at all.
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }

        int widthText = (int) paint.measureText(text.toString());
        int w = oneWidth + widthText;
        return w;
    }

    @Override
    public void onClick(View v) {
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }
        AppHolder instance = AppHolder.getInstance();
        if (barrage == null) {
            return;
        }

        // these barrage types are not clickable
        switch (barrage.getType()) {
            case 2:
            case 8:
            case 9:
                return;
            default:
                break;
        }

        if (instance.isLive()) {
            Tip.show(R.string.room_cannot_jump_gift);
            return;
        }

        // Type 4 opens a game through showEnterGame and type 10 calls showEnterMl; any other type
        // that reaches here does nothing.
        if (barrage.getType() == 4) {
            if (null != onBarrageListener) {
                onBarrageListener.showEnterGame(barrage);
            }
        } else if (barrage.getType() == 10) {
            if (null != onBarrageListener) {
                onBarrageListener.showEnterMl();
            }
        }
    }
}
