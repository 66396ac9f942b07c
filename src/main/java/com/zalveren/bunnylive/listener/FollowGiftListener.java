package com.zalveren.bunnylive.listener;

import com.zalveren.bunnylive.model.Gift;

/**
 * Told which gift the user chose to send to follow the anchor.
 */
public interface FollowGiftListener {
    void onFollowGiftListener(Gift gift);
}
