/*
 * Adapts an OnError callback to a GtAuthHelper by handing every error to its
 * handleSecondGeetestError method and returning that result.
 */
package com.zalveren.bunnylive.util;

import com.zalveren.bunnylive.net.callback.OnError;

public final class GtAuthHelperOnError implements OnError {
    private final GtAuthHelper helper;

    public GtAuthHelperOnError(GtAuthHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public final boolean onError(Throwable throwable) {
        return helper.handleSecondGeetestError(throwable);
    }
}
