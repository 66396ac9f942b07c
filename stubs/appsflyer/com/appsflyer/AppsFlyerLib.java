// Stand-in for the AppsFlyer SDK 5.x (not served): logs events instead of sending them; no attribution data ever arrives.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private boolean tracking;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void startTracking(Application application) {
        tracking = true;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (tracking) {
            Log.d(TAG, eventName + " " + eventValues);
        }
    }

    public void setAndroidIdData(String androidId) {
    }

    public void setImeiData(String imei) {
    }
}
