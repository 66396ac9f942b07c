/*
 * Holds one lazily created instance that links ScreenShotListenManager to a callback. The callback
 * receives a screenshot path. If the path is non-empty and the app is in the foreground, Luban
 * compresses the image and the output path is passed to Statistics.screenShot. A static flag makes
 * repeated starts register only one listener and makes a stop without a start do nothing.
 */
package com.zalveren.bunnylive.util;

import android.text.TextUtils;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.manager.ScreenShotListenManager;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ScreenShotUtils {
    /**
     * volatile lets the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile ScreenShotUtils screenShotUtils;
    private static ScreenShotListenManager screenShotListenManager;
    private static boolean isHasScreenShotListener;

    public static ScreenShotUtils getInstance() {
        if (screenShotUtils == null) {
            synchronized (ScreenShotUtils.class) {
                if (screenShotUtils == null) {
                    screenShotUtils = new ScreenShotUtils();
                    // The manager is created once, with the application holder, inside the same
                    // lock as the instance.
                    screenShotListenManager = ScreenShotListenManager.newInstance(AppHolder.getInstance());
                }
            }
        }
        return screenShotUtils;
    }

    public void startScreenShotListen() {
        if (!isHasScreenShotListener && screenShotListenManager != null) {
            screenShotListenManager.setListener(s -> {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                uploadImageFile(s);
            });
            screenShotListenManager.startListen();
            isHasScreenShotListener = true;
        }
    }

    public void stopScreenShotListen() {
        if (isHasScreenShotListener && screenShotListenManager != null) {
            screenShotListenManager.stopListen();
            isHasScreenShotListener = false;
        }
    }

    private void uploadImageFile(String imagePath) {
        // Screenshots reported while the app is in the background are skipped.
        if (!AppHolder.getInstance().isFront()) {
            return;
        }
        // launch compresses on a background thread. Images of 100 KB or less are not compressed,
        // empty paths are filtered out, and errors are ignored.
        Luban
                .with(AppHolder.getInstance())
                .load(imagePath)
                .ignoreBy(100)
                .filter(s -> !TextUtils.isEmpty(s))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Statistics.screenShot(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
}
