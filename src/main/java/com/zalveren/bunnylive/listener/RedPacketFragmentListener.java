package com.zalveren.bunnylive.listener;

import com.zalveren.bunnylive.model.event.EventRedPacket;

/**
 * Implemented by the room, which owns the red packet rain dialog.
 */
public interface RedPacketFragmentListener {
    void closeRedRain();

    void redRainEnded(EventRedPacket eventRedPacket);
}
