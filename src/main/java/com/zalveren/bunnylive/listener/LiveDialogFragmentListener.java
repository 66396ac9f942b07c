package com.zalveren.bunnylive.listener;

/**
 * Choices of the go-live preview screen.
 */
public interface LiveDialogFragmentListener {
    void exit();

    void onStartLive(int shareType, boolean localCheck, boolean roomStatus);
}
