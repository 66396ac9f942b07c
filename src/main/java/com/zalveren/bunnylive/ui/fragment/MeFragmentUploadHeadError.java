/*
 * Forwards each network error to the static MeFragment._lambda$uploadHead$6 and returns its
 * boolean, while both accept overloads are handed to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class MeFragmentUploadHeadError implements OnError {
    /**
     * Carries no state, so one shared instance covers all uses, and the private constructor keeps
     * it the only one.
     */
    public static final MeFragmentUploadHeadError INSTANCE = new MeFragmentUploadHeadError();

    private MeFragmentUploadHeadError() {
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
        return MeFragment._lambda$uploadHead$6(e);
    }
}
