/*
 * OnError that keeps the int given at construction and hands it, with each Throwable, to the
 * static MeFollowActivity._lambda$follow$10, returning its boolean.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class MeFollowFollowErrorHandler implements OnError {
    public final int value;

    public MeFollowFollowErrorHandler(int i) {
        this.value = i;
    }

    @Override
    public boolean onError(Throwable th) throws Exception {
        return MeFollowActivity._lambda$follow$10(this.value, th);
    }
}
