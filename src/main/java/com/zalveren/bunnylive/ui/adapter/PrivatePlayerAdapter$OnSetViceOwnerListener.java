/*
 * Callback that passes one RoomUser to its implementer's setViceOwner method.
 */
package com.zalveren.bunnylive.ui.adapter;

import com.zalveren.bunnylive.model.RoomUser;

public interface PrivatePlayerAdapter$OnSetViceOwnerListener {
    void setViceOwner(RoomUser roomUser);
}
