/*
 * Binds a phone number to the current user: the user picks an area code, asks for an SMS code, and
 * submits the number with the code. All clicks from the data-bound layout arrive in onClick, which
 * drops fast repeats and routes by view id. A successful BindMobile call shows a tip, stops any
 * countdown, posts a PhoneBindInfo event on the default EventBus and closes the activity.
 * gloalRoam and isChinaPhone start as "+86" and true, and the area picker result updates both.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.network.http.OkHttpUtil;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.PhoneBindFragmentBinding;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.PhoneBindInfo;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.StringCallback;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBindFragment extends BaseBindingFragment<PhoneBindFragmentBinding> implements View.OnClickListener {

    private CountDownTimer countDownTimer;
    /**
     * Sent as telAreaNo and shown in the area label; it is kept in step with isChinaPhone.
     */
    private String gloalRoam = "+86";
    private boolean isChinaPhone = true;

    @Override
    protected void initView() {
        // Routes the layout's click bindings to this fragment's onClick.
        mBinding.setClick(this);
        mBinding.gloalRoamTv.setText(gloalRoam);
    }

    @Override
    public void onClick(View view) {
        if (ButtonQuickClickUtil.isFastDoubleClick())
            return;

        int i = view.getId();
        if (i == R.id.btn_get_code) { // 获取验证码
            getVerificationCode(mBinding.etPhoneNum.getText().toString());
        } else if (i == R.id.btn_submit) { // 提交
            bindPhone(mBinding.etPhoneNum.getText().toString(), mBinding.etVerificationCode.getText().toString());
        } else if (i == R.id.tv_sel_area) {
            // The chosen area returns through onActivityResult.
            startActivityForResult(new Intent(getActivity(), SelectGloalRoamingActivity.class), 100);
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty number, then a bad "+86" number,
     * then an empty code; a null user returns without any tip.
     */
    private void bindPhone(final String phone, String verificationCode) {

        if (TextUtils.isEmpty(phone)) { // 号码为空
            Tip.show(R.string.not_input_mobile);
            return;
        }

        if (isChinaPhone && !StringUtil.isPhoneNum(phone)) { // 号码不规范
            Tip.show(R.string.please_input_right_phone_number);
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            Tip.show(R.string.input_verification_code);
            return;
        }

        User user = User.get();
        if (user == null) return;

        RequestParam param = new RequestParam(Constants.getLives("/Account/BindMobile"));
        param.add("useridx", user.getIdx());
        // The pwd field carries the user's uid.
        param.add("pwd", user.getUid());
        param.add("tel", phone);
        param.add("telAreaNo", gloalRoam);
        param.add("smsCode", verificationCode);

        addDisposable(HttpSender.json()
                .from(param, new DataParser<String>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                            // The reply may arrive after detaching, and without an activity
                            // nothing is shown or posted.
                            if (getActivity() == null)
                                return;
                            Tip.show(R.string.bind_success);
                            cancelCountDown();

                            PhoneBindInfo phoneBindInfo = new PhoneBindInfo();
                            phoneBindInfo.setBind(true);
                            phoneBindInfo.setPhoneNum(phone);
                            // The number is posted as typed, without the area code.
                            EventBus.getDefault().post(phoneBindInfo);

                            // Finishing comes last, so the event is posted before the screen
                            // closes.
                            getActivity().finish();
                        }, throwable -> {
                            Tip.show(throwable.getMessage());
                        }
                ));
    }

    // 获取短信验证码
    private void getVerificationCode(String phoneString) {
        // Uses the same number checks as bindPhone, so an empty or badly formed "+86" number never
        // reaches the request.
        if (TextUtils.isEmpty(phoneString)) {
            Tip.show(R.string.not_input_mobile);
            return;
        }

        if (isChinaPhone && !StringUtil.isPhoneNum(phoneString)) {
            Tip.show(R.string.please_input_right_phone_number);
            return;
        }

        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String body) {
                // A body that is not JSON or has no integer success field throws JSONException,
                // which is caught and printed.
                try {
                    // 获取短信验证码返回
                    JSONObject jsonObject = new JSONObject(body);
                    jsonObject.getInt("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        // The GET request is queued asynchronously, and its reply arrives in the callback.
        OkHttpUtil.enqueueGet(new RequestParam(
                Constants.getLives("/Account/GetCaptcha")), callback);
    }

    /**
     * Nulling the field makes repeat calls do nothing, as when onDetach runs after a successful
     * bind has already cancelled the timer.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Stops any running countdown when the fragment leaves its activity.
        cancelCountDown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        String input = data.getStringExtra("data");
        if (input == null)
            return;
        // As on the init screen, the extra is the area code followed by '+' and the flag name, and
        // only the code is kept. An empty code keeps the previous isChinaPhone value.
        gloalRoam = input.substring(0, input.lastIndexOf("+"));
        mBinding.gloalRoamTv.setText(gloalRoam);

        if (!TextUtils.isEmpty(gloalRoam)) {
            isChinaPhone = gloalRoam.equals("+86");
        }
    }
}
