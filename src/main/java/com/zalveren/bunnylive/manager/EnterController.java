/*
 * Suppresses repeated entry notices: enter returns false when the same user and anchor pair was
 * recorded within the last 20 seconds, otherwise it records the pair and returns true. Expired
 * records are pruned during the same scan.
 */
package com.zalveren.bunnylive.manager;

import java.util.LinkedList;
import java.util.List;

public class EnterController {
    private static List<EnterInfo> enterUser = new LinkedList<>();


    public static boolean enter(int userIdx, int enterIdx) {
        for (int i = 0; i < enterUser.size(); i++) {
            EnterInfo enterInfo = enterUser.get(i);
            long diff = System.currentTimeMillis() - enterInfo.getTime();
            // The i-- keeps the index on the element that shifted into the removed slot. Example:
            // user 7 enters anchor 3 at 0 s and gets true; at 5 s gets false and no new record; at
            // 25 s the old record is pruned and true is returned.
            if (diff > 20000) {
                enterUser.remove(i);
                i--;
            } else if (enterInfo.getIdx() == userIdx && enterInfo.getAnchorId() == enterIdx) {
                return false;
            }
        }
        enterUser.add(new EnterInfo(userIdx, enterIdx, System.currentTimeMillis()));
        return true;
    }

    private static class EnterInfo {
        int idx;
        int anchorId;
        long time;

        public EnterInfo(int idx, int anchorId, long time) {
            this.idx = idx;
            this.anchorId = anchorId;
            this.time = time;
        }

        public int getIdx() {
            return idx;
        }

        public int getAnchorId() {
            return anchorId;
        }

        public long getTime() {
            return time;
        }
    }
}
