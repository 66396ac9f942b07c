/*
 * Callback that tells the implementer, through a flag, whether to close the input view.
 */
package com.zalveren.bunnylive.voice.listener;

public interface VoiceLayerListener {
    void closeInputView(boolean isClose);
}
