/*
 * Wraps Facebook login and reports the outcome to a ThirdLoginListener. The constructor
 * initialises the SDK and a CallbackManager, and btnRegister registers a login callback through
 * that manager. The host activity must pass its results to onActivityResult so the manager can
 * deliver them. On success the access token is kept and getLoginInfo asks the Graph API for the
 * user's profile, then reports id, token, name and gender to the listener; cancel and error map to
 * onCancel and onFail.
 */
package com.zalveren.bunnylive.facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.zalveren.bunnylive.third.login.ThirdLoginListener;

import org.json.JSONObject;

public class FaceBookLoginIml {

    private ThirdLoginListener thirdLoginListener;
    private Context context;
    CallbackManager callbackManager;
    private AccessToken accessToken;

    public FaceBookLoginIml(Context context) {
        this.context = context;
        initFaceBook();
    }

    private void initFaceBook() {
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        // callbackManager links onActivityResult to the callback registered in btnRegister.
        callbackManager = CallbackManager.Factory.create();
    }


    public void setThirdLoginListener(ThirdLoginListener thirdLoginListener) {
        this.thirdLoginListener = thirdLoginListener;
    }

    /**
     * The request runs asynchronously. The listener is called only when the Graph response brings
     * a non-null object, so a request that returns no object reports nothing.
     */
    public void getLoginInfo(AccessToken accessToken) {

        GraphRequest request = GraphRequest.newMeRequest(accessToken, (JSONObject object, GraphResponse response) -> {
            if (object != null) {
                // optString returns an empty string for a missing key, so absent fields reach the
                // listener as empty strings.
                String openId = object.optString("id");
                String name = object.optString("name");
                String sex = object.optString("gender");
                String email = object.optString("email");
                JSONObject object1 = object.optJSONObject("picture");
                JSONObject object2 = object1.optJSONObject("data");
                String photo = object2.optString("url");
                String lang = object.optString("locale");
                if (thirdLoginListener != null) {
                    // The fifth and sixth arguments are always an empty string and 0.
                    thirdLoginListener.onSuccess(openId, accessToken.getToken(), name, sex, "", 0);
                }
            }
        });
        Bundle bundle = new Bundle();
        // Asks for the listed profile fields, although the callback uses only some of them.
        bundle.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,first_name,last_name");
        request.setParameters(bundle);
        request.executeAsync();
    }


    public void btnRegister(LoginButton loginButton) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                accessToken = loginResult.getAccessToken();
                getLoginInfo(accessToken);
            }

            @Override
            public void onCancel() {
                // Each outcome is reported only if a listener has been set by that time.
                if (thirdLoginListener != null) {
                    thirdLoginListener.onCancel();
                }

            }

            @Override
            public void onError(FacebookException exception) {
                if (thirdLoginListener != null) {
                    // The exception's toString text is passed on as the failure message.
                    thirdLoginListener.onFail(exception.toString());
                }

            }
        });
    }



    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so it clears the current Facebook login through the LoginManager singleton,
     * whichever instance started that login.
     */
    public static void logout() {
        LoginManager.getInstance().logOut();
    }

}
