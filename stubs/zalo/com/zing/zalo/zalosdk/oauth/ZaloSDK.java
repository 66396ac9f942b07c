// Stand-in for Zalo SDK 2.x ZaloSDK (not served): sign-in hands the listener a stand-in account, with no network and no check.
package com.zing.zalo.zalosdk.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * authenticate() signs in the stand-in account at once; getProfile() answers with that account's
 * profile, holding each requested field. Answers arrive on the main thread.
 */
public enum ZaloSDK {
    Instance;

    static final long USER_ID = 1000000001L;
    static final String USER_NAME = "Zalo user";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean authenticated;

    public void authenticate(Activity activity, LoginVia loginVia, OAuthCompleteListener listener) {
        authenticated = true;
        OauthResponse response = new OauthResponse("standin-oauth-code-" + USER_ID);
        mainHandler.post(() -> listener.onGetOAuthComplete(response));
    }

    public void unauthenticate() {
        authenticated = false;
    }

    public void isAuthenticate(ValidateOAuthCodeCallback callback) {
        boolean validated = authenticated;
        mainHandler.post(() -> callback.onValidateComplete(validated, validated ? 0 : -1,
                validated ? USER_ID : 0, validated ? "" : "not authenticated"));
    }

    public void getProfile(Context context, ZaloOpenAPICallback callback, String[] fields) {
        JSONObject profile = new JSONObject();
        try {
            if (!authenticated) {
                profile.put("error", -1).put("message", "not authenticated");
            } else {
                for (String field : fields) {
                    switch (field) {
                        case "id":
                            profile.put("id", String.valueOf(USER_ID));
                            break;
                        case "name":
                            profile.put("name", USER_NAME);
                            break;
                        case "picture":
                            profile.put("picture", new JSONObject().put("data", new JSONObject().put("url", "")));
                            break;
                        default:
                            // No birthday or gender is known for the stand-in account.
                            profile.put(field, "");
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> callback.onResult(profile));
    }

    /** authenticate() answers by itself, so no activity result is awaited. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
