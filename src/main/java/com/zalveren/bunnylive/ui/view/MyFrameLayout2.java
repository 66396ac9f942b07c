/*
 * A FrameLayout whose height is derived from its width: the ratio and offestY attributes are read
 * once in the constructor, and onMeasure replaces whatever height spec the parent passes with an
 * exact one.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.R;

/**
 * Desc:按宽度比例设置高度的布局
 */
public class MyFrameLayout2 extends FrameLayout {

    private float mRatio;
    private float mOffestY;

    public MyFrameLayout2(@NonNull Context context) {
        this(context,null);
    }

    public MyFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyFrameLayout2);
        // Ratio defaults to 1 and offset to 0, which gives a square.
        mRatio = array.getFloat(R.styleable.MyFrameLayout2_ratio,1);
        mOffestY = array.getDimension(R.styleable.MyFrameLayout2_offestY,0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width times mRatio plus mOffestY, truncated; e.g. width 1080, ratio 0.5 and
        // offset 20 pixels give exactly 560, whatever height the parent offered.
        int heightSize = (int) (widthSize * mRatio+mOffestY);
        int heightSpec = MeasureSpec.makeMeasureSpec(heightSize,MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
