// Stand-in for play-services-auth's Auth entry point (not served): the Google sign-in API, answered on the device with a stand-in account.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {

    /** Added to a GoogleApiClient; its client connects at once and needs no Play services. */
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API =
            new Api<>("Auth.GOOGLE_SIGN_IN_API", new SignInApiClient.Builder(), new Api.ClientKey<>());

    public static final GoogleSignInApi GoogleSignInApi = new StandInGoogleSignInApi();

    private Auth() {
    }
}
