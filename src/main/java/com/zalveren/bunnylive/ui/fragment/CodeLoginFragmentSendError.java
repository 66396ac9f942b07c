/*
 * Routes network errors to the static CodeLoginFragment._lambda$send$4 and returns its boolean
 * unchanged, while both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class CodeLoginFragmentSendError implements OnError {
    /**
     * Holds no state, so this single shared instance is reused, and the private constructor
     * prevents any others.
     */
    public static final CodeLoginFragmentSendError INSTANCE = new CodeLoginFragmentSendError();

    private CodeLoginFragmentSendError() {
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
        return CodeLoginFragment._lambda$send$4(e);
    }
}
