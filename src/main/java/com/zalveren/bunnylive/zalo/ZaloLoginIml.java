/*
 * Connects Zalo OAuth login to the app's ThirdLoginListener. When OAuth completes, it keeps the
 * returned code and requests the profile. The profile's id, name, a gender code and the picture
 * URL then go to the listener, together with that code. The SDK only sees activity results that
 * the host forwards through onActivityResult. Auth errors and protect-account messages appear as
 * alert dialogs on the held Activity.
 */
package com.zalveren.bunnylive.zalo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.third.login.ThirdLoginListener;
import com.zing.zalo.zalosdk.oauth.OAuthCompleteListener;
import com.zing.zalo.zalosdk.oauth.OauthResponse;
import com.zing.zalo.zalosdk.oauth.ValidateOAuthCodeCallback;
import com.zing.zalo.zalosdk.oauth.ZaloOpenAPICallback;
import com.zing.zalo.zalosdk.oauth.ZaloSDK;
import com.zing.zalo.zalosdk.oauth.ZaloSDKApplication;
import com.zing.zalo.zalosdk.payment.direct.Utils;

import org.json.JSONObject;

public class ZaloLoginIml extends OAuthCompleteListener {

    private Activity ctx;
    private ThirdLoginListener thirdLoginListener;
    private String OauthCode;


    public ZaloLoginIml(Activity ctx) {
        this.ctx = ctx;
        // The SDK is wrapped around the application instance here, before any ZaloSDK.Instance
        // call made by this class.
        ZaloSDKApplication.wrap(AppHolder.getInstance());
    }

    @Override
    public void onSkipProtectAcc(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onProtectAccComplete(final int errorCode, final String message, final Dialog dialog) {
        if (errorCode == 0) {
            ZaloSDK.Instance.isAuthenticate(new ValidateOAuthCodeCallback() {
                @Override
                public void onValidateComplete(boolean validated, int errorCode,
                                               long userId, String message) {

                }
            });
            dialog.dismiss();
        }
        // This alert is shown for every errorCode, so a success still displays its message after
        // the dialog is dismissed.
        Utils.showAlertDialog(ctx, message, null);
    }

    @Override
    public void onAuthenError(int errorCode, String message) {
        // An alert appears only when an Activity is held and the message is non-empty, but the
        // superclass is notified either way.
        if (this.ctx != null) {
            if (!TextUtils.isEmpty(message)) {
                Utils.showAlertDialog(ctx, message, null);
            }
        }

        super.onAuthenError(errorCode, message);

    }

    @Override
    public void onGetOAuthComplete(OauthResponse response) {
        super.onGetOAuthComplete(response);
        // Stored before getProfile because the profile callback reads it and passes it to the
        // listener.
        OauthCode = response.getOauthCode();
        getProfile();

    }



    public void getProfile(){
        final  String[] fields = {"id", "birthday", "gender", "picture", "name"};
        ZaloSDK.Instance.getProfile(ctx, new ZaloOpenAPICallback() {

            @Override
            public void onResult(JSONObject profile) {
                // If picture.data.url, gender, id or name is missing, this throws, and the
                // listener is told of the failure.
                try {
                    JSONObject map = profile.getJSONObject("picture").getJSONObject("data");
                    // Gender is mapped to a code: "male" gives "1", "female" gives "0", and any
                    // other value, such as "unknown", keeps "2".
                    String sex = "2";
                    if (profile.getString("gender").equals("male"))
                        sex = "1";
                    else if (profile.getString("gender").equals("female"))
                        sex = "0";
                    if (thirdLoginListener != null) {
                        thirdLoginListener.onSuccess(profile.getString("id"), OauthCode, profile.getString("name"), sex, map.getString("url"), 0);
                    }
                } catch (Exception e) {
                    if (thirdLoginListener != null) {
                        thirdLoginListener.onFail(e.toString());
                    }
                }

            }

        }, fields);
    }

    public void setThirdLoginListener(ThirdLoginListener thirdLoginListener) {
        this.thirdLoginListener = thirdLoginListener;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Without this forwarding the SDK never receives the login activity's result, so the OAuth
        // callbacks above do not fire.
        ZaloSDK.Instance.onActivityResult(this.ctx, requestCode, resultCode, data);
    }
}
