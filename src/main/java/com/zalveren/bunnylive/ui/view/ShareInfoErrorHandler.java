package com.zalveren.bunnylive.ui.view;

import com.zalveren.bunnylive.net.callback.OnError;

/**
 * Singleton OnError handler that passes each error to SharePopupWindow._lambda$shareInfo$1 and
 * returns that method's boolean result.
 */
public final class ShareInfoErrorHandler implements OnError{
    public static final ShareInfoErrorHandler INSTANCE = new ShareInfoErrorHandler();

    private ShareInfoErrorHandler() {}

    @Override
    public final boolean onError(Throwable e) throws Exception {
        return SharePopupWindow._lambda$shareInfo$1(e);
    }
}
