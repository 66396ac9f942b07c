// Stand-in for Twitter Kit 3.x Twitter (not served): holds the configuration; there is no Twitter service behind it.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {

    private static TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(Context context) {
        initialize(new TwitterConfig.Builder(context).build());
    }

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
