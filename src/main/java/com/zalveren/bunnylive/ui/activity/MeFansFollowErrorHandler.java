/*
 * OnError that carries an int captured at construction and passes it, with each Throwable, to the
 * static MeFansActivity._lambda$follow$4, returning its boolean.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class MeFansFollowErrorHandler implements OnError {
    public final int value;

    public MeFansFollowErrorHandler(int i) {
        this.value = i;
    }

    @Override
    public boolean onError(Throwable th) throws Exception {
        return MeFansActivity._lambda$follow$4(this.value, th);
    }
}
