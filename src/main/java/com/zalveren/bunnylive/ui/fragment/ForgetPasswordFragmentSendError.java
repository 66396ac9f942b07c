/*
 * Sends each network error to the static ForgetPasswordFragment._lambda$send$5 and returns its
 * boolean, while both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class ForgetPasswordFragmentSendError implements OnError {
    /**
     * Stateless, so one shared instance suffices for every caller.
     */
    public static final ForgetPasswordFragmentSendError INSTANCE = new ForgetPasswordFragmentSendError();

    private ForgetPasswordFragmentSendError() {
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
        return ForgetPasswordFragment._lambda$send$5(e);
    }
}
