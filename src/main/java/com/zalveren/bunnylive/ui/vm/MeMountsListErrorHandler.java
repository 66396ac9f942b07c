/*
 * Wraps a MeMountsVM as an OnError callback and hands each error to one of its methods.
 */
package com.zalveren.bunnylive.ui.vm;

import com.zalveren.bunnylive.net.callback.OnError;

public final class MeMountsListErrorHandler implements OnError {

    /**
     * Set once in the constructor with no null check, so a null view model fails only when onError
     * runs.
     */
    public final MeMountsVM viewModel;

    public MeMountsListErrorHandler(MeMountsVM meMountsVM) {
        this.viewModel = meMountsVM;
    }

    @Override
    public final boolean onError(Throwable error) {
        return this.viewModel._lambda$getMeMountsList$3$MeMountsVM(error);
    }
}
