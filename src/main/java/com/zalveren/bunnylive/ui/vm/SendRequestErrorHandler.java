/*
 * Wraps a MountsVM as an OnError callback. Errors go to a different view-model method than the one
 * SendBuyErrorHandler uses.
 */
package com.zalveren.bunnylive.ui.vm;

import com.zalveren.bunnylive.net.callback.OnError;

public final class SendRequestErrorHandler implements OnError {

    public final MountsVM viewModel;

    public SendRequestErrorHandler(MountsVM mountsVM) {
        this.viewModel = mountsVM;
    }

    @Override
    public final boolean onError(Throwable error) {
        // Returns that method's boolean as it is.
        return this.viewModel._lambda$sendRequest$0$MountsVM(error);
    }
}
