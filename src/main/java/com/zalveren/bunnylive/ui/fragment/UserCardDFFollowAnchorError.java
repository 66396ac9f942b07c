/*
 * Forwards each network error to the static UserCardDF._lambda$followAnchor$7 and returns its
 * boolean unchanged, while both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class UserCardDFFollowAnchorError implements OnError {
    /**
     * A shared, stateless instance; the private constructor below makes it the only one.
     */
    public static final UserCardDFFollowAnchorError INSTANCE = new UserCardDFFollowAnchorError();

    private UserCardDFFollowAnchorError() {
    }

    @Override
    public void accept(Object o) throws Exception {
        OnError$_CC.$default$accept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnError$_CC.$default$accept(this, e);
    }

    @Override
    public final boolean onError(Throwable e) throws Exception {
        return UserCardDF._lambda$followAnchor$7(e);
    }
}
