/*
 * Adapts a MeFollowActivity to OnError by forwarding each Throwable to its
 * _lambda$fetchFollow$8$MeFollowActivity method and returning that boolean unchanged.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class MeFollowFetchErrorHandler implements OnError {
    public final MeFollowActivity activity;

    public MeFollowFetchErrorHandler(MeFollowActivity meFollowActivity) {
        this.activity = meFollowActivity;
    }

    @Override
    public boolean onError(Throwable th) {
        return this.activity._lambda$fetchFollow$8$MeFollowActivity(th);
    }
}
