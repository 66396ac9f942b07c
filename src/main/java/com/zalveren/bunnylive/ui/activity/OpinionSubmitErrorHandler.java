/*
 * Adapts an OpinionActivity to OnError by forwarding each Throwable to its
 * _lambda$postSubmit$3$OpinionActivity method and returning that boolean unchanged.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class OpinionSubmitErrorHandler implements OnError {
    public final OpinionActivity activity;

    public OpinionSubmitErrorHandler(OpinionActivity opinionActivity) {
        this.activity = opinionActivity;
    }

    @Override
    public boolean onError(Throwable th) {
        return this.activity._lambda$postSubmit$3$OpinionActivity(th);
    }
}
