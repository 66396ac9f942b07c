/*
 * Routes each network error to the static TopLayerClickFragment._lambda$followAnchor$5 and returns
 * that boolean, while both accept overloads pass to OnError$_CC with this handler.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class TopLayerClickFragmentFollowError implements OnError {
    /**
     * Stateless, so this shared instance is reused, and the private constructor keeps it the only
     * one.
     */
    public static final TopLayerClickFragmentFollowError INSTANCE = new TopLayerClickFragmentFollowError();

    private TopLayerClickFragmentFollowError() {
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
        return TopLayerClickFragment._lambda$followAnchor$5(e);
    }
}
