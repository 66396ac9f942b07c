// Stand-in for Zalo SDK 2.x ZaloOpenAPICallback (not served).
package com.zing.zalo.zalosdk.oauth;

import org.json.JSONObject;

public interface ZaloOpenAPICallback {
    void onResult(JSONObject data);
}
