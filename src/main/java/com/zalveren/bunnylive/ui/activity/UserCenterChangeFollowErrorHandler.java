/*
 * OnError that stores the int passed at construction and supplies it, with each Throwable, to the
 * static UserCenterActivity._lambda$changeFollow$9, returning its boolean.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class UserCenterChangeFollowErrorHandler implements OnError {
    public final int value;

    public UserCenterChangeFollowErrorHandler(int i) {
        this.value = i;
    }

    @Override
    public boolean onError(Throwable th) throws Exception {
        return UserCenterActivity._lambda$changeFollow$9(this.value, th);
    }
}
