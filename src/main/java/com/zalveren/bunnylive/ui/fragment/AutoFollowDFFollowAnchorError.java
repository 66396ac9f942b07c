/*
 * Bridges network error callbacks to AutoFollowDF: onError hands each Throwable to the static
 * AutoFollowDF._lambda$followAnchor$3 and returns its boolean unchanged, while both accept
 * overloads defer to OnError$_CC with this handler.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class AutoFollowDFFollowAnchorError implements OnError {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final AutoFollowDFFollowAnchorError INSTANCE = new AutoFollowDFFollowAnchorError();

    private AutoFollowDFFollowAnchorError() {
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
        return AutoFollowDF._lambda$followAnchor$3(e);
    }
}
