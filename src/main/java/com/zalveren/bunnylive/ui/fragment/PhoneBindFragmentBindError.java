/*
 * Forwards each network error to the static PhoneBindFragment._lambda$bindPhone$1 and returns its
 * boolean, while both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class PhoneBindFragmentBindError implements OnError {
    /**
     * A stateless singleton reached through INSTANCE; the private constructor below prevents other
     * copies.
     */
    public static final PhoneBindFragmentBindError INSTANCE = new PhoneBindFragmentBindError();

    private PhoneBindFragmentBindError() {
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
        return PhoneBindFragment._lambda$bindPhone$1(e);
    }
}
