/*
 * Loads stored system messages, splits them into the helper stream (type 5) and all other types,
 * and publishes each stream and its count through LiveData. init reads all rows and counts only
 * the unread ones. getNewData reads the rows returned for argument 0 and counts every one of them.
 * Both then pass their rows to dispatch, which either publishes them as the first list or merges
 * them into the list already held. showAd separately fetches a banner unit id into mGoogleUnitId.
 */
package com.zalveren.bunnylive.message.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.message.model.SystemMessageBean;
import com.zalveren.bunnylive.model.AdShowResult;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.util.AdShowUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageHomeViewModel extends ViewModel {

    /**
     * Non-helper messages; after a merge they are ordered by descending msgId.
     */
    public MutableLiveData<List<SystemMessageBean>> mSystemMsgLiveData = new MutableLiveData<>();

    public MutableLiveData<List<SystemMessageBean>> mSystemHelperLiveData = new MutableLiveData<>();

    /**
     * init stores the count of unread non-helper rows here, and getNewData overwrites it with the
     * number of non-helper rows it fetched.
     */
    public MutableLiveData<Integer> mMsgReadLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> mMsgHelperReadLiveData = new MutableLiveData<>();

    public MutableLiveData<String> mGoogleUnitId = new MutableLiveData<>();

    public void init() {
        DataBase dbInstance = DataBase.getDbInstance(AppHolder.getInstance());
        List<SystemMessageBean> allMsgList = dbInstance.querySystemMessage(null);
        int unReadCount = 0;
        int helperCount = 0;
        for (SystemMessageBean bean : allMsgList) {
            // readFlag 0 marks a row as unread; read rows add to neither counter.
            if (bean.getReadFlag() == 0) {
                if (bean.getType() == 5) {
                    helperCount++;
                } else {
                    unReadCount++;
                }
            }
        }
        mMsgReadLiveData.postValue(unReadCount);
        mMsgHelperReadLiveData.postValue(helperCount);
        dispatch(allMsgList);
    }

    private void dispatch(List<SystemMessageBean> allMsgList) {
        List<SystemMessageBean> sysMsgList = new ArrayList<>();
        List<SystemMessageBean> helperMsgList = new ArrayList<>();
        for (SystemMessageBean bean : allMsgList) {
            if (bean.getType() == 5) {
                helperMsgList.add(bean);
            } else {
                sysMsgList.add(bean);
            }
        }
        List<SystemMessageBean> newSysMsgList;
        //总的系统消息
        List<SystemMessageBean> sysMsgs = mSystemMsgLiveData.getValue();
        if (sysMsgs == null || sysMsgs.size() == 0) {
            // With nothing held yet, the split list is posted in the order the query returned it,
            // without sorting.
            mSystemMsgLiveData.postValue(sysMsgList);
        } else {
            // The held list is changed in place and sorted by o2 minus o1, so larger msgIds come
            // first: ids 3 and 7 end as 7, 3. Posting a fresh ArrayList gives observers a
            // different instance from the one just changed.
            sysMsgs.addAll(sysMsgList);
            Collections.sort(sysMsgs, (o1, o2) -> o2.getMsgId() - o1.getMsgId());
            newSysMsgList = new ArrayList<>(sysMsgs);
            mSystemMsgLiveData.postValue(newSysMsgList);
        }

        List<SystemMessageBean> helperList = mSystemHelperLiveData.getValue();
        if (helperList == null || helperList.size() == 0) {
            mSystemHelperLiveData.postValue(helperMsgList);
        } else {
            helperList.addAll(helperMsgList);
            Collections.sort(helperList, (o1, o2) -> o2.getMsgId() - o1.getMsgId());
            List<SystemMessageBean> newHelperList = new ArrayList<>(helperList);
            mSystemHelperLiveData.postValue(newHelperList);
        }
    }

    public void getNewData() {
        DataBase dbInstance = DataBase.getDbInstance(AppHolder.getInstance());
        List<SystemMessageBean> dbList = dbInstance.querySystemMessage(0);
        List<SystemMessageBean> pushList = new ArrayList<>();
        int sysCount = 0;
        int helpCount = 0;
        // Every fetched row is counted whatever its readFlag. Rows of types 5, 1 and 2 give
        // helpCount 1 and sysCount 2, and these counts replace the ones init posted rather than
        // adding to them.
        for (SystemMessageBean bean : dbList) {
            if (bean.getType() == 5) {
                helpCount++;
            } else {
                sysCount++;
            }
            pushList.add(bean);
        }
        mMsgReadLiveData.postValue(sysCount);
        mMsgHelperReadLiveData.postValue(helpCount);
        dispatch(pushList);
    }

    /**
     * Runs only when AdShowUtil.isShow(3) allows it. It requests type AdShowResult.TYPE_BANNER
     * and publishes the unit id only for STATE_SHOW. setValue
     * is legal only on the main thread, so the callback has to be delivered there.
     */
    public void showAd() {
        if (!AdShowUtil.isShow(3)) {
            return;
        }
        HttpWrapper.getAdShowState(AdShowResult.TYPE_BANNER).subscribe(adShowResult -> {
            // A null result is ignored and leaves the unit id published before.
            if (adShowResult == null) {
                return;
            }
            if (adShowResult.getState() == AdShowResult.STATE_SHOW) {
                mGoogleUnitId.setValue(adShowResult.getAds_uid());
            }
        });
    }
}
