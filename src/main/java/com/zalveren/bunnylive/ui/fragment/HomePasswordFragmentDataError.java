/*
 * Ties onError to one HomePasswordFragment, handing each Throwable to its
 * _lambda$getData$4$HomePasswordFragment and returning that boolean, while both accept overloads
 * defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class HomePasswordFragmentDataError implements OnError {
    /**
     * The target fragment, fixed at construction; onError dereferences it, so a null here throws
     * NullPointerException only when an error arrives.
     */
    public final HomePasswordFragment fragment;

    public HomePasswordFragmentDataError(HomePasswordFragment homePasswordFragment) {
        this.fragment = homePasswordFragment;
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
        return this.fragment._lambda$getData$4$HomePasswordFragment(e);
    }
}
