// Stand-in for Zalo SDK 2.x ValidateOAuthCodeCallback (not served).
package com.zing.zalo.zalosdk.oauth;

public interface ValidateOAuthCodeCallback {
    void onValidateComplete(boolean validated, int errorCode, long userId, String message);
}
