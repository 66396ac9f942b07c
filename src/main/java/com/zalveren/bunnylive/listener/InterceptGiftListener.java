package com.zalveren.bunnylive.listener;

import com.zalveren.bunnylive.model.Gift;

/**
 * Told which gift the user chose to send as an intercept gift.
 */
public interface InterceptGiftListener {
    void onInterceptGiftListener(Gift gift);
}
