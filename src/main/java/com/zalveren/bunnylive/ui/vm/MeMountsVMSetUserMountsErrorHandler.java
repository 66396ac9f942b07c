/*
 * OnError adapter for the set-user-mounts request: it passes each failure to MeMountsVM's
 * _lambda$setUserMounts$1$MeMountsVM and returns that method's boolean result.
 */
package com.zalveren.bunnylive.ui.vm;

import com.zalveren.bunnylive.net.callback.OnError;

public final class MeMountsVMSetUserMountsErrorHandler implements OnError {
   public final MeMountsVM vm;

   public MeMountsVMSetUserMountsErrorHandler(MeMountsVM vm) {
      this.vm = vm;
   }

   public boolean onError(Throwable e) {
      return this.vm._lambda$setUserMounts$1$MeMountsVM(e);
   }
}
