/*
 * Event wrapping a list of blind box gift reward beans. The constructor and setter store the list
 * reference without copying it, so the sender and receivers share one list.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.model.BlindBoxGiftRewardBean;

import java.util.List;

public class BlindBoxMessage {

    private List<BlindBoxGiftRewardBean> mData;

    public BlindBoxMessage(List<BlindBoxGiftRewardBean> data) {
        this.mData = data;
    }

    public List<BlindBoxGiftRewardBean> getData() {
        return mData;
    }

    public void setData(List<BlindBoxGiftRewardBean> data) {
        mData = data;
    }
}
