/*
 * Adapts an ActivitiesActivity to OnError: each Throwable is passed to its
 * _lambda$fetchAdInfo$6$ActivitiesActivity method, whose boolean is returned unchanged as the
 * handler's result.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

public final class ActivitiesFetchAdErrorHandler implements OnError {
    public final ActivitiesActivity activity;

    public ActivitiesFetchAdErrorHandler(ActivitiesActivity activitiesActivity) {
        this.activity = activitiesActivity;
    }

    @Override
    public boolean onError(Throwable th) {
        return this.activity._lambda$fetchAdInfo$6$ActivitiesActivity(th);
    }
}
