/*
 * Loads the hot anchor list (request type 1) page by page, merged with advertisement info on
 * initData and refresh, and publishes each load as one HotAnchorData in mHotData. It works like
 * the Asia variant, but it also records the full URL and start time when the anchor request is
 * built. onFinish stamps both into the published data. page advances only after a normal
 * completion, and loadMore stops with a tip once page passes totalPage.
 */
package com.zalveren.bunnylive.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.ListViewModel;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.HotAnchorData;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.callback.OnErrorFunction;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.List;

/**
 * @category 热门直播
 */
public class HotAnchorVM extends ListViewModel {

    private MutableLiveData<HotAnchorData> mHotData = new MutableLiveData<>();
    /**
     * Written by getHotAnchorObservable and read in onFinish, so these fields describe the most
     * recently built anchor request.
     */
    private String requestUrl = "";
    private long requestTime;

    public HotAnchorVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<HotAnchorData> getLiveHotData() {
        return mHotData;
    }

    @Override
    public void initData() {
        page = 1;
        sendRequest(Observable.mergeArray(getHotAnchorObservable(page), getAdInfo()), getDefHotData(1));
    }

    @Override
    public boolean loadMore() {
        // With totalPage 5, page is 6 after page 5 completes, so this check blocks the request and
        // shows the bottom tip.
        if (page > totalPage) {
            Tip.show(R.string.already_bottom);
            return false;
        }

        // List state 3 marks a load-more result, against 1 for initData and 2 for refresh.
        return sendRequest(getHotAnchorObservable(page), getDefHotData(3));

    }

    @Override
    public void refresh() {
        page = 1;
        sendRequest(Observable.mergeArray(getHotAnchorObservable(page), getAdInfo()), getDefHotData(2));

    }


    private HotAnchorData getDefHotData(int listState) {
        HotAnchorData data = new HotAnchorData(listState);

        return data;
    }


    private boolean sendRequest(Observable<?> observable, HotAnchorData data) {
        // Earlier subscriptions are cleared before the new one is added, and the result of
        // addDisposable is returned to loadMore.
        clearDisposable();

        return addDisposable(
                observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> onNext(o, data), throwable -> {
                            onFinish(true, data);
                        }, () -> {
                            onFinish(false, data);
                        }));
    }

    private void onNext(Object o, HotAnchorData data) {
        if (o instanceof List) {
            List list = (List) o;
            // Each source rejects empty results upstream, so get(0) finds an element. Its type
            // decides whether the list holds ads or the page holds anchors.
            Object item = list.get(0);
            if (item instanceof AdInfo) {
                data.setAdvertisements(list);
            }
        } else if (o instanceof PageList) {
            PageList list = (PageList) o;
            Object item = list.getList().get(0);
            if (item instanceof Anchor) {
                totalPage = list.getTotalPage();
                data.setHotAnchor(list);
            }
        }
    }

    private void onFinish(boolean isError, HotAnchorData data) {
        // The timing and URL are attached on both success and error.
        data.setRequestTime(requestTime);
        data.setRequestUrl(requestUrl);
        mHotData.setValue(data);
        // On error the page number is kept, so the next loadMore asks for the same page again.
        if (isError) {
            return;
        }
        page++;
    }

    private Observable<PageList<Anchor>> getHotAnchorObservable(int page) {
        RequestParam param = new RequestParam(Constants.getLive("/Room/GetHotLive"));
        param.add("type", 1);
        param.add("useridx", User.get().getIdx());
        param.add("page", page);

        // The time is taken when the observable is built, before it is subscribed.
        requestTime = System.currentTimeMillis();
        requestUrl = param.mergeUrlAndParams(Constants.getLive("/Room/GetHotLive"));
        return HttpSender.get().from(param, new DataParser<PageList<Anchor>>() {
        })
                .filter(objectPageList -> objectPageList.getList().size() > 0)
                .onErrorResumeNext(new OnErrorFunction<>());
    }

    private Observable<List<AdInfo>> getAdInfo() {

        RequestParam param = new RequestParam(Constants.getLives("/Living/GetAD"));
        param.add("type", 0);

        return HttpSender.get()
                .from(param, new DataParser<List<AdInfo>>() {
                })
                .doOnNext(adInfos -> {
                    if (adInfos.size() == 0) {
                        throw new IOException();
                    }
                })
                .onErrorResumeNext(new OnErrorFunction<>());
    }

}
