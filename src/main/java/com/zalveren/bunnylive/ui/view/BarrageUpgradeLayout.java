/*
 * Holds a single upgrade notice text and reports the width the barrage needs to display it; the
 * text view is only bound in onFinishInflate.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.DeviceUtil;

public class BarrageUpgradeLayout extends RelativeLayout implements BarrageInterface {

    private TextView tvUpgradeInfo;

    public BarrageUpgradeLayout(Context context) {
        this(context, null);
    }

    public BarrageUpgradeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageUpgradeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvUpgradeInfo = findViewById(R.id.tv_upgrade_info);
    }

    @Override
    public float getContentWidth() {
        Paint paint = tvUpgradeInfo.getPaint();
        CharSequence text = tvUpgradeInfo.getText();

        // Empty or null text reports zero width, so nothing is reserved for a blank notice.
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }

        int widthText = (int) paint.measureText(text.toString());
        int minWidth = DeviceUtil.dp2px(301);

        // Text width plus the view's horizontal padding, raised to at least 301dp, so a short line
        // still takes the full minimum width.
        int w = widthText + tvUpgradeInfo.getPaddingLeft() + tvUpgradeInfo.getPaddingRight();

        return w < minWidth ? minWidth : w;
    }
}
