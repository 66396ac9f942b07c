/*
 * Wraps Google Sign-In through GoogleApiClient for one FragmentActivity. The constructor builds
 * options asking for email, a server auth code and an ID token for the default_web_client_id
 * string, then an auto-managed client. signIn starts the sign-in screen with requestCode; the
 * caller must pass the returned GoogleSignInResult to handleSignInResult, which forwards the
 * account to the ThirdLoginListener. setThirdLoginListener must run before that result arrives, or
 * a success is not forwarded.
 */
package com.zalveren.bunnylive.google;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.third.login.ThirdLoginListener;

public class GoogleLoginIml {
    public GoogleSignInOptions gso;
    public GoogleApiClient mGoogleApiClient;
    public GoogleApiClient.OnConnectionFailedListener listener;
    /**
     * The caller's onActivityResult must match this code to route the result to
     * handleSignInResult.
     */
    public int requestCode = 10;
    private FragmentActivity activity;
    private ThirdLoginListener thirdLoginListener;

    public GoogleLoginIml(FragmentActivity activity, GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.activity = activity;
        this.listener = failedListener;
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();
        // The true flag asks Google to force a code that can be exchanged for a refresh token.
        builder.requestServerAuthCode(activity.getString(R.string.default_web_client_id), true);
        builder.requestIdToken(activity.getString(R.string.default_web_client_id));
        gso = builder.build();
        onStop();

        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(activity);
        // Ties the client's connect and disconnect to the activity lifecycle and sends connection
        // failures to failedListener; onStop releases this with stopAutoManage.
        apiClientBuilder.enableAutoManage(activity, failedListener);
        apiClientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);

        mGoogleApiClient = apiClientBuilder.build();

    }

    public void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        activity.startActivityForResult(signInIntent, requestCode);
    }

    public void signOut() {
        try {
            // The sign-out status is ignored and any exception is swallowed.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(status -> {
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns "" on success and "-1" on failure. The listener receives the account id, the ID
     * token, null, "", the photo URL or "" when there is none, and 0.
     */
    public String handleSignInResult(GoogleSignInResult result) {
        boolean isSuccess = result.isSuccess();
        String returnString = "";
        if (isSuccess) {
            GoogleSignInAccount acc = result.getSignInAccount();
            if (thirdLoginListener != null) {
                thirdLoginListener.onSuccess(acc.getId(), acc.getIdToken(), null, "",
                        acc.getPhotoUrl() == null ? "" : acc.getPhotoUrl().toString(), 0);
            }
        } else {
            returnString = "-1";
        }
        return returnString;
    }

    public void setThirdLoginListener(ThirdLoginListener thirdLoginListener) {
        this.thirdLoginListener = thirdLoginListener;
    }

    public void onStop() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.stopAutoManage(activity);
            mGoogleApiClient.disconnect();
        }
    }
}
