package com.zalveren.bunnylive.listener;

/**
 * Time entered for a password live room, in minutes.
 */
public interface PwdLiveRoomTimeSetListener {
    void timeSet(int minute);
}
