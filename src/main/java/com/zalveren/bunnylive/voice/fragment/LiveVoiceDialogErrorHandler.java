/*
 * Adapts the fragment's static handling of a failed voice-theme-type update to the OnError
 * callback, through one shared stateless instance whose onError returns that handler's result.
 */
package com.zalveren.bunnylive.voice.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

public final class LiveVoiceDialogErrorHandler implements OnError {

    public static final LiveVoiceDialogErrorHandler INSTANCE = new LiveVoiceDialogErrorHandler();

    private LiveVoiceDialogErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable error) throws Exception {
        return LiveVoiceDialogFragment.handleSetVoiceThemeTypeError(error);
    }
}
