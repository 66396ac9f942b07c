/*
 * Lets the user enter the SMS code sent to a phone number, plus a password when the action is
 * "register", and then registers and logs in. The number, area code and action come from the
 * fragment arguments. Resend asks the server for a new code and restarts a countdown that keeps
 * the resend button disabled. When registration succeeds, the number and password are recorded in
 * the KV "login_user" list, and LoginManager logs in with the returned uidx using this fragment as
 * its listener. bt_next does work only in the "register" branch.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.ui.fragment.BaseFragment;
import com.google.gson.Gson;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.LoginListener;
import com.zalveren.bunnylive.listener.OnWaitingListener;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.AddUserInfo;
import com.zalveren.bunnylive.model.PhoneUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.util.BlankController;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.CountDown;
import com.zalveren.bunnylive.util.EnableController;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.bunnylive.util.Statistics;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.miaolive.util.KV;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 验证码界面
 */

public class PhoneActionCaptchaFragment extends BaseFragment implements View.OnClickListener, LoginListener {
    /**
     * Started once in onViewCreated, restarted after each successful resend, and stopped in
     * onDetach.
     */
    private CountDown countDown;
    private EditText captcha, password;
    /**
     * strPassword is set only by the EnableController doWhenEnable callbacks; the register branch
     * of bt_next reads it.
     */
    private String strPhone, strPassword;
    private String action;
    private Button resend;
    /**
     * True while the password shows in plain text; starts false to match the closed-eye state.
     */
    private boolean eyeOpen = false;
    private Button hidePassword;

    /**
     * Area code from the arguments, sent as telAreaNo on both requests. isChinaPhone stays true
     * unless a non-empty code other than "+86" is given.
     */
    private String gloalRoam = "";
    private boolean isChinaPhone = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_action_captcha, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView phone = view.findViewById(R.id.tv_bind_phone);
        captcha = view.findViewById(R.id.et_captcha);
        resend = view.findViewById(R.id.bt_resend);
        hidePassword = view.findViewById(R.id.bt_hide);
        TextView title = view.findViewById(R.id.tv_title);
        password = view.findViewById(R.id.et_reset_pwd);
        Button next = view.findViewById(R.id.bt_next);

