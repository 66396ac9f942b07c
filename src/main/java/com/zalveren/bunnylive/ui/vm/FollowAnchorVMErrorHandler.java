/*
 * Binds a FollowAnchorVM and a FollowAnchorData at construction so that any request failure is
 * handed to _lambda$sendRequest$1$FollowAnchorVM with that data, returning its boolean.
 */
package com.zalveren.bunnylive.ui.vm;

import com.zalveren.bunnylive.model.FollowAnchorData;
import com.zalveren.bunnylive.net.callback.OnError;

public final class FollowAnchorVMErrorHandler implements OnError {
   public final FollowAnchorVM vm;
   public final FollowAnchorData data;

   public FollowAnchorVMErrorHandler(FollowAnchorVM vm, FollowAnchorData data) {
      this.vm = vm;
      this.data = data;
   }

   public boolean onError(Throwable e) {
      return this.vm._lambda$sendRequest$1$FollowAnchorVM(this.data, e);
   }
}
