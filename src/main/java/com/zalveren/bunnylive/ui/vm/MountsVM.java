/*
 * Loads the mount list for the app's language, publishes it through mData and passes it to
 * MountsManager, and sends purchase requests for single mounts. initData builds the list request,
 * and sendRequest subscribes to it on the main thread after clearing earlier subscriptions.
 * mRefreshState fires when that stream ends, whatever the outcome. sendBuy shows the server's
 * message and, when the purchase succeeds, calls the registered InMountsCallBack.
 */
package com.zalveren.bunnylive.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.base.BaseViewModel;
import com.zalveren.bunnylive.manager.MountsManager;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.model.Response;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnErrorFunction;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.net.parse.SimpleParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MountsVM extends BaseViewModel {
    /**
     * Each finished list request sets a new Object, so observers are told about every completion
     * even though the value carries no data.
     */
    public MutableLiveData<Object> mRefreshState = new MutableLiveData<>();
    private MutableLiveData<List<MountsInfo>> mData = new MutableLiveData<>();
    /**
     * Optional listener; when it is null, sendBuy still shows the server message but notifies no
     * one.
     */
    InMountsCallBack inMountsCallBack;

    public void setMountsCallBack(InMountsCallBack inMountsCallBack) {
        this.inMountsCallBack = inMountsCallBack;
    }

    public MountsVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<MountsInfo>> getVMData() {
        return mData;
    }

    public void initData() {
        sendRequest(getMountsList());
    }

    private boolean sendRequest(Observable<PageList<MountsInfo>> request) {
        // Clears earlier subscriptions before adding the new one, so the returned boolean reflects
        // only this request's addDisposable.
        clearDisposable();
        return addDisposable(

                request.observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mRefreshState.setValue(new Object()))
                        .subscribe(mountsInfoList -> {
                            // setValue is valid here because the result is observed on the main
                            // thread. The same list is then handed to MountsManager, so the
                            // LiveData and the manager receive the same data.
                            onNext(mountsInfoList.getList());
                            MountsManager.getInstance().updateMountsList(mountsInfoList.getList());
                        }, (OnError) e -> {
                            // The error handler returns false after onFinish(true), and doFinally
                            // still emits mRefreshState, so observers see failures end as well as
                            // completions.
                            onFinish(true);
                            return false;
                        }, () -> onFinish(false)));
    }

    private void onNext(List<MountsInfo> data) {
        mData.setValue(data);
    }

    private void onFinish(boolean info) {
    }

    private Observable<PageList<MountsInfo>> getMountsList() {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/GetMountList"));
        // The key is spelled userlanguange in the request; changing that spelling changes the
        // parameter name the server receives.
        param.add("userlanguange",AppHolder.getInstance().getLanguageType());
        // Request errors pass through OnErrorFunction via onErrorResumeNext before the caller
        // subscribes.
        return HttpSender.get().from(param, new DataParser<PageList<MountsInfo>>() {
        }).onErrorResumeNext(new OnErrorFunction<>());
    }

    public void sendBuy(int mountid) {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/UserBuyMount"));
        param.add("useridx", User.get().getIdx());
        param.add("mountid", mountid);
        // Parsed with SimpleParser into a whole Response, so both the message and the code are
        // available below.
        addDisposable(HttpSender.json().from(param, new SimpleParser<Response>() {
        }).onErrorResumeNext(new OnErrorFunction<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // The server message is shown for every reply. The callback runs only when a listener
            // is set and the code equals Response.CODE_SUCCESS.
            Tip.show(response.getMsg());
            if (inMountsCallBack!=null){
                if (response.getCode()==Response.CODE_SUCCESS){
                    inMountsCallBack.callback();
                }
            }
        }, (OnError) throwable -> {
            // Failures that reach the subscriber show the throwable's message, and the handler
            // returns false.
            Tip.show(throwable.getMessage());
            return false;
        }));
    }

    /**
     * Single-method listener that sendBuy calls after a purchase returns CODE_SUCCESS.
     */
    public interface InMountsCallBack {
        void callback();
    }
}
