package com.zalveren.bunnylive.listener;

import com.opensource.svgaplayer.SVGACallback;

/**
 * SVGACallback whose implementers write only onFinished.
 */
public interface SimpleSVGACallback extends SVGACallback {

    @Override
    default void onPause() {
    }

    @Override
    default void onRepeat() {
    }

    @Override
    default void onStep(int frame, double percentage) {
    }
}
