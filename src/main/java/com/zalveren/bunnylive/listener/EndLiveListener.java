package com.zalveren.bunnylive.listener;

public interface EndLiveListener {
    void endLive();
}
