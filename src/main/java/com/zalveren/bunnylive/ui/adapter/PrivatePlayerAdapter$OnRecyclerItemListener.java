/*
 * Callback that hands one RoomUser to its implementer through onItemClick.
 */
package com.zalveren.bunnylive.ui.adapter;

import com.zalveren.bunnylive.model.RoomUser;

public interface PrivatePlayerAdapter$OnRecyclerItemListener {
    void onItemClick(RoomUser roomUser);
}
