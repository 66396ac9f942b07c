/*
 * Shows a FiveHundredBarrage as a RelativeLayout item with an avatar, colored content text and the
 * user name, using the children found in onFinishInflate. updateInfo fills them, and
 * getContentWidth measures the content text so callers of BarrageInterface can size or move the
 * item.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.model.FiveHundredBarrage;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.Util;

public class FiveHundredLayout extends RelativeLayout implements BarrageInterface {

    ImageView ivHead;
    TextView tvContext;
    TextView tvName;

    public FiveHundredLayout(Context context) {
        this(context, null);
    }

    public FiveHundredLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiveHundredLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivHead = (ImageView) findViewById(R.id.iv_context_head);
        tvContext = (TextView) findViewById(R.id.tv_context);
        tvName = (TextView)findViewById(R.id.tv_context_name);
    }

    /**
     * Returns false only for a null barrage. Otherwise the barrage must carry a FiveHundredBarrage
     * and non-null content. The photo loads only when Util.isLegal accepts its URL, and the whole
     * content is colored #651302.
     */
    public boolean updateInfo(Barrage barrage) {
        if (barrage == null) {
            return false;
        }
        FiveHundredBarrage fiveHundredBarrage = barrage.getFiveHundredBarrage();
        String headUrl = fiveHundredBarrage.getPhoto();
        if (Util.isLegal(headUrl)) {
            GlideImageLoader.load(headUrl, ivHead);
        }
        String content = barrage.getContent();
        SpannableString ss = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#651302"));
        ss.setSpan(span, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContext.setText(ss);
        tvName.setText(fiveHundredBarrage.getSzUserName());
        return true;
    }

    /**
     * The listener is ignored, because this item reacts to no events.
     */
    public void setOnBarrageListener(BarrageLayout.OnBarrageListener listener) {

    }

    @Override
    public float getContentWidth() {
        // Returns 55 dp, held in paddingTop, plus the pixel width of the content text's bounds.
        // For example, with 110 px for 55 dp and text bounds 300 px wide, it returns 410.
        int paddingTop = DeviceUtil.dp2px(55);
        Rect bounds = new Rect();
        TextPaint textPaint = tvContext.getPaint();
        textPaint.getTextBounds(tvContext.getText().toString(), 0, tvContext.getText().length(), bounds);
        return paddingTop + bounds.width();
    }
}
