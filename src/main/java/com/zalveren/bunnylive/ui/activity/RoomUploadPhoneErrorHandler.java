/*
 * Stateless OnError that forwards each Throwable to the static
 * RoomActivity._lambda$upPhoneBySelfCheckPermission$4 and returns its boolean.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class RoomUploadPhoneErrorHandler implements OnError {
    public static final RoomUploadPhoneErrorHandler INSTANCE = new RoomUploadPhoneErrorHandler();

    /**
     * Private, so INSTANCE is the only handler and all callers share it.
     */
    private RoomUploadPhoneErrorHandler() {
    }

    @Override
    public boolean onError(Throwable th) throws Exception {
        return RoomActivity._lambda$upPhoneBySelfCheckPermission$4(th);
    }
}
