/*
 * Keeps the voice room screen's event list and share info. Events go out through roomEventLiveData
 * and are also kept in mRoomEvents so getRoomEvent can read them directly, while getVoiceShareInfo
 * returns the stored share info. initData records the fragment and then calls the event, share and
 * user-info loaders in that order.
 */
package com.zalveren.bunnylive.voice.viewmodel;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zalveren.bunnylive.base.BaseViewModel;
import com.zalveren.bunnylive.voice.entity.RoomEvent;
import com.zalveren.bunnylive.voice.entity.VoiceShareInfo;

import java.util.List;

public class VoiceMainModel extends BaseViewModel {


    /**
     * Observed by the screen; initEventData sets it on the calling thread with setValue, so that
     * call must happen on the main thread.
     */
    private MutableLiveData<List<RoomEvent>> roomEventLiveData = new MutableLiveData<>();
    private List<RoomEvent> mRoomEvents;
    private VoiceShareInfo mShareInfo;
    private Fragment mFragment;

    public VoiceMainModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<RoomEvent>> getRoomEventLiveData() {
        return roomEventLiveData;
    }

    /**
     * 获取分享
     */
    public VoiceShareInfo getVoiceShareInfo() {
        // Returns null until share info has been stored.
        return mShareInfo;
    }

    /**
     * 获取活动
     */
    public List<RoomEvent> getRoomEvent() {
        return mRoomEvents;
    }

    public void initData(Fragment fragment) {
        mFragment = fragment;
        getRoomEventList();
        getShareInfo();
        getRoomUserInfo();
    }

    /**
     * 设置活动数据
     */
    private void initEventData(List<RoomEvent> events) {

        // The LiveData is set before the field, so an observer that calls getRoomEvent during
        // dispatch still sees the previous list.
        roomEventLiveData.setValue(events);

        mRoomEvents = events;
    }


    /*
     **获取活动列表
     */
    private void getRoomEventList() {

    }

    private void getShareInfo() {

    }

    private void getRoomUserInfo() {

    }

}
