/*
 * Wraps a MountsVM as an OnError callback and hands each error to one of its methods.
 */
package com.zalveren.bunnylive.ui.vm;

import com.zalveren.bunnylive.net.callback.OnError;

public final class SendBuyErrorHandler implements OnError {

    public final MountsVM viewModel;

    public SendBuyErrorHandler(MountsVM mountsVM) {
        this.viewModel = mountsVM;
    }

    @Override
    public final boolean onError(Throwable error) {
        // The view model's boolean result is returned unchanged.
        return this.viewModel._lambda$sendBuy$3$MountsVM(error);
    }
}