        resend.setOnClickListener(this);
        hidePassword.setOnClickListener(this);
        getActivity().setTitle(R.string.set_password);
        next.setOnClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            gloalRoam = bundle.getString("select_gloal_roam");
            if (!TextUtils.isEmpty(gloalRoam)) {
                isChinaPhone = gloalRoam.equals("+86");
            }
            action = bundle.getString("phone_action");
            String receiver = bundle.getString("phone");
            strPhone = receiver;
            // Numbers with "+86" or no area code get the readable formatting; all others are shown
            // as received.
            phone.setText(isChinaPhone ? StringUtil.toReadablePhoneFormat(receiver) : receiver);
            // action.equals needs the "phone_action" argument to be present.
            if (action.equals("register")) {

                // Both fields get an EnableController over captcha, password and next, so editing
                // either one re-checks the next button and copies the password into strPassword.
                captcha.addTextChangedListener(new EnableController(captcha, password, next) {
                    @Override
                    public void doWhenEnable() {
                        strPassword = password.getText().toString();
                    }
                });

                // Blanks are filtered by BlankController and length is capped at 16; the click
                // handler adds a minimum of 5 and the StringUtil check.
                password.setFilters(new InputFilter[]{new BlankController(), new InputFilter.LengthFilter(16)});

                password.addTextChangedListener(new EnableController(captcha, password, next) {
                    @Override
                    public void doWhenEnable() {
                        strPassword = password.getText().toString();
                    }

                });
            } else {
                password.setVisibility(View.GONE);
                next.setText(R.string.done);

                // When not registering, only the captcha gates the button; password is hidden and
                // passed as null.
                captcha.addTextChangedListener(new EnableController(captcha, null, next));
            }
        }

        // While counting, resend is disabled and shows the remaining value through
        // R.string.resend; when counting ends it is re-enabled with the finish text and the normal
        // background.
        countDown = new CountDown() {
            @Override
            public void changeCodeBtnStatus(boolean isCountDowning, long surplus) {
                if (isCountDowning) {
                    resend.setEnabled(false);
                    resend.setText(getString(R.string.resend, surplus));
                    resend.setBackground(getResources().getDrawable(R.drawable.resend_counting_bg));
                } else {
                    resend.setEnabled(true);
                    resend.setText(R.string.resend_finish);
                    resend.setBackground(getResources().getDrawable(R.drawable.resend_bg));
                }
            }
        };

        // Starts the countdown as soon as the view exists, so resend is disabled at first.
        countDown.startCountDown();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the ticks after detach, since the callback calls getResources and touches views,
        // and getResources throws on a detached fragment.
        countDown.stopCountDown();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_hide:
                if (eyeOpen) {
                    // The two input-type values switch the field between masked and visible, and
                    // the eye drawable changes to match.
                    password.setInputType(129);
                    hidePassword.setBackgroundResource(R.drawable.password_eye_closed);
                    eyeOpen = false;
                } else {
                    password.setInputType(144);
                    hidePassword.setBackgroundResource(R.drawable.password_eye_open);
                    eyeOpen = true;
                }
                break;
            case R.id.bt_resend:
                send();
                break;
            case R.id.bt_next:
                if (action.equals("register")) {
                    // Checks run in order: any space, then StringUtil.isPureNumOrString on the
                    // trimmed text, then length under 5. The first failure shows its tip and
                    // stops, so "ab c12" stops at the space check.
                    if (strPassword.contains(" ")) {
                        Tip.show(R.string.contains_blank_tip);
                        return;
                    }
                    if (StringUtil.isPureNumOrString(strPassword.trim())) {
                        Tip.show(R.string.pure_num_string);
                        return;
                    }
                    if (strPassword.length() < 5) {
                        Tip.show(getString(R.string.password_length_tip));
                        return;
                    }
                    // Registers with the code, the password, an empty nickname, gender 2, device
                    // type "android" and the area code.
                    showWaitDialog(getString(R.string.register_tip));
                    RequestParam param = new RequestParam(Constants.getLives("/Account/RegisterPhone"));
                    param.add("tel", strPhone);
                    param.add("smsCode", captcha.getText().toString());
                    param.add("pwd", password.getText().toString());
                    param.add("nickName", "");
                    param.add("gender", 2);
                    param.add("deviceType", "android");
                    param.add("telAreaNo", gloalRoam);

                    addDisposable(HttpSender.json().from(param, new DataParser<PhoneUser>() {
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(registerResult -> {
                                // Skips the follow-up work if the fragment is no longer attached
                                // to an activity.
                                if (getActivity() == null) return;
                                showWaitDialog(getString(R.string.login_tip));
                                // Records the credentials before the login starts.
                                addSearchRecord(strPhone, password.getText().toString());
                                //用户注册成功，执行登录动作
                                LoginManager manager = LoginManager.getInstance(getActivity());
                                manager.setLoginListener(this);
                                manager.setAutoLogin(true);//手机注册后自动登录一次；
                                // Logs in using the returned uidx as the account and the same
                                // password; the result arrives in loginResult.
                                manager.login(registerResult.getUidx() + "", password.getText().toString(), 0, true, true);

                                // These reports run right after the login is started, not after it
                                // completes.
                                manager.newUser(0, registerResult.getUidx());

                                Statistics.launchApk(getActivity(), "2", registerResult.getUidx());
                            }, (OnError) throwable -> {
                                // On failure, closes the wait dialog and shows the error message;
                                // the user can correct the input and tap again.
                                dismissWaitDialog();
                                Tip.show(throwable.getMessage());
                                return false;
                            }
                    ));

                }
                break;
        }
    }

    /**
     * Does nothing unless the host activity implements OnWaitingListener; dismissWaitDialog
     * follows the same rule.
     */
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

    private void send() {
        // Requests a new code with sendType 1 and the current User ids. The countdown restarts
        // only on success, so after a failure the button stays enabled for a retry.
        RequestParam param = new RequestParam(Constants.getLives("/Account/CheckMobile"));
        param.add("tel", strPhone);
        param.add("sendType", 1);
        param.add("userId", User.get().getUid());
        param.add("userIdx", User.get().getIdx());
        param.add("telAreaNo", gloalRoam);

        addDisposable(HttpSender.json().from(param, new DataParser<String>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(messageResult -> countDown.startCountDown(),
                (OnError) throwable -> {
                    Tip.show(throwable.getMessage());
                    return false;
                }));
    }

    /**
     * Keeps "login_user" as a JSON array of AddUserInfo. A matching user gets its pwd and
     * createTime updated in place; otherwise a new entry is appended at the end. For example,
     * stored [A, B] plus C becomes [A, B, C], while B again becomes [A, B] with B's time renewed.
     */
    private void addSearchRecord(String userName, String pwd) {
        // An empty user name means nothing is recorded.
        if (TextUtils.isEmpty(userName)) return;
        String loginUserStr = KV.getValue("login_user", "");
        try {
            // An empty stored value starts a new one-element list in the else branch.
            if (!"".equals(loginUserStr)) {
                List<AddUserInfo> userInfos = GsonUtil.getObjects(loginUserStr, AddUserInfo[].class);
                boolean isExist = false;
                for (int i = 0, len = userInfos.size(); i < len; i++) {
                    if (userInfos.get(i).getUser().equals(userName)) {
                        isExist = true;
                        userInfos.get(i).setPwd(pwd);
                        userInfos.get(i).setCreateTime(System.currentTimeMillis());
                        KV.putValue("login_user", new Gson().toJson(userInfos));
                        break;
                    }
                }
                if (isExist) return;
                List<AddUserInfo> pUserInfos = new ArrayList<>();
                pUserInfos.addAll(userInfos);
                AddUserInfo info = new AddUserInfo();
                info.setUser(userName);
                info.setPwd(pwd);
                info.setCreateTime(System.currentTimeMillis());
                pUserInfos.add(userInfos.size(), info);
                KV.putValue("login_user", new Gson().toJson(pUserInfos));
            } else {
                List<AddUserInfo> pUserInfos = new ArrayList<>();
                AddUserInfo info = new AddUserInfo();
                info.setUser(userName);
                info.setPwd(pwd);
                info.setCreateTime(System.currentTimeMillis());
                pUserInfos.add(0, info);
                KV.putValue("login_user", new Gson().toJson(pUserInfos));
            }
        } catch (Exception e) {
            // A parse or write failure is only printed, so the stored list keeps its last
            // successfully written value.
            e.printStackTrace();
        }
    }

    @Override
    public void loginResult(boolean result, int code) {
        // Success and failure both only close the wait dialog here; code is not used.
        dismissWaitDialog();

    }

    @Override
    public void accountFreeze(int code) {

    }
}
