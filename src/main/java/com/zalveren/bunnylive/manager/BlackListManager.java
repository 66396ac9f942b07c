/*
 * Singleton that keeps an in-memory copy of the blocked users stored in DataBase. readBlackList
 * reloads the copy, add and delete write to the database first and then the list, and
 * isInBlackList checks only the in-memory copy by user idx.
 */
package com.zalveren.bunnylive.manager;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.model.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BlackListManager {
    private static volatile BlackListManager blackListManager;
    private List<UserInfo> blackList = new ArrayList<>();

    public static BlackListManager getInstance() {
        if (blackListManager == null) {
            synchronized (BlackListManager.class) {
                if (blackListManager == null) {
                    blackListManager = new BlackListManager();
                }
            }
        }
        return blackListManager;
    }

    public void readBlackList() {
        blackList.clear();
        blackList.addAll(DataBase.getDbInstance(AppHolder.getInstance()).getBlackList());
    }

    public void clearBlackList() {
        // Clears only the memory copy; the database rows remain.
        blackList.clear();
    }

    public void addBlackUser(UserInfo userInfo) {
        DataBase.getDbInstance(AppHolder.getInstance()).insertBlackUser(userInfo);
        // Entries are not checked for duplicates, so a user added twice is listed twice.
        blackList.add(userInfo);
    }

    public void deleteBlackUser(int idx) {
        DataBase.getDbInstance(AppHolder.getInstance()).deleteBlackUser(idx);
        // Removes every matching entry.
        for (Iterator<UserInfo> it = blackList.iterator(); it.hasNext(); ) {
            if (it.next().getUserBase().getUserIdx() == idx) {
                it.remove();
            }
        }
    }

    public boolean isInBlackList(int idx) {
        // Linear scan of memory only, so it answers false for everyone until readBlackList or
        // addBlackUser has filled the list.
        for (UserInfo userInfo : blackList) {
            if (userInfo.getUserBase().getUserIdx() == idx) {
                return true;
            }
        }
        return false;
    }
}
