/*
 * Adapts a UserCenterActivity to OnError by forwarding each Throwable to its
 * _lambda$getUserInfo$5$UserCenterActivity method and returning that boolean unchanged.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class UserCenterUserInfoErrorHandler implements OnError {
    public final UserCenterActivity activity;

    public UserCenterUserInfoErrorHandler(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public boolean onError(Throwable th) {
        return this.activity._lambda$getUserInfo$5$UserCenterActivity(th);
    }
}
