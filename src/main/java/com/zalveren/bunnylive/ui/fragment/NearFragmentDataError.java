/*
 * Binds onError to one NearFragment, handing each Throwable to its _lambda$getData$4$NearFragment
 * and returning that boolean, while both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class NearFragmentDataError implements OnError {
    /**
     * Set once by the constructor, so every error this handler sees goes to this same fragment.
     */
    public final NearFragment fragment;

    public NearFragmentDataError(NearFragment nearFragment) {
        this.fragment = nearFragment;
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
    public final boolean onError(Throwable e) {
        return this.fragment._lambda$getData$4$NearFragment(e);
    }
}
