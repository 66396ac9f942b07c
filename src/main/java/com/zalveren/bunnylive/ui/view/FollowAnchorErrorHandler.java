/*
 * Singleton OnError handler that passes each error to ChatPopupWindow._lambda$followAnchor$7 and
 * returns that method's boolean result.
 */
package com.zalveren.bunnylive.ui.view;

import com.zalveren.bunnylive.net.callback.OnError;

public final class FollowAnchorErrorHandler implements OnError{
    /**
     * Single shared instance; the private constructor prevents creating others.
     */
    public static final FollowAnchorErrorHandler INSTANCE = new FollowAnchorErrorHandler();

    private FollowAnchorErrorHandler() {}

    @Override
    public final boolean onError(Throwable e) throws Exception {
      return ChatPopupWindow._lambda$followAnchor$7(e);
    }
}
