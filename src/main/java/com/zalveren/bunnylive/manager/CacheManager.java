package com.zalveren.bunnylive.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.SingleThreadManager;
import com.zalveren.bunnylive.util.Tip;

/**
 * Clears the image caches (Glide and Fresco, memory and disk). Downloaded gifts, games and other
 * files the app keeps track of stay.
 */
public class CacheManager {
    private static volatile CacheManager cacheManager;
    private final Context context;

    private CacheManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CacheManager getCacheManager(Context context) {
        if (cacheManager == null) {
            synchronized (CacheManager.class) {
                if (cacheManager == null) cacheManager = new CacheManager(context);
            }
        }
        return cacheManager;
    }

    /**
     * Memory caches are cleared at once on the main thread; Glide's disk cache is cleared on the
     * single worker thread, and the clear_success tip shows when that is done.
     */
    public void clearCache() {
        Glide.get(context).clearMemory();
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearCaches();
        }
        SingleThreadManager.getInstance();
        SingleThreadManager.getThreadPool().execute(() -> {
            Glide.get(context).clearDiskCache();
            new Handler(Looper.getMainLooper()).post(() -> Tip.show(R.string.clear_success));
        });
    }
}
