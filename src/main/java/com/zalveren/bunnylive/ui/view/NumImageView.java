/*
 * An image view that paints a red circular count badge with black digits in its top-right corner
 * whenever num is positive. setNum stores the count and invalidates, and onDraw sizes the circle
 * and text from the current width on every pass.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalveren.bunnylive.R;

public class NumImageView extends AppCompatImageView {
    private float textSize;
    private int num = 0;
    private float radius;
    private int paddingRight;
    private int paddingTop;

    public NumImageView(Context context) {
        super(context);
    }

    public NumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNum(int num) {
        this.num = num;
        invalidate();
    }

    public int getNum() {
        return num;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (num > 0) {
            // Integer division of the width; e.g. width 90 gives radius 15, and text size 19 for
            // one digit, 15 for two and 11 above 99.
            radius = getWidth() / 6;
            textSize = radius;
            if (num < 10) {
                textSize += 4;
            } else if (num > 99) {
                textSize -= 4;
            }

            paddingRight = getPaddingRight();
            paddingTop = getPaddingTop();

            Paint numPaint = new Paint();
            numPaint.setAntiAlias(true);
            numPaint.setColor(getResources().getColor(R.color.bucketRed));
            numPaint.setStyle(Paint.Style.FILL);
            // The circle centre sits radius plus half the right padding in from the right edge and
            // radius plus half the top padding down from the top.
            canvas.drawCircle(getWidth() - radius - paddingRight / 2, paddingTop / 2 + radius, radius, numPaint);

            numPaint.setColor(Color.BLACK);
            numPaint.setTextSize(textSize);
            String strNum = num + "";
            // Counts of 99 and above are all shown as 99.
            if (num >= 99) {
                strNum = "99";
            }
            float textX;
            // Two-digit text is shifted left by half the text size and one digit by a quarter, so
            // the number sits near the circle centre.
            if (num >= 10) {
                textX = getWidth() - radius - textSize / 2 - paddingRight / 2;
            } else {
                textX = getWidth() - radius - textSize / 4 - paddingRight / 2;
            }
            float textY = radius + textSize / 3 + paddingTop / 2;
            canvas.drawText(strNum, textX, textY, numPaint);
        }
    }
}
