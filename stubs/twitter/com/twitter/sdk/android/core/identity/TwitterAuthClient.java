// Stand-in for Twitter Kit 3.x TwitterAuthClient (not served): sign-in hands the callback a stand-in session, with no network and no check.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    static final String USER_NAME = "twitter_standin_user";

    /** There is no authorisation screen: the stand-in session arrives on the main thread. */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterSession session = new TwitterSession(
                new TwitterAuthToken("standin-token-" + USER_NAME, "standin-secret-" + USER_NAME), USER_NAME);
        new Handler(Looper.getMainLooper()).post(() -> callback.success(new Result<>(session)));
    }

    /** authorize() answers by itself, so no activity result is awaited. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
