/*
 * Loads the discover list of AdInfo entries and publishes it through mDiscoverList for the
 * fragment to observe. initData and refresh send the same request to /Living/GetAD with type 0. On
 * success the result is posted as a new list and getAdShowState may add one Google banner entry;
 * on error a message is shown and the current list, or an empty one, is posted again. Posting on
 * both paths matters because the observer is what ends the pull-to-refresh. loadMore returns
 * false, so there is no paging.
 */
package com.zalveren.bunnylive.discover.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.base.ListViewModel;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.model.AdShowResult;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.net.callback.OnErrorFunction;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.util.AdShowUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragmentViewModel extends ListViewModel {

    /**
     * Holds the latest list; getAdShowState reads this value and edits it in place, so it is
     * shared between calls.
     */
    public MutableLiveData<List<AdInfo>> mDiscoverList = new MutableLiveData<>();

    public DiscoverFragmentViewModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        addDisposable(getAdInfo()
                .subscribe(adInfos -> {
                            // The result is copied into a new list, so later inserts change this
                            // copy and not the list the parser returned.
                            mDiscoverList.postValue(new ArrayList<>(adInfos));

                            getAdShowState();
                        }
                        , throwable -> {
                            Tip.show(throwable.getMessage());
                            List<AdInfo> current = mDiscoverList.getValue();
                            // Re-posting even unchanged data fires the observer, which is what
                            // ends the refresh in the fragment.
                            mDiscoverList.postValue(current != null ? current : new ArrayList<AdInfo>());
                        }));
    }

    @Override
    public void refresh() {
        addDisposable(getAdInfo()
                .subscribe(adInfos -> {
                            mDiscoverList.postValue(new ArrayList<>(adInfos));
                            getAdShowState();
                        }
                        , throwable -> {
                            Tip.show(throwable.getMessage());
                            List<AdInfo> current = mDiscoverList.getValue();
                            mDiscoverList.postValue(current != null ? current : new ArrayList<AdInfo>());
                        }));
    }

    @Override
    public boolean loadMore() {
        return false;
    }

    private Observable<List<AdInfo>> getAdInfo() {
        RequestParam param = new RequestParam(Constants.getLives("/Living/GetAD"));
        param.add("type", 0);
        return HttpSender.get()
                .from(param, new DataParser<List<AdInfo>>() {
                })
                .doOnNext(adInfos -> {
                })
                .onErrorResumeNext(new OnErrorFunction<>());
    }

    public void getAdShowState() {
        // The whole step is skipped unless AdShowUtil.isShow(2) allows it.
        if (!AdShowUtil.isShow(2)) return;
        HttpWrapper.getAdShowState(AdShowResult.TYPE_BANNER).subscribe((AdShowResult adShowResult) -> {
            // Only a non-null result in STATE_SHOW adds an entry. That entry carries just the unit
            // id, and because the id is non-empty the adapter shows it as an ad row.
            if (adShowResult != null && adShowResult.getState() == AdShowResult.STATE_SHOW) {
                AdInfo info = new AdInfo();
                info.setGoogleAdUnitId(adShowResult.getAds_uid());
                List<AdInfo> adInfoList = mDiscoverList.getValue();
                // With no list yet, or an empty one, the ad entry becomes the only row.
                if (adInfoList == null || adInfoList.size() == 0) {
                    List<AdInfo> str = new ArrayList<>();
                    str.add(0, info);
                    mDiscoverList.postValue(str);
                    return;
                }
                // Otherwise the ad goes second. With three entries it lands at index 1 and the
                // list grows to four; with one entry index 1 is the end, so the ad is appended.
                adInfoList.add(1, info);
                mDiscoverList.postValue(adInfoList);
            }
        });
    }
}
