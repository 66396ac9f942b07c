/*
 * Passes each network error to the static PhoneActionInitFragment._lambda$checkMobile$3 and
 * returns its boolean as the onError result, while both accept overloads go to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class PhoneActionInitFragmentMobileError implements OnError {
    /**
     * The class has no fields, so one shared instance is enough for every caller.
     */
    public static final PhoneActionInitFragmentMobileError INSTANCE = new PhoneActionInitFragmentMobileError();

    private PhoneActionInitFragmentMobileError() {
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
        return PhoneActionInitFragment._lambda$checkMobile$3(e);
    }
}
