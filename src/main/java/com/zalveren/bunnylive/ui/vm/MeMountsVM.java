/*
 * Manages the current user's mounts. getMeMountsList fetches them, sorts them by their sort value
 * and publishes the list through mData, and setUserMounts sends a switch request for one mount.
 * mRefreshState gets a fresh Object whenever the list request terminates, so a screen can end its
 * refresh indicator whether or not the load worked. A successful switch is reported back through
 * InMountsCallBack with the list position given by the caller, which requires setMountsCallBack to
 * have been called first.
 */
package com.zalveren.bunnylive.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.base.BaseViewModel;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.model.Response;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.callback.OnErrorFunction;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.net.parse.SimpleParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.ListUtil;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MeMountsVM extends BaseViewModel {

    private MutableLiveData<List<MountsInfo>> mData = new MutableLiveData<>();
    public MutableLiveData<Object> mRefreshState = new MutableLiveData<>();
    public MutableLiveData<Object> mNeedRefresh = new MutableLiveData<>();
    /**
     * Optional listener. When it is null, a successful switch triggers nothing.
     */
    InMountsCallBack inMountsCallBack;

    public void setMountsCallBack(InMountsCallBack inMountsCallBack) {
        this.inMountsCallBack = inMountsCallBack;
    }

    public MeMountsVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<MountsInfo>> getVMData() {
        return mData;
    }

    /**
     * 设置坐骑
     */
    public void setUserMounts(int position, int usermountid, int used) {

        // usermountid selects the mount and used is sent as given. position is not sent and only
        // comes back through the callback.
        RequestParam requestParam = new RequestParam(Constants.getLives("/UserInfo/UserSwitchMount"));

        requestParam.add("useridx", User.get().getIdx());
        requestParam.add("used", used);
        requestParam.add("usermountid", usermountid);

        addDisposable(HttpSender.json()
                .from(requestParam, new SimpleParser<Response>() {
                })
                .onErrorResumeNext(new OnErrorFunction<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A reply with any code other than CODE_SUCCESS shows its message and skips
                    // the callback.
                    if (response.getCode() != Response.CODE_SUCCESS) {
                        Tip.show(response.getMsg());
                    }
                    if (inMountsCallBack != null && response.getCode() == Response.CODE_SUCCESS) {
                        inMountsCallBack.callback(position);
                    }

                }, throwable -> onFinish(true), () -> onFinish(false)));
    }

    public void getMeMountsList() {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/GetUserMount"));
        param.add("useridx", User.get().getIdx());
        param.add("userlanguange", AppHolder.getInstance().getLanguageType());

        addDisposable(HttpSender.get()
                .from(param, new DataParser<PageList<MountsInfo>>() {
                })
                .onErrorResumeNext(new OnErrorFunction<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so refresh observers are
                    // signalled in every case.
                    mRefreshState.setValue(new Object());
                })
                .subscribe(new Consumer<PageList<MountsInfo>>() {
                    @Override
                    public void accept(PageList<MountsInfo> mountsPageList) throws Exception {
                        List<MountsInfo> list = mountsPageList.getList();
                        // The sort is skipped for an empty list. Otherwise the list from the
                        // response is sorted in place before it is published.
                        if (!ListUtil.isEmpty(list)) {
                            Collections.sort(list, new Comparator<MountsInfo>() {
                                @Override
                                public int compare(MountsInfo o1, MountsInfo o2) {
                                    // The order is descending. With o1 sort 7 and o2 sort 3, the
                                    // result is 3 - 7 = -4, so 7 comes first.
                                    return o2.getSort() - o1.getSort();
                                }
                            });
                        }
                        // setValue is valid here because the chain observes on the main thread.
                        onNext(list);
                    }
                }, throwable -> onFinish(true), new Action() {
                    @Override
                    public void run() throws Exception {
                        onFinish(false);
                    }
                }));
    }

    private void onNext(List<MountsInfo> list) {
        mData.setValue(list);
    }

    private void onFinish(boolean isError) {

    }

    public interface InMountsCallBack {
        /**
         * Receives the position passed to setUserMounts after the server accepts the switch.
         */
        void callback(int status);
    }

}
