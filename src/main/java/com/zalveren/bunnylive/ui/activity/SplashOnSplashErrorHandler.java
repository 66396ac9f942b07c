/*
 * Adapts a SplashActivity to OnError by forwarding each Throwable to its
 * _lambda$onSplash$4$SplashActivity method and returning that boolean unchanged.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class SplashOnSplashErrorHandler implements OnError {
    public final SplashActivity activity;

    public SplashOnSplashErrorHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public boolean onError(Throwable th) {
        return this.activity._lambda$onSplash$4$SplashActivity(th);
    }
}
