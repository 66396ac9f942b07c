package com.zalveren.bunnylive.util;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPoolUtils {

    private SoundPool soundPool;
    private int soundID;

    /**
     * Each call loads the file again. The listener is replaced each time and plays the sample
     * that finished loading; loop goes to SoundPool as given.
     */
    public void playPath(String soundPath, int loop) {
        if (soundPool == null) {
            // SoundPool.Builder needs API 21. Older versions use the constructor with 10 streams
            // on the music stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                soundPool = new SoundPool.Builder().setMaxStreams(10).build();
            } else {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
            }
        }
        soundID = soundPool.load(soundPath, 1);
        soundPool.setOnLoadCompleteListener((soundPool, i, i1) -> soundPool.play(i, 1, 1, 1, loop, 1));
    }

}
