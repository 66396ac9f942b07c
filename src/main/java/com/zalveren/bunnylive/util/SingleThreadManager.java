/*
 * Lazily creates one process-wide single-thread executor behind a double-checked singleton. The
 * executor field is static and is set only by the private constructor, so getThreadPool returns
 * null until getInstance has run once.
 */
package com.zalveren.bunnylive.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleThreadManager {

    /**
     * volatile lets the unsynchronized first null check see a fully constructed instance.
     */
    private static volatile SingleThreadManager singleThreadManager;

    private static ExecutorService executorService;

    private SingleThreadManager() {
        executorService = Executors.newSingleThreadExecutor();
    }

    public static SingleThreadManager getInstance() {
        if (singleThreadManager == null) {
            synchronized (SingleThreadManager.class) {
                if (singleThreadManager == null) {
                    singleThreadManager = new SingleThreadManager();
                }
            }
        }
        return singleThreadManager;
    }

    public static ExecutorService getThreadPool() {
        return executorService;
    }

}
