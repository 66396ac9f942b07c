/*
 * Loads two lists in parallel for the follow screen: the user's online followed anchors and a set
 * of random anchors, optionally located. It publishes them together as one FollowAnchorData.
 * initData and refresh differ only in the list state passed in, and loadMore always returns false,
 * so this list has no paging. onNext sorts each emission into the matching slot by its first
 * element, and onFinish publishes the object once the merged stream ends, with or without an
 * error.
 */
package com.zalveren.bunnylive.ui.vm;

import android.app.Application;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.base.ListViewModel;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.CityAnchor;
import com.zalveren.bunnylive.model.FollowAnchorData;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.callback.OnErrorFunction;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.FusedLocationClientHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.List;

public class FollowAnchorVM extends ListViewModel {

    private MutableLiveData<FollowAnchorData> mAnchorLiveData = new MutableLiveData<>();

    public FollowAnchorVM(@NonNull Application application) {
        super(application);
    }


    @Override
    public void initData() {
        // List state 1 marks the first load, and refresh uses 2.
        FollowAnchorData data = new FollowAnchorData(1);

        sendRequest(Observable.mergeArray(getFollowAnchorObservable(), getRandomAnchor()), data);
    }

    @Override
    public void refresh() {
        FollowAnchorData data = new FollowAnchorData(2);

        sendRequest(Observable.mergeArray(getFollowAnchorObservable(), getRandomAnchor()), data);
    }

    @Override
    public boolean loadMore() {
        return false;
    }

    public MutableLiveData<FollowAnchorData> getAnchorLiveData() {
        return mAnchorLiveData;
    }

    private boolean sendRequest(Observable<?> observable, FollowAnchorData data) {
        // Earlier subscriptions are cleared before the merged request is added.
        clearDisposable();

        return addDisposable(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onNext(o, data),
                        throwable -> onFinish(true, data),
                        () -> onFinish(false, data)));
    }

    private void onFinish(boolean isError, FollowAnchorData data) {
        // isError is ignored here. The same object is published in both cases and holds whichever
        // lists arrived before the stream ended.
        mAnchorLiveData.setValue(data);
    }


    private Observable<List<Anchor>> getFollowAnchorObservable() {
        RequestParam requestParam = new RequestParam(Constants.getLives("/Fans/GetMyOnlineFriendsList"));
        requestParam.add("userIdx", User.get().getIdx());
        return HttpSender.json()
                .from(requestParam, new DataParser<List<Anchor>>() {
                })
                .doOnNext(list -> {
                    // An empty list is turned into an error, so it goes to OnErrorFunction instead
                    // of onNext, where get(0) needs at least one element.
                    if (list.size() == 0) {
                        throw new IOException();
                    }
                })
                .onErrorResumeNext(new OnErrorFunction<>());
    }

    private Observable<List<CityAnchor>> getRandomAnchor() {

        RequestParam param = new RequestParam(Constants.getLives("/Room/GetRandomAnchor"));
        param.add("useridx", User.get().getIdx());
        Location location = FusedLocationClientHelper.getLocation();
        // Coordinates are sent only when a location is available. Otherwise the request goes out
        // with useridx alone.
        if (location != null) {
            param.add("lat", location.getLatitude());
            param.add("lon", location.getLongitude());
        }
        return HttpSender.get()
                .from(param, new DataParser<List<CityAnchor>>() {
                })
                .doOnNext(list -> {
                    if (list.size() == 0) {
                        throw new IOException();
                    }
                })
                .onErrorResumeNext(new OnErrorFunction<>());
    }

    private void onNext(Object o, FollowAnchorData data) {
        if (o instanceof List) {
            List list = (List) o;
            // The first element tells the two list types apart, since type arguments are erased at
            // runtime.
            Object item = list.get(0);

            if (item instanceof CityAnchor) {
                data.setFollowCityAnchor(list);
            }
            if (item instanceof Anchor) {
                data.setFollowAnchor(list);
            }
        }
    }
}
