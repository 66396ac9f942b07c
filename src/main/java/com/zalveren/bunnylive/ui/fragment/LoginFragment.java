/*
 * Drives third-party sign-in on the login screen and turns a provider's answer into an app
 * session. A tap on a provider icon records a numeric loginType and starts that provider's flow.
 * The provider helpers then report back through onSuccess, onFail or onCancel, and activity
 * results are routed to the helper that loginType selects. onSuccess posts the provider's user
 * data to a server endpoint chosen by the same loginType. It then hands the returned idx and token
 * to LoginManager, which calls back through accountFreeze and loginResult. loginType is shared by
 * all these callbacks and is kept in the saved instance state, so it survives when the fragment is
 * recreated.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentLoginNormalBinding;
import com.zalveren.bunnylive.facebook.FaceBookLoginIml;
import com.zalveren.bunnylive.google.GoogleLoginIml;
import com.zalveren.bunnylive.listener.LoginListener;
import com.zalveren.bunnylive.listener.OnWaitingListener;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.ThirdUser;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.third.login.ThirdLoginListener;
import com.zalveren.bunnylive.twitter.TwitterLoginIml;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.Statistics;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;
import com.zalveren.bunnylive.zalo.ZaloLoginIml;
import com.zalveren.miaolive.util.KV;
import com.zing.zalo.zalosdk.oauth.LoginVia;
import com.zing.zalo.zalosdk.oauth.ZaloSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginFragment extends BaseBindingFragment<FragmentLoginNormalBinding> implements View.OnClickListener,
        LoginListener, ThirdLoginListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Provider chosen by the last tap: 7 for the Twitter icon, 6 for Facebook, 8 for Google, 9 for
     * Zalo and 0 for phone login. onSuccess and onActivityResult both switch on it, so it must be
     * set before a provider flow starts.
     */
    private int loginType;
    private FaceBookLoginIml faceBookLoginIml;
    private GoogleLoginIml googleLoginIml;
    private TwitterLoginIml twitterLoginIml;
    private ZaloLoginIml zaloLoginListener;
    /**
     * Play Services status, read once in onCreate; the Google tap refuses to start for any value
     * other than SUCCESS.
     */
    private int googleResultCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the provider in progress, so a result that arrives after the fragment is
        // recreated is still routed to the right helper.
        if (savedInstanceState != null) {
            loginType = savedInstanceState.getInt("loginType");
        }

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        googleResultCode = googleAPI.isGooglePlayServicesAvailable(getActivity());
        // The Google helper is built only when Play Services is available. Otherwise
        // googleLoginIml stays null, and onClick, onActivityResult and onDestroy each check it
        // before use.
        if (googleResultCode == ConnectionResult.SUCCESS) {
            googleLoginIml = new GoogleLoginIml(getActivity(), this);
            googleLoginIml.setThirdLoginListener(this);
        }
        // The other three helpers are always created, and each registers this fragment as its
        // ThirdLoginListener.
        faceBookLoginIml = new FaceBookLoginIml(getActivity());
        faceBookLoginIml.setThirdLoginListener(this);

        twitterLoginIml = new TwitterLoginIml(getActivity());
        twitterLoginIml.setThirdLoginListener(this);

        zaloLoginListener = new ZaloLoginIml(getActivity());
        zaloLoginListener.setThirdLoginListener(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("loginType", loginType);
    }

    @Override
    protected void initView() {
        // The mBinding.facebook button is handed to the helper's btnRegister; the ivFacebook icon
        // later fires it through performClick.
        mBinding.facebook.setReadPermissions("user_age_range");
        faceBookLoginIml.btnRegister(mBinding.facebook);
        mBinding.loginTv.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        mBinding.ivZalo.setOnClickListener(this);
        mBinding.ivFacebook.setOnClickListener(this);
        mBinding.loginModule.ivTwitter.setOnClickListener(this);
        mBinding.loginModule.ivGoogle.setOnClickListener(this);
        mBinding.loginPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Double taps and offline taps return before loginType is touched, so a flow already in
        // progress keeps its type.
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }
        if (!NetworkUtil.isConnected(getActivity())) {
            Tip.show(R.string.network_error);
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_twitter) {
            loginType = 7;
            twitterLoginIml.login(getActivity());
        } else if (id == R.id.iv_facebook) {
            loginType = 6;
            // The previous Facebook session is logged out before the registered button is clicked
            // to start sign-in.
            FaceBookLoginIml.logout();
            mBinding.facebook.performClick();
        } else if (id == R.id.iv_google) {
            loginType = 8;
            // loginType is already 8 at this point, so a refused Google tap leaves 8 behind but
            // returns before the click is logged.
            if (googleLoginIml == null || googleResultCode != ConnectionResult.SUCCESS) {
                Tip.show(getString(R.string.pleaseCheckGoogleInstall));
                return;
            }
            // Signs out first, so each tap begins sign-in from a signed-out state.
            googleLoginIml.signOut();
            googleLoginIml.signIn();
        } else if (id == R.id.iv_zalo) {
            loginType = 9;
            // Any current Zalo authentication is cleared before a new one starts; results go to
            // zaloLoginListener.
            ZaloSDK.Instance.unauthenticate();
            ZaloSDK.Instance.authenticate(getActivity(), LoginVia.APP_OR_WEB, zaloLoginListener);
        } else if (id == R.id.login_phone) {
            ((LoginActivity) getActivity()).skip9158LoginPage();
            loginType = 0;
        } else if (id == R.id.login_agreement) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("web_type", "web_user_agreement");
            startActivity(intent);
        }
        // Every branch that did not return is logged here with the current loginType. That
        // includes the agreement link, which reports whatever type the previous tap left.
        AppsFlyerUtil.clickLogin(false, loginType);
    }

    /**
     * Called by a provider helper after authorization. The type argument is ignored: the request
     * is chosen from the saved loginType. If loginType is 0 or any value without a case, no
     * request is built and the method returns.
     */
    @Override
    public void onSuccess(final String id, final String accessCode, final String name, final String gender, final String picture, int type) {
        Tip.show(R.string.auth_success);
        showWaitDialog();

        RequestParam param = null;
        // Types 6, 8 and 7 send the same five fields, each to its own endpoint; type 9 sends the
        // same fields in a different order.
        switch (loginType) {
            case 6:
                param = new RequestParam(Constants.getLives("/Account/Facebook"));
                param.add("id", id);
                param.add("name", name);
                param.add("picture", picture);
                param.add("access_code", accessCode);
                param.add("gender", gender);
                break;
            case 8:
                param = new RequestParam(Constants.getLives("/Account/Google"));
                param.add("id", id);
                param.add("name", name);
                param.add("picture", picture);
                param.add("access_code", accessCode);
                param.add("gender", gender);
                break;
            case 7:
                param = new RequestParam(Constants.getLives("/Account/Twitter"));
                param.add("id", id);
                param.add("name", name);
                param.add("picture", picture);
                param.add("access_code", accessCode);
                param.add("gender", gender);
                break;
            // Type 2 sends only the code, a device type and a key: the MD5 of the access code
            // joined with a fixed suffix.
            case 2:
                param = new RequestParam(Constants.getLives("/Account/WeiXinLogin"));
                param.add("code", accessCode);
                param.add("deviceType", "android");
                String key = MD5.encrypt(accessCode + "&app-host.example");
                param.add("key", key);
                break;
            case 9:
                param = new RequestParam(Constants.getLives("/Account/Zalo"));
                param.add("id", id);
                param.add("name", name);
                param.add("picture", picture);
                param.add("gender", gender);
                param.add("access_code", accessCode);
                break;
        }
        if (param == null) {
            return;
        }

        // The empty braces create an anonymous subclass of DataParser<ThirdUser>, which keeps the
        // type argument available at runtime. Results are delivered on the main thread because the
        // handlers touch the dialog and the activity.
        addDisposable(HttpSender.json().from(param, new DataParser<ThirdUser>() {
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    boolean newUser = false;
                    // A ret of 1 is treated as a new account. The invite reward is claimed from
                    // the clipboard, LoginManager records the new user and a launch statistic is
                    // sent, all before the normal login below.
                    if (users.getRet() == 1) {
                        getInviteReward(users.getIdx(), users.getUid());
                        newUser = true;
                        LoginManager.getInstance(getActivity()).newUser(loginType, users.getIdx());
                        Statistics.launchApk(getActivity(), "2", users.getIdx());
                    }
                    // The area id and login time are stored for every successful response, whether
                    // the account is new or not.
                    KV.putValue("area_id", String.valueOf(users.getAreaid()));
                    KV.putValue("login_time", System.currentTimeMillis());
                    LoginManager loginManager = LoginManager.getInstance(getActivity());
                    // This fragment becomes LoginManager's listener, so loginResult and
                    // accountFreeze come back here; the wait dialog stays open until one of those
                    // or an error closes it.
                    loginManager.setLoginListener(LoginFragment.this);
                    loginManager.login(String.valueOf(users.getIdx()), users.getToken(),
                            loginType, newUser, true);
                }, (OnError) throwable -> {
                    // On a failed request, the failure is recorded with the provider id and type,
                    // the dialog is closed and the error message is shown.
                    Statistics.loginFail(getActivity(),
                            id,
                            loginType,
                            throwable.getLocalizedMessage());
                    dismissWaitDialog();
                    Tip.show(throwable.getMessage());
                    return false;
                }));

    }

    /**
     * Claims an invite reward with the clipboard text, but only if it is non-empty and, once
     * trimmed, contains letters and digits only. For example, " AB12 " is sent as "AB12", while
     * "AB-12" is ignored. It stops quietly if the fragment is detached or no clipboard service is
     * returned.
     */
    private void getInviteReward(int useridx, String userid) {
        if (getActivity() == null) {
            return;
        }
        ClipboardManager clipboardManager = ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
        if (clipboardManager == null) {
            return;
        }
        CharSequence text = clipboardManager.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String code = text.toString().trim();
        boolean match = code.matches("^[a-zA-Z0-9]*$");
        if (!match) {
            return;
        }
        RequestParam param = new RequestParam(Constants.getLives("/Account/InviteReward"));
        param.add("userid", userid);
        param.add("useridx", useridx);
        param.add("inviteCode", code);
        param.add("unionid", DeviceUtil.getUUID());
        // Sent with no handlers and not added to the fragment's disposables; the response is
        // ignored.
        HttpSender.json().from(param).subscribe();
    }

    /**
     * Provider failure and cancellation both close the dialog and report the cancel event for the
     * current loginType.
     */
    @Override
    public void onFail(String msg) {
        Tip.show(msg, true);
        dismissWaitDialog();
        statisticalEvents();
    }

    @Override
    public void onCancel() {
        Tip.show(R.string.auth_canceled, true);
        dismissWaitDialog();
        statisticalEvents();
    }

    /**
     * Shared by onFail and onCancel, so both outcomes reach the same analytics call.
     */
    private void statisticalEvents() {
        AppsFlyerUtil.cancelAuthLogin(loginType);
    }

    /**
     * Routes the result by loginType, not by requestCode, so only the helper of the last-tapped
     * provider sees it. Twitter accepts only request code 140, and Google only its own requestCode
     * with non-null data. Google's intent is unpacked into a GoogleSignInResult here before it is
     * passed to the helper. Any other loginType, such as 0 after phone login, drops the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (loginType) {
            case 6:
                if (faceBookLoginIml == null) {
                    return;
                }
                faceBookLoginIml.onActivityResult(requestCode, resultCode, data);
                break;
            case 7:
                if (twitterLoginIml == null || requestCode != 140) {
                    return;
                }
                twitterLoginIml.onActivityResult(requestCode, resultCode, data);
                break;
            case 8:
                if (googleLoginIml == null || requestCode != googleLoginIml.requestCode || data == null) {
                    return;
                }
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                googleLoginIml.handleSignInResult(result);
                break;
            case 9:
                zaloLoginListener.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When Channel.isCheckingByGoogle() is false, the Google icon is removed and the Twitter
        // icon's right margin is recomputed from the screen width.
        if (!Channel.isCheckingByGoogle()) {
            //给对齐布局 重置间距
            mBinding.loginModule.ivGoogle.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams luo = (ConstraintLayout.LayoutParams) mBinding.loginModule.ivTwitter.getLayoutParams();
            // Example: with a width of 1080, (1080 - 232) / 2 - 24 = 400, which px2dp then
            // converts into the margin.
            float v = (DeviceUtil.getWidth(getActivity()) - 232) / 2 - 24;
            luo.rightMargin =DeviceUtil.px2dp(getActivity(),v);
            mBinding.loginModule.ivTwitter.setLayoutParams(luo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * The wait dialog belongs to the host activity. Both dialog helpers do nothing when the
     * activity is missing or does not implement OnWaitingListener.
     */
    private void dismissWaitDialog() {
        final FragmentActivity act = getActivity();
        if (act instanceof OnWaitingListener) {
            ((OnWaitingListener) act).dismissWaitDialog();
        }
    }

    private void showWaitDialog() {
        final FragmentActivity act = getActivity();
        if (act instanceof OnWaitingListener) {
            ((OnWaitingListener) act).showWaitDialog("");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper only exists when Play Services was available in onCreate. Auto-manage
        // connects and disconnects with the activity; it is ended only when this fragment goes.
        if (googleLoginIml != null) {
            googleLoginIml.onStop();
        }
    }

    /**
     * Shows the freeze dialog with the letter index from LoginManager. The fragment must be
     * attached, because getActivity() is dereferenced without a check.
     */
    @Override
    public void accountFreeze(int letteridx) {
        AccountFreezeDialogFragment fragment = new AccountFreezeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("by_letter_idx", letteridx);
        fragment.setArguments(bundle);
        fragment.show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void loginResult(boolean isMulti, int ret) {
        dismissWaitDialog();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        HttpWrapper.enqueueReportIp(getString(R.string.third_connect_error));
    }

}
