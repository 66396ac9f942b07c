/*
 * Builds the list for one message detail screen from all stored system messages and posts it
 * through mMessageList.
 */
package com.zalveren.bunnylive.message.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.message.model.SystemMessageBean;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageViewModel extends ViewModel {

    public MutableLiveData<List<SystemMessageBean>> mMessageList = new MutableLiveData<>();

    /**
     * Type 1 keeps every row whose type is not 5; any other value keeps only type 5 rows, the same
     * 1-versus-other split the header view uses. Rows keep the order the query returned them in.
     */
    public void initData(int type) {
        DataBase dbInstance = DataBase.getDbInstance(AppHolder.getInstance());
        List<SystemMessageBean> list = dbInstance.querySystemMessage(null);
        List<SystemMessageBean> dataList = new ArrayList<>();
        for (SystemMessageBean bean : list) {
            if (type == 1) {
                if (bean.getType() != 5) {
                    dataList.add(bean);
                }
            } else {
                if (bean.getType() == 5) {
                    dataList.add(bean);
                }
            }
        }
        mMessageList.postValue(dataList);
    }

}
