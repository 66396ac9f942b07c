/*
 * An ImageView whose height follows its width times a ratio read from XML, defaulting to 1.0,
 * which gives a square.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalveren.bunnylive.R;

public class RatioImageView extends AppCompatImageView {


    private float mRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        float ratio = typedArray.getFloat(0, 1.0f);
        mRatio = ratio;
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced EXACTLY to the width spec size times the ratio, e.g. 300 px wide at
        // 0.75 gives 225.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(((int) (MeasureSpec.getSize(widthMeasureSpec) * mRatio)), MeasureSpec.EXACTLY));
    }

}
