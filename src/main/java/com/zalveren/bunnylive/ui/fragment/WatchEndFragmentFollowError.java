/*
 * Routes each network error to the static WatchEndFragment._lambda$follow$2 and returns its
 * boolean, while both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class WatchEndFragmentFollowError implements OnError {
    /**
     * The class has no fields, so this single shared instance is reused, and the private
     * constructor prevents more.
     */
    public static final WatchEndFragmentFollowError INSTANCE = new WatchEndFragmentFollowError();

    private WatchEndFragmentFollowError() {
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
        return WatchEndFragment._lambda$follow$2(e);
    }
}
