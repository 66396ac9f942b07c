/*
 * Asks the server for the user's phone binding state when init is called and publishes the outcome
 * through isBindLiveData. A failed request still publishes a value.
 */
package com.zalveren.bunnylive.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalveren.bunnylive.base.BaseViewModel;
import com.zalveren.bunnylive.model.CheckPhoneBindResult;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.util.Tip;

public class AccountVM extends BaseViewModel {
    public MutableLiveData<CheckPhoneBindResult> isBindLiveData = new MutableLiveData<>();

    public AccountVM(@NonNull Application application) {
        super(application);
    }

    public void init() {
        addDisposable(HttpWrapper.getBindState()
                .subscribe(mCheckPhoneBindResult -> isBindLiveData.postValue(mCheckPhoneBindResult), throwable -> {
                    // On error an empty CheckPhoneBindResult is posted so observers always get a
                    // reply, and then the error text is shown.
                    isBindLiveData.postValue(new CheckPhoneBindResult());
                    Tip.show(throwable.getMessage());
                }));

    }

}
