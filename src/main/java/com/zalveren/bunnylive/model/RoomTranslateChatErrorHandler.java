/*
 * Shows a no-network toast when a translation request fails with UnknownHostException, through one
 * stateless shared instance.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.util.ToastUtils;

import java.net.UnknownHostException;

/**
 * Error handler for chat translation requests.
 */
public final class RoomTranslateChatErrorHandler implements OnError {

    public static final RoomTranslateChatErrorHandler INSTANCE = new RoomTranslateChatErrorHandler();

    private RoomTranslateChatErrorHandler() {
    }

    @Override
    public boolean onError(Throwable t) {
        // Returns true only for host lookup failures. Any other Throwable, including null, returns
        // false and gets no toast.
        if (t instanceof UnknownHostException) {
            ToastUtils.showToast(R.string.no_network_translate);
            return true;
        }
        return false;
    }
}
