package com.zalveren.bunnylive.listener;

import com.zalveren.bunnylive.model.RoomUser;

/**
 * Actions chosen on a user picked from the room's user list.
 */
public interface SelectChatListener {
    void selectChatCancel();

    void selectChatSendGift(RoomUser roomUser);

    void selectChatPrivateChat(RoomUser roomUser, int type);

    void selectChatAtUser(RoomUser roomUser);

    void selectChatInputAtUser(RoomUser roomUser);

    void selectOperateViceOwner(RoomUser roomUser);

    /**
     * Opens the management of the user with this idx. No-op by default.
     */
    default void toManager(int idx) {
    }
}
