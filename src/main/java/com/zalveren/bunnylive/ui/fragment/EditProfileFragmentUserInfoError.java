/*
 * Passes each network error to the static EditProfileFragment._lambda$getUserInfo$1 and returns
 * its boolean, with both accept overloads handed to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class EditProfileFragmentUserInfoError implements OnError {
    /**
     * No per-call state is held, so callers share this instance instead of creating new ones.
     */
    public static final EditProfileFragmentUserInfoError INSTANCE = new EditProfileFragmentUserInfoError();

    private EditProfileFragmentUserInfoError() {
    }

    @Override
    public void accept(Object o) throws Exception {
        OnError$_CC.$default$accept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnError$_CC.$default$accept(this, e);
    }

    @Override
    public final boolean onError(Throwable e) throws Exception {
        return EditProfileFragment._lambda$getUserInfo$1(e);
    }
}
