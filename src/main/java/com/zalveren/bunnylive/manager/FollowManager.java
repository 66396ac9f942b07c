/*
 * Keeps an in-memory set of followed users, each an IDX pairing a real id with a user id, and
 * publishes that set through LiveData after every change. init loads the server follow list and
 * replaces the set through reset, or empties it when the server reports no data. addFollow and
 * removeFollow then edit the set locally. Every method that reads or changes the set is
 * synchronized on the singleton, and lookups match an id against either half of a pair.
 */
package com.zalveren.bunnylive.manager;

import androidx.lifecycle.MutableLiveData;

import com.zalveren.bunnylive.model.Fans;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.net.exception.NoDataException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 关注管理器
 */
public class FollowManager {
    /**
     * volatile so that the double-checked locking in get never hands out a partly built instance.
     */
    private static volatile FollowManager followManager;
    /**
     * postValue gives observers mIdxSet itself, the same object that later calls mutate, and
     * delivers it on the main thread.
     */
    private MutableLiveData<Set<IDX>> mIdxSetLiveData = new MutableLiveData<>();
    private final Set<IDX> mIdxSet = new HashSet<>();

    private FollowManager() {
    }

    public static FollowManager get() {
        if (followManager == null) {
            synchronized (FollowManager.class) {
                if (followManager == null) {
                    followManager = new FollowManager();
                }
            }
        }
        return followManager;
    }

    public MutableLiveData<Set<IDX>> getIdxSetLiveData() {
        return mIdxSetLiveData;
    }

    private Set<IDX> getIdxSet() {
        return mIdxSet;
    }

    private void setIdxSet(Set<IDX> idxSet) {
        mIdxSetLiveData.postValue(idxSet);
    }

    public void init() {
        // Only a NoDataException clears the set; any other error leaves the current set untouched.
        HttpWrapper.getFollowList().doOnNext(pageList -> reset(pageList.getList())).doOnError(throwable -> {
            if (throwable instanceof NoDataException) {
                removeAll();
            }
        }).subscribe();
    }

    /**
     * 是否关注
     *
     * @param userIdx 主播id或虚拟id
     * @return true 表示已经关注
     */
    public synchronized boolean isFollowed(int userIdx) {
        // Id 0 is always reported as followed.
        if (userIdx == 0) return true;
        Set<IDX> idxSet = getIdxSet();
        for (IDX idx : idxSet) {
            if (idx.equal(userIdx)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加关注
     */
    public synchronized void addFollow(int longIdx, int userIdx) {
        Set<IDX> idxSet = getIdxSet();
        for (IDX idx : idxSet) {
            // An entry that already matches userIdx but has a different longIdx is rewritten in
            // place; otherwise a new pair is added below.
            if (idx.equal(userIdx) && !idx.equal(longIdx)) {
                idx.set(longIdx, userIdx);
                setIdxSet(idxSet);
                return;
            }
        }
        idxSet.add(new IDX(longIdx, userIdx));
        setIdxSet(idxSet);
    }

    /**
     * 移除关注
     */
    public synchronized void removeFollow(int userIdx) {
        Set<IDX> idxSet = getIdxSet();
        for (IDX idx : idxSet) {
            if (idx.equal(userIdx)) {
                // The break right after removing is required, because continuing the for-each over
                // a modified HashSet would throw ConcurrentModificationException; as a result,
                // only the first matching entry is removed.
                idxSet.remove(idx);
                setIdxSet(idxSet);
                break;
            }
        }
    }

    /**
     * 更新数据
     */
    public synchronized void reset(List<Fans> fansList) {
        // A null list keeps the old set, while an empty list clears it.
        if (fansList == null) return;
        Set<IDX> idxSet = getIdxSet();
        idxSet.clear();
        for (Fans fans : fansList) {
            idxSet.add(new IDX(fans.getRealuIdx(), fans.getUserIdx()));
        }
        setIdxSet(idxSet);
    }

    public synchronized void removeAll() {
        Set<IDX> idxSet = getIdxSet();
        idxSet.clear();
        setIdxSet(idxSet);
    }

    public synchronized int getNum() {
        return getIdxSet().size();
    }

    /**
     * IDX does not override equals or hashCode, so set membership is by object identity and every
     * search goes through equal, which matches either id; for example, IDX(900, 12) matches both
     * 900 and 12.
     */
    public class IDX {
        private int longIdx;
        private int userIdx;

        public IDX(int longIdx, int userIdx) {
            this.longIdx = longIdx;
            this.userIdx = userIdx;
        }

        public void set(int longIdx, int userIdx) {
            this.longIdx = longIdx;
            this.userIdx = userIdx;
        }

        boolean equal(int userIdx) {
            if (userIdx == longIdx || userIdx == this.userIdx) return true;
            return false;
        }
    }
}
