/*
 * Lets a user sign in with a phone number and an SMS verification code. View setup copies the area
 * code and flag from the host LoginActivity into the phone field, and adds watchers that enable
 * the sign-up button only while both fields hold text. It also builds a CountDown that drives the
 * resend button. Resend posts to CheckMobile and starts the countdown on success. Sign-up posts to
 * VerificationLogin and hands the returned uid and token to LoginManager, with this fragment as
 * listener so loginResult can close the wait dialog.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.app.ui.fragment.BaseFragment;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.CodeLoginFragmentBinding;
import com.zalveren.bunnylive.listener.LoginListener;
import com.zalveren.bunnylive.listener.OnWaitingListener;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.CodeLogin;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.bunnylive.ui.view.LoginEditView;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.CountDown;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CodeLoginFragment extends BaseFragment implements LoginListener, View.OnClickListener {

    /**
     * The phone and code fields. Both get the same watcher behaviour, so editing either one
     * re-evaluates the sign-up button.
     */
    private List<EditText> mEditTexts;
    private CodeLoginFragmentBinding mBinding;
    private LoginEditView username1;
    /**
     * Area code text shown beside the phone field and sent as telAreaNo. It starts empty, is
     * copied from LoginActivity in onViewCreated, and is replaced when the picker activity returns
     * a value.
     */
    private String gloalRoam = "";
    private String gloalRoamFlag = "";
    /**
     * Created in onViewCreated and stopped in onDetach. It stays null if the view was never
     * created, which is why onDetach checks it.
     */
    private CountDown countDown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.code_login_fragment, container, false);
        // Routes clicks on the layout's bound views (back, resend, sign_up) to onClick below.
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.resend.setEnabled(true);
        // The host must be a LoginActivity, or the cast throws. requireNonNull throws a
        // NullPointerException if the fragment is not attached.
        gloalRoam = ((LoginActivity) Objects.requireNonNull(getActivity())).gloal_roam;
        gloalRoamFlag = ((LoginActivity) getActivity()).gloal_roam_flag;
        mBinding.phoneNum.editText.setHint(R.string.phone_num);
        mBinding.phoneNum.editText.setTextSize(13.5f);
        mBinding.phoneNum.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.phoneNum.editText.setGravity(8388627);
        mBinding.code.setHint(R.string.code);
        mBinding.resend.setText(R.string.resend_code);
        username1 = mBinding.phoneNum;
        username1.setgLoalroamVisible(View.VISIBLE);
        username1.initImgRes(0);
        username1.gloalRoam.setText(gloalRoam);
        username1.setIvFlagRes(gloalRoamFlag);
        // Opens the area-code picker. onActivityResult reads the chosen value from the "data"
        // extra without checking the request code.
        username1.ll_gloal_roam_tv.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), SelectGloalRoamingActivity.class), 100));
        mBinding.resend.setBackground(getResources().getDrawable(R.drawable.shadow_disable));
        mEditTexts = new ArrayList<>();
        mEditTexts.add(username1.editText);
        mEditTexts.add(mBinding.code);

        // Each non-null field gets a watcher that calls setTvLoginClickStatu after every edit. The
        // sign-up button therefore tracks the current contents of both fields.
        for (int i = 0; i < mEditTexts.size(); i++) {
            EditText editText = mEditTexts.get(i);
            if (editText != null) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        setTvLoginClickStatu();
                    }
                });
            }
        }

        // startFlag true means a countdown is running: the button is disabled and shows the
        // remaining time. false restores the enabled, idle look.
        countDown = new CountDown() {
            @Override
            public void changeCodeBtnStatus(boolean startFlag, long millisUntilFinished) {
                if (startFlag) {
                    mBinding.resend.setEnabled(false);
                    mBinding.resend.setText(getString(R.string.re_send_code, millisUntilFinished));
                    mBinding.resend.setTextSize(11f);
                    mBinding.resend.setBackground(getResources().getDrawable(R.drawable.resend_counting_bg));

                } else {
                    mBinding.resend.setEnabled(true);
                    mBinding.resend.setTextSize(13f);
                    mBinding.resend.setText(R.string.resend_code);
                    mBinding.resend.setBackground(getResources().getDrawable(R.drawable.shadow_disable));
                }
            }
        };

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The countdown may be running when the fragment leaves, so it is stopped here rather than
        // left to call back into a detached fragment.
        if (null != countDown) {
            countDown.stopCountDown();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                getFragmentManager().popBackStack();
                break;
            case R.id.resend:
                // No request is sent while the fragment is detached.
                if (getActivity() == null) return;
                if (TextUtils.isEmpty(username1.editText.getText().toString())) {
                    Tip.show(getString(R.string.login_name_prompt));
                    return;
                } else {
                    // Resend needs only the phone number. The code field is not checked here.
                    send();
                }

                break;
            case R.id.sign_up:
                if (getActivity() == null) return;
                if (TextUtils.isEmpty(username1.editText.getText().toString())) {
                    Tip.show(getString(R.string.login_name_prompt));
                    return;
                }
                if (TextUtils.isEmpty(mBinding.code.getText().toString())) {
                    // Reuses the code hint string as the prompt when the code is empty.
                    Tip.show(getString(R.string.code));
                    return;
                }
                // The dialog stays up until either the error handler below or loginResult
                // dismisses it. The success branch itself does not dismiss it.
                showWaitDialog(getString(R.string.logining));
                RequestParam param = new RequestParam(Constants.getLives("/Account/VerificationLogin"));
                param.add("phoneNum", mBinding.phoneNum.editText.getText().toString());
                // Sends the area code exactly as displayed, e.g. "+86", together with the phone
                // and SMS code.
                param.add("telAreaNo", mBinding.phoneNum.gloalRoam.getText().toString());
                param.add("smsCode", mBinding.code.getText().toString());

                addDisposable(HttpSender.json().from(param, new DataParser<CodeLogin>() {
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(phoneLogin -> {
                    String userName = username1.editText.getText().toString().trim();
                    LoginManager loginManager = LoginManager.getInstance(getActivity());
                    // Registering this fragment as listener is what routes loginResult and
                    // accountFreeze back here after LoginManager finishes.
                    loginManager.setLoginListener(this);
                    loginManager.login(String.valueOf(phoneLogin.getUidx()), phoneLogin.getToken(), 12);
                }, (OnError) e -> {
                    dismissWaitDialog();
                    Tip.show(e.getMessage());
                    return false;
                }));

                break;
        }
    }

    /**
     * Asks the server to send an SMS code for the current phone and area code. Only a successful
     * reply starts the countdown, which disables resend. On error the message is shown and the
     * button stays enabled.
     */
    private void send() {
        RequestParam param = new RequestParam(Constants.getLives("/Account/CheckMobile"));
        param.add("tel", mBinding.phoneNum.editText.getText().toString());
        param.add("sendType", 3);
        param.add("telAreaNo", mBinding.phoneNum.gloalRoam.getText().toString());
        addDisposable(HttpSender.json().from(param, new DataParser<String>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> countDown.startCountDown(), (OnError) err -> {
            Tip.show(err.getMessage());
            return false;
        }));
    }

    /**
     * Does nothing unless the host activity implements OnWaitingListener.
     */
    private void showWaitDialog(String message) {
        FragmentActivity activity = getActivity();
        if (activity instanceof OnWaitingListener) {
            ((OnWaitingListener) activity).showWaitDialog(message);
        }
    }

    /**
     * Same delegation as showWaitDialog. It is a no-op when the host is not an OnWaitingListener.
     */
    public void dismissWaitDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof OnWaitingListener) {
            ((OnWaitingListener) activity).dismissWaitDialog();
        }
    }

    /**
     * LoginListener callback: shows the freeze dialog, passing byLetterIdx as the "by_letter_idx"
     * argument, on the child fragment manager.
     */
    @Override
    public void accountFreeze(int byLetterIdx) {
        AccountFreezeDialogFragment accountFreezeDialog = new AccountFreezeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("by_letter_idx", byLetterIdx);
        accountFreezeDialog.setArguments(bundle);
        accountFreezeDialog.show(getChildFragmentManager());
    }

    /**
     * Only closes the wait dialog; isSuccess and userIdx are not used here.
     */
    @Override
    public void loginResult(boolean isSuccess, int userIdx) {
        dismissWaitDialog();
    }

    /**
     * Enables sign-up only when both fields are non-empty. Text is not trimmed, so a single space
     * counts: phone "1" and code " " enables it, while phone "1" and code "" disables it.
     */
    public void setTvLoginClickStatu() {
        if (mBinding.phoneNum.editText.getText().toString().length() > 0 && mBinding.code.getText().toString().length() > 0) {
            mBinding.signUp.setClickable(true);
            mBinding.signUp.setEnabled(true);
        } else {
            mBinding.signUp.setClickable(false);
            mBinding.signUp.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing "data" extra leaves the current area code untouched.
        if (data == null) return;
        String stringExtra = data.getStringExtra("data");
        if (stringExtra == null) return;
        // The extra is split at its last '+'. For "+86+cn", gloalRoam becomes "+86" and
        // gloalRoamFlag becomes "cn". A value with no '+' makes substring(0, -1) throw.
        gloalRoam = stringExtra.substring(0, stringExtra.lastIndexOf("+"));
        gloalRoamFlag = stringExtra.substring(stringExtra.lastIndexOf("+") + 1, stringExtra.length());
        username1.gloalRoam.setText(gloalRoam);
        username1.setIvFlagRes(gloalRoamFlag);
        if (!TextUtils.isEmpty(gloalRoam) && gloalRoam.equals("+86")) {
        } else {
        }
    }
}
