// Stand-in for Google Mobile Ads AdSize (play-services-ads not served): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /** Full width; the height follows the screen. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner of the given width whose height follows the screen. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, -2);
    }
}
