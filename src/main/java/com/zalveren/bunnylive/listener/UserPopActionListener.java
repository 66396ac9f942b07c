package com.zalveren.bunnylive.listener;

import com.zalveren.bunnylive.model.RoomUser;

/**
 * Actions chosen on a user card.
 */
public interface UserPopActionListener {
    void kickOut(RoomUser user);

    void operateViceOwner(RoomUser user);

    void atUser(RoomUser user);

    void privateChat(RoomUser user, int type);

    void sendGift(RoomUser user);

    void operateUserBlack(RoomUser user);

    /**
     * Opens the management of the user with this idx. No-op by default.
     */
    default void managerUserInfo(int idx) {
    }
}
