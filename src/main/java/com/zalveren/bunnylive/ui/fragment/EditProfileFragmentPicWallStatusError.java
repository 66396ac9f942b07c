/*
 * Routes network errors to one EditProfileFragment: onError passes each Throwable to its
 * _lambda$getPicWallStatu$7$EditProfileFragment and returns that boolean, while both accept
 * overloads defer to OnError$_CC.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class EditProfileFragmentPicWallStatusError implements OnError {
    /**
     * Bound at construction and never reassigned, so each handler serves exactly one fragment.
     */
    public final EditProfileFragment fragment;

    public EditProfileFragmentPicWallStatusError(EditProfileFragment editProfileFragment) {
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
        return this.fragment._lambda$getPicWallStatu$7$EditProfileFragment(e);
    }
}
