/*
 * VideoView whose measured size comes only from the parent's measure specs, ignoring the video's
 * own dimensions.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MatchVideoView extends VideoView {
    public MatchVideoView(Context context) {
        super(context);
    }

    public MatchVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and the given 0 for
        // UNSPECIFIED, so the view fills the offered space instead of keeping the video's aspect
        // ratio.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }
}
