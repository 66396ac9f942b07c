/*
 * Passes each network error to the static VideoFragment._lambda$rePortAnchor$1 and returns its
 * boolean, while both accept overloads defer to OnError$_CC with this handler.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class VideoFragmentReportError implements OnError {
    /**
     * Stateless, so one shared instance serves all callers, and the constructor is private.
     */
    public static final VideoFragmentReportError INSTANCE = new VideoFragmentReportError();

    private VideoFragmentReportError() {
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
        return VideoFragment._lambda$rePortAnchor$1(e);
    }
}
