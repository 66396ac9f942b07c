/*
 * A LinearLayout measured with a height equal to its width times the ratio attribute read in the
 * constructor, so the parent's height spec is never used.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.R;

/**
 * Desc: 按宽度比例设置高度的布局
 */
public class MyLinearLayout6 extends LinearLayout {

    private float mRatio;

    public MyLinearLayout6(@NonNull Context context) {
        this(context,null);
    }

    public MyLinearLayout6(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyLinearLayout6(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyLinearLayout6);
        mRatio = array.getFloat(R.styleable.MyLinearLayout6_ratio,1);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The product is truncated; e.g. width 1080 with ratio 0.75 gives an exact height of 810,
        // and the default ratio 1 gives a square, whatever height the parent offered.
        int heightSize = (int) (widthSize * mRatio);
        int heightSpec = MeasureSpec.makeMeasureSpec(heightSize,MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
