package com.zalveren.bunnylive.listener;

/**
 * Events of the red packet rain view.
 */
public interface RedPacketListener {
    void endRain();

    void openPacket();
}
