/*
 * Adapts a RoomActivity to OnError by forwarding each Throwable to its
 * _lambda$getRoomAndServerId$6$RoomActivity method and returning that boolean unchanged.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class RoomGetServerErrorHandler implements OnError {
    public final RoomActivity activity;

    public RoomGetServerErrorHandler(RoomActivity roomActivity) {
        this.activity = roomActivity;
    }

    @Override
    public boolean onError(Throwable th) {
        return this.activity._lambda$getRoomAndServerId$6$RoomActivity(th);
    }
}
