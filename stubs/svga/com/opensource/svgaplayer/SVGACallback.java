// Stand-in for SVGAPlayer's SVGACallback (library not served): playback events of the stand-in SVGAImageView.
package com.opensource.svgaplayer;

/**
 * Only onFinished must be written; the app also passes a bare finish handler (a method
 * reference) as a callback.
 */
public interface SVGACallback {

    default void onPause() {
    }

    void onFinished();

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
