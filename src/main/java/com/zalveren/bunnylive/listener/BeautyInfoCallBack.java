package com.zalveren.bunnylive.listener;

import com.zalveren.bunnylive.model.AnchorBeautyType;

/**
 * Receives the anchor's beauty settings to apply, e.g. the ones restored when the beauty panel
 * is cancelled.
 */
public interface BeautyInfoCallBack {
    void setAnchorBeautyType(AnchorBeautyType anchorBeautyType);
}
