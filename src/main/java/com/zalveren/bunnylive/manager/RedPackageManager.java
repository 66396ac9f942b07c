/*
 * Keeps one process-wide list of red package records behind a lazily created singleton; callers
 * read the newest entry, remove one by ID, or empty the list.
 */
package com.zalveren.bunnylive.manager;

import com.zalveren.bunnylive.model.RedPackageInfo;

import java.util.LinkedList;

public class RedPackageManager {

    private LinkedList<RedPackageInfo> redPackageList = new LinkedList<>();
    private static volatile RedPackageManager redPackageManager;

    /**
     * Double-checked locking: the volatile field makes the unlocked check see a fully built
     * instance, and the second check inside the lock stops two threads each creating one.
     */
    public static RedPackageManager getRedPackageManager() {
        if (redPackageManager == null) {
            synchronized (RedPackageManager.class) {
                if (redPackageManager == null) {
                    redPackageManager = new RedPackageManager();
                }
            }
        }
        return redPackageManager;
    }

    /**
     * The last element is the most recently appended one; an empty list gives null rather than an
     * exception.
     */
    public RedPackageInfo getRedPackage() {
        if (redPackageList.size() == 0) {
            return null;
        }
        return redPackageList.get(redPackageList.size() - 1);
    }


    /**
     * Only the first entry with a matching ID is removed, and later duplicates stay; an unknown ID
     * leaves the list unchanged.
     */
    public void removeRedPackage(int pkgID) {
        for (int i = 0; i < redPackageList.size(); i++) {
            if (pkgID == redPackageList.get(i).getPkgID()) {
                redPackageList.remove(redPackageList.get(i));
                break;
            }
        }
    }

    public void redClear() {
        redPackageList.clear();
    }


}
