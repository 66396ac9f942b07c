/*
 * Lets the user bind a phone number by choosing an area code on a roaming-selection screen,
 * requesting a verification code and then submitting the phone, area code and code through the
 * view model. mFlagCountry and mFlagAreaCode come from the base class and drive the flag image and
 * the area-code text. A successful send starts a 60-second resend countdown. A successful bind
 * posts a PhoneBindInfo event on the default EventBus and closes the screen.
 */
package com.zalveren.bunnylive.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ActivityBindPhoneBinding;
import com.zalveren.bunnylive.model.event.PhoneBindInfo;
import com.zalveren.bunnylive.ui.vm.BindPhoneVM;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseBindPhoneActivity<ActivityBindPhoneBinding, BindPhoneVM> {

    private Disposable mDisposable;

    @Override
    protected BindPhoneVM getModel() {
        return ViewModelProviders.of(this).get(BindPhoneVM.class);
    }

    @Override
    protected int getId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.bind_phone);
        mBinding.ivFlag.setImageResource(getIvFlagRes(mFlagCountry));
        mBinding.tvAreaCode.setText(mFlagAreaCode);
        // Request code 100; whatever area code and country the base class holds afterwards are
        // shown again in onActivityResult.
        mBinding.ivFlag.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectGloalRoamingActivity.class), 100));

        mBinding.tvSend.setOnClickListener(v -> {
            String phone = mBinding.etPhone.getText().toString().trim();
            // An empty phone is ignored silently here, whereas the confirm button shows a tip for
            // the same case.
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            mModel.sendCode(phone, mFlagAreaCode, 2);
        });
        // The emitted Boolean is not inspected, so each emission of isSend starts the countdown.
        mModel.isSend.observe(this, aBoolean -> startCountDown());

        mBinding.tvConfirm.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.etPhone.getText().toString().trim())) {
                Tip.show(getString(R.string.input_phone_number));
                return;
            }
            if (TextUtils.isEmpty(mBinding.etCode.getText().toString().trim())) {
                Tip.show(getString(R.string.pls_input_veri_code));
                return;
            }
            mModel.bind(mBinding.etPhone.getText().toString().trim(), mFlagAreaCode, mBinding.etCode.getText().toString().trim());
        });

        // isBind carries the bound phone number; an empty or null string counts as no success, and
        // nothing happens.
        mModel.isBind.observe(this, s -> {
            if(!TextUtils.isEmpty(s)){
                Tip.show(R.string.bind_success);
                PhoneBindInfo phoneBindInfo = new PhoneBindInfo();
                phoneBindInfo.setBind(true);
                phoneBindInfo.setPhoneNum(s);
                EventBus.getDefault().post(phoneBindInfo);
                finish();
            }
        });
    }

    protected void startCountDown() {
        mBinding.tvSend.setEnabled(false);
        // current is 60 minus the emitted tick, so tick 15 shows "45s" and tick 60 shows 0 and
        // re-enables the button; binUntilEvent ties the stream to mRxUnbind.
        mDisposable = countDown().compose(binUntilEvent(mRxUnbind)).subscribe(value -> {
            final int current = (int) (60 - value);
            mBinding.tvSend.setText(String.format("%ss", current));
            if (current == 0) {
                mBinding.tvSend.setEnabled(true);
                mBinding.tvSend.setText(getString(R.string.resend_finish));
                // Disposing after zero stops further ticks, which would otherwise show negative
                // seconds.
                mDisposable.dispose();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code and re-shows the base class's current area code and
        // flag.
        mBinding.tvAreaCode.setText(mFlagAreaCode);
        mBinding.ivFlag.setImageResource(getIvFlagRes(mFlagCountry));
    }
}
