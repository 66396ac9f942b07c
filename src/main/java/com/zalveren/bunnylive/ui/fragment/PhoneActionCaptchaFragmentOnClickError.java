/*
 * Sends network errors to one PhoneActionCaptchaFragment: onError calls its
 * _lambda$onClick$1$PhoneActionCaptchaFragment with the Throwable and returns the boolean, and
 * both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class PhoneActionCaptchaFragmentOnClickError implements OnError {
    /**
     * Fixed at construction, so each handler instance targets one fragment, and another fragment
     * needs its own handler.
     */
    public final PhoneActionCaptchaFragment fragment;

    public PhoneActionCaptchaFragmentOnClickError(PhoneActionCaptchaFragment phoneActionCaptchaFragment) {
        this.fragment = phoneActionCaptchaFragment;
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
        return this.fragment._lambda$onClick$1$PhoneActionCaptchaFragment(e);
    }
}
