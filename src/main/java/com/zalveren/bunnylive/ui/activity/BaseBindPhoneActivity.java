/*
 * Base for phone-binding screens, generic over the data-binding type and a BaseBindPhoneVM.
 * onCreate inflates the layout from getId, takes the model from getModel, then calls the initView
 * hook, so subclasses can use mBinding and mModel there. It holds the selected country and area
 * code, which onActivityResult updates from a returned "data" extra. It also offers a one-second
 * countdown tied to the mRxUnbind event key.
 */
package com.zalveren.bunnylive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.ui.vm.BaseBindPhoneVM;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseBindPhoneActivity<T extends ViewDataBinding, VM extends BaseBindPhoneVM>
        extends BaseActivity {

    protected T mBinding;
    protected VM mModel;

    /**
     * Default values kept until a result with a "data" extra arrives.
     */
    protected String mFlagCountry = "VN";
    protected String mFlagAreaCode = "+84";

    protected String mRxUnbind = "unBindCountDown";

    protected abstract int getId();

    protected abstract VM getModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = bindingInflate(getId());
        mModel = getModel();

        initView();
    }

    protected void initView() {
    }

    protected int getIvFlagRes(String name) {
        // Example: "+84" becomes "84" and "VN" becomes "vn". getIdentifier returns 0 when no
        // drawable has that name.
        String flag = name.replace("+", "").toLowerCase();
        return getResources().getIdentifier(flag, "drawable", "com.zalveren.bunnylive");
    }

    protected Observable<Long> countDown() {
        // Emits 0, 1, 2, ... every second, starting immediately, and has no end of its own. It
        // stops through the mRxUnbind event or the activity's destruction.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(binUntilEvent(mRxUnbind))
                .compose(bindUntilDestroy());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fires the mRxUnbind event so that a running countdown ends along with the activity.
        unBindEvent(mRxUnbind);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        String d = data.getStringExtra("data");
        if (d == null) return;
        // Splits the text at its last '+': "+84+VN" gives area code "+84" and country "VN".
        mFlagAreaCode = d.substring(0, d.lastIndexOf("+"));
        mFlagCountry = d.substring(d.lastIndexOf("+") + 1, d.length());

        if (TextUtils.isEmpty(mFlagAreaCode) || mFlagAreaCode.equals("+86")) {
        }
    }
}
