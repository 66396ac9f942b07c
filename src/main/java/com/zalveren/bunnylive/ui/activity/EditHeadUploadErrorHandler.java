/*
 * Adapts an EditHeadActivity to OnError by forwarding each Throwable to its
 * _lambda$uploadHead$1$EditHeadActivity method and returning that method's boolean unchanged.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class EditHeadUploadErrorHandler implements OnError {
    public final EditHeadActivity activity;

    public EditHeadUploadErrorHandler(EditHeadActivity editHeadActivity) {
        this.activity = editHeadActivity;
    }

    @Override
    public boolean onError(Throwable th) {
        return this.activity._lambda$uploadHead$1$EditHeadActivity(th);
    }
}
