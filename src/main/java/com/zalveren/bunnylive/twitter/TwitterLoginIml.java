/*
 * Wraps the Twitter SDK's OAuth login and reports the outcome to a ThirdLoginListener. The
 * constructor initializes the SDK with the app credentials and a debug logger. login lazily
 * creates a TwitterAuthClient and starts authorization. The hosting activity must forward
 * onActivityResult here so the client can finish the flow and fire the success or failure
 * callback. The listener is read only when a callback runs, so it must be set before the result
 * comes back.
 */
package com.zalveren.bunnylive.twitter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zalveren.bunnylive.third.login.ThirdLoginListener;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public class TwitterLoginIml {

    private TwitterAuthClient authClient;
    private ThirdLoginListener thirdLoginListener;

    public TwitterLoginIml(Context context) {
        TwitterAuthConfig authConfig = new TwitterAuthConfig("YOUR_TWITTER_API_KEY", "YOUR_TWITTER_API_SECRET");
        TwitterConfig.Builder builder = new TwitterConfig.Builder(context);
        builder.logger(new DefaultLogger(Log.DEBUG));
        builder.twitterAuthConfig(authConfig);
        builder.debug(true);
        Twitter.initialize(builder.build());
    }

    public void login(FragmentActivity activity) {
        // The client created here is the one that onActivityResult later forwards to, and later
        // logins reuse it.
        if (authClient == null)
            authClient = new TwitterAuthClient();
        authClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken authToken = result.data.getAuthToken();
                if (thirdLoginListener != null) {
                    // The token secret is passed before the token. String.valueOf turns a null
                    // user name into "null", and the remaining fields are sent as empty strings
                    // and 0.
                    thirdLoginListener.onSuccess(authToken.secret, authToken.token, String.valueOf(result.data.getUserName()), "", "", 0);
                }
            }

            @Override
            public void failure(TwitterException e) {
                if (thirdLoginListener != null) {
                    // Every TwitterException, not only a user cancel, is reported with this same
                    // fixed message.
                    thirdLoginListener.onFail("取消登錄");
                }
            }
        });
    }

    public void setThirdLoginListener(ThirdLoginListener thirdLoginListener) {
        this.thirdLoginListener = thirdLoginListener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There is nothing to forward if login was never called. Exceptions thrown by the SDK
        // while forwarding are swallowed.
        if (authClient == null)
            return;
        try {
            authClient.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
    }
}
