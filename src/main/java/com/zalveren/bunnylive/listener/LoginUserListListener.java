package com.zalveren.bunnylive.listener;

/**
 * Row actions of the saved login users list; position is the row's position.
 */
public interface LoginUserListListener {
    void deleteUser(int position);

    void selectedUser(int position);
}
