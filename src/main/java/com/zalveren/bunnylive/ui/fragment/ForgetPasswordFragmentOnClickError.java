/*
 * Binds onError to a single ForgetPasswordFragment, forwarding each Throwable to its
 * _lambda$onClick$3$ForgetPasswordFragment and returning that boolean, while both accept overloads
 * fall through to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class ForgetPasswordFragmentOnClickError implements OnError {
    /**
     * Assigned once in the constructor, and holding the handler keeps this fragment referenced.
     */
    public final ForgetPasswordFragment fragment;

    public ForgetPasswordFragmentOnClickError(ForgetPasswordFragment forgetPasswordFragment) {
        this.fragment = forgetPasswordFragment;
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
        return this.fragment._lambda$onClick$3$ForgetPasswordFragment(e);
    }
}
