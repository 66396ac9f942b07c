/*
 * OnError adapter for the mounts list request: it forwards each failure to MeMountsVM's
 * _lambda$getMeMountsList$4$MeMountsVM and returns its boolean.
 */
package com.zalveren.bunnylive.ui.vm;

import com.zalveren.bunnylive.net.callback.OnError;

public final class MeMountsVMGetListErrorHandler implements OnError {
   public final MeMountsVM vm;

   public MeMountsVMGetListErrorHandler(MeMountsVM vm) {
      this.vm = vm;
   }

   public boolean onError(Throwable e) {
      return this.vm._lambda$getMeMountsList$4$MeMountsVM(e);
   }
}
