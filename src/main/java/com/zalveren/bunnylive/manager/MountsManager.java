/*
 * Caches mount definitions in one shared instance. initMountsList fills the list from the server,
 * updateMountsList replaces it from a caller's list, and queryMountsInfo looks up a mount by id in
 * whatever is loaded.
 */
package com.zalveren.bunnylive.manager;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MountsManager {

    private static volatile MountsManager mInstance;

    private List<MountsInfo> mData;

    public static MountsManager getInstance() {
        if (mInstance == null) {
            synchronized (MountsManager.class) {
                if (mInstance == null) {
                    mInstance = new MountsManager();
                }
            }
        }
        return mInstance;
    }

    private MountsManager() {
    }


    /**
     * Linear scan that returns the first entry with a matching mount id. It returns null when
     * nothing is loaded, the list is empty, or no entry matches.
     */
    public MountsInfo queryMountsInfo(int mountId) {
        if (ListUtil.isEmpty(mData)) return null;
        int start = 0;
        int end = mData.size();
        while (start < end) {
            MountsInfo info = mData.get(start);
            if (info.getMountid() == mountId) return info;
            start++;
        }

        return null;
    }


    /**
     * Refills one list in place, so the caller's list is copied into it rather than kept.
     */
    public void updateMountsList(List<MountsInfo> mountsInfos) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(mountsInfos);
    }

    public void initMountsList() {
        RequestParam requestParam = new RequestParam(Constants.getLives("/UserInfo/GetMountList"));
        requestParam.add("userlanguange", AppHolder.getInstance().getLanguageType());
        HttpSender.get().from(requestParam, new DataParser<PageList<MountsInfo>>() {
        }).subscribe(pageList -> {
            // An empty or missing result leaves the previous cache untouched. A non-empty result
            // replaces the list reference, and request errors are ignored.
            if (ListUtil.isEmpty(pageList.getList())) return;
            mData = pageList.getList();
        }, throwable -> {

        });
    }
}
