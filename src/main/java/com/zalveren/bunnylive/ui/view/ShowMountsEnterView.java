/*
 * Plays mount entrance animations for room users one at a time, taken from the head of
 * roomUserList. For each user it shows the nickname and downloads an SVGA file whose URL is the
 * mount base from GiftManager plus the mount id. It plays the file once and slides the name bar in
 * two seconds later. When playback finishes, stopAnim drops the head and hides the view, and play
 * starts the next user; a parse error drops the head too. Pending delayed work sits in one
 * CompositeDisposable that each start and stop clears.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 座驾入场动画
 */
public class ShowMountsEnterView extends RelativeLayout {

    /**
     * Queue of users to animate; the head is the one playing, and it is removed only when its
     * animation ends or fails.
     */
    ArrayList<RoomUser> roomUserList = new ArrayList<>();
    /**
     * Created in initView and nulled in destroy; a later svgTo then throws inside its try, and the
     * catch skips that user.
     */
    SVGAParser parser = null;
    /**
     * Slide-in animator for the name bar; stopAnim cancels it.
     */
    ObjectAnimator mountsAnimator;
    /**
     * Holds the delayed name-bar task so a new start or a stop cancels it before it fires.
     */
    CompositeDisposable mCompositeDisposable;
    private SVGAImageView ivMounts;
    private RelativeLayout rlConing;
    private TextView tvName;

    private int index = 0;

    private Context context;

    public ShowMountsEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ShowMountsEnterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public ShowMountsEnterView(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so the views are looked up here; the layout must
        // contain iv_mounts, rl_coming and tv_name.
        initView();
    }

    public void initView() {
        ivMounts = findViewById(R.id.iv_mounts);
        rlConing = findViewById(R.id.rl_coming);
        tvName = findViewById(R.id.tv_name);
        parser = new SVGAParser(getContext());
        // Hidden until a user starts playing.
        setVisibility(GONE);

        mCompositeDisposable = new CompositeDisposable();
        ivMounts.setCallback(new SimpleSVGACallback() {
            @Override
            public void onFinished() {
                // One loop has ended: drop the finished user, keep the rest of the queue and start
                // the next.
                stopAnim(0, false);
                play();
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void play() {
        // Does nothing on an empty queue; it peeks at the head rather than removing it.
        if (roomUserList.size() > 0) {
            startAnimatable(roomUserList.get(0));
        }
    }

    private void startAnimatable(RoomUser roomUser) {
        index = index + 1;
        // Cancels any name-bar task left from the previous user so it cannot slide the bar in
        // early.
        mCompositeDisposable.clear();
        rlConing.clearAnimation();
        clearAnimation();
        // The name bar stays hidden until the delayed task shows it.
        rlConing.setVisibility(View.GONE);
        setVisibility(VISIBLE);
        tvName.setText(roomUser.getNickname());
        svgTo(roomUser);
    }

    public void svgTo(RoomUser roomUser) {
        // Example: a mount base of B and mount id 12 give the URL B12.svga.
        String mountsUrl = GiftManager.getGiftManager(context).getMountCart() + roomUser.getMountid() + ".svga";
        URL urls = null;
        // A malformed URL is only logged, and urls stays null.
        try {
            urls = new URL(mountsUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            URL finalUrls = urls;
            parser.parse(finalUrls, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    ivMounts.clearAnimation();
                    ivMounts.setImageDrawable(drawable);
                    // One loop, so onFinished fires once and advances the queue.
                    ivMounts.setLoops(1);
                    ivMounts.startAnimation();
                    // show the name bar two seconds after the mount animation starts
                    Disposable dis = Observable.just(1).delay(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            aLong -> {
                                rlConing.setVisibility(View.VISIBLE);

                                // A positive translationX starts the bar 125dp to the right so it
                                // slides left into place; when isAr() is true it starts on the
                                // left instead.
                                int posistion = AppHolder.getInstance().isAr() ? -DeviceUtil.dp2px(125) : DeviceUtil.dp2px(125);
                                mountsAnimator = ObjectAnimator.ofFloat(rlConing, "translationX", posistion, 0);
                                mountsAnimator.setDuration(300);
                                mountsAnimator.start();
                                mountsAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        rlConing.clearAnimation();
                                    }
                                });
                            });
                    // Registered so startAnimatable and stopAnim can cancel the pending delay.
                    mCompositeDisposable.add(dis);
                }

                @Override
                public void onError() {
                    Tip.show(R.string.animation_failed);
                    // A failed parse drops the head directly and moves on, without calling
                    // stopAnim as the finish path does.
                    removeRoomUserList();
                    play();
                }
            });
        } catch (Exception e) {
            // Any exception here, such as a null parser after destroy, stops the current
            // animation, drops the head and tries the next user.
            e.printStackTrace();
            stopAnim(0, false);
            play();
        }
    }

    private void removeRoomUserList() {
        clearBitmaps();
        // Removes only the head; an empty list is left alone.
        if (roomUserList.size() > 0) {
            roomUserList.remove(0);
        }
    }

    public void destroy() {
        parser = null;
        clearBitmaps();
        // Passing true clears the whole queue, so nothing is left to play.
        stopAnim(0, true);
    }

    public void stopAnim(int num, boolean roomUsers) {
        if (mountsAnimator != null) {
            mountsAnimator.cancel();
        }
        // true empties the whole queue; false keeps it, and only the head is dropped below.
        if (roomUsers) {
            roomUserList.clear();
        }
        mCompositeDisposable.clear();
        ivMounts.stopAnimation();
        ivMounts.clearAnimation();
        setVisibility(GONE);
        // After a full clear the list is already empty and this removes nothing.
        removeRoomUserList();
    }

    private void clearBitmaps() {
    }

    /**
     * Gives empty bodies for pause, repeat and step, and leaves onFinished unimplemented, so
     * initView only has to override that one.
     */
    private abstract class SimpleSVGACallback implements SVGACallback {

        @Override
        public void onPause() {

        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int frame, double percentage) {

        }
    }
}
