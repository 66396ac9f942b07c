/*
 * Shared stateless OnError callback that hands each Throwable to a static method on Room and
 * returns that method's boolean result unchanged.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.net.callback.OnError;

public final class RoomErrorHandler implements OnError {

    public static final RoomErrorHandler INSTANCE = new RoomErrorHandler();

    private RoomErrorHandler() {

    }


    @Override
    public final boolean onError(Throwable throwable) throws Exception {
        return Room._lambda$addToTranslateChat$2(throwable);
    }
}
