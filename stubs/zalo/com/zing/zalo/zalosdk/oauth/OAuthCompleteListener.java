// Stand-in for Zalo SDK 2.x OAuthCompleteListener (not served): sign-in callbacks; each does nothing unless overridden.
package com.zing.zalo.zalosdk.oauth;

import android.app.Dialog;

public class OAuthCompleteListener {

    public void onSkipProtectAcc(Dialog dialog) {
    }

    public void onProtectAccComplete(int errorCode, String message, Dialog dialog) {
    }

    public void onAuthenError(int errorCode, String message) {
    }

    public void onGetOAuthComplete(OauthResponse response) {
    }
}
