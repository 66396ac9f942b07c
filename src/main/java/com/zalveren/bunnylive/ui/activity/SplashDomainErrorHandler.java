/*
 * Adapts a SplashActivity to OnError by forwarding each Throwable to its
 * _lambda$getDoMainType$1$SplashActivity method and returning that boolean unchanged.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class SplashDomainErrorHandler implements OnError {
    public final SplashActivity activity;

    public SplashDomainErrorHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public boolean onError(Throwable th) {
        return this.activity._lambda$getDoMainType$1$SplashActivity(th);
    }
}
