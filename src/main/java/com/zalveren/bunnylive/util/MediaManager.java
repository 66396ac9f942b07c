/*
 * Plays one sound resource at a time through a single shared MediaPlayer; starting a new sound
 * stops and releases the previous one. The completion and error handlers release the player and
 * clear the shared field, and the optional listener is told when playback completes, which a
 * looping sound never does.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class MediaManager {

    private static MediaPlayer mPlayer;

    public static void playSound(Context context, boolean isRepeat, int resId, final OnFinishListener listener) {
        try {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.reset();
                mPlayer.release();
                mPlayer = null;
            }
            // MediaPlayer.create returns null when it cannot load the resource; the exception on
            // the next call is caught and ends in release.
            mPlayer = MediaPlayer.create(context, resId);
            mPlayer.setLooping(isRepeat);
            // Clears the field only if it still points at this player, so an error from an old
            // player cannot drop a newer one; returning true marks the error handled so the
            // completion handler does not also run.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                mp.release();
                if (mPlayer == mp) {
                    mPlayer = null;
                }
                return true;
            });
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(mediaPlayer -> {
                mPlayer.reset();
                mPlayer.release();
                mPlayer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            });
            mPlayer.start();
        } catch (Exception e) {
            release();
        }
    }

    public static void stop() {
        // Acts only while playing; a paused player stays held until release or the next playSound.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
