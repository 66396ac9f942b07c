/*
 * Requests a verification code for a phone number and signals success through isSend, while a
 * failure only shows its message. The code type, the area number and the current user's uid and
 * idx are sent with the number. BindPhoneVM builds on this class for the binding step.
 */
package com.zalveren.bunnylive.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.base.BaseViewModel;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BaseBindPhoneVM extends BaseViewModel {

    public MutableLiveData<Boolean> isSend = new MutableLiveData<>();

    public BaseBindPhoneVM(@NonNull Application application) {
        super(application);
    }

    public void sendCode(String phone, String telAreaNo, int type) {

        RequestParam requestParam = new RequestParam(Constants.getLives("/Account/CheckMobile"));
        requestParam.add("tel", phone);
        // type is sent unchanged as sendType, and its values are chosen by the callers.
        requestParam.add("sendType", type);
        requestParam.add("userId", User.get().getUid());
        requestParam.add("userIdx", User.get().getIdx());
        requestParam.add("telAreaNo", telAreaNo);

        addDisposable(HttpSender.json()
                .from(requestParam, new DataParser<String>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mResponse -> {
                    // Only true is ever posted, and an error leaves isSend untouched, so observers
                    // hear only about success.
                    isSend.postValue(true);

                }, throwable -> {
                    Tip.show(throwable.getMessage());
                }));
    }

}
