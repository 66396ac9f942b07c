/*
 * Routes network errors to one CodeLoginFragment: onError forwards each Throwable to that
 * fragment's _lambda$onClick$2$CodeLoginFragment and returns its boolean, and both accept
 * overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class CodeLoginFragmentOnClickError implements OnError {
    /**
     * Set once in the constructor, and the handler keeps this fragment reachable for as long as it
     * lives.
     */
    public final CodeLoginFragment fragment;

    public CodeLoginFragmentOnClickError(CodeLoginFragment codeLoginFragment) {
        this.fragment = codeLoginFragment;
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
        return this.fragment._lambda$onClick$2$CodeLoginFragment(e);
    }
}
