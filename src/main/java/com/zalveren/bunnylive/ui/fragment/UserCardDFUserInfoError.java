/*
 * Hands each network error to the static UserCardDF._lambda$getUserInfo$5 and returns its boolean,
 * while both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class UserCardDFUserInfoError implements OnError {
    /**
     * Keeps no state, so every caller can reuse this single instance rather than building a new
     * one.
     */
    public static final UserCardDFUserInfoError INSTANCE = new UserCardDFUserInfoError();

    private UserCardDFUserInfoError() {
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
        return UserCardDF._lambda$getUserInfo$5(e);
    }
}
