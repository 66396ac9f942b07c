/*
 * Adapts OnError for HotAnchorVM: a failure and the HotAnchorData captured at construction are
 * passed to _lambda$sendRequest$1$HotAnchorVM, whose boolean result is returned.
 */
package com.zalveren.bunnylive.ui.vm;

import com.zalveren.bunnylive.model.HotAnchorData;
import com.zalveren.bunnylive.net.callback.OnError;

public final class HotAnchorVMErrorHandler implements OnError {
   public final HotAnchorVM vm;
   public final HotAnchorData data;

   public HotAnchorVMErrorHandler(HotAnchorVM vm, HotAnchorData data) {
      this.vm = vm;
      this.data = data;
   }

   public boolean onError(Throwable e) {
      return this.vm._lambda$sendRequest$1$HotAnchorVM(this.data, e);
   }
}
