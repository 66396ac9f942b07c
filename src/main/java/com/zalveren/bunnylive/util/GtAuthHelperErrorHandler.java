/*
 * Adapts the OnError callback so that a request failure is passed to a method on the GtAuthHelper
 * given at construction, and that method's boolean result is returned as the callback's own.
 */
package com.zalveren.bunnylive.util;

import com.zalveren.bunnylive.net.callback.OnError;

/**
 * Forwards request errors to the GtAuthHelper that created it.
 */
public final class GtAuthHelperErrorHandler implements OnError {
    public final GtAuthHelper gtAuthHelper;

    public GtAuthHelperErrorHandler(GtAuthHelper gtAuthHelper) {
        this.gtAuthHelper = gtAuthHelper;
    }

    @Override
    public final boolean onError(Throwable th) {
        return this.gtAuthHelper._lambda$secondGeetest$2$GtAuthHelper(th);
    }
}
