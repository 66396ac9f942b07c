// Stand-in for Twitter Kit 3.x Callback (not served): success or failure of a call.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
