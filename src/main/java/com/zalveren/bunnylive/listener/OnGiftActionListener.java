package com.zalveren.bunnylive.listener;

import com.zalveren.bunnylive.model.Gift;

/**
 * Actions of a gift panel.
 */
public interface OnGiftActionListener {
    void onGiftPanelViewHide(Gift gift);

    void sendGift(Gift gift);

    void showChargeActivity();
}
