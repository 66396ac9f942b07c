/*
 * Shared stateless OnError that hands any error from following an anchor to VoiceMainFragment's
 * static handler and returns its result.
 */
package com.zalveren.bunnylive.voice.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

public final class VoiceMainErrorHandler implements OnError {

    public static final VoiceMainErrorHandler INSTANCE = new VoiceMainErrorHandler();

    private VoiceMainErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable error) throws Exception {
        return VoiceMainFragment.handleFollowAnchorError(error);
    }

}
