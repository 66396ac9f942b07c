/*
 * Hands each network error to the static PhoneActionCaptchaFragment._lambda$send$3 and returns its
 * boolean, while both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class PhoneActionCaptchaFragmentSendError implements OnError {
    /**
     * Stateless, so this single shared instance is used, and the private constructor blocks
     * further instances.
     */
    public static final PhoneActionCaptchaFragmentSendError INSTANCE = new PhoneActionCaptchaFragmentSendError();

    private PhoneActionCaptchaFragmentSendError() {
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
        return PhoneActionCaptchaFragment._lambda$send$3(e);
    }
}
