/*
 * Plays mount entrance animations that are queued through setInfo as MountsInfo and RoomUser
 * pairs. Each animation is an SVGA file or an mp4 video, shown with the entering user's avatar,
 * nickname and a reminder line. Type 1, the default, plays each item once, removing it from both
 * queues, and moves on after a finish or an error; it dismisses when the queue is empty. Type 2
 * shows the close button, loops the SVGA, keeps the current item at the head of the queue, and
 * clears both queues on dismiss. isPlaying lets onResume start playback only when nothing is
 * already running. The window takes no focus and passes touches on to the activity.
 */
package com.zalveren.bunnylive.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.DialogPlayMountsBinding;
import com.zalveren.bunnylive.listener.SimpleSVGACallback;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingDialogFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;

public class MountsPlayDialog extends BaseBindingDialogFragment<DialogPlayMountsBinding> {
    /**
     * Set to true once an SVGA finishes parsing or a video starts, and set back to false when the
     * queue runs out or a type 2 dialog is dismissed.
     */
    private boolean isPlaying;
    private final int mType;
    private SVGAParser mSVGAParser;
    /**
     * This queue and mUserQueue are filled in pairs by setInfo; play removes a user for each info
     * in type 1 so the pairs stay aligned.
     */
    private final LinkedList<MountsInfo> mQueue = new LinkedList<>();
    private final LinkedList<RoomUser> mUserQueue = new LinkedList<>();

    public MountsPlayDialog() {
        this(1);
    }

    public MountsPlayDialog(int type) {
        this.mType = type;
    }

    @Override
    protected void findView() {
        super.findView();
        // The parser is created with the views and nulled in onDestroyView, after which play
        // returns early for SVGA items.
        mSVGAParser = new SVGAParser(getContext());
    }

    @Override
    protected void initView() {
        mBinding.videoPlayer.setVideoMaskIsLeft(true);
        if (mType == 1) {
            mBinding.ivClose.setVisibility(View.GONE);
            mBinding.ivSvga.setLoops(1);
        } else {
            mBinding.ivClose.setVisibility(View.VISIBLE);
            // A loop count of 0 makes the SVGA view repeat without end, so onFinished does not
            // advance type 2.
            mBinding.ivSvga.setLoops(0);
        }
    }

    private void play(MountsInfo info) {
        if (info == null) return;
        String animation = info.getEnterCartoon();
        // A URL that is empty or ends in anything other than .svga or .mp4 (for example ".gif") is
        // skipped. Type 1 drops the paired user and tries the next item; type 2 just returns and
        // leaves the dialog as it is.
        if (TextUtils.isEmpty(animation) || !(animation.endsWith(".svga") || animation.endsWith(".mp4"))) {
            if (mType == 1) {
                if (!mUserQueue.isEmpty()) mUserQueue.pop();
                playNext();
            }
            return;
        }
        if (animation.endsWith(".svga")) {
            mBinding.ivSvga.setVisibility(View.VISIBLE);
            mBinding.videoPlayer.setVisibility(View.GONE);
            URL url = null;
            try {
                url = new URL(animation);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (mSVGAParser == null) return;
            // isPlaying is set only after parsing completes. On error type 1 moves to the next item,
            // while for other types it stays false, so the next onResume plays again.
            mSVGAParser.parse(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // Guards against the parse callback arriving after the binding is gone.
                    if (mBinding == null) return;
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mBinding.ivSvga.setImageDrawable(drawable);
                    mBinding.ivSvga.stepToFrame(1, false);
                    mBinding.ivSvga.startAnimation();
                    isPlaying = true;
                }

                @Override
                public void onError() {
                    if (mBinding == null) return;
                    if (mType == 1) {
                        playNext();
                    }
                }
            });
        } else if (animation.endsWith(".mp4")) {
            mBinding.ivSvga.setVisibility(View.GONE);
            mBinding.videoPlayer.setVisibility(View.VISIBLE);
            mBinding.videoPlayer.setVideoPath(animation);
            mBinding.videoPlayer.start();
            isPlaying = true;
        }
        // The user header is filled at once, before an SVGA finishes parsing. Type 2 peeks at the
        // first user so every replay shows the same person; type 1 removes that user.
        if (mUserQueue.isEmpty()) return;
        RoomUser user;
        if (mType == 2) {
            user = mUserQueue.getFirst();
        } else {
            user = mUserQueue.pop();
        }

        if (user != null) {
            GlideImageLoader.load(user.getPhoto(), mBinding.ivHead);
            mBinding.tvName.setText(user.getNickname());
            mBinding.tvContent.setText(String.format(getString(R.string.appoint_mounts_reminder), info.getName()));
        }
    }


    /**
     * Used by the skip and error paths; it drains the queue the same way as the completion
     * handlers.
     */
    private void playNext() {
        if (mQueue.isEmpty()) {
            isPlaying = false;
            dismiss();
        } else {
            play(mQueue.pop());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Only type 2 keeps items queued while playing, so it empties both queues here; a later
        // show then starts from whatever setInfo adds afterwards.
        if (mType == 2) {
            mQueue.clear();
            mUserQueue.clear();
            isPlaying = false;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // Stops both players when the views go away, and nulls the parser so that any later SVGA
        // play call returns early.
        mBinding.ivSvga.stopAnimation(true);
        mSVGAParser = null;
        mBinding.videoPlayer.stop();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only enqueues and does not start playback. Playback begins in onResume when nothing is
     * playing, or continues from the completion handlers. With type 1, two calls made during a
     * running animation play in order after it ends.
     */
    public void setInfo(MountsInfo info, RoomUser user) {
        mQueue.addLast(info);
        mUserQueue.addLast(user);
    }

    @Override
    protected void initListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.ivSvga.setCallback(new SimpleSVGACallback() {
            @Override
            public void onFinished() {
                // Advances only for type 1; type 2's SVGA loops and is only left by dismissing.
                if (mType == 1) {
                    if (mQueue.isEmpty()) {
                        isPlaying = false;
                        dismiss();
                    } else {
                        play(mQueue.pop());
                    }
                }
            }
        });
        // For either type, an empty queue ends the dialog. Type 2's head item is never removed, so
        // its queue stays non-empty and the same video restarts.
        mBinding.videoPlayer.setOnCompletionListener(() -> {
            if (mQueue.isEmpty()) {
                isPlaying = false;
                dismiss();
            } else if (mType == 1) {
                play(mQueue.pop());
            } else {
                mBinding.videoPlayer.start();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With type 2, the first resume plays the head item but leaves it queued; with type 1 the
        // item is removed before playing.
        if (!isPlaying) {
            if (mQueue.isEmpty()) {
                dismiss();
                return;
            }
            if (mType == 2) {
                play(mQueue.getFirst());
            } else {
                play(mQueue.pop());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centres the window at full screen width, with its height wrapped to the content.
        setWindowAttr(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // pass touches through to the activity below
                getActivity().dispatchTouchEvent(event);
                // Returning false leaves the dialog itself with no reaction to the touch.
                return false;
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping outside the dialog does not cancel it; it closes only through dismiss.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // FLAG_NOT_FOCUSABLE lets key and input focus stay with the activity window behind
            // this overlay.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        return dialog;
    }
}
