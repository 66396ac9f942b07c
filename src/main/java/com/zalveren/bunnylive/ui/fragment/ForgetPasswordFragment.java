/*
 * Runs the phone-based password reset screen, showing its area code and flag from the hosting
 * LoginActivity, which the user can change through SelectGloalRoamingActivity. The resend button
 * posts the number to /Account/CheckMobile and, on success, starts a CountDown whose callback
 * disables and relabels that button until it is restored. Text watchers on the phone, password and
 * code fields keep the submit button enabled only while all three hold text. Submit posts
 * /Account/RestPwdByOTP with the MD5 of the password, then on success logs in through LoginManager
 * with this fragment as the LoginListener. Wait dialogs are shown and dismissed only when the host
 * activity implements OnWaitingListener.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.ui.fragment.BaseFragment;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ForgetPasswordFragmentBinding;
import com.zalveren.bunnylive.listener.LoginListener;
import com.zalveren.bunnylive.listener.OnWaitingListener;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.activity.PhoneActivity;
import com.zalveren.bunnylive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.bunnylive.ui.view.LoginEditView;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.CountDown;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordFragment extends BaseFragment implements LoginListener, View.OnClickListener {

    private ForgetPasswordFragmentBinding mBinding;
    private List<EditText> mEditTexts;
    /**
     * Area code first copied from LoginActivity, replaced in onActivityResult and passed to
     * PhoneActivity; requests read the label text instead of this field.
     */
    private String gloalRoam = "";
    private String gloalRoamFlag = "";

    /**
     * Built in onViewCreated, so it stays null if the view was never created; onDetach checks for
     * that.
     */
    private CountDown countDown;

    /**
     * Alias of mBinding.phoneNum, assigned in onViewCreated and used by the result handlers.
     */
    private LoginEditView username1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.forget_password_fragment, container, false);
        // Binds the layout's click variable to this fragment, so the back, resend, signUp and
        // signUp1 views reach onClick.
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.resend.setEnabled(true);
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // LoginActivity.
        gloalRoam = ((LoginActivity) requireActivity()).gloal_roam;
        gloalRoamFlag = ((LoginActivity) requireActivity()).gloal_roam_flag;
        mBinding.phoneNum.editText.setHint(R.string.mobile_phone);
        mBinding.password.editText.setHint(R.string.password);

        mBinding.phoneNum.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.phoneNum.editText.setTextSize(13.5f);
        mBinding.phoneNum.editText.setGravity(Gravity.START| Gravity.CENTER_VERTICAL);
        mBinding.password.initImgRes(R.drawable.login_password);
        mBinding.password.editText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mBinding.code.setHint(R.string.code);
        mBinding.resend.setText(R.string.send);
        username1 = mBinding.phoneNum;
        username1.setgLoalroamVisible(View.VISIBLE);
        username1.initImgRes(0);

        username1.gloalRoam.setText(gloalRoam);
        username1.setIvFlagRes(gloalRoamFlag);

        username1.ll_gloal_roam_tv.setOnClickListener(v -> {
            // Request code 100 is sent, but onActivityResult does not check it and parses any
            // result carrying a "data" extra.
            startActivityForResult(new Intent(getActivity(),SelectGloalRoamingActivity.class),100);
        });

        mBinding.resend.setBackground(getResources().getDrawable(R.drawable.forget_send_signup_select));

        // show and hide password
        mBinding.password.setListener(isShow -> {
            if (isShow) {
                mBinding.password.editText
                        .setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mBinding.password.loginImg2.setImageResource(R.drawable.login_show_password);
            } else {
                mBinding.password.editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mBinding.password.loginImg2.setImageResource(R.drawable.login_password);
            }
            // After swapping the input type, puts the caret back at the end of the typed text.
            mBinding.password.editText.setSelection(mBinding.password.editText.getText().toString().length());
        });

        // 输入框 Change 时动态改变登录按钮是否可点击
        mEditTexts = new ArrayList<>();
        mEditTexts.add(username1.editText);
        mEditTexts.add(mBinding.password.editText);
        mEditTexts.add(mBinding.code);
        // Every watcher calls setTvLoginClickStatu after each edit, so the submit state follows
        // all three fields at once.
        for (int i = 0; i < mEditTexts.size(); i++) {
            EditText edittext = mEditTexts.get(i);
            if (edittext != null) {
                edittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        setTvLoginClickStatu();
                    }
                });
            }
        }

        // isChange true disables resend and shows num through the sending_num format string; false
        // re-enables it and restores the send label and background.
        countDown = new CountDown() {
            @Override
            public void changeCodeBtnStatus(boolean isChange, long num) {
                if (isChange) {
                    mBinding.resend.setEnabled(false);
                    mBinding.resend.setText(getString(R.string.sending_num,num));
                    mBinding.resend.setBackground(getResources().getDrawable(R.drawable.forget_send_code_forbidden));
                } else {
                    mBinding.resend.setEnabled(true);
                    mBinding.resend.setText(R.string.send);
                    mBinding.resend.setBackground(getResources().getDrawable(R.drawable.forget_send_signup_select));
                }
            }
        };
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown when the fragment leaves its activity.
        if (countDown != null) {
            countDown.stopCountDown();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                getFragmentManager().popBackStack();
                break;
            case R.id.resend:
                send();
                break;
            case R.id.signUp:
                // The error callback dismisses this dialog; on success it stays up until
                // loginResult dismisses it.
                showWaitDialog(getString(R.string.login_now));
                RequestParam param = new RequestParam(Constants.getLives("/Account/RestPwdByOTP"));
                // Phone number and area code are sent untrimmed, while the later login call uses
                // the trimmed number.
                param.add("phoneNum", mBinding.phoneNum.editText.getText().toString());
                param.add("telAreaNo", mBinding.phoneNum.gloalRoam.getText().toString());
                // Only the MD5 digest of the password is sent.
                param.add("pwd", MD5.encrypt(mBinding.password.editText.getText().toString()));
                param.add("smsCode", mBinding.code.getText().toString());
                // Results are observed on the main thread because both callbacks touch views and
                // show tips.
                addDisposable(HttpSender.json().from(param, new DataParser<String>() {
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            Activity activity = getActivity();
                            // The response can arrive after the fragment has left its activity;
                            // nothing more is done then.
                            if (activity == null) {
                                return;
                            }
                            showWaitDialog(getString(R.string.register_now));
                            // Each empty field shows a tip and returns before login, in the order
                            // phone, code, password.
                            if (TextUtils.isEmpty(username1.editText.getText().toString())) {
                                Tip.show(getString(R.string.input_phone_num));
                                return;
                            }
                            if (TextUtils.isEmpty(mBinding.code.getText().toString())) {
                                Tip.show(getString(R.string.code));
                                return;
                            }
                            if (TextUtils.isEmpty(mBinding.password.editText.getText().toString())) {
                                Tip.show(getString(R.string.password));
                                return;
                            }

                            String trim = username1.editText.getText().toString().trim();
                            LoginManager loginManager = LoginManager.getInstance(getActivity());
                            // Inside a lambda, this is the fragment itself, so loginResult and
                            // accountFreeze receive the login outcome.
                            loginManager.setLoginListener(this);
                            loginManager.login(trim, mBinding.password.editText.getText().toString(), 0);
                            }, throwable -> {
                            dismissWaitDialog();
                            Tip.show(throwable.getMessage());
                        }));
                break;
            case R.id.signUp1:
                Intent i = new Intent(getActivity(), PhoneActivity.class);
                // PhoneActivity is opened with the "register" action and the current area code.
                i.putExtra("phone_action", "register");
                i.putExtra("select_gloal_roam", gloalRoam);
                startActivity(i);
                break;
        }
    }

    /**
     * Asks the server to check the number and send a code; only a successful response starts the
     * countdown, so on error the button stays enabled and the message is shown.
     */
    private void send() {

        RequestParam param = new RequestParam(Constants.getLives("/Account/CheckMobile"));
        param.add("tel", mBinding.phoneNum.editText.getText().toString());
        param.add("sendType", 4);
        param.add("telAreaNo",mBinding.phoneNum.gloalRoam.getText().toString());
        addDisposable(HttpSender.json().from(param, new DataParser<String>() {
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> countDown.startCountDown(), throwable -> {
                    Tip.show(throwable.getMessage());
                }));
    }

    private void showWaitDialog(String msg) {
        if (getActivity() instanceof OnWaitingListener) {
            ((OnWaitingListener) getActivity()).showWaitDialog(msg);
        }
    }

    public void dismissWaitDialog() {
        if (getActivity() instanceof OnWaitingListener) {
            ((OnWaitingListener) getActivity()).dismissWaitDialog();
        }
    }

    /**
     * Passes the index to AccountFreezeDialogFragment as "by_letter_idx" and shows it in the child
     * fragment manager.
     */
    @Override
    public void accountFreeze(int byLetterIdx) {
        AccountFreezeDialogFragment frozenDialog = new AccountFreezeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("by_letter_idx", byLetterIdx);
        frozenDialog.setArguments(bundle);
        frozenDialog.show(getChildFragmentManager());
    }

    @Override
    public void loginResult(boolean success, int userType) {
        // Dismisses the wait dialog whether or not login succeeded.
        dismissWaitDialog();
    }


    /**
     * Enables and makes submit clickable only when phone, code and password are all non-empty;
     * spaces count as content.
     */
    public void setTvLoginClickStatu() {
        if ((mBinding.phoneNum.editText.getText().toString().length() > 0) &&
                (mBinding.code.getText().toString().length() > 0)
                && (mBinding.password.editText.getText().toString().length() > 0)) {
            mBinding.signUp.setClickable(true);
            mBinding.signUp.setEnabled(true);
        } else {
            mBinding.signUp.setClickable(false);
            mBinding.signUp.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Expects text such as "+86+abc": the part before the last '+' becomes the area code "+86"
        // and the rest, "abc", the flag. Text with no '+' makes substring throw.
        if (data == null) return;
        String info = data.getStringExtra("data");
        if (info == null) return;
        gloalRoam = info.substring(0, info.lastIndexOf("+"));
        gloalRoamFlag = info.substring(info.lastIndexOf("+") + 1, info.length());
        username1.gloalRoam.setText(gloalRoam);
        username1.setIvFlagRes(gloalRoamFlag);
        if (!TextUtils.isEmpty(gloalRoam)) {
            if (gloalRoam.equals("+86")) {
            } else {
            }
        }
    }
}
