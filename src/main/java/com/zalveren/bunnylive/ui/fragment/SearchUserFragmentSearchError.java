/*
 * Binds onError to one SearchUserFragment, forwarding each Throwable to its
 * _lambda$searchData$3$SearchUserFragment and returning that boolean, while both accept overloads
 * defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class SearchUserFragmentSearchError implements OnError {
    /**
     * Assigned in the constructor and never changed, so holding this handler also holds the
     * fragment.
     */
    public final SearchUserFragment fragment;

    public SearchUserFragmentSearchError(SearchUserFragment searchUserFragment) {
        this.fragment = searchUserFragment;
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
        return this.fragment._lambda$searchData$3$SearchUserFragment(e);
    }
}
