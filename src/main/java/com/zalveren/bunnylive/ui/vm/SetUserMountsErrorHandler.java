/*
 * Wraps a MeMountsVM as an OnError callback. Errors go to a different method than the one
 * MeMountsListErrorHandler calls.
 */
package com.zalveren.bunnylive.ui.vm;

import com.zalveren.bunnylive.net.callback.OnError;

public final class SetUserMountsErrorHandler implements OnError {

    public final MeMountsVM viewModel;

    public SetUserMountsErrorHandler(MeMountsVM meMountsVM) {
        this.viewModel = meMountsVM;
    }

    @Override
    public final boolean onError(Throwable error) {
        // The result is passed back unchanged.
        return this.viewModel._lambda$setUserMounts$1$MeMountsVM(error);
    }
}
