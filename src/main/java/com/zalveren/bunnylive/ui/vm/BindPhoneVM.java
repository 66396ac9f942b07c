/*
 * Completes phone binding after a code has been sent through the inherited sendCode. It submits
 * the number, area number and SMS code with the user's idx and uid. On success the bound number is
 * posted to isBind, and on failure only the error message is shown.
 */
package com.zalveren.bunnylive.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BindPhoneVM extends BaseBindPhoneVM {

    public MutableLiveData<String> isBind = new MutableLiveData<>();

    public BindPhoneVM(@NonNull Application application) {
        super(application);
    }

    public void bind(String phone, String telAreaNo, String smsCode) {

        RequestParam requestParam = new RequestParam(Constants.getLives("/Account/BindMobile"));
        requestParam.add("useridx", User.get().getIdx());
        requestParam.add("pwd", User.get().getUid());
        requestParam.add("tel", phone);
        requestParam.add("telAreaNo", telAreaNo);
        requestParam.add("deviceType", "android");
        requestParam.add("smsCode", smsCode);

        addDisposable(HttpSender.json()
                .from(requestParam, new DataParser<String>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The posted value is the phone argument of this call, not anything read from
                    // the response.
                    isBind.postValue(phone);
                }, throwable -> {
                    Tip.show(throwable.getMessage());
                }));

    }

}
