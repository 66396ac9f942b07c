/*
 * Wraps an OnError so that a request failure, together with the HotAnchorData given at
 * construction, goes to AsiaAnchorVM's _lambda$sendRequest$1$AsiaAnchorVM, whose boolean it
 * returns.
 */
package com.zalveren.bunnylive.ui.vm;

import com.zalveren.bunnylive.model.HotAnchorData;
import com.zalveren.bunnylive.net.callback.OnError;

public final class AsiaAnchorVMErrorHandler implements OnError {
   public final AsiaAnchorVM vm;
   public final HotAnchorData data;

   public AsiaAnchorVMErrorHandler(AsiaAnchorVM vm, HotAnchorData data) {
      this.vm = vm;
      this.data = data;
   }

   public boolean onError(Throwable e) {
      return this.vm._lambda$sendRequest$1$AsiaAnchorVM(this.data, e);
   }
}
