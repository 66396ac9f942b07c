/*
 * Draws a divider under each visible RecyclerView row and reserves the divider's height below
 * every item. getItemOffsets adds that height as bottom spacing, and onDraw paints the drawable
 * into that gap, from 20 dp right of the row's left edge to its right edge. If the drawable cannot
 * be loaded, no space is reserved and nothing is drawn.
 */
package com.zalveren.bunnylive.voice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.DeviceUtil;

public class VoiceItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public VoiceItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Without a layout manager there are no laid-out rows to decorate.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        drawVertical(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (null == mDivider) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Only the bottom grows, by the drawable's intrinsic height, which is the same band
            // drawVertical paints.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // Walks only the attached children, that is the rows currently laid out, using each
        // child's own left, bottom and right edges.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final int left = child.getLeft() + DeviceUtil.dp2px(20.0F);
            final int top = child.getBottom();
            final int right = child.getRight();
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
