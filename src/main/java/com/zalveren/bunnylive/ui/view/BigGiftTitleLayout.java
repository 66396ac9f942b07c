/*
 * Fills a title strip for a large gift with the sender's level badge, sender, receiver and gift
 * name. It keeps the last gift so callers can read it back with getGift.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.SVGAGift;
import com.zalveren.bunnylive.util.LevelUtil;

public class BigGiftTitleLayout extends RelativeLayout {

    private ImageView ivLevel;
    private TextView tvFromName;
    private TextView tvToName;
    private TextView tvGiftName;

    public BigGiftTitleLayout(Context context) {
        super(context);
    }

    public BigGiftTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigGiftTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Null until showBigGift receives a non-null gift.
     */
    private SVGAGift gift;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ivLevel = findViewById(R.id.iv_level);
        tvFromName = findViewById(R.id.tv_from_name);
        tvToName = findViewById(R.id.tv_to_name);
        tvGiftName = findViewById(R.id.tv_gift_name);
    }

    public void showBigGift(SVGAGift gift) {
        // A null gift is ignored, leaving the strip's visibility and texts as they were.
        if (gift == null) {
            return;
        }

        this.gift = gift;

        int levelRes = LevelUtil.levelRes(gift.getFromLevel());
        ivLevel.setImageResource(levelRes);
        // Level 36 replaces the badge chosen by LevelUtil with the lv_king_2 drawable.
        if (gift.getFromLevel() == 36) {
            ivLevel.setImageResource(R.drawable.lv_king_2);
        }
        tvFromName.setText(gift.getFromName());
        tvToName.setText(gift.getToName());
        tvGiftName.setText(gift.getName());
        // The strip becomes visible only here; nothing in this class hides it again.
        setVisibility(View.VISIBLE);
    }

    public SVGAGift getGift() {
        return gift;
    }
}
