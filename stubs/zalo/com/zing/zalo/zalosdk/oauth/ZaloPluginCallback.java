// Stand-in for Zalo SDK 2.x ZaloPluginCallback (not served).
package com.zing.zalo.zalosdk.oauth;

public interface ZaloPluginCallback {
    void onResult(boolean isSuccess, int errorCode, String message, String data);
}
