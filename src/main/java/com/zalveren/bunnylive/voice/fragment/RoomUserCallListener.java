/*
 * Callback that hands a RoomUser to whoever shows that user's info.
 */
package com.zalveren.bunnylive.voice.fragment;

import com.zalveren.bunnylive.model.RoomUser;

public interface RoomUserCallListener {
    void callUserInfo(RoomUser roomUser);
}
