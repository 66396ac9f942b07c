/*
 * Routes an OnError callback to the hot-anchor error handling of the one VoiceEmptyFragment given
 * at construction, returning its boolean result unchanged.
 */
package com.zalveren.bunnylive.voice.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

public final class VoiceEmptyErrorHandler implements OnError {

    public final VoiceEmptyFragment fragment;

    public VoiceEmptyErrorHandler(VoiceEmptyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final boolean onError(Throwable error) throws Exception {
        return fragment.onHotAnchorError(error);
    }

}
