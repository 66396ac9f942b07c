/*
 * A paging ViewModel for online voice rooms plus an ad list. initData and refresh reset page to 1
 * and merge the room request with the ad request, while loadMore fetches only the next room page.
 * Each call builds a new HotAnchorData tagged 1, 2 or 3, fills it in onNext as each result
 * arrives, and posts it to mHotData once, on completion or error. page advances only after a
 * successful request, and totalPage from the response bounds loadMore.
 */
package com.zalveren.bunnylive.voice.viewmodel;

import android.app.Application;
import android.view.Gravity;

import androidx.lifecycle.MutableLiveData;

import com.dovar.dtoast.DToast;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.ListViewModel;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.model.HotAnchorData;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnErrorFunction;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.voice.entity.VoicePartAnchor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.List;

public class PartyModel extends ListViewModel {

    public PartyModel(Application application) {
        super(application);
    }

    /**
     * Receives one HotAnchorData per request; observers tell init, refresh and load-more apart by
     * the number it was built with.
     */
    private MutableLiveData<HotAnchorData> mHotData = new MutableLiveData<>();

    public MutableLiveData<HotAnchorData> getLiveHotData() {

        return mHotData;
    }

    @Override
    public void initData() {
        page = 1;
        HotAnchorData mHotData = new HotAnchorData(1);
        // mergeArray subscribes to both requests at once, so rooms and ads can arrive in either
        // order and onNext sorts them by type.
        sendRequest(Observable.mergeArray(getHotAnchorObservable(page), getAdInfo()), mHotData);
    }

    @Override
    public boolean loadMore() {
        // page is raised after every successful load, so it passes totalPage once the last page is
        // in; for example page 3 with totalPage 2 shows the toast and returns false without a
        // request.
        if (page > totalPage) {
            DToast.make(getApplication())
                    .setText(R.id.tv_message, getApplication().getString(R.string.there_are_no_more))
                    .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30)
                    .show();
            return false;
        }
        HotAnchorData mHotData = new HotAnchorData(3);
        return sendRequest(getHotAnchorObservable(page), mHotData);
    }

    @Override
    public void refresh() {
        page = 1;
        HotAnchorData mHotData = new HotAnchorData(2);
        sendRequest(Observable.mergeArray(getHotAnchorObservable(page), getAdInfo()), mHotData);
    }


    private boolean sendRequest(Observable<?> observable, HotAnchorData mData) {
        clearDisposable();
        // loadMore returns this addDisposable result to its caller.
        boolean b = addDisposable(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onNext(o, mData),
                        new OnError() {
                            @Override
                            public boolean onError(Throwable throwable) {
                                // On error the partly filled data is still posted so the view can
                                // stop loading, but page is not raised, so the next loadMore asks
                                // for the same page again.
                                onFinish(true, mData);
                                return false;
                            }
                        }, () -> onFinish(false, mData)));
        return b;
    }

    private void onNext(Object object, HotAnchorData mData) {
        if (object instanceof PageList) {
            PageList pageList = (PageList) object;
            // Generic types are erased at runtime, so the first element's class confirms a room
            // page; an empty page is still taken and still updates totalPage.
            Object o = pageList.getList().isEmpty() ? null : pageList.getList().get(0);
            if (o == null || o instanceof VoicePartAnchor) {
                totalPage = pageList.getTotalPage();
                mData.setVoicePartAnchorPageList(pageList);
            }
        } else if (object instanceof List) {
            List list = (List) object;
            // The ad list is told apart from other lists by the class of its first element.
            Object o = list.get(0);
            if (o instanceof AdInfo) {
                mData.setAdvertisements(list);
            }
        }

    }

    private void onFinish(boolean isError, HotAnchorData hotAnchorData) {
        // setValue must run on the main thread, which the observeOn in sendRequest ensures.
        mHotData.setValue(hotAnchorData);
        if (isError) {
            return;
        }
        page++;
    }


    private Observable<PageList<VoicePartAnchor>> getHotAnchorObservable(int page) {
        // The server page index starts at 1, matching the reset in initData and refresh.
        RequestParam param = new RequestParam(Constants.getLive("/VoiceRoom/GetVoiceOnlineRoom_V1"));
        param.add("page", page);
        return HttpSender.get().from(param, new DataParser<PageList<VoicePartAnchor>>() {
        }).onErrorResumeNext(new OnErrorFunction<>());
    }

    private Observable<List<AdInfo>> getAdInfo() {
        RequestParam requestParam = new RequestParam(Constants.getLives("/Living/GetAD"));
        requestParam.add("type", 4);
        return HttpSender.get().from(requestParam, new DataParser<List<AdInfo>>() {
        }).doOnNext(ads -> {
            // An empty ad list is thrown as IOException so it takes the same onErrorResumeNext
            // path as a failed request.
            if (ads.size() == 0) throw new IOException();
        }).onErrorResumeNext(new OnErrorFunction<>());
    }
}
