// Stand-in for Google Mobile Ads (play-services-ads not served): there is no ad service, so initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
