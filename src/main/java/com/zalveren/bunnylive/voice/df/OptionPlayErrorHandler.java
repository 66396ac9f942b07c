/*
 * Single-instance error callback that passes each throwable to a static method on OptionPlayDF and
 * returns that method's boolean unchanged.
 */
package com.zalveren.bunnylive.voice.df;

import com.zalveren.bunnylive.net.callback.OnError;

enum OptionPlayErrorHandler implements OnError {
    INSTANCE;

    @Override
    public final boolean onError(Throwable throwable) throws Exception {
        return OptionPlayDF._lambda$getRoomAndServerId$2(throwable);
    }
}
