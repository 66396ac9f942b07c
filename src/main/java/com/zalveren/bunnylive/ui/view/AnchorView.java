/*
 * Makes a draggable floating window that plays a live stream through a TXLivePlayer bound to a
 * TXCloudVideoView, with a round head image covering the video until playback events hide it. A
 * GestureDetector feeds a VelocityTracker, a fling seeds an OverScroller, and computeScroll
 * applies the scroller's positions as translation deltas. A fling ending fully off-screen sets
 * outScreen, notifies the listener, stops playback and hides the view; resetLocation clears the
 * flag and the translation.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.rtmpplay.media.IjkVideoView;

/**
 * 观看直播时的小窗口
 */
public class AnchorView extends FrameLayout {

    /**
     * Created only in onFinishInflate, so play and stop need the view to be inflated from a layout
     * that contains ksyTxVideo and smallHead.
     */
    private TXLivePlayer mVideoPlayer;
    private OverScroller mFlingScroller;
    private GestureDetector gestureDetector;
    private VelocityTracker mVelocityTracker;
    private float lastX;
    private float lastY;
    /**
     * 最小的Fling速度
     */
    private int mMinVelocity;
    private int mMaxVelocity;
    private float downX;
    private float downY;
    private boolean isFling;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mWidth;
    private int mHeight;

    onOutScreenListener onOutScreenListener;

    private boolean outScreen;
    private ImageView sdHead;

    /**
     * Holds the last URL passed to startPlay, after security params were added; play compares
     * against it to avoid restarting the same stream.
     */
    private String mVideoUrl;

    private TXCloudVideoView mTxVideoView;

    public AnchorView(Context context) {
        this(context, null);
    }

