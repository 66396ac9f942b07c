/*
 * Forwards each network error to one EditProfileFragment's
 * _lambda$uploadPicWalll$5$EditProfileFragment and returns its boolean as the onError result, and
 * both accept overloads go to OnError$_CC with this handler.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class EditProfileFragmentUploadPicWallError implements OnError {
    /**
     * A final field set in the constructor, so the target fragment cannot change after the handler
     * is created.
     */
    public final EditProfileFragment fragment;

    public EditProfileFragmentUploadPicWallError(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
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
    public final boolean onError(Throwable e) {
        return this.fragment._lambda$uploadPicWalll$5$EditProfileFragment(e);
    }
}
