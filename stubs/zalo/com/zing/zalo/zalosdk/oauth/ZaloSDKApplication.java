// Stand-in for Zalo SDK 2.x ZaloSDKApplication (not served): nothing to hook into the application here.
package com.zing.zalo.zalosdk.oauth;

import android.app.Application;

public class ZaloSDKApplication {

    private ZaloSDKApplication() {
    }

    public static void wrap(Application application) {
    }
}
