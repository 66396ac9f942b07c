/*
 * Passes each network error to the static TopPopupFragment._lambda$showPaidGuidance$4 and returns
 * its boolean, while both accept overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class TopPopupFragmentPaidGuidanceError implements OnError {
    /**
     * Holds no state, so one instance serves all callers, and the private constructor stops others
     * being made.
     */
    public static final TopPopupFragmentPaidGuidanceError INSTANCE = new TopPopupFragmentPaidGuidanceError();

    private TopPopupFragmentPaidGuidanceError() {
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
        return TopPopupFragment._lambda$showPaidGuidance$4(e);
    }
}
