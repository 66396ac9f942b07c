package com.zalveren.bunnylive.listener;

import android.view.View;

/**
 * Tap on a photo; x and y are the tap position relative to the photo.
 */
public interface PhotoViewClickListener {
    void onPhotoTap(View view, float x, float y);
}