    public AnchorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, onGestureListener);
        mVelocityTracker = VelocityTracker.obtain();
        mMinVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mMaxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        mFlingScroller = new OverScroller(context, interpolator);
        mScreenWidth = DeviceUtil.getWidth(context);
        mScreenHeight = DeviceUtil.getHeight(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        IjkVideoView mVideo = findViewById(R.id.smallVideo);
        mVideoPlayer = new TXLivePlayer(getContext());
        // Every play event code goes to updateStatus; network status is ignored.
        mVideoPlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                updateStatus(i);
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
        mTxVideoView  = findViewById(R.id.ksyTxVideo);
        mVideoPlayer.setPlayerView(mTxVideoView);
        sdHead = findViewById(R.id.smallHead);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * 更新播放状态
     *
     * @param what 播放状态
     */
    private synchronized void updateStatus(int what) {
        // Codes 2, 2004 and 2013 hide the head image and mute the player; -2301 shows the head
        // image again; any other code changes nothing.
        switch (what) {
            case 2:
            case 2004:
            case 2013:
                sdHead.setVisibility(GONE);
                mVideoPlayer.setMute(true);
                break;
            case -2301:
                sdHead.setVisibility(VISIBLE);
                break;
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disallowing parent interception and consuming every event keeps the gesture here; an
        // unconsumed ACTION_UP clears the velocity samples.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean isEnd = event.getAction() == MotionEvent.ACTION_UP;
        boolean result = gestureDetector.onTouchEvent(event);
        if (!result && isEnd) {
            mVelocityTracker.clear();
        }
        return true;
    }

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            mVelocityTracker.addMovement(e);
            lastX = downX = e.getX();
            lastY = downY = e.getY();
            if (!mFlingScroller.isFinished()) {
                mFlingScroller.abortAnimation();
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Since onTouchEvent consumes all events, click listeners fire only through
            // performClick here.
            performClick();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The view has already moved by lastX - downX since touch-down, so adding that offset
            // makes successive samples measure finger motion. For example, down at x=50, then two
            // 10 px moves give local x 60 both times, adjusted to 60 and then 70, so the diffs are
            // 10 and 10.
            e2.offsetLocation(lastX - downX, lastY - downY);
            mVelocityTracker.addMovement(e2);
            float moveX = e2.getX();
            float moveY = e2.getY();
            float diffX = moveX - lastX;
            float diffY = moveY - lastY;
            translation(diffX, diffY);
            lastX = moveX;
            lastY = moveY;
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocity is taken from the adjusted samples, in pixels per second and capped at
            // mMaxVelocity, rather than from the detector's arguments.
            mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
            final float xVelocity = mVelocityTracker.getXVelocity();
            final float yVelocity = mVelocityTracker.getYVelocity();
            mVelocityTracker.clear();
            startFling(xVelocity, yVelocity);
            return true;
        }
    };


    private void startFling(float velocityX, float velocityY) {
        if (Math.abs(velocityX) >= mMinVelocity || Math.abs(velocityY) >= mMinVelocity) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            // lastX/lastY switch from view-local finger coordinates to screen coordinates so
            // computeScroll can turn absolute scroller positions into deltas.
            lastX = location[0];
            lastY = location[1];
            isFling = true;
            // Bounds run from minus the view's size to the screen size, letting the fling carry
            // the view completely off any edge.
            mFlingScroller.fling(location[0],
                    location[1],
                    (int) velocityX,
                    (int) velocityY,
                    -mWidth,
                    mScreenWidth,
                    -mHeight,
                    mScreenHeight);
            postInvalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (!isFling) {
            return;
        }
        if (mFlingScroller.computeScrollOffset()) {
            int currX = mFlingScroller.getCurrX();
            int currY = mFlingScroller.getCurrY();
            float diffX = currX - lastX;
            float diffY = currY - lastY;
            translation(diffX, diffY);
            lastY = currY;
            lastX = currX;
            postInvalidate();
        } else {
            isFling = false;

            int[] location = new int[2];
            getLocationOnScreen(location);
            // Only a view fully past an edge counts: with a 200 px view on a 1080 px wide screen,
            // that means x <= -200 or x >= 1080.
            if (location[0] <= -mWidth
                    || location[0] >= mScreenWidth
                    || location[1] <= -mHeight
                    || location[1] >= mScreenHeight) {
                outScreen = true;
                if (onOutScreenListener != null)
                    onOutScreenListener.outScreen();
                stop();
                setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Playback stops and the tracker is recycled before the superclass detaches;
        // onAttachedToWindow obtains a new tracker if the view returns.
        stop();
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * 还原初始位置
     */
    public void resetLocation() {
        // Clearing the translation returns the view to its layout position; the INVISIBLE state
        // set after an off-screen fling is not changed here.
        outScreen = false;
        setTranslationX(0);
        setTranslationY(0);
    }

    public boolean isOutScreen() {
        return outScreen;
    }

    private void translation(float diffX, float diffY) {
        setTranslationX(getTranslationX() + diffX);
        setTranslationY(getTranslationY() + diffY);
    }

    /**
     * 关闭播放器
     */
    public void stop() {
        // Called on detach and after an off-screen fling; does nothing when the player is not
        // playing.
        if (mVideoPlayer.isPlaying()) {
            boolean clearLastImage = false;
            mVideoPlayer.stopPlay(clearLastImage);
        }
    }

    /**
     * 开始播放播放器
     */
    public void play(String url, String filename) {
        // The head image is shown first and stays over the video until updateStatus receives code
        // 2, 2004 or 2013.
        GlideImageLoader.loadCircle(filename, sdHead, "#FFE30A", 2);
        sdHead.setVisibility(VISIBLE);

        // With the SHOW_PUBLIC_ANCHOR switch off, only the head image is shown and the player is
        // untouched.
        if (AppConfigManager.getInstance().extractBoolean(SwitchId.SHOW_PUBLIC_ANCHOR)) {
            url = StringUtil.addAecurityParams(url);
            // A stream already playing the same rewritten URL is kept and its head image hidden. A
            // different URL while playing goes straight to startPlay, and an idle player is
            // stopped first.
            if (mVideoPlayer.isPlaying()) {
                if (!TextUtils.isEmpty(mVideoUrl) && mVideoUrl.equals(url)) {
                    sdHead.setVisibility(GONE);
                    return;
                }
            } else {
                boolean clearLastImage = false;
                mVideoPlayer.stopPlay(clearLastImage);
            }

            int playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
            mVideoPlayer.startPlay(url ,playType );
            mVideoUrl = url;
        }
    }


    public void setOnOutScreenListener(AnchorView.onOutScreenListener onOutScreenListener) {
        this.onOutScreenListener = onOutScreenListener;
    }

    public interface onOutScreenListener {
        void outScreen();
    }


}
