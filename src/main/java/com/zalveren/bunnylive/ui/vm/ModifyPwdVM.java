/*
 * Sends a password reset request to the account service, checked by phone number, area code and
 * SMS code, and reports acceptance through isReset.
 */
package com.zalveren.bunnylive.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ModifyPwdVM extends BaseBindPhoneVM {

    /**
     * In this class it is only ever posted true, once a reset request succeeds; failures show a
     * tip and leave it untouched.
     */
    public MutableLiveData<Boolean> isReset = new MutableLiveData<>();

    public ModifyPwdVM(@NonNull Application application) {
        super(application);
    }

    public void resetPwd(String phoneNum, String telAreaNo, String pwd, String smsCode) {
        RequestParam param = new RequestParam(Constants.getLives("/Account/RestPwdByOTP"));
        param.add("phoneNum", phoneNum);
        param.add("telAreaNo", telAreaNo);
        // The password is sent as the MD5.encrypt result rather than as typed.
        param.add("pwd", MD5.encrypt(pwd));
        param.add("smsCode", smsCode);

        // The parsed String is ignored, because any successful reply counts as a reset. The error
        // path shows the throwable's message, and the subscription is registered through
        // addDisposable.
        addDisposable(HttpSender.json().from(param, new DataParser<String>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> isReset.postValue(true), throwable -> Tip.show(throwable.getMessage())));
    }
}
