package com.zalveren.bunnylive.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Watches the media store for new images and reports those that are screenshots: taken after
 * startListen, at most 10 s before the change is seen, and with a screenshot word in the path.
 * Each path is reported once.
 */
public class ScreenShotListenManager {

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap"};

    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN};

    private static final long MAX_AGE_MS = 10 * 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> reportedPaths = new ArrayList<>();
    private OnScreenShotListener listener;
    private long startListenTime;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;

    private ScreenShotListenManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        startListenTime = System.currentTimeMillis();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
        startListenTime = 0;
        reportedPaths.clear();
    }

    /**
     * Looks at the newest image under the changed collection. A failed query (for example
     * without the storage permission) reports nothing.
     */
    private void handleMediaContentChange(Uri contentUri) {
        try (Cursor cursor = context.getContentResolver().query(contentUri, PROJECTION, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            long dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN));
            if (isScreenShot(path, dateTaken) && listener != null) {
                reportedPaths.add(path);
                listener.onShot(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isScreenShot(String path, long dateTaken) {
        if (path == null || reportedPaths.contains(path)) {
            return false;
        }
        if (dateTaken < startListenTime || System.currentTimeMillis() - dateTaken > MAX_AGE_MS) {
            return false;
        }
        String lowerPath = path.toLowerCase(Locale.US);
        for (String keyword : KEYWORDS) {
            if (lowerPath.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri contentUri;

        MediaObserver(Uri contentUri) {
            super(handler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(contentUri);
        }
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
