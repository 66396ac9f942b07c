/*
 * Routes network errors to one LoginFragment, calling its _lambda$onSuccess$1$LoginFragment with
 * the stored string first and the Throwable second and returning that boolean, while both accept
 * overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class LoginFragmentSuccessError implements OnError {
    public final LoginFragment fragment;
    /**
     * A string captured at construction and passed unchanged on every onError call.
     */
    public final String value;

    public LoginFragmentSuccessError(LoginFragment loginFragment, String str) {
        this.fragment = loginFragment;
        this.value = str;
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
        return this.fragment._lambda$onSuccess$1$LoginFragment(this.value, e);
    }
}
