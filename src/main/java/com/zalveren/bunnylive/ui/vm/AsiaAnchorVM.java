/*
 * Loads a paged list of hot anchors (request type 12) together with advertisement info, and
 * publishes each load as one HotAnchorData through mHotData. initData and refresh reset page to 1
 * and merge the anchor and ad requests, while loadMore fetches only the next anchor page. onNext
 * routes every emission into the shared data object. onFinish publishes that object when the
 * stream ends and advances page only after a normal completion. page and totalPage, inherited from
 * ListViewModel, carry the paging state between calls.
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
 * @category 亚洲直播
 */

public class AsiaAnchorVM extends ListViewModel {

    private MutableLiveData<HotAnchorData> mHotData = new MutableLiveData<>();

    public AsiaAnchorVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<HotAnchorData> getLiveHotData() {
        return mHotData;
    }

    @Override
    public void initData() {
        page = 1;
        // List state 1 marks an initial load, refresh uses 2 and loadMore uses 3, each on a fresh
        // HotAnchorData.
        sendRequest(Observable.mergeArray(getHotAnchorObservable(page), getAdInfo()), getDefHotData(1));
    }

    @Override
    public boolean loadMore() {
        // page already points at the next page to fetch. With totalPage 3, page becomes 4 after
        // page 3 completes, and this branch then stops further requests.
        if (page > totalPage) {
            Tip.show(R.string.already_bottom);
            return false;
        }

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
        // Earlier subscriptions are cleared before the new one is added, and the boolean from
        // addDisposable becomes the result of loadMore.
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
        // Type arguments are erased at runtime, so the first element decides which slot the
        // emission fills. Empty results never reach here, because both sources filter or reject
        // them upstream.
        if (o instanceof List) {
            List list = (List) o;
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
        mHotData.setValue(data);
        // The data is published even on error, but page stays put, so the same page is requested
        // again next time.
        if (isError) {
            return;
        }
        page++;
    }

    private Observable<PageList<Anchor>> getHotAnchorObservable(int page) {
        RequestParam param = new RequestParam(Constants.getLive("/Room/GetHotLive"));
        param.add("type", 12);
        param.add("useridx", User.get().getIdx());
        param.add("page", page);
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
