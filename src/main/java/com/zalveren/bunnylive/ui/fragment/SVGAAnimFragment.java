/*
 * Plays full-screen SVGA gift animations one at a time and then removes itself. The first gift
 * comes from the fragment arguments, and gifts added later through putGift wait in a first-in,
 * first-out queue. For each gift, the sender and receiver avatars are downloaded as circle-cropped
 * bitmaps and the SVGA file is parsed from the gift URL. The avatars are then injected into the
 * animation's image slots and it plays once. When playback ends or any step fails, onSVAGFinished
 * either starts the next queued gift or removes the fragment through its manager.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.ui.fragment.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalveren.bunnylive.databinding.SvgaAnimFragmentBinding;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.SVGAGift;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.voice.activity.VoiceActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * svg动画处理,只运行一次
 */

public class SVGAAnimFragment extends BaseFragment {

    private SvgaAnimFragmentBinding mBinding;

    /**
     * Created once in onCreate and reused to parse every gift in the queue.
     */
    private SVGAParser mSVGAParser;
    /**
     * Gift being shown now; replaced with the head of the queue each time an animation ends.
     */
    private SVGAGift mCurrentGift;

    /**
     * Gifts waiting to play, in arrival order.
     */
    private List<SVGAGift> mCocosGifts = new ArrayList<>();

    /**
     * Wraps the gift in an SVGAGift parcelable so the fragment can be rebuilt from its arguments.
     */
    public static SVGAAnimFragment getInstance(Gift gift) {
        SVGAAnimFragment fragment = new SVGAAnimFragment();
        Bundle args = new Bundle();
        args.putParcelable(gift.getClass().getSimpleName(), new SVGAGift(gift));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCurrentGift = arguments.getParcelable(Gift.class.getSimpleName());
        }
        mSVGAParser = new SVGAParser(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = SvgaAnimFragmentBinding.inflate(inflater, container, false);
        // Only onFinished is acted on; with setLoops(1) it fires after the single play and
        // advances the queue.
        mBinding.ivSvga.setCallback(new SimpleSVGACallback() {
            @Override
            public void onFinished() {
                onSVAGFinished();
            }
        });
        // Requires arguments built by getInstance, since downHeadIcon reads the avatar URLs from
        // mCurrentGift.
        downHeadIcon(mCurrentGift);
        return mBinding.getRoot();
    }

    private void playAnim(Bitmap fromHead, Bitmap toHead) {
        URL url;
        try {
            url = new URL(mCurrentGift.getUrl());
        } catch (MalformedURLException e) {
            // A malformed URL skips this gift exactly as if its animation had finished.
            onSVAGFinished();
            return;
        }
        mSVGAParser.parse(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // Parsing completes asynchronously; if the fragment was detached meanwhile nothing
                // is shown and the queue is not advanced.
                if (getActivity() == null)
                    return;
                SVGADynamicEntity dynamicEntity = getSVGADynamicEntity(fromHead, toHead);
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                mBinding.ivSvga.setImageDrawable(drawable);
                // One loop, so the finished callback fires once per gift.
                mBinding.ivSvga.setLoops(1);
                mBinding.ivSvga.startAnimation();
                onStarted(mCurrentGift);
            }

            @Override
            public void onError() {
                onSVAGFinished();
            }
        });
    }

    @NonNull
    private SVGADynamicEntity getSVGADynamicEntity(Bitmap fromHead, Bitmap toHead) {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        // fromHead fills the "righthead" slot and toHead the "lefthead" slot; a null bitmap leaves
        // that slot's built-in artwork.
        if (fromHead != null) {
            dynamicEntity.setDynamicImage(fromHead, "righthead");
        }
        if (toHead != null) {
            dynamicEntity.setDynamicImage(toHead, "lefthead");
        }
        return dynamicEntity;
    }

    private void downHeadIcon(@NonNull SVGAGift svag) {
        Observable<Bitmap> bm1 = downHead(svag.getFromHead()); //下载头像
        Observable<Bitmap> bm2 = downHead(svag.getToHead());

        // concat subscribes to the second download after the first completes, and buffer(2) packs
        // both bitmaps into one list. If either download fails, or the pair takes longer than 3
        // seconds, an empty list is emitted instead.
        Observable<List<Bitmap>> bitmaps = Observable.concat(bm1, bm2)
                .buffer(2)
                .timeout(3, TimeUnit.SECONDS)
                .onErrorReturnItem(new ArrayList<>())
                .doOnNext(bitmaps1 -> {
                    // Pads to two entries so get(0) and get(1) never go out of range; e.g. after a
                    // timeout the empty list becomes [null, null] and the animation plays without
                    // avatars.
                    while (bitmaps1.size() < 2) {
                        bitmaps1.add(null);
                    }
                });

        // playAnim is observed on the main thread because it touches views.
        addDisposable(bitmaps.observeOn(AndroidSchedulers.mainThread()).subscribe(bitmaps1 -> playAnim(bitmaps1.get(0), bitmaps1.get(1))));
    }

    /**
     * Runs once playback has started. It posts the gift as a chat entry to whichever host activity
     * type is showing, then shows the big-gift banner for the current gift.
     */
    public void onStarted(SVGAGift content) {
        Chat chat = new Chat(content);
        FragmentActivity activity = getActivity();
        if (activity instanceof RoomActivity) {     //加入公共聊天列表
            ((RoomActivity) activity).addPublicChat(chat);
        } else if (activity instanceof VoiceActivity) {
            ((VoiceActivity) activity).addBigGiftChat(chat);
        }
        mBinding.rlBigGiftLayout.setVisibility(View.VISIBLE);
        mBinding.rlBigGiftLayout.showBigGift(mCurrentGift);
    }

    /**
     * Queued gifts play in order, each after the current animation finishes.
     */
    public void putGift(Gift gift) {
        mCocosGifts.add(new SVGAGift(gift));
    }

    @NonNull
    private Observable<Bitmap> downHead(String url) {
        // submit() returns a future whose get() blocks, so fromFuture is subscribed on the io
        // scheduler.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        requestBuilder.load(url);
        return Observable
                .fromFuture(requestBuilder.apply(new RequestOptions().circleCrop()).submit())
                .subscribeOn(Schedulers.io());
    }

    private void onSVAGFinished() {
        // After detach there is no host to continue the queue or to remove the fragment from.
        if (getActivity() == null)
            return;

        if (mCocosGifts.size() > 0) {
            // Takes the oldest queued gift and restarts the download-parse-play cycle.
            mCurrentGift = mCocosGifts.remove(0);
            downHeadIcon(mCurrentGift);
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            if (null != fragmentManager) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(this);
                // Allowing state loss lets the fragment remove itself even after the host has
                // saved its state.
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }


    /**
     * No-op callback, so an anonymous subclass overrides only the events it needs.
     */
    private class SimpleSVGACallback implements SVGACallback {

        @Override
        public void onPause() {
        }

        @Override
        public void onFinished() {
        }

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int frame, double percentage) {
        }
    }
}
