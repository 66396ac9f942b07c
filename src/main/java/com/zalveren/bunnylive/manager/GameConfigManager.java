/*
 * Downloads game packages as zip archives into an app cache directory and unpacks them there, with
 * one worker-pool task per download. downloadGames checks its three arguments and makes sure every
 * target path stays inside the base directory. It skips games whose gameCode folder already exists
 * and queues a DownFileRunnable for the rest. That task fetches the zip with OkHttpUtil and unzips
 * it into the afd folder. The manager is a lazily created singleton that holds the application
 * context.
 */
package com.zalveren.bunnylive.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.network.http.OkHttpUtil;
import com.zalveren.bunnylive.net.DownloadCallback;
import com.zalveren.bunnylive.util.FileUtil;
import com.zalveren.bunnylive.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GameConfigManager {
    private static volatile GameConfigManager gameConfigManager;
    private String gamePath;
    private Context context;
    private ThreadPoolExecutor threadPool;

    private GameConfigManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        gamePath = getGamePath();
        // The pool size is the CPU count clamped to 2..8: 1 core gives 2, 4 gives 4, and 12 gives
        // 8. Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in
        // the queue rather than spawning new threads.
        int corePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 8));
        threadPool = new ThreadPoolExecutor(corePoolSize, corePoolSize, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        // Lets idle workers exit after 30 seconds even though they are core threads.
        threadPool.allowCoreThreadTimeOut(true);
    }

    public static GameConfigManager getGameManager(Context context) {
        if (gameConfigManager == null)
            synchronized (GameConfigManager.class) {
                if (gameConfigManager == null) {
                    gameConfigManager = new GameConfigManager(context);
                }
            }
        return gameConfigManager;
    }

    public void downloadGames(String afd, String gameCode, String src) {
        if (TextUtils.isEmpty(afd) || TextUtils.isEmpty(gameCode) || TextUtils.isEmpty(src))
            return;

        Log.e("===", gamePath + File.separator + afd + File.separator + gameCode);
        File baseDir = new File(gamePath);
        File afdDir = new File(gamePath + File.separator + afd);
        File file = new File(gamePath + File.separator + afd + File.separator + gameCode);
        // afd and gameCode come from the caller; a value such as "../x" canonicalizes to a path
        // outside gamePath, and the request is dropped.
        if (!isInside(baseDir, afdDir) || !isInside(baseDir, file))
            return;

        // An existing gamePath/afd/gameCode entry means the game is already present, so nothing is
        // downloaded.
        if (file.exists())
            return;
        String fileName = gameCode + ".zip";

        file = new File(gamePath + File.separator + afd, fileName);
        if (!isInside(baseDir, file))
            return;

        // The third argument, afd, is stored in the runnable's fileName field, which then selects
        // the unzip folder.
        threadPool.execute(new DownFileRunnable(src, file.getAbsolutePath(), afd));

    }

    private static boolean isInside(File base, File file) {
        try {
            // Appending the separator makes the base itself and sibling paths such as "bunygame2"
            // fail the prefix test; a failed canonicalization also counts as outside.
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public String getGamePath() {
        if (Util.isLegal(gamePath))
            return gamePath;
        // Falls back to FileUtil's cache directory of type "bunygame" when Util.isLegal does not
        // accept the stored path; the constructor calls this before gamePath has been assigned.
        return FileUtil.getCacheFileByType(context, "bunygame").getAbsolutePath();
    }


    private class DownFileRunnable implements Runnable {
        private String url;
        private String fileName;
        private String destPath;

        DownFileRunnable(String url, String destPath, String fileName) {
            this.url = url;
            this.fileName = fileName;
            this.destPath = destPath;
        }

        @Override
        public void run() {
            OkHttpUtil.executeGet(url, new DownloadCallback(destPath, false) {
                @Override
                public void onResponse(boolean success, String path) {
                    // Only a successful download whose path ends in .zip is unpacked, into
                    // gamePath/afd/.
                    if (success && path.endsWith(".zip")) {
                        FileUtil.unzipFile(path, gamePath + File.separator + DownFileRunnable.this.fileName + File.separator);
                    }
                }

                @Override
                public void onProgress(int progress, long currentSize, long totalSize) {
                    // The super call keeps the base DownloadCallback's own progress handling.
                    super.onProgress(progress, currentSize, totalSize);
                    Log.e("===onProgress", "progress=" + progress + ",currentSize=" + currentSize + ",totalSize=" + totalSize);
                }
            });
        }
    }
}
