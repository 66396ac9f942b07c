/*
 * Holds one process-wide in-memory bitmap cache keyed by string, capped at 2 MB of pixel data and
 * created lazily with double-checked locking on a volatile field. put never replaces an existing
 * entry, so a new bitmap under a cached key is dropped.
 */
package com.zalveren.bunnylive.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.zalveren.bunnylive.manager.TaskManager;

public class LruCacheUtil {

    private static volatile LruCacheUtil lruCacheUtil;
    private LruCache<String, Bitmap> mMemoryCache;

    public static LruCacheUtil getInstance() {
        if (lruCacheUtil == null) {
            synchronized (TaskManager.class) {
                if (lruCacheUtil == null) {
                    lruCacheUtil = new LruCacheUtil();
                }
            }
        }
        return lruCacheUtil;
    }

    private LruCacheUtil() {
        // 2 MB
        int cacheSize = 2 * 1024 * 1024;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizes entries in bytes, so the cap counts bytes: a 100×100 ARGB_8888 bitmap has
                // 400-byte rows, 40,000 bytes in all, and about 52 such bitmaps fit.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public void put(String key, Bitmap bitmap) {
        if (get(key) == null && bitmap != null)
            mMemoryCache.put(key, bitmap);
    }

    public Bitmap get(String key) {
        return mMemoryCache.get(key);
    }
}
