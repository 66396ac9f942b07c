/*
 * Resets a password with an SMS code for the phone number and area code passed in the launching
 * intent. Send and confirm buttons call ModifyPwdVM. Its isSend LiveData starts a 60-step resend
 * countdown, and its isReset LiveData shows a success tip and logs in with the new password. The
 * flag button opens a country picker, and onActivityResult redraws the flag and area code from the
 * base class fields.
 */
package com.zalveren.bunnylive.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import androidx.lifecycle.ViewModelProviders;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ActivityModifyPwdBinding;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.ui.vm.ModifyPwdVM;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.disposables.Disposable;

public class ModifyPwdActivity extends BaseBindPhoneActivity<ActivityModifyPwdBinding, ModifyPwdVM> {
    public static final String TAG = ModifyPwdActivity.class.getSimpleName();

    /**
     * Countdown subscription. startCountDown replaces it, and it disposes itself when the count
     * reaches 0.
     */
    private Disposable mDisposable;

    /**
     * Taken from the intent. Both requests use this value, not the text currently in etPhone.
     */
    private String mPhoneNum;

    @Override
    protected int getId() {
        return R.layout.activity_modify_pwd;
    }


    @Override
    protected ModifyPwdVM getModel() {
        return ViewModelProviders.of(this).get(ModifyPwdVM.class);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mPhoneNum = intent.getStringExtra("phoneNum");
        mFlagAreaCode = intent.getStringExtra("areaCode");
        setTitle(R.string.login_update_pwd);
        mBinding.ivFlag.setImageResource(getIvFlagRes(mFlagCountry));
        mBinding.tvAreaCode.setText(mFlagAreaCode);
        mBinding.etPhone.setText(mPhoneNum);
        // Together with the watcher below, the password must be 4 to 11 characters before confirm
        // is enabled.
        mBinding.etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mBinding.ivFlag.setOnClickListener(v -> {
            Intent countryIntent = new Intent(ModifyPwdActivity.this, SelectGloalRoamingActivity.class);
            startActivityForResult(countryIntent, 100);
        });
        mBinding.tvSend.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mPhoneNum)) {
                Tip.show(getString(R.string.login_phone_tips));
                return;
            }
            // Only the intent-supplied number is checked and sent, with code type 4.
            mModel.sendCode(mPhoneNum, mFlagAreaCode, 4);
        });

        mBinding.etPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null or shorter-than-4 entry keeps confirm disabled. For example, "abc"
                // disables it and "abcd" enables it.
                if (editable != null && editable.length() >= 4) {
                    mBinding.tvConfirm.setEnabled(true);
                } else {
                    mBinding.tvConfirm.setEnabled(false);
                }
            }
        });

        mBinding.tvConfirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mPhoneNum)) {
                Tip.show(getString(R.string.login_phone_tips));
                return;
            }
            String code = mBinding.etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Tip.show(getString(R.string.update_code_hint));
                return;
            }
            String pwd = mBinding.etPwd.getText().toString().trim();
            // Checked after trimming. Four spaces pass the length check that enables the button,
            // but they trim to empty and show the hint here.
            if (TextUtils.isEmpty(pwd)) {
                Tip.show(getString(R.string.update_pwd_hint));
                return;
            }

            mModel.resetPwd(mPhoneNum, mFlagAreaCode, pwd, mBinding.etCode.getText().toString().trim());
        });


        mBinding.ivPwdState.setOnClickListener(v -> {
            // The state is read from the exact input type. Only TEXT | VISIBLE_PASSWORD counts as
            // shown; any other type is treated as hidden and switches to visible.
            if (mBinding.etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                mBinding.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                mBinding.ivPwdState.setImageResource(R.drawable.ic_pwd_close);
                String s = mBinding.etPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    // Changing the input type can move the cursor, so it is put back after the
                    // text's trimmed length.
                    mBinding.etPwd.setSelection(s.length());
                }
            } else {

                mBinding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                String s = mBinding.etPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    mBinding.etPwd.setSelection(s.length());
                }
                mBinding.ivPwdState.setImageResource(R.drawable.ic_pwd_open);
            }
        });

        mModel.isSend.observe(this, aBoolean -> {
            startCountDown();
        });
        mModel.isReset.observe(this, aBoolean -> {
            Tip.show(getString(R.string.update_success));
            // Logs in with the same intent phone number and the trimmed new password.
            LoginManager.getInstance(ModifyPwdActivity.this).login(mPhoneNum, mBinding.etPwd.getText().toString().trim(), 0);
        });

    }


    protected void startCountDown() {

        mBinding.tvSend.setEnabled(false);
        mDisposable = countDown()
                .subscribe(time -> {
                    // Each emission time maps to 60 - time seconds. Time 0 shows "60s", time 59
                    // shows "1s", and time 60 gives 0, which restores the label, re-enables the
                    // button and disposes the subscription.
                    int sec = (int) (60 - time);
                    Log.i(TAG, "time=" + sec);
                    mBinding.tvSend.setText(String.format("%ss", sec));
                    if (sec == 0) {
                        mBinding.tvSend.setText(getString(R.string.get_verify_code));
                        mBinding.tvSend.setEnabled(true);
                        mDisposable.dispose();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws from mFlagAreaCode and mFlagCountry after super runs, for any request or result
        // code.
        mBinding.tvAreaCode.setText(mFlagAreaCode);
        mBinding.ivFlag.setImageResource(getIvFlagRes(mFlagCountry));

    }
}
