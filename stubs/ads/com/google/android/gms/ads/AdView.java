// Stand-in for Google Mobile Ads AdView (play-services-ads not served): a plain, empty banner view; no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** There is no ad service: the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }

    /** No ad was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
