/*
 * Adapts a WebActivity to OnError by forwarding each Throwable to its
 * _lambda$askQuestion$1$WebActivity method and returning that boolean.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class WebAskQuestionErrorHandler implements OnError {
    public final WebActivity activity;

    public WebAskQuestionErrorHandler(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public boolean onError(Throwable th) {
        return this.activity._lambda$askQuestion$1$WebActivity(th);
    }
}
