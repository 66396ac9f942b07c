/*
 * Stateless OnError shared through the single INSTANCE; each failure goes to the static
 * BindPhoneVM._lambda$bind$1 and its boolean result is returned.
 */
package com.zalveren.bunnylive.ui.vm;

import com.zalveren.bunnylive.net.callback.OnError;

public final class BindPhoneVMErrorHandler implements OnError {
   public static final BindPhoneVMErrorHandler INSTANCE = new BindPhoneVMErrorHandler();

   private BindPhoneVMErrorHandler() {
   }

   public boolean onError(Throwable e) throws Exception {
      return BindPhoneVM._lambda$bind$1(e);
   }
}
