// Stand-in for SVGAPlayer's SVGAImageView (library not served): a plain ImageView that "plays" the stand-in (frameless) animations and reports their end.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Holds an SVGADrawable. The stand-in entities have no frames, so with a loop count above 0 an
 * animation ends on the next main-loop turn after startAnimation and onFinished is called; a loop
 * count of 0 plays forever and never finishes.
 */
public class SVGAImageView extends ImageView {

    private int mLoops;
    private boolean mClearsAfterStop = true;
    private SVGACallback mCallback;
    private final Runnable mFinish = this::onLoopsDone;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        mClearsAfterStop = clearsAfterStop;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        removeCallbacks(mFinish);
        if (mLoops > 0) {
            post(mFinish);
        }
    }

    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        }
    }

    public void stepToPercentage(double percentage, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        }
    }

    public void stopAnimation() {
        stopAnimation(mClearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(mFinish);
        if (clear) {
            setImageDrawable(null);
        }
    }

    private void onLoopsDone() {
        if (mClearsAfterStop) {
            setImageDrawable(null);
        }
        if (mCallback != null) {
            mCallback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFinish);
        super.onDetachedFromWindow();
    }
}
