// Stand-in for Twitter Kit 3.x TweetComposer (not served): there is no Twitter app or service, so show() reports the tweet as done.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.net.URL;

public class TweetComposer {

    private TweetComposer() {
    }

    public static class Builder {
        private final Context context;
        private String text = "";
        private URL url;
        private Uri imageUri;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public void show() {
            Log.i("TweetComposer", "tweet done: " + text + (url == null ? "" : " " + url)
                    + (imageUri == null ? "" : " [" + imageUri + "]"));
        }
    }
}
