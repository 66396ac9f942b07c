// Stand-in for play-services-auth's Google sign-in (not served): no account picker, no network, no token check; any returned result carries a stand-in account.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

class StandInGoogleSignInApi implements GoogleSignInApi {

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String ACCOUNT_ID = "google-standin-user";

    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    @Override
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    /** A result intent means the sign-in activity came back: it signed in the stand-in account. */
    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return new GoogleSignInResult(null, Status.RESULT_CANCELED);
        }
        // play-services-base 17.6.0 builds a GoogleSignInAccount only through this factory:
        // (id, idToken, email, displayName, givenName, familyName, photoUrl, expiry s, obfuscated id, scopes).
        GoogleSignInAccount account = GoogleSignInAccount.zab(ACCOUNT_ID, "standin-id-token-" + ACCOUNT_ID,
                null, "Google user", null, null, null, 0L, ACCOUNT_ID, new HashSet<>());
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }
}
