/*
 * Plays emoji animations one at a time, with later emojis waiting in a first-in, first-out queue.
 * addEmoji either starts playback or queues the emoji. playEmoji decodes the SVGA from the emoji's
 * URL; once it is decoded, a 6-second timer starts and a single loop plays. When the animation
 * finishes, the callback cancels the timer and posts delayStop after 500 ms. The timer, a decode
 * error or a bad URL also reach delayStop, which hides the view and starts the next queued emoji.
 * playSvga and playNetSvga bypass the queue, the timer and the isShowing flag.
 */
package com.zalveren.bunnylive.voice.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalveren.bunnylive.listener.SimpleSVGACallback;
import com.zalveren.bunnylive.voice.entity.Emoji;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EmojiWebpView extends SVGAImageView {

    /**
     * Pending emojis in arrival order: addEmoji appends at the tail and hasNextEmoji removes from
     * the head.
     */
    private List<Emoji> emojiList = new LinkedList<>();
    /**
     * True from playEmoji until delayStop; while it is true, addEmoji queues instead of starting a
     * second animation.
     */
    private boolean isShowing;

    /**
     * Handle of the 6-second fallback timer; cancel disposes it so that it cannot end an emoji
     * that has already finished.
     */
    private Disposable disposable;

    /**
     * One shared Runnable that the finish callback posts, so delayStop runs 500 ms after the
     * animation ends.
     */
    Runnable emojiRunnable = this::delayStop;
    private SVGAParser svgaParser;
    private Typeface tf;
    private VoiceSimpleSVGACallback svgaCallback;
    private Emoji currEmoji;

    public EmojiWebpView(Context context) {
        this(context, null);
    }

    public EmojiWebpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiWebpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        svgaParser = new SVGAParser(getContext());
        // Loaded once and reused for every number drawn by getSVGADynamicEntity.
        tf = Typeface.createFromAsset(getContext().getAssets(), "font_emoji.ttf");
    }


    public void addEmoji(Emoji emoji) {
        // A null emoji is dropped without being queued.
        if (emoji == null) return;
        if (isShowing) {
            emojiList.add(emoji);
        } else {
            playEmoji(emoji);
        }
    }

    public void clearEmoji() {
        emojiList.clear();
    }

    private void playEmoji(Emoji emoji) {
        isShowing = true;
        setVisibility(VISIBLE);
        if (svgaCallback == null) {
            svgaCallback = new VoiceSimpleSVGACallback();
        }
        // The callback is attached again on each play because delayStop drops the reference, so a
        // fresh instance is created here.
        setCallback(svgaCallback);
        currEmoji = emoji;
        setSvgaAnim(emoji.getEmojiSvga());
    }

    private Emoji hasNextEmoji() {
        if (emojiList != null && emojiList.size() > 0) {
            return emojiList.remove(0);
        }
        return null;
    }

    private void setSvgaAnim(String url) {
        URL mUrl = null;
        try {
            mUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL ends this emoji at once, so the queue keeps moving.
        if (mUrl == null) {
            delayStop();
            return;
        }

        svgaParser.decodeFromURL(mUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                //开始播放动画
                time();
                SVGADrawable drawable = new SVGADrawable(videoItem, getSVGADynamicEntity());
                setImageDrawable(drawable);
                setLoops(1);
                startAnimation();
            }

            @Override
            public void onError() {
                // On a decode error, any running timer is disposed before the queue advances.
                cancel();
                delayStop();
            }
        });

    }

    public void playSvga(String url, final int type) {
        svgaParser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem, getSVGADynamicEntity());
                setImageDrawable(drawable);
                // Type 0 or 1 loops forever; any larger type plays once. For example, type 2 gives
                // 1 loop.
                setLoops(type <= 1 ? Integer.MAX_VALUE : 1);
                setClearsAfterStop(false);
                startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    public void playNetSvga(final Emoji emoji) {
        currEmoji = emoji;
        URL mUrl = null;
        try {
            // An empty URL returns without decoding, although currEmoji has already been replaced.
            if (emoji.getEmojiSvga().isEmpty()) return;
            mUrl = new URL(emoji.getEmojiSvga());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (mUrl == null) {
            return;
        }

        svgaParser.decodeFromURL(mUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                //开始播放动画
                SVGADrawable drawable = new SVGADrawable(videoItem, getSVGADynamicEntity());
                setImageDrawable(drawable);
                setLoops(emoji.getType() > 1 ? 1 : Integer.MAX_VALUE);
                setClearsAfterStop(false);
                // Reads currEmoji when decoding completes, which is the emoji passed to the latest
                // call. The first play animates and marks the emoji static; a later call with the
                // same Emoji object and a type other than 1 jumps to the last frame without
                // animating.
                if (currEmoji.isStatic() && currEmoji.getType() != 1) {
                    stepToPercentage(100, false);
                } else {
                    startAnimation();
                    currEmoji.setStatic(true);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private SVGADynamicEntity getSVGADynamicEntity() {
        //设置动态文字信息
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        // With no current emoji, the entity carries no dynamic text.
        if (currEmoji == null) return dynamicEntity;
        // nums must hold at least three values; they fill the SVGA text slots number1, number2 and
        // number3 in black at size 33 with the loaded typeface.
        int[] nums = currEmoji.getNums();

        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(33);
        mTextPaint.setTypeface(tf);
        dynamicEntity.setDynamicText(String.valueOf(nums[0]), mTextPaint, "number1");
        dynamicEntity.setDynamicText(String.valueOf(nums[1]), mTextPaint, "number2");
        dynamicEntity.setDynamicText(String.valueOf(nums[2]), mTextPaint, "number3");
        return dynamicEntity;
    }


    /**
     * Ends the current emoji: clears the image, hides the view, and resets isShowing and the
     * callback. It then plays the head of the queue if there is one, which shows the view again.
     */
    private void delayStop() {
        setImageDrawable(null);
        setVisibility(GONE);
        isShowing = false;
        svgaCallback = null;
        Emoji emoji = hasNextEmoji();
        if (emoji != null) {
            playEmoji(emoji);
        }
    }

    private void time() {
        // Fallback for animations that never report finishing: after 6 seconds, on the main
        // thread, the animation is stopped and the queue advances.
        disposable = Observable.timer(6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    stopAnimation();
                    delayStop();
                });
    }

    private void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    private class VoiceSimpleSVGACallback implements SimpleSVGACallback {

        @Override
        public void onFinished() {
            // Cancelling first stops this emoji's timer from firing later and ending the next
            // emoji early.
            cancel();
            postDelayed(emojiRunnable, 500);
        }
    }

}
