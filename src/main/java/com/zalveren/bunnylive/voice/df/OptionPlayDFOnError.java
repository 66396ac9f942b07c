/*
 * Singleton OnError callback that hands each throwable to a static handler on OptionPlayDF and
 * returns that handler's boolean unchanged.
 */
package com.zalveren.bunnylive.voice.df;

import com.zalveren.bunnylive.net.callback.OnError;

public final class OptionPlayDFOnError implements OnError {
    public static final OptionPlayDFOnError INSTANCE = new OptionPlayDFOnError();

    private OptionPlayDFOnError() {
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return OptionPlayDF._lambda$getRoomAndServerId$2(th);
    }
}
