/*
 * Stateless OnError that forwards each Throwable to the static MeFansActivity._lambda$fetchFans$2
 * and returns its boolean.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class MeFansFetchErrorHandler implements OnError {
    public static final MeFansFetchErrorHandler INSTANCE = new MeFansFetchErrorHandler();

    /**
     * Private, so the shared INSTANCE is the only handler, and no activity is needed.
     */
    private MeFansFetchErrorHandler() {
    }

    @Override
    public boolean onError(Throwable th) throws Exception {
        return MeFansActivity._lambda$fetchFans$2(th);
    }
}
