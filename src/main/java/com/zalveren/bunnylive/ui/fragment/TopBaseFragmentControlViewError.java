/*
 * Hands each network error to the static TopBaseFragment._lambda$controllViewHide$1 and returns
 * its boolean, while both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class TopBaseFragmentControlViewError implements OnError {
    /**
     * Holds nothing per call, so callers share this one instance, and the private constructor
     * stops others from being made.
     */
    public static final TopBaseFragmentControlViewError INSTANCE = new TopBaseFragmentControlViewError();

    private TopBaseFragmentControlViewError() {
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
        return TopBaseFragment._lambda$controllViewHide$1(e);
    }
}
