// Stand-in for Zalo SDK 2.x OpenAPIService (not served): there is no Zalo app or service, so a share reports done.
package com.zing.zalo.zalosdk.oauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OpenAPIService {

    private static final OpenAPIService instance = new OpenAPIService();

    private OpenAPIService() {
    }

    public static OpenAPIService getInstance() {
        return instance;
    }

    public void shareMessage(Context context, FeedData feedData, ZaloPluginCallback callback) {
        String link = feedData.getLink() == null ? "" : feedData.getLink();
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(true, 0, "", link));
    }
}
