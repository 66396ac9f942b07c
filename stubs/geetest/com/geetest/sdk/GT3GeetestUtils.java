// Stand-in for GeeTest's captcha flow (the captcha service is not served): no dialog is shown and the user counts as having solved the captcha at once.
package com.geetest.sdk;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GT3GeetestUtils {

    private GT3ConfigBean mConfig;
    private String mResult;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        mConfig = config;
        mResult = null;
    }

    /** The custom flow starts as the captcha button's click: the app then fetches the first step. */
    public void startCustomFlow() {
        GT3Listener listener = listener();
        if (listener != null) {
            listener.onButtonClick();
        }
    }

    /**
     * Reads the challenge from the first-step JSON and answers it. Without a challenge the flow
     * fails, as the captcha could not be loaded.
     */
    public void getGeetest() {
        GT3Listener listener = listener();
        if (listener == null) {
            return;
        }
        JSONObject api1 = mConfig.getApi1Json();
        String challenge = api1 == null ? "" : api1.optString("challenge");
        if (TextUtils.isEmpty(challenge)) {
            listener.onFailed(new GT3ErrorBean("api1", "no challenge in the first-step answer"));
            return;
        }
        String validate = UUID.randomUUID().toString().replace("-", "");
        JSONObject result = new JSONObject();
        try {
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", validate);
            result.put("geetest_seccode", validate);
        } catch (JSONException e) {
            listener.onFailed(new GT3ErrorBean("result", e.getMessage()));
            return;
        }
        mResult = result.toString();
        listener.onDialogResult(mResult);
    }

    public void showSuccessDialog() {
        GT3Listener listener = listener();
        if (listener != null) {
            listener.onSuccess(mResult);
        }
    }

    public void showFailedDialog() {
        GT3Listener listener = listener();
        if (listener != null) {
            listener.onFailed(new GT3ErrorBean("api2", "the second check failed"));
        }
    }

    public void destory() {
        mConfig = null;
        mResult = null;
    }

    private GT3Listener listener() {
        return mConfig == null ? null : mConfig.getListener();
    }
}
