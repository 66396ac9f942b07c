/*
 * Stateless OnError that forwards each Throwable to the static
 * LiveRoomManagerActivity._lambda$getMyLiveRoom$1, returns its boolean and lets its exceptions
 * propagate.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class LiveRoomManagerGetRoomErrorHandler implements OnError {
    public static final LiveRoomManagerGetRoomErrorHandler INSTANCE = new LiveRoomManagerGetRoomErrorHandler();

    /**
     * Private, so INSTANCE is the one shared handler.
     */
    private LiveRoomManagerGetRoomErrorHandler() {
    }

    @Override
    public boolean onError(Throwable th) throws Exception {
        return LiveRoomManagerActivity._lambda$getMyLiveRoom$1(th);
    }
}
