/*
 * Plays a countdown by loading the asset svga/<n>s.svga for the current count. Each time the
 * player callback or a parse error arrives, it steps to the next lower count until 1 has played,
 * then sets mTime to -1 and runs the end listener.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Desc:  PK 倒计时 svga 动画
 */
public class PKSVGAImageView extends SVGAImageView {

    private SVGAParser mSVGAParser;
    private int mTime;
    private EndListener mEndListener;


    public PKSVGAImageView(Context context) {
        super(context);
        setCallback();
    }

    public PKSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCallback();
    }

    public PKSVGAImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCallback();
    }

    public void setEndListener(EndListener endListener) {
        mEndListener = endListener;
    }

    public void startAni(int times, boolean start) {
        // While a countdown is running, a new start request only resets the counter: e.g.
        // startAni(5, true) sets mTime to 6, so the next step plays 5s.
        if (mTime > 0 && start) {
            mTime = times + 1;
            return;
        }
        mTime = times;
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
        }
        String fileName = "svga/"+ mTime + "s.svga";
        mSVGAParser.decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                setVisibility(VISIBLE);
                setVideoItem(videoItem);
                startAnimation();
            }
            @Override
            public void onError() {
                // A failed parse advances the countdown instead of stopping it.
                onCallbackComplete();
            }
        });
    }


    private void setCallback() {
        setCallback(this::onCallbackComplete);
    }

    private void onCallbackComplete() {
        if (mTime > 1) {
            startAni(mTime - 1, false);
        } else {
            // -1 marks the countdown as finished, so the next startAni call loads a file again.
            mTime = -1;
            if (mEndListener != null) {
                mEndListener.end();
            }
        }
    }

    public  interface EndListener {
        void end();
    }
}
