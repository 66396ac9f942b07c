package com.zalveren.bunnylive.listener;

/**
 * Choices of the voice-room go-live preview screen.
 */
public interface LiveVoiceDialogFragmentListener {
    void exit();

    void onStartLive(int shareType);
}
